/*
 * Shows a share poster for the course in the CourseDetailEntity passed under "key_bean", and lets
 * the user save it to the gallery or share it. At start it fills in the cover, the head photo, the
 * names and two HTML introductions. It also starts a QrCreaTaskUtils task for the share URL, and
 * that task reports its bitmap back through getImg. A click on one of three buttons stores the
 * target in type. The scroll view is then drawn to a bitmap, written as a JPEG, compressed with
 * Luban, decoded again and sent on by type in shareWeiXin. onDestroy recycles both bitmaps and
 * cancels a QR task that is still pending.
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
import android.webkit.WebView;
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
import com.zennolio.xuewen.bean.data.CourseDetailEntity;
import com.zennolio.xuewen.mvp.contract.QrInvitationContract;
import com.zennolio.xuewen.util.QrCreaTaskUtils;
import com.zennolio.xuewen.util.ShareUtils;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

public class SharePosterActivity extends BaseActivity<QrInvitationContract.Presenter> implements QrCreaTaskUtils.QrgetBitmapListener
{
    @BindView(R.id.layout_root)
    RelativeLayout layout_root;
    @BindView(R.id.iv_poster)
    ImageView      iv_poster;
    @BindView(R.id.tv_course_name)
    TextView       tv_course_name;
    @BindView(R.id.qi_head_img)
    QMUIRadiusImageView qi_head_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.webView_teacher_introduce)
    WebView  teacher_introduce;
    @BindView(R.id.webView_course_introduce)
    WebView  course_introduce;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.iv_zxing)
    ImageView         iv_zxing;
    @BindView(R.id.root_layout1)
    LinearLayout      root_layout;
    @BindView(R.id.ll_weichat)
    LinearLayout      ll_weichat;
    @BindView(R.id.ll_weichat_friend)
    LinearLayout      ll_weichat_friend;
    @BindView(R.id.layout_poster)
    LinearLayout  layout_poster;
    private String       content;//内容
    /**
     * Set only by getImg, and only when the task returned a non-null bitmap.
     */
    private Bitmap       bitmap; //二维码
    private QrCreaTaskUtils qrCreaTaskUtils;
    /**
     * 1 saves to the gallery, and 2 and 3 are the two share targets. onClick sets it before the
     * poster is built, and shareWeiXin reads it only after the asynchronous compression finishes.
     */
    private int type = 1;
    private CourseDetailEntity result;
    /**
     * First holds the bitmap drawn from the scroll view, then is replaced by the bitmap decoded
     * from the compressed file.
     */
    private Bitmap posterBitmap=null;//生成的海报

    @Override
    protected View getTargetView()
    {
        return layout_root;
    }

    @Override public int getContentViewId()
    {
        return R.layout.activity_share_poster;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras)
    {
        // initView and createQRCode both dereference result, so this screen expects the "key_bean"
        // extra to be present.
        if (getIntent().getExtras() != null)
        {
            result = (CourseDetailEntity) getIntent().getSerializableExtra("key_bean");
        }
        setCenterTitle("分享给好友");
        setLeftIconVisble();
        initView();
        // Runs after initView, so the text and images are set before the QR bitmap arrives
        // asynchronously in getImg.
        createQRCode(result.getNosignShare_url());


    }

    private void initView()
    {
        ImageLoader.loadImage(context, result.getCourse().getCover_photo_all(), iv_poster, R.mipmap.default_banner);
        ImageLoader.loadImage(context, result.getCourse().getTch_org_photo_all(), qi_head_img, R.mipmap.default_head);
        tv_course_name.setText(result.getCourse().getCourse_name());
        tv_name.setText(result.getCourse().getTch_org());
        // The introduction strings are wrapped by getHtmlData and loaded as UTF-8 HTML data with
        // no base URL.
        teacher_introduce.loadDataWithBaseURL(null, getHtmlData(result.getCourse().getTch_org_introduction()), "text/html", "utf-8", null);
        course_introduce.loadDataWithBaseURL(null, getHtmlData(result.getCourse().getIntroduction()), "text/html", "utf-8", null);
    }

    //----------------------------------------------二维码生成------------------------------------------------
    @SuppressLint ("NewApi")
    private void createQRCode(String url)
    {
        content = url;
        // A null or empty share URL starts no task, so iv_zxing stays empty and hideLoading is not
        // called here.
        if (TextUtils.isEmpty(content))
        {
            return;
        } else
        {
            // The task runs asynchronously. Registering this activity as the listener routes its
            // result to getImg.
            qrCreaTaskUtils = new QrCreaTaskUtils(this, url);
            qrCreaTaskUtils.setQrgetBitmapListener(SharePosterActivity.this);
            qrCreaTaskUtils.execute();
        }
    }
    @Override public void getImg(Bitmap bitmap2, String url)
    {
        // A null bitmap leaves the QR view and the loading state unchanged.
        if (bitmap2 != null)
        {
            bitmap = bitmap2;
            iv_zxing.setImageBitmap(bitmap2);
            hideLoading();
        }
        // The reference is always dropped, so onDestroy does not try to cancel a task that has
        // already finished.
        qrCreaTaskUtils = null;
    }

    @OnClick({ R.id.root_layout1, R.id.ll_weichat, R.id.ll_weichat_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.root_layout1://保存到本地
                type=1;
                convertViewToBitmap(scroll_view);
                break;
            case R.id.ll_weichat://微信好友
                type=2;
                convertViewToBitmap(scroll_view);
                break;
            case R.id.ll_weichat_friend://微信朋友圈
                type=3;
                convertViewToBitmap(scroll_view);
                break;
        }
    }

    /**
     *生成海报图
     * @param scrollView
     */
    public void convertViewToBitmap(ScrollView scrollView) {
        // The flow ends with hideWaitDialog in one of three places: an I/O error in saveToLocal,
        // onError in compressImage, or the start of shareWeiXin.
        showDialogs();
        int h = 0;
        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();

        }
        // 创建对应大小的bitmap
        posterBitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(posterBitmap);
        // Drawing and the JPEG write in saveToLocal both run on the calling thread; only the
        // compression step is handed to Luban's callback.
        scrollView.draw(canvas);
        saveToLocal(posterBitmap);
    }
    /**
     * 保存到本地
     */
    private void saveToLocal(Bitmap mBitmap) {
        // mkdirs also creates any missing parent folders under the external storage directory.
        String dir = Environment.getExternalStorageDirectory() + "/xuewen/img";
        File path = new File(dir);
        if (!path.exists()) {
            path.mkdirs();
        }
        // The file name comes from the teacher or organisation name. Any earlier file with that
        // name is deleted, so a second save for the same course overwrites the first.
        String name = result.getCourse().getTch_org()+".jpg";//文件名称
        File file = new File(path, name);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Writes at full JPEG quality; the size is reduced afterwards by compressImage.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The stream is closed before compressImage, so Luban reads a complete file.
            fos.close();
            //压缩
            compressImage(file,name);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            hideWaitDialog();
            ToastUtil.show("保存失败");
        } catch (IOException e) {
            e.printStackTrace();
            hideWaitDialog();
            ToastUtil.show("保存失败");
        }
    }

    /**
     * 图片压缩
     * @param filePath
     */
    public void compressImage(File filePath, final String name) {
        // Logs the size in bytes before compression so it can be compared with the size logged in
        // onSuccess.
        Log.e("SharePosterActivity","文件压缩="+filePath.length());
        // Only onSuccess continues to shareWeiXin. onError logs, hides the wait dialog and
        // shows a message.
        Luban.compress(this, filePath)
                .setMaxSize(1500) // limit the final image size（unit：Kb）
                .putGear(4)
                .launch(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }
                            @Override
                            public void onSuccess(File file) {
                                Log.e("SharePosterActivity","文件压缩="+file.length());
                                // The compressed file, not the original, is what gets saved or
                                // shared.
                                shareWeiXin(file,name);
                            }
                            @Override
                            public void onError(Throwable e) {
                                Log.e("压缩2","大小33333344=");
                                hideWaitDialog();
                                ToastUtil.show("保存失败");
                            }
                        }
                );
    }

    private void shareWeiXin(File file, String name) {
        hideWaitDialog();
        // The bitmap that is shared is decoded from the compressed file, so it matches what was
        // saved.
        posterBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // The branch follows the last click. For example, ll_weichat sets type 2, which calls
        // sendWxBitmap(true, posterBitmap, 100), and ll_weichat_friend sets type 3, which passes
        // false.
        if (1==type){//保存到手机
            synPhotoAlbum(name,file);
        }else if (2==type){//分享微信好友
            ShareUtils.getInstance().sendWxBitmap(true,posterBitmap,100);
        }else if (3==type){//朋友圈
            ShareUtils.getInstance().sendWxBitmap(false,posterBitmap,100);
        }
    }

    /**
     * 同步相册
     * @param name
     * @param file
     */
    public void synPhotoAlbum(String name,File file){
        try {
            // Copies the file into MediaStore with the name as its title. A FileNotFoundException
            // is only printed, and the success toast below still shows.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), name, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the file under its own path as well, so the gallery
        // lists the copy in the xuewen/img folder.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        ToastUtil.show("保存成功");
    }


    //----------------------------------------------end------------------------------------------------

    @SuppressLint ("NewApi")
    @Override public void onDestroy()
    {
        super.onDestroy();
        if (bitmap != null)
        {
            // Recycling frees the pixel memory, so neither bitmap may be drawn after this point.
            bitmap.recycle();
        }
        if (posterBitmap != null)
        {
            posterBitmap.recycle();
        }
        if (qrCreaTaskUtils != null)
        {
            if (!qrCreaTaskUtils.isCancelled())
            {
                // cancel(true) also asks for the running task's thread to be interrupted.
                qrCreaTaskUtils.cancel(true);
            }
        }
    }
}
