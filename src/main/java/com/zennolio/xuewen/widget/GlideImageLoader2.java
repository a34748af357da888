/*
 * Banner image loader for the banner library: unwraps an ImgLunData to its picture_all value,
 * otherwise hands the given object straight to Glide, with a centre crop and the default banner
 * image as both placeholder and error image.
 */
package com.zennolio.xuewen.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.ImgLunData;

/**
 * 轮播图的图片加载：ImgLunData 取 picture_all，其他类型（地址、资源 id）直接交给 Glide。
 */
public class GlideImageLoader2 extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Skips the load for an Activity that is finishing, since Glide refuses requests tied to a
        // destroyed Activity.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        // Any other type, such as a URL string or a resource id, is loaded as is.
        Object model = path instanceof ImgLunData ? ((ImgLunData) path).getPicture_all() : path;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context)
                .load(model)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.default_banner)
                        .error(R.mipmap.default_banner)
                        .centerCrop())
                .into(imageView);
    }
}
