// Stand-in for youth Banner 1.4 (com.youth.banner): hears a tap on a banner image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
