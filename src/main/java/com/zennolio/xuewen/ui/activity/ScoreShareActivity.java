/*
 * Shows a share poster for a test score: the user's nickname and avatar, the title and score from
 * the launch extras, and a QR code built in the background from KEY_ZING_URL. Tapping the poster
 * or one of the two share buttons records the target in type and renders the scroll view's content
 * into posterBitmap. That bitmap is written as a JPEG to a fixed file and compressed with Luban,
 * then added to the gallery or passed to ShareUtils. onDestroy recycles both bitmaps and cancels a
 * QR task still referenced.
 */
package com.zennolio.xuewen.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.mvp.contract.QrInvitationContract;
import com.zennolio.xuewen.util.QrCreaTaskUtils;
import com.zennolio.xuewen.util.ShareUtils;
import com.zennolio.xuewen.widget.RoundImageView;
import com.zennolio.xuewen.widget.cssmytextview.CSSTextView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

public class ScoreShareActivity extends BaseActivity<QrInvitationContract.Presenter> implements QrCreaTaskUtils.QrgetBitmapListener {


    /**
     * Each clickable view only sets type before the same render step; the destination is decided
     * later in shareWeiXin from that field.
     */
    @OnClick({R.id.root_layout1, R.id.ll_weichat, R.id.ll_weichat_friend})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_layout1:
                type = TYPE_ALBUM;
                convertViewToBitmap(scroll_view);
                break;
            case R.id.ll_weichat:
                type = TYPE_CHAT;
                convertViewToBitmap(scroll_view);
                break;
            case R.id.ll_weichat_friend:
                type = TYPE_FRIENDS;
                convertViewToBitmap(scroll_view);
                break;
        }
    }


    @BindView(R.id.layout_root)
    RelativeLayout layout_root;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.root_layout1)
    LinearLayout root_layout;

    @BindView(R.id.iv_zxing)
    ImageView iv_zxing;
    @BindView(R.id.head_image)
    RoundImageView head_image;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_desc)
    CSSTextView tv_desc;
    @BindView(R.id.tv_score)
    CSSTextView tv_score;
    /**
     * QR image delivered by the background task; kept so onDestroy can recycle it.
     */
    private Bitmap bitmap;
    /**
     * Set only while a QR task is outstanding: getImg nulls it and onDestroy cancels it if still
     * set.
     */
    private QrCreaTaskUtils qrCreaTaskUtils;
    private String mZingUrl;
    private String mScore;
    private String mTitle;
    private String content;
    /**
     * 1保存到相册
     * 2微信好友
     * 3朋友圈
     */
    private int type = TYPE_ALBUM;


    @Override
    public int getContentViewId() {
        return R.layout.activity_score_share;
    }

    @Override
    protected View getTargetView() {
        return layout_root;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        if (extras != null) {
            mZingUrl = extras.getString("KEY_ZING_URL");
            mScore = extras.getString("KEY_SCORE");
            mTitle = extras.getString("key_title");
            createQRCode(mZingUrl);
        }
        initView();
        setLeftIconVisble();
        setCenterTitle("分享给好友");
    }

    /**
     * Nothing is filled in when no user is stored, leaving the layout's own texts.
     */
    private void initView() {
        User dbUser = DbUtil.getUser();
        if (null != dbUser) {
            tv_desc.setText("在" + mTitle + "测试中，获得了");
            tv_desc.setTextArrSize(mTitle, 18);
            tv_score.setText(mScore + "分");
            tv_score.setTextArrSize("分", 15);
            tv_nick_name.setText(dbUser.getNick_name());
            ImageLoader.loadImage2(context, dbUser.getPicture(), head_image, R.mipmap.default_head);
        }

    }


    /**
     * Empty or null content starts no task and leaves the QR image unset; otherwise this activity
     * is the listener, so getImg receives the result.
     */
    @SuppressLint("NewApi")
    private void createQRCode(String content) {
        this.content = content;
        if (TextUtils.isEmpty(content)) {
            return;
        }
        qrCreaTaskUtils = new QrCreaTaskUtils(this, content);
        qrCreaTaskUtils.setQrgetBitmapListener(this);
        qrCreaTaskUtils.execute();
    }

    /**
     * The task reference is dropped whether or not a bitmap came back, so onDestroy will not
     * cancel a finished task; hideLoading runs only when an image arrived.
     */
    @Override
    public void getImg(Bitmap bitmap, String s) {
        if (bitmap != null) {
            this.bitmap = bitmap;
            iv_zxing.setImageBitmap(bitmap);
            hideLoading();
        }
        qrCreaTaskUtils = null;
    }

    /**
     * 获取当前显示的scrollView的图片
     */
    public void convertViewToBitmap(ScrollView scrollView) {
        showDialogs();
        // The height is the sum of the children's heights, not the visible height, so scrolled-off
        // content is captured too; one child 2400 px tall in a 1600 px viewport gives a 2400 px
        // bitmap.
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        posterBitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(posterBitmap);
        scrollView.draw(canvas);
        saveToLocal(posterBitmap);
    }

    private Bitmap posterBitmap = null;

    /**
     * Writes one fixed file name under xuewen/img in external storage and deletes any earlier
     * copy, so each poster overwrites the last. The stream is flushed and closed before
     * compressImage reads the file.
     */
    private void saveToLocal(Bitmap posterBitmap) {
        File appDir = new File(Environment.getExternalStorageDirectory() + "/xuewen/img");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = "Score_share.jpg";
        File file = new File(appDir, fileName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            posterBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            compressImage(file, fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            hideWaitDialog();
        }
    }


    // 图片压缩
    public void compressImage(File file, final String fileName) {
        // Luban is run with setMaxSize(1500) and gear 4; onSuccess passes the compressed file on
        // to shareWeiXin, while onError dismisses the dialog and shows a failure toast.
        Log.e("SharePosterActivity", "文件压缩=" + file.length());
        Luban.compress(this, file).setMaxSize(1500).putGear(4).launch(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                Log.e("SharePosterActivity", "文件压缩=" + file.length());
                shareWeiXin(file, fileName);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("压缩2", "大小33333344=");
                hideWaitDialog();
                ToastUtil.show("保存失败");
            }
        });
    }

    /**
     * Runs after compression: the compressed file is decoded back into posterBitmap, replacing the
     * render, then type picks the gallery, chat (first argument true) or friends (first argument
     * false).
     */
    private void shareWeiXin(File file, String fileName) {
        hideWaitDialog();
        posterBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (TYPE_ALBUM == type) {
            // 同步到相册
            synPhotoAlbum(fileName, file);
        } else if (TYPE_CHAT == type) {
            // 转到好友
            ShareUtils.getInstance().sendWxBitmap(true, posterBitmap, 100);
        } else if (TYPE_FRIENDS == type) {
            // 朋友圈
            ShareUtils.getInstance().sendWxBitmap(false, posterBitmap, 100);
        }
    }

    /**
     * The values type takes, matching the 1/2/3 list in its comment.
     */
    private static final int TYPE_ALBUM = 1;
    private static final int TYPE_CHAT = 2;
    private static final int TYPE_FRIENDS = 3;

    /**
     * 同步到相册，统一用jpg格式
     */
    public void synPhotoAlbum(String title, File file) {
        // insertImage copies the file into the gallery under the given title, and the scan
        // broadcast asks the media scanner to index the file's path.
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), title, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        ToastUtil.show("保存成功");
    }


    /**
     * super runs first, then both bitmaps are recycled and nulled; cancel(true) is called on a QR
     * task that is still referenced and not already cancelled.
     */
    @SuppressLint("NewApi")
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (posterBitmap != null) {
            posterBitmap.recycle();
            posterBitmap = null;
        }

        if (null != qrCreaTaskUtils && !qrCreaTaskUtils.isCancelled()) {
            qrCreaTaskUtils.cancel(true);
        }
    }
}
