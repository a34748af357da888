/*
 * Shows an invitation QR code and lets the user share or save it. Startup asks the presenter for
 * invitation data, and getPhone passes its URL to createQRCode, which runs a QrCreaTaskUtils task
 * whose getImg callback puts the bitmap into three ImageViews. The share dialog sends that URL to
 * WeChat or to the contacts screen, or saves it: a worker thread has ll_bg drawn on the main
 * thread, writes it as a JPEG, registers it with MediaStore and reports back through
 * Handler_Capture. The URL in content and the file in realFile are fields shared across these
 * steps, which read them in that order.
 */
package com.zennolio.xuewen.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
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
 * Serves as the MVP view for QrInvitationContract and as the listener for both QR tasks, so
 * presenter replies and task results all arrive at this one object.
 */
public class QrInvitationActivity2 extends BaseActivity<QrInvitationContract.Presenter> implements QrInvitationContract.View,QrCreaTaskUtils.QrgetBitmapListener,QrDecodeTaskUtils.QrgetStringListener {
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.tv_invitation)
    TextView tv_invitation;
    @BindView(R.id.tv_roule)
    TextView tvRoule;
    @BindView(R.id.iv_qrs)
    ImageView ivQrs;

    @BindView(R.id.ll_ins)
    LinearLayout llIns;
    @BindView(R.id.l_bgs)
    RelativeLayout lBgs;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.root)
    RelativeLayout relativeLayout;
    @BindView(R.id.ll_in)
    LinearLayout ll_in;
    @BindView(R.id.l_bg)
    RelativeLayout l_bg;
    @BindView(R.id.iv_qr_2)
    ImageView iv_qr2;

    InvitateDialog invitateDialog;
    /**
     * Holds the latest QR bitmap delivered to getImg and is recycled in onDestroy.
     */
    private Bitmap bitmap;
    /**
     * Values of Message.what that the save thread posts to Handler_Capture.
     */
    private static final int SAVE = 0;
    private static final int SHARE = 1;
    private static final int FAILE = 2;

    @Override
    public QrInvitationContract.Presenter newPresenter() {
        return new QrInvitationPresenter(this, this);
    }

    @Override
    public void getPhone(InvitationData data) {
        // A null response or an empty URL leaves the loading state from getQr on screen, because
        // in this class only getImg calls hideLoading.
        if (data != null && !TextUtils.isEmpty(data.getUrl())) {
            createQRCode(data.getUrl());
        }
    }


    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("邀请有礼");
        setRightText2("邀请明细");
        AnalyticsUtils.onInvitate(this);
        // Starts the request. The QR image appears only after getPhone and then the creation task
        // have both completed.
        getQr();
        // setFlags replaces the whole flag set, so underline is the only flag left on the rules
        // link's paint.
        tvRoule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void getQr() {
        showLoading("正在为您生成分享图片");
        getPresenter().invitation("");
    }

    @Override
    public void error(String error) {
        super.error(error);
        // The error text is also passed to showEmpty, so the page shows the failure instead of
        // staying in the loading state.
        showEmpty(error, null);
    }

    @OnClick({R.id.tv_invitation, R.id.tv_roule, R.id.tv_toolbar_center_right2})
    public void onClick(View view) {
        // The invite button opens the share dialog, the rules link opens the rules dialog, and the
        // toolbar's right text opens InvitationListActivity.
        switch (view.getId()) {
            case R.id.tv_invitation:
                showDialogbi();
                break;
            case R.id.tv_roule:
                showPopupWindow();
                break;
            case R.id.tv_toolbar_center_right2:
                switchToActivity(InvitationListActivity.class);
                break;

        }
    }

    public void showPopupWindow() {
        // The rules dialog is built once and reused on later taps.
        if (invitateDialog == null) {
            invitateDialog = new InvitateDialog(this, "邀请规则", AppConstants.invitatetext);
        }
        invitateDialog.showdialog();
    }

    private BottomPitureDialog mBottomDialog;
    private String content;

    /**
     * The bottom dialog is built once, but its listener is replaced on every call. content stays
     * null until createQRCode has run, so sharing before the QR arrives passes null as the link.
     */
    private void showDialogbi() {
        if (mBottomDialog == null) {
            mBottomDialog = new BottomPitureDialog(context);
        }
        mBottomDialog.setOnClickListener(new BottomPitureDialog.OnClickListener() {
            @Override
            public void onSureClick(View v) {
                // The wait dialog is shown before save, and save closes it either on its early
                // return or in its finally block.
                showDialogs();
                save();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onWeiChat(View v) {
                getScreen();
                ShareUtils.getInstance().sendWxMsg(QrInvitationActivity2.this, true, "注册即送百元奖学金", "高效工作，快乐生活，尽在“学问”APP", content);
            }

            @Override
            public void onWeiChatFriend(View v) {
                getScreen();
                ShareUtils.getInstance().sendWxMsg(QrInvitationActivity2.this, false, "注册即送百元奖学金", "高效工作，快乐生活，尽在“学问”APP", content);
            }

            @Override
            public void onSms(View v) {

                Bundle bundle = new Bundle();
                // The invitation URL travels to ContactsActivity under the key_id extra.
                bundle.putString("key_id", content);
                switchToActivity(ContactsActivity.class, bundle);
            }
        }).showdialog();
    }

    @Override
    protected View getTargetView() {
        return relativeLayout;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_qr_invitation3;
    }

    @Override
    public boolean isNeedMusic() {
        return false;
    }

    QrCreaTaskUtils qrCreaTaskUtils;
    QrDecodeTaskUtils qrDecodeTaskUtils;

    /**
     * content is assigned before the empty check, so an empty URL also clears the stored link.
     */
    private void createQRCode(String content) {
        this.content = content;
        if (TextUtils.isEmpty(this.content)) {
            return;
        }
        qrCreaTaskUtils = new QrCreaTaskUtils(this, content);
        qrCreaTaskUtils.setQrgetBitmapListener(this);
        qrCreaTaskUtils.execute();
    }

    /**
     * Decoding follows the same pattern as creation: a QrDecodeTaskUtils task reports to
     * getString.
     */
    private void decode(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        qrDecodeTaskUtils = new QrDecodeTaskUtils(this, bitmap);
        qrDecodeTaskUtils.setQrgetBitmapListener(this);
        qrDecodeTaskUtils.execute();
    }

    /**
     * Does the capture and the file write off the main thread and reports through mHandler. A null
     * file or an exception posts FAILE, and a written file posts SAVE.
     */
    public void save() {
        // With no SD card path nothing can be written, so the method only closes the wait dialog.
        if (TextUtils.isEmpty(FileUtils.getSDCardPath())) {
            hideWaitDialog();
            return;
        }
        AnalyticsUtils.onInvitateQr(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The name is the current date and time plus .jpg. Two saves in the same
                    // second get the same name, and the second one overwrites the first file.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_hhmmss");
                    File mFile = saveBitmap(dateFormat.format(new Date()) + ".jpg");
                    // A null result means getScreen judged the capture too large for the heap.
                    if (mFile == null) {
                        Message m = mHandler.obtainMessage(FAILE);
                        m.obj= "保存失败,文件过大!";
                        m.sendToTarget();
                    } else {
                        try{
                            // insertSystemAlbumAndRefresh only schedules its work on the io
                            // scheduler and then returns. SAVE is therefore posted before the
                            // MediaStore insert runs, and this catch sees only errors raised while
                            // the chain is being set up.
                            insertSystemAlbumAndRefresh("");
                        }catch (Exception e){
                            LogUtil.e("---插入失败-"+e.toString());
                        }
                        Message m = mHandler.obtainMessage(SAVE);
                        Bundle b = new Bundle();
                        b.putString("path",mFile.getAbsolutePath());
                        m.setData(b);
                        m.sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions include IllegalArgumentException from createBitmap, wrapped by the
                    // capture, when ll_bg has zero width or height.
                    Message m = mHandler.obtainMessage(FAILE);
                    m.obj= "保存失败,"+e.getMessage();
                    m.sendToTarget();
                }finally {
                    // Runs on every path, including after FAILE is posted.
                    hideWaitDialog();
                }
            }
        }).start();
    }


    private Handler mHandler = new Handler_Capture(this);
    /**
     * Created while the activity is being constructed, so it is bound to the main looper. Toasts
     * and dialog calls in handleMessage therefore run on the UI thread, and messages that arrive
     * after the activity has been collected are dropped.
     */
    private class Handler_Capture extends Handler {

        WeakReference<Activity> weakReference;

        public Handler_Capture(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() == null) {
                return;
            }
            switch (msg.what) {
                case SAVE:
                    hideWaitDialog();
                    // The toast includes realFile's path only if the file still exists when the
                    // message is handled.
                    ToastUtil.showToastLong(realFile != null && realFile.exists()?"图片已保存在相册" + realFile.getPath():"图片已保存在相册！");

                    break;
                case SHARE:
                    hideWaitDialog();
                    break;
                case FAILE:
                    // FAILE carries its text in obj, not in a Bundle.
                    ToastUtil.show((String) msg.obj);
                    break;
            }
        }
    }

    /**
     * Writes the capture to the xuewen/img/xuewen folder under the SD card path, creating the
     * folder when it is missing. FileOutputStream truncates any existing file of the same name.
     * Exceptions thrown by getScreen come back from get() wrapped in an ExecutionException.
     */
    private File saveBitmap(String fileName) throws Exception {
        // The view is drawn on the main thread, while this save thread waits for the capture.
        FutureTask<Bitmap> capture = new FutureTask<>(this::getScreen);
        runOnUiThread(capture);
        // Blocks this worker thread until the UI thread has run getScreen and produced its result.
        Bitmap bitmap = capture.get();
        if (bitmap == null) {
            return null;
        }
        File appDir = new File(FileUtils.getSDCardPath() + "/xuewen/img", "xuewen");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        realFile = new File(appDir, fileName);
        if (!realFile.exists()) {
            realFile.createNewFile();
        }
        FileOutputStream fileOutputStream = new FileOutputStream(realFile);
        // Quality 100 is the highest JPEG setting, which gives the largest file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

        fileOutputStream.flush();
        fileOutputStream.close();
        // Only the temporary capture is recycled here. The QR bitmap held in the field bitmap is a
        // separate object.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }


        return realFile;
    }

    /**
     * Assigned on the save thread and read on the io thread by insertSystemAlbumAndRefresh and on
     * the main thread by Handler_Capture. Each save replaces it.
     */
    private File realFile;

    /**
     * Checks the size first with a one-row ARGB_8888 bitmap to get the row stride, then multiplies
     * that stride by the height. For example, a 1080-pixel-wide view gives 4320 row bytes, and a
     * 1920-pixel height then needs 8,294,400 bytes. That total is compared with getAvailMemory,
     * and the full bitmap is drawn only when it is smaller.
     */
    public Bitmap getScreen() {
        // Skip the capture when the full bitmap would not fit into the heap
        int rowBytes = Bitmap.createBitmap(ll_bg.getWidth(), 1, Bitmap.Config.ARGB_8888).getRowBytes();
        long mem = rowBytes * ll_bg.getHeight();
        if (mem >= getAvailMemory()) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(ll_bg.getWidth(), ll_bg.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw paints ll_bg and its children onto the canvas, so the saved image is that layout
        // alone, not the whole window.
        ll_bg.draw(canvas);
        return bitmap;
    }

    /**
     * The insert and the scanner broadcast run on the io scheduler, while the subscriber callbacks
     * run on the main thread and delete realFile if it still exists when they are called.
     */
    private void insertSystemAlbumAndRefresh(final String mPicturePath) {
        Flowable.create(new FlowableOnSubscribe<Object>() {
            @Override
            public void subscribe(FlowableEmitter<Object> e) throws Exception {
                // insertImage copies the file into MediaStore by its path and uses the file name
                // as the title and inside the description.
                MediaStore.Images.Media.insertImage(QrInvitationActivity2.this.context.getContentResolver(), realFile.getAbsolutePath(), realFile.getName(), "图片: " + realFile.getName());
                LogUtil.e("-------realFile.getAbsolutePath()---"+realFile.getAbsolutePath()+"--------realFile.getName()--"+realFile.getName());
                QrInvitationActivity2.this.syncAlbum(mPicturePath);

            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Object>() {


                    @Override
                    public void onNext(Object value) {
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
     * Any exception thrown while sending the broadcast is logged and swallowed, so it never
     * reaches the save thread.
     */
    private void syncAlbum(String mPicturePath) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  //判断是否是4.4或大于4.4的版本
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                Uri uri = Uri.fromFile(realFile.getAbsoluteFile());
                intent.setData(uri);
                context.sendBroadcast(intent);   //启动一个广播来刷新系统图库
            } else {   //否则可以通过发送一个系统广播来实现系统图库的添加
                Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                context.sendBroadcast(intent);  //启动一个广播来刷新系统图库
            }
        } catch (Exception e) {
            LogUtil.e("---------" + e.toString());
        }
    }

    /**
     * This is the heap ceiling, so memory already in use is not subtracted before the comparison
     * in getScreen.
     */
    private long getAvailMemory() {
        return Runtime.getRuntime().maxMemory();

    }

    @Override
    public void onDestroy() {
        // Recycles only the stored QR bitmap. Captures made by getScreen are recycled in
        // saveBitmap.
        if (bitmap != null) {
            bitmap.recycle();
        }

        // getImg and getString set these fields to null, so only tasks still in flight get
        // cancelled, with interruption, before super.onDestroy runs.
        if (qrCreaTaskUtils != null && !qrCreaTaskUtils.isCancelled()) {
            qrCreaTaskUtils.cancel(true);
        }
        if (qrDecodeTaskUtils != null && !qrDecodeTaskUtils.isCancelled()) {
            qrDecodeTaskUtils.cancel(true);
        }
        super.onDestroy();
        ContactsUtils.getInstance().setListSortModel(null);
    }

    @Override
    public void getImg(Bitmap img, String content) {
        if (img != null) {
            bitmap = img;
            iv_qr.setImageBitmap(img);
            ivQrs.setImageBitmap(img);
            iv_qr2.setImageBitmap(img);
            hideLoading();

        }
        qrCreaTaskUtils = null;

    }

    @Override
    public void getString(Bitmap img, String content) {
        qrDecodeTaskUtils = null;
    }


}
