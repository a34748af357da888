/*
 * Shows an exam result screen: it turns the correct-answer count and question list from the extras
 * into a whole-number score, uploads the answers, animates a circular progress bar up to that
 * score, and lists recommended courses. Presenter callbacks fill in the rest of the screen:
 * success turns a URL into a QR code through getImg, saveTestRecordSuccess writes the poster text
 * and picks a background by score band, and recommend fills the grid. Sharing renders the scroll
 * view to a bitmap, writes it as a JPEG, compresses it with Luban and sends the decoded result to
 * WeChat. The fields result, allScore, num, lists, type, progress and posterBitmap are shared by
 * these paths.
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

public class ExaminationResultActivityNew extends BaseActivity<MyExaminationContract.Presenter>
        implements MyExaminationContract.View, QrCreaTaskUtils.QrgetBitmapListener, AutoSwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.iv_false_question)
    ImageView iv_false;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.scroll_view)
    ObservableScrollView scroll_view;
    @BindView(R.id.progress)
    CircleProgress mProgress;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.iv_user_img)
    QMUIRadiusImageView iv_user_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_course_desc)
    CSSTextView tv_course_desc;
    @BindView(R.id.layout_recyclerView)
    RelativeLayout layout_recyclerView;
    @BindView(R.id.iv_bg)
    ImageView layout_share_bg;
    @BindView(R.id.tv_m)
    TextView tv_m;
    @BindView(R.id.target_view)
    RelativeLayout target_view;
    /**
     * Whole-number score that the progress animation counts up to; it stays 0 when no list
     * arrives, so the animation stops at once.
     */
    private int allScore = 0;
    /**
     * QR code bitmap kept from getImg so onDestroy can recycle it.
     */
    private Bitmap bitmap;
    /**
     * Poster bitmap, first the full rendering of the scroll view and then the bitmap decoded from
     * the compressed file.
     */
    private Bitmap posterBitmap;
    private List<ExaminationData> lists;
    /**
     * Number of correct answers read from the "key_id" extra; it stays 0 without extras.
     */
    private int num;
    /**
     * Built on an io thread in tochangeData and returned to the main thread; it stays null when
     * the answer list is empty.
     */
    private List<SaveExaminationRequest> saceList;
    private String test_id = "";
    private List<ExamtionResultRecommendData> mlist = new ArrayList<>();
    private String courseId;
    private RecommendCourseAdapter adapter;
    private QrCreaTaskUtils qrCreaTaskUtils;
    /**
     * Share target set by the dialog callbacks: 1 for onWeiChat, 2 for onWeiChatFriend;
     * shareWeiXin passes 1 == type to sendWxBitmap.
     */
    private int type;
    private Handler mHandler = new Handler_Capture(this);
    private static final int MSG_PROGRESS_UPDATE = 272;
    /**
     * Value currently shown on mProgress, raised by one on each handler tick.
     */
    private int progress = 0;
    /**
     * Score as formatted text, reused for the uploaded fraction, the big score label and the
     * background band.
     */
    private String result;

    @Override
    public MyExaminationContract.Presenter newPresenter() {
        return new MyExaminationPresenter(this, this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_examination_result_new;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("考试结果");
        if (extras != null) {
            lists = (List<ExaminationData>) extras.getSerializable("LIST");
            courseId = extras.getString("Coutrse_Id");
            test_id = extras.getString("Test_Id");
            num = extras.getInt("key_id");
            if (lists != null) {
                // Locale.US fixes the decimal and grouping symbols, so the text parses back with
                // Float.valueOf and Integer.parseInt. With no fraction digits the value is
                // rounded: 7 correct of 9 gives 77.78, formatted as "78".
                NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
                numberFormat.setMaximumFractionDigits(0);
                result = numberFormat.format((float) num / (float) lists.size() * 100);
                tv_m.setText(result + "分");

                // Full marks switch the progress gradient to one solid color.
                if (100f == Float.valueOf(result)) {
                    mProgress.setGradientColors(new int[]{R.color.color_FEAA17,
                            R.color.color_FEAA17, R.color.color_FEAA17});
                }
                // Parsing works only because the formatted text has no fraction digits.
                allScore = Integer.parseInt(result);
                // With every answer correct there is nothing to review, so the wrong-question
                // entry is hidden.
                if (num == lists.size()) {
                    iv_false.setVisibility(View.GONE);
                }
                // The wrong count is the list size minus num, so 7 correct of 9 reports 2 wrong.
                tochangeData(lists, num, lists.size() - num, result);
                // Sends the course id and whatever tip text the view holds at this moment.
                AnalyticsUtils.onMyExaminationValue(this, "课程id " + courseId, tvTips.getText().toString());

                LogUtil.ee("-------答题-------", new Gson().toJson(lists));
                LogUtil.ee("-------答题-------", allScore + "");

            }
        }
        // Forces the label to "0分" whenever no answers were correct, including when there are no
        // extras at all.
        if (num == 0) {
            tv_m.setText("0分");
        }
        // The grid and adapter must exist before recommend can deliver data.
        initRecommend();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableFooter(false);
        setAutoSwipeRefreshLayout(refreshLayout);
        // Requests the invitation; success turns any URL it receives into the QR code.
        getPresenter().getInvitation("");
        // 开始显示进度
        mHandler.sendEmptyMessage(MSG_PROGRESS_UPDATE);

    }

    @Override
    public void success(String url) {
        super.success(url);
        LogUtil.e("TAG", "生成二维码的地址=" + url);
        createQRCode(url);
    }

    @SuppressLint("NewApi")
    private void createQRCode(String url) {

        // An empty URL leaves the QR image blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A new helper is made for each URL. It stays in the field until getImg runs, so onDestroy
        // can cancel it while it is still working.
        qrCreaTaskUtils = new QrCreaTaskUtils(this, url);
        qrCreaTaskUtils.setQrgetBitmapListener(this);
        qrCreaTaskUtils.execute();
    }

    @Override
    public void getImg(Bitmap bitmap, String adr) {
        if (bitmap != null) {
            // Kept so onDestroy can recycle it.
            this.bitmap = bitmap;
            iv_qr_code.setImageBitmap(bitmap);

        }
        // Cleared so onDestroy does not try to cancel a helper that has already finished.
        qrCreaTaskUtils = null;
    }

    private void initRecommend() {
        // Recommendations, avatar and nickname load only for a stored user. The adapter and grid
        // below are set up in every case.
        User user = DbUtil.getUser();
        if (user != null) {
            getPresenter().getRecommend(test_id, current_page);
            ImageLoader.loadImage(context, user.getPicture(), iv_user_img, R.mipmap.default_head);
            tv_name.setText(user.getNick_name());
        }
        adapter = new RecommendCourseAdapter(mlist);
        // Two columns, with vertical scrolling turned off so the outer scroll view moves the whole
        // page and the grid lays out every item.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        setObservableScrollView(scroll_view);
    }

    @SuppressLint("CheckResult")
    private void tochangeData(final List<ExaminationData> lists, final int num, final int wrong,
                              final String result) {
        // The mapping runs on an io thread and the upload is started back on the main thread.
        Flowable.just(lists)
                .observeOn(Schedulers.io())
                .map(new Function<List<ExaminationData>, List<SaveExaminationRequest>>() {
                    @Override
                    public List<SaveExaminationRequest> apply(@NonNull List<ExaminationData> list) throws Exception {
                        // An empty list skips the mapping and returns saceList unchanged, which is
                        // null on first use, so the subscriber sends nothing.
                        if (list.size() > 0) {
                            saceList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                ExaminationData examinationData = list.get(i);
                                // Null questions are skipped, but they still count in the wrong
                                // total passed in by the caller.
                                if (examinationData == null) continue;
                                SaveExaminationRequest saveExaminationReqeust = new SaveExaminationRequest();
                                saveExaminationReqeust.setTest_id(examinationData.getTest_id());
                                saveExaminationReqeust.setId(examinationData.getId());
                                saveExaminationReqeust.setCreate_time(examinationData.getCreate_time());
                                saveExaminationReqeust.setNode_title(examinationData.getNode_title());
                                saveExaminationReqeust.setType(examinationData.getType());
                                List<ExaminationData.OptionBean> beans = examinationData.getOption();
                                // Questions with no options are sent without an option list.
                                if (beans != null && beans.size() > 0) {
                                    List<OptionBeanRequest> requests = new ArrayList<>();
                                    for (int n = 0; n < beans.size(); n++) {
                                        ExaminationData.OptionBean optionBean = beans.get(n);
                                        if (optionBean == null) continue;
                                        OptionBeanRequest request = new OptionBeanRequest();
                                        request.setId(optionBean.getId());
                                        request.setTest_node_id(optionBean.getTest_node_id());
                                        // Correct and selected are sent as strings; selected
                                        // becomes "1" or "0".
                                        request.setCorrect("" + optionBean.getCorrect());
                                        request.setOption_content(optionBean.getOption_content());
                                        request.setSelect(optionBean.isSelete() ? "1" : "0");
                                        requests.add(request);
                                    }
                                    saveExaminationReqeust.setOption(requests);
                                }
                                saceList.add(saveExaminationReqeust);
                            }
                        }
                        return saceList;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SaveExaminationRequest>>() {

                    @Override
                    public void accept(List<SaveExaminationRequest> saveExaminationReqeusts) throws Exception {
                        // The record is sent only when at least one question was converted.
                        if (saveExaminationReqeusts != null && saveExaminationReqeusts.size() > 0) {
                            BaseData data = new BaseData();
                            data.setData(saveExaminationReqeusts);
                            TestRecordRequest request = new TestRecordRequest();
                            // The answers are wrapped in BaseData and sent as a nested JSON string
                            // inside the outer request JSON.
                            request.setContent(new Gson().toJson(data));
                            request.setTest_id(test_id);
                            // The fraction is the same rounded text shown on screen, such as "78".
                            request.setFraction(result);
                            request.setCorrect("" + num);
                            request.setWrong(wrong + "");
                            request.setTest_id(test_id);
                            getPresenter().saveTestRecord(new Gson().toJson(request));
                        }
                    }
                });
    }

    @Override
    protected View getTargetView() {
        return layout_recyclerView;
    }

    @OnClick({R.id.tv_reiew, R.id.tv_retry, R.id.iv_false_question, R.id.iv_share,
            R.id.iv_history_result})
    public void onClick(View view) {
        switch (view.getId()) {
            // Closing the screen returns to the course.
            case R.id.tv_reiew://回顾课程
                finish();
                break;
            case R.id.tv_retry://重新挑战
                // A retry needs both ids; it starts a fresh exam and closes this result screen.
                if (!TextUtils.isEmpty(test_id) && !TextUtils.isEmpty(courseId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Test_Id", test_id);
                    bundle.putString("Coutrse_Id", courseId);
                    switchToActivity(ExaminationActivityNew.class, bundle);
                    finish();
                }
                break;
            case R.id.iv_share:         //分享
                showShareDialog();
                break;
            case R.id.iv_false_question:         // 错题
                // Passes the whole answered list, not only the wrong items, and only when at least
                // one answer was wrong.
                if (lists != null && num != lists.size()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("LIST", (Serializable) lists);
                    switchToActivity(ExaminationActivityNew.class, bundle);
                }
                break;
            case R.id.iv_history_result:  //历史结果
                // History lookup needs only the course id, which may be null without extras.
                Bundle bundle = new Bundle();
                bundle.putString("Coutrse_Id", courseId);
                switchToActivity(HistoryResultActivity.class, bundle);
                break;
            default:
                break;

        }
    }

    private void showShareDialog() {
        // Two dialog sections are hidden, so only the share actions stay visible.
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

            @Override
            public void onWeiChat(View view) {
                LogUtil.e(TAG + "分享到微信-----------------------");

                // Both WeChat actions render the same poster and differ only in the type they set.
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
     * Shows the wait dialog first; every later step (IO error, compression error or successful
     * send) must hide it.
     */
    public void convertViewToBitmap(ScrollView scrollView) {
        showDialogs();
        int h = 0;
        // 得到高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        posterBitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        //画布 画
        Canvas canvas = new Canvas(posterBitmap);
        // Drawing the ScrollView itself paints its content into the full-height canvas.
        scrollView.draw(canvas);
        //保存到本地
        saveToLocal(posterBitmap);
    }

    private void saveToLocal(Bitmap bitmap) {
        // A fixed folder on external storage, created on first use.
        File path = new File(Environment.getExternalStorageDirectory() + "/xuewen/img");
        if (!path.exists()) {
            path.mkdirs();
        }
        File filepic = new File(path, "result_poster.jpg");
        // Each share overwrites the same poster file.
        if (filepic.exists()) {
            filepic.delete();
        }
        try {
            FileOutputStream filepicos = new FileOutputStream(filepic);
            // JPEG at quality 100 keeps full detail; the size is reduced afterwards by
            // compressImage.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, filepicos);
            filepicos.flush();
            filepicos.close();
            compressImage(filepic);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            hideWaitDialog();
            // An IO failure ends the share: the wait dialog closes and a failure toast shows.
            ToastUtil.show("分享失败");
        } catch (IOException e) {
            e.printStackTrace();
            hideWaitDialog();
            ToastUtil.show("分享失败");
        }

    }

    /**
     * Luban compresses to at most 720 by 1280 pixels with gear 4 and a max size of 1500. The
     * result comes back through the listener.
     */
    public void compressImage(File file) {
        Log.e("压缩2", "文件大小1=" + file.length());
        //文件压缩
        Luban.compress(this, file)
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
                        // The compressed file replaces the full-size poster reference before it is
                        // shared.
                        posterBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        shareWeiXin(posterBitmap);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure closes the wait dialog and shows the same failure
                        // toast as an IO error.
                        Log.e("压缩2", "大小33333344=");
                        hideWaitDialog();
                        ToastUtil.show("分享失败");
                    }
                });

    }

    private void shareWeiXin(Bitmap posterBitmap) {
        hideWaitDialog();
        // The first argument is true only on the onWeiChat path (type 1); 100 is passed through
        // unchanged.
        ShareUtils.getInstance().sendWxBitmap(1 == type, posterBitmap, 100);
    }


    @Override
    public void error(String msg) {
        super.error(msg);
        ToastUtil.show(msg);
    }

    @Override
    public void recommend(BaseData baseData) {
        // Ends any load-more state and refresh spinner before the list changes.
        adapter.loadMoreComplete();

        refreshLayout.onFinishFreshAndLoad();
        // Each response replaces the whole list instead of appending, so refresh and load-more
        // both show only the latest page.
        mlist.clear();
        if (baseData.getData() != null && baseData.getData().size() > 0) {
            mlist.addAll(baseData.getData());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs after the upload. The comment text becomes the tip, and the course name and invitation
     * line are colored and sized at 15 inside the poster text.
     */
    @Override
    public void saveTestRecordSuccess(MyExaminationData data) {
        tvTips.setText(data.getComment());
        tv_course_desc.setText("我参与了" + data.getTeacher_name() + "老师\n《" + data.getCourse_name() + "》\n的课程考试\n" +
                "邀请你和我一起学习");
        tv_course_desc.setTextArrColorSize("《" + data.getCourse_name() + "》", getResources().getColor(R.color.color_303c6d), 15);
        tv_course_desc.setTextArrColorSize("邀请你和我一起学习",
                getResources().getColor(R.color.color_303c6d), 15);
        tv_score.setText(result);
        // The score uses a font from the app assets; createFromAsset throws if the file is
        // missing.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "HYGangYiTiJ-1.ttf");
        tv_score.setTypeface(typeface);

        // Result is a whole number from 0 to 100, so these integer bands leave no gaps: 78 falls
        // in 70–79 and gets bg_share4.
        float parseFloat = Float.valueOf(result);
        if (100f == parseFloat) {
            layout_share_bg.setBackgroundResource(R.drawable.bg_share3);
        } else if (parseFloat >= 90 && parseFloat <= 99) {
            layout_share_bg.setBackgroundResource(R.drawable.bg_share2);
        } else if (parseFloat >= 80 && parseFloat <= 89) {
            layout_share_bg.setBackgroundResource(R.drawable.bg_share5);
        } else if (parseFloat >= 70 && parseFloat <= 79) {
            layout_share_bg.setBackgroundResource(R.drawable.bg_share4);
        } else if (parseFloat >= 60 && parseFloat <= 69) {
            layout_share_bg.setBackgroundResource(R.drawable.bg_share6);
        } else if (parseFloat >= 0 && parseFloat <= 59) {
            layout_share_bg.setBackgroundResource(R.drawable.bg_share1);
        }
    }

    @Override
    public void onRefresh() {
        // A pull to refresh always asks for the first page again.
        current_page = 1;
        getPresenter().getRecommend(test_id, current_page);
    }

    @Override
    public String getUser_id() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests current_page again without changing it; recommend replaces the list with what
        // comes back.
        getPresenter().getRecommend(test_id, current_page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the progress loop after the views are gone.
        mHandler.removeCallbacksAndMessages(null);
        if (posterBitmap != null) {
            posterBitmap.recycle();
            posterBitmap = null;
        }
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        // A QR helper still running is cancelled; after getImg the field is null and this is
        // skipped.
        if (qrCreaTaskUtils != null && !qrCreaTaskUtils.isCancelled()) {
            qrCreaTaskUtils.cancel(true);
        }
    }

    /**
     * Runs the progress animation on the main thread. It returns without doing anything once the
     * weakly held activity is gone.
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
                case MSG_PROGRESS_UPDATE:
                    // Each tick raises progress by one and schedules the next in 100 ms until it
                    // reaches allScore. A score of 78 takes 78 ticks, about 7.8 seconds; a score
                    // of 0 stops on the first tick.
                    if (progress >= allScore) {
                        mHandler.removeMessages(MSG_PROGRESS_UPDATE);
                    } else {
                        progress ++;
                        mProgress.setValue(progress);
                        mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE, 100);
                    }

                    break;
            }
        }
    }
}
