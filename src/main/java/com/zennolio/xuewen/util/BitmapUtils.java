package com.zennolio.xuewen.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Loads a picture from its address and keeps a copy on disk.
 */
public class BitmapUtils {

    private static BitmapUtils ourInstance;

    public static BitmapUtils getInstance() {
        if (ourInstance == null) {
            ourInstance = new BitmapUtils();
        }
        return ourInstance;
    }

    /**
     * Loads url through Glide and saves it as a JPEG at targetPath. The listener hears success
     * with the bitmap, or error when it cannot be loaded; a copy that cannot be written is only
     * logged.
     */
    public void getBitmap(Context context, String url, final String targetPath, final saveImageViewListener listener) {
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                save(resource, targetPath);
                if (listener != null) {
                    listener.success(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    listener.error();
                }
            }
        });
    }

    private void save(Bitmap bitmap, String targetPath) {
        if (targetPath == null) {
            return;
        }
        File file = new File(targetPath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            LogUtil.e("BitmapUtils save: " + e.toString());
        }
    }

    public interface saveImageViewListener {
        void error();

        void success(Bitmap bitmap);
    }
}
