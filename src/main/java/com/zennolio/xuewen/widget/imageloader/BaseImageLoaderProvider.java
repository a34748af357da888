/*
 * Declares one abstract hook that loads an image into the given Context from an ImageConfig.
 */
package com.zennolio.xuewen.widget.imageloader;

import android.content.Context;

public abstract class BaseImageLoaderProvider {

    public abstract void loadImage(Context context, ImageConfig mImgCfg);
}
