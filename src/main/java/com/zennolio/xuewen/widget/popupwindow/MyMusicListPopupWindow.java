/*
 * Shows a course audio playlist as a full-width popup and keeps each item's play marker ("2"
 * playing, "1" previously played) in step with playback. The RecyclerView is backed by
 * CourseMusicAdapter over `list`. A tap on an allowed item moves the markers, saves the old item's
 * id under "key_pre_node_id", reports the choice through MusicListOnClickLinsnter.onItem and
 * closes the popup. A receiver registered in the constructor for the "key_node_id" action applies
 * the same markers when playback changes elsewhere, and it stays registered until
 * unregisterReceiver is called. Each dismiss hands the current list to onList.
 */
package com.zennolio.xuewen.widget.popupwindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.CourseMusicAdapter;
import com.zennolio.xuewen.bean.data.CourseMusic;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

//播放列表
public class MyMusicListPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_shou)
    LinearLayout ll_shou;

    Context activity;
    MusicListOnClickLinsnter musicListOnClickLinsnter;
    CourseMusicAdapter adapter;
    /**
     * Starts empty and is handed to the adapter in initMusicData; changeData swaps in a new list
     * for both.
     */
    List<CourseMusic> list = new ArrayList<>();
    /**
     * The item last marked as playing; the click handler finds it again by reference to reset it
     * to "1".
     */
    private CourseMusic courseMusic;
    /**
     * Id from the most recent broadcast, -1 until one arrives; changeData uses it to re-mark the
     * playing item in fresh data.
     */
    private int nodeId = -1;
    private BroadcastReceiver receiver;

    public MyMusicListPopupWindow(Context activity, String title) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_my_music_list, null);
        this.title = title;
        // Binding must come before init, because initMusicData uses recyclerView.
        ButterKnife.bind(this, view);
        init(view);
        //接收广播
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // An intent without "key_id" yields 0, which matches no item unless one really has
                // id 0.
                nodeId = intent.getIntExtra("key_id", 0);
                //上次播放的id
                int preNodeId = (int) SharedPreferencesUtils.getParam(context, "key_pre_node_id", -1);
                LogUtil.e("MyMusicListPopupWindow--------播放中------nodeId=" + nodeId + ",preNodeId=" + preNodeId + ",list=" + list.size());
                for (int i = 0; i < list.size(); i++) {
                    LogUtil.e("MyMusicListPopupWindow各节点的id===" + list.get(i).getId());
                    // Example: nodeId 12 and preNodeId 9 mark item 12 "2" and item 9 "1"; if both
                    // are 12, the check below runs second and leaves the item at "1".
                    if (list.get(i).getId() == nodeId) {
                        list.get(i).setPlay("2");
                        LogUtil.e("MyMusicListPopupWindow--------播放中------nodeId=" + nodeId);
                    }
                    if (list.get(i).getId() == preNodeId) {
                        list.get(i).setPlay("1");
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        };
        //activity注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("key_node_id");
        // Registered on the context passed to the constructor, so unregisterReceiver must use that
        // same context.
        activity.registerReceiver(receiver, intentFilter);
    }

    private void init(View view) {
        setContentView(view);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setHeight(700);
        // The later setHeight call wins, so the popup height follows its content.
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.scalePopupAnimationDown);
        setOutsideTouchable(true);
        setFocusable(true);
        // A transparent background lets outside touches and the back key close the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        // Routes every dismissal, including outside touches, to onDismiss below.
        setOnDismissListener(this);
        initMusicData();
    }


    /**
     * Wired through the view binding; tapping the ll_shou view closes the popup.
     */
    @OnClick({R.id.ll_shou})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_shou:
                dismissPop();
                break;

        }
    }

    /**
     * Height is in pixels or a LayoutParams constant; the width ends up as WRAP_CONTENT.
     */
    public void setRecyclerViewHeight(int height) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = height;
        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        recyclerView.setLayoutParams(layoutParams);
    }


    public MyMusicListPopupWindow setCourseMusic(CourseMusic courseMusic) {
        this.courseMusic = courseMusic;
        return this;
    }


    /**
     * The adapter shares the `list` object, so marker changes made through either one show up in
     * the other.
     */
    public void initMusicData() {
        adapter = new CourseMusicAdapter(list);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e("MyMusicListPopupWindow播放的位置=" + position);
                // Ignores taps on positions beyond the adapter's data, such as a footer row.
                if (position >= MyMusicListPopupWindow.this.adapter.getData().size()) {
                    return;
                }
                final CourseMusic courseMusic = MyMusicListPopupWindow.this.adapter.getData().get(position);

                if (courseMusic != null) {

                    // With no listener set, taps change nothing at all.
                    if (musicListOnClickLinsnter != null) {

                        // A charged item with state 0 shows a purchase prompt and returns before
                        // any marker moves.
                        if (courseMusic.isShowCharge()) {
                            if (courseMusic.getState() == 0) {
                                ToastUtil.show("您还没有购买该课程\n请购买之后再来学习");
                                return;
                            }
                        }
                        // Resets the previously playing item to "1" and saves its id, which the
                        // receiver later reads as preNodeId.
                        if (MyMusicListPopupWindow.this.courseMusic != null && MyMusicListPopupWindow.this.adapter.getData().size() > 0) {
                            for (CourseMusic musicCourse : MyMusicListPopupWindow.this.adapter.getData()) {
                                if (MyMusicListPopupWindow.this.courseMusic == musicCourse) {
                                    musicCourse.setPlay("1");
                                    LogUtil.e("MyMusicListPopupWindow======node_id=" + musicCourse.getId());
                                    SharedPreferencesUtils.setParam(activity, "key_pre_node_id", musicCourse.getId());
                                }
                            }
                        }
                        // Marks the tapped item "2" and makes it the tracked item for the next
                        // tap.
                        courseMusic.setPlay("2");
                        setCourseMusic(courseMusic);

                        // The listener gets the adapter's own data list and the tapped position.
                        musicListOnClickLinsnter.onItem(courseMusic, MyMusicListPopupWindow.this.adapter.getData(), position);
                        MyMusicListPopupWindow.this.adapter.notifyDataSetChanged();
                        dismissPop();
                    }
                }
            }
        });
    }

    /**
     * Closes only while showing; any exception from dismiss is printed and swallowed.
     */
    public void dismissPop() {

        try {
            if (isShowing() && activity != null) {
                dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Undoes the constructor's registration.
     */
    public void unregisterReceiver() {
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onDismiss() {

        // An empty list is not reported.
        if (musicListOnClickLinsnter != null && list.size() > 0) {
            musicListOnClickLinsnter.onList(list);
        }
    }

    String title;

    public MyMusicListPopupWindow setMusicListOnClickLinsnter(MusicListOnClickLinsnter musicListOnClickLinsnter) {
        this.musicListOnClickLinsnter = musicListOnClickLinsnter;
        return this;
    }

    /**
     * Callbacks to the host: onItem for a chosen track, onList with the whole list on every
     * dismiss.
     */
    public interface MusicListOnClickLinsnter {

        public void onItem(CourseMusic courseMusic, List<CourseMusic> list, int position);

        public void onList(List<CourseMusic> list);

    }

    //刷新数据
    public void changeData(List<CourseMusic> list) {
        // Adopts the caller's list, so later marker changes modify the caller's objects.
        this.list = list;
        for (int i = 0; i < this.list.size(); i++) {
            // Re-marks the first item whose id matches the last broadcast nodeId; with nodeId
            // still -1 nothing is marked.
            if (nodeId == this.list.get(i).getId()) {
                list.get(i).setPlay("2");
                break;
            }
        }
        adapter.setNewData(list);
    }
}
