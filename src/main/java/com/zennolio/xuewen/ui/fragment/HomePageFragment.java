/*
 * Builds the home screen as one RecyclerView whose rows are HomePageBean entries, each created
 * with a numeric type and the data for that section. A refresh clears the list and fires the
 * banner, job-college and college-name requests. The job-college reply stores its data and
 * requests the course list; that reply appends the course sections and then asks for the first
 * page of liked courses. Each callback edits the shared homePageList and calls initData, which
 * builds the adapter and its search header on first use and afterwards only notifies it. Paging
 * state lives in mPage and lastPage, and load-more, header taps and failures change it.
 */
package com.zennolio.xuewen.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.utils.LogUtils;
import com.base.xuewen.utils.ToastUtil;
import com.base.xuewen.utils.UIUtils;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.HomePageApater;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.Company;
import com.zennolio.xuewen.bean.data.HomeIndexBean;
import com.zennolio.xuewen.bean.data.HomeLikeBean;
import com.zennolio.xuewen.bean.data.HomePageBean;
import com.zennolio.xuewen.bean.data.ImgLunData;
import com.zennolio.xuewen.bean.data.JobCollegeBean;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.mvp.contract.HomeContract3;
import com.zennolio.xuewen.mvp.presenter.HomePresenter3;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.ui.activity.SerachCourseResultActivity;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.StatusBarUtil;
import com.zennolio.xuewen.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * @package com.zennolio.xuewen.ui.fragment
 * @class HomePageFragment 首页Fragment
 */
@SuppressLint("ValidFragment")
public class HomePageFragment extends BaseFragment<HomeContract3.Presenter> implements HomeContract3.View {
    @BindView(R.id.rl)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    TextView tv1;
    TextView tv2;
    TextView line1;
    TextView line2;
    LinearLayout titleLinearLayout;
    /**
     * Shared row list. initList clears it in place, so an adapter already built over it keeps the
     * same list object.
     */
    ArrayList<HomePageBean> homePageList;
    private HomePageApater adapter;
    /**
     * True only when the stored company has a non-null id other than "0". It decides whether the
     * header's title row is shown.
     */
    private boolean isCompany = false;
    /**
     * Name put into tv2 when the header is built. collegNamesuccess overwrites it only with a
     * non-empty name.
     */
    private String saveCollegeName = "商学院";
    /**
     * Page of liked courses last requested. It starts at 1, and every refresh resets it to 1.
     */
    private int mPage = 1;
    /**
     * Last page reported by a non-empty liked-course reply. The header refresh tap wraps mPage
     * back once it reaches this.
     */
    private int lastPage = 1;
    @BindView(R.id.l_roots)
    RelativeLayout targetView;
    /**
     * Set by getJobCollegeSuccess before the course list is requested, and read there for the
     * cover and college rows.
     */
    JobCollegeBean.DataBean jobCollegeBean = null;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    private Company company;
    /**
     * Set only by the one-argument constructor. When it is null, the header's two tab taps do
     * nothing.
     */
    private Home3Fragment home3Fragment;

    public HomePageFragment() {
    }

    HomePageFragment(Home3Fragment home3Fragment) {
        this.home3Fragment = home3Fragment;
    }


    protected View getTargetView() {
        return recyclerView;
    }

    protected void initViewsAndEvents(View view) {
        StatusBarUtil.setColor(getActivity(), UIUtils.getColor(R.color.transparent), 0);
        homePageList = new ArrayList<>();
        // A recreated view gets a new adapter over the new list.
        adapter = null;
        company = DbUtil.getCompany();
        // Without a stored company or id, isCompany keeps its current value. For example, id "0"
        // gives false and "5" gives true.
        if (company != null && company.getId() != null) {
            if (company.getId().equals("0")) {
                isCompany = false;
            } else {
                isCompany = true;
            }
        }
        refresh(true);
        // Pull-to-refresh reruns refresh(false). Load-more here advances mPage with no upper
        // bound, unlike the header tap, which wraps.
        autoRefresh();
        setObservableScrollView(scrollView);
    }

