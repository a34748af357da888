/*
 * Shows the result of a finished exam: it turns the count of correct answers into a percentage
 * score, shows pass or fail at 60, animates a circular progress up to that score, and uploads the
 * answered questions as a test record. A successful upload fills a share card with course details
 * and a background picked by score band. A separate presenter call returns a link that is rendered
 * into a QR code on the card. Sharing draws the whole scroll view into a bitmap, writes it to
 * external storage, compresses it with Luban and sends it to WeChat. Recommended courses load into
 * a two-column grid with pull-to-refresh.
 */
package com.zennolio.xuewen.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.google.gson.Gson;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.RecommendCourseAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.ExaminationData;
import com.zennolio.xuewen.bean.data.ExamtionResultRecommendData;
import com.zennolio.xuewen.bean.data.MyExaminationData;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.common.request.OptionBeanRequest;
import com.zennolio.xuewen.common.request.SaveExaminationRequest;
import com.zennolio.xuewen.common.request.TestRecordRequest;
import com.zennolio.xuewen.mvp.contract.MyExaminationContract;
import com.zennolio.xuewen.mvp.presenter.MyExaminationPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.QrCreaTaskUtils;
import com.zennolio.xuewen.util.ShareUtils;
import com.zennolio.xuewen.widget.CircleProgress;
import com.zennolio.xuewen.widget.ObservableScrollView;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;
import com.zennolio.xuewen.widget.cssmytextview.CSSTextView;
import com.zennolio.xuewen.widget.dialog.BottomPitureDialog;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * 考试结果
 */
