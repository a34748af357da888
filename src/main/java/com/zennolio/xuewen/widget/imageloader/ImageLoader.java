/*
 * Static helpers that load images into ImageView widgets through Glide. Each variant picks its own
 * placeholder, error image, scaling, caching and optional circle or rounded-corner transform. Most
 * methods first return early on a null context or view, or on a finishing Activity. They then
 * create the shared static RequestOptions if needed, reconfigure that one object and apply it to a
 * Glide request for the given url or data. The object is shared, so any setting a method does not
 * set itself keeps the value left by an earlier call. A lazily built singleton holds a provider
 * and exposes the one instance-level rounded-image method.
 */
package com.zennolio.xuewen.widget.imageloader;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.widget.imageloader.glidetransform.GlideCircleTransform;
import com.zennolio.xuewen.widget.imageloader.glidetransform.GlideRoundTransform;

public class ImageLoader {
    /**
     * 加载策略
     */
    public static final int LOAD_STRATEGY_NORMAL = 0;
    public static final int LOAD_STRATEGY_ONLY_WIFI = 1;
    /**
     * 图片大小配置
     */
    public static final int PIC_LARGE = 0;
    public static final int PIC_MEDIUM = 1;
    public static final int PIC_SMALL = 2;

    /**
     * 默认图片
     */
    public static int defaultImgId = R.mipmap.default_img;
    public static int defaultImgId_c = R.mipmap.default_head;
    private static int defaultRadius = 5;

    /**
     * 错误时默认的图片Id
     */
    public static int errorImgId = R.mipmap.default_img;
    public static int errorImgId_c = R.mipmap.default_head;
    /**
     * Set only through setImageLoaderProvider on the singleton; being static, it holds whichever
     * provider was set last.
     */
    private static BaseImageLoaderProvider mProvider;

    private static ImageLoader mInstance;

    /**
     * One options object shared by every load method; the constructor only runs via getInstance,
     * so each static method creates it itself while it is still null.
     */
    private static RequestOptions options;


    private ImageLoader() {
        if (null == options)
            options = new RequestOptions();
    }

    /**
     * Double-checked creation: the unlocked check skips synchronization once the instance exists,
     * and the check inside the lock stops two threads that both saw null from each building one.
     */
    public static ImageLoader getInstance() {
        if (mInstance == null) {
            synchronized (ImageLoader.class) {
                if (mInstance == null) {
                    mInstance = new ImageLoader();
                }
            }
        }
        return mInstance;
    }

    public void setImageLoaderProvider(BaseImageLoaderProvider provider) {
        mProvider = provider;
    }


    /**
     * 显示网络图片
     *
     * @param url
     * @param imgView
     */
    public static void loadImage(String url, ImageView imgView) {
        // Takes the context from the view, so imgView must not be null here.
        loadImage(imgView.getContext(), url, imgView);
    }

    /**
     * 默认加载图片（自适应）
     *
     * @param context
     * @param url
     * @param imgView
     */
    public static void loadImage(final Context context, String url, final ImageView imgView) {
        if (context == null) return;
        // Chain: placeholder defaultImgId, then the boolean overload with skipCache false, which
        // gives centerCrop, errorImgId as the error image and memory caching on.
        loadImage(context, url, imgView, defaultImgId);
    }

    /**
     * Same as the boolean overload with skipCache false.
     */
    public static void loadImage(Context context, String url, ImageView imgView, int placeholder) {
        loadImage(context, url, imgView, placeholder, false);
    }

    /**
     * 加载图片（自适应），可设置
     *
     * @param context activity,Fragment 的上下文
     * @param url     图片地址
     * @param imgView 需要显示图片的控件
     */
    public static void loadImage2(Context context, String url, ImageView imgView, int placeholder) {
        if (context == null || imgView == null) return;
        // Skips the load when the Activity is already finishing, since its views are about to be
        // torn down; the same guard opens every loader below.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        if (null == ImageLoader.options)
            ImageLoader.options = new RequestOptions();
        // Unlike the other String loaders, this one uses fitCenter and bypasses the memory cache,
        // so each call decodes again from the disk cache or the network.
        ImageLoader.options
                .error(ImageLoader.errorImgId)
                .placeholder(placeholder)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 设置缓存框架策略
                .dontAnimate()
                .skipMemoryCache(true); // 跳过内存缓存
        Glide.with(context).load(url).apply(ImageLoader.options).into(imgView);
    }

    /**
     * 加载图片（自适应）
     *
     * @param context activity,Fragment 的上下文
     * @param url     图片地址
     * @param imgView 需要显示图片的控件
     */
    public static void loadImage3(Context context, String url, ImageView imgView) {
        // Passes the default_img resource directly, so reassigning defaultImgId does not change
        // this placeholder.
        loadImage2(context, url, imgView, R.mipmap.default_img);
    }


