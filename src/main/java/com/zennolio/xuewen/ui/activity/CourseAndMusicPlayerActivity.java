/*
 * Shows a course detail screen with a video player above four tabs: introduction, a catalogue
 * (video nodes, or a music list when the course has no nodes), notes and discussion. The presenter
 * is started during setup. Its courseSuccess callback stores the node list and course data, builds
 * the tabs when isRefresh is set, and pushes the data into the fragments. Playback is requested
 * through getCourseAuth, either from bus events or from the catalogue's item callback, and
 * progress comes back through onRecode to be uploaded. The bottom input row acts as a note
 * launcher on tab 2 and as a comment box on tab 3, depending on curentTab.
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
import com.zennolio.xuewen.ui.fragment.MusicFragment;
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

/**
 * 课程详情页
 */
public class CourseAndMusicPlayerActivity extends BaseVideoActivity<CourseDetailContract.Presenter> implements CourseDetailContract.View, CoursesFragmentNew.GetVideoItemLisinter {
    /**
     * Pages for the ViewPager in tab order, filled by initFragment and read by the adapter by
     * index.
     */
    private ArrayList<Fragment> fragments = new ArrayList();
    private CoursesFragmentNew fragment2;
    private CourseNoteFragment fragment3;
    private CommentFragment fragment4;
    private IntroduceFragment fragment1;
    @BindView(R.id.ll_root_view)
    RelativeLayout llRootView;
    @BindView(R.id.video_view)
    MyVideoPlayer myVideoPlayer;
    @BindView(R.id.id_stickynavlayout_nav)
    TabLayout mTabLayout;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager mViewPager;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.v)
    View v;
    /**
     * Course data from the latest courseSuccess; it is null until then, so each use checks it
     * first.
     */
    private CourseData mCourse;
    /**
     * Index into courseNodeBeanList of the node last chosen for playback.
     */
    private int mPosition = 0;
    /**
     * Set only to 2 or 3 by the tab listener, and read by OnClick to decide whether tapping the
     * input opens the note dialog; it starts at 0, and selecting tab 0 or 1 leaves the last value
     * in place.
     */
    private int curentTab;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Nodes from the latest courseSuccess; when the course has none it stays null, which makes
     * initFragment build a MusicFragment for the second tab.
     */
    private List<CourseNode> courseNodeBeanList;
    private QMUIDialog dialog;
    private MusicFragment fragmentMusic;

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        super.initViewsAndEvents(extras);
        // The presenter starts only after the base setup has run, so its callbacks find the views
        // in place.
        getPresenter().start();


    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }



    @Override
    public CourseDetailContract.Presenter newPresenter() {
        return new CourseDetailPresenter(this, this);
    }


    @Override
    public MyVideoPlayer getMyVideoPlayer() {
        return myVideoPlayer;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        if (event == null || event.getStyle() == null) {
            return;
        }
        String style = event.getStyle();
        switch (style) {
            case "key_play_video"://播放视频
                // Without a network connection no position is stored and only a toast is shown.
                if (NetWorkUtils.isNetworkConnected(this)) {
                    mPosition = event.getPosition();
                    // Bounds guard: with 5 nodes, a position of 5 returns without playing.
                    if (mPosition >= courseNodeBeanList.size()) {
                        return;
                    }
                    CourseNode data = courseNodeBeanList.get(mPosition);
                    getCourseAuth(data, mCourse);
                } else {
                    ToastUtil.show("请检查您的网络！");
                }
                break;
            case "key_start_learn":
                //开始学习
                if (mTabLayout != null && mTabLayout.getTabCount() > 2) {
                    TabLayout.Tab tabAt = mTabLayout.getTabAt(1);
                    if (tabAt != null) {
                        tabAt.select();
                    }
                    if (courseNodeBeanList != null && courseNodeBeanList.size() > 0
                            && courseNodeBeanList.get(0).getNode_url() != null) {
                        mPosition = 0;
                        getCourseAuth(courseNodeBeanList.get(0), mCourse);
                        // Announces that node 0 has started, then hides the start-learning control
                        // on the introduction page.
                        sendEventBus("key_first_play", 0);
                        fragment1.setTv_start_learn(false);

                    }
                    // The music view is hidden even when no first node with a URL could be played.
                    dismissMusicView();
                }
                break;
            case "ReFresh":
                if (!TextUtils.isEmpty(courseId)) {
                    //刷新当前的详情页
                    getPresenter().courseDetails(courseId, true);
                }
                // isRefresh is cleared so that a courseSuccess arriving after this point skips
                // initFragment and uses the setData2/setList2 path; the case then falls through to
                // default, which only breaks.
                isRefresh = false;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (fragment1 != null) {
            // On each resume, when the introduction is not showing music, the music view's margin
            // is set to -50.
            if (!fragment1.isShowMusic()) {
                setAddMusicViewMagins(-50);
            }
        }
    }

    @Override
    public boolean musicAddViewMagins() {
        // True only while the introduction fragment exists and reports that it is showing music.
        return fragment1 != null && fragment1.isShowMusic();
    }

    /**
     * 播放第一节视频
     */
    private void firstPlay() {
        // Does nothing unless a first node with a non-null URL exists.
        if (courseNodeBeanList != null && courseNodeBeanList.size() > 0
                && courseNodeBeanList.get(0).getNode_url() != null) {
            getCourseAuth(courseNodeBeanList.get(0), mCourse);
        }
    }

    @Override
    protected View getTargetView() {
        return llRootView;
    }


    /**
     * Builds the four pages and tabs once course data is known; notes and comments are bound to
     * courseId before they are added.
     */
    private void initFragment() {
        fragment1 = new IntroduceFragment();
        fragment3 = new CourseNoteFragment();
        fragment4 = new CommentFragment();
        fragment3.setCouserId(courseId);
        fragment4.setId(courseId);
        fragments.add(fragment1);
        // The second page is the video catalogue when nodes exist and the music list otherwise, so
        // tab index 1 means different fragments for different courses.
        if (null != courseNodeBeanList && courseNodeBeanList.size() > 0) {
            fragment2 = new CoursesFragmentNew();
            fragment2.setGetVideoItemLisinter(this);
            fragments.add(fragment2);
        } else {
            fragmentMusic = new MusicFragment();
            fragmentMusic.setCourse_i(courseId);
            fragments.add(fragmentMusic);
        }
        fragments.add(fragment3);
        fragments.add(fragment4);
        // Titles are fixed at four to match the four pages added above; getCount uses the title
        // count, so both lists must stay the same length.
        final List<String> titles = new ArrayList<>();
        titles.add("介绍");
        titles.add("目录");
        titles.add("笔记");
        titles.add("讨论");
        // A limit of 4 keeps every page alive while the user switches tabs.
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
        // The indicator is adjusted in a posted runnable so it runs after setupWithViewPager has
        // put the tabs in place.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicator(mTabLayout, UIUtils.dp2px(8), UIUtils.dp2px(8));
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Returning to tab 0 shows the music view again only while music is playing; any
                // other tab hides it.
                if (tab.getPosition() == 0) {
                    if (musicIsPlaying()) {
                        setShowMusic(true);
                        showMusicView();
                        if (!fragment1.isAddMusicViewMagins()) {
                            setAddMusicViewMagins(-50);
                        }
                    }
                } else {
                    setShowMusic(false);
                    dismissMusicView();
                }
                setTabSelected(tab.getPosition());
                // On the notes tab the input cannot take focus or long presses, so a tap goes to
                // OnClick and opens the note dialog instead of typing, and the publish button is
                // hidden.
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
                    // Tabs 0 and 1 hide the input row completely.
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
    public void onRecode(CourseNode data, long total, long progerss, boolean finished) {
        record(data, progerss, finished);
        LogUtil.e("---------total----" + total + "----------position--" + progerss + "----f---" + finished + "----------formatTime---" + VideoPlayerUtils.formatTime(progerss));

    }

    @Override
    public void courseError(String message) {
        ToastUtil.show(message);
    }

    @OnClick({R.id.et_content, R.id.tv_public})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.et_content:
                // On the notes tab the dialog opens only when the course type is "1"; any other
                // type gets a refusal toast, and a null course does nothing. On other tabs the tap
                // makes the field editable.
                if (curentTab == 2) {
                    if (null != mCourse) {
                        if ("1".equals(mCourse.getType())) {
                            showAutoDialog();
                            AnalyticsUtils.onAddNote(this, mCourse.getCourse_name());
                        } else {
                            ToastUtil.show("您还未购买该课程，不能添加笔记哟");
                        }
                    }
                } else {
                    etContent.setFocusable(true);
                    etContent.setFocusableInTouchMode(true);
                }
                break;
            case R.id.tv_public:
                // Sends the current text as a comment and logs it with the course name, then
                // clears the field; the text is sent even if it is empty.
                getPresenter().publishComment(courseId, etContent.getText().toString());
                if (mCourse != null) {
                    AnalyticsUtils.onAddCommit(this, mCourse.getCourse_name() + ":  " + etContent.getText().toString());
                }
                etContent.setText("");
                break;
        }
    }

    /**
     * 添加笔记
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
            public void onClick(String input, String isPublic) {
                // Blank or whitespace-only input is rejected with a toast. Otherwise a NoteRequest
                // is serialised to JSON with Gson and passed to the presenter. The dialog stays
                // open here, and addSuccess dismisses it.
                if (!TextUtils.isEmpty(input) && !TextUtils.isEmpty(input.trim())) {
                    try {
                        NoteRequest noteRequest = new NoteRequest();
                        noteRequest.setCourse_id("" + courseId);
                        if (mCourse != null) {
                            noteRequest.setCourse_name(mCourse.getCourse_name());
                        }
                        noteRequest.setNotes_content(input);
                        noteRequest.setStatus(isPublic);
                        getPresenter().add(new Gson().toJson(noteRequest));
                    } catch (Exception e) {
                        LogUtil.e("--------" + e.toString());
                    }
                } else {
                    ToastUtil.show("请输入笔记内容");
                }


            }
        });
        // The dialog is kept in a field so addSuccess can close it; the keyboard is then requested
        // on the dialog's field with a delay of 250.
        dialog = builder.show();
        KeyBoardUtils.showKeyboard(builder.getEditText(), 250);
    }


    /**
     * Returns without uploading when data is null; otherwise it uploads the node id, the node's
     * course id, the position and a finished flag.
     */
    private void record(CourseNode data, long position, boolean finished) {
        if (data == null) {
            return;
        }
        int nodeId = data.getId();
        int nodeFinished = data.getFinished();
        int courseId = data.getCourse_id();
        // The finished flag sent is 1 if the node is already finished or finished is true, else 0.
        // For example, getFinished()=0 with finished=false sends 0, and getFinished()=1 sends 1
        // whatever finished is.
        getPresenter().uploadRecord(nodeId, courseId, position, nodeFinished == 1 ? 1 : (finished ? 1 : 0), data);
    }

    @Override
    public void courseSuccess(CourseDetailEntity courseDetailEntity) {
        if (courseDetailEntity != null) {
            if (null != courseDetailEntity.getCourse_node() && courseDetailEntity.getCourse_node().size() > 0) {
                if (courseDetailEntity.getCourseData() != null && courseDetailEntity.getCourseData().getAmount() != null) {
                    // Example: an amount of "9.9" with type "0" sets showCharge on node 0, while
                    // an amount of "0" or a type of "1" clears it; this happens only when both the
                    // course data and its amount are present.
                    if (Double.valueOf(courseDetailEntity.getCourseData().getAmount()) != 0 && "0".equals(courseDetailEntity.getType())) {
                        courseDetailEntity.getCourse_node().get(0).setShowCharge(true);
                    } else {
                        courseDetailEntity.getCourse_node().get(0).setShowCharge(false);
                    }
                }
                courseNodeBeanList = courseDetailEntity.getCourse_node();
                if (courseDetailEntity.getCourseData() != null) {
                    AnalyticsUtils.onCourse(this, "" + courseDetailEntity.getCourseData().getId(), courseDetailEntity.getCourseData().getCourse_name());
                }
            }
            CountCourseDataUtils.getInstance().setLabelBeans(courseDetailEntity.getCourse_label_rel());
            if (courseDetailEntity.getCourseData() != null) {
                mCourse = courseDetailEntity.getCourseData();
                // Stores the node count as text, e.g. "12" for twelve nodes, or "0" when there is
                // no list.
                mCourse.setCourseCount(courseNodeBeanList != null ? "" + courseNodeBeanList.size() : "0");
                mCourse.setType(courseDetailEntity.getType());
                LogUtil.e("----------mCourse--" + mCourse.getCourse_name());
            } else {
                LogUtil.e("----------mCourse--");
            }

            // Pages are built only on a refresh pass, which is also when fragment1 and fragment2
            // first come into existence.
            if (isRefresh) {
                initFragment();
            }

            if (mCourse != null) {
                if (fragment1 != null) {
                    // setData/setList are used right after initFragment, and setData2/setList2 on
                    // later updates to fragments that already exist.
                    if (!isRefresh) {
                        fragment1.setData2(mCourse);
                    } else {
                        fragment1.setData(mCourse);
                    }
                }
                if (myVideoPlayer != null) {
                    setCourseImg(mCourse.getCover_photo_all());
                    myVideoPlayer.setMemberType(true, "1".equals(mCourse.getType()), 1, true);
                }
            }
            if (courseNodeBeanList != null && courseNodeBeanList.size() > 0 && fragment2 != null) {
                if (!isRefresh) {
                    fragment2.setList2(courseNodeBeanList);
                } else {
                    fragment2.setList(courseNodeBeanList);
                }
                // An audio_type of 1 hides the player's top area; any other value shows it.
                myVideoPlayer.setmIsTopVisibility(courseDetailEntity.getAudio_type() == 1 ? false : true);
            }
        }

    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    @Override
    public void addSuccess(String message) {
        ToastUtil.show(message);
        // After a note is saved, listeners are told to refresh, and the note dialog is closed if
        // one was shown.
        sendEventBus("key_refresh_add");
        if (null != dialog)
            dialog.dismiss();
    }

    @Override
    public void addError(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void clearSuccess(String message) {
        //刷新数据
        getPresenter().courseDetails(courseId, true);
        isRefresh = false;
    }

    @Override
    public void clearError(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void uploadRecordSuccess(int status, CourseNode data, List<UpdateInfoBean> list) {
        if (!isFinishing())
            sendEventBus("ReFreshList");
        if (data != null && !isFinishing()) {
            if (fragment2 != null) {
                fragment2.notifyDataSetChanged(data);
            }
        }
    }

    @Override
    public void error(String message) {
        super.error(message);
        ToastUtil.show(message);
        LogUtil.e("CourseDetailsActivity--" + "error" + message);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_course_player;
    }


    @Override
    public void success(String msg) {
        // A comment was published: it shows the success toast, hides the keyboard and tells
        // listeners to reload comments.
        super.success(msg);
        ToastUtil.show("评论成功");
        KeyBoardUtils.hideSoftInput(this);
        sendEventBus("key_refresh_comment");
    }

    @Override
    public void getVideoItem(CourseNode course, int position) {
        mPosition = position;
        if (NetWorkUtils.isNetworkConnected(this)) {
            getCourseAuth(course, mCourse);
        } else {
            ToastUtil.show("请检查您的网络！");
        }
    }

    @Override
    public void getAuthSuccess(CourseAuthResponse s, CourseNode data) {

    }

}
