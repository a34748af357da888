/*
 * Concrete provider that sends every loadImage call to the private loadNormal step.
 */
package com.zennolio.xuewen.widget.imageloader;

import android.content.Context;

public class GlideImageLoaderProvider extends BaseImageLoaderProvider {
    @Override
    public void loadImage(Context context, ImageConfig mImgCfg) {
        loadNormal(context, mImgCfg);
    }


    private void loadCache(Context context, ImageConfig mImgCfg) {
    }

    private void loadNormal(Context context, ImageConfig mImgCfg) {
    }
}
