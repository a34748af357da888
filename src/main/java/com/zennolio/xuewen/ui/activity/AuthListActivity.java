/*
 * Shows one expert's courses, passed in the starting intent as a serialized SubjectData under
 * "key_bean". When the bean's buy flag is "0", a purchase bar shows the discounted price, the
 * struck-through original price and the course count. Tapping a course item child opens
 * CourseMusicPlayerActivity with the course id and cover image. Tapping buy calls the inherited
 * addOrder with the bean id.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.AuthListAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.SubjectData;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.mvp.contract.HotCourseContract;
import com.zennolio.xuewen.mvp.presenter.HotCoursePresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.CommonUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部专家界面
 */

public class AuthListActivity extends BaseActivity<HotCourseContract.Presenter> implements HotCourseContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.layout_root)
    LinearLayout layout_root;
    @BindView(R.id.layout_buy)
    LinearLayout layout_buy;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_before_price)
    TextView tv_before_price;
    @BindView(R.id.tv_after_price)
    TextView tv_after_price;
    @BindView(R.id.tv_course_count)
    TextView tv_course_count;

    private AuthListAdapter adapter;
    /**
     * Starts empty so the adapter has a list even when the intent has no extras.
     */
    private List<CourseData> mlist = new ArrayList<>();
    private SubjectData data;

    @Override
    public HotCourseContract.Presenter newPresenter() {
        // The presenter receives this activity both as context and as the view.
        return new HotCoursePresenter(this, this);
    }

    @Override
    protected View getTargetView() {
        return layout_root;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        StatusBarUtil.setColor(this, UIUtils.getColor(R.color.common_black), 0);
        setCenterBgColor(UIUtils.getColor(R.color.white));
        setLeftIconVisble(R.mipmap.back);


        // data stays null when the intent has no extras; the title and buy bar are then skipped.
        if (getIntent().getExtras() != null) {
            data = (SubjectData) getIntent().getExtras().getSerializable("key_bean");
            // The adapter shows the bean's own course_info list.
            mlist = data.getCourse_info();
            setCenterTitleColor(data.getAuthName(), UIUtils.getColor(R.color.black_333333));
        }


        adapter = new AuthListAdapter(mlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        // With the header off there is no pull-to-refresh; onRefresh and onLoadMoreRequested are
        // empty.
        refreshLayout.setEnableHeader(false);

        LogUtil.e("shuju===" + (data != null ? data.getBuy() : null));
        // Comparing from the literal means a null buy value simply counts as not "0".
        if (data != null && "0".equals(data.getBuy())) {
            layout_buy.setVisibility(View.VISIBLE);

            // Discounted price at 14dp in color_333333; dp2px converts to pixels because
            // AbsoluteSizeSpan takes a pixel size here.
            SpannableString ssPrice = new SpannableString("优惠价:￥" +data.getAmount());
            ssPrice.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(this, 14)), 0, ssPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssPrice.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, ssPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Original price at 10dp with a strikethrough across the whole text.
            SpannableString ssPrice2 = new SpannableString("原价:￥" + data.getOriginal_price());
            ssPrice2.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(this, 10)), 0, ssPrice2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            ssPrice2.setSpan(strikethroughSpan, 0, ssPrice2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // tv_before_price receives the discounted price and tv_after_price the struck-through
            // original.
            tv_before_price.setText(ssPrice.subSequence(0, ssPrice.length()));
            tv_after_price.setText(ssPrice2.subSequence(0, ssPrice2.length()));
            // Count is the size of course_info, e.g. three courses give "(含3门课程)".
            tv_course_count.setText("(含" + data.getCourse_info().size() + "门课程)");

            tv_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the bean id as text, together with true and "1", to addOrder from the
                    // base class.
                    addOrder(true, data.getId() + "", "1");
                }
            });
        }

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's own data by position, not from mlist.
                CourseData colurseData = (CourseData) adapter.getData().get(position);
                if (colurseData != null) {
                    Bundle bundle = new Bundle();
                    // The id is sent as text under "colurseId" and the cover under "colurseImg";
                    // the opened screen has to read these exact keys.
                    bundle.putString("colurseId", colurseData.getId() + "");
                    bundle.putString("colurseImg", colurseData.getCover_photo_all());
                    switchToActivity(CourseMusicPlayerActivity.class, bundle);
                }
            }
        });


    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_all_auth;
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {

    }

}
