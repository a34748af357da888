/*
 * Shows the company's courses four at a time across at most three pages, and below them a list of
 * courses for everybody. Both lists are requested from the presenter when the views are set up.
 * They are requested again whenever an EventBus string "fresh" is posted, which works because the
 * fragment registers in `onCreate` and unregisters in `onDestroy`. The presenter's success
 * callbacks fill the UI. `setData` splits the company list into pages, and the arrow clicks move
 * between them. Tapping a course opens `CourseMusicPlayerActivity` with the course id, the cover,
 * and a flag that says whether it differs from the last course opened.
 */
package com.zennolio.xuewen.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.BusinessAdapterThree;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.CompanyCourseBean;
import com.zennolio.xuewen.bean.data.EverybodyCourseBean;
import com.zennolio.xuewen.mvp.contract.CompanyCourseContract;
import com.zennolio.xuewen.mvp.presenter.CompanyCoursePresenter;
import com.zennolio.xuewen.ui.activity.BusinessEveryBodyCourseActivity;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.NoScrollListView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessSchoolthreeFragment extends BaseFragment<CompanyCourseContract.Presenter> implements CompanyCourseContract.View{

    @BindView(R.id.ll_has_course)
    LinearLayout hasCourse;
    @BindView(R.id.tv_no_course)
    TextView noCourse;
    @BindView(R.id.iv_left)
    ImageView oLeft;
    @BindView(R.id.iv_right)
    ImageView oRight;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.listview)
    NoScrollListView listView;

    //公司课程
    @BindView(R.id.img_left)
    ImageView leftImage1;
    @BindView(R.id.img_right)
    ImageView rightImage1;
    @BindView(R.id.tv_title_left)
    TextView leftTitleTextView1;
    @BindView(R.id.tv_left_num)
    TextView leftnameTextView1;
    @BindView(R.id.tv_right)
    TextView rightTitleTextView1;
    @BindView(R.id.tv_right_num)
    TextView rightnameTextView1;
    @BindView(R.id.img_left2)
    ImageView leftImage2;
    @BindView(R.id.img_right2)
    ImageView rightImage2;
    @BindView(R.id.tv_title_left2)
    TextView leftTitleTextView2;
    @BindView(R.id.tv_left_num2)
    TextView leftnameTextView2;
    @BindView(R.id.tv_right2)
    TextView rightTitleTextView2;
    @BindView(R.id.tv_right_num2)
    TextView rightnameTextView2;
    private Context mContext;
    /**
     * Compared with the tapped course id before each launch and then overwritten, so it always
     * holds the id of the course opened most recently from this fragment.
     */
    private String mPreCourseId = "";//上次播放的课程id
    //各种列表
    BusinessAdapterThree adapter;
    /**
     * The page now on screen; the four image clicks read indexes 0 to 3 of this list.
     */
    private List<CompanyCourseBean> mResult = new ArrayList<>();
    /**
     * The three pages are `subList` views of the list returned by the server, not separate copies;
     * a page with no courses is an empty `ArrayList`.
     */
    private List<CompanyCourseBean> page1 = new ArrayList<>();
    private List<CompanyCourseBean> page2 = new ArrayList<>();
    private List<CompanyCourseBean> page3 = new ArrayList<>();

    //公司课程页数
    private int mPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for `Event` to receive posts, and `onDestroy` undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_bussiness_three;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        this.mContext = getActivity();
        //初始化数据
        initDate();
    }

    private void initDate() {
        // Both requests are sent together, and their results come back separately through
        // `getCompanyCourseSuccess` and `geteverybodySuccess`.
        getPresenter().getCompanyCourse("");
        getPresenter().geteverybodyCourse("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void Event(String message) {
        // Only the exact string "fresh" reloads; any other posted string is ignored.
        if (message.equals("fresh")) {
            initDate();
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    /**
     * A new adapter replaces the old one on every successful load, and the click listener looks up
     * courses by position in the same list it was given.
     */
    private void initListView(List<EverybodyCourseBean> list) {
        adapter = new BusinessAdapterThree(getActivity(), (ArrayList<EverybodyCourseBean>) list);
        if (listView != null && adapter != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("colurseId", "" + list.get(position).getId());
                    bundle.putString("colurseImg", list.get(position).getCover_photo());
                    // True only when the tapped id differs from the previous launch. For example,
                    // if the previous id was "12", tapping course 12 again passes false and
                    // tapping course 15 passes true.
                    bundle.putBoolean("key_current_audio", !mPreCourseId.equals("" + list.get(position).getId()));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    // Stored after the launch, so that the next tap is compared with this course.
                    mPreCourseId = "" + list.get(position).getId();
                }

            });
        }
    }

    @OnClick({R.id.img_left,R.id.img_left2, R.id.img_right, R.id.img_right2, R.id.tv_more, R.id.iv_left, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            //更多精品课程
            case R.id.tv_more:
                switchToActivity(BusinessEveryBodyCourseActivity.class);
                break;
            // The four image slots open entries 0 to 3 of `mResult`, the current page, using the
            // same extras as the list items.
            case R.id.img_left://第一首
                Intent intent = new Intent(mContext, CourseMusicPlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("colurseId", "" + mResult.get(0).getId());
                bundle.putString("colurseImg", mResult.get(0).getCover_photo());
                bundle.putBoolean("key_current_audio", mPreCourseId.equals("" + mResult.get(0).getId()) ? false : true);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                mPreCourseId = "" + mResult.get(0).getId();
                break;
            case R.id.img_right://第二首
                Intent intent2 = new Intent(mContext, CourseMusicPlayerActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("colurseId", "" + mResult.get(1).getId());
                bundle2.putString("colurseImg", mResult.get(1).getCover_photo());
                bundle2.putBoolean("key_current_audio", !mPreCourseId.equals("" + mResult.get(1).getId()) ? true : false);
                intent2.putExtras(bundle2);
                mContext.startActivity(intent2);
                mPreCourseId = "" + mResult.get(1).getId();
                break;
            case R.id.img_left2://第三首
                Intent intent3 = new Intent(mContext, CourseMusicPlayerActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("colurseId", "" + mResult.get(2).getId());
                bundle3.putString("colurseImg", mResult.get(2).getCover_photo());
                bundle3.putBoolean("key_current_audio", !mPreCourseId.equals("" + mResult.get(2).getId()) ? true : false);
                intent3.putExtras(bundle3);
                mContext.startActivity(intent3);
                mPreCourseId = "" + mResult.get(2).getId();
                break;
            case R.id.img_right2://第四首
                Intent intent4 = new Intent(mContext, CourseMusicPlayerActivity.class);
                Bundle bundle4 = new Bundle();
                bundle4.putString("colurseId", "" + mResult.get(3).getId());
                bundle4.putString("colurseImg", mResult.get(3).getCover_photo());
                bundle4.putBoolean("key_current_audio", !mPreCourseId.equals("" + mResult.get(3).getId()) ? true : false);
                intent4.putExtras(bundle4);
                mContext.startActivity(intent4);
                mPreCourseId = "" + mResult.get(3).getId();
                break;
            //公司课程
            case R.id.iv_left:
                // Left arrow: on page 1 it only shows a toast. On pages 2 and 3 it steps back one
                // page and redraws the previous page if that page has courses.
                if (mPage == 1) {
                    ToastUtil.show("已经是第一页");
                } else if (mPage == 2) {
                    mPage--;
                    if (page1.size() > 0) {
                        initCourse(page1);
                        mResult = page1;
                    }
                } else if (mPage == 3) {
                    mPage--;
                    if (page2.size() > 0) {
                        initCourse(page2);
                        mResult = page2;
                    }
                }
                break;
            case R.id.iv_right:
                // Right arrow: it moves forward only when the next page has courses. With 6
                // courses, page 3 is empty, so pressing right on page 2 does nothing. The "last
                // page" toast appears only when `mPage` is 3.
                if (mPage == 1) {
                    if (page2.size() > 0) {
                        mPage++;
                        initCourse(page2);
                        mResult = page2;
                    }
                } else if (mPage == 2) {
                    if (page3.size() > 0) {
                        mPage++;
                        initCourse(page3);
                        mResult = page3;
                    }

                } else {
                    ToastUtil.show("已经是最后一页");
                }
                break;
        }
    }

    @Override
    public void getCompanyCourseSuccess(List<CompanyCourseBean> result) {
        // A null or empty result hides the course grid and both arrows and shows the "no course"
        // text; otherwise the data is paged and the grid is shown.
        if (result != null && result.size() > 0) {
            setData(result);
            hasCourse.setVisibility(View.VISIBLE);
            oLeft.setVisibility(View.VISIBLE);
            oRight.setVisibility(View.VISIBLE);
            noCourse.setVisibility(View.GONE);
        } else {
            hasCourse.setVisibility(View.GONE);
            oLeft.setVisibility(View.GONE);
            oRight.setVisibility(View.GONE);
            noCourse.setVisibility(View.VISIBLE);
        }
    }

    private void setData(List<CompanyCourseBean> data) {
        // Splits the list into pages of four. For example, 10 courses give page 1 with indexes 0
        // to 3, page 2 with 4 to 7, and page 3 with 8 and 9. With more than 12 courses, page 3
        // holds everything from index 8 on, but `initCourse` shows only the first four of them.
        if (data.size() > 8) {//第一页
            page1 = data.subList(0, 4);
            //第二页
            page2 = data.subList(4, 8);
            //第三页
            page3 = data.subList(8, data.size());
        } else if (data.size() > 4) {//第一页
            page1 = data.subList(0, 4);
            //第二页
            page2 = data.subList(4, data.size());
            page3 = new ArrayList<>();
        } else {
            // Four or fewer courses fit on page 1, and both arrows have no page to move to.
            page1 = data.subList(0, data.size());
            page2 = new ArrayList<>();
            page3 = new ArrayList<>();
        }
        // Every load, including a refresh, shows page 1 again and makes it the list that image
        // clicks read from.
        initCourse(page1);
        mPage = 1;
        mResult = page1;
    }

    /**
     * Fills up to four slots in order from the list and hides each slot past the list's size. For
     * example, a page of 2 shows the slots `ll1` and `ll2` and hides `ll3` and `ll4`. A null or
     * empty list hides the whole grid instead.
     */
    private void initCourse(List<CompanyCourseBean> list) {
        if (list != null && list.size() > 0) {
            hasCourse.setVisibility(View.VISIBLE);
            oLeft.setVisibility(View.VISIBLE);
            oRight.setVisibility(View.VISIBLE);
            noCourse.setVisibility(View.GONE);
            if (list.size() > 0) {
                ll1.setVisibility(View.VISIBLE);
                ImageLoader.loadImage2(context, list.get(0).getCover_photo_all(), leftImage1, R.mipmap.default_img);
                leftTitleTextView1.setText(list.get(0).getCourse_name());
                // The study count is shown as the total followed by the suffix "人学习".
                leftnameTextView1.setText(list.get(0).getTotal() + "人学习");
            } else {
                ll1.setVisibility(View.GONE);
            }
            if (list.size() > 1) {
                ll2.setVisibility(View.VISIBLE);
                ImageLoader.loadImage2(context, list.get(1).getCover_photo_all(), rightImage1, R.mipmap.default_img);
                rightTitleTextView1.setText(list.get(1).getCourse_name());
                rightnameTextView1.setText(list.get(1).getTotal() + "人学习");
            } else {
                ll2.setVisibility(View.GONE);
            }
            if (list.size() > 2) {
                ll3.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(context, list.get(2).getCover_photo_all(), leftImage2, R.mipmap.default_img);
                leftTitleTextView2.setText(list.get(2).getCourse_name());
                leftnameTextView2.setText(list.get(2).getTotal() + "人学习");
            } else {
                ll3.setVisibility(View.GONE);
            }
            if (list.size() > 3) {
                ll4.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(context, list.get(3).getCover_photo_all(), rightImage2, R.mipmap.default_img);
                rightTitleTextView2.setText(list.get(3).getCourse_name());
                rightnameTextView2.setText(list.get(3).getTotal() + "人学习");
            } else {
                ll4.setVisibility(View.GONE);
            }
        } else {
            // Reached only for a null or empty page; the grid and both arrows are hidden in the
            // same way as an empty server result.
            hasCourse.setVisibility(View.GONE);
            oLeft.setVisibility(View.GONE);
            oRight.setVisibility(View.GONE);
            noCourse.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void geteverybodySuccess(List<EverybodyCourseBean> result) {
        // A null or empty result leaves any list already shown unchanged.
        if (result != null && result.size() > 0) {
            initListView(result);
        }
    }

    @Override
    public void fail(String type, String error) {
        // Errors from either request are only logged, and the UI keeps whatever it showed before.
        LogUtil.e("返回错误信息是：" + error + ">>>>类型" + type);
    }

    @Override
    public CompanyCourseContract.Presenter newPresenter() {
        // The presenter gets the hosting activity and this fragment as its view, and it calls back
        // the success and `fail` methods above.
        return new CompanyCoursePresenter(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in `onCreate`, so that "fresh" posts no longer reach this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