    /**
     * 加载图片（居中），可设置
     *
     * @param context     activity,Fragment 的上下文
     * @param url         图片地址
     * @param imgView     需要显示图片的控件
     * @param placeholder 加载时的显示图
     * @param errorId     错误的显示图
     */
    public static void loadImage(Context context, String url, ImageView imgView,
                                 final int placeholder, final int errorId, final int skipCache) {
        if (context == null || imgView == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        if (null == ImageLoader.options)
            ImageLoader.options = new RequestOptions();
        // Centers the image inside the view without cropping and keeps memory caching on.
        ImageLoader.options
                .error(errorId)
                .placeholder(placeholder)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 设置缓存框架策略
                .dontAnimate()
                .skipMemoryCache(false); // 跳过内存缓存
        Glide.with(context).load(url).apply(ImageLoader.options).into(imgView);
    }

    /**
     * 加载图片（居中裁剪），可设置
     *
     * @param context        activity,Fragment 的上下文
     * @param url            图片地址
     * @param imgView        需要显示图片的控件
     * @param placeholder    加载时的显示图
     * @param errorId        错误的显示图
     */
    public static void loadImage(Context context, String url, ImageView imgView,
                                 int placeholder, int errorId) {
        if (context == null || imgView == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        if (null == ImageLoader.options)
            ImageLoader.options = new RequestOptions();
        // CenterCrop with memory caching. For a String url Java picks this overload over the
        // generic one of the same shape, as String is more specific than T, so passing the same
        // value typed as Object switches to centerInside.
        ImageLoader.options
                .error(errorId)
                .placeholder(placeholder)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 设置缓存框架策略
                .dontAnimate()
                .skipMemoryCache(false); // 跳过内存缓存
        Glide.with(context).load(url).apply(ImageLoader.options).into(imgView);
    }

    /**
     * 加载图片（居中裁剪），可设置
     *
     * @param context        activity,Fragment 的上下文
     * @param url            图片地址
     * @param imgView        需要显示图片的控件
     * @param placeholder    加载时的显示图
     * @param skipCache      是否设置跳过内存缓存
     */
    public static void loadImage(Context context, String url, ImageView imgView,
                                 int placeholder, boolean skipCache) {
        if (context == null || imgView == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (null == ImageLoader.options) {
            ImageLoader.options = new RequestOptions();
        }
        // skipCache true makes Glide bypass the memory cache for this request; the disk cache
        // strategy stays ALL either way.
        ImageLoader.options
                .error(ImageLoader.errorImgId)
                .placeholder(placeholder)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 设置缓存框架策略
                .dontAnimate()
                .skipMemoryCache(skipCache); // 跳过内存缓存
        Glide.with(context).load(url).apply(ImageLoader.options).into(imgView);
    }


    /**
     * 加载图片（居中），可设置
     *
     * @param context      activity,Fragment 的上下文
     * @param data
     * @param imgView      需要显示图片的控件
     * @param placeholder  加载时的显示图
     * @param errorId      错误的显示图
     */
    public static <T> void loadImage(Context context, T data, ImageView imgView,
                                     int placeholder, int errorId) {
        // Only the context is null-checked here, so callers must pass a non-null imgView. Glide
        // accepts the generic data as a URL string, a resource Integer or another model type,
        // which is how GlideImageLoader passes either kind.
        if (context == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        if (null == ImageLoader.options)
            ImageLoader.options = new RequestOptions();
        ImageLoader.options
                .error(errorId)
                .placeholder(placeholder)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 设置缓存框架策略
                .dontAnimate()
                .skipMemoryCache(false); // 跳过内存缓存
        Glide.with(context).load(data).apply(ImageLoader.options).into(imgView);
    }

    /**
     * 加载图片（居中裁剪），可设置
     *
     * @param context        activity,Fragment 的上下文
     * @param url            图片地址
     * @param imgView        需要显示图片的控件
     * @param errorId        错误的显示图
     * @param placeholder    加载时的显示图
     * @param skipCache      是否设置跳过内存缓存
     */
    public static void loadImage(Context context, String url, ImageView imgView, int errorId,
                                 int placeholder, boolean skipCache) {
        if (context == null || imgView == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        if (null == ImageLoader.options) {
            ImageLoader.options = new RequestOptions();
        }
        // Parameter order: errorId comes before placeholder here but after it in the five-argument
        // overload, so swapping the two ints still compiles and shows the wrong images.
        ImageLoader.options
                .error(errorId)
                .placeholder(placeholder)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 设置缓存框架策略
                .dontAnimate()
                .skipMemoryCache(skipCache); // 跳过内存缓存
        Glide.with(context).load(url).apply(ImageLoader.options).into(imgView);
    }

    /**
     * 加载圆形图片
     *
     * @param data
     * @param imgView
     */
    public static <T> void loadCircleImage(T data, ImageView imgView) {
        loadCircleImage(imgView.getContext(), data, imgView);
    }

    public static <T> void loadCircleImage(final Context context, T data, ImageView imgView) {
        // Uses defaultImgId_c as the error image.
        loadCircleImage(context, data, imgView, defaultImgId_c);
    }

    /**
     * 加载图片（圆形），可设置
     *
     * @param context        activity,Fragment 的上下文
     * @param data           图片地址
     * @param imgView        需要显示图片的控件
     * @param errorImgId     错误的显示图
     */
    public static <T> void loadCircleImage(Context context, T data, ImageView imgView, int errorImgId) {
        if (context == null || imgView == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        if (null == ImageLoader.options)
            ImageLoader.options = new RequestOptions();

        // The errorImgId parameter shadows the static field, so ImageLoader.errorImgId, the field,
        // is the placeholder and the parameter is the error image. No scale type or disk cache
        // strategy is set here, so both keep whatever the shared options last held, such as NONE
        // after a rounded-image load.
        ImageLoader.options
                .error(errorImgId)
                .placeholder(ImageLoader.errorImgId)
                .skipMemoryCache(false)
                .dontAnimate()
                .transform(new GlideCircleTransform(context));
        Glide.with(context).load(data).apply(ImageLoader.options).into(imgView);
    }

    /**
     * 加载图片（圆角），可设置
     *
     * @param context        activity,Fragment 的上下文
     * @param data           图片地址
     * @param imgView        需要显示图片的控件
     * @param radius         圆角
     */
    public <T> void loadRadiusImage(Context context, T data, ImageView imgView, int radius, int width, int height) {
        // Instance method, so callers go through getInstance(); otherwise it matches the static
        // four-argument version plus a fixed target size.
        if (context == null || imgView == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        if (null == ImageLoader.options)
            ImageLoader.options = new RequestOptions();
        // DiskCacheStrategy.NONE stays on the shared options after this call, so later loaders
        // that set no strategy, such as loadCircleImage, skip the disk cache too.
        // GlideRoundTransform gets the application context, not the caller's.
        ImageLoader.options
                .error(errorImgId_c)
                .placeholder(defaultImgId_c)
                .dontAnimate()
                .skipMemoryCache(false)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE) // 设置缓存框架策略
                .transform(new GlideRoundTransform(BaseApp.getAppContext(), radius));
        // overrideOf builds a separate options object, so width and height apply to this request
        // without being stored in the shared options.
        Glide.with(context).load(data).apply(ImageLoader.options)
                .apply(RequestOptions.overrideOf(width, height)).into(imgView);
    }

    /**
     * 加载图片（圆角），可设置
     *
     * @param context        activity,Fragment 的上下文
     * @param data           图片地址
     * @param imgView        需要显示图片的控件
     * @param radius         圆角
     */
    public static <T> void loadRadiusImage(Context context, T data, ImageView imgView, int radius) {
        if (context == null || imgView == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        if (null == ImageLoader.options)
            ImageLoader.options = new RequestOptions();
        ImageLoader.options
                .error(errorImgId_c)
                .placeholder(defaultImgId_c)
                .dontAnimate()
                .skipMemoryCache(false)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE) // 设置缓存框架策略
                .transform(new GlideRoundTransform(BaseApp.getAppContext(), radius));
        // No size override here, so Glide sizes the image from the view.
        Glide.with(context).load(data).apply(ImageLoader.options).into(imgView);
    }

    /**
     * 加载图片
     *
     * @param context        activity,Fragment 的上下文
     * @param data           图片地址
     * @param imgView        需要显示图片的控件
     * @param width
     * @param height
     */
    public static <T> void loadWHImage(Context context, T data, ImageView imgView,
                                       int placeholder, int errorId, int width, int height) {
        if (context == null || imgView == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (null == ImageLoader.options)
            ImageLoader.options = new RequestOptions();
        // Uses the memory cache but not the disk cache.
        ImageLoader.options
                .error(errorId)
                .placeholder(placeholder)
                .dontAnimate()
                .skipMemoryCache(false)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE); // 设置缓存框架策略
        // Same separate override as in loadRadiusImage; for example, width 200 and height 100
        // request a 200 by 100 pixel target.
        Glide.with(context).load(data).apply(ImageLoader.options)
                .apply(RequestOptions.overrideOf(width, height)).into(imgView);
    }

    /**
     * 加载图片头像
     *
     * @param context        activity,Fragment 的上下文
     * @param url            图片地址
     * @param imgView        需要显示图片的控件
     * @param sex
     */
    public static void loadImageHead(Context context, String url, ImageView imgView, String sex) {
        if (context == null || imgView == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (null == ImageLoader.options) {
            ImageLoader.options = new RequestOptions();
        }
        // sex must not be null, since equals is called on it. The second error() call replaces the
        // first, so the error image is boy when sex equals 男 and girl for any other value, and
        // errorImgId has no effect here.
        if (sex.equals("男")) {
            ImageLoader.options
                    .error(errorImgId)
                    .placeholder(R.mipmap.default_head)
                    .centerCrop()
                    .error(R.mipmap.boy)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // 设置缓存框架策略
                    .dontAnimate()
                    .skipMemoryCache(false); // 跳过内存缓存
        } else {
            ImageLoader.options
                    .error(errorImgId)
                    .placeholder(R.mipmap.default_head)
                    .centerCrop()
                    .error(R.mipmap.girl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // 设置缓存框架策略
                    .dontAnimate()
                    .skipMemoryCache(false); // 跳过内存缓存
        }
        Glide.with(context).load(url).apply(ImageLoader.options).into(imgView);
    }

}
