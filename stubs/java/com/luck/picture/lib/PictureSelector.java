// Stand-in for PictureSelector 2.x (com.luck.picture.lib): picking goes to the system's picker or camera; the result comes back as LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final String TAG = "PictureSelector";
    /** Long side of a compressed copy, in pixels. */
    private static final int COMPRESS_MAX_SIDE = 1280;

    /** The settings of the last picker opened, read back when its result arrives. */
    static PictureSelectionModel lastModel;
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /**
     * mimeType is ignored, so only images are offered, while the library's own picker also lists
     * video or audio when asked to.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /**
     * The picked files or the photo from the picker's or camera's result: content is copied to a
     * local file, and with compress(true) a scaled-down JPEG copy is written too.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // The settings come from the last opened picker, not from the intent, unlike the library,
        // whose result intent carries the selected list; if the process restarted in between, the
        // static is null and the list is empty.
        PictureSelectionModel model = lastModel;
        if (appContext == null || model == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (model.cameraUri != null) {
            uris.add(model.cameraUri);
        }
        try {
            // Picks past maxSelectNum are dropped here after the fact, where the library's own
            // grid stops the selection at the limit.
            for (int i = 0; i < Math.min(uris.size(), model.maxSelectNum); i++) {
                result.add(media(localPath(uris.get(i), i), model, i));
            }
            Object photo = data == null ? null : data.getExtras() == null ? null : data.getExtras().get("data");
            if (uris.isEmpty() && photo instanceof Bitmap) {
                File file = new File(dir(null), "camera_" + System.currentTimeMillis() + ".jpg");
                write((Bitmap) photo, 100, file);
                result.add(media(file.getAbsolutePath(), model, 0));
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot read the picked image", e);
        }
        return result;
    }

    private static LocalMedia media(String path, PictureSelectionModel model, int index) throws IOException {
        return new LocalMedia(path, model.compress ? compress(path, model, index) : null);
    }

    private static String localPath(Uri uri, int index) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(dir(null), "picked_" + System.currentTimeMillis() + "_" + index + ".jpg");
        InputStream in = appContext.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream");
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }

    private static String compress(String path, PictureSelectionModel model, int index) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= COMPRESS_MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File file = new File(dir(model.compressSavePath), "compress_" + System.currentTimeMillis() + "_" + index + ".jpg");
        write(bitmap, model.quality, file);
        bitmap.recycle();
        return file.getAbsolutePath();
    }

    private static void write(Bitmap bitmap, int quality, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
    }

    private static File dir(String path) {
        File dir = path != null ? new File(path) : new File(appContext.getCacheDir(), "picture");
        dir.mkdirs();
        return dir;
    }
}
