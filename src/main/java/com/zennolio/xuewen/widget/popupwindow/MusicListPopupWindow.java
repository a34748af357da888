/*
 * A full-screen popup that lists a course's audio lessons, fetched by course id, and closes on a
 * rightward swipe. Loaded items are tagged to mark already-chosen tracks and the current one.
 * Callers set a listener and the current track, call initMusicData to build the adapter, then call
 * getCourseMusicList; initMusicData must run before a load result arrives, since the result goes
 * to its adapter. The request is tagged on an IO thread, then on the main thread it either
 * replaces the adapter data or shows an empty-state message. Tapping a playable item reports it
 * with the list and closes the popup, and each dismissal with a non-empty list reports that list
 * too.
 */
package com.zennolio.xuewen.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.base.xuewen.utils.UIUtils;
import com.base.xuewen.view.QMUILoadingView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.CourseMusicAdapter;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.CourseMusic;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MusicListPopupWindow extends PopupWindow implements View.OnTouchListener, AutoSwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        PopupWindow.OnDismissListener {
    CourseMusicAdapter adapter;

    @BindView(R.id.toolbar_bottom_divide_line)
    View toolbarBottomDivideLine;
    @BindView(R.id.ly_toolbar_right)
    LinearLayout lyToolbarRight;
    @BindView(R.id.tv_toolbar_center_right2)
    TextView tvToolbarCenterRight2;
    @BindView(R.id.tv_toolbar_center_right)
    TextView tvToolbarCenterRight;
    @BindView(R.id.tv_toolbar_center_title)
    TextView tvToolbarCenterTitle;
    @BindView(R.id.tv_toolbar_center_left)
    TextView tvToolbarCenterLeft;
    @BindView(R.id.rl_tilte)
    RelativeLayout rl_tilte;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    MusicListOnClickLinsnter musicListOnClickLinsnter;
    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.qui_loading)
    QMUILoadingView qui_loading;
    @BindView(R.id.loading_msg)
    TextView loading_msg;
    @BindView(R.id.loading)
    LinearLayout loading;
    /**
     * Starts empty and is replaced by reference in changeData, so it holds the same list the
     * adapter shows.
     */
    List<CourseMusic> list = new ArrayList<>();
    /**
     * Grows by one on each setCourseMusic call and is never cleared, so every track set so far is
     * tagged "1" on the next load.
     */
    List<CourseMusic> alredylist = new ArrayList<>();
    String[] musics = {"http://fs.w.kugou.com/201804031405/ee0aa57888c3bc78ce29ba4e049f614d/G077/M00/07/11/LZQEAFguky2AU7OFAEHk-4CpoG8440.mp3",
            "http://fs.w.kugou.com/201804031351/557501c0b9c9b1d7064ee6de04b07995/G117/M05/14/09/VZQEAFpfZSqAPP3BAEHun0d8rZw177.mp3",
            "http://fs.w.kugou.com/201804031451/825037d936204019300dff0091a23892/G002/M07/19/1D/Qg0DAFUEGdyAA52JAEB9o2H_EKE336.mp3"};

    /**
     * 手指刚点击时的X坐标
     */
    private float mDownX;
    /**
     * 右滑关闭的阈值
     */
    private static final int THRESHOLD = 180;
    /**
     * 当前手指点击的Y坐标
     */
    private float mDownY;
    /**
     * Set once a drag passes THRESHOLD and cleared on release, so one long swipe dismisses only
     * once.
     */
    private boolean mNeedTouch;

    private CourseMusic courseMusic;
    String title;
    Context activity;

    public MusicListPopupWindow(Context activity, String title) {

        this.activity = activity;
        this.title = title;

        View view = LayoutInflater.from(activity).inflate(R.layout.pop_music_list, null);
        // Binds the annotated views and the @OnClick handler; the null checks in init guard views
        // missing from the layout.
        ButterKnife.bind(this, view);

        init(view);
    }

    private void init(View view) {


        // INPUT_METHOD_NEEDED together with setFocusable lets the popup take key and back events.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setContentView(view);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.dialog_laft_anim);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnDismissListener(this);
        if (tvToolbarCenterLeft != null) {
            tvToolbarCenterLeft.setVisibility(View.VISIBLE);
            // The listener set here replaces the one ButterKnife attached in bind; both end in
            // dismissPop.
            tvToolbarCenterLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPop();
                }
            });
        }
        if (tvToolbarCenterTitle != null) {
            tvToolbarCenterTitle.setText(title);
            if (toolbarBottomDivideLine != null) {
                toolbarBottomDivideLine.setBackgroundColor(UIUtils.getColor(R.color.color_dddddd));
            }
        }

        if (tvToolbarCenterLeft != null) {
            tvToolbarCenterLeft.setVisibility(View.VISIBLE);
            tvToolbarCenterLeft.setPadding(UIUtils.dp2px(15), 0, 0, 0);
        }

        // Swipe-to-close listens on the root view; onTouch never consumes the event.
        view.setOnTouchListener(this);
    }

    public CourseMusic getCourseMusic() {
        return courseMusic;
    }

    /**
     * Returns this for chaining. The track becomes the one tagged "2" and is also appended to
     * alredylist.
     */
    public MusicListPopupWindow setCourseMusic(CourseMusic courseMusic) {
        this.courseMusic = courseMusic;
        alredylist.add(courseMusic);
        return this;
    }

    public void initMusicData() {

        // The adapter wraps the current list, which is still empty until changeData swaps in the
        // fetched data.
        adapter = new CourseMusicAdapter(list);
        refreshLayout.setEnableHeader(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Drops taps whose position is beyond the adapter's data.
                if (i >= MusicListPopupWindow.this.adapter.getData().size()) {
                    return;
                }
                CourseMusic courseMusic = MusicListPopupWindow.this.adapter.getData().get(i);

                if (courseMusic != null && musicListOnClickLinsnter != null) {
                    // A type-0 item is blocked with a toast unless showCharge is set; onNext sets
                    // it on the first item only, so only that one plays from a type-0 list.
                    if (courseMusic.getAudio_type() == 0 && !courseMusic.isShowCharge()) {
                        ToastUtil.show("您还没有购买该课程\n请购买之后再来学习");
                        return;
                    }
                    // The tapped item is tagged "2", the same tag the load gives the current
                    // track, and the listener gets the adapter's live list and the position.
                    musicListOnClickLinsnter.onItem(courseMusic.setPlay("2"), MusicListPopupWindow.this.adapter.getData(), i);
                    // Dismissing then fires onDismiss, so a tap is followed by onList with the
                    // same list whenever it is non-empty.
                    dismissPop();
                }
            }
        });

        haveData();
    }

    @OnClick({R.id.tv_toolbar_center_left})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_toolbar_center_left:
                dismissPop();

                break;
        }
    }

    public void dismissPop() {

        try {
            // Only a showing popup with a non-null context is dismissed. Any exception from
            // dismiss is printed rather than thrown to the caller.
            if (isShowing()) {
                if (activity != null) {
                    this.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == rl_tilte) {
            return false;
        }
        // Coordinates are in pixels relative to the touched view, so THRESHOLD is 180 raw pixels,
        // not dp.
        float nowX = event.getX();
        float nowY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = nowX;
                mDownY = nowY;
                break;
            case MotionEvent.ACTION_MOVE:
                /**
                 * 滑动的距离
                 */
                float deltaX = nowX - mDownX;
                float deltaY = nowY - mDownY;

                LogUtil.e("-------------deltaX=" + deltaX);
                // Only a rightward drag counts: down at x=100 and a move to x=290 gives 190, which
                // is at least 180, so the flag is set. A leftward drag gives a negative delta and
                // never sets it.
                if (!mNeedTouch && deltaX >= THRESHOLD) {
                    mNeedTouch = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The dismiss waits for release or cancel, so a drag that passed the threshold
                // still closes even if the finger moves back.
                if (mNeedTouch) {
                    this.dismissPop();
                    mNeedTouch = false;
                }
                break;
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }

    @Override
    public void onDismiss() {
        // The list is reported only when it is non-empty, so a popup closed before any data loaded
        // reports nothing.
        if (musicListOnClickLinsnter != null && list.size() > 0) {
            musicListOnClickLinsnter.onList(list);
        }
    }

    public MusicListOnClickLinsnter getMusicListOnClickLinsnter() {
        return musicListOnClickLinsnter;
    }


    public MusicListPopupWindow setMusicListOnClickLinsnter(MusicListOnClickLinsnter musicListOnClickLinsnter) {
        this.musicListOnClickLinsnter = musicListOnClickLinsnter;
        return this;
    }

    /**
     * onItem fires for a playable tap, and onList fires on dismissal with the loaded list.
     */
    public interface MusicListOnClickLinsnter {

        void onItem(CourseMusic musicBean, List<CourseMusic> list, int i);

        void onList(List<CourseMusic> list);
    }


    public void getCourseMusicList(String id) {

        // An empty or null id starts no request and leaves the loading views unchanged.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        loading_msg.setVisibility(View.VISIBLE);
        loading_msg.setText("正在加载音频课程");

        ApiService.getInstance().getCourseArticlesList(id)
                .map(new Function<BaseDataResponse<BaseData<CourseMusic>>, BaseDataResponse<BaseData<CourseMusic>>>() {
                    @Override
                    public BaseDataResponse<BaseData<CourseMusic>> apply(BaseDataResponse<BaseData<CourseMusic>> response) throws Exception {
                        if (courseMusic != null && alredylist.size() > 0 && response.isSuccess()) {
                            BaseData<CourseMusic> baseData = response.getData();
                            if (baseData != null && baseData.getData() != null) {
                                for (int i = 0; i < baseData.getData().size(); i++) {
                                    CourseMusic music = baseData.getData().get(i);
                                    if (music == null)
                                        continue;
                                    for (CourseMusic already : alredylist) {
                                        if (already.getId() == music.getId()) {
                                            music.setPlay("1");
                                        }
                                        // The current-track check comes after the already-chosen
                                        // check in each pass, so "2" wins. For example, with
                                        // alredylist holding ids 5 and 7 and current id 7, item 5
                                        // ends as "1" and item 7 ends as "2".
                                        if (courseMusic.getId() == music.getId()) {
                                            music.setPlay("2");
                                        }
                                    }
                                }
                            }
                        }
                        // The same response object goes on with only the play tags changed.
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<CourseMusic>>>() {

                    @Override
                    public void onNext(BaseDataResponse<BaseData<CourseMusic>> response) {
                        super.onNext(response);
                        if (response != null) {
                            if (response.isSuccess()) {
                                BaseData<CourseMusic> baseData = response.getData();
                                if (baseData != null && baseData.getData() != null) {
                                    // Only the first item is checked, and only when it is type 0;
                                    // this is what lets onItemClick accept it.
                                    if (baseData.getData().size() > 0 && baseData.getData().get(0).getAudio_type() == 0) {
                                        baseData.getData().get(0).setShowCharge(true);
                                    }
                                    // A successful but empty list still goes through changeData,
                                    // so an empty list is shown rather than the no-data message.
                                    changeData(baseData.getData());
                                }
                            } else {
                                // A failed response shows the server's message, or the default
                                // text when that message is empty.
                                nodata(!TextUtils.isEmpty(response.getMessage()) ? response.getMessage() : "暂时没有音频课程");
                            }
                        } else {
                            nodata("暂时没有音频课程");
                        }
                    }

                    @Override
                    public void onMyError(int errorCode, String errorMsg) {
                        super.onMyError(errorCode, errorMsg);
                        // Network and other errors reuse the same empty-state view, with the error
                        // text shown unchanged.
                        nodata(errorMsg);
                    }
                });
    }


    //加载更多
    @Override
    public void onLoadMoreRequested() {
    }

    /**
     * Left empty; the whole list comes from one request, and changeData marks loading as ended.
     */
    @Override
    public void onRefresh() {
    }

    private void changeData(List<CourseMusic> datas) {

        // Replacing the reference means onDismiss later reports exactly the adapter's data,
        // including any play tags set on taps.
        list = datas;
        adapter.setNewData(datas);
        adapter.loadMoreEnd();
        haveData();
    }


    private void haveData() {
        // Hides the loading panel and shows the list; initMusicData calls it even before any data
        // exists.
        loading.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    private void nodata(String msg) {
        // Swaps the spinner for the empty-state icon and hides the list, so a failed load leaves
        // no stale items visible.
        qui_loading.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        iv_loading.setVisibility(View.VISIBLE);
        iv_loading.setImageResource(R.drawable.icon_record_empty);
        loading_msg.setVisibility(View.VISIBLE);
        loading_msg.setText(msg);
    }
}
