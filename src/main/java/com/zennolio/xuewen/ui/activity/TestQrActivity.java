/*
 * Round-trips text through a QR code. The send button trims the input, rejects empty text with a
 * toast, and starts a QrCreaTaskUtils task that calls back getImg. getImg shows the bitmap and
 * starts a QrDecodeTaskUtils task on that same bitmap, whose getString callback writes the decoded
 * text, or 识别失败 when the result is empty. Both callbacks return early while the activity is
 * finishing, so late results touch no views.
 */
package com.zennolio.xuewen.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.util.QrCreaTaskUtils;
import com.zennolio.xuewen.util.QrDecodeTaskUtils;

/**
 * 二维码测试页（网页唤起 App 且已登录时打开）：把输入的内容生成二维码，再识别回文字
 */
public class TestQrActivity extends BaseActivity implements QrCreaTaskUtils.QrgetBitmapListener, QrDecodeTaskUtils.QrgetStringListener {
    private EditText editText;
    private ImageView ivQr;
    private TextView textview;

    @Override
    public int getContentViewId() {
        return R.layout.activity_test_qr;
    }

    @Override
    protected View getTargetView() {
        // No target view is handed to the base class for this screen.
        return null;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("二维码测试");
        editText = (EditText) findViewById(R.id.editText);
        ivQr = (ImageView) findViewById(R.id.iv_zxing);
        textview = (TextView) findViewById(R.id.textview);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请输入内容");
                    return;
                }
                // Each tap starts its own task with the trimmed text, with this activity as
                // listener.
                new QrCreaTaskUtils(TestQrActivity.this, content).setQrgetBitmapListener(TestQrActivity.this).execute();
            }
        });
    }

    @Override
    public void getImg(Bitmap bitmap, String content) {
        // A null bitmap ends the chain here: no decode starts, and the image and text keep their
        // previous values.
        if (bitmap == null || isFinishing()) {
            return;
        }
        ivQr.setImageBitmap(bitmap);
        // reads the new code back, which shows both directions work
        new QrDecodeTaskUtils(this, bitmap).setQrgetBitmapListener(this).execute();
    }

    @Override
    public void getString(Bitmap bitmap, String result) {
        if (!isFinishing()) {
            textview.setText(TextUtils.isEmpty(result) ? "识别失败" : result);
        }
    }
}
