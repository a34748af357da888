/*
 * Shows an invitation QR code and lets the user save or share it. On start the presenter is asked
 * for invitation data, and its URL is kept in content and encoded into a bitmap by a background
 * QrCreaTaskUtils task. That task's callback places the image in two image views. The bottom
 * dialog then routes to saving, WeChat sharing or a contacts screen that receives the URL. Saving
 * runs on a worker thread that has the main thread draw lBgs into a bitmap, writes it as a JPEG,
 * adds it to the media store and reports back through Handler_Capture messages.
 */
package com.zennolio.xuewen.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.FileUtils;
import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.InvitationData;
import com.zennolio.xuewen.mvp.BaseSubscriber;
import com.zennolio.xuewen.mvp.contract.QrInvitationContract;
import com.zennolio.xuewen.mvp.presenter.QrInvitationPresenter;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.ContactsUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.QrCreaTaskUtils;
import com.zennolio.xuewen.util.QrDecodeTaskUtils;
import com.zennolio.xuewen.util.ShareUtils;
import com.zennolio.xuewen.widget.dialog.BottomPitureDialog;
import com.zennolio.xuewen.widget.dialog.InvitateDialog;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.FutureTask;

/**
 * 邀请有礼
 */

public class QrInvitationActivity extends BaseActivity<QrInvitationContract.Presenter> implements QrInvitationContract.View, QrCreaTaskUtils.QrgetBitmapListener, QrDecodeTaskUtils.QrgetStringListener {
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.tv_invitation)
    TextView tv_invitation;
    @BindView(R.id.tv_roule)
    TextView tvRoule;
    @BindView(R.id.l_bg)
    RelativeLayout l_bg;
    @BindView(R.id.ll_ins)
    LinearLayout llIns;
    @BindView(R.id.iv_qrs)
    ImageView ivQrs;
    /**
     * Layout that getScreen draws into the bitmap written by save.
     */
    @BindView(R.id.l_bgs)
    RelativeLayout lBgs;
    @BindView(R.id.ll_in)
    LinearLayout ll_in;
    @BindView(R.id.root)
    RelativeLayout relativeLayout;
    /**
     * Built on first use and kept for later openings of the share sheet.
     */
    private BottomPitureDialog mBottomDialog;

    @Override
    public QrInvitationContract.Presenter newPresenter() {
        return new QrInvitationPresenter(this, this);
    }

    /**
     * Presenter callback that starts QR generation only for a non-null result with a non-empty
     * URL; otherwise nothing is generated here.
     */
    @Override
    public void getPhone(InvitationData baseBean) {
        if (baseBean != null) {
            if (!TextUtils.isEmpty(baseBean.getUrl())) {
                createQRCode(baseBean.getUrl());//调用生成二维码方法
            }
        }
    }

    /**
     * Sets up the toolbar, with the second right-side text opening the invitation list, then logs
     * the visit and starts the QR request.
     */
    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("邀请有礼");
        setRightText2("邀请明细");
        AnalyticsUtils.onInvitate(this);
        getQr();

    }

    /**
     * The loading view shown here is hidden by getImg once a bitmap arrives, while error replaces
     * the page with the empty view.
     */
    private void getQr() {
        showLoading("正在为您生成二维码");
        getPresenter().invitation("");
    }

    /**
     * Besides the base handling, swaps the page for the empty state carrying the error text.
     */
    @Override
    public void error(String info) {
        super.error(info);
        showEmpty(info, null);
    }

    /**
     * The invitation button opens the share sheet, the rule text opens the rules dialog, and the
     * toolbar's second right text opens the invitation list.
     */
    @OnClick({R.id.tv_invitation, R.id.tv_roule, R.id.tv_toolbar_center_right2})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_invitation) {
            showDialogbi();
        } else if (id == R.id.tv_roule) {
            showPopupWindow();
        } else if (id == R.id.tv_toolbar_center_right2) {
            switchToActivity(InvitationListActivity.class);
        }
    }

    /**
     * Created lazily and reused, so the rule text from AppConstants is bound once.
     */
    InvitateDialog invitateDialog;

    public void showPopupWindow() {
        if (invitateDialog == null) {
            invitateDialog = new InvitateDialog(this,"邀请规则", AppConstants.invitatetext);
        }
        invitateDialog.showdialog();
    }

    private void showDialogbi() {
        if (mBottomDialog == null) {
            mBottomDialog = new BottomPitureDialog(context);
        }
        // The dialog instance is reused, but a fresh listener is attached on each opening.
        mBottomDialog.setOnClickListener(new BottomPitureDialog.OnClickListener() {
            @Override
            public void onSureClick(View view) {
                showDialogs();
                // save() calls hideWaitDialog itself, both when it finishes and when no SD card
                // path exists.
                save();
            }

            @Override
            public void onWeiChat(View view) {
                getScreen();
                // Both WeChat options send the same title, description and the invitation URL in
                // content; only the boolean differs between them.
                ShareUtils.getInstance().sendWxMsg(QrInvitationActivity.this, true, "注册即送百元奖学金", "高效工作，快乐生活，尽在“学问”APP", content);
            }

            @Override
            public void onWeiChatFriend(View view) {
                getScreen();
                ShareUtils.getInstance().sendWxMsg(QrInvitationActivity.this, false, "注册即送百元奖学金", "高效工作，快乐生活，尽在“学问”APP", content);
            }

            @Override
            public void onSms(View view) {
                // Passes the invitation URL to ContactsActivity under key_id; content is null
                // while no URL has arrived.
                Bundle bundle = new Bundle();
                bundle.putString("key_id", content);
                switchToActivity(ContactsActivity.class, bundle);
            }

            @Override
            public void onCancel() {

            }
        }).showdialog();
    }

    @Override
    protected View getTargetView() {
        return relativeLayout;
    }

    /**
     * Invitation URL set by createQRCode and used by the share and SMS actions.
     */
    String content;

    /**
     * Kept so onDestroy can cancel a running generation; getImg clears it.
     */
    QrCreaTaskUtils qrCreaTaskUtils;
    /**
     * 生成二维码
     */
    private void createQRCode(String content) {
        // The URL is stored before the empty check, so an empty value also overwrites content.
        this.content = content;
        if (TextUtils.isEmpty(this.content)) {
            return;
        }
        qrCreaTaskUtils = new QrCreaTaskUtils(this, content);
        qrCreaTaskUtils.setQrgetBitmapListener(this);
        qrCreaTaskUtils.execute();
    }

    /**
     * Generation callback: a null bitmap leaves the views and the loading state unchanged, but the
     * task reference is dropped in every case.
     */
    @Override
    public void getImg(Bitmap bitmap, String result) {
        if (bitmap != null) {
            this.bitmap = bitmap;
            iv_qr.setImageBitmap(bitmap);
            ivQrs.setImageBitmap(bitmap);
            hideLoading();
        }
        qrCreaTaskUtils = null;
    }

    QrDecodeTaskUtils qrDecodeTaskUtils;
    /**
     * Starts a background decode with this activity as listener; null input does nothing.
     */
    private void decode(Bitmap bitmap) {
        if (bitmap == null){
            return;
        }
        qrDecodeTaskUtils = new QrDecodeTaskUtils(this, bitmap);
        qrDecodeTaskUtils.setQrgetBitmapListener(this);
        qrDecodeTaskUtils.execute();
    }

    /**
     * Decode callback that only drops the task reference; the decoded text is not used.
     */
    @Override
    public void getString(Bitmap bitmap, String result) {
        qrDecodeTaskUtils = null;
    }

    /**
     * Last file written by saveBitmap, read by the Handler for the toast text and by the
     * media-store insert.
     */
    private File realFile;
    /**
     * Created while the activity is constructed on the main thread, so messages sent from the save
     * thread are handled on the main looper.
     */
    private Handler mHandler = new Handler_Capture(this);
    /**
     * Message codes SAVE=0, SHARE=1 and FAILE=2, dispatched in Handler_Capture.
     */
    private static final int SAVE = 0;
    private static final int SHARE = SAVE + 1;
    private static final int FAILE = SHARE + 1;

    /**
     * Does nothing when no SD card path is reported. Otherwise a new thread writes the capture,
     * drawn on the main thread, and posts the result to mHandler as a SAVE or FAILE message.
     */
    public void save() {
        if (TextUtils.isEmpty(FileUtils.getSDCardPath())) {
            hideWaitDialog();
            return;
        }
        AnalyticsUtils.onInvitateQr(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Names the file by the current time with a .jpg suffix; two saves within the
                    // same second share a name, and saveBitmap then reuses the existing file.
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_hhmmss");
                    File file = saveBitmap(format.format(new Date()) + ".jpg");
                    // A null file means getScreen refused the capture because of its memory check.
                    if (file == null) {
                        Message message = mHandler.obtainMessage(FAILE);
                        message.obj = "保存失败,文件过大!";
                        message.sendToTarget();
                    } else {
                        try {
                            // An insert failure is only logged; SAVE is still sent.
                            insertSystemAlbumAndRefresh("");
                        } catch (Exception e) {
                            LogUtil.e("---插入失败-" + e.toString());
                        }
                        Message message = mHandler.obtainMessage(SAVE);
                        Bundle data = new Bundle();
                        data.putString("path", file.getAbsolutePath());
                        message.setData(data);
                        message.sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = mHandler.obtainMessage(FAILE);
                    message.obj = "保存失败," + e.getMessage();
                    message.sendToTarget();
                } finally {
                    // Runs whether the save succeeded or threw.
                    hideWaitDialog();
                }
            }
        }).start();
    }

    private File saveBitmap(String fileName) throws Exception {
        // The view is drawn on the main thread, while this save thread waits for the capture.
        FutureTask<Bitmap> capture = new FutureTask<>(this::getScreen);
        runOnUiThread(capture);
        // get blocks until the task has run on the main thread and rethrows a getScreen exception
        // wrapped in ExecutionException, which save turns into a FAILE message.
        Bitmap mBitmap = capture.get();
        if (mBitmap == null) {
            return null;
        }
        // The directory is <SD path>/xuewen/img/xuewen and is created with its parents when
        // missing.
        File appDir = new File(FileUtils.getSDCardPath() + "/xuewen/img", "xuewen");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        realFile = new File(appDir, fileName);
        if (!realFile.exists()) {
            realFile.createNewFile();
        }
        // Writes a quality-100 JPEG; FileOutputStream truncates any existing file with the same
        // name.
        FileOutputStream fos = new FileOutputStream(realFile);
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.flush();
        fos.close();
        // The capture bitmap is freed right after writing, since only the file is used afterwards.
        if (!mBitmap.isRecycled()) {
            mBitmap.recycle();
            System.gc();
        }
        return realFile;
    }

    /**
     * Holds the activity weakly and ignores messages once it is gone. SHARE only hides the wait
     * dialog, SAVE shows a long toast about the saved image, and FAILE shows the text carried in
     * obj.
     */
    private class Handler_Capture extends Handler {
        WeakReference<Activity> weakReference;

        public Handler_Capture(Activity messageActivity) {
            weakReference = new WeakReference<Activity>(messageActivity);
        }

        @Override
        public void handleMessage(final Message msg) {
            if (weakReference.get() == null) {
                return;
            }
            switch (msg.what) {
                case SHARE:
                    hideWaitDialog();
                    break;
                case SAVE:
                    hideWaitDialog();
                    String msgStr = "图片已保存在相册";
                    // Appends the file path when the file still exists, otherwise an exclamation
                    // mark.
                    if (realFile != null && realFile.exists()) {
                        msgStr += realFile.getPath();
                    } else {
                        msgStr += "！";
                    }
                    ToastUtil.showToastLong(msgStr);
                    break;
                case FAILE:
                    ToastUtil.show((String) msg.obj);
                    break;
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_qr_invitation;
    }

    @Override
    public boolean isNeedMusic() {
        return false;
    }

    /**
     * Draws lBgs at its current size into a new ARGB_8888 bitmap, or returns null when the
     * estimated size reaches the heap limit; saveBitmap calls it on the main thread.
     */
    public Bitmap getScreen() {
        // A one-row bitmap gives the bytes per row, for example 1080 × 4 = 4320 bytes for a width
        // of 1080.
        Bitmap b = Bitmap.createBitmap( lBgs.getWidth(), 1, Bitmap.Config.ARGB_8888);
        // Row bytes times the view height estimates the full bitmap: 4320 × 1920 = 8,294,400
        // bytes, about 7.9 MB, compared with getAvailMemory.
        if (b.getRowBytes() * lBgs.getHeight() >= getAvailMemory()) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap( lBgs.getWidth(), lBgs.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        lBgs.draw(canvas);
        return bitmap;
    }

    /**
     * 插入图库并刷新
     */
    private void insertSystemAlbumAndRefresh(String imageUrl) {
        // The insert runs on an io thread, and the subscriber is observed on the main thread.
        Flowable.create(new FlowableOnSubscribe<Object>() {
            @Override
            public void subscribe(FlowableEmitter<Object> e) throws Exception {
                // Adds the JPEG to the system image store under the file's name, then syncAlbum
                // asks the media scanner to index it.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), realFile.getAbsolutePath(),
                        realFile.getName(), "图片: " + realFile.getName());
                LogUtil.e("-------realFile.getAbsolutePath()---" + realFile.getAbsolutePath() + "--------realFile.getName()--" + realFile.getName());
                syncAlbum(imageUrl);
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Object>() {
                    // Both onNext and onComplete delete realFile if it still exists.
                    @Override
                    public void onNext(Object o) {
                        if (realFile != null && realFile.exists()) {
                            realFile.delete();
                        }
                        LogUtil.e("----onNext-------");
                    }

                    @Override
                    public void onComplete() {
                        if (realFile != null && realFile.exists()) {
                            realFile.delete();
                        }
                        LogUtil.e("--onComplete---------");
                    }
                });
    }

    /**
     * 广播通知系统刷新库文件
     */
    private void syncAlbum(String imageUrl) {
        // 最后通知图库更新
        try {
            // API 19 and later scan only the saved file, while older versions broadcast a mount
            // event for the external storage root; any exception is only logged.
            if (Build.VERSION.SDK_INT >= 19) {
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(realFile.getAbsoluteFile());
                mediaScanIntent.setData(contentUri);
                context.sendBroadcast(mediaScanIntent);
            } else {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
        } catch (Exception ex) {
            LogUtil.e("---------" + ex.toString());
        }
    }

    /**
     * 可用内存
     */
    private long getAvailMemory() {
        // Returns the heap limit rather than the free amount, so getScreen compares its estimate
        // against the maximum heap size.
        return Runtime.getRuntime().maxMemory();
    }

    /**
     * Recycles the QR bitmap and cancels any generation or decode task still referenced, before
     * the base teardown runs.
     */
    @Override
    public void onDestroy() {
        if (bitmap !=null){
            bitmap.recycle();
        }
        if (qrCreaTaskUtils!=null&&!qrCreaTaskUtils.isCancelled()){
            qrCreaTaskUtils.cancel(true);
        }
        if (qrDecodeTaskUtils!=null&&!qrDecodeTaskUtils.isCancelled()){
            qrDecodeTaskUtils.cancel(true);
        }
        super.onDestroy();
        // Clears the sort model held by the ContactsUtils singleton after the base teardown.
        ContactsUtils.getInstance().setListSortModel(null);
    }

    /**
     * QR bitmap from getImg, shown in both image views and recycled in onDestroy.
     */
    private Bitmap bitmap;
}
