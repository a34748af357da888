/*
 * Plays a course's lessons as audio or video and shows the course's introduction, notes and
 * discussion tabs under the player. initViewsAndEvents keeps the launch "play" value and starts
 * the presenter, whose courseSuccess callback does most of the work: it picks the audio or video
 * layout, stores the lesson lists with their charge flags, fills mCourse, builds the tabs once and
 * loads the share fields. onRecode receives playback progress from the base class; record then
 * uploads the position and the unseeked listening time, updates the audio list popup and posts a
 * list refresh. Bus events and click handlers drive full screen, sharing, notes, comments and
 * exams, and currentTab links the tab bar to the edit bar. A broadcast receiver keeps the last
 * node id, which onDestroy writes to preferences.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.net.util.NetWorkUtils;
import com.base.xuewen.utils.DensityUtils;
import com.base.xuewen.utils.LogUtils;
import com.base.xuewen.utils.ToastUtil;
import com.base.xuewen.utils.UIUtils;
import com.base.xuewen.view.DragScrollDetailsLayout;
import com.google.gson.Gson;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseVideoActivity;
import com.zennolio.xuewen.bean.data.CourseDetailEntity;
import com.zennolio.xuewen.bean.data.CourseNode;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.data.UpdateInfoBean;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.common.request.NoteRequest;
import com.zennolio.xuewen.common.response.CourseAuthResponse;
import com.zennolio.xuewen.helper.video.VideoPlayerUtils;
import com.zennolio.xuewen.mvp.contract.CourseDetailContract;
import com.zennolio.xuewen.mvp.presenter.CourseDetailPresenter;
import com.zennolio.xuewen.ui.fragment.CommentFragment;
import com.zennolio.xuewen.ui.fragment.CourseNoteFragment;
import com.zennolio.xuewen.ui.fragment.CoursesFragmentNew;
import com.zennolio.xuewen.ui.fragment.IntroduceFragment;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.BitmapUtils;
import com.zennolio.xuewen.util.CountCourseDataUtils;
import com.zennolio.xuewen.util.KeyBoardUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.ShareUtils;
import com.zennolio.xuewen.util.SharedPreferencesUtils;
import com.zennolio.xuewen.util.ViewPagerUtils;
import com.zennolio.xuewen.widget.dialog.AuthDialog;
import com.zennolio.xuewen.widget.dialog.BottomPitureDialog;
import com.zennolio.xuewen.widget.dialog.QMAutoTestDialogBuilder;
import com.zennolio.xuewen.widget.dialog.QMUIDialog;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 视频播放：
 */

public class CourseMusicPlayerActivity extends BaseVideoActivity<CourseDetailContract.Presenter> implements CourseDetailContract.View, CoursesFragmentNew.GetVideoItemLisinter, View.OnClickListener {


