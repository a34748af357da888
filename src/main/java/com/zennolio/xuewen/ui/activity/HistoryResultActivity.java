/*
 * Shows a course's history results: test count, pass count, accuracy, a list of past attempts, and
 * a best score that counts up on screen. The course id from the launch extras goes to the
 * presenter, whose reply arrives in success() or error(). success() fills the texts and the data
 * list shared with the adapter, then starts mHandler. mHandler raises currentScore toward mScore
 * by one per message.
 */
package com.zennolio.xuewen.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.HistoryResultAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.HistoryBean;
import com.zennolio.xuewen.mvp.contract.HistoryResultContract;
import com.zennolio.xuewen.mvp.presenter.HistoryResultPresenter;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.ObservableScrollView;
import com.zennolio.xuewen.widget.cssmytextview.CSSTextView;

import java.util.ArrayList;
import java.util.List;

public class HistoryResultActivity extends BaseActivity<HistoryResultContract.Presenter> implements HistoryResultContract.View {

    /**
     * Message code used only by mHandler for the count-up steps.
     */
    private static final int MSG_PROGRESS_UPDATE = 0x110;
    @BindView(R.id.tv_test_count)
    CSSTextView mTvTestCount;
    @BindView(R.id.tv_pass_count)
    CSSTextView mTvPassCount;
    @BindView(R.id.tv_accuracy)
    CSSTextView mTvAccuracy;
    @BindView(R.id.tv_history_best_record)
    TextView mTvHistoryBestRecord;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.target_view)
    LinearLayout mTargetView;
    @BindView(R.id.scroll_view)
    ObservableScrollView scroll_view;
    private HistoryResultAdapter adapter;
    private List<HistoryBean.DataBean> data = new ArrayList<>();
    /**
     * mScore is the best score taken from the reply; currentScore is the value on screen and only
     * ever grows.
     */
    private int mScore=0,currentScore=0;

    @Override
    public HistoryResultContract.Presenter newPresenter() {
        return new HistoryResultPresenter(this, this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_history_result;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("历史成绩");
        // Without extras no request is sent, and the screen keeps its empty views.
        if (extras != null){
            String courseId = extras.getString("Coutrse_Id");
            getPresenter().getHistory(courseId);

        }
        initView();

    }


    private void initView(){
        adapter = new HistoryResultAdapter(data);
        // Vertical scrolling is turned off so the outer ObservableScrollView handles scrolling for
        // the whole page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {

                return false;
            }
        };

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        setObservableScrollView(scroll_view);
    }

    @Override
    protected View getTargetView() {
        return mTargetView;
    }

    @Override
    public void error(String msg) {
        super.error(msg);
        ToastUtil.show(msg);
    }

    @Override
    public void success(HistoryBean historyBean) {
        if (historyBean != null){
            mScore=historyBean.getTopFraction();
            mTvPassCount.setText(historyBean.getPassNum()+"次");
            mTvAccuracy.setText(historyBean.getAccuracy()+"%");

            // The test count is the size of the returned list, so an empty or missing list leaves
            // that text unchanged.
            if (historyBean.getData() != null && historyBean.getData().size() >0){
                mTvTestCount.setText(historyBean.getData().size()+"次");
                data.clear();
                data.addAll(historyBean.getData());
                adapter.notifyDataSetChanged();

            }

        }
        // Runs after the setText calls so it applies to the new texts; it also runs when
        // historyBean is null.
        mTvTestCount.setTextArrSize("次",14);
        mTvPassCount.setTextArrSize("次",14);
        mTvAccuracy.setTextArrSize("%",14);
        // Starts the count-up. If mScore is 0, the first message only removes pending ones.
        mHandler.sendEmptyMessage(MSG_PROGRESS_UPDATE);

    }

    // Counts the best-score text up by one every 30 ms until it reaches mScore
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: with mScore 85, the loop takes 85 steps 30 ms apart, about 2.5 seconds,
            // showing 1分 through 85分.
            if (currentScore >= mScore){
                LogUtil.e("HistoryResultActivity","-------------handleMessage11111-------------");
                mHandler.removeMessages(MSG_PROGRESS_UPDATE);
            }else {
                LogUtil.e("HistoryResultActivity","-------------handleMessage22222-------------"+currentScore);
                mTvHistoryBestRecord.setText((++currentScore)+"分");
                mHandler.sendEmptyMessageDelayed(MSG_PROGRESS_UPDATE, 30);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Removing every pending message stops the count-up from touching views after the activity
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
