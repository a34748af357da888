/*
 * Hosts a course video page: a player above a four-page tab pager (introduction, catalogue, notes,
 * discussion) and a bottom input bar whose role changes with the selected tab. Course details
 * arrive from the presenter in courseSuccess, which stores the node list and course data and
 * pushes them into the introduction and catalogue fragments. Playback of a node is requested
 * through getCourseAuth, called from bus events or from the catalogue fragment's item callback.
 * Progress reported through onRecode is uploaded via the presenter, and its success refreshes the
 * catalogue entry for that node.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.net.util.NetWorkUtils;
import com.base.xuewen.utils.ToastUtil;
import com.base.xuewen.utils.UIUtils;
import com.google.gson.Gson;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseVideoActivity;
import com.zennolio.xuewen.bean.data.CourseDetailEntity;
import com.zennolio.xuewen.bean.data.CourseNode;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.data.UpdateInfoBean;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.common.request.NoteRequest;
import com.zennolio.xuewen.common.response.CourseAuthResponse;
import com.zennolio.xuewen.helper.video.MyVideoPlayer;
import com.zennolio.xuewen.helper.video.VideoPlayerUtils;
import com.zennolio.xuewen.mvp.contract.CourseDetailContract;
import com.zennolio.xuewen.mvp.presenter.CourseDetailPresenter;
import com.zennolio.xuewen.ui.fragment.CommentFragment;
import com.zennolio.xuewen.ui.fragment.CourseNoteFragment;
import com.zennolio.xuewen.ui.fragment.CoursesFragmentNew;
import com.zennolio.xuewen.ui.fragment.IntroduceFragment;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.CountCourseDataUtils;
import com.zennolio.xuewen.util.KeyBoardUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.TabLayoutUtils;
import com.zennolio.xuewen.widget.dialog.QMAutoTestDialogBuilder;
import com.zennolio.xuewen.widget.dialog.QMUIDialog;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class CoursePlayerActivity extends BaseVideoActivity<CourseDetailContract.Presenter>
        implements CourseDetailContract.View, CoursesFragmentNew.GetVideoItemLisinter {


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.video_view)
    MyVideoPlayer myVideoPlayer;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager mViewPager;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.ll_root_view)
    RelativeLayout llRootView;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.id_stickynavlayout_nav)
    TabLayout mTabLayout;
    /**
     * Filled by courseSuccess from the detail response. Indices into it come from catalogue
     * positions and bus events, and mPosition records the node requested most recently.
     */
    private List<CourseNode> courseNodeBeanList;
    /**
     * Course data from the latest detail response, with the node count and purchase type copied
     * in. A type of "1" allows notes and is passed to the player as a membership flag.
     */
    private CourseData mCourse;
    private QMUIDialog dialog;
    private CoursesFragmentNew fragment2;
    private IntroduceFragment fragment1;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CourseNoteFragment fragment3;
    private CommentFragment fragment4;
    /**
     * Written only when the notes tab (2) or discussion tab (3) is selected. It decides what a tap
     * on the input field does.
     */
    private int curentTab;
    private int mPosition = 0;


    @Override
    public CourseDetailContract.Presenter newPresenter() {
        return new CourseDetailPresenter(this, this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_course_player;
    }

    @Override
    public MyVideoPlayer getMyVideoPlayer() {
        return myVideoPlayer;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        // The base class finishes its setup before the fragments are built.
        super.initViewsAndEvents(extras);
        initFragment();
        // The presenter starts only after initFragment, so any detail result finds fragment1 and
        // fragment2 already created; courseSuccess uses fragment2 without a null check.
        getPresenter().start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        // Events without a style are ignored, because a switch on a null String would throw.
        if (event == null || event.getStyle() == null)
            return;

        switch (event.getStyle()) {
            // Reloads details and then clears isRefresh, so the result arriving later goes through
            // setData2 and setList2.
            case "ReFresh":
                if (!TextUtils.isEmpty(courseId)) {
                    getPresenter().courseDetails(courseId, true);
                }
                isRefresh = false;
                break;
            // Selects the catalogue tab and plays the first node, but only when more than two tabs
            // exist and the first node has a URL. mPosition is reset to 0 so later progress refers
            // to that node.
            case "key_start_learn":

                if (mTabLayout != null && mTabLayout.getTabCount() > 2) {
                    TabLayout.Tab tabAt = mTabLayout.getTabAt(1);

                    if (tabAt != null) {
                        tabAt.select();
                    }

                    if (courseNodeBeanList != null && courseNodeBeanList.size() > 0 && courseNodeBeanList.get(0).getNode_url() != null) {
                        mPosition = 0;
                        getCourseAuth(courseNodeBeanList.get(0), mCourse);
                        sendEventBus("key_first_play", 0);
                        fragment1.setTv_start_learn(false);
                    }
                    dismissMusicView();

                }
                break;
            case "key_play_video":
                if (NetWorkUtils.isNetworkConnected(this)) {
                    mPosition = event.getPosition();

                    // The event's position indexes courseNodeBeanList, and any value at or beyond
                    // its size returns without playing. For example, with 5 nodes, position 5 is
                    // ignored and position 4 plays the last node.
                    if (mPosition >= courseNodeBeanList.size()) {
                        return;
                    }

                    getCourseAuth(courseNodeBeanList.get(mPosition), mCourse);
                } else {
                    ToastUtil.show("请检查您的网络！");
                }

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the introduction fragment is not showing music, the music view margin is set to -50
        // on every resume.
        if (fragment1 != null && !fragment1.isShowMusic()) {
            setAddMusicViewMagins(-50);
        }
    }

    //------------------------------------------------视频部分---------------------

    private void firstPlay() {
        if (courseNodeBeanList != null && courseNodeBeanList.size() > 0 && courseNodeBeanList.get(0).getNode_url() != null) {
            getCourseAuth(courseNodeBeanList.get(0), mCourse);
        }
    }

    @Override
    protected View getTargetView() {
        return llRootView;
    }

    /**
     * Builds the four pages in a fixed order that must match the titles list. The adapter returns
     * fragments.get(position) but counts pages by titles.size().
     */
    private void initFragment() {
        fragment1 = new IntroduceFragment();
        fragment2 = new CoursesFragmentNew();
        fragment3 = new CourseNoteFragment();
        fragment4 = new CommentFragment();
        fragment2.setGetVideoItemLisinter(this);

        // courseId is handed to the notes and discussion fragments here, so it must already be set
        // when initFragment runs.
        fragment3.setCouserId(courseId);
        fragment4.setId(courseId);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        final List<String> titles = new ArrayList<>();
        titles.add("介绍");
        titles.add("目录");
        titles.add("笔记");
        titles.add("讨论");

        // With exactly four pages, a limit of 4 keeps every page's view alive while tabs are
        // switched.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
        // Posted so the indicator is adjusted only after the tab layout has been laid out.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicator(mTabLayout, UIUtils.dp2px(8), UIUtils.dp2px(8));
            }
        });
        // The selected position drives two things. The music view shows only on the introduction
        // tab and only while music plays, and the bottom input bar appears only on the notes and
        // discussion tabs.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //介绍界面
                if (tab.getPosition() == 0) {
                    if (musicIsPlaying()) {
                        setShowMusic(true);
                        showMusicView();
                        if (fragment1.isAddMusicViewMagins()) {
                        } else {
                            setAddMusicViewMagins(-50);
                        }
                    }
                } else {
                    setShowMusic(false);
                    dismissMusicView();
                }
                setTabSelected(tab.getPosition());
                // On the notes tab the field is made non-focusable and the publish button is
                // hidden. A tap then reaches OnClick, which opens the note dialog instead of
                // allowing inline typing.
                if (2 == tab.getPosition()) {
                    curentTab = 2;
                    rlLayout.setVisibility(View.VISIBLE);
                    etContent.setHint("请输入笔记内容");
                    v.setVisibility(View.VISIBLE);
                    tvPublic.setVisibility(View.GONE);
                    etContent.setFocusable(false);
                    etContent.setFocusableInTouchMode(false);
                    etContent.setLongClickable(false);
                } else if (3 == tab.getPosition()) {
                    // On the discussion tab the field becomes editable again and the publish
                    // button is shown, so comments are typed directly in the bar.
                    curentTab = 3;
                    v.setVisibility(View.GONE);
                    rlLayout.setVisibility(View.VISIBLE);
                    etContent.setHint("请输入评论内容");
                    tvPublic.setVisibility(View.VISIBLE);
                    etContent.setFocusable(true);
                    etContent.setFocusableInTouchMode(true);
                    etContent.setLongClickable(true);
                } else {
                    rlLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public boolean musicIsPlaying() {
        return super.musicIsPlaying();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onRecode(CourseNode node, long total, long position, boolean finished) {
        // position goes both to the upload and to the time formatter; total is only logged.
        record(node, position, finished);
        LogUtil.e("---------total----" + total + "----------position--" + position + "----f---" + finished + "----------formatTime---" + VideoPlayerUtils.formatTime(position));
    }

    @Override
    public void courseError(String error) {
        ToastUtil.show(error);
    }

    @OnClick({R.id.tv_public, R.id.et_content})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_public:
                // The comment is read before the field is cleared below, so both the request and
                // the analytics event see the typed text.
                getPresenter().publishComment(courseId, etContent.getText().toString());
                if (mCourse != null)
                    AnalyticsUtils.onAddCommit(this, mCourse.getCourse_name() + ":  " + this.etContent.getText().toString());
                etContent.setText("");
                break;
            case R.id.et_content:
                // On the notes tab a tap opens the note dialog only when the course type is "1";
                // any other type shows a refusal toast. Nothing happens while mCourse is still
                // null.
                if (curentTab == 2) {
                    if(mCourse!=null){
                        if ("1".equals(mCourse.getType())) {
                            showAutoDialog();
                            AnalyticsUtils.onAddNote(this,mCourse.getCourse_name());
                        } else {
                            ToastUtil.show("您还未购买该课程，不能添加笔记哟");
                        }
                    }

                } else {
                    // On other tabs a tap restores focusability, undoing the notes-tab setting so
                    // the user can type.
                    etContent.setFocusable(true);
                    etContent.setFocusableInTouchMode(true);
                }
                break;
        }
    }

    /**
     * Opens a note dialog whose listener sends the text and the dialog's chosen status to
     * presenter.add as a JSON NoteRequest. The dialog is kept in the field so addSuccess can
     * dismiss it.
     */
    private void showAutoDialog() {
        QMAutoTestDialogBuilder builder = new QMAutoTestDialogBuilder(this);
        builder.setTitle("写笔记");
        EditText editText = builder.getEditText();

        if (editText != null) {
            editText.setText("");
        }
        builder.setActionListener(new QMUIDialog.AutoResizeDialogBuilder.ActionListener() {
            @Override
            public void onClick(String textContent, String status) {
                // Empty or whitespace-only text is not sent; a toast asks for content instead.
                if (!TextUtils.isEmpty(textContent) && !TextUtils.isEmpty(textContent.trim())) {
                    try {
                        NoteRequest noteRequest = new NoteRequest();
                        noteRequest.setCourse_id(courseId + "");
                        if (mCourse != null) {
                            noteRequest.setCourse_name(mCourse.getCourse_name());
                        }
                        noteRequest.setNotes_content(textContent);
                        noteRequest.setStatus(status);
                        // Serialisation and the add call are wrapped so that any exception is only
                        // logged and does not escape the click.
                        getPresenter().add(new Gson().toJson(noteRequest));
                    } catch (Exception e) {
                        LogUtil.e("--------" + e.toString());
                    }
                } else {
                    ToastUtil.show("请输入笔记内容");
                }
            }
        });
        dialog = builder.show();
        KeyBoardUtils.showKeyboard(builder.getEditText(), 250);
    }


    private void record(CourseNode node, long position, boolean finished) {
        if (node == null) {
            return;
        }

        int nodeId = node.getId();
        int isDone = node.getFinished();
        int couseId = node.getCourse_id();

        // Progress counts as done if the node was already finished or finished is set. For
        // example, isDone=0 and finished=true sends 1, while isDone=0 and finished=false sends 0.
        getPresenter().uploadRecord(nodeId, couseId, position, (isDone == 1 || finished) ? 1 : 0, node);
    }

    @Override
    public void courseSuccess(CourseDetailEntity courseData) {
        if (courseData != null) {
            if (courseData.getCourse_node() != null && courseData.getCourse_node().size() > 0) {
                if (courseData.getCourseData() != null && courseData.getCourseData().getAmount() != null) {
                    // The first node is marked as charged only when the course amount is non-zero
                    // and the response type is "0". For example, amount "99" with type "0" shows
                    // the charge, while amount "0" or type "1" does not.
                    if ((Double.valueOf(courseData.getCourseData().getAmount()) != 0 && ("0").equals(courseData.getType()))) {
                        courseData.getCourse_node().get(0).setShowCharge(true);
                    } else {
                        courseData.getCourse_node().get(0).setShowCharge(false);
                    }
                }
                // The list is replaced only when the response has nodes, so an empty node list
                // leaves any earlier list in place.
                courseNodeBeanList = courseData.getCourse_node();
                if (courseData.getCourseData() != null)
                    AnalyticsUtils.onCourse(this,courseData.getCourseData().getId()+"",courseData.getCourseData().getCourse_name());
            }
            CountCourseDataUtils.getInstance().setLabelBeans(courseData.getCourse_label_rel());

            if (courseData.getCourseData() != null) {
                mCourse = courseData.getCourseData();
                // The node count is stored as a string, or "0" when no list has been received yet.
                mCourse.setCourseCount(courseNodeBeanList != null ? (courseNodeBeanList.size() + "") : "0");
                mCourse.setType(courseData.getType());
                // The player's top bar is hidden when audio_type is 1 and shown otherwise.
                myVideoPlayer.setmIsTopVisibility(courseData.getAudio_type() == 1 ? false : true);
                LogUtil.e("----------mCourse--" + mCourse.getCourse_name());
            } else {
                LogUtil.e("----------mCourse--");
            }

            if (mCourse != null) {
                if (fragment1 != null) {
                    // isRefresh picks the fragment update path: false uses setData2 and setList2,
                    // true uses setData and setList. The "ReFresh" event and clearSuccess set it
                    // to false right after requesting a reload.
                    if (!isRefresh) {
                        fragment1.setData2(mCourse);
                    } else {
                        fragment1.setData(mCourse);
                    }
                }

                if (myVideoPlayer != null) {
                    setCourseImg(mCourse.getCover_photo_all());
                    // The second argument is true only when the course type is "1".
                    myVideoPlayer.setMemberType(true, ("1".equals(mCourse.getType())), 1, true);
                }

            }
            if (courseNodeBeanList != null && courseNodeBeanList.size() > 0) {
                if (!isRefresh) {
                    fragment2.setList2(courseNodeBeanList);
                } else {
                    fragment2.setList(courseNodeBeanList);
                }

            }


        }

    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    @Override
    public void addSuccess(String success) {
        ToastUtil.show(success);
        sendEventBus("key_refresh_add");
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void addError(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void clearSuccess(String success) {
        // Reloads details in the same way as the "ReFresh" event.
        getPresenter().courseDetails(courseId, true);
        isRefresh = false;
    }

    @Override
    public void clearError(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void uploadRecordSuccess(int status, CourseNode node, List<UpdateInfoBean> infoBeanList) {
        // The refresh broadcast is skipped while the activity is finishing. The catalogue fragment
        // is then told which node changed so that entry can be redrawn.
        if (!isFinishing()) {
            sendEventBus("ReFreshList");
        }
        if (node != null)
            if (!isFinishing() && fragment2 != null)
                fragment2.notifyDataSetChanged(node);

    }

    @Override
    public void error(String error) {
        super.error(error);
        ToastUtil.show(error);
        LogUtil.e("CourseDetailsActivity--error" + error);
    }

    @Override
    public void success(String message) {
        super.success(message);
        ToastUtil.show("评论成功");
        KeyBoardUtils.hideSoftInput(this);
        sendEventBus("key_refresh_comment");
    }

    @Override
    public void getVideoItem(CourseNode node, int position) {
        // The position is stored before the network check, so mPosition changes even when playback
        // does not start offline.
        mPosition = position;
        if (NetWorkUtils.isNetworkConnected(this)) {
            getCourseAuth(node, mCourse);
        } else {
            ToastUtil.show("请检查您的网络！");
        }
    }

    @Override
    public void getAuthSuccess(CourseAuthResponse response, CourseNode courseNode) {
    }
}
