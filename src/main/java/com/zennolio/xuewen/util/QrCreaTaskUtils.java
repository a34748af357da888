/*
 * Encodes content on the background thread with zxing's QRCodeWriter into a square BitMatrix. It
 * paints each module black or white into an ARGB_8888 bitmap. The bitmap and the original text
 * then go to the listener on the main thread. The listener is read in onPostExecute, so it must be
 * set before the task finishes.
 */
package com.zennolio.xuewen.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Makes the QR code of a text off the main thread (zxing) and hands it to the listener: getImg
 * gets the bitmap, or null when the text cannot be encoded, and the text.
 */
public class QrCreaTaskUtils extends AsyncTask<Void, Void, Bitmap> {

    private final String content;
    private final int size;
    private QrgetBitmapListener listener;

    public QrCreaTaskUtils(Context context, String content) {
        this.content = content;
        // 200dp in pixels. For example, density 3 gives 600.
        this.size = CommonUtils.dp2px(context, 200);
    }

    public QrCreaTaskUtils setQrgetBitmapListener(QrgetBitmapListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Level H keeps the most redundancy, so the code survives more damage at the cost of
            // denser modules.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A quiet border of one module around the code.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // The matrix can be larger than the requested size, so its own dimensions size the
            // pixels and the bitmap.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index with stride width, matching the setPixels call below.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            LogUtil.e("QrCreaTaskUtils: " + e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (listener != null) {
            listener.getImg(bitmap, content);
        }
    }

    public interface QrgetBitmapListener {
        void getImg(Bitmap bitmap, String content);
    }
}
