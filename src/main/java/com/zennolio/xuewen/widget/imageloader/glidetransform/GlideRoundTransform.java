/*
 * Glide transformation that center-crops to the target size and then rounds the corners by a
 * radius fixed in pixels at construction. The radius enters the disk key, equals and hashCode, so
 * each radius gets its own cache entries.
 */
package com.zennolio.xuewen.widget.imageloader.glidetransform;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角：先居中裁剪到目标大小，再切 radius dp 的圆角。
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.zennolio.xuewen.widget.imageloader.glidetransform.GlideRoundTransform";
    private final int radius;

    /**
     * @param dp 圆角半径，单位 dp
     */
    public GlideRoundTransform(Context context, int dp) {
        // Converts dp to pixels and rounds, so 4 dp at density 2.75 gives 11 px.
        radius = Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // A radius that rounds to 0 px is raised to 1 px before the corners are cut.
        return TransformationUtils.roundedCorners(pool, cropped, Math.max(1, radius));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius follows the ID as four big-endian bytes, so 8 px and 12 px never share a
        // disk-cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }
}
