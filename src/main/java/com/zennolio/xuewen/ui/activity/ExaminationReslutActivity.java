/*
 * Shows the outcome of a finished exam and stores it. From the extras it reads the answered
 * questions, course id, test id and count of correct answers. It turns that count into a
 * whole-number score out of 100, picks a tip text by score band and shows the wrong-answer count.
 * It then maps the questions to request objects on a background thread and, back on the main
 * thread, sends them with the score to the presenter as JSON. Buttons open the answer review,
 * restart the same test or close the screen.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.base.xuewen.utils.UIUtils;
import com.google.gson.Gson;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.ExaminationData;
import com.zennolio.xuewen.bean.data.MyExaminationData;
import com.zennolio.xuewen.common.request.OptionBeanRequest;
import com.zennolio.xuewen.common.request.SaveExaminationRequest;
import com.zennolio.xuewen.common.request.TestRecordRequest;
import com.zennolio.xuewen.mvp.contract.MyExaminationContract;
import com.zennolio.xuewen.mvp.presenter.MyExaminationPresenter;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExaminationReslutActivity extends BaseActivity<MyExaminationContract.Presenter> implements MyExaminationContract.View {
    @BindView(R.id.tv_m)
    TextView tv_m;
    @BindView(R.id.l_detail)
    LinearLayout l_detail;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.tv_reiew)
    TextView tvReiew;
    @BindView(R.id.layout_head)
    LinearLayout layoutHead;
    @BindView(R.id.target_view)
    RelativeLayout targetView;

    /**
     * Count of correctly answered questions from the "key_id" extra; it stays 0 when there are no
     * extras.
     */
    int num;
    List<ExaminationData> lists;
    String courseId;
    /**
     * Filled on an io thread by tochangeData, which replaces it with a new list on each call.
     */
    List<SaveExaminationRequest> saceList;
    /**
     * Starts empty, so retry is refused unless a test id arrives in the extras; getString yields
     * null for a missing key, and TextUtils.isEmpty treats that as empty too.
     */
    String test_id = "";

    @Override
    public MyExaminationContract.Presenter newPresenter() {

        return new MyExaminationPresenter(this, this);
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("考试结果");
        if (extras != null) {
            // Unchecked cast: the extra must hold a Serializable list of ExaminationData, which
            // onClick also puts under the same key.
            lists = (List<ExaminationData>) extras.getSerializable("LIST");
            courseId = extras.getString("Coutrse_Id");
            test_id = extras.getString("Test_Id");
            num = extras.getInt("key_id");
            if (lists != null) {
                // Locale.US with no fraction digits gives a plain rounded integer string such as
                // "67", which Float.valueOf below can parse back; the default rounding is
                // half-even.
                NumberFormat formatter = NumberFormat.getInstance(Locale.US);
                formatter.setMaximumFractionDigits(0);
                // Example: 7 correct of 10 gives 70.0 and "70"; 2 of 3 gives 66.67 and "67", which
                // falls in the 60 to 70 band.
                String result_m = formatter.format((float) num / lists.size() * 100);
                tv_m.setText(result_m + "分");
                // Tip bands are half-open: below 60, then 60 to 70, 70 to 80, 80 to 90 and 90 to
                // 100, each excluding its upper end; anything else, including exactly 100, takes
                // the last tip.
                if (Float.valueOf(result_m) < 60) {
                    tvTips.setText(UIUtils.string(R.string.textview_andwser_50));
                } else if (Float.valueOf(result_m) >= 60 && Float.valueOf(result_m) < 70) {
                    tvTips.setText(UIUtils.string(R.string.textview_andwser_60));
                } else if (Float.valueOf(result_m) >= 70 && Float.valueOf(result_m) < 80) {
                    tvTips.setText(UIUtils.string(R.string.textview_andwser_70));
                } else if (Float.valueOf(result_m) >= 80 && Float.valueOf(result_m) < 90) {
                    tvTips.setText(UIUtils.string(R.string.textview_andwser_80));
                } else if (Float.valueOf(result_m) >= 90 && Float.valueOf(result_m) < 100) {
                    tvTips.setText(UIUtils.string(R.string.textview_andwser_90));
                } else {
                    tvTips.setText(UIUtils.string(R.string.textview_andwser_100));
                }
                // Wrong count is size minus correct, e.g. 3 for 7 correct of 10.
                tv_num.setText((lists.size() - num) + "题");
                // With no wrong answers the review entry is hidden, and onClick also refuses
                // review in that case.
                if (num == lists.size()) {
                    l_detail.setVisibility(View.GONE);
                }
                // Starts the background conversion and upload once for each call of
                // initViewsAndEvents that has a question list.
                tochangeData(lists, num, lists.size() - num, result_m);
                AnalyticsUtils.onMyExaminationValue(this, "课程id "+courseId, tvTips.getText().toString());
                LogUtil.ee("-------答题-------", new Gson().toJson(lists));
            }
            LogUtil.e("---------答对的题=" + num);
        }
        // Runs even when the extras or the list are missing, so a zero correct count always ends
        // with a score of 0 and the lowest tip, overriding anything set above.
        if (num == 0) {
            tvTips.setText(UIUtils.string(R.string.textview_andwser_50));
            tv_m.setText("0分");

        }


    }

    /**
     * Copies the questions into SaveExaminationRequest objects and hands a TestRecordRequest as
     * JSON to the presenter; correct and wrong are counts and score is the formatted string from
     * initViewsAndEvents.
     */
    private void tochangeData(List<ExaminationData> examinationDatas, int correct, int wrong, String score) {
        // just emits the whole list as a single item; the first observeOn moves the map step onto
        // an io thread and the second moves the consumer back to the main thread.
        Flowable.just(examinationDatas)
                .observeOn(Schedulers.io()) // 后台工作
                .map(new Function<List<ExaminationData>, List<SaveExaminationRequest>>() {
                    @Override
                    public List<SaveExaminationRequest> apply(@NonNull List<ExaminationData> examinationDatas) throws Exception {


                        // Null questions are skipped, so the result may be shorter than the input,
                        // and an empty input yields an empty list.
                        saceList = new ArrayList<>();
                        if (examinationDatas.size() > 0) {
                            for (int i = 0; i < examinationDatas.size(); i++) {
                                ExaminationData examinationData = examinationDatas.get(i);
                                if (examinationData != null) {
                                    SaveExaminationRequest request = new SaveExaminationRequest();
                                    request.setTest_id(examinationData.getTest_id());
                                    request.setId(examinationData.getId());
                                    request.setCreate_time(examinationData.getCreate_time());
                                    request.setNode_title(examinationData.getNode_title());
                                    request.setType(examinationData.getType());
                                    List<ExaminationData.OptionBean> optionBeans = examinationData.getOption();
                                    // A question with a null or empty option list gets no option
                                    // list in its request.
                                    if (optionBeans != null && optionBeans.size() > 0) {
                                        List<OptionBeanRequest> beanRequests = new ArrayList<>();
                                        for (int j = 0; j < optionBeans.size(); j++) {
                                            ExaminationData.OptionBean optionBean = optionBeans.get(j);
                                            if (optionBean != null) {
                                                OptionBeanRequest beanRequest = new OptionBeanRequest();
                                                beanRequest.setId(optionBean.getId());
                                                beanRequest.setTest_node_id(optionBean.getTest_node_id());
                                                // Correctness is sent in its string form and
                                                // selection as "1" or "0".
                                                beanRequest.setCorrect(optionBean.getCorrect() + "");
                                                beanRequest.setOption_content(optionBean.getOption_content());
                                                beanRequest.setSelect(optionBean.isSelete() ? "1" : "0");
                                                beanRequests.add(beanRequest);

                                            }
                                        }
                                        request.setOption(beanRequests);

                                    }

                                    saceList.add(request);
                                }
                            }
                        }
                        return saceList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<SaveExaminationRequest>>() {
                    @Override
                    public void accept(List<SaveExaminationRequest> requests) throws Exception {
                        // Nothing is sent when not a single question was converted.
                        if (requests != null && requests.size() > 0) {
                            BaseData<SaveExaminationRequest> baseData = new BaseData<>();
                            baseData.setData(requests);
                            TestRecordRequest recordRequest = new TestRecordRequest();
                            // The question list is serialized to JSON and nested as a string
                            // inside the record, which is then serialized again for the presenter.
                            recordRequest.setContent(new Gson().toJson(baseData));
                            recordRequest.setCourse_id(courseId);
                            recordRequest.setFraction(score);
                            recordRequest.setCorrect(num + "");
                            recordRequest.setWrong(wrong + "");
                            getPresenter().saveTestRecord(new Gson().toJson(recordRequest));

                        }
                    }
                });

    }

    @OnClick({R.id.l_detail, R.id.tv_retry, R.id.tv_reiew})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.l_detail:
                // Review needs the question list and at least one wrong answer, matching the
                // hidden state set in initViewsAndEvents.
                if (lists != null && num != lists.size()) {//答案解析
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("LIST", (Serializable) lists);
                    switchToActivity(ExaminationActivityNew.class, bundle);
                }
                break;
            case R.id.tv_retry:
                // Retry passes the same test and course ids under the keys read at startup, and
                // finishes this screen so that back does not return to the old result.
                if (!TextUtils.isEmpty(test_id) && !TextUtils.isEmpty(courseId)) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("Test_Id", test_id);
                    bundle1.putString("Coutrse_Id", courseId);
                    switchToActivity(ExaminationActivityNew.class, bundle1);
                    finish();
                }
                break;
            case R.id.tv_reiew:
                finish();
                break;

        }

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_examination_reslut;
    }

    @Override
    public String getUser_id() {
        return null;
    }

    @Override
    public void success(String msg) {
        super.success(msg);
        LogUtil.e("-------------" + msg);
    }

    /**
     * Errors are shown to the user as a toast, while success messages are only logged.
     */
    @Override
    public void error(String msg) {
        super.error(msg);
        ToastUtil.show(msg);
    }

    @Override
    public void saveTestRecordSuccess(MyExaminationData data) {


    }

    @Override
    public void recommend(BaseData data) {

    }
}