public class AuthResultActivityNew extends BaseActivity<MyExaminationContract.Presenter> implements MyExaminationContract.View, QrCreaTaskUtils.QrgetBitmapListener, AutoSwipeRefreshLayout.OnRefreshListener {
    /**
     * Only message the progress handler sends to itself; one message moves the circular progress
     * forward by one point.
     */
    private static final int MSG_PROGRESS_UPDATE = 0x110;
    @BindView(R.id.iv_false_question)
    ImageView iv_false;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.layout_recyclerView)
    RelativeLayout layout_recyclerView;
    /**
     * Defaults to "1" when the extras carry none, so the retry and history buttons are not blocked
     * by an empty course id.
     */
    private String courseId;
    private String courseName;
    private String result;
    /**
     * Number of correctly answered questions, read from "key_id". It is the numerator of the score
     * and is uploaded as the correct count.
     */
    private int num;
    private String pass;
    private String nopass;
    @BindView(R.id.progress)
    CircleProgress mProgress;
    @BindView(R.id.iv_make_certificate)
    ImageView makeCertificate;
    @BindView(R.id.tv_tips)
    CSSTextView tvTips;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.iv_bg)
    ImageView layout_share_bg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_m)
    TextView tv_m;
    @BindView(R.id.tv_course_desc)
    CSSTextView tv_course_desc;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.target_view)
    RelativeLayout target_view;
    @BindView(R.id.iv_user_img)
    QMUIRadiusImageView iv_user_img;
    @BindView(R.id.scroll_view)
    ObservableScrollView scroll_view;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private RecommendCourseAdapter adapter;
    /**
     * Overwritten by the "Test_Id" extra whenever extras exist. It keys the recommendation
     * requests, the uploaded record and the retry and history screens.
     */
    private String test_id = "";
    /**
     * Answered questions passed in as "LIST". Both the score and the uploaded record need it, so
     * without it no score is computed and nothing is uploaded.
     */
    private List<ExaminationData> lists;
    /**
     * Filled on the io thread inside tochangeData and handed to the main-thread subscriber as the
     * upload payload.
     */
    private List<SaveExaminationRequest> saceList;
    /**
     * Backing list that the recommend adapter holds. It is cleared and refilled in place, so the
     * adapter keeps the same instance.
     */
    private List<ExamtionResultRecommendData> mlist = new ArrayList<>();
    private QrCreaTaskUtils qrCreaTaskUtils;
    private int authId;
    /**
     * QR code bitmap kept so onDestroy can recycle it.
     */
    private Bitmap bitmap;//二维码Bitmap

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setRightTextSize2("关闭", 13);
        setCenterTitle("考试结果");
        if (extras != null) {
            lists = (List<ExaminationData>) extras.getSerializable("LIST");
            courseId = extras.getString("Coutrse_Id");
            test_id = extras.getString("Test_Id");
            courseName = extras.getString("key_title");
            authId = extras.getInt("key_auth");
            num = extras.getInt("key_id");
            if (TextUtils.isEmpty(courseId)) {
                courseId = "1";
            }
            if (lists != null) {
                // 创建一个数值格式化对象
                NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
                // 不保留小数
                numberFormat.setMaximumFractionDigits(0);
                // The score comes from num / size * 100, formatted with no fraction digits. For
                // example, 7 of 9 gives 77.78, which formats as "78". NumberFormat's default
                // half-even rounding turns 1 of 8 (12.5) into "12". Locale.US keeps the digits
                // ASCII, so the parseInt on the next line and Float.valueOf later can read them.
                result = numberFormat.format((float) num / (float) lists.size() * 100);
                LogUtil.e("-------答题分数1-------", result + "");
                tv_m.setText(result + "分");
                // allScore is the target of the progress animation and must be set before the
                // first MSG_PROGRESS_UPDATE is sent below.
                allScore = Integer.parseInt(result);
                LogUtil.e("-------答题分数2-------", allScore + "");
                pass = "恭喜您成功通过了\n" + courseName + "资格考试！";
                nopass = "很遗憾，您没有通过\n" + courseName + "资格考试哟~";
                // 60 is the pass mark. The certificate button is enabled only from 60 up, so the
                // certificate click case can fire only for a passing score.
                if (allScore >= 60) {
                    makeCertificate.setImageResource(R.drawable.certificate);
                    tvTips.setText(pass);
                    makeCertificate.setEnabled(true);
                } else {
                    tvTips.setText(nopass);
                    makeCertificate.setEnabled(false);
                }
                tvTips.setTextArrColor(courseName, getResources().getColor(R.color.color_fd8829));
                // With every answer correct there are no wrong answers to review, so the review
                // button is hidden.
                if (num == lists.size()) {
                    iv_false.setVisibility(View.GONE);
                }
                // The wrong count is size minus num. For example, 9 questions with 7 correct
                // uploads 7 correct and 2 wrong.
                tochangeData(lists, num, lists.size() - num, result);
                AnalyticsUtils.onMyExaminationValue(this, "课程id " + courseId, tvTips.getText().toString());
                LogUtil.ee("-------答题-------", new Gson().toJson(lists));
            }
        }
        // Also covers the case where no question list was passed, so the score text still reads 0.
        if (num == 0) {
            tv_m.setText("0分");
        }
        initRecommend();
        //点击刷新
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableFooter(false);
        setAutoSwipeRefreshLayout(refreshLayout);
        // Asks for the invitation link. The answer arrives in success(), which turns it into the
        // QR code.
        getPresenter().getInvitation("");
        // Starts the progress animation. The handler then re-posts itself every 100 ms until
        // progress reaches allScore.
        mHandler.sendEmptyMessage(MSG_PROGRESS_UPDATE);
        tvToolbarCenterRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void success(String msg) {
        super.success(msg);
        LogUtil.e("TAG", "生成二维码的地址=" + msg);
        // The message delivered to success() is used as the QR content. An empty message is
        // ignored in createQRCode.
        createQRCode(msg);
    }

    @SuppressLint("NewApi")
    private void createQRCode(String url) {
        if (TextUtils.isEmpty(url)) return;
        // The task runs asynchronously and reports back through getImg. The reference is kept so
        // onDestroy can cancel a task still running.
        qrCreaTaskUtils = new QrCreaTaskUtils(AuthResultActivityNew.this, url);
        qrCreaTaskUtils.setQrgetBitmapListener(AuthResultActivityNew.this);
        qrCreaTaskUtils.execute();
    }

    @Override
    public void getImg(final Bitmap bitmap, String content) {
        if (bitmap != null) {
            this.bitmap = bitmap;
            iv_qr_code.setImageBitmap(bitmap);
        }
        // Dropping the reference marks the task as finished, so onDestroy no longer tries to
        // cancel it.
        qrCreaTaskUtils = null;
    }

    /**
     * 推荐课程列表
     */
    private void initRecommend() {
        // The recommendation request and the user avatar and nickname on the share card depend on
        // a stored user. Without one, the grid stays empty until a refresh.
        User user = DbUtil.getUser();
        if (user != null) {
            getPresenter().getRecommend(test_id,current_page);
            ImageLoader.loadImage(context, user.getPicture(), iv_user_img, R.mipmap.default_head);
            tv_name.setText(user.getNick_name());
        }
        adapter = new RecommendCourseAdapter(mlist);
        // Vertical scrolling is disabled so the two-column grid does not scroll on its own and the
        // enclosing scroll view moves the whole page.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        setObservableScrollView(scroll_view);
    }

    @SuppressLint("CheckResult")
    private void tochangeData(List<ExaminationData> lists, final int num, final int errornum, final String result) {
        // Placing observeOn(io) before map runs the conversion off the main thread. The second
        // observeOn moves the upload call back to the main thread.
        Flowable.just(lists).observeOn(Schedulers.io()).map(new Function<List<ExaminationData>, List<SaveExaminationRequest>>() {
            @Override
            public List<SaveExaminationRequest> apply(@NonNull List<ExaminationData> examinationData) throws Exception {
                if (examinationData.size() > 0) {
                    saceList = new ArrayList<>();
                    for (int i = 0; i < examinationData.size(); i++) {
                        ExaminationData data = examinationData.get(i);
                        // Null questions and null options are skipped, so the uploaded list can be
                        // shorter than the input list.
                        if (data != null) {
                            SaveExaminationRequest saveData = new SaveExaminationRequest();
                            saveData.setTest_id(data.getTest_id());
                            saveData.setId(data.getId());
                            saveData.setCreate_time(data.getCreate_time());
                            saveData.setNode_title(data.getNode_title());
                            saveData.setType(data.getType());
                            List<ExaminationData.OptionBean> option = data.getOption();
                            if (option != null && option.size() > 0) {
                                List<OptionBeanRequest> optionlist = new ArrayList<>();
                                for (int j = 0; j < option.size(); j++) {
                                    ExaminationData.OptionBean optionBean = option.get(j);
                                    if (optionBean != null) {
                                        OptionBeanRequest option1 = new OptionBeanRequest();
                                        option1.setId(optionBean.getId());
                                        option1.setTest_node_id(optionBean.getTest_node_id());
                                        option1.setCorrect(optionBean.getCorrect() + "");
                                        option1.setOption_content(optionBean.getOption_content());
                                        // The selected flag travels as the string "1" or "0". The
                                        // correct flag is turned into a string by concatenating it
                                        // with "".
                                        option1.setSelect(optionBean.isSelete() ? "1" : "0");
                                        optionlist.add(option1);
                                    }
                                }
                                saveData.setOption(optionlist);
                            }
                            saceList.add(saveData);
                        }
                    }
                }
                return saceList;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<SaveExaminationRequest>>() {
            @Override
            public void accept(List<SaveExaminationRequest> saveExaminationRequests) throws Exception {
                // A record is uploaded only when at least one question was converted.
                if (saveExaminationRequests != null && saveExaminationRequests.size() > 0) {
                    BaseData baseData = new BaseData();
                    baseData.setData(saveExaminationRequests);
                    //上传记录入库
                    TestRecordRequest trr = new TestRecordRequest();
                    // The content field holds the converted questions as JSON wrapped in
                    // BaseData's data field. The whole request is then serialized again as JSON
                    // for the presenter.
                    trr.setContent(new Gson().toJson(baseData));
                    trr.setTest_id(test_id);
                    trr.setFraction(result);
                    trr.setCorrect(num + "");
                    trr.setWrong(errornum + "");
                    trr.setA_t_id(authId + "");
                    trr.setTest_id(test_id);
                    getPresenter().saveTestRecord(new Gson().toJson(trr));
                }
            }
        });
    }

    @Override
    protected View getTargetView() {
        return layout_recyclerView;
    }

    @Override
    public String getUser_id() {
        return null;
    }

    @OnClick({R.id.iv_false_question, R.id.tv_retry, R.id.iv_history_result, R.id.tv_reiew, R.id.iv_make_certificate})
    public void onClick(View view) {
        switch (view.getId()) {
            /**查看判卷*/
            case R.id.iv_false_question:
                // Opens the review screen only when at least one answer was wrong, matching the
                // button being hidden on a perfect score.
                if (lists != null && num != lists.size()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("LIST", (Serializable) lists);
                    switchToActivity(ExaminationActivityNew.class, bundle);
                }
                break;
            /**再试一次*/
            case R.id.tv_retry:
                // Retry and history both open the exam screen with key_type "1" and the same test,
                // course and auth ids, then finish this screen so it is not left under the new
                // exam.
                if (!TextUtils.isEmpty(test_id) && !TextUtils.isEmpty(courseId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Test_Id", test_id);
                    bundle.putString("Coutrse_Id", courseId);
                    bundle.putString("key_title", courseName);
                    bundle.putString("key_type", "1");
                    bundle.putInt("key_auth", authId);
                    switchToActivity(ExaminationActivityNew.class, bundle);
                    finish();
                }
                break;
            /**历史结果*/
            case R.id.iv_history_result:
                if (!TextUtils.isEmpty(test_id) && !TextUtils.isEmpty(courseId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Test_Id", test_id);
                    bundle.putString("Coutrse_Id", courseId);
                    bundle.putString("key_title", courseName);
                    bundle.putString("key_type", "1");
                    bundle.putInt("key_auth", authId);
                    switchToActivity(ExaminationActivityNew.class, bundle);
                    finish();
                }
                break;
            /**返回*/
            case R.id.tv_reiew:
                finish();
                break;
            /**生成证书*/
            case R.id.iv_make_certificate:
                ToastUtil.show("生成证书");
                Bundle bundle = new Bundle();
                // Opens ChapterActivity with chapter_type 2 and authId as its id.
                bundle.putInt("chapter_type", 2);
                bundle.putInt("id", authId);
                switchToActivity(ChapterActivity.class, bundle);
                break;
        }
    }


    /**
     * Current value shown by the circular progress. It only grows, one point per handler message.
     */
    private int progress = 0;
    private int allScore = 0;

    /**
     * The handler is created when the activity is constructed, so it is bound to the main thread's
     * looper.
     */
    private Handler mHandler = new Handler_Capture(this);

    private void showShareDialog() {
        BottomPitureDialog dialog = new BottomPitureDialog(context);
        dialog.setGone(R.id.ll_sems);
        dialog.setGone(R.id.root_layout);
        dialog.setOnClickListener(new BottomPitureDialog.OnClickListener() {
            @Override
            public void onSureClick(View view) {
            }

            @Override
            public void onSms(View view) {
            }

            // type 1 selects the first sharing mode and type 2 the second. shareWeiXin passes true
            // to sendWxBitmap only for type 1.
            @Override
            public void onWeiChat(View view) {
                LogUtil.e(TAG + "分享到微信-----------------------");
                convertViewToBitmap(scrollView);
                type = 1;
            }

            @Override
            public void onWeiChatFriend(View view) {
                LogUtil.e(TAG + "分享到微信朋友圈-----------------------");
                convertViewToBitmap(scrollView);
                type = 2;
            }

            @Override
            public void onCancel() {
            }
        }).showdialog();
    }

    /**
     * Sharing target chosen in the dialog, read later by shareWeiXin. It starts at 0, which also
     * sends false.
     */
    private int type = 0;

    public void convertViewToBitmap(ScrollView scrollView) {
        showDialogs();
        int h = 0;

        // The summed child heights cover content scrolled out of view, so the bitmap captures the
        // whole page and not only the visible part.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        posterBitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        scrollView.draw(new Canvas(posterBitmap));
        // The chain continues through saveToLocal, compressImage and shareWeiXin. The wait dialog
        // opened above is closed at the end or on any failure along the way.
        saveToLocal(posterBitmap);
    }

    private Bitmap posterBitmap;

    /**
     * 保存图片至sd卡，并发起分享
     *
     * @param resultBitmap
     */
    private void saveToLocal(Bitmap resultBitmap) {
        //保存至sd卡
        File resultDir = new File(Environment.getExternalStorageDirectory() + "/xuewen/" + "img");
        if (!resultDir.exists()) {
            resultDir.mkdirs();
        }
        // A fixed file name is used and any old file is deleted first, so each share replaces the
        // previous poster.
        File resultFile = new File(resultDir, "result_poster.jpg");
        if (resultFile.exists()) {
            resultFile.delete();
        }

        try {
            FileOutputStream posterOutput = new FileOutputStream(resultFile);
            // Written at full JPEG quality, because size reduction is left to the Luban step that
            // follows.
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, posterOutput);
            posterOutput.flush();
            posterOutput.close();
            // Compression starts only after the stream is flushed and closed, so Luban reads a
            // complete file.
            compressImage(resultFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            hideWaitDialog();
            ToastUtil.show("分享失败");
        } catch (IOException e) {
            e.printStackTrace();
            hideWaitDialog();
            ToastUtil.show("分享失败");
        }
    }


    public void compressImage(final File f) {
        Log.e("压缩2", "文件大小1=" + f.length());
        // Luban scales the poster to at most 720 by 1280 with a size cap of 1500, then reports
        // through the listener.
        Luban.compress(this, f)
                .setMaxSize(1500)
                .putGear(4)
                .setMaxWidth(720)
                .setMaxHeight(1280)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.e("压缩2", "文件大小2=" + file.length());
                        // The compressed file is decoded into posterBitmap, which onDestroy
                        // recycles.
                        posterBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        shareWeiXin(posterBitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("压缩2", "大小33333344=");
                        hideWaitDialog();
                        ToastUtil.show("分享失败");
                    }
                });
    }

    /**
     * 微信分享
     */
    private void shareWeiXin(Bitmap bitmap) {
        hideWaitDialog();
        // Passes true for the first sharing mode (type 1) and false otherwise, together with 100
        // as the third argument.
        ShareUtils.getInstance().sendWxBitmap(1 == type, bitmap, 100);
    }

    @Override
    public void error(String msg) {
        super.error(msg);
        ToastUtil.show(msg);
    }

    @Override
    public void recommend(BaseData baseData) {
        // Serves both refresh and load-more, so both loading indicators are stopped before the
        // data is replaced.
        adapter.loadMoreComplete();
        refreshLayout.onFinishFreshAndLoad();
        // Each response replaces the whole list rather than appending to it. An empty or null data
        // list leaves the grid empty.
        mlist.clear();
        if (baseData.getData() != null && baseData.getData().size() > 0) {
            mlist.addAll(baseData.getData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void saveTestRecordSuccess(MyExaminationData data) {
        // Runs after the test record upload succeeds. It fills the share card's invitation text
        // with the teacher and course names from the response.
        tv_course_desc.setText("我参与了" + data.getTeacher_name() + "老师\n" + "《" + data.getCourse_name() + "》\n" + "的课程考试\n" + "邀请你和我一起学习");
        tv_course_desc.setTextArrColorSize("《" + data.getCourse_name() + "》", getResources().getColor(R.color.color_303c6d), 15);
        tv_course_desc.setTextArrColorSize("邀请你和我一起学习", getResources().getColor(R.color.color_303c6d), 15);
        tv_score.setText(result);
        Typeface mtype = Typeface.createFromAsset(getAssets(), "HYGangYiTiJ-1.ttf");
        tv_score.setTypeface(mtype);
        // result is a whole number from 0 to 100 with no fraction digits, so every score falls
        // into exactly one band below. For example, 78 selects bg_share4.
        float r = Float.valueOf(result);
        //100 90-99 80-89 70-79 60-69 0-59
        if (100 == r) {
            layout_share_bg.setBackgroundResource(R.drawable.bg_share3);
        } else if (r >= 90 && r <= 99) {
            layout_share_bg.setBackgroundResource(R.drawable.bg_share2);
        } else if (r >= 80 && r <= 89) {
            layout_share_bg.setBackgroundResource(R.drawable.bg_share5);
        } else if (r >= 70 && r <= 79) {
            layout_share_bg.setBackgroundResource(R.drawable.bg_share4);
        } else if (r >= 60 && r <= 69) {
            layout_share_bg.setBackgroundResource(R.drawable.bg_share6);
        } else if (r >= 0 && r <= 59) {
            layout_share_bg.setBackgroundResource(R.drawable.bg_share1);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 1 before reloading the recommendations.
        current_page = 1;
        getPresenter().getRecommend(test_id,current_page);
    }

    @Override
    public void onLoadMoreRequested() {
        getPresenter().getRecommend(test_id,current_page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops the 100 ms progress loop from running after the screen
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (posterBitmap != null) {
            posterBitmap.recycle();
            posterBitmap = null;
        }
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        // Cancels a QR task that has not yet reported back through getImg.
        if (qrCreaTaskUtils != null && !qrCreaTaskUtils.isCancelled()) {
            qrCreaTaskUtils.cancel(true);
        }
    }

    /**
     * Inner class that drives the progress animation. Each message either advances the value by
     * one and schedules the next message in 100 ms, or stops once progress reaches allScore.
     */
    private class Handler_Capture extends Handler {
        WeakReference<Activity> weakReference;

        public Handler_Capture(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference only gates the step. Progress, allScore and the view are read
            // from the enclosing activity.
            if (weakReference.get() != null) {
                // With a score of 0, the first message stops the loop at once. With 78, it takes
                // 78 steps, about 7.8 seconds.
                if (progress >= allScore) {
                    mHandler.removeMessages(MSG_PROGRESS_UPDATE);
                } else {
                    mProgress.setValue(++progress);
                    mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE, 100);
                }
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_auth_result_new;
    }

    @Override
    public MyExaminationContract.Presenter newPresenter() {
        // The presenter receives this activity both as context and as the view that gets success,
        // error, recommend and saveTestRecordSuccess callbacks.
        return new MyExaminationPresenter(this, this);
    }
}
