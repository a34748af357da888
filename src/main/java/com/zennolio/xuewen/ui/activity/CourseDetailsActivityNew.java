/*
 * Shows one course: a video player above four tabbed pages for introduction, catalogue, notes and
 * discussion. At start it reads the course id and cover image from the extras, starts the
 * presenter, prepares the player and builds the pages, and the presenter answers through
 * courseSuccess, getAuthSuccess and the other view callbacks. Playing a lesson takes two steps:
 * getCourseAuth reuses a cached play authorization or asks the presenter for one, and
 * getAuthSuccess hands the answer to the player. mPosition, the index in courseNodeBeanList of the
 * current lesson, is shared by the player callbacks, the event handler, getVideoItem and record,
 * which uploads watch progress.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.CourseDetailEntity;
import com.zennolio.xuewen.bean.data.CourseNode;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.data.UpdateInfoBean;
import com.zennolio.xuewen.bean.data.VideoBean;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.common.request.NoteRequest;
import com.zennolio.xuewen.common.response.CourseAuthResponse;
import com.zennolio.xuewen.helper.MusicSuperPlayerMannger;
import com.zennolio.xuewen.helper.VideoSuperPlayer;
import com.zennolio.xuewen.mvp.contract.CourseDetailContract;
import com.zennolio.xuewen.mvp.presenter.CourseDetailPresenter;
import com.zennolio.xuewen.ui.fragment.CommentFragment;
import com.zennolio.xuewen.ui.fragment.CourseNoteFragment;
import com.zennolio.xuewen.ui.fragment.CoursesFragmentNew;
import com.zennolio.xuewen.ui.fragment.IntroduceFragment;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.CleanLeakUtils;
import com.zennolio.xuewen.util.CountCourseDataUtils;
import com.zennolio.xuewen.util.KeyBoardUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.StatusBarUtil;
import com.zennolio.xuewen.util.TabLayoutUtils;
import com.zennolio.xuewen.widget.MyMusicView;
import com.zennolio.xuewen.widget.dialog.QMAutoTestDialogBuilder;
import com.zennolio.xuewen.widget.dialog.QMUIDialog;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the catalogue page's item listener, so a lesson tapped in fragment2 arrives in
 * getVideoItem.
 */
