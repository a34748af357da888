/*
 * Builds the filter drawer's list. TYPE_TOP rows show a label name as a section title.
 * TYPE_TOP_Title rows lay out a list of CoursLabelBean in a non-scrolling three-column grid.
 * Tapping a label marks it selected among that row's labels, reports it through the
 * DrawergetLableLinsenr set on the adapter, then redraws the grid. Selection is kept in the label
 * objects themselves, so it survives rebinding of the same list.
 */
package com.zennolio.xuewen.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.util.LogUtil;

import java.util.List;

public class SerachCourseDrawerLayoutAdapter extends BaseMultiItemQuickAdapter<MultiItem, BaseViewHolder> {

    public static final int TYPE_TOP = 0;
    public static final int TYPE_TOP_Title = 1;
    public static final int TYPE_top_Content = 2;

    public DrawergetLableLinsenr getDrawergetLableLinsenr() {
        return drawergetLableLinsenr;
    }

    public SerachCourseDrawerLayoutAdapter setDrawergetLableLinsenr(DrawergetLableLinsenr drawergetLableLinsenr) {
        this.drawergetLableLinsenr = drawergetLableLinsenr;
        return this;
    }

    /**
     * Optional; when null, taps still update the selection flags but nothing is reported.
     */
    DrawergetLableLinsenr drawergetLableLinsenr;
    public List<CoursLabelBean> getDatas() {
        return datas;
    }

    public SerachCourseDrawerLayoutAdapter setDatas(List<CoursLabelBean> datas) {
        this.datas = datas;
        return this;
    }

    List<CoursLabelBean> datas;

    public SerachCourseDrawerLayoutAdapter(List<MultiItem> data) {
        super(data);
        addItemType(TYPE_TOP, R.layout.item_serachcourse_title);
        addItemType(TYPE_TOP_Title, R.layout.item_recyclerview);

    }

    /**
     * mData of a TYPE_TOP_Title row must be a List<CoursLabelBean>; with a null or empty list,
     * setAdapter is not called and the grid keeps what the recycled holder had.
     */
    private void settoptitle(final BaseViewHolder holder, MultiItem item) {
        final List<CoursLabelBean> mdatas = ((List<CoursLabelBean>) item.mData);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setTag(holder.getLayoutPosition());
        if (mdatas != null && mdatas.size() > 0) {
            final CourseDrawerLayoutTextAdapter courseTextAdapter = new CourseDrawerLayoutTextAdapter(mdatas);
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
                    LogUtil.e("SerachCourseDrawerLayoutAdapter=" + position);
                    if (view.getId() == R.id.l_bg) {
                        // A position past the end of the list returns at once, so no label is read
                        // or changed.
                        if (position >= mdatas.size())
                            return;
                        CoursLabelBean bean = mdatas.get(position);
                        // 仅选中与点击项 id 相同的标签
                        for (CoursLabelBean bean1 : mdatas) {
                            bean1.setSelete(false);
                            // Every label is cleared first, so a label with a null id stays
                            // unselected, and tapping a label with a null id leaves all of them
                            // unselected; for example, a tap on id "7" among ids "3", null, "7"
                            // selects only the third.
                            if (bean1.getId() == null || bean.getId() == null) {
                                continue;
                            }
                            bean1.setSelete(bean1.getId().equals(bean.getId()));
                        }

                        // The listener is called after the flags are updated, so it sees the new
                        // selection.
                        if (drawergetLableLinsenr != null) {
                            drawergetLableLinsenr.lable(bean);
                        }

                        // Only this inner grid is redrawn, so the new flags show without rebinding
                        // the outer row.
                        courseTextAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Sets the title text and the position tag, but attaches no click listener, so title rows here
     * do not open another screen.
     */
    private void setTopHead(BaseViewHolder helper, MultiItem item) {
        final CoursLabelBean labelBean = (CoursLabelBean) item.mData;
        helper.setText(R.id.tv_title, labelBean.getLabel_name());
        helper.setTag(R.id.r_title, helper.getLayoutPosition());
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


    /**
     * Callback that receives the label just selected in a grid.
     */
    public interface DrawergetLableLinsenr {
        public void lable(CoursLabelBean bean);
    }
}
