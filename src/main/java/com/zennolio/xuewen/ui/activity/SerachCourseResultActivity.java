/*
 * Runs the course search screen. It has a search box whose text is the query key, a
 * pull-to-refresh list of course results with paged load-more, and a two-tab drop-down for sort
 * order and a free/paid filter. The presenter is asked to search with the key and a page number.
 * The view contract exposes the key, order type and free setting through getters, and results come
 * back in searchSuccess. Enter, a filter pick and a pull-down each restart at page 1, while
 * load-more moves on a page. The drop-down stays hidden until a search returns rows.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.net.RetrofitManager;
import com.base.xuewen.utils.ToastUtil;
import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.CourseListAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.bean.data.FilterEntity;
import com.zennolio.xuewen.bean.data.FilterTwoEntity;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.helper.SeleteLableListener;
import com.zennolio.xuewen.mvp.contract.SearchContract;
import com.zennolio.xuewen.mvp.presenter.SearchPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.KeyBoardUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.SearchModelUtil;
import com.zennolio.xuewen.widget.DropDownMenu;
import com.zennolio.xuewen.widget.SelectListView;
import com.zennolio.xuewen.widget.dialog.SupplyDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SerachCourseResultActivity extends BaseActivity<SearchContract.Presenter> implements SearchContract.View, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnKeyListener, SeleteLableListener, TextWatcher {
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;//筛选View
    private View mContentView;

    @BindView(R.id.recycler_view)
    RecyclerView mContentRecyclerView;
    @BindView(R.id.auto_refresh)
    AutoSwipeRefreshLayout mAutoRefresh;
    @BindView(R.id.l_root)
    LinearLayout l_root;
    CourseListAdapter adapter;
    private List<View> popupViews = new ArrayList<>();
    /**
     * selectListView holds the free/paid filter entries and selectListView1 the sort entries; both
     * report a pick to getLable.
     */
    private SelectListView selectListView, selectListView1;
    CoursLabelBean coursLabelBean;
    /**
     * Replaced by chageData with the list passed to getLabeListSuccess.
     */
    List<CoursLabelBean> coursLabelBeanArrayList = new ArrayList<>();
    List<CoursLabelBean> coursLabelList = new ArrayList<>();
    List<FilterTwoEntity> datas = new ArrayList<>();
    List<FilterEntity> list = new ArrayList<>();

    List<CoursLabelBean> coursLabelList1 = new ArrayList<>();
    List<CourseData> courseDataList = new ArrayList<>();
    /**
     * Free filter value last picked; it starts at 0, the same value the first free-filter entry
     * carries.
     */
    public int free;


    @Override
    public SearchContract.Presenter newPresenter() {
        return new SearchPresenter(this, this);
    }

    @Override
    protected View getTargetView() {
        return mAutoRefresh;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {

        dropDownMenu.setVisibility(View.GONE);
        // Both lists inflate the same layout, so each call yields its own instance.
        selectListView = (SelectListView) View.inflate(context, R.layout.include_list, null);
        selectListView1 = (SelectListView) View.inflate(context, R.layout.include_list, null);


        //创建popupListView
        //popupViews里面的顺序与tabTexts里面的顺序对应
        popupViews.add(selectListView1);
        // The first sort entry is preselected and sets no order type; the others carry order types
        // 1 to 4, which getLable stores as strings.
        coursLabelList1.add(new CoursLabelBean().setLabel_name("综合排序").setSelete(true));
        coursLabelList1.add(new CoursLabelBean().setLabel_name("最新发布").setOrder_type(1));
        coursLabelList1.add(new CoursLabelBean().setLabel_name("人气最高").setOrder_type(2));
        coursLabelList1.add(new CoursLabelBean().setLabel_name("价格由低到高").setOrder_type(3));
        coursLabelList1.add(new CoursLabelBean().setLabel_name("价格由高到低").setOrder_type(4));
        selectListView1.setCourseDataList(coursLabelList1);
        selectListView1.setSeleteLableListener(this);

        popupViews.add(selectListView);


        // Free-filter entries carry 0, 1 and 2, and the first is preselected, matching free's
        // starting value.
        coursLabelList.add(new CoursLabelBean().setLabel_name("全部").setSelete(true).setFree(0));
        coursLabelList.add(new CoursLabelBean().setLabel_name("免费").setFree(1));
        coursLabelList.add(new CoursLabelBean().setLabel_name("付费").setFree(2));
        selectListView.setCourseDataList(coursLabelList);
        selectListView.setSeleteLableListener(this);


        dropDownMenu.setDropDownMenu(Arrays.asList(SearchModelUtil.headers_two), popupViews);
        // A label passed in the extras fills the search box and becomes the search key. Its text
        // becomes the initial query.
        if (extras != null) {
            coursLabelBean = (CoursLabelBean) extras.getSerializable("CoursLabelBean");
            if (coursLabelBean != null) {
                edSearch.setText(coursLabelBean.getLabel_name());
                searchKey = coursLabelBean.getLabel_name();
                AnalyticsUtils.onCourseLable(this, coursLabelBean.getId() + "", coursLabelBean.getLabel_name());
                if (!TextUtils.isEmpty(searchKey))
                    edSearch.setSelection(searchKey.length());
            }


        }


        // Searches on open only when a key was passed in. Otherwise the screen waits for input.
        if (!TextUtils.isEmpty(searchKey)) {
            getPresenter().start();
        }

        edSearch.setOnKeyListener(this);
        edSearch.addTextChangedListener(this);
        mAutoRefresh.setOnRefreshListener(this);
        // The adapter is built over courseDataList, and load-more is tied to the recycler view so
        // scrolling to the end calls onLoadMoreRequested.
        adapter = new CourseListAdapter(courseDataList);
        adapter.setOnLoadMoreListener(this, mContentRecyclerView);
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mContentRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current data, so a click follows whatever list
                // the adapter holds after later loads.
                CourseData data = (CourseData) adapter.getData().get(position);
                if (data != null) {
                    // The player screen gets the course id as a string and the cover photo under
                    // the keys spelled here; the receiver must read the same keys.
                    Intent intent = new Intent(context, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("colurseId", data.getId() + "");
                    bundle.putString("colurseImg", data.getCover_photo_all());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });


        // Hands the refresh layout, adapter and recycler view to the base class.
        setAutoSwipeRefreshLayout(mAutoRefresh);
        setBaseQuickAdapter(adapter);
        setRecyclerView(mContentRecyclerView);
        KeyBoardUtils.showSoftInput(this, edSearch);

    }


    @Override
    public boolean isNeedMusic() {
        return true;
    }

    @Override
    public boolean isNeedTitle() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_course_result;
    }

    @Override
    public void onRefresh() {
        current_page = 1;
        getPresenter().search(getSearchKey(), current_page, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // isLoadMore and current_page are base-class fields; when the flag is false the request is
        // dropped and the page is left as is. For example, after page 2 has loaded, the next
        // request asks for page 3.
        if (isLoadMore) {
            current_page++;
            getPresenter().search(searchKey, current_page, false);

        }
    }

    @OnClick({R.id.tv_search, R.id.ed_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                finish();
                break;
            case R.id.ed_search:
                if (dropDownMenu != null && dropDownMenu.isShowing()) {
                    dropDownMenu.closeMenu();
                }
                break;
        }
    }

    @Override
    public void searchSuccess(BaseData data) {
        setBaseDataStatus(data);
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            dropDownMenu.setVisibility(View.VISIBLE);
            l_root.setPadding(0, UIUtils.dp2px(42), 0, 0);
        }
    }


    @Override
    public String getSearchKey() {
        return searchKey;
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
    public void getLabeListSuccess(List<CoursLabelBean> list) {
        chageData(list);
    }

    /**
     * Keeps the passed list itself as the field, after clearing the previous one. Null input
     * leaves the field unchanged. The size is only logged.
     */
    private void chageData(List<CoursLabelBean> coursLabelBeanArrayList) {
        if (coursLabelBeanArrayList != null) {
            this.coursLabelBeanArrayList.clear();
            this.coursLabelBeanArrayList = coursLabelBeanArrayList;
            if (this.coursLabelBeanArrayList.size() > 0) {
                LogUtil.e("--------size--" + this.coursLabelBeanArrayList.size());
            }
        }

    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Enter's key-down takes the box text as the key and restarts at page 1; its key-up is
        // ignored.
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            KeyBoardUtils.hideSoftInput(this);
            searchKey = edSearch.getText().toString();
            current_page = 1;
            getPresenter().search(searchKey, current_page, true);
        }
        // Returning false lets the EditText still handle the key itself.
        return false;
    }

    @Override
    public void getLable(Object object) {
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtil.show("请输入搜索内容");
            return;
        }
        CoursLabelBean coursLabelBean = (CoursLabelBean) object;
        dropDownMenu.setTabText(coursLabelBean.getLabel_name());
        LogUtil.e("------筛选--" + coursLabelBean.getLabel_name());
        // Only a value other than -1 overwrites the stored setting. A pick from one list therefore
        // leaves the other list's setting as it was. The default sort sets neither value and
        // clears the order type, as before any sort was picked.
        if (coursLabelBean.getOrder_type() != -1) {
            order_type = coursLabelBean.getOrder_type() + "";
        } else if (coursLabelBean.getFree() == -1) {
            order_type = "";
        }
        if (coursLabelBean.getFree() != -1) {
            free = coursLabelBean.getFree();
        }

        // For a sort entry with order type 3 and free -1, order_type becomes "3" and free keeps
        // its last value. The search then restarts at page 1.
        current_page = 1;
        getPresenter().search(searchKey, current_page, true);

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit updates the key at once, so a refresh or filter pick uses the box text even
        // before Enter is pressed.
        searchKey = editable == null ? "" : editable.toString();
        // When the text equals this fixed keyword, ignoring case, the address-switch dialog opens.
        if ("xuewenceshi".equalsIgnoreCase(editable.toString())) {
            switchUrl();
        }
    }

    /**
     * 切换测试、正式地址
     */
    private void switchUrl() {
        LogUtil.e("当前地址：" + RetrofitManager.getInstance(true).getBASE_URL());
        if (RetrofitManager.getInstance(true).getBASE_URL().equals("http://test-api.example/")) {
            new SupplyDialog(this, "当前地址：http://test-api.example/", "切换到正式地址？", "确定").setUpComtirfLinstener(new SupplyDialog.UpComtirfLinstener() {
                @Override
                public void comtirf() {
                    RetrofitManager.getInstance(true).setBASE_URL("http://prod-api.example/", true);
                    ToastUtil.show("已切换为正式地址");
                    LogUtil.e("当前地址1：" + RetrofitManager.getInstance(true).getBASE_URL());
                }
            }).showdialog();
        } else {
            new SupplyDialog(this, "当前地址：http://prod-api.example/", "切换到测试地址？", "确定").setUpComtirfLinstener(new SupplyDialog.UpComtirfLinstener() {
                @Override
                public void comtirf() {
                    RetrofitManager.getInstance(true).setBASE_URL("http://test-api.example/", true);
                    ToastUtil.show("已切换为测试地址");
                    LogUtil.e("当前地址2：" + RetrofitManager.getInstance(true).getBASE_URL());
                }
            }).showdialog();
        }

    }
}
