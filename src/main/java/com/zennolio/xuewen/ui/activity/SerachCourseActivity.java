/*
 * Shows a filterable course list: a three-tab drop-down menu (sort order, course label, price
 * filter) sits over a refreshable, paged RecyclerView of courses. getTargetView builds the list
 * content, and initViewsAndEvents builds the tab pop-ups, applies any sort and label passed in the
 * launch extras, sets the tab titles and starts the presenter. Each pop-up reports a pick through
 * getLable, which updates the shared id, order_type and free fields and reloads from page 1. The
 * presenter is created with this activity as its view, so it can read those fields through the
 * getters. Refresh and load-more page through getCourseList, and the found count comes back
 * through getCourseList(String).
 */
package com.zennolio.xuewen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.CourseListAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.bean.data.FilterEntity;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.helper.SeleteLableListener;
import com.zennolio.xuewen.mvp.contract.CourseContract;
import com.zennolio.xuewen.mvp.presenter.CoursePresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.DropDownMenu;
import com.zennolio.xuewen.widget.SelectCourseLabelView;
import com.zennolio.xuewen.widget.SelectListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SerachCourseActivity extends BaseActivity<CourseContract.Presenter> implements CourseContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,SeleteLableListener{
    private View mContentView;
    CourseListAdapter adapter;
    RecyclerView mContentRecyclerView;
    AutoSwipeRefreshLayout mAutoRefresh;
    List<CoursLabelBean> datas;
    CoursLabelBean coursLabelBean;
    TextView textView_num;
    /**
     * The toolbar's right-hand button opens the result screen; the generated binding class
     * attaches this handler to the button.
     */
    @OnClick({R.id.tv_toolbar_center_right2})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_toolbar_center_right2:
               //搜索结果
                switchToActivity(SerachCourseResultActivity.class);
                break;

        }
    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_search_course;
    }
    private SelectListView selectListView1;
    private SelectListView selectListView3;
    private SelectCourseLabelView selectCourseLabelView;
    /**
     * Pop-up views in tab order: the view at index i belongs to headers[i], so both must keep the
     * same order when setDropDownMenu pairs them.
     */
    private List<View> popupViews = new ArrayList<>();
    List<CoursLabelBean> coursLabelBeanArrayList=new ArrayList<>();
    List<CoursLabelBean> coursLabelList1=new ArrayList<>();
    List<CoursLabelBean> coursLabelList3=new ArrayList<>();
    List<FilterEntity> list=new ArrayList<>();
    List<CourseData> courseDataList = new ArrayList<>();

    /**
     * Tab titles; entries 0 and 1 may be replaced in initViewsAndEvents from the extras before
     * setDropDownMenu receives them.
     */
    public String headers[] = {"综合排序", "全部", "筛选"};
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    protected
    @Override
    View getTargetView() {
        // The content view is inflated only once and then reused, but the view lookups, the
        // refresh listener and a new adapter over courseDataList are set again on every call.
        if (mContentView == null)
            mContentView = View.inflate(context, R.layout.include_search_content, null);
        mContentRecyclerView = (RecyclerView) mContentView.findViewById(R.id.recycler_view);
        mAutoRefresh = (AutoSwipeRefreshLayout) mContentView.findViewById(R.id.auto_refresh);
        textView_num= (TextView) mContentView.findViewById(R.id.tv_num);
        mAutoRefresh.setOnRefreshListener(this);

        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CourseListAdapter(courseDataList);
        adapter.setOnLoadMoreListener(this, mContentRecyclerView);
        mContentRecyclerView.setAdapter(adapter);
        // Tapping a course opens the player with the course id as a string and its cover photo;
        // these extra keys, including the "colurseId" spelling, must match the keys the player
        // screen reads.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseData courseData = (CourseData) adapter.getData().get(position);
                if (courseData != null) {
                    Intent intent = new Intent(context, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("colurseId", "" + courseData.getId());
                    bundle.putString("colurseImg", courseData.getCover_photo_all());
                    bundle.putBoolean("key_current_audio", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        // Hands the adapter, refresh layout and list to the base class, then returns the refresh
        // layout.
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(mAutoRefresh);
        setRecyclerView(mContentRecyclerView);
        return mAutoRefresh;
    }
    /**
     * 获取距离
     */
    private int getScollYDistance(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setCenterTitle("课程列表");
        setLeftIconVisble();
        // The two list pop-ups share one layout and differ only in the options and listener given
        // below.
        selectListView1 = (SelectListView) View.inflate(context, R.layout.include_list, null);//综合排序
        selectCourseLabelView = (SelectCourseLabelView) View.inflate(context, R.layout.include_drop_re, null);//全部
        selectListView3 = (SelectListView) View.inflate(context, R.layout.include_list, null);//筛选

        popupViews.add(selectListView1);
        popupViews.add(selectCourseLabelView);
        popupViews.add(selectListView3);

        // Sort options; order_type 1 to 4 selects the ordering, and the first entry starts
        // selected.
        coursLabelList1.add(new CoursLabelBean().setLabel_name("综合排序").setSelete(true));
        coursLabelList1.add(new CoursLabelBean().setLabel_name("最新发布").setOrder_type(1));
        coursLabelList1.add(new CoursLabelBean().setLabel_name("人气最高").setOrder_type(2));
        coursLabelList1.add(new CoursLabelBean().setLabel_name("价格由低到高").setOrder_type(3));
        coursLabelList1.add(new CoursLabelBean().setLabel_name("价格由高到低").setOrder_type(4));

        // Price filter options: free 0 for all, 1 for free, 2 for paid, with "all" selected first.
        coursLabelList3.add(new CoursLabelBean().setLabel_name("全部").setSelete(true).setFree(0));
        coursLabelList3.add(new CoursLabelBean().setLabel_name("免费").setFree(1));
        coursLabelList3.add(new CoursLabelBean().setLabel_name("付费").setFree(2));
        selectListView1.setCourseDataList(coursLabelList1);
        selectListView1.setSeleteLableListener(this);
        selectListView3.setCourseDataList(coursLabelList3);
        selectListView3.setSeleteLableListener(this);
        selectCourseLabelView.setSeleteLableListener(this);
        // Reads the chosen sort, label and label list. These keys must match the ones the
        // launching screen puts in the extras.
        if (extras!=null){
            //----------获取bundle数据
             datas = (List<CoursLabelBean>) extras.getSerializable("LIST");
             coursLabelBean = (CoursLabelBean) extras.getSerializable("CoursLabelBean");
            order_type=extras.getString("order_type");
            id=extras.getString("lable_id");
            // A passed order_type moves the selection to the matching sort entry and makes its
            // name the first tab title; for "2", "人气最高" is selected and shown.
            if (!TextUtils.isEmpty(order_type)){
                for (CoursLabelBean info:coursLabelList1){
                    info.setSelete(false);
                    if (info.getOrder_type()==Integer.valueOf(order_type)){
                        info.setSelete(true);
                        headers[0]=info.getLabel_name();
                    }
                }
            }
            // The passed label's name becomes the search key, which also becomes the second tab
            // title below.
            if (coursLabelBean!=null){
                searchKey=coursLabelBean.getLabel_name();
            }
            // The label view is rebuilt from the passed list only when both the list and the
            // selected label were passed and the list is not empty.
            if (datas!=null&&coursLabelBean!=null){
                if (datas.size()>0){
                    headers[1]=searchKey;
                    selectCourseLabelView.initData(datas,coursLabelBean);
                }
            }
        }
        // The tab titles are fixed here, so the header changes above must come first;
        // mContentView, inflated in getTargetView, is the content shown under the tabs.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, mContentView);
        // With no list passed in the extras, the labels are fetched
        // again.
        if (datas==null) {
            getPresenter().getCourseLabelList("");
        }
        // The passed label's id replaces the "lable_id" value read above.
        if (coursLabelBean!=null){
            id=String.valueOf(coursLabelBean.getId());
        }
        // Started last, so the presenter starts with id, order_type and the pop-ups already set.
        getPresenter().start();

    }
    @Override
    public CourseContract.Presenter newPresenter() {
        return new CoursePresenter(this, this);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 and keeps the current filters.
        current_page = 1;
        getPresenter().getCourseList(current_page, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // isLoadMore gates paging; when it is false the page number stays unchanged and nothing is
        // requested.
        if (isLoadMore) {
            current_page++;
            getPresenter().getCourseList(current_page, false);
        }

    }

    @Override
    public void getCourseList(String data) {
        // Shows "共找到N门课程" with the given count string; a null count shows 0, and nothing is shown
        // until getTargetView has found the text view.
        if (textView_num!=null){
            if (data!=null){
                textView_num.setText("共找到"+data+"门课程");
            }else {
                textView_num.setText("共找到"+"0"+"门课程");
            }

            textView_num.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getLabeListSuccess(List<CoursLabelBean> data) {
        chageData(data);
    }
    /**
     * Replaces the label list with the fetched one; the old list is cleared first, and an empty
     * result leaves the label pop-up unchanged.
     */
    private void chageData(List<CoursLabelBean> data) {
        if (data!=null){
            coursLabelBeanArrayList.clear();
            coursLabelBeanArrayList=data;
            if (coursLabelBeanArrayList.size()>0){
                selectCourseLabelView.initData(coursLabelBeanArrayList);
                LogUtil.e("--------size--"+coursLabelBeanArrayList.size());
            }
        }

    }

    /**
     * Current filter state, read through the getters below: id is the label id and starts as "0",
     * and free is the price filter, where 0 means all.
     */
    String id="0";
    int free;
    String lable_id;

    @Override
    public boolean isNeedMusic() {
        return true;
    }


    @Override
    public String getIds() {
        return id;
    }

    @Override
    public String getOrder_type() {
        return order_type;
    }

    @Override
    public int getFree() {
        return free;
    }

    @Override
    public String getlable_id() {
        return lable_id;
    }

    @Override
    public void getLable(Object info) {
        current_page=1;
        CoursLabelBean coursLabelBean= (CoursLabelBean) info;
        dropDownMenu.setTabText(coursLabelBean.getLabel_name());
        LogUtil.e("------筛选--"+coursLabelBean.getLabel_name());
        if (!TextUtils.isEmpty(coursLabelBean.getId())){
            id=coursLabelBean.getId();
        }
        if (coursLabelBean.getOrder_type()!=-1){
            order_type=""+coursLabelBean.getOrder_type();
        }
        if (coursLabelBean.getFree()!=-1){
            free=coursLabelBean.getFree();
        }
        getPresenter().getCourseList(current_page, true);
    }

}
