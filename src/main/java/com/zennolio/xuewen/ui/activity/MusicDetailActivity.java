/*
 * Builds a course audio screen whose playback views, track list and purchase area are filled in by
 * MusicDetailActivity_ViewBinding, so initViewsAndEvents can only run once that binding is done.
 * It sets a fixed centre title and hands the RecyclerView a CourseMusicAdapter over the shared
 * list. Tapping a track whose audio_type is 0 and whose isShowCharge is false shows a purchase
 * toast and stops there. Tapping tv_music_num shows or hides the track list.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.CourseMusicAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.CourseMusic;

import java.util.ArrayList;
import java.util.List;

public class MusicDetailActivity extends BaseActivity {

    @BindView(R.id.iv_music_bg)
    ImageView ivMusicBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_center)
    FrameLayout flCenter;
    @BindView(R.id.progress)
    AppCompatSeekBar progress;
    @BindView(R.id.currentPosition)
    TextView currentPosition;
    @BindView(R.id.totalDuration)
    TextView totalDuration;
    @BindView(R.id.d)
    TextView d;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.iv_d)
    ImageView ivD;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.iv_puse)
    ImageView ivPuse;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_muisc_title)
    TextView tvMuiscTitle;
    @BindView(R.id.tv_music_num)
    TextView tvMusicNum;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.target_view)
    RelativeLayout targetView;
    /**
     * Given to CourseMusicAdapter at construction; the click handler reads rows back through
     * adapter.getData() rather than through this field.
     */
    List<CourseMusic> list = new ArrayList<>();
    CourseMusicAdapter adapter;

    /**
     * Hands BaseActivity the bound root layout target_view, which stays null until the binding
     * class has run.
     */
    @Override
    protected View getTargetView() {
        return targetView;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setCenterTitle("如何更好的学习");
        setLeftIconVisble();
        initMusicData();
    }

    /**
     * Dereferences recyclerView, so it must run after views are bound; calling it again builds a
     * new adapter over the same list and replaces the old one.
     */
    public void initMusicData() {
        adapter = new CourseMusicAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rejects a position at or past the end of the data: with 3 items, position 3
                // returns without reading anything.
                if (position >= MusicDetailActivity.this.adapter.getData().size()) {
                    return;
                }
                CourseMusic data = MusicDetailActivity.this.adapter.getData().get(position);
                // Only this combination is blocked: an item with audio_type 0 and isShowCharge
                // true passes, any other audio_type passes, and a null item passes without a
                // toast.
                if (data != null && data.getAudio_type() == 0 && !data.isShowCharge()) {
                    ToastUtil.show("您还没有购买该课程\n请购买之后再来学习");
                    return;
                }
            }
        });
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_music_detail;
    }

    /**
     * Butter Knife attaches this handler only to tv_music_num, so the switch has just one case.
     */
    @OnClick(R.id.tv_music_num)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_music_num:
                // Only VISIBLE turns into GONE; both INVISIBLE and GONE turn into VISIBLE.
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
