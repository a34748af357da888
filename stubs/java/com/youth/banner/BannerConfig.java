// Stand-in for youth Banner 1.4 (com.youth.banner): banner styles.
package com.youth.banner;

public final class BannerConfig {
    /** No page dots. */
    public static final int NOT_INDICATOR = 0;
    /** A dot per image, the current one filled. */
    public static final int CIRCLE_INDICATOR = 1;

    private BannerConfig() {
    }
}
