/*
 * Shows one list of labels, marks the clicked one selected and passes it to the
 * SeleteLableListener, and can slide its panel up out of view. The constructor inflates and binds
 * the layout and builds the adapter over courseDataList. setCourseDataList replaces the field and
 * the adapter data together so click positions match the rows shown.
 */
package com.zennolio.xuewen.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.CourseSeleteLeablAdapter;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.helper.SeleteLableListener;

import java.util.ArrayList;
import java.util.List;

public class SelectListView extends LinearLayout {

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.btn_reset_new)
    TextView btnResetNew;

    CourseSeleteLeablAdapter adapter;

    /**
     * Starts empty so the adapter has a list before data is set; the click handler indexes this
     * field, so it must stay the list the adapter shows.
     */
    List<CoursLabelBean> courseDataList = new ArrayList<CoursLabelBean>();
    /**
     * Last clicked label, written only by the click handler.
     */
    private CoursLabelBean coursLabelBean;

    public List<CoursLabelBean> getCourseDataList() {
        return courseDataList;
    }

    public SelectListView setCourseDataList(List<CoursLabelBean> courseDataList) {
        this.courseDataList = courseDataList;
        if (null != adapter) {
            adapter.setNewData(this.courseDataList);
        }
        return this;
    }

    SeleteLableListener seleteLableListener;

    public SeleteLableListener getSeleteLableListener() {
        return seleteLableListener;
    }

    public SelectListView setSeleteLableListener(SeleteLableListener seleteLableListener) {
        this.seleteLableListener = seleteLableListener;
        return this;
    }

    private Context mContext;

    /**
     * Height of frameLayout, used as the slide distance in hide.
     */
    private int panelHeight;

    private void initView() {

        adapter = new CourseSeleteLeablAdapter(courseDataList);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= courseDataList.size()) {
                    return;
                }

                // The clicked item is marked and every item with a different label name is
                // cleared; after one refresh the item is reported on each click, repeats included.
                coursLabelBean = courseDataList.get(position);

                for (CoursLabelBean courseData : courseDataList) {
                    if (courseData.getLabel_name().equals(coursLabelBean.getLabel_name())) {
                        coursLabelBean.setSelete(true);
                    } else {
                        courseData.setSelete(false);
                    }
                }
                adapter.notifyDataSetChanged();
                if (null != seleteLableListener) {
                    seleteLableListener.getLable(coursLabelBean);
                }

            }
        });

    }

    public SelectListView(Context context) {
        super(context);
        init(context);
    }

    public SelectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.include_list_view, this);
        ButterKnife.bind(this, rootView);
        initView();
        panelHeight = frameLayout.getHeight();
    }

    public void hide() {
        // the height is only known after layout, so read it again here
        panelHeight = frameLayout.getHeight();
        // Slides the panel up by its own height over 200 ms; with a height of 300 it moves from 0
        // to -300. Each call starts again from 0, and nothing here moves it back.
        ObjectAnimator.ofFloat(frameLayout, "translationY", 0, -panelHeight).setDuration(200).start();


    }
}
