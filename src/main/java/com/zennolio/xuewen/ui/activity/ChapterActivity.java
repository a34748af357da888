/*
 * Shows a badge panel or a certificate panel and lets the user save or share either one as an
 * image. The intent's chapter_type picks the mode: 1 reads a serialized bean and fills the badge
 * panel at once, while any other value reads an id. Both modes ask the presenter for data, and
 * Success fills the certificate and starts QR generation. Sharing draws a view into a bitmap,
 * writes it as a JPEG, compresses it with Luban, and then saves it to the gallery or passes it to
 * the share helper, depending on the type field.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.CertificateInfoBean;
import com.zennolio.xuewen.bean.data.ChapterBean;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.mvp.contract.ChapterContract;
import com.zennolio.xuewen.mvp.presenter.ChapterPresenter;
import com.zennolio.xuewen.util.DateUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.QrCreaTaskUtils;
import com.zennolio.xuewen.util.ShareUtils;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;
import com.zennolio.xuewen.widget.dialog.BottomPitureDialog;
import com.zennolio.xuewen.widget.dialog.InfoDialog;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * 章/证书分享
 */
public class ChapterActivity extends BaseActivity<ChapterContract.Presenter>
        implements ChapterContract.View {
    @BindView(R.id.root_layout)
    LinearLayout rootLinearlayout;
    @BindView(R.id.ll_chatper)
    LinearLayout chapterLinearlayout;
    @BindView(R.id.ll_cer)
    LinearLayout cerLinearlayout;
    @BindView(R.id.ll_title)
    LinearLayout titleLinearLayout;//最上面的两个TextView都得layout，方便隐藏显示
    @BindView(R.id.ll_title2)
    LinearLayout titleLinearLayout2;
    @BindView(R.id.iv_heard)
    QMUIRadiusImageView heardImageView;
    @BindView(R.id.iv_center)
    ImageView centerImageView;
    @BindView(R.id.iv_share)
    ImageView shareImageView;
    @BindView(R.id.tv_chapter)
    TextView chapterTextView;
    @BindView(R.id.tv_cer)
    TextView cerTextView;
    @BindView(R.id.tv_name)
    TextView nameTextView;
    @BindView(R.id.tv_job)
    TextView jobTextView;
    @BindView(R.id.tv_info)
    TextView infoTextView;
    @BindView(R.id.iv_qr)
    ImageView qrImageView;
    @BindView(R.id.ll_qr)
    LinearLayout qrLinearlayout;
    @BindView(R.id.ll_share_bg)
    LinearLayout shareLinearlayout;
    @BindView(R.id.iv_sign)
    ImageView signImageView;
    @BindView(R.id.sv_share)///分享证书的scroller
            ScrollView scroll_view;
    @BindView(R.id.tv_renzheng)
    TextView renzhengTextView;

    @BindView(R.id.tv_info2)
    TextView info2TextView;
    @BindView(R.id.tv_3)
    TextView dateTextView;
    @BindView(R.id.tv_4)
    TextView numberTextView;
    @BindView(R.id.tv_name_2)
    TextView name2TextView;
    @BindView(R.id.tv_1)
    TextView leadTextView;
    @BindView(R.id.tv_2)
    TextView organizationTextView;
    private String content;
    private CertificateInfoBean.DataBean bean;
    /**
     * Set by the share dialog buttons before the capture starts, and read in shareWeiXin only
     * after Luban's asynchronous compression finishes, so the value held at that moment picks the
     * target.
     */
    private int type = 1;  // 分享的类型 1保存 2 微信 3微信朋友圈
    ///二维码
    private QrCreaTaskUtils qrCreaTaskUtils;
    /**
     * mBitmap holds the generated QR image. posterBitmap holds the captured poster, which
     * shareWeiXin replaces with the decoded compressed file. onDestroy recycles both.
     */
    private Bitmap mBitmap = null;
    private Bitmap posterBitmap = null;


    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setNeedTitle(false);
        // getExtras() must not be null here. getInt returns 0 when chapter_type is absent, so a
        // missing key leads to the certificate-only branch.
        if (getIntent().getExtras().getInt("chapter_type") == 1) {
            // 进入章的分享
            if (getIntent().getSerializableExtra("bean") != null) {
                bean = (CertificateInfoBean.DataBean) getIntent().getSerializableExtra("bean");
                // bean is assigned only in this branch. The pass_type checks in onClick and the
                // exam bundle in showInfoDialog read it.
                getPresenter().getDate(bean.getId());
                initChapter();//展示数据
            }
        } else {
            //进入证书的分享
            int id = getIntent().getExtras().getInt("id");///获取证书id
            // Uses the same presenter request as the badge mode; the result comes back through
            // Success or Error.
            getPresenter().getDate(id);//获取数据
            // Certificate-only mode hides both title bars and the badge panel, so only the
            // certificate layout remains visible.
            titleLinearLayout.setVisibility(View.GONE);
            chapterLinearlayout.setVisibility(View.GONE);
            cerLinearlayout.setVisibility(View.VISIBLE);
            titleLinearLayout2.setVisibility(View.GONE);
            titleLinearLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Chooses what iv_share captures. It is 1 for the badge scroll view and becomes 2 after tv_cer
     * or tv_cer2 is tapped, which selects the certificate layout.
     */
    private int cetType = 1;

    /**
     * Fills the certificate texts from the presenter result. The holder's name comes from the
     * locally stored user and is set only when one exists.
     */
    private void initCertificate(ChapterBean.DataBean bean) {
        User user = DbUtil.getUser();
        if (user != null) {
            name2TextView.setText(user.getName());
        }
        info2TextView.setText("学问APP" + bean.getJobs() + "岗位胜任力认证考试中，\n" +
                "成绩优秀，被评为"
                + bean.getJobs() + "。\n" +
                "特发此证，以资鼓励");

        // create_time is in seconds. Multiplying by the long 1000L gives milliseconds without int
        // overflow, e.g. 1,600,000,000 becomes 1,600,000,000,000.
        String date = DateUtils.longToString(bean.getCreate_time() * 1000L, "yyyy.MM.dd");
        dateTextView.setText("获得时间：" + date);
        numberTextView.setText("证书编号：" + bean.getCertificate_number());
        leadTextView.setText(bean.getAchievement_name() + "院长签字：");
        // The QR encodes the share URL; when that URL is empty, createQRCode returns and no QR
        // image is set.
        createQRCode(bean.getNosignShare_url());//生成二维码
    }

    /**
     * 设置 章的信息
     */
    private void initChapter() {
        // With a stored user, pass_type 0 shows the encouragement text and hides both the avatar
        // and the share icon. pass_type 1 shows the same text with the avatar visible. Any other
        // value shows the congratulation and both icons. The picture and job texts below are set
        // even when there is no user.
        User user = DbUtil.getUser();
        if (user != null) {
            ImageLoader.loadImageHead(this, user.getPicture(), heardImageView, user.getSex());
            if (bean.getPass_type() == 0) {
                nameTextView.setText("革命尚未成功，同志仍需努力！");
                heardImageView.setVisibility(View.GONE);
                shareImageView.setVisibility(View.GONE);
            } else if (bean.getPass_type() == 1) {
                nameTextView.setText("革命尚未成功，同志仍需努力！");
                heardImageView.setVisibility(View.VISIBLE);
                shareImageView.setVisibility(View.GONE);
            } else {
                nameTextView.setText(user.getName() + "恭喜你获得勋章");
                heardImageView.setVisibility(View.VISIBLE);
                shareImageView.setVisibility(View.VISIBLE);
            }
        }
        ImageLoader.loadImage(this, bean.getShow_picture_all(), centerImageView, R.mipmap.default_img);
        jobTextView.setText(bean.getJob());
        renzhengTextView.setText(bean.getJob() + "认证");
        infoTextView.setText("通过了" + bean.getJob() + "上岗认证考试，\n" +
                " 是一名合格的" + bean.getJob());
    }

    /**
     * 生成二维码
     */
    @SuppressLint("NewApi")
    private void createQRCode(String content) {
        this.content = content;
        if (TextUtils.isEmpty(this.content)) {

            return;
        }

        // The task reference is kept so onDestroy can cancel a running task. The listener clears
        // it when the image arrives, and after that onDestroy skips the cancel.
        qrCreaTaskUtils = new QrCreaTaskUtils(this, content);
        qrCreaTaskUtils.setQrgetBitmapListener(new QrCreaTaskUtils.QrgetBitmapListener() {
            @Override
            public void getImg(Bitmap bitmap, String url) {
                if (bitmap != null) {
                    mBitmap = bitmap;
                    qrImageView.setImageBitmap(bitmap);
                    // hideLoading runs only when a bitmap was produced.
                    hideLoading();
                }
                qrCreaTaskUtils = null;
            }
        });
        qrCreaTaskUtils.execute();//生成二维码
    }


    @Override
    protected View getTargetView() {
        return rootLinearlayout;
    }


    @Override
    public ChapterContract.Presenter newPresenter() {
        return new ChapterPresenter(this, this);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_chapter;
    }


    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_chapter, R.id.tv_cer, R.id.tv_chapter2, R.id.tv_cer2
            , R.id.tv_share})
    public void onClick(View view) {
        // tv_chapter and tv_chapter2 behave identically, as do tv_cer and tv_cer2.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                //弹出分享view
                showShareDialog(cetType);
                break;
            case R.id.tv_chapter:
                cetType = 1;
                //动画 展示章 在展示下面的 tablayout
                chapterLinearlayout.setVisibility(View.VISIBLE);
                cerLinearlayout.setVisibility(View.GONE);
                titleLinearLayout2.setVisibility(View.GONE);
                titleLinearLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_chapter2:
                cetType = 1;
                //动画 展示章 在展示下面的 tablayout
                chapterLinearlayout.setVisibility(View.VISIBLE);
                cerLinearlayout.setVisibility(View.GONE);
                titleLinearLayout2.setVisibility(View.GONE);
                titleLinearLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cer:
                cetType = 2;
                // pass_type 0 shows a notice without a confirm button. pass_type 1 shows one whose
                // button leads to the exam. Any other value swaps the badge panel for the
                // certificate panel and its title bar.
                if (bean.getPass_type() == 0) {
                    showInfoDialog("你还没有完成相关课程哟~", false);
                } else if (bean.getPass_type() == 1) {
                    showInfoDialog("你还没有通过认证考试哟~", true);
                } else {
                    //动画 展示证书 在展示下面的 tablayout
                    chapterLinearlayout.setVisibility(View.GONE);
                    cerLinearlayout.setVisibility(View.VISIBLE);
                    titleLinearLayout2.setVisibility(View.VISIBLE);
                    titleLinearLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_cer2:
                cetType = 2;
                if (bean.getPass_type() == 0) {
                    showInfoDialog("你还没有完成相关课程哟~", false);
                } else if (bean.getPass_type() == 1) {
                    showInfoDialog("你还没有通过认证考试哟~", true);
                } else {
                    //动画 展示证书 在展示下面的 tablayout
                    chapterLinearlayout.setVisibility(View.GONE);
                    cerLinearlayout.setVisibility(View.VISIBLE);
                    titleLinearLayout2.setVisibility(View.VISIBLE);
                    titleLinearLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_share://分享 保存 各种  只是在分享证书的时候才执行
                // Always passes 1, so this button captures the scroll view whatever cetType holds.
                showShareDialog(1);
                break;
        }
    }

    /**
     * 是否 弹出 提示
     */
    private void showInfoDialog(String info, final boolean isExam) {
        // The confirm button is hidden for the not-finished case. In the exam case, confirming
        // opens ExaminationActivityNew with the test id turned into a string by concatenation, an
        // empty course id, the job title, the bean id and key_type "1".
        InfoDialog infoDialog = new InfoDialog(this, info);
        infoDialog.showdialog();
        if (!isExam) {
            infoDialog.buttonGone();
        }
        infoDialog.setUpComtirfLinstener(new InfoDialog.UpComtirfLinstener() {
            @Override
            public void comtirf() {
                // 前往 考试
                Bundle bundle = new Bundle();
                bundle.putString("Test_Id", bean.getTest_id() + "");
                bundle.putString("Coutrse_Id", "");
                bundle.putString("key_title", (bean.getJob() + "上岗认证"));
                bundle.putInt("key_auth", bean.getId());
                bundle.putString("key_type", "1");
                switchToActivity(ExaminationActivityNew.class, bundle);
            }
        });

    }

    /**
     * The QR row and certification label are made visible before any capture so they are drawn
     * into the image. Each of the three buttons sets type first and then captures: shareType 1
     * draws scroll_view, and any other value draws cerLinearlayout.
     */
    private void showShareDialog(final int shareType) {
        qrLinearlayout.setVisibility(View.VISIBLE);
        renzhengTextView.setVisibility(View.VISIBLE);
        BottomPitureDialog bottomPitureDialog = new BottomPitureDialog(context);
        // The SMS row is hidden and the first item is relabelled as local save; onCancel and onSms
        // do nothing.
        bottomPitureDialog.setGone(R.id.ll_sems);
        bottomPitureDialog.setItemText(R.id.text1, "保存本地");
        bottomPitureDialog.setOnClickListener(new BottomPitureDialog.OnClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSureClick(View view) {
                type = 1;
                if (shareType == 1) {
                    convertViewToBitmap(scroll_view);
                } else {
                    getScreen(cerLinearlayout);
                }
            }

            @Override
            public void onWeiChat(View view) {
                type = 2;
                if (shareType == 1) {
                    convertViewToBitmap(scroll_view);
                } else {
                    getScreen(cerLinearlayout);
                }
            }

            @Override
            public void onWeiChatFriend(View view) {
                type = 3;
                if (shareType == 1) {
                    convertViewToBitmap(scroll_view);
                } else {
                    getScreen(cerLinearlayout);
                }
            }

            @Override
            public void onSms(View view) {

            }
        }).showdialog();
        // On dismissal the QR row and label are hidden after a 500 ms delay. The Timer fires on a
        // background thread, so the hide is posted with runOnUiThread. Cancelling the timer after
        // its single run ends its thread.
        bottomPitureDialog.dismissView(new BottomPitureDialog.DismissListener() {
            @Override
            public void dismissView() {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        //执行的代码
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                qrLinearlayout.setVisibility(View.GONE);
                                renzhengTextView.setVisibility(View.GONE);
                            }
                        });
                        timer.cancel();//跳出循环
                    }
                }, 500);
            }
        });
    }

    /**
     * Estimates memory before allocating. For example, a 1080-pixel-wide ARGB_8888 row takes 4320
     * bytes, and at height 2000 that gives 8,640,000 bytes, which is compared with the maximum
     * heap. At or above that limit the method returns silently with nothing saved.
     */
    public void getScreen(final ViewGroup root) {
        // 测试 内存是否允许
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), 1, Bitmap.Config.ARGB_8888);
        if (bitmap.getRowBytes() * root.getHeight() >= Runtime.getRuntime().maxMemory()) { // 越界
            return;
        }
        // 重新生成 指定高度的 bitmap
        bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the whole layout into a bitmap of its measured size. Unlike convertViewToBitmap,
        // this path opens no wait dialog.
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        saveToLocal(bitmap);
    }

    /**
     * 将ScrollView转换成Bitmap
     */
    public void convertViewToBitmap(ScrollView scrollView) {
        // This wait dialog is closed in shareWeiXin after compression succeeds, or when writing or
        // compression fails.
        showDialogs();
        // Summing the children's heights sizes the bitmap to the full scrollable content, not the
        // visible viewport. For example, a 3000-pixel child inside an 1800-pixel viewport gives a
        // 3000-pixel-high bitmap.
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        posterBitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(posterBitmap);
        scrollView.draw(canvas);
        saveToLocal(posterBitmap);
    }

    ///保存到本地 分享出去
    private void saveToLocal(Bitmap bitmap) {
        // The fixed name means each save replaces the previous file, which is deleted first.
        String fileName = "chapter_xuewen.jpg";
        // If the directory cannot be created, opening the stream throws FileNotFoundException, and
        // that branch only closes the wait dialog.
        File file = new File(Environment.getExternalStorageDirectory() + "/xuewen/img");
        if (!file.exists()) {
            file.mkdirs();
        }
        File file1 = new File(file, fileName);
        //图片存在先删除
        if (file1.exists()) {
            file1.delete();
        }
        FileOutputStream pos = null;
        try {
            pos = new FileOutputStream(file1);
            // Written at full JPEG quality; size reduction is left to Luban afterwards.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, pos);//将图片压缩到流中
            pos.flush();//刷新
            pos.close();//关闭流
            //将图片压缩
            compressImage(file1, fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            hideWaitDialog();
        } catch (IOException e) {
            // The stream may already be open when writing fails, so it is closed here before the
            // failure message.
            e.printStackTrace();
            if (pos != null) {
                try {
                    pos.close();
                } catch (IOException ignored) {
                }
            }
            hideWaitDialog();
            ToastUtil.show("保存失败");
        }
    }

    /**
     * 鲁班压缩图片
     */
    public void compressImage(File file, final String fileName) {
        // Logs the size before compression, and onSuccess logs the compressed size for comparison.
        Log.e("SharePosterActivity", "文件压缩=" + file.length());
        // The output is capped at 1500 KB. On failure no save or share follows; onError closes
        // the wait dialog and shows a message.
        Luban.compress(this, file)
                .setMaxSize(1500)                // limit the final image size（unit：Kb）
                .putGear(4)
                .launch(new OnCompressListener() {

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
     * 保存到相册或发送到微信
     */
    private void shareWeiXin(File file, String fileName) {
        // Closes the wait dialog and decodes the compressed file into posterBitmap. Type 1 goes to
        // the gallery; types 2 and 3 go to the share helper with the flag true or false
        // respectively. The QR row and label are then hidden.
        hideWaitDialog();
        posterBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (1 == type) {
            synPhotoAlbum(fileName, file);
        } else if (2 == type) {
            ShareUtils.getInstance().sendWxBitmap(true, posterBitmap, 100);
        } else if (3 == type) {
            ShareUtils.getInstance().sendWxBitmap(false, posterBitmap, 100);
        }

        qrLinearlayout.setVisibility(View.GONE);
        renzhengTextView.setVisibility(View.GONE);
    }


    /**
     * 同步到相册
     */
    public void synPhotoAlbum(String fileName, File file) {
        // insertImage adds the file to the media store with fileName as its title. A
        // FileNotFoundException shows the failure message and returns before the scan broadcast.
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.show("保存失败");
            return;
        }
        // 最后通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        // Success is reported only after the scan broadcast has been sent.
        ToastUtil.show("保存成功");
        qrLinearlayout.setVisibility(View.GONE);
        renzhengTextView.setVisibility(View.GONE);
    }

    /**
     * 防止生成二维码不隐藏
     */
    @Override
    public void onPause() {
        // Hides the QR row and label whenever the screen is paused, so they do not remain visible
        // if the user leaves during a share.
        super.onPause();
        qrLinearlayout.setVisibility(View.GONE);
        renzhengTextView.setVisibility(View.GONE);
    }

    @SuppressLint("NewApi")
    @Override
    public void onDestroy() {
        // Recycles both bitmaps and cancels the QR task only if it is still referenced and not
        // already cancelled.
        super.onDestroy();
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        if (posterBitmap != null) {
            posterBitmap.recycle();
        }
        if (qrCreaTaskUtils != null && !qrCreaTaskUtils.isCancelled()) {
            qrCreaTaskUtils.cancel(true);
        }
    }

    @Override
    public void Error(String error) {
        // Errors are only logged; the views keep whatever initViewsAndEvents set.
        LogUtil.e("返回错误：" + error);
    }

    @Override
    public void Success(ChapterBean.DataBean result) {
        // 设置值
        if (result != null) {
            // A null result is ignored. In both modes the certificate is filled only from this
            // callback.
            initCertificate(result);
        }
    }
}
