/*
 * Shows two course lists for one company id: a paged flipper of company courses, four per page,
 * and a list of courses everyone listens to, each item opening the course player. The cid comes in
 * through newInstance's arguments and is read when the views are set up. initDate asks the
 * presenter for both lists, and the presenter answers through getCompanyCourseSuccess,
 * geteverybodySuccess or fail. A "fresh" string posted on the default EventBus repeats that load.
 * mPreCourseId is shared by every click path and tells the player whether the picked course
 * differs from the one opened last.
 */
package com.zennolio.xuewen.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.zennolio.xuewen.widget.QMUIRadiusImageView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：那些课程大家都在听
 */

public class BusinessSchoolthreeFragment2 extends BaseFragment<CompanyCourseContract.Presenter> implements CompanyCourseContract.View {

    @BindView(R.id.listview)
    NoScrollListView listView;
    @BindView(R.id.ll_has_course)
    LinearLayout hasCourse;
    @BindView(R.id.tv_no_course)
    TextView noCourse;
    @BindView(R.id.iv_right)
    ImageView oRight;
    @BindView(R.id.iv_left)
    ImageView oLeft;
    @BindView(R.id.ViewFlipper)
    ViewFlipper mViewFliper;
    /**
     * Rebuilt on every non-empty everybody-course result rather than updated in place.
     */
    BusinessAdapterThree adapter;
    @BindView(R.id.tv_more)
    TextView tv_more;
    /**
     * Taken from the hosting activity at view setup; every click listener uses it to start the
     * player, so it must be set before any click arrives.
     */
    private Context mContext;
    /**
     * Id of the course most recently sent to the player, from either list; it starts empty and is
     * compared on each click to set key_current_audio.
     */
    private String mPreCourseId = "";
    private String mCid = "";

