package com.zennolio.xuewen.widget.imageloader;

/**
 * BaseImageLoaderProvider 一次加载的参数；现在的加载方式不读取其中的项。
 */
public class ImageConfig {
}
