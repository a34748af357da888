/*
 * Shows course lists for one category as pager tabs and lets the user narrow them through a
 * right-hand drawer of sort, price, required/elective and category options. The HomeModelData from
 * the extras starts a presenter request. Its success callback builds the tabs from list3 and then
 * the drawer rows from list2. The drawer rows live in nList, which the adapter shares, and the
 * confirm button reads their selection flags back. The confirmed choice for each group is kept in
 * four bean fields so that reset can restore it. Confirmed values are either pushed into the
 * existing fragments or used to rebuild the tabs from a category's children.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.SerachCourseDrawerLayoutAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.bean.data.CourseDrawerLableData;
import com.zennolio.xuewen.bean.data.HomeModelData;
import com.zennolio.xuewen.mvp.contract.CourseDrawerLayoutContract;
import com.zennolio.xuewen.mvp.presenter.CourseDrawerLayoutPresenter;
import com.zennolio.xuewen.ui.fragment.SerachCourseFragment;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.ViewPagerUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Serves as the presenter's view, the drawer adapter's label listener and the pager title
 * listener, and all of these callbacks work on the same fields below.
 */
public class Serach_Course_DrawerLayoutActivity extends BaseActivity<CourseDrawerLayoutContract.Presenter> implements CourseDrawerLayoutContract.View,
    SerachCourseDrawerLayoutAdapter.DrawergetLableLinsenr, ViewPagerUtils.PagerTitleViewLinisenr
{

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager viewpager;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.l_selete)
    LinearLayout lSelete;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.nav_view)
    RelativeLayout navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_center_title)
    TextView textView;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_try)
    TextView tv_try;

    /**
     * titles, list and lableId_list run in parallel, so index i of each describes the same tab.
     * Every rebuild path clears all three together to keep them aligned.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> list = new ArrayList<>();
    private SerachCourseDrawerLayoutAdapter serachCourseAdapter;
    private ViewPagerUtils viewPagerUtils;
    /**
     * Drawer rows come in pairs: a header item (type 0) followed by an option-list item (type 1).
     * The last constructor argument tags the group as 0 sort, 1 price, 2 type or 3 category, and
     * reset matches that tag through getType().
     */
    private List<MultiItem> nList = new ArrayList<>();
    /**
     * seleteCourseBean is the category that confirm compares against to tell whether the category
     * changed. The other four beans hold the last confirmed option of each group.
     */
    private CoursLabelBean seleteCourseBean, takeCourseBean, freeCourseBean, order_typeCourseBean, lableCourseBean;//临时存储支当前筛选的值
    /**
     * Passed to the fragments along with filter updates. It is set to the first tab's id on each
     * rebuild and to the shown tab's id by getIndex.
     */
    private String lable_id;//分类id
    /**
     * take and free stay null until a confirm finds a selected option in their group, so tabs
     * built before that receive null for them.
     */
    private String take;//必修or选修 :0为全部; 1是必修; 2是选修
    private String free;//是否免费 :0为全部; 1为免费; 2为付费;
    private String order_type = "0";//排序类型 :0默认综合排序; 1最新发布; 2人气最高; 3价格从低到高; 4价格从高到底
    private HomeModelData homeModelData;//上个页面传递过来的数据
    /**
     * Index of the list3 entry whose id equals the incoming id2. It keeps its previous value (0 at
     * first) when no entry matches.
     */
    private int currentSelect;
    private List<String> lableId_list = new ArrayList<>();

    @Override
    public CourseDrawerLayoutContract.Presenter newPresenter() {
        return new CourseDrawerLayoutPresenter(this, this);
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        if (extras != null) {//获取筛选分类
            homeModelData = (HomeModelData) extras.getSerializable("Data_Course_Model");
            if (homeModelData != null) {
                textView.setText(homeModelData.getLabel_name());
                AnalyticsUtils.onXueyuan(this, "" + homeModelData.getType_val(), homeModelData.getLabel_name());
                // The answer arrives in getLabeListSuccess, which builds both the tabs and the
                // drawer rows.
                getPresenter().getCourseLabelList(homeModelData.getType_val());
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        // The adapter is given nList itself, and getPamrmas later reads the selection flags from
        // these same beans.
        serachCourseAdapter = new SerachCourseDrawerLayoutAdapter(nList);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(serachCourseAdapter);
        viewPagerUtils = new ViewPagerUtils();
    }

    /**
     * Builds one tab per list3 entry, each fragment starting with "0" for all three filter values.
     * lable_id becomes the first entry's id. For example, with ids "5","8","9" and id2 "8",
     * currentSelect is 1 and the pager opens on the second tab. Null data or a null list3 leaves
     * the tabs as they were.
     */
    private void initFragment(CourseDrawerLableData data) {
        if (data != null && data.getList3() != null) {
            list.clear();
            titles.clear();
            lableId_list.clear();
            for (int i = 0; i < data.getList3().size(); i++) {
                CoursLabelBean coursLabelBean = data.getList3().get(i);
                if (i == 0)
                    lable_id = coursLabelBean.getId();
                list.add(SerachCourseFragment.newInstance(coursLabelBean.getId(), "0", "0", "0"));
                lableId_list.add(coursLabelBean.getId());
                titles.add(coursLabelBean.getLabel_name());
                if (coursLabelBean.getId().equals(homeModelData.getId2())) {
                    currentSelect = i;
                }
            }
            // The indicator and pager are filled first, then the title listener is registered, and
            // only then is the starting page chosen on the filled pager.
            viewPagerUtils.setMagicIndicator(this, viewpager, magicIndicator, list, titles, false);
            viewPagerUtils.setPagerTitleViewLinisenr(this);
            viewpager.setCurrentItem(currentSelect);
        }
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

    /**
     * This getter and the three String getters below return fixed values (0 and null), not the
     * filter fields this activity holds.
     */
    @Override
    public int getFree() {
        return 0;
    }

    @Override
    public int getAddMusicViewMagins() {
        return -47;
    }

    @Override
    public boolean isNeedTitle() {
        return false;
    }

    @Override
    public String getOrder_type() {
        return null;
    }

    @Override
    public String getlable_id() {
        return null;
    }

    @Override
    public String getIds() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_drawerlayout_course;
    }

    /**
     * 关闭侧滑
     */
    public void closeDrawer() {
        // The null check matters because unbind sets mDrawerLayout to null.
        if (mDrawerLayout != null)
            mDrawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * 打开侧滑
     */
    private void openDrawer() {
        if (mDrawerLayout != null)
            mDrawerLayout.openDrawer(Gravity.END);
    }

    /**
     * 初始化侧滑栏view
     *
     * @param labelData
     */
    private void todate(CourseDrawerLableData labelData) {
        nList.clear();
        for (int i = 0; i < 4; i++) {
            switch (i) {
                case 0://默认排序
                    CoursLabelBean coursLabel = new CoursLabelBean();
                    coursLabel.setLabel_name("排序");
                    nList.add(new MultiItem(0, coursLabel));
                    List<CoursLabelBean> orderOptions = new ArrayList<>();
                    order_typeCourseBean = new CoursLabelBean().setLabel_name("综合排序").setOrder_type(0).setSelete(true).setId("1");
                    orderOptions.add(order_typeCourseBean);
                    orderOptions.add(new CoursLabelBean().setLabel_name("最新发布").setOrder_type(1).setId("2"));
                    orderOptions.add(new CoursLabelBean().setLabel_name("人气最高").setOrder_type(2).setId("3"));
                    orderOptions.add(new CoursLabelBean().setLabel_name("价格从低到高").setOrder_type(3).setIsSmall(11).setId("4"));
                    orderOptions.add(new CoursLabelBean().setLabel_name("价格从高到低").setOrder_type(4).setIsSmall(11).setId("5"));
                    nList.add(new MultiItem(1, orderOptions, 0));
                    break;
                case 1://免费或者付费
                    CoursLabelBean filterHeader = new CoursLabelBean();
                    filterHeader.setLabel_name("筛选");
                    nList.add(new MultiItem(0, filterHeader));
                    List<CoursLabelBean> freeOptions = new ArrayList<>();
                    freeCourseBean = new CoursLabelBean().setLabel_name("全部").setSelete(true).setFree(0).setId("6");
                    freeOptions.add(freeCourseBean);
                    freeOptions.add(new CoursLabelBean().setLabel_name("免费").setFree(1).setId("7"));
                    freeOptions.add(new CoursLabelBean().setLabel_name("付费").setFree(2).setId("8"));
                    nList.add(new MultiItem(1, freeOptions, 1));
                    break;
                case 2://必修或或选修
                    CoursLabelBean typeHeader = new CoursLabelBean();
                    typeHeader.setLabel_name("类型");
                    nList.add(new MultiItem(0, typeHeader));
                    List<CoursLabelBean> takeOptions = new ArrayList<>();
                    takeCourseBean = new CoursLabelBean().setLabel_name("全部").setTake(0).setSelete(true).setId("9");
                    takeOptions.add(takeCourseBean);
                    takeOptions.add(new CoursLabelBean().setLabel_name("选修").setTake(2).setId("10"));
                    takeOptions.add(new CoursLabelBean().setLabel_name("必修").setTake(1).setId("11"));
                    nList.add(new MultiItem(1, takeOptions, 2));
                    break;
                case 3://标签
                    CoursLabelBean categoryHeader = new CoursLabelBean();
                    categoryHeader.setLabel_name("分类");
                    nList.add(new MultiItem(0, categoryHeader));
                    // Without list2, the category header is added with no options row, so reset
                    // and confirm then see only three option groups.
                    if (labelData!=null&&labelData.getList2() != null) {
                        for (CoursLabelBean coursLabel1 : labelData.getList2()) {
                            // If several list2 beans are flagged as selected, the last one becomes
                            // both the confirmed and the compared category.
                            if (coursLabel1.isSelete()) {
                                lableCourseBean = coursLabel1;
                                seleteCourseBean = coursLabel1;
                            }
                        }
                        nList.add(new MultiItem(1, labelData.getList2(), 3));
                    }
                    break;
            }
        }
        serachCourseAdapter.setNewData(nList);
    }

    /**
     * Reset: each group is reselected to the bean confirmed last, then the adapter is
     * refreshed, both on the main thread. A null bean leaves its group as it is. The
     * parameters shadow the fields of the same names.
     */
    private void resSetBiaoQiao(List<MultiItem> nList, CoursLabelBean lableCourseBean, CoursLabelBean takeCourseBean, CoursLabelBean freeCourseBean, CoursLabelBean order_typeCourseBean) {
        Observable.create(new ObservableOnSubscribe<List<MultiItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MultiItem>> e) throws Exception {
                // A null or empty list still emits, but onNext skips it, so the adapter keeps its
                // current data.
                if (nList != null && nList.size() > 0)
                    for (int i = 0; i < nList.size(); i++) {
                        MultiItem mult = nList.get(i);
                        if (mult.getItemType() == 1) {
                            List<CoursLabelBean> data = (List<CoursLabelBean>) mult.mData;
                            if (mult.getType() == 0) {
                                if (order_typeCourseBean != null) {
                                    setlete(data, order_typeCourseBean);
                                }
                            } else if (mult.getType() == 1) {
                                // Example: after tapping "免费" (id "7") with "全部" (id "6")
                                // confirmed, reset marks "6" selected again and clears "7".
                                if (freeCourseBean != null) {
                                    setlete(data, freeCourseBean);
                                }
                            } else if (mult.getType() == 2) {
                                if (takeCourseBean != null) {
                                    setlete(data, takeCourseBean);
                                }
                            } else if (mult.getType() == 3) {
                                if (lableCourseBean != null) {
                                    setlete(data, lableCourseBean);
                                }
                            }
                        }
                    }
                e.onNext(nList);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DefaultObserver<List<MultiItem>>() {
                @Override
                public void onNext(List<MultiItem> listList) {
                    if (listList != null && listList.size() > 0) {
                        serachCourseAdapter.setNewData(listList);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.e(e.toString());
                }

                @Override
                public void onComplete() {
                    LogUtil.e("完成");
                }
            });
    }

    /**
     * 设置标签
     *
     * @param data
     * @param selectedBean
     */
    private void setlete(List<CoursLabelBean> data, CoursLabelBean selectedBean) {
        // Makes exactly the bean whose id matches selected and clears the others. Beans with a
        // null id are left unchanged, and a null id on selectedBean changes nothing. Example: for
        // the price group with selected id "7", "6" becomes false, "7" true and "8" false.
        for (CoursLabelBean courseLableBean : data) {
            if (courseLableBean.getId() != null && selectedBean.getId() != null) {
                courseLableBean.setSelete(courseLableBean.getId().equals(selectedBean.getId()));
            }
        }
    }

    @OnClick({R.id.l_selete, R.id.tv_right, R.id.tv_left, R.id.tv_ok, R.id.tv_try})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.l_selete://筛选
                openDrawer();
                break;
            case R.id.tv_right://搜索结果
                switchToActivity(SerachCourseResultActivity.class);
                break;
            case R.id.tv_left:
                finish();
                break;
            // Reset receives the last confirmed beans, so the drawer returns to the last confirm
            // rather than to the initial defaults.
            case R.id.tv_try://重置按钮
                resSetBiaoQiao(nList, lableCourseBean, takeCourseBean, freeCourseBean, order_typeCourseBean);
                break;
            case R.id.tv_ok://确定筛选按钮
                // Reads and applies the selections first, then closes the drawer.
                getPamrmas();
                closeDrawer();
                break;
            default:
                break;
        }
    }

    /**
     * 获取条件筛选参数值
     */
    private void getPamrmas() {
        if (nList != null && nList.size() > 0) {
            // Clearing first means a group with no selected option ends with a null bean, which
            // reset then leaves untouched.
            takeCourseBean = freeCourseBean = order_typeCourseBean = lableCourseBean = null;//重置
            for (int i = 0; i < nList.size(); i++) {
                MultiItem multiItem = nList.get(i);
                if (multiItem.getItemType() == 1) {
                    List<CoursLabelBean> coursLabels = (List<CoursLabelBean>) multiItem.mData;
                    if (coursLabels != null && coursLabels.size() > 0) {
                        for (int ii = 0; ii < coursLabels.size(); ii++) {//条件值获取
                            CoursLabelBean coursLabel = coursLabels.get(ii);
                            if (coursLabel.isSelete()) {
                                // Category toggle: suppose seleteCourseBean holds the confirmed
                                // category with id "12". Confirming with "12" still selected sets
                                // it to null, so setFragment keeps the tabs and only pushes the
                                // new filters into them. Selecting "15" instead sets it to that
                                // bean, so the tabs are rebuilt from its children if it has any.
                                if (coursLabel.isHimselt()) {
                                    if (seleteCourseBean != null && seleteCourseBean.getId().equals(coursLabel.getId()))
                                        seleteCourseBean = null;
                                    else
                                        seleteCourseBean = coursLabel;
                                    lableCourseBean = coursLabel;
                                }
                                // Each flag is checked on its own, so a bean carrying several
                                // flags updates every group it is flagged for.
                                if (coursLabel.isIfree()) {
                                    free = coursLabel.getFree() + "";
                                    freeCourseBean = coursLabel;
                                }
                                if (coursLabel.istake()) {
                                    take = coursLabel.getTake() + "";
                                    takeCourseBean = coursLabel;
                                }
                                if (coursLabel.isorder_type()) {
                                    order_type = coursLabel.getOrder_type() + "";
                                    order_typeCourseBean = coursLabel;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For a group with no selected option, free, take and order_type keep their previous
        // strings.
        setFragment(seleteCourseBean, free, take, order_type);
        // Restored to the confirmed category so the next confirm compares against it and not
        // against the toggled value.
        seleteCourseBean = lableCourseBean;
    }

    @Override
    public void getLabeListSuccess(CourseDrawerLableData LiveDrawerLayoutData) {
        // Tabs are built before the drawer rows from the same response. Each step clears what it
        // replaces, so a repeated load swaps out the old content.
        initFragment(LiveDrawerLayoutData);
        todate(LiveDrawerLayoutData);
    }

    @Override
    public void lable(CoursLabelBean coursLabelBean) {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawers();
        }
        if (coursLabelBean != null)
            if (coursLabelBean.isHimselt()) {
                textView.setText(coursLabelBean.getLabel_name());
                setFragment(coursLabelBean);
            } else {
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        Fragment fragment = list.get(i);
                        if (fragment instanceof SerachCourseFragment) {
                            ((SerachCourseFragment) fragment).setMoreArguments(coursLabelBean.getTake() + "", lable_id, coursLabelBean.getOrder_type() + "", coursLabelBean.getFree() + "");
                        }
                    }
                }
            }
    }

    @Override
    public void getIndex(int position) {
        LogUtil.e("选中=====" + position);
        if (position < lableId_list.size()) {
            lable_id = lableId_list.get(position);
            LogUtil.e("----lableId_list----" + lable_id);
        }
    }

    /**
     * 标签点击设置列表数据
     *
     * @param coursLabelBean
     */
    private void setFragment(final CoursLabelBean coursLabelBean) {
        if (coursLabelBean != null && coursLabelBean.getChildren() != null) {
            list.clear();
            titles.clear();
            lableId_list.clear();
            for (int i = 0; i < coursLabelBean.getChildren().size(); i++) {
                CoursLabelBean coursLabel = coursLabelBean.getChildren().get(i);
                // Filter values come from the fields, so they reflect the last confirm, or null
                // for free and take if there has been none.
                list.add(SerachCourseFragment.newInstance(coursLabel.getId(), free, order_type, take));
                lableId_list.add(coursLabel.getId());
                titles.add(coursLabel.getLabel_name());
                LogUtil.e("--------coursLabelBean-------" + coursLabel.getLabel_name());
            }
            viewPagerUtils.setDatas(list, titles);
        }
    }

    /**
     * 点击条件设置列表数据
     *
     * @param coursLabelBean
     */
    private void setFragment(final CoursLabelBean coursLabelBean, String free, String take, String order_type) {
        if (coursLabelBean != null && coursLabelBean.getChildren() != null && coursLabelBean.getChildren().size() > 0) {
            textView.setText(coursLabelBean.getLabel_name());
            list.clear();
            titles.clear();
            lableId_list.clear();
            for (int i = 0; i < coursLabelBean.getChildren().size(); i++) {
                CoursLabelBean coursLabel = coursLabelBean.getChildren().get(i);
                list.add(SerachCourseFragment.newInstance(coursLabel.getId(), free, order_type, take));
                lableId_list.add(coursLabel.getId());
                if (i == 0)
                    lable_id = coursLabel.getId();
                titles.add(coursLabel.getLabel_name());
            }
            viewPagerUtils.setDatas(list, titles);
        } else {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    Fragment fragment = list.get(i);
                    if (fragment instanceof SerachCourseFragment) {
                        ((SerachCourseFragment) fragment).setMoreArguments(take, lable_id, order_type, free);
                    }
                }
            }
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }
}