    /**
     * Registers on the default EventBus here and unregisters in onDestroy, so "fresh" events can
     * reach this fragment for that whole span.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Stores the cid under the "cid" key; initViewsAndEvents reads it back from there, so the
     * fragment must be built through this factory.
     */
    public static BusinessSchoolthreeFragment2 newInstance(String cid){
        BusinessSchoolthreeFragment2 fragment = new BusinessSchoolthreeFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_bussiness_three2;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    /**
     * Reads cid and context before initDate runs, because both requests and the tv_more check
     * depend on mCid.
     */
    @Override
    protected void initViewsAndEvents(View v) {
        mCid = getArguments().getString("cid");
        mContext = getActivity();
        initDate();
    }

    /**
     * Starts both presenter requests, whose results arrive later through the View callbacks.
     * "More" is shown only when mCid is empty: cid "" shows it, while any non-empty cid such as
     * "12" hides it.
     */
    private void initDate() {
        getPresenter().getCompanyCourse(mCid);
        getPresenter().geteverybodyCourse(mCid);
        if (mCid.isEmpty()) {
            tv_more.setVisibility(View.VISIBLE);
        } else {
            tv_more.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread because initDate touches tv_more. Any other posted string is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String  tag) {
        if (tag.equals("fresh")) {
            initDate();
        }
    }

    @Override
    public CompanyCourseContract.Presenter newPresenter() {
        return new CompanyCoursePresenter(getActivity(), this);
    }

    /**
     * The list is cast to ArrayList for the adapter, so the presenter must deliver an ArrayList.
     * The null check on listView skips binding once unbind has cleared the views.
     */
    private void initListView(final List<EverybodyCourseBean> courseList) {
        adapter = new BusinessAdapterThree(getActivity(), (ArrayList<EverybodyCourseBean>) courseList);
        if (listView == null || adapter == null) {
            return;
        }
        listView.setAdapter(adapter);
        // The clicked position i indexes courseList directly, so the adapter must show items in
        // list order. Example: clicking course 7 twice in a row sends key_current_audio true, then
        // false, because mPreCourseId holds "7" after the first launch.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(BusinessSchoolthreeFragment2.this.mContext, CourseMusicPlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("colurseId", courseList.get(i).getId() + "");
                bundle.putString("colurseImg", courseList.get(i).getCover_photo());
                boolean newCourse = !BusinessSchoolthreeFragment2.this.mPreCourseId.equals(courseList.get(i).getId() + "");
                bundle.putBoolean("key_current_audio", newCourse);
                intent.putExtras(bundle);
                BusinessSchoolthreeFragment2.this.mContext.startActivity(intent);
                BusinessSchoolthreeFragment2.this.mPreCourseId = courseList.get(i).getId() + "";
            }
        });
    }

    /**
     * Clicks arrive through the ViewBinding's debounced listeners.
     */
    @OnClick({R.id.tv_more, R.id.iv_left, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                //跳转更多课程页面
                switchToActivity(BusinessEveryBodyCourseActivity.class);
                break;
            // The left arrow slides pages in from the left and flips back one page. ViewFlipper
            // wraps around, so going back from the first page shows the last.
            case R.id.iv_left:
                mViewFliper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_in));
                mViewFliper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_out));
                mViewFliper.showPrevious();
                break;
            // The mirror case of the left arrow: it uses the push_left animations and moves
            // forward, wrapping from the last page to the first.
            case R.id.iv_right:
                mViewFliper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_in));
                mViewFliper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_out));
                mViewFliper.showNext();
                break;
        }
    }

    /**
     * Clears old pages first so a "fresh" reload does not stack new pages behind the old ones. The
     * list is cut into pages of up to four: 3 items give one page, 6 give pages of 4 and 2, and 10
     * give 4, 4 and 2. The third page receives everything from index 8 onward, but addMyView fills
     * at most four slots.
     */
    @Override
    public void getCompanyCourseSuccess(List<CompanyCourseBean> result) {
        mViewFliper.removeAllViews();
        if (result != null && result.size() > 0) {
            hasCourse.setVisibility(View.VISIBLE);
            noCourse.setVisibility(View.GONE);
            if (result.size() > 8) {
                mViewFliper.addView(addMyView(result.subList(0, 4)));
                mViewFliper.addView(addMyView(result.subList(4, 8)));
                mViewFliper.addView(addMyView(result.subList(8, result.size())));
            } else if (result.size() > 4) {
                mViewFliper.addView(addMyView(result.subList(0, 4)));
                mViewFliper.addView(addMyView(result.subList(4, result.size())));
            } else {
                mViewFliper.addView(addMyView(result.subList(0, result.size())));
            }
        } else {
            hasCourse.setVisibility(View.GONE);
            noCourse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one flipper page from up to four courses. Slots ll_1 to ll_4 map to indexes 0 to 3,
     * and slots past the list size are set to GONE. The sublist passed in is a view over the
     * presenter's list, and the click listeners keep reading it after this method returns.
     */
    private View addMyView(final List<CompanyCourseBean> result) {
        View view = LinearLayout.inflate(getActivity(), R.layout.course_info, null);
        QMUIRadiusImageView imgLeft = view.findViewById(R.id.img_left);
        TextView title = view.findViewById(R.id.tv_title_left);
        TextView numLeft = view.findViewById(R.id.tv_left_num);
        QMUIRadiusImageView imgRight = view.findViewById(R.id.img_right);
        TextView titleRight = view.findViewById(R.id.tv_right);
        TextView numRight = view.findViewById(R.id.tv_right_num);
        QMUIRadiusImageView imgLeft2 = view.findViewById(R.id.img_left2);
        TextView title2 = view.findViewById(R.id.tv_title_left2);
        TextView numLeft2 = view.findViewById(R.id.tv_left_num2);
        QMUIRadiusImageView imgRight2 = view.findViewById(R.id.img_right2);
        TextView titleRight2 = view.findViewById(R.id.tv_right2);
        TextView numRight2 = view.findViewById(R.id.tv_right_num2);
        final LinearLayout linearLayout_1 = view.findViewById(R.id.ll_1);
        final LinearLayout linearLayout_2 = view.findViewById(R.id.ll_2);
        final LinearLayout linearLayout_3 = view.findViewById(R.id.ll_3);
        final LinearLayout linearLayout_4 = view.findViewById(R.id.ll_4);
        // Each slot shows cover_photo_all, the name and the learner total followed by a suffix.
        // Missing images fall back to default_img.
        if (result.size() > 0) {
            linearLayout_1.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, result.get(0).getCover_photo_all(), imgLeft, R.mipmap.default_img);
            title.setText(result.get(0).getCourse_name());
            numLeft.setText(result.get(0).getTotal() + "人学习");
        } else {
            linearLayout_1.setVisibility(View.GONE);
        }
        if (result.size() > 1) {
            linearLayout_2.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, result.get(1).getCover_photo_all(), imgRight, R.mipmap.default_img);
            titleRight.setText(result.get(1).getCourse_name());
            numRight.setText(result.get(1).getTotal() + "人学习");
        } else {
            linearLayout_2.setVisibility(View.GONE);
        }
        if (result.size() > 2) {
            linearLayout_3.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, result.get(2).getCover_photo_all(), imgLeft2, R.mipmap.default_img);
            title2.setText(result.get(2).getCourse_name());
            numLeft2.setText(result.get(2).getTotal() + "人学习");
        } else {
            linearLayout_3.setVisibility(View.GONE);
        }
        if (result.size() > 3) {
            linearLayout_4.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, result.get(3).getCover_photo_all(), imgRight2, R.mipmap.default_img);
            titleRight2.setText(result.get(3).getCourse_name());
            numRight2.setText(result.get(3).getTotal() + "人学习");
        } else {
            linearLayout_4.setVisibility(View.GONE);
        }
        // Listeners are attached to all four slots, but a slot hidden as GONE gets no clicks, so
        // result.get(n) only runs for indexes that exist. Each listener sends the same extras as
        // the list click: the id as a string, cover_photo (not cover_photo_all), and the
        // new-course flag. It then records the id in mPreCourseId.
        linearLayout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusinessSchoolthreeFragment2.this.mContext, CourseMusicPlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("colurseId", result.get(0).getId() + "");
                bundle.putString("colurseImg", result.get(0).getCover_photo());
                boolean newCourse = !mPreCourseId.equals(result.get(0).getId() + "");
                bundle.putBoolean("key_current_audio", newCourse);
                intent.putExtras(bundle);
                BusinessSchoolthreeFragment2.this.mContext.startActivity(intent);
                mPreCourseId = result.get(0).getId() + "";
            }
        });
        linearLayout_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusinessSchoolthreeFragment2.this.mContext, CourseMusicPlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("colurseId", result.get(1).getId() + "");
                bundle.putString("colurseImg", result.get(1).getCover_photo());
                boolean newCourse = !mPreCourseId.equals(result.get(1).getId() + "");
                bundle.putBoolean("key_current_audio", newCourse);
                intent.putExtras(bundle);
                BusinessSchoolthreeFragment2.this.mContext.startActivity(intent);
                mPreCourseId = result.get(1).getId() + "";
            }
        });
        linearLayout_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusinessSchoolthreeFragment2.this.mContext, CourseMusicPlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("colurseId", result.get(2).getId() + "");
                bundle.putString("colurseImg", result.get(2).getCover_photo());
                boolean newCourse = !mPreCourseId.equals(result.get(2).getId() + "");
                bundle.putBoolean("key_current_audio", newCourse);
                intent.putExtras(bundle);
                BusinessSchoolthreeFragment2.this.mContext.startActivity(intent);
                mPreCourseId = result.get(2).getId() + "";
            }
        });
        linearLayout_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BusinessSchoolthreeFragment2.this.mContext, CourseMusicPlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("colurseId", result.get(3).getId() + "");
                bundle.putString("colurseImg", result.get(3).getCover_photo());
                boolean newCourse = !mPreCourseId.equals(result.get(3).getId() + "");
                bundle.putBoolean("key_current_audio", newCourse);
                intent.putExtras(bundle);
                BusinessSchoolthreeFragment2.this.mContext.startActivity(intent);
                mPreCourseId = result.get(3).getId() + "";
            }
        });
        return view;
    }

    /**
     * An empty or null result leaves any earlier adapter on screen, unlike the company list, which
     * switches to the empty view.
     */
    @Override
    public void geteverybodySuccess(List<EverybodyCourseBean> result) {
        if (result != null && result.size() > 0) {
            initListView(result);
        }
    }

    /**
     * Only logs the type and message; no view state changes on failure.
     */
    @Override
    public void fail(String type, String message) {
        LogUtil.e("返回错误信息是：" + message + ">>>>类型" + type);
    }

    /**
     * Unregisters to match the register in onCreate, so no later event can call initDate on a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
