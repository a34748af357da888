/*
 * Shows the outcome of a finished test and saves it. The answered questions, score and ids are
 * read from the intent extras. The answers are then converted into request beans on a background
 * thread and sent through the presenter as one record, and the comment it returns fills tvTips.
 * The screen also requests recommended courses into a two-column grid and fetches a string kept in
 * mZingUrl for the certificate screen. A handler raises a circular progress one point at a time up
 * to the score. The presenter callbacks success, recommend and saveTestRecordSuccess write to the
 * same fields that onClick and the adapter read.
 */
package com.zennolio.xuewen.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.google.gson.Gson;
import com.zennolio.xuewen.Main2Activity;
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
import com.zennolio.xuewen.widget.CircleProgress;
import com.zennolio.xuewen.widget.ObservableScrollView;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;
import com.zennolio.xuewen.widget.cssmytextview.CSSTextView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class TestOneResultActivity extends BaseActivity<MyExaminationContract.Presenter> implements MyExaminationContract.View, AutoSwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initRecommend over mlist. recommend refills mlist in place, so the adapter always
     * works on that same list instance.
     */
    private RecommendCourseAdapter adapter;
    @BindView(R.id.tv_tips)
    CSSTextView tvTips;
    /**
     * Starts as "" but is overwritten from the extras. Bundle.getString gives null for a missing
     * key, so later checks use TextUtils.isEmpty, which treats null and "" alike.
     */
    private String test_id = "";
    @BindView(R.id.iv_false_question)
    ImageView iv_false;
    /**
     * Replaced by the "LIST" extra, which can be null. Every later use checks lists for null
     * first.
     */
    private List<ExaminationData> lists = new ArrayList<>();


    @BindView(R.id.target_view)
    RelativeLayout target_view;
    @BindView(R.id.scroll_view)
    ObservableScrollView scroll_view;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iv_user_img)
    QMUIRadiusImageView iv_user_img;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.progress)
    CircleProgress mProgress;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_course_desc)
    CSSTextView tv_course_desc;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.iv_bg)
    ImageView layout_share_bg;

    /**
     * Rebuilt inside the background map step of tochangeData, then handed to the main thread as
     * the saved record's content.
     */
    private List<SaveExaminationRequest> saceList = new ArrayList<>();
    private List<ExamtionResultRecommendData> mlist = new ArrayList<>();
    private String courseId;
    private String courseName;
    /**
     * Set only by success. Until then it is null and goes to the certificate screen as null.
     */
    private String mZingUrl;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.layout_recyclerView)
    RelativeLayout layout_recyclerView;

    @Override
    public MyExaminationContract.Presenter newPresenter() {
        return new MyExaminationPresenter(this,this);
    }

    @Override
    protected View getTargetView() {
        return layout_recyclerView;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setRightTextSize2("关闭", 13);
        setLeftIconVisble();
        setCenterTitle("考试结果");
        // State is read only from extras. When it is null, the list, ids and scores
        // keep their defaults and no record is saved. The keys, including the spelling
        // "Coutrse_Id", must match what the sender wrote.
        if (extras!=null){
            lists = (List<ExaminationData>) extras.getSerializable("LIST");
            courseId = extras.getString("Coutrse_Id");
            test_id = extras.getString("Test_Id");
            courseName = extras.getString("key_title");
            // getInt gives 0 for a missing key. A missing score therefore makes the progress
            // animation stop at once.
            allScore = extras.getInt("key_all_score");
            correctCount = extras.getInt("key_id");
            // A missing or empty course id becomes "1". With extras present, the history button's
            // course-id check then always passes.
            if (TextUtils.isEmpty(courseId)){
                courseId = "1";
            }
            if (lists!=null) {
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setMaximumFractionDigits(0);
                // When correctCount equals the list size, nothing was wrong, so the wrong-question
                // button is disabled; onClick repeats the same check.
                if (correctCount == lists.size()){
                    iv_false.setEnabled(false);
                }

                // The wrong count is size minus correct. For example, 10 questions with
                // correctCount 7 gives 3 wrong. The score goes out as text, so 85 becomes "85".
                tochangeData(lists, correctCount,lists.size()-correctCount, allScore + "");
            }
        }
        // Runs after the extras are read, so the recommendation request carries the real test_id.
        initRecommend();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableFooter(false);
        setAutoSwipeRefreshLayout(refreshLayout);
        getPresenter().getInvitation("");
        // Starts the progress animation. With allScore 85 it takes 85 ticks of 100 ms, about 8.5
        // seconds.
        mHandler.sendEmptyMessage(MSG_PROGRESS_UPDATE);
        // The right toolbar text opens the main screen and finishes this one, so pressing back
        // afterwards does not come back here.
        tvToolbarCenterRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToActivity(Main2Activity.class);
                finish();
            }
        });
    }

    private void initRecommend() {
        User user = DbUtil.getUser();
        // Recommendations, the avatar and the nickname are loaded only for a stored user. The
        // adapter and grid are set up either way, so the list always has an adapter.
        if (user!=null){
            getPresenter().getRecommend(test_id,current_page);
            ImageLoader.loadImage(context,user.getPicture(),iv_user_img,R.mipmap.default_head);
            tv_name.setText(user.getNick_name());
        }
        adapter = new RecommendCourseAdapter(mlist);
        // Vertical scrolling is turned off so the grid lays out all its rows and scrolls with the
        // surrounding scroll view.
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

    /**
     * Read from "key_all_score". It is the progress target, and it is the score passed to the
     * certificate screen.
     */
    private int allScore = 0;

    @SuppressLint("CheckResult")
    private void tochangeData(List<ExaminationData> list,final int correct, final int wrong,final String score) {
        // Flowable.just emits the list once. observeOn(Schedulers.io()) runs the conversion off
        // the main thread, and the second observeOn brings the result back to the main thread for
        // the presenter call.
        Flowable.just(list).observeOn(Schedulers.io()).map(new Function<List<ExaminationData>, List<SaveExaminationRequest>>() {
            @Override
            public List<SaveExaminationRequest> apply(@NonNull List<ExaminationData> li) throws Exception {
                // For an empty list, saceList is returned unchanged. On a first call that is the
                // initial empty list, so accept sends nothing.
                if (li.size() > 0) {
                    saceList = new ArrayList<>();
                    for (int i = 0; i < li.size(); i++) {
                        ExaminationData data = li.get(i);
                        // Null questions are skipped, so the saved content can hold fewer entries
                        // than the question count.
                        if (data != null) {
                            SaveExaminationRequest bean = new SaveExaminationRequest();
                            bean.setTest_id(data.getTest_id());
                            bean.setId(data.getId());
                            bean.setCreate_time(data.getCreate_time());
                            bean.setNode_title(data.getNode_title());
                            bean.setType(data.getType());
                            List<ExaminationData.OptionBean> options = data.getOption();
                            // A question with a null or empty option list is saved without any
                            // option list set on it.
                            if (options != null && options.size() > 0) {
                                List<OptionBeanRequest> oList = new ArrayList<>();
                                for (int j = 0; j < options.size(); j++) {
                                    ExaminationData.OptionBean optionBean = options.get(j);
                                    if (optionBean != null) {
                                        OptionBeanRequest optionRequest = new OptionBeanRequest();
                                        optionRequest.setId(optionBean.getId());
                                        optionRequest.setTest_node_id(optionBean.getTest_node_id());
                                        // The correct flag goes out as text. The selected state is
                                        // sent as "1" when isSelete is true and "0" otherwise.
                                        optionRequest.setCorrect(optionBean.getCorrect() + "");
                                        optionRequest.setOption_content(optionBean.getOption_content());
                                        optionRequest.setSelect(optionBean.isSelete()?"1":"0");
                                        oList.add(optionRequest);
                                    }
                                }
                                bean.setOption(oList);
                            }
                            saceList.add(bean);
                        }
                    }
                }
                return saceList;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<SaveExaminationRequest>>() {
            @Override
            public void accept(List<SaveExaminationRequest> requestList) throws Exception {
                // A record is sent only when at least one question was converted.
                if (requestList!=null && requestList.size()>0) {
                    BaseData data = new BaseData();
                    data.setData(requestList);
                    TestRecordRequest recordRequest = new TestRecordRequest();
                    // The question list is wrapped in BaseData and serialised to JSON. That JSON
                    // string is then stored as one field of the record, which is serialised again,
                    // so the content arrives as a JSON string inside JSON.
                    recordRequest.setContent(new Gson().toJson(data));
                    recordRequest.setTest_id(test_id);
                    recordRequest.setFraction(score);
                    recordRequest.setCorrect(correct+"");
                    recordRequest.setWrong(wrong+"");
                    // The server's reply arrives in saveTestRecordSuccess, which shows its
                    // comment.
                    getPresenter().saveTestRecord(new Gson().toJson(recordRequest));
                }
            }
        });
    }

    @OnClick({R.id.iv_false_question, R.id.iv_history_result, R.id.iv_make_certificate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_false_question:
                // Opens the question screen with key_type "2" and the full answered list, but only
                // when some answer was wrong.
                if (lists!=null){
                    if (correctCount!=lists.size()){
                        Bundle bundle = new Bundle();
                        bundle.putString("key_type","2");
                        bundle.putSerializable("LIST", (Serializable) lists);
                        switchToActivity(ExaminationActivityNew.class, bundle);
                    }
                }
                break;
            case R.id.iv_history_result:
                // Both ids must be non-empty. This screen is finished after the history screen
                // opens.
                if (!TextUtils.isEmpty(test_id) && !TextUtils.isEmpty(courseId)) {
                    Bundle bundle = new Bundle();
                bundle.putString("Test_Id",test_id);
                bundle.putString("Coutrse_Id",courseId);
                bundle.putString("key_title",courseName);
                bundle.putString("key_type","2");
                switchToActivity(ExaminationActivityNew.class, bundle);
                    finish();}
                break;
            case R.id.iv_make_certificate:
                // The certificate screen gets mZingUrl, the score as text and the course title.
                // mZingUrl may still be null if success has not arrived.
                Bundle bundle = new Bundle();
                bundle.putString("KEY_ZING_URL", mZingUrl);
                bundle.putString("KEY_SCORE", allScore+"");
                bundle.putString("key_title",courseName);
                switchToActivity(ScoreShareActivity.class,bundle);
                break;
        }
    }
    /**
     * Correct-answer count, read from the extras' "key_id".
     */
    private int correctCount;
    /**
     * Current progress value, counted up from 0 to allScore one step per tick.
     */
    private int progress = 0;
    private static final int MSG_PROGRESS_UPDATE = 0x110;
    /**
     * The no-argument Handler constructor binds to the looper of the thread creating the activity,
     * so ticks run on the main thread and can touch mProgress.
     */
    private Handler mHandler = new Handler_Capture(this);

    // Advances the score progress one step per message until it reaches allScore.
    private class Handler_Capture extends Handler {

        /**
         * Ticks are handled only while the activity is still reachable through this weak
         * reference.
         */
        WeakReference<Activity> weakReference;

        public Handler_Capture(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weakReference.get() != null) {
                // Once progress reaches allScore, pending ticks are removed and no new one is
                // posted. With allScore 0 the first tick ends the animation and the progress stays
                // at 0.
                if (progress >= allScore) {
                    mHandler.removeMessages(MSG_PROGRESS_UPDATE);
                } else {
                    progress++;
                    mProgress.setValue(progress);
                  mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE, 100);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears every queued tick before destruction, so no delayed message touches the progress
        // view afterwards.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void success(String data) {
        super.success(data);
        // The presenter's success payload is kept as the value passed to the certificate screen.
        mZingUrl = data;
    }

    @Override
    public void error(String message) {
        super.error(message);
        ToastUtil.show(message);
    }

    @Override
    public void recommend(BaseData data) {
        // Stops both the load-more and refresh indicators before the list is replaced.
        adapter.loadMoreComplete();
        refreshLayout.onFinishFreshAndLoad();
        mlist.clear();
        // A null or empty result leaves mlist cleared, so the grid shows no courses.
        if (data.getData()!=null&&data.getData().size()>0){
            mlist.addAll(data.getData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void saveTestRecordSuccess(MyExaminationData data) {
        tvTips.setText(data.getComment());
        // Reports the course id together with the comment now shown in tvTips.
        AnalyticsUtils.onMyExaminationValue(this,"课程id "+courseId,tvTips.getText().toString());
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh starts again from page 1.
        current_page = 1;
        getPresenter().getRecommend(test_id,current_page);
    }
    @Override
    public void onLoadMoreRequested() {
        // Requests whatever page current_page holds. This method does not change it.
        getPresenter().getRecommend(test_id,current_page);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_test_one_result;
    }

    @Override
    public String getUser_id() {
        return null;
    }
}
