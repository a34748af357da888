/*
 * Shows a course video node list in a popup 700 pixels tall and moves the play markers when a node
 * is picked. A tap on an allowed node sets the previously tracked node to "1" and the tapped one
 * to "2", reports it through VideoListOnClickLinsnter.onItem and closes the popup. Each dismiss
 * passes the current list to onList. Unlike the audio popup, there is no broadcast receiver,
 * nothing is saved to preferences, and changeData keeps the play values as they arrive.
 */
package com.zennolio.xuewen.widget.popupwindow;

import android.content.Context;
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
import com.zennolio.xuewen.adapter.CourseDetailsAdapter;
import com.zennolio.xuewen.bean.data.CourseNode;
import com.zennolio.xuewen.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyVideoListPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_shou)
    LinearLayout ll_shou;
    Context activity;
    /**
     * Holds the video callbacks despite its name.
     */
    VideoListOnClickLinsnter musicListOnClickLinsnter;
    CourseDetailsAdapter adapter;
    /**
     * Shared with the adapter; changeData replaces it for both.
     */
    List<CourseNode> list = new ArrayList<>();
    private CourseNode courseNode;//管理播放中

    public MyVideoListPopupWindow(Context activity, String title) {
        this.activity = activity;
        this.title = title;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_my_music_list, null);
        // Binding must come before init, because initMusicData uses recyclerView.
        ButterKnife.bind(this, view);
        init(view);
    }

    private void init(View view) {
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setContentView(view);
        // Fixed height in pixels, unlike the audio popup, which wraps its content.
        setHeight(700);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.scalePopupAnimationDown);
        setOutsideTouchable(true);
        setFocusable(true);
        // A transparent background lets outside touches and the back key close the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(this);
        initMusicData();
    }

    @OnClick({R.id.ll_shou})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_shou:
                dismissPop();
                break;

        }
    }

    public void setRecyclerViewHeight(int height) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = height;
        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        recyclerView.setLayoutParams(layoutParams);
    }

    public MyVideoListPopupWindow setCourseVideo(CourseNode courseNode) {
        this.courseNode = courseNode;
        return this;
    }




    /**
     * Builds the adapter over the shared `list` and installs the node click handler.
     */
    public void initMusicData(){
        adapter = new CourseDetailsAdapter(list);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity){
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling stays enabled inside the fixed-height popup.
                return true;
            }
        };
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions beyond the adapter's data.
                if (position >= MyVideoListPopupWindow.this.adapter.getData().size()) {
                    return;
                }
                final CourseNode courseVideo = MyVideoListPopupWindow.this.adapter.getData().get(position);

                if (courseVideo != null) {

                    // With no listener set, taps do nothing.
                    if (musicListOnClickLinsnter != null) {

                        // A charged node with state 0 shows a purchase prompt and stops before any
                        // marker changes.
                        if (courseVideo.isShowCharge()) {
                            if(courseVideo.getState()==0){
                                ToastUtil.show("您还没有购买该课程\n请购买之后再来学习");
                                return;
                            }
                        }
                        if (courseNode != null && MyVideoListPopupWindow.this.adapter.getData().size()>0) {
                            for(CourseNode musicCourse:MyVideoListPopupWindow.this.adapter.getData()){
                                // Matched by reference, so a node from an earlier list replaced
                                // through changeData is not reset.
                                if(courseNode==musicCourse){
                                    musicCourse.setPlay("1");
                                }
                            }

                        }
                        // The tapped node becomes the tracked one for the next tap.
                        courseVideo.setPlay("2");
                        setCourseVideo(courseVideo);
                        musicListOnClickLinsnter.onItem(courseVideo,MyVideoListPopupWindow.this.adapter.getData(),position);
                        MyVideoListPopupWindow.this.adapter.notifyDataSetChanged();
                        dismissPop();
                    }
                }
            }
        });
    }

    /**
     * Shows at the anchor with no offset; any exception while showing is printed and swallowed.
     */
    @Override
    public void showAsDropDown(View view) {
        try {
            showAsDropDown(view, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes only while showing; exceptions from dismiss are printed and swallowed.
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

    @Override
    public void onDismiss() {

        // An empty list is not reported.
        if (musicListOnClickLinsnter != null&& list.size()>0) {
            musicListOnClickLinsnter.onList(list);
        }
    }

    String title;

    public VideoListOnClickLinsnter getMusicListOnClickLinsnter() {
        return musicListOnClickLinsnter;
    }

    public MyVideoListPopupWindow setMusicListOnClickLinsnter(VideoListOnClickLinsnter musicListOnClickLinsnter) {
        this.musicListOnClickLinsnter = musicListOnClickLinsnter;
        return this;
    }

    /**
     * onItem reports a chosen node with the adapter data and position; onList receives the whole
     * list on dismiss.
     */
    public interface VideoListOnClickLinsnter {

        public void onItem(CourseNode courseVideo, List<CourseNode> list, int position);

        public void onList(List<CourseNode> list);

    }

    //刷新数据
    public void changeData(List<CourseNode> list) {
        // Both the field and the adapter now use the caller's list.
        this.list = list;
        adapter.setNewData(list);
        LogUtil.e("-------changeData----------");

    }
}
