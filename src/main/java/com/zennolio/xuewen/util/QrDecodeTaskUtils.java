/*
 * Copies the bitmap's pixels into an int array and wraps them as a zxing luminance source
 * binarized by HybridBinarizer. QRCodeReader decodes them on the background thread, so only QR
 * codes are recognised. The text, or null, is passed to the listener on the main thread together
 * with the same bitmap.
 */
package com.zennolio.xuewen.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads the QR code in a bitmap off the main thread (zxing) and hands the text to the listener,
 * or null when the bitmap holds no readable code.
 */
public class QrDecodeTaskUtils extends AsyncTask<Void, Void, String> {

    private final Bitmap bitmap;
    private QrgetStringListener listener;

    public QrDecodeTaskUtils(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public QrDecodeTaskUtils setQrgetBitmapListener(QrgetStringListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            // A stride equal to the width packs the rows with no gaps, matching the
            // width-by-height layout RGBLuminanceSource reads.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            // TRY_HARDER spends more time searching, which helps with tilted or noisy pictures.
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new QRCodeReader().decode(binaryBitmap, hints).getText();
        } catch (Exception e) {
            LogUtil.e("QrDecodeTaskUtils: " + e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (listener != null) {
            // The bitmap is handed back with the text so the caller can match the result to its
            // picture.
            listener.getString(bitmap, result);
        }
    }

    public interface QrgetStringListener {
        void getString(Bitmap bitmap, String result);
    }
}