    /**
     * Resets paging to 1, clears the list and fires three independent requests. The course list is requested only
     * from getJobCollegeSuccess, so jobCollegeBean is already set when getListSuccess reads it.
     */
    private void refresh(boolean isRefresh) {
        mPage = 1;
        initList();
        getPresenter().getBannerImg(isRefresh);
        getPresenter().getJobCollege();
        getPresenter().collegName();
    }

    /**
     * The first call creates the adapter and header over homePageList. Later calls only notify,
     * because the adapter already holds this same list.
     */
    private void initData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            setreclerView(homePageList);
        }
    }

    private void autoRefresh() {
        refreshLayout.setOnRefreshListener(new AutoSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.e("刷新");
                refresh(false);
            }

            @Override
            public void onLoadMoreRequested() {
                LogUtils.e("加载更多");
                // fail() undoes this increment when the liked-course request fails, but never
                // below 1.
                mPage++;
                getPresenter().getMoreCourseList(mPage);
            }

        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // tv1 and the other header views exist only after setreclerView has run, so before the
        // first adapter build this returns early.
        if (tv1 == null) {
            return;
        }
        // Each hide or show resets the header to its first tab: tv1 highlighted with its
        // underline, tv2 black without one.
        tv1.setTextColor(getResources().getColor(R.color.search_line));
        line1.setVisibility(View.VISIBLE);
        tv2.setTextColor(getResources().getColor(R.color.black));
        line2.setVisibility(View.GONE);
    }


    /**
     * 加载首页视图
     */
    private void setreclerView(final ArrayList<HomePageBean> homePageList) {

        // Runs once per view, through initData. It builds the adapter, a vertical layout manager
        // and the search header, and keeps the header views in fields for onHiddenChanged and
        // collegNamesuccess.
        adapter = new HomePageApater(getActivity(), homePageList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is off, so the list moves with the surrounding ObservableScrollView
        // rather than scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        //设置头


        View headerView = LinearLayout.inflate(getActivity(), R.layout.home_search, null);
        // The header sits above every list row and is not part of homePageList.
        adapter.addHeaderView(headerView);
        tv1 = (TextView) headerView.findViewById(R.id.tv_1);
        line1 = (TextView) headerView.findViewById(R.id.line1);
        tv2 = (TextView) headerView.findViewById(R.id.tv_2);
        line2 = (TextView) headerView.findViewById(R.id.line2);
        titleLinearLayout = (LinearLayout) headerView.findViewById(R.id.ll_title);
        //搜索跳转
        headerView.findViewById(R.id.l_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.setClass(getActivity(),SerachCourseResultActivity.class);
                getActivity().startActivity(intent);
            }
        });
        headerView.findViewById(R.id.ll_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (home3Fragment != null) {
                    // The two tabs pass 0 and 1 to the parent fragment's changeFragment.
                    home3Fragment.changeFragment(0);
                }
            }
        });
        headerView.findViewById(R.id.ll_business).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (home3Fragment != null) {
                    home3Fragment.changeFragment(1);
                }
            }
        });
        if (isCompany) {
            //全部显示
            titleLinearLayout.setVisibility(View.VISIBLE);

        } else {
            titleLinearLayout.setVisibility(View.GONE);
        }
        //商学院名字
        tv2.setText(saveCollegeName);

        adapter.onFresh(new HomePageApater.OnFreshListener() {
            @Override
            public void onFresh() {

                // This wraps once lastPage is reached, then advances. With lastPage 3, taps request
                // pages 2 and 3, mPage becomes 0, and the next tap requests page 1 again.
                if (mPage >= lastPage) {
                    mPage = 0;
                }
                mPage++;
                getPresenter().getMoreCourseList(mPage);
            }
        });

    }


    @Override
    public void getListSuccess(HomeIndexBean.DataBeanXXX beanXXX) {
        // initAdd checks for null itself, so the thematic row is added only for a non-null reply.
        initAdd(beanXXX);
        // Rows are appended in a fixed order. With every part present and a banner loaded, the
        // types read 1, 10, 9, 11, 12, 2, 3, 4, 5, 7, and the liked row 8 follows when its reply
        // arrives.
        if (beanXXX != null) {
            // jobCollegeBean is null here only if the job-college reply carried no data. In that
            // case the cover and college rows are skipped.
            if (jobCollegeBean != null) {
                // The first job entry, if any, supplies the cover. The cover entry is added only for
                // a non-null, non-empty picture.
                if (jobCollegeBean.getJob() != null && !jobCollegeBean.getJob().isEmpty()
                        && jobCollegeBean.getJob().get(0).getPicture() != null) {
                    initTest(jobCollegeBean.getJob().get(0).getPicture());
                    initData();
                }
                //班级列表
                initPower(jobCollegeBean.getCollege());
                //刷信数据

                initData();
            }

            //初始化免费课程
            initFreeCourse(beanXXX);
            initData();
            //初始化热门课程
            initHotCourse(beanXXX);
            initData();
            initHit(beanXXX);
            initData();
            //初始化最新课程
            initNewCourse(beanXXX);
            initData();
            //猜你喜欢课程
            getPresenter().getMoreCourseList(mPage);

        } else {
            ToastUtil.show("首页加载失败");
        }

    }

    /**
     * Adds the thematic row, type 9, which comes first among the course sections.
     */
    private void initAdd(HomeIndexBean.DataBeanXXX beanXXX) {
        if (beanXXX != null) {
            HomePageBean homePageBean = new HomePageBean(9);
            homePageBean.setThematicNameBeans(beanXXX.getThematic_name());
            homePageList.add(homePageBean);
        }
    }

    /**
     * 加载最新课程
     *
     * @param beanXXX
     */
    private void initNewCourse(HomeIndexBean.DataBeanXXX beanXXX) {
        if (beanXXX.getNew_course() != null) {
            HomePageBean homePageBean = new HomePageBean(5);
            homePageBean.setNewCourseBeans(beanXXX.getNew_course());
            homePageList.add(homePageBean);
        }
        // The type 7 row is appended even when there are no new courses. When there are, it
        // follows the type 5 row.
        HomePageBean homePageBean = new HomePageBean(7);
        homePageList.add(homePageBean);

        initData();
    }

    /**
     * 加载海报
     *
     * @param beanXXX
     */
    private void initHit(HomeIndexBean.DataBeanXXX beanXXX) {
        if (beanXXX.getHit_course() != null) {
            HomePageBean homePageBean = new HomePageBean(4);
            homePageBean.setHitCourseBeans(beanXXX.getHit_course());
            homePageList.add(homePageBean);
        }
    }

    /**
     * 初始化热门课程
     *
     * @param beanXXX
     */
    private void initHotCourse(HomeIndexBean.DataBeanXXX beanXXX) {
        if (beanXXX.getPopular_courses() != null) {
            HomePageBean homePageBean = new HomePageBean(3);
            homePageBean.setPopularCoursesBeans(beanXXX.getPopular_courses());
            homePageList.add(homePageBean);
        }

    }

    /**
     * Like the other init helpers, this adds its row whenever the list is non-null, so an empty
     * list still gets a row.
     */
    private void initFreeCourse(HomeIndexBean.DataBeanXXX beanXXX) {
        if (beanXXX.getFree_course() != null) {
            HomePageBean homePageBean = new HomePageBean(2);
            homePageBean.setFreeCourseBeans(beanXXX.getFree_course());
            homePageList.add(homePageBean);
        }


    }

    //班级列表
    private void initPower(List<JobCollegeBean.DataBean.CollegeBean> list) {
        if (list != null) {
            HomePageBean homePageBean = new HomePageBean(12);
            homePageBean.setCollegeBeanList(list);
            homePageList.add(homePageBean);
        }
    }

    /**
     * 测试课程封面
     *
     * @param picture
     */
    private void initTest(String picture) {
        if (picture != null && !picture.isEmpty()) {
            HomePageBean homePageBean = new HomePageBean(11);
            homePageBean.setTestUrl(picture);
            homePageList.add(homePageBean);
        }
    }

    @Override
    public void getMoreListSuccess(List<HomeLikeBean> beans, int lastPage) {
        // lastPage changes only on a non-empty page, so an empty reply keeps the previous wrap
        // point.
        if (beans != null && beans.size() > 0) {
            this.lastPage = lastPage;
            //清除之前的猜你喜欢的数据
            clearLikeDate();
            HomePageBean homePageBean = new HomePageBean(8);
            homePageBean.setLikeBeans(beans);
            homePageList.add(homePageBean);
            initData();
            if (adapter != null) {
                adapter.loadMoreComplete();//加载更多完成
            }
        } else {
            // An empty page ends load-more in the adapter, while a non-empty page reports it
            // complete.
            if (adapter != null) {
                adapter.loadMoreEnd();
            }

        }
        // Runs on both branches, so the pull and load-more indicators stop whatever the result.
        refreshLayout.onFinishFreshAndLoad();//停止刷新与停止加载更多
    }

    /**
     * 清除之前的猜你喜欢数据
     */
    private void clearLikeDate() {
        // Walks the list and removes a row when its like list is non-null and non-empty. Rows of
        // the other sections stay.
        for (int i = 0; i < homePageList.size(); i++) {
            if (homePageList.get(i).getLikeBeans() != null) {
                if (homePageList.get(i).getLikeBeans().size() > 0) {
                    homePageList.remove(i);
                }
            }
        }

    }

    @Override
    public void getBannerSuccess(List<ImgLunData> datas) {
        if (datas != null) {
            if (datas.size() > 0) {
                // A non-empty banner is inserted at the top, followed by the index entry, so both
                // lead the list. A null or empty banner leaves the list untouched.
                HomePageBean homePageBean = new HomePageBean(1);
                homePageBean.setImgs(datas);
                homePageList.add(0, homePageBean);
                //加入Index
                initIndex();
                initData();
            }
        }
    }

    /**
     * Index 1 is valid because getBannerSuccess has just put the banner at index 0, so the list
     * holds at least one row.
     */
    private void initIndex() {
        HomePageBean homePageBean = new HomePageBean(10);
        homePageList.add(1, homePageBean);
    }

    /**
     * 清除list
     */
    private void initList() {
        // Clears in place and notifies so the adapter drops the old rows at once. The new rows
        // arrive later through the callbacks.
        if (homePageList != null) {
            homePageList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            homePageList = new ArrayList<>();
        }
    }

    @Override
    public void fail(String type, String s) {
        // type must be non-null. Only the liked-course failure rolls mPage back: a failed request
        // for page 3 leaves mPage at 2, so the next load-more asks for page 3 again.
        if (type.equals("轮播图")) {
            LogUtil.e("首页轮播图获取失败" + s);
        } else if (type.equals("课程列表")) {
            LogUtil.e("列表数据返回错误" + s);
        } else if (type.equals("猜你喜欢")) {
            LogUtil.e("猜你喜欢数据返回错误" + s);
            if (mPage > 1) {
                mPage--;
            }
        }

        // Indicators stop for every failure type, including banner and course-list failures.
        refreshLayout.onFinishFreshAndLoad();//停止刷新与停止加载更多
        if (adapter != null) {
            adapter.loadMoreComplete();//加载更多完成
        }
    }

    @Override
    public void collegNamesuccess(String s) {
        // A null or empty name leaves saveCollegeName unchanged, yet the visible tab shows "商学院".
        // After a saved "A", an empty reply shows the default now and "A" again when the header is
        // rebuilt.
        if (s != null && !s.isEmpty()) {
            saveCollegeName = s;
        }
        if (tv2 != null) {
            if (s == null || s.isEmpty()) {
                tv2.setText("商学院");
            } else {
                tv2.setText(s);
            }
        }
    }

    @Override
    public void getJobCollegeSuccess(JobCollegeBean.DataBean data) {
        // Stored before the course list is requested, because getListSuccess reads it to build the
        // cover and college rows.
        jobCollegeBean = data;
        getPresenter().getCourseList(1, 3, true);
    }

    @Override
    public HomeContract3.Presenter newPresenter() {
        return new HomePresenter3(getActivity(), this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_page_home;
    }
}