    /**
     * Root layout handed to setRootView and also returned by getTargetView, so the base class uses
     * one view for both.
     */
    @BindView(R.id.root_view)
    LinearLayout main_content;
    /**
     * Audio layout stub, inflated at most once by initMyMusic, and only when courseSuccess chooses
     * audio mode.
     */
    @BindView(R.id.music_detail)
    ViewStub musicDetail;
    /**
     * Video layout stub, inflated by initVideo; enterFullScreen and exitFullScreen resize it
     * through its layout params.
     */
    @BindView(R.id.video_detail)
    ViewStub videoDetail;
    /**
     * Drag container whose touch listener is swapped: full screen consumes every touch, normal
     * mode lets touches through. The back key also scrolls it to the top.
     */
    @BindView(R.id.drag_content)
    DragScrollDetailsLayout dragScrollDetailsLayout;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.layout_audio)
    LinearLayout layout_audio;
    @BindView(R.id.tv_start_learn)
    TextView tv_start_learn;
    @BindView(R.id.layout_indicator)
    LinearLayout tabLayout;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;


    /**
     * Only this tab fragment is kept as a field, so that courseSuccess can push fresh course data
     * into it and musicAddViewMagins can query it.
     */
    private IntroduceFragment fragment1;
    private CourseNoteFragment fragment3;
    private CommentFragment fragment4;
    /**
     * Fragment list for the ViewPager; once it is non-empty, initFragment returns at once, so
     * repeated courseSuccess calls never rebuild the tabs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until courseSuccess receives course data; most click and event handlers check it before
     * use.
     */
    private CourseData mCourse;

    /**
     * Launch mode from the "play" extra, compared only with "music".
     */
    public String type;
    private ViewPagerUtils viewPagerUtils;
    public String shareImgUrl;
    /**
     * Selected tab index (0 introduction, 1 notes, 2 discussion), written by the tab listener and
     * read by onClick and exitFullScreen.
     */
    private int currentTab;
    /**
     * Looked up inside the inflated video layout by setViedoTitle; screenStateChange hides and
     * shows it.
     */
    private RelativeLayout ll_root_view;

    /**
     * True when the course detail type is "1"; exitFullScreen then keeps ll_introduce hidden.
     */
    private boolean isBuyFree = false;
    /**
     * Default share text; courseSuccess and shareWei replace it with titles from the course
     * detail.
     */
    public String shareTitle = "这是我在学问APP学过最好的课，送给你!";
    public String shareContent = "";
    public String shareContentUrl = "";
    /**
     * Note dialog kept so addSuccess can dismiss it after the server accepts the note.
     */
    private QMUIDialog dialog;
    /**
     * Cleared after the first titled result in uploadRecordSuccess, so that dialog appears at most
     * once per activity instance.
     */
    boolean isFirst = true;
    @BindView(R.id.ll_introduce)
    LinearLayout ll_introduce;
    /**
     * Registered in initBroadcast and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver;
    /**
     * Last node id from the "key_node_id" broadcast; stays 0 when none arrives, and onDestroy
     * saves it either way.
     */
    private int lastNodeId;
    /**
     * Full detail response from courseSuccess, used for share titles, the poster page and the
     * audio_type checks.
     */
    private CourseDetailEntity courseDetailEntity;

    @Override
    public CourseDetailContract.Presenter newPresenter() {
        return new CourseDetailPresenter(this, this);
    }

    /**
     * First entry of the list passed to uploadRecordSuccess, held so the dialog's confirm callback
     * can read its id, title and A_t_id.
     */
    private UpdateInfoBean result;

    /**
     * False until initFragment creates fragment1; after that the introduction fragment decides.
     */
    @Override
    public boolean musicAddViewMagins() {
        return fragment1 != null && fragment1.isShowMusic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        if (event == null || event.getStyle() == null) return;
        switch (event.getStyle()) {
            case "ReFresh"://刷新
                if (!TextUtils.isEmpty(courseId)) {
                    // Forces a fresh detail request; the result comes back through courseSuccess,
                    // which updates the lists and titles again.
                    getPresenter().courseDetails(courseId, true);
                    isRefresh = false;
                }
                LogUtil.e("CourseMusicPlayerActivity----------AppConstants.ReFresh---------");
                break;
            case "key_start_learn":

                if (mCourse != null && courseNodeBeanList != null) {
                    // Plays only when the first lesson has a URL; it gets play state "2", and the
                    // start button and video list popup are updated to match.
                    if (courseNodeBeanList != null && courseNodeBeanList.size() > 0 && courseNodeBeanList.get(0).getNode_url() != null) {
                        getCourseAuth(courseNodeBeanList.get(0), mCourse);
                        courseNodeBeanList.get(0).setPlay("2");
                        if (fragment1 != null) {
                            fragment1.setTv_start_learn(false);
                        }
                        if (myVideoListPopupWindow != null) {
                            myVideoListPopupWindow.setCourseVideo(courseNodeBeanList.get(0));
                        }
                    }
                }
                break;
            case "key_share"://分享
                showShareDialog();
                break;
            case "key_finish"://退出
                LogUtil.e(TAG + "退出播放视频的界面------------");
                finish();
                break;
            case "key_next"://手动播放下一集

                // Manual next-episode request, delegated to the base class's onrecode.
                onrecode();

                LogUtil.e(TAG + "退出播放视频的界面-----KEY_NEXT-------");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(String msg) {

        // Plain string events: full_screen and small_screen switch the layout, and screen_on
        // re-runs initMyMusic.
        if ("full_screen".equals(msg)) {
            screenStateChange(0);
        } else if ("small_screen".equals(msg)) {
            screenStateChange(1);
        } else if ("screen_on".equals(msg)) {

            initMusic();
        }

    }

    /**
     * 0 enters full screen and any other value leaves it; the edit bar, tabs, pager and video
     * header are hidden or shown together before the stub is resized.
     */
    public void screenStateChange(int type) {
        if (type == 0) {
            llEdit.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            ll_root_view.setVisibility(View.GONE);
            enterFullScreen();
        } else {
            llEdit.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            ll_root_view.setVisibility(View.VISIBLE);
            exitFullScreen();
        }
    }

    /**
     * 进入全屏。
     */
    public void enterFullScreen() {
        ll_introduce.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoDetail.getLayoutParams();
        // Stretches the video stub to the full screen height, since the other sections were just
        // hidden.
        layoutParams.height = DensityUtils.getScreenHeight(this);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoDetail.setLayoutParams(layoutParams);
        // Consumes every touch so the drag container cannot scroll between sections while in full
        // screen.
        dragScrollDetailsLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }

        });
        LogUtil.e("CourseMusicPlayerActivity--------------------enterFullScreen111---------");

    }

    /**
     * 退出全屏。
     */
    public void exitFullScreen() {
        // The introduction bar comes back only for courses not yet bought (type other than "1").
        if (!isBuyFree) {
            ll_introduce.setVisibility(View.VISIBLE);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoDetail.getLayoutParams();
        // WRAP_CONTENT undoes the screen-height size set by enterFullScreen.
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoDetail.setLayoutParams(layoutParams);
        videoDetail.invalidate();

        // screenStateChange(1) has just made the edit bar visible; the introduction tab hides it
        // again, and the notes and discussion tabs keep it.
        if (currentTab == 0) {
            llEdit.setVisibility(View.GONE);
        }

        // Returning false hands touches back to the drag container so normal scrolling works
        // again.
        dragScrollDetailsLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        LogUtil.e("CourseMusicPlayerActivity--------------------exitFullScreen111---------");
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        // The root view and both stubs are handed over before super.initViewsAndEvents, so the
        // base class already has them when it runs.
        setNeedTitle(false);
        setRootView(main_content);
        setMusicDetail(musicDetail);
        setVideoDetail(videoDetail);

        super.initViewsAndEvents(extras);
        if (extras != null) {
            // The "play" value sets type, which courseSuccess checks for
            // "music".
            type = extras.getString("play");
        }
        // Starts loading; the course detail comes back through courseSuccess, and that builds the
        // player layout and tabs.
        getPresenter().start();
        setLeftIconVisble(R.mipmap.back);
        // The receiver registered here is released in onDestroy.
        initBroadcast();
    }

    /**
     * 接收绑定Node，用于退出播放时上传至本地缓存
     */
    private void initBroadcast() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without "key_id" gives 0.
                lastNodeId = intent.getIntExtra("key_id", 0);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("key_node_id");
        registerReceiver(receiver, intentFilter);
    }

    /**
     * 为viewpager加载数据
     */
    private void initFragment() {

        if (fragments.size() > 0) {
            return;
        }

        if (viewPagerUtils == null) {
            viewPagerUtils = new ViewPagerUtils();
        }
        // Title order matches the fragment order below and the indices handled in getIndex: 0
        // introduction, 1 notes, 2 discussion.
        List<String> indicatorTitles = new ArrayList<>();
        indicatorTitles.add("介绍");
        indicatorTitles.add("笔记");
        indicatorTitles.add("讨论");

        // Built with whatever mCourse holds when courseSuccess first reaches here; later updates
        // go through fragment1.setData.
        fragment1 = IntroduceFragment.newInstance(mCourse);
        fragments.add(fragment1);
        fragments.add(CourseNoteFragment.newInstance(courseId));
        fragments.add(CommentFragment.newInstance(courseId));

        ll_introduce.setVisibility(View.VISIBLE);

        viewPagerUtils
                .setTextNormalColor(Color.parseColor("#ffa6a6a6"))
                .setTextSelectedColor(UIUtils.getColor(R.color.black_333333))
                .setMagicScrollIndicator(this, viewPager, magicIndicator, fragments, indicatorTitles, true);


        // The tab callback sets currentTab and configures the shared edit bar for the selected
        // tab.
        viewPagerUtils.setPagerTitleViewLinisenr(new ViewPagerUtils.PagerTitleViewLinisenr() {
            @Override
            public void getIndex(int index) {
                LogUtil.e("CourseMusicPlayerActivity=getIndex=" + index);
                if (llEdit == null) {
                    return;
                }

                // Notes tab: the input is made non-focusable and the publish button is hidden, so
                // a tap reaches onClick, which opens the note dialog.
                if (index == 1) {
                    currentTab = 1;
                    llEdit.setVisibility(View.VISIBLE);
                    tvPublic.setVisibility(View.GONE);
                    etContent.setHint("请输入笔记内容");
                    etContent.setFocusable(false);
                    etContent.setFocusableInTouchMode(false);
                    etContent.setLongClickable(false);
                    ll_introduce.setVisibility(View.GONE);
                } else if (index == 2) {
                    currentTab = 2;
                    llEdit.setVisibility(View.VISIBLE);
                    tvPublic.setVisibility(View.VISIBLE);
                    etContent.setHint("请输入评论内容");
                    etContent.setFocusable(true);
                    etContent.setFocusableInTouchMode(true);
                    etContent.setLongClickable(true);

                    ll_introduce.setVisibility(View.GONE);
                } else {
                    currentTab = 0;
                    llEdit.setVisibility(View.GONE);
                    ll_introduce.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    /**
     * =====================填充音频布局  start  ==========================
     */

    /**
     * 这里放音频的布局和内容
     */
    @Override
    public View initMyMusic() {
        // Inflates the audio stub only on the first call and reuses musicView after that; the
        // titles are refreshed each time.
        super.initMyMusic();
        if (musicView == null) {
            musicView = musicDetail.inflate();
        }
        setMusicTitle();
        return musicView;
    }


    private void setMusicTitle() {
        // Nothing to fill until the audio layout has been inflated.
        if (musicView == null) {
            return;
        }
        TextView tvTitle = musicView.findViewById(R.id.tv_title);
        ImageView iv_music_bg = musicView.findViewById(R.id.iv_music_bg);
        TextView tv_muisc_title = musicView.findViewById(R.id.tv_muisc_title);
        ImageView iv_to_video = musicView.findViewById(R.id.iv_to_video);
        ImageView iv_share = musicView.findViewById(R.id.iv_share);

        TextView tv_music_num = musicView.findViewById(R.id.tv_music_num);
        // Cover, listener count and name are filled only once course data exists; the page's
        // center title is set to the course name as well.
        if (mCourse != null) {
            ImageLoader.loadImage(this, mCourse.getCover_photo_all(), iv_music_bg, R.color.black_333333, R.color.black_333333, 1);
            tvTitle.setText(mCourse.getTotal() + "人收听");
            tv_muisc_title.setText(mCourse.getCourse_name());
            setCenterTitle(mCourse.getCourse_name());
        }

        // The switch-to-video icon shows only when the detail is loaded and audio_type is not 2,
        // the same value that makes courseSuccess choose the audio layout.
        if (courseDetailEntity != null && courseDetailEntity.getAudio_type() != 2) {
            iv_to_video.setVisibility(View.VISIBLE);
        } else {
            iv_to_video.setVisibility(View.GONE);
        }
        // These views route to this class's onClick, which tells them apart by id.
        iv_to_video.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        tv_music_num.setOnClickListener(this);
        iv_share.setOnClickListener(this);
    }

    /**
     * =====================填充音频布局 end   ==========================
     **/
    /**
     * =====================填充视频布局  start  ==========================
     */
    /**
     * 这里放视频的布局和内容
     */
    @Override
    public View initVideo() {
        // Same inflate-once pattern as initMyMusic, using the video stub.
        super.initVideo();
        if (videoView == null) {
            videoView = videoDetail.inflate();
        }

        setViedoTitle();
        return videoView;
    }


    private void firstPlay() {
        // Starts the auth request for the first lesson, and only when it has a URL.
        if (courseNodeBeanList != null && courseNodeBeanList.size() > 0 && courseNodeBeanList.get(0).getNode_url() != null) {
            getCourseAuth(courseNodeBeanList.get(0), mCourse);

        }
    }

    @Override
    protected View getTargetView() {
        return main_content;
    }

    private void setViedoTitle() {
        // initVideo runs before mCourse is set on the first load; this guard waits for the later
        // call from courseSuccess.
        if (mCourse == null || videoView == null) {
            return;
        }


        TextView tvTitle = (TextView) videoView.findViewById(R.id.tv_video_title);
        ll_root_view = (RelativeLayout) videoView.findViewById(R.id.ll_root_view);
        TextView tv_video_num = (TextView) videoView.findViewById(R.id.tv_video_num);
        if (mCourse != null) {
            tvTitle.setText(mCourse.getCourse_name());
            setCenterTitle(mCourse.getCourse_name());
        }

        // The lesson catalogue button shows only when there are video nodes.
        if (courseNodeBeanList != null && courseNodeBeanList.size() > 0) {
            tv_video_num.setVisibility(View.VISIBLE);
        } else {
            tv_video_num.setVisibility(View.GONE);
        }
        tv_video_num.setOnClickListener(this);
        if (getMyVideoPlayer() != null && courseDetailEntity != null) {
            // Hides the player's top bar when audio_type is 1.
            getMyVideoPlayer().setmIsTopVisibility(courseDetailEntity.getAudio_type() != 1);
        }
        getMyVideoPlayer().setOnlinePerosonCount(mCourse.getTotal() + "人学习");
    }

    /**
     * =====================填充视频布局  end  ==========================
     */
    @Override
    public boolean musicIsPlaying() {
        return super.musicIsPlaying();
    }

    @Override
    public void onRecode(CourseNode item, long total, long position, boolean finished) {
        record(item, position, finished);
        LogUtil.e("---------total222----" + total + "----------position--" + position + "----f---" + finished + "----------formatTime---" + VideoPlayerUtils.formatTime(position));

    }

    @Override
    public void courseError(String info) {
        ToastUtil.show(info);
    }


    /**
     * Butter Knife binds only these two ids; the audio and video header views reach this method
     * through setOnClickListener(this).
     */
    @OnClick({R.id.tv_public, R.id.et_content})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_public:
                // Posts the comment and clears the input right away; the result arrives through
                // success or error.
                getPresenter().publishComment(courseId, etContent.getText().toString());
                if (mCourse != null) {
                    AnalyticsUtils.onAddCommit(this, mCourse.getCourse_name() + ":  " + etContent.getText().toString());
                }
                etContent.setText("");
                break;
            case R.id.et_content:
                // On the notes tab, only courses of type "1" may open the note dialog; on other
                // tabs a tap makes the input editable.
                if (currentTab == 1) {
                    if (mCourse != null) {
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
            case R.id.tv_title:
                finish();
                break;
            case R.id.iv_to_video:
                onVideoControlClick(1006, 0, v);
                break;
            case R.id.tv_music_num:
                LogUtil.e(TAG + "音频===" + (nodeAudioList == null ? 0 : nodeAudioList.size()));
                // The audio list popup opens only when there are audio nodes.
                if (nodeAudioList != null && nodeAudioList.size() > 0) {
                    showMusicPop(v);
                }

                break;
            case R.id.iv_share://分享
                showShareDialog();
                break;
            case R.id.tv_exam://考试
                // Exams open only for type "1" courses whose test id is not "0"; the bundle
                // carries the test id and the course id.
                if (mCourse != null) {
                    if ("1".equals(mCourse.getType())) {
                        if (!"0".equals(mCourse.getTestid())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("Test_Id", mCourse.getTestid());
                            bundle.putString("Coutrse_Id", mCourse.getId());
                            switchToActivity(ExaminationActivityNew.class, bundle);
                        } else {
                            ToastUtil.show("当前还没有任何考试信息哟");
                        }
                    } else {
                        ToastUtil.show("请先购买课程");
                    }
                }
                break;

            case R.id.tv_video_num://课程目录
                LogUtil.e(TAG + "视频===" + courseNodeBeanList.size());
                // The video catalogue popup opens only when there are lessons.
                if (courseNodeBeanList != null && courseNodeBeanList.size() > 0) {
                    showVideoPop(v);
                }
                break;

        }

    }

    /**
     * 分享
     */
    private void showShareDialog() {
        // Share sheet: the poster option opens SharePosterActivity with the full detail, and the
        // two WeChat options call shareWei with true or false.
        BottomPitureDialog bottomPitureDialog = new BottomPitureDialog(context);
        bottomPitureDialog.setGone(R.id.ll_sems);
        bottomPitureDialog.setItemText(R.id.text1, "生成海报");
        bottomPitureDialog.setOnClickListener(new BottomPitureDialog.OnClickListener() {
            @Override
            public void onSureClick(View view) {
                LogUtil.e(TAG + "生成海报");
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_bean", courseDetailEntity);
                switchToActivity(SharePosterActivity.class, bundle);

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSms(View view) {

            }

            @Override
            public void onWeiChat(View view) {
                shareWei(true);
            }

            @Override
            public void onWeiChatFriend(View view) {
                shareWei(false);
            }
        }).showdialog();
    }

    private void shareWei(boolean isFriend) {
        // Picks the title for the chosen target, then fetches the share image to a fixed file path
        // on external storage. The wait dialog is hidden on both success and error.
        if (isFriend) {
            shareTitle = courseDetailEntity.getShare_title();
        } else {
            shareTitle = courseDetailEntity.getFriend_circle_title();
        }
        showDialogs();
        String targetImgPath = new File(Environment.getExternalStorageDirectory() + "/xuewen/img/icon_share.jpg").getAbsolutePath();
        BitmapUtils.getInstance().getBitmap(this, shareImgUrl, targetImgPath, new BitmapUtils.saveImageViewListener() {
            @Override
            public void error() {
                hideWaitDialog();
            }

            @Override
            public void success(Bitmap bitmap) {
                hideWaitDialog();
                ShareUtils.
                        getInstance()
                                .sendWxMsg(CourseMusicPlayerActivity.this, isFriend, shareTitle, shareContent, shareContentUrl, bitmap);
            }
        });
    }

    /**
     * 写笔记
     */
    private void showAutoDialog() {
        // Note editor: the text is cleared on open, and the keyboard is requested with a 250
        // delay.
        QMAutoTestDialogBuilder builder = new QMAutoTestDialogBuilder(this);
        builder.setTitle("写笔记");
        EditText editText = builder.getEditText();
        if (editText != null) {
            editText.setText("");
        }
        builder.setActionListener((content, status) -> {
            // Empty or whitespace-only input shows a toast and returns, and the dialog stays open.
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                ToastUtil.show("请输入笔记内容");
                return;
            }
            try {
                NoteRequest request = new NoteRequest();
                // The request is sent as JSON through presenter.add; addSuccess or addError
                // reports the outcome, and only success dismisses the dialog.
                request.setCourse_id("" + courseId);
                if (mCourse != null) {
                    request.setCourse_name(mCourse.getCourse_name());
                }
                request.setNotes_content(content);
                request.setStatus(status);
                getPresenter().add(new Gson().toJson(request));
            } catch (Exception e) {
                LogUtil.e("--------" + e.toString());
            }

        });
        dialog = builder.show();
        KeyBoardUtils.showKeyboard(builder.getEditText(), 250);
    }

    //上传进度到后台
    private void record(CourseNode item, long position, boolean finished) {
        // A null node is ignored. The local courseId hides the field and is the node's own course
        // id.
        if (item == null) return;
        int nodeId = item.getId();
        int courseId = item.getCourse_id();
        // Sends the finished flag as 1 or 0 along with the position.
        getPresenter().uploadRecord(nodeId, courseId, position, finished ? 1 : 0, item);
        recordCourseAllTime(position);
        // Only an already-created audio popup is updated, so refreshPopupWindow never runs with a
        // null popup.
        if (myMusicListPopupWindow != null) {
            refreshPopupWindow(nodeId, position, finished ? 1 : 0);
        }
        LogUtils.e("音频课程记录");
        // Lets other screens reload their lesson lists after each progress report.
        RxBus.getDefault().post(new NotifyUpdateEvent().setStyle("ReFreshList"));
    }

    /**
     * 将观看时间存进数据
     *
     * @param position
     */
    private void recordCourseAllTime(long position) {
        // Missing user gives an empty id string, which is sent as is.
        User user = DbUtil.getUser();
        String userId = "";
        if (user != null) {
            userId = user.getUser_id();
        }
        boolean isVideo = false;
        boolean isMusic = false;
        // Time counts only when the position moved forward without a seek. Video checks
        // controller.seekType and audio checks isMusicSeek.
        if (1 == mPlayType) {//如果当前是视频播放
            if ((position - tempTime) >= 0 && controller != null && !controller.seekType) {//没有拖动过
                isVideo = true;
            }
        }
        if (2 == mPlayType) {//如果当前是音频
            if ((position - tempTime) >= 0 && !isMusicSeek) {
                isMusic = true;
            }
        }
        LogUtil.e(TAG + "=====recordCourseAllTime222=====" + mPlayType);
        LogUtil.e(TAG + "=====recordCourseAllTime333=====" + (position - tempTime));
        LogUtil.e(TAG + "=====recordCourseAllTime666=====" + isVideo);
        LogUtil.e(TAG + "=====recordCourseAllTime6666=====" + isMusic);
        // Example: tempTime 30000 and position 45000 with no seek upload "15000". A backward jump
        // or any seek uploads nothing.
        if (isVideo || isMusic) {
            getPresenter().upCountRecord("" + userId, "" + Math.abs((position - tempTime)));
        }
        // The baseline always moves to the current position, so the next interval starts here even
        // when this one was skipped.
        tempTime = position;

        // Seek flags are reset so only a seek made before the next report can block that report.
        if (controller != null) {
            controller.seekType = false;
        }
        isMusicSeek = false;
    }

    /**
     * 当播放记录完成时刷新音频列表
     *
     * @param id
     * @param watchTime
     * @param isFinished
     */
    private void refreshPopupWindow(int id, long watchTime, int isFinished) {
        // Updates the first audio node with a matching id; with no match the list is unchanged but
        // is still pushed to the popup.
        for (int i = 0; i < nodeAudioList.size(); i++) {
            if (id == nodeAudioList.get(i).getId()) {
                nodeAudioList.get(i).setFinished(isFinished + "");
                nodeAudioList.get(i).setWatch_time(watchTime);
                break;
            }
        }
        myMusicListPopupWindow.changeData(nodeAudioList);
    }

    /**
     * 课程详情返回成功*
     *
     * @param data
     */
    @Override
    public void courseSuccess(CourseDetailEntity data) {

        // Audio is chosen when the passed "play" value is "music" or the course has audio_type 2.
        // Every other course builds the video layout. mPlayType decides which seek flag
        // recordCourseAllTime checks.
        if ("music".equals(type) || 2 == data.getAudio_type()) {
            initMyMusic();
            mPlayType = 2;
        } else {

            initVideo();
            mPlayType = 1;
        }
        // Layout selection above has already run before this null check; everything below needs
        // data.
        if (data != null) {
            courseDetailEntity = data;

            // Lesson lists and charge flags are handled only when the course has video or audio
            // nodes.
            if ((data.getCourse_node() != null && data.getCourse_node().size() > 0) || (data.getNode_audio() != null && data.getNode_audio().size() > 0)) {

                boolean showCharge;
                // Example: amount "9.9" with type "0" shows charge; amount "0" or type "1" does
                // not. Missing course data or a missing amount also shows charge.
                if (data.getCourseData() != null && data.getCourseData().getAmount() != null) {
                    if (Double.valueOf(data.getCourseData().getAmount()) > 0 && "0".equals(data.getType())) {
                        showCharge = true;
                    } else {
                        showCharge = false;
                    }
                } else {
                    showCharge = true;
                }


                // Both lists are stored, flagged and then handed to the base class setters.
                this.courseNodeBeanList = data.getCourse_node();
                this.nodeAudioList = data.getNode_audio();

                if (courseNodeBeanList != null && courseNodeBeanList.size() > 0) {
                    for (int i = 0; i < courseNodeBeanList.size(); i++) {
                        if (showCharge) {
                            courseNodeBeanList.get(i).setShowCharge(true);
                        } else {
                            courseNodeBeanList.get(i).setShowCharge(false);
                        }
                    }
                }

                if (nodeAudioList != null && nodeAudioList.size() > 0) {
                    for (int i = 0; i < nodeAudioList.size(); i++) {
                        if (showCharge) {
                            nodeAudioList.get(i).setShowCharge(true);
                        } else {
                            nodeAudioList.get(i).setShowCharge(false);
                        }
                    }
                }
                setCourseNodeBeanList(courseNodeBeanList);
                setNodeAudioList(nodeAudioList);


                // In audio mode the node whose id is saved under "key_current_node_id" (default
                // -1) gets play state "2" before the popup is refreshed.
                if (myMusicListPopupWindow != null) {
                    if (isMyMusicView) {
                        int nodeId = (int) SharedPreferencesUtils.getParam(context, "key_current_node_id", -1);
                        for (int i = 0; i < nodeAudioList.size(); i++) {
                            if (nodeId == nodeAudioList.get(i).getId()) {
                                nodeAudioList.get(i).setPlay("2");
                                break;
                            }
                        }
                    }
                    myMusicListPopupWindow.changeData(nodeAudioList);
                }
                if (myVideoListPopupWindow != null) {
                    myVideoListPopupWindow.changeData(courseNodeBeanList);
                }
                if (data.getCourseData() != null) {
                    AnalyticsUtils.onCourse(this, "" + data.getCourseData().getId(), data.getCourseData().getCourse_name());
                }
            }

            // Course labels are passed on to CountCourseDataUtils even when there are no nodes.
            CountCourseDataUtils.getInstance().setLabelBeans(data.getCourse_label_rel());


            if (data.getCourseData() != null) {
                mCourse = data.getCourseData();
                // Lesson count is stored as a string, "0" when there is no video list.
                mCourse.setCourseCount(courseNodeBeanList != null ? courseNodeBeanList.size() + "" : "0");
                mCourse.setType(data.getType());
                mCourse.setClass_course(data.getClass_course());

                setmCourse(mCourse);
                LogUtil.e("----------mCourse--" + mCourse.getCourse_name());
            } else {
                LogUtil.e("----------mCourse--");
            }
            // Type "1" marks the course as bought; exitFullScreen reads this through isBuyFree.
            if ("1".equals(data.getType())) {
                isBuyFree = true;
            } else {
                isBuyFree = false;
            }
            LogUtil.e("courseSuccess3==" + isBuyFree);

            if (mCourse != null) {

                if (fragment1 != null) {
                    fragment1.setData(mCourse);
                }
                // Player cover and member state are set only when a player exists; the second flag
                // is true for type "1".
                if (getMyVideoPlayer() != null) {
                    setCourseImg(mCourse.getCover_photo_all());
                    getMyVideoPlayer().setMemberType(true, "1".equals(data.getType()), 1, true);
                }

            }
            // Builds the tabs on the first successful load only; the title helpers return early
            // for a layout that was not inflated.
            initFragment();
            setMusicTitle();
            setViedoTitle();
            // Share fields are refreshed from every response; the share image is the course's
            // teacher or organisation photo.
            shareTitle = courseDetailEntity.getShare_title();
            shareContent = courseDetailEntity.getShare_content();
            shareContentUrl = courseDetailEntity.getNosignShare_url();
            shareImgUrl = courseDetailEntity.getCourse().getTch_org_photo_all();
            setCourseImg(data.getCourse().getCover_photo_all());
        }
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    @Override
    public void addSuccess(String info) {
        ToastUtil.show(info);
        sendEventBus("key_refresh_add");
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void addError(String info) {
        ToastUtil.show(info);
    }

    @Override
    public void clearSuccess(String info) {

        getPresenter().courseDetails(courseId, true);
        isRefresh = false;
    }

    @Override
    public void clearError(String info) {
        ToastUtil.show(info);

    }

    @Override
    public void uploadRecordSuccess(int status, CourseNode courseNode, List<UpdateInfoBean> list) {
        LogUtil.e("CourseMusicPlayerActivity==========uploadRecordSuccess=====" + list.size());
        if (isFinishing()) return;
        sendEventBus("ReFreshList");
        if (list != null && list.size() > 0 && isFirst) {
            result = list.get(0);
            if (!TextUtils.isEmpty(result.getTitle())) {
                AuthDialog authDialog = new AuthDialog(this, result.getTitle());
                authDialog.showdialog();
                authDialog.setUpComtirfLinstener(new AuthDialog.UpComtirfLinstener() {
                    // Confirming opens the exam page with the result's ids, title and A_t_id, then
                    // pauses playback.
                    @Override
                    public void comtirf() {
                        Bundle bundle = new Bundle();
                        bundle.putString("Test_Id", result.getId() + "");
                        bundle.putString("Coutrse_Id", mCourse.getId() + "");
                        bundle.putString("key_title", result.getTitle());
                        bundle.putInt("key_auth", result.getA_t_id());
                        bundle.putString("key_type", "1");
                        switchToActivity(ExaminationActivityNew.class, bundle);


                        LogUtil.e(TAG + "------uploadRecordSuccess------name11=" + result.getTitle());
                        LogUtil.e(TAG + "------uploadRecordSuccess------name22=" + result.getA_t_id());

                        pause();
                    }

                });
                // Stays true after untitled results, so a later titled one can still show the
                // dialog.
                isFirst = false;
            }
        }
    }


    @Override
    public void error(String info) {
        super.error(info);
        ToastUtil.show(info);
        LogUtil.e("CourseDetailsActivity--error" + info);
    }

    @Override
    public void success(String info) {
        // Confirms the comment, hides the keyboard and tells the discussion list to reload.
        super.success(info);
        ToastUtil.show("评论成功");
        KeyBoardUtils.hideSoftInput(this);
        sendEventBus("key_refresh_comment");
    }

    @Override
    public void getVideoItem(CourseNode item, int position) {//播放视频
        if (NetWorkUtils.isNetworkConnected(this)) {
            getCourseAuth(item, mCourse);
        } else {
            ToastUtil.show("请检查您的网络！");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the lower section scrolls up and returns false instead of calling super, so the
        // page stays open; elsewhere the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && dragScrollDetailsLayout != null) {
            if (dragScrollDetailsLayout.getmCurrentViewIndex() == DragScrollDetailsLayout.CurrentTargetIndex.DOWNSTAIRS) {
                // 监测到在楼下页面点返回键
                dragScrollDetailsLayout.scrollToTop();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Saves the last broadcast node id under "key_pre_node_id" and releases the receiver from
        // initBroadcast.
        super.onDestroy();
        SharedPreferencesUtils.setParam(context, "key_pre_node_id", lastNodeId);
        unregisterReceiver(receiver);
    }

    @Override
    public void getAuthSuccess(CourseAuthResponse data, CourseNode item) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_video_music;
    }

    @Override
    public boolean isNeedMusic() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


}
