/*
 * Adapts banner items to the app's own static image loader. Each path object is cast to ImgModel,
 * and its URL, or its resource id when the URL is null, is passed on to ImageLoader.loadImage.
 */
package com.zennolio.xuewen.widget.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.ImgModel;

public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

    /**
     * 错误时默认的图片Id
     */
    private int errorImgId = R.mipmap.default_banner;

    /**
     * 无图片时默认的图片Id
     */
    private int defaultImgId = R.color.bg_f7;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any path object that is not an ImgModel throws ClassCastException here.
        ImgModel model = (ImgModel) path;
        Object data;
        if (model.getImgUrl() == null) {
            data = Integer.valueOf(model.getImgRes());
        } else {
            data = model.getImgUrl();
        }
        // Data is typed Object, so this resolves to the generic centerInside overload, with
        // errorImgId as both placeholder and error image.
        com.zennolio.xuewen.widget.imageloader.ImageLoader.loadImage(
                context,
                data,
                imageView,
                errorImgId,
                errorImgId);
    }
}
