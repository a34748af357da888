/*
 * Shows one topic from the SubjectData passed in its arguments, as a list of rows handed to
 * SubjectBigAdapter, with a pay footer when the topic is unbought and priced. onCreate reads the
 * arguments, and initViewsAndEvents then uses subjectData to build the footer and the first row
 * list through setCourseList. A NotifyUpdateEvent of style "ReFresh" with second key "1" runs
 * buySuccess, which drops the footer and rebuilds the rows with every course flagged as available.
 * setMoreArguments can ask the presenter to reload page 1 when the label id it is given matches
 * the current one.
 */
package com.zennolio.xuewen.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.SubjectBigAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.data.SubjectData;
import com.zennolio.xuewen.bean.data.SubjectDataBeanWrapper;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.mvp.contract.CourseSubjectBigContract;
import com.zennolio.xuewen.mvp.presenter.CourseSubjectBigPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.CommonUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class SubjectTitleFragment extends BaseFragment<CourseSubjectBigContract.Presenter> implements CourseSubjectBigContract.View {
    private static final String ARG_PARAM1 = "type1";//标签id
    private static final String ARG_PARAM2 = "type2";//是否免费
    private static final String ARG_PARAM3 = "type3";
    private static final String ARG_PARAM4 = "type4";
    private static final String ARG_PARAM5 = "type5";//数据

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.home)
    LinearLayout home;

    private String type = "0";
    List<MultiItem> list = new ArrayList<>();
    SubjectBigAdapter adapter;//专题列表适配器
    String lable_id;//标签id
    String free;//是否免费
    String order_type = "0";
    String take;
    SubjectData subjectData;//标签数据
    private List<MultiItem> multiItemArrayList;
    private TextView button;
    /**
     * Set to true by setMoreArguments and reset to false there only when the same label id
     * triggers an immediate reload.
     */
    private boolean isChangeData;

    /**
     * Passes only a label id, so subjectData stays null and initViewsAndEvents builds no footer
     * and no rows.
     */
    public static SubjectTitleFragment newInstance(String lable_id) {
        SubjectTitleFragment fragment = new SubjectTitleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, lable_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The only factory that supplies subjectData, which the whole row list and pay footer depend
     * on.
     */
    public static SubjectTitleFragment newInstance(SubjectData subjectData) {
        SubjectTitleFragment fragment = new SubjectTitleFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM5, subjectData);
        fragment.setArguments(args);
        return fragment;
    }

    public static SubjectTitleFragment newInstance(String lable_id, String free, String order_type, String take) {
        SubjectTitleFragment fragment = new SubjectTitleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, lable_id);
        args.putString(ARG_PARAM2, free);
        args.putString(ARG_PARAM3, order_type);
        args.putString(ARG_PARAM4, take);
        fragment.setArguments(args);
        return fragment;
    }

    public String getLable_id() {
        return lable_id;
    }

    public SubjectTitleFragment setLable_id(String lable_id) {
        this.lable_id = lable_id;
        return this;
    }

    public SubjectTitleFragment setFree(String free) {
        this.free = free;
        return this;
    }

    public SubjectTitleFragment setOrder_type(String order_type) {
        this.order_type = order_type;
        return this;
    }

    public SubjectTitleFragment setTake(String take) {
        this.take = take;
        return this;
    }

    /**
     * The lable_id argument is compared with the current field but not stored. Paging restarts at
     * 1, and page 1 is requested from the presenter only when the two ids are equal, for example
     * "12" against "12"; a null field or a different id only leaves isChangeData true.
     */
    public SubjectTitleFragment setMoreArguments(String take, String lable_id, String order_type, String free) {
        this.take = take;
        this.order_type = order_type;
        this.free = free;
        current_page = 1;
        isChangeData = true;
        if (this.lable_id != null && this.lable_id.equals(lable_id)) {
            getPresenter().getCourseList(current_page, true);
            isChangeData = false;
        }
        return this;
    }

    //设置事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(NotifyUpdateEvent event) {
        switch (event.getStyle()) {
            case "ReFresh":
                //更新刷新
                if ("1".equals(event.getKeyValue2())) {
                    buySuccess(event.getKeyValue1());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public CourseSubjectBigContract.Presenter newPresenter() {
        return new CourseSubjectBigPresenter(getActivity(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each value is copied only when present and non-empty, so a missing key keeps the field's
        // default, for example order_type stays "0".
        if (getArguments() != null) {
            if (!TextUtils.isEmpty(getArguments().getString(ARG_PARAM1))) {//标签id
                lable_id = getArguments().getString(ARG_PARAM1);
            }
            if (!TextUtils.isEmpty(getArguments().getString(ARG_PARAM2))) {//是否免费
                free = getArguments().getString(ARG_PARAM2);
            }
            if (!TextUtils.isEmpty(getArguments().getString(ARG_PARAM3))) {
                order_type = getArguments().getString(ARG_PARAM3);
            }
            if (!TextUtils.isEmpty(getArguments().getString(ARG_PARAM4))) {
                take = getArguments().getString(ARG_PARAM4);
            }
            if (getArguments().getSerializable(ARG_PARAM5) != null) {//数据
                subjectData = (SubjectData) getArguments().getSerializable(ARG_PARAM5);
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_business;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true asks the base class to bind this fragment to the event bus, which the
        // @Subscribe method relies on.
        return true;
    }

    @Override
    protected View getTargetView() {
        return refreshLayout;//必须
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        // The adapter starts on the shared empty list; setCourseList later swaps in
        // multiItemArrayList through setNewData.
        adapter = new SubjectBigAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        setRecyclerView(recyclerView);
        refreshLayout.setEnableHeader(false);//专题不做下拉更新
        // Inflated with no parent, since the adapter attaches it as a footer.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.itam_pay_bottom, null);
        if (subjectData != null) {
            adapter.addFooterView(view);//添加加载到专题列表底部
            if (!TextUtils.isEmpty(subjectData.getAmount())) {
                // If the amount cannot be parsed the error is only logged and amount stays 0,
                // which hides the footer; "12.5" with buy "0" shows it, "abc" hides it.
                double amount = 0;
                try {
                    amount = Double.valueOf(subjectData.getAmount());
                } catch (Exception e) {
                    LogUtil.e("--------" + e.toString());
                }
                if (subjectData.getBuy().equals("0") && amount > 0) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            } else {
                view.setVisibility(View.GONE);
            }
            button = (TextView) view.findViewById(R.id.btn_pay);
            // The button text is the price at 18dp in color123 plus three spaces, then the
            // original price at 10dp struck through, then a new line with the buy label; amount
            // "99" and original "199" read as "￥99   ￥199".
            SpannableString sp = new SpannableString("￥" + subjectData.getAmount() + "   ");
            sp.setSpan(
                    new AbsoluteSizeSpan(CommonUtils.dp2px(getActivity(), 18)), 0,
                    sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(getActivity().getResources().
                            getColor(R.color.color123)), 0, sp.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString sp2 = new SpannableString("￥" + subjectData.getOriginal_price());
            sp2.setSpan(
                    new AbsoluteSizeSpan(CommonUtils.dp2px(getActivity(), 10)), 0,
                    sp2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp2.setSpan(new StrikethroughSpan(), 0, sp2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            button.setText(sp);
            button.append(sp2);
            button.append("\n立即购买");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //购买
                    addOrder(true, subjectData.getId() + "", "1");
                }
            });
            // A hidden footer means there is nothing to pay, so every course row is flagged as
            // available.
            setCourseList(subjectData, (view.getVisibility() == View.GONE));
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
    }

    @Override
    public void getLabeListSuccess(SubjectDataBeanWrapper list) {

    }


    @Override
    public String gettype() {
        return null;
    }

    @Override
    public String getPid() {
        return null;
    }

    /**
     * The adapter null check covers events that arrive before the views are set up; the rebuild
     * passes true so all courses become available after the purchase.
     */
    @Override
    public void buySuccess(String mssage) {
        super.buySuccess(mssage);
        LogUtil.e("-----buySuccess-----" + mssage);
        ToastUtil.show(mssage);
        if (adapter != null) {
            adapter.removeAllFooterView();
        }
        if (subjectData != null) {
            setCourseList(subjectData, true);
        }
    }

    /**
     * Rebuilds the row list in a fixed order: cover image when cover_all is non-empty, the title
     * always, the introduction when non-empty, one row per course, then one per thematic entry.
     * The list is cleared and reused on every call. The adapter must already exist, so this runs
     * only after initViewsAndEvents. For example, a cover, an introduction, two courses and one
     * thematic entry give 1 + 1 + 1 + 2 + 1 = 6 rows.
     */
    public void setCourseList(SubjectData data, boolean isBind) {
        if (multiItemArrayList == null) {
            multiItemArrayList = new ArrayList<>();
        }
        multiItemArrayList.clear();
        if (!TextUtils.isEmpty(data.getCover_all())) {
            multiItemArrayList.add(new MultiItem(SubjectBigAdapter.TYPE_TOP_img, data));
        }
        multiItemArrayList.add(new MultiItem(SubjectBigAdapter.TYPE_TOP_Title, data.getLabel_name()));
        if (!TextUtils.isEmpty(data.getIntroduction())) {
            multiItemArrayList.add(new MultiItem(SubjectBigAdapter.TYPE_top_Content, data.getIntroduction()));
        }
        if (data.getCourse_info() != null && data.getCourse_info().size() > 0) {
            for (int i = 0; i < data.getCourse_info().size(); i++) {
                CourseData data1 = data.getCourse_info().get(i);
                // Changes each CourseData inside data in place: true when that course's buy is "1"
                // or when isBind is true.
                data1.setIsslete("1".equals(data1.getBuy()) || isBind);
                multiItemArrayList.add(new MultiItem(SubjectBigAdapter.TYPE_top_Content_ONE
                        , data1));
            }
        }
        LogUtil.e("-----getCourse_info---" + (data.getCourse_info() == null ? 0 : data.getCourse_info().size()));
        if (data.getThematic_info() != null && data.getThematic_info().size() > 0) {
            LogUtil.e("-----thematic_info---" + data.getThematic_info().size());
            for (int i = 0; i < data.getThematic_info().size(); i++) {
                SubjectData data1 = data.getThematic_info().get(i);
                multiItemArrayList.add(new MultiItem(SubjectBigAdapter.TYPE_top_img_ONE, data1));
            }
        }
        adapter.setNewData(multiItemArrayList);
    }

    @Override
    public String getC_label_id() {
        return null;
    }
}