public class CourseDetailsActivityNew extends BaseActivity<CourseDetailContract.Presenter> implements CourseDetailContract.View, CoursesFragmentNew.GetVideoItemLisinter {
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager mViewPager;
    @BindView(R.id.id_stickynavlayout_nav)
    TabLayout mTabLayout;
    @BindView(R.id.video_view)
    VideoSuperPlayer videoSuperPlayer;
    @BindView(R.id.id_stickynavlayout_header)
    RelativeLayout parentView;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.ll_root_view)
    RelativeLayout llRootView;
    /**
     * Starts empty, but getString returns null when the extras lack the key, so later code can see
     * null here.
     */
    private String courseId = "";
    private String courseImg ;
    private IntroduceFragment fragment1;
    private CoursesFragmentNew fragment2;
    private CourseNoteFragment fragment3;
    private CommentFragment fragment4;

    private CourseData mCourse;
    /**
     * Set only when tab 2 or 3 is selected. It keeps its last value when tab 0 or 1 is chosen,
     * while the input bar is hidden.
     */
    private int curentTab;
    /**
     * The order here is the tab order, so position 1 is the catalogue that onFirst and
     * key_start_learn select.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private QMUIDialog dialog;
    /**
     * Index into courseNodeBeanList of the lesson being played. It is changed by onFinish,
     * getVideoItem and the key_play_video event.
     */
    private int mPosition = 0;
    private CourseNode courseNode;
    /**
     * Null until courseSuccess receives a non-empty lesson list, and kept as it was when a later
     * response has none.
     */
    private List<CourseNode> courseNodeBeanList;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public boolean isNeedTitle() {
        return false;
    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }

    @Override
    public boolean isNeedMusic() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        // The status bar and navigation bar colours are set only on Lollipop and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setColor(CourseDetailsActivityNew.this, UIUtils.getColor(R.color.black), 0);
            StatusBarUtil.setNavigationBarColor(CourseDetailsActivityNew.this, UIUtils.getColor(R.color.transparent), 200);
        }
        if (extras != null) {
            // These keys must match the ones the launching screen puts in the extras. Without them
            // courseImg stays null until courseSuccess sets the cover photo.
            courseId = extras.getString("colurseId");
            courseImg = extras.getString("colurseImg");
        }

        // Keeps the screen on for as long as this window is shown, so playback is not interrupted
        // by the screen timeout.
        CourseDetailsActivityNew.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // courseId is read before this call, so getCourseId already returns it when the presenter
        // starts.
        getPresenter().start();

        videoSuperPlayer.initVodPlayer(this);
        // courseImg may still be null here; courseSuccess replaces it with the course's cover
        // photo.
        videoSuperPlayer.setCourseImg(courseImg);
        videoSuperPlayer.setParentView(parentView);
        // Runs after courseId is set because the notes and discussion pages receive the id while
        // they are built.
        initNavLayout();

        videoSuperPlayer.setOnVideoLinstener(new VideoSuperPlayer.OnVideoLinstener() {

            @Override
            public void onFirst() {
                // Starts the first lesson: it requests authorization for node 0, moves to the
                // catalogue tab, announces position 0 and hides the start-learn button. mPosition
                // is not reset here.
                if (courseNodeBeanList != null && courseNodeBeanList.size() > 0) {
                    if (courseNodeBeanList.get(0).getNode_url() != null) {
                        getPresenter().getAuth(courseNodeBeanList.get(0).getNode_url(), courseNodeBeanList.get(0));

                        // The tab count check ensures that index 1 exists before it is selected.
                        if (mTabLayout != null && mTabLayout.getTabCount() > 2) {
                            TabLayout.Tab tab = mTabLayout.getTabAt(1);
                            if (tab != null) {
                                tab.select();
                            }
                        }
                        sendEventBus("key_first_play", 0);

                        if (fragment1 != null) {
                            if (fragment1.getTv_start_learn() != null) {
                                fragment1.getTv_start_learn().setVisibility(View.GONE);
                            }

                        }
                    }
                }

            }

            @Override
            public void onUponProgress(long progress, long duration, CourseNode course_node) {
                // Counts the lesson as finished if the server already marked it, otherwise by the
                // share of the video watched.
                int finished = 0;
                if (course_node.getFinished() == 1) {
                    finished = 1;
                } else {
                    // Integer percentage with truncation, e.g. 48000 of 60000 gives 80 and counts
                    // as finished, while 47999 gives 79 and does not. duration must be nonzero,
                    // since long division by zero throws ArithmeticException.
                    if (100 * progress / duration >= 80) {
                        finished = 1;
                    } else {
                        finished = 0;
                    }
                }
                // Uploads only when playback has passed the stored watch time. For example, with
                // watch_time 30000 a progress of 25000 sends nothing and 31000 is sent.
                if (course_node.getWatch_time() < progress) {
                    getPresenter().uploadRecord(course_node.getId(), course_node.getCourse_id(), progress, finished, course_node);
                }
            }


            @Override
            public void onProgress(long progress, long duration) {
                // Passing true makes record upload finished = 1 for the current lesson whatever
                // the progress is.
                record(progress, duration, true);

                LogUtil.e("----what_time-----" + progress);

            }

            @Override
            public void onFinish() {

                // Moves on to the next lesson. After the last one mPosition equals the list size,
                // nothing plays, and record stops uploading because its bounds check fails.
                mPosition++;
                if (mPosition < courseNodeBeanList.size()) {
                    getCourseAuth(courseNodeBeanList.get(mPosition));
                    sendEventBus("key_first_play", mPosition);

                }
            }

            @Override
            public void onMusic(View v) {
                // The music catalogue popup opens only when the music manager holds a view, and
                // the video pauses so the two do not play together.
                MyMusicView myMusicView = MusicSuperPlayerMannger.instance().getMyMusicView();
                if (myMusicView != null) {
                    myMusicView.setCourse_id(courseId);
                    myMusicView.shoeMuluPop(v);
                    videoSuperPlayer.pause();
                }
            }

            @Override
            public void onRecord(long progress, long duration, boolean isSucess) {
                record(progress, duration, isSucess);
            }
        });

    }


    @Override
    public CourseDetailContract.Presenter newPresenter() {
        // The activity is passed as both constructor arguments.
        return new CourseDetailPresenter(this, this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent notifyUpdateEvent) {
        if (notifyUpdateEvent != null && notifyUpdateEvent.getStyle() != null) {
            switch (notifyUpdateEvent.getStyle()) {
                case "key_play_video":
                    // Plays the lesson at the position carried by the event. When there is no
                    // network, only a toast is shown and mPosition is left unchanged.
                    if (NetWorkUtils.isNetworkConnected(this)) {
                        mPosition = notifyUpdateEvent.getPosition();//按顺序播放
                        getCourseAuth(courseNodeBeanList.get(mPosition));
                    } else {
                        ToastUtil.show("请检查您的网络！");
                    }
                    break;
                case "key_start_learn":
                    //播放第一条
                    if (mTabLayout != null && mTabLayout.getTabCount() > 2) {
                        TabLayout.Tab tab = mTabLayout.getTabAt(1);
                        if (tab != null)
                            tab.select();
                        if (courseNodeBeanList != null && courseNodeBeanList.size() > 0) {
                            if (courseNodeBeanList.get(0).getNode_url() != null) {
                                getPresenter().getAuth(courseNodeBeanList.get(0).getNode_url(), courseNodeBeanList.get(0));
                                sendEventBus("key_first_play", 0);
                                // Hides the introduction's start-learn button through the
                                // fragment, the same effect that onFirst gets by changing the
                                // view's visibility.
                                fragment1.setTv_start_learn(false);
                            }
                        }

                        dismissMusicView();
                    }
                    break;
                case "ReFresh":
                    // Reloads the details with a refresh request. isRefresh is cleared as soon as
                    // the request is issued, and courseSuccess chooses setData2 and setList2 when
                    // it reads false.
                    if (!TextUtils.isEmpty(courseId)) {
                        getPresenter().courseDetails(courseId, true);
                    }
                    isRefresh = false;
                    break;
            }
        }
    }

    /**
     * Reuses the authorization cached on the node while it is no more than one hour old
     * (1*60*60*1000 = 3,600,000 ms). For example, if payTime is T, at T+3,000,000 the cached play
     * starts at once, and at T+3,700,000 a new authorization is requested.
     */
    private void getCourseAuth(CourseNode courseNode) {
        if (courseNode != null) {
            if (System.currentTimeMillis() - courseNode.getPayTime() <= 1 * 60 * 60 * 1000 && courseNode.getCourseAuthResponse() != null) {
                if (videoSuperPlayer != null && courseNode.getCourseAuthResponse() != null) {
                    videoSuperPlayer.playVideo(courseNode.getNode_titile(), courseNode.getCourseAuthResponse().getPlayAuth(), courseNode.getCourseAuthResponse().getVideoMeta().getVideoId(), courseNode);
                } else {
                    // Reached only when videoSuperPlayer is null, because the outer condition
                    // already requires a cached response.
                    getPresenter().getAuth(courseNode.getNode_url(), courseNode);
                }
            } else {
                getPresenter().getAuth(courseNode.getNode_url(), courseNode);

            }
            // Runs whichever branch was taken above, including the one that already started
            // playback from the cache.
            videoSuperPlayer.loadingAuth();
        }
    }

    /**
     * Requests authorization for node 0 only, without changing tabs, mPosition or the start-learn
     * button.
     */
    private void firstPlay() {
        LogUtil.e("onEvent-----------------firstPlay");
        if (courseNodeBeanList != null && courseNodeBeanList.size() > 0) {
            if (courseNodeBeanList.get(0).getNode_url() != null) {
                getPresenter().getAuth(courseNodeBeanList.get(0).getNode_url(), courseNodeBeanList.get(0));
            }
        }
    }


    @Override
    protected View getTargetView() {
        return llRootView;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_course_details_new;
    }


    /**
     * Builds the four pages and links them to the tab bar. courseId must be set before this runs.
     */
    private void initNavLayout() {
        fragment1 = new IntroduceFragment();
        fragment2 = new CoursesFragmentNew();
        fragment3 = new CourseNoteFragment();
        fragment4 = new CommentFragment();

        fragment2.setGetVideoItemLisinter(this);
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

        //设置ViewPager
        mViewPager.setOffscreenPageLimit(4);
        // getItem returns the prebuilt instances and getCount comes from titles, so fragments and
        // titles must have the same length and order.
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



        //完成Tab栏和ViewPager的绑定
        mTabLayout.setupWithViewPager(mViewPager);
        //设置Tab栏"每项"的宽度和左右padding
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicator(mTabLayout, UIUtils.dp2px(8), UIUtils.dp2px(8));
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The music view shows only on the introduction tab and is closed on every other
                // tab.
                if (tab.getPosition() == 0) {
                    showMusicView();
                } else {
                    dismissMusicView();
                }
                // Notes tab: the input bar appears but cannot take focus, so a tap reaches
                // OnClick, which opens the note dialog instead of typing in place. The publish
                // button is hidden.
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
                    curentTab = 3;
                    v.setVisibility(View.GONE);
                    rlLayout.setVisibility(View.VISIBLE);
                    etContent.setHint("请输入评论内容");
                    tvPublic.setVisibility(View.VISIBLE);
                    etContent.setFocusable(true);
                    etContent.setFocusableInTouchMode(true);
                    etContent.setLongClickable(true);
                } else {
                    // Tabs 0 and 1 hide the input bar and leave curentTab unchanged.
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
    public void onResume(){
        super.onResume();
        videoSuperPlayer.resumePlayerState();
    }
    @Override
    protected void onStop() {
        // Saves the player state and reports the position when the screen stops. A zero total time
        // is skipped, which also avoids dividing by zero. For example, 50000 of 60000 gives 83,
        // which is at least 80, so it is reported as finished.
        VideoBean playerSate = videoSuperPlayer.savePlayerState();

        if (playerSate != null && playerSate.getTotal_time() != 0) {

            long watchedPercent = playerSate.getCurPosition() * 100 / playerSate.getTotal_time();
            boolean isSucess = false;
            if (watchedPercent >= 80) {
                isSucess = true;
            }
            record(playerSate.getCurPosition(), playerSate.getTotal_time(), isSucess);
        } else {
            LogUtil.e("------------空记录----");

        }
        super.onStop();
    }

    @Override
    public void onPause() {
        // The video is paused before the base class handles the pause.
        videoSuperPlayer.pause();

            super.onPause();


    }

    @Override
    public void onDestroy() {
        if (videoSuperPlayer != null) {
            // The player is released before the input method leak cleanup and the base teardown.
            videoSuperPlayer.distoryPlayerState();
        }
        CleanLeakUtils.fixInputMethodManagerLeak(this);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player layout is redone on every rotation and every focus change, so full-screen and
        // small modes match the window.
        videoSuperPlayer.updatePlayerViewMode(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        videoSuperPlayer.updatePlayerViewMode(CourseDetailsActivityNew.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // In full screen, Back only returns the player to small size. super is skipped, so
                // the base activity's back handling does not run for this press.
                if (VideoSuperPlayer.isFullScreen && videoSuperPlayer != null) {
                    videoSuperPlayer.setSmallScreen();
                    return false;
                }
                break;
            // Both volume keys return false without calling super, so this activity does not
            // consume them.
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return false;
            case KeyEvent.KEYCODE_VOLUME_UP:
                LogUtil.e("音量键+++++++++++++++++++++");
                return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void courseError(String error) {
        ToastUtil.show(error);
        LogUtil.e("CourseDetailsActivity--courseError" + error);
    }

    @OnClick({R.id.et_content, R.id.tv_public})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.et_content:
                if (curentTab == 2) {
                    if (mCourse != null) {

                        if ("1".equals(mCourse.getType())) {//已经购买的
                            showAutoDialog();
                            AnalyticsUtils.onAddNote(this, mCourse.getCourse_name());
                        } else {
                            ToastUtil.show("您还未购买该课程，不能添加笔记哟");

                        }
                    }
                } else {
                    // On the other tabs, the tap makes the field editable again after the notes
                    // tab made it non-focusable.
                    etContent.setFocusable(true);
                    etContent.setFocusableInTouchMode(true);
                }
                break;
            case R.id.tv_public:
                // The current text is sent for the comment and then read again for analytics, so
                // it must be cleared only afterwards.
                getPresenter().publishComment(courseId, etContent.getText().toString());

                if (mCourse != null) {
                    AnalyticsUtils.onAddCommit(this, mCourse.getCourse_name() + ":  " + etContent.getText().toString());
                }

                // The field is cleared right after sending, without waiting for success.
                etContent.setText("");
                break;
        }
    }

    private void showAutoDialog() {
        // Builds the note dialog. The dialog's action listener checks the text, serialises it as a
        // NoteRequest and passes the JSON to the presenter's add.
        QMAutoTestDialogBuilder autoTestDialogBuilder = new QMAutoTestDialogBuilder(this);
        autoTestDialogBuilder.setTitle("写笔记");
        EditText editText = autoTestDialogBuilder.getEditText();
        if (editText != null) {
            editText.setText("");
        }
        autoTestDialogBuilder.setActionListener(new QMUIDialog.AutoResizeDialogBuilder.ActionListener() {
            @Override
            public void onClick(String note, String status) {
                // Empty and whitespace-only notes are rejected with a toast and the dialog stays
                // open.
                if (!TextUtils.isEmpty(note) && !TextUtils.isEmpty(note.trim())) {
                    try {
                        NoteRequest noteRequest = new NoteRequest();
                        // Appending "" turns a null courseId into the text "null".
                        noteRequest.setCourse_id(courseId + "");
                        if (mCourse != null) {
                            noteRequest.setCourse_name(mCourse.getCourse_name());
                        }

                        noteRequest.setNotes_content(note);
                        // The status value chosen in the dialog is passed through unchanged.
                        noteRequest.setStatus(status);

                        Gson gson = new Gson();
                        getPresenter().add(gson.toJson(noteRequest));

                    } catch (Exception e) {

                        LogUtil.e("--------" + e.toString());
                    }
                } else {
                    ToastUtil.show("请输入笔记内容");
                }
            }
        });

        // Kept so that addSuccess can close this dialog after the note is saved.
        dialog = autoTestDialogBuilder.show();

        KeyBoardUtils.showKeyboard(autoTestDialogBuilder.getEditText(), 250);
    }

    ////上传播放进度
    int course_node_id = -1;
    /**
     * Set to -1 until the first record call, then overwritten by each upload.
     */
    int finished = -1;
    int course_id = -1;

    /**
     * Uploads progress for the lesson at mPosition. Nothing is sent while the list is missing or
     * mPosition is past its end.
     */
    private void record(long progress, long duration, boolean isSuccess) {
        if (courseNodeBeanList != null && mPosition < courseNodeBeanList.size()) {
            course_node_id = courseNodeBeanList.get(mPosition).getId();
            finished = courseNodeBeanList.get(mPosition).getFinished();
            course_id = courseNodeBeanList.get(mPosition).getCourse_id();
            LogUtil.e("-----------watch_time=" + progress + "--------" + "d=" + duration);
            CourseNode course_node = courseNodeBeanList.get(mPosition);

            // Sends 1 if the node is already finished or the caller reports success. For example,
            // finished 0 and isSuccess false gives 0, and either one true gives 1.
            getPresenter().uploadRecord(course_node_id, course_id, progress, (finished == 1 || isSuccess) ? 1 : 0, course_node);
        }
    }

    ////数据
    @Override
    public void courseSuccess(CourseDetailEntity response) {
        // Marks whether the first lesson shows a charge: the amount is parsed as a double, and
        // only an amount above 0 with type "0" sets it to true. For example, "9.9" with type "0"
        // gives true, and "0" gives false.
        if (response != null) {
            List<CourseNode> course_node = response.getCourse_node();
            if (course_node != null && response.getCourse_node().size() > 0) {
                if (response.getCourseData() != null && response.getCourseData().getAmount() != null) {
                    if (Double.valueOf(response.getCourseData().getAmount()) > 0) {
                        if ("0".equals(response.getType())) {
                            response.getCourse_node().get(0).setShowCharge(true);
                        } else {
                            response.getCourse_node().get(0).setShowCharge(false);
                        }
                    } else {
                        response.getCourse_node().get(0).setShowCharge(false);
                    }
                }

                // The stored list is replaced only by a non-empty one.
                courseNodeBeanList = response.getCourse_node();
                if (response.getCourseData() != null) {
                    AnalyticsUtils.onCourse(this, response.getCourseData().getId() + "", response.getCourseData().getCourse_name());
                }
            }
            // The course labels are stored whether or not lessons arrived.
            CountCourseDataUtils.getInstance().setLabelBeans(response.getCourse_label_rel());

            if (response.getCourseData() != null) {
                mCourse = response.getCourseData();
                // The count is stored as text and is "0" when no list has been received yet.
                mCourse.setCourseCount(courseNodeBeanList != null ? courseNodeBeanList.size() + "" : "0");
                mCourse.setType(response.getType());
                // audio_type 1 hides the player's music button, and every other value shows it.
                videoSuperPlayer.setMusicVisiable(response.getAudio_type() == 1 ? false : true);
                videoSuperPlayer.setCourseImg(response.getCourseData().getCover_photo_all());

                LogUtil.e("----------mCourse--" + mCourse.getCourse_name());
            } else {
                LogUtil.e("----------mCourse--");
            }


            if (mCourse != null) {
                if (fragment1 != null) {
                    // When isRefresh is false the pages get setData2 or setList2. When it is true
                    // they get setData or setList, and the player also returns to its first view.
                    if (!isRefresh) {
                        fragment1.setData2(mCourse);
                    } else {
                        fragment1.setData(mCourse);
                    }
                }
                if (videoSuperPlayer != null) {
                    // Seeking is enabled only for course type "1", the same value that allows
                    // notes.
                    videoSuperPlayer.setCanSeebar("1".equals(mCourse.getType()) ? true : false);
                }
            }

            if (courseNodeBeanList != null && courseNodeBeanList.size() > 0) {
                if (!isRefresh) {
                    fragment2.setList2(courseNodeBeanList);
                } else {
                    //刷新,把界面重新
                    if (videoSuperPlayer != null) {
                        videoSuperPlayer.setFirstVivew();
                    }
                    fragment2.setList(courseNodeBeanList);
                }
                // The player receives the full response only when there are lessons.
                videoSuperPlayer.setCourseDetailEntity(response);
            }
        }
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    @Override
    public void getAuthSuccess(CourseAuthResponse auth, CourseNode courseNode) {
        // Playback starts only when the response carries video metadata, and its title is used
        // instead of the node title.
        if (videoSuperPlayer != null && auth.getVideoMeta() != null) {
            videoSuperPlayer.playVideo(auth.getVideoMeta().getTitle(), auth.getPlayAuth(), auth.getVideoMeta().getVideoId(), courseNode);
        }
    }

    @Override
    public void addSuccess(String success) {
        ToastUtil.show(success);
        // Other screens are told to reload notes before the dialog closes.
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
        // Clearing succeeded, so the details are reloaded with a refresh request, and isRefresh is
        // cleared at once as in the ReFresh event.
        getPresenter().courseDetails(courseId, true);
        isRefresh = false;
    }

    @Override
    public void clearError(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void uploadRecordSuccess(int status, CourseNode courseNode, List<UpdateInfoBean> updateInfoBeanList) {
        // List refreshes and catalogue updates are skipped once the activity is finishing.
        if (!isFinishing()) {
            sendEventBus("ReFreshList");
        }
        if (courseNode != null) {
            if (!isFinishing()) {
                if (fragment2 != null) {
                    fragment2.notifyDataSetChanged(courseNode);
                }
            }
        }
    }


    @Override
    public void error(String error) {
        super.error(error);

        ToastUtil.show(error);

        LogUtil.e("CourseDetailsActivity--error" + error);
    }

    @Override
    public void success(String success) {
        super.success(success);
        // A successful comment hides the keyboard and tells the discussion page to reload.
        ToastUtil.show("评论成功");
        KeyBoardUtils.hideSoftInput(this);

        sendEventBus("key_refresh_comment");

    }

    @Override
    public void getVideoItem(CourseNode courseNode, int position) {
        // mPosition changes before the network check, so it moves even when nothing plays. A node
        // whose play value is "2" is skipped only while the player is playing. Any other value, or
        // a paused player, requests playback.
        this.mPosition = position;
        if (NetWorkUtils.isNetworkConnected(CourseDetailsActivityNew.this)) {
            if (!"2".equals(courseNode.getPlay())
                    || !videoSuperPlayer.getAliyunVodPlayer().isPlaying()) {
                getCourseAuth(courseNode);
            }
        } else {
            ToastUtil.show("请检查您的网络！");
        }
    }




}
