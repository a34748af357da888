/*
 * Builds the course-search list from MultiItem rows of three registered types. Title rows show a
 * label name and open SerachCourseActivity on click. Label rows lay out a wrapper's child labels
 * in a non-scrolling three-column grid, and a click on a child opens
 * Serach_Course_DrawerLayoutActivity. A child-label click combines the clicked label with the
 * parent label stored through setPCoursLabelBean, and a title click forwards the list stored
 * through setDatas, so both setters are meant to be called before the user taps. Rows of
 * TYPE_top_Content get a layout in the constructor but no case in convert, so nothing is bound to
 * them.
 */
package com.zennolio.xuewen.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.bean.data.HomeModelData;
import com.zennolio.xuewen.bean.data.SubjectDataLableWrapper;
import com.zennolio.xuewen.ui.activity.SerachCourseActivity;
import com.zennolio.xuewen.ui.activity.Serach_Course_DrawerLayoutActivity;
import com.zennolio.xuewen.util.LogUtil;

import java.io.Serializable;
import java.util.List;

public class SerachCourseAdapter extends BaseMultiItemQuickAdapter<MultiItem, BaseViewHolder> {

    /**
     * These values must match what each MultiItem returns from getItemType, since the constructor
     * maps them to layouts and convert switches on them.
     */
    public static final int TYPE_TOP = 0;
    public static final int TYPE_TOP_Title = 1;
    public static final int TYPE_top_Content = 2;

    /**
     * Parent label whose id and name fill the first level of the model sent to the drawer screen;
     * it has to be set before any child label is clicked, because its getters are called in the
     * click handler.
     */
    CoursLabelBean PCoursLabelBean;

    public CoursLabelBean getPCoursLabelBean() {
        return PCoursLabelBean;
    }

    public SerachCourseAdapter setPCoursLabelBean(CoursLabelBean PCoursLabelBean) {
        this.PCoursLabelBean = PCoursLabelBean;
        return this;
    }

    public List<CoursLabelBean> getDatas() {
        return datas;
    }

    public SerachCourseAdapter setDatas(List<CoursLabelBean> datas) {
        this.datas = datas;
        return this;
    }

    /**
     * List sent to SerachCourseActivity under "LIST" only when non-null; the cast at the click
     * means it must be a Serializable list implementation such as ArrayList.
     */
    List<CoursLabelBean> datas;

    public SerachCourseAdapter(List<MultiItem> data) {
        super(data);
        addItemType(TYPE_TOP, R.layout.item_serachcourse_title);
        addItemType(TYPE_TOP_Title, R.layout.item_recyclerview_courselabe);
        addItemType(TYPE_top_Content, R.layout.item_serachcourse_line);

    }

    /**
     * Binds a TYPE_TOP_Title row, whose mData must be a SubjectDataLableWrapper; with a null
     * wrapper, only the two tags are set and every view keeps the state the recycled holder had.
     */
    private void settoptitle(final BaseViewHolder holder, MultiItem item) {
        SubjectDataLableWrapper labelWrapper = ((SubjectDataLableWrapper) item.mData);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        RecyclerView recyclerView_iv_img = holder.getView(R.id.recyclerView_iv_img);
        RelativeLayout rell = holder.getView(R.id.rell);
        ImageView holderImageView = holder.getView(R.id.iv_img);
        TextView message_info = holder.getView(R.id.message_info);
        rell.setTag(holder.getLayoutPosition());
        recyclerView.setTag(holder.getLayoutPosition());
        if (labelWrapper != null) {
            final List<CoursLabelBean> childLabels = labelWrapper.getCourseDataList();
            // A fresh CourseTextAdapter is built on each binding, so a recycled row never keeps
            // another row's labels.
            if (childLabels != null && childLabels.size() > 0) {
                final CourseTextAdapter courseTextAdapter = new CourseTextAdapter(childLabels);
                // Vertical scrolling is turned off so swipes over the grid scroll the outer list
                // instead.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                recyclerView.setAdapter(courseTextAdapter);
                courseTextAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.tv_l) {
                            CoursLabelBean bean = courseTextAdapter.getData().get(position);
                            LogUtil.e("TAG=二级菜单===" + bean.getLabel_name() + ",id=" + bean.getId());

                            // Example: parent label id 5 named A and clicked child id 12 named B
                            // give a model with id and type_val "5", label_name A, label2_name B
                            // and id2 set from 12.
                            Intent intent = new Intent(mContext, Serach_Course_DrawerLayoutActivity.class);
                            Bundle bundle = new Bundle();
                            LogUtil.e("StudyLableAdapter=i1d=" + PCoursLabelBean.getId() + ",name" + PCoursLabelBean.getLabel_name());

                            bundle.putSerializable("Data_Course_Model", new HomeModelData()
                                    .setId("" + PCoursLabelBean.getId()).setType_val("" + PCoursLabelBean.getId())
                                    .setLabel_name(PCoursLabelBean.getLabel_name())
                                    .setLabel2_name(bean.getLabel_name()).setId2(bean.getId()));
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }
                });
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }

            // The image grid is hidden on every binding, so the "暂无标签" placeholder below shows
            // exactly when the child list is null or empty.
            recyclerView_iv_img.setVisibility(View.GONE);

            if (recyclerView_iv_img.getVisibility() == View.GONE && recyclerView.getVisibility() == View.GONE) {
                message_info.setVisibility(View.VISIBLE);
                message_info.setText("暂无标签");
            } else {
                message_info.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds a TYPE_TOP row from a CoursLabelBean in mData and records the holder's layout position
     * in the title view's tag.
     */
    private void setTopHead(BaseViewHolder helper, MultiItem item) {
        final CoursLabelBean labelBean = (CoursLabelBean) item.mData;
        helper.setText(R.id.tv_title, labelBean.getLabel_name());
        helper.setTag(R.id.r_title, helper.getLayoutPosition());
        helper.setOnClickListener(R.id.r_title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the position at bind time, and the click proceeds only if the
                // holder still sits at that position; a row that has moved without being rebound
                // ignores the tap.
                if ((int) view.getTag() == helper.getLayoutPosition()) {
                    Intent intent = new Intent(mContext, SerachCourseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CoursLabelBean", labelBean);
                    if (datas != null)
                        bundle.putSerializable("LIST", (Serializable) datas);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItem item) {
        switch (item.getItemType()) {
            case TYPE_TOP:
                setTopHead(helper, item);
                break;
            case TYPE_TOP_Title:
                settoptitle(helper, item);
                break;
        }

    }

    public void selectBean(CoursLabelBean labelBean) {

    }


}
