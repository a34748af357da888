/*
 * Renders each certificate group as one row: a header image chosen from the group's achievement
 * name, a nested GridView filled with the group's children, and padding that depends on whether
 * the row is last. convert first sets the padding, then maps the name to an index 0–7 and the
 * index to a mipmap. It then passes the children to setGridView, which builds a fresh
 * GridViewAdapter for each bind. The constructor keeps a second reference to the data list, and
 * convert reads that list's size to find the last row.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CertificateBean;
import com.zennolio.xuewen.util.CommonUtils;
import com.zennolio.xuewen.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CertificateApater extends BaseQuickAdapter<CertificateBean.DataBeanX.DataBean, BaseViewHolder> {

    private Context context;
    private ArrayList<CertificateBean.DataBeanX.DataBean> list;

    public CertificateApater(Context context, int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        this.context = context;
        // The cast throws ClassCastException unless the data list is an ArrayList. The list is
        // kept only so convert can compare a row's position against its size.
        this.list = (ArrayList<CertificateBean.DataBeanX.DataBean>) data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateBean.DataBeanX.DataBean item) {
        View itemView = helper.itemView;
        ImageView imageView = itemView.findViewById(R.id.iv_title);
        GridView gridView = itemView.findViewById(R.id.grid_view);
        LinearLayout rl = itemView.findViewById(R.id.rl);

        int position = helper.getPosition();
        // Only the last row gets 20dp of bottom padding; all other rows get 0. With 4 items,
        // position 3 matches 4 - 1, so it gets the 20dp. The sides stay at 25dp and the top at
        // 10dp in both branches.
        if (position == list.size() - 1) {
            rl.setPadding(CommonUtils.dp2px(context, 25), CommonUtils.dp2px(context, 10),
                    CommonUtils.dp2px(context, 25), CommonUtils.dp2px(context, 20));
        } else {
            rl.setPadding(CommonUtils.dp2px(context, 25), CommonUtils.dp2px(context, 10),
                    CommonUtils.dp2px(context, 25), CommonUtils.dp2px(context, 0));
        }

        /*市场营销学院 0 人力资源管理 1 互联网学院 2 财税管理学院 3 行政管理学院 4 生产管理学院 5  仓储物流学院 6  客服管理学院 7*/
        int collegePosition = -1;
        // The names are matched by exact string equality. Any name not listed leaves
        // collegePosition at -1, and a null name makes the String switch throw
        // NullPointerException.
        String achievement_name = item.getAchievement_name();
        switch (achievement_name) {
            case "市场营销学院":
                collegePosition = 0;
                break;
            case "人力资源管理学院":
                collegePosition = 1;
                break;
            case "互联网学院":
                collegePosition = 2;
                break;
            case "财税管理学院":
                collegePosition = 3;
                break;
            case "行政管理学院":
                collegePosition = 4;
                break;
            case "生产管理学院":
                collegePosition = 5;
                break;
            case "仓储物流学院":
                collegePosition = 6;
                break;
            case "客服管理学院":
                collegePosition = 7;
                break;

        }

        // The index from the first switch selects one of eight mipmaps.
        switch (collegePosition) {
            case 0:
                imageView.setImageResource(R.mipmap.college_yingxiao);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.college_renli);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.college_internet);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.college_caishui);
                break;
            case 4:
                imageView.setImageResource(R.mipmap.college_xinzheng);
                break;
            case 5:
                imageView.setImageResource(R.mipmap.college_shenchan);
                break;
            case 6:
                imageView.setImageResource(R.mipmap.college_wuliu);
                break;
            case 7:
                imageView.setImageResource(R.mipmap.college_kefu);
                break;
            // Reached for -1. Nothing is set here, so a recycled row's ImageView keeps whatever
            // image it showed before.
            default:
                LogUtil.e("有未识别的学院");
                break;
        }


        setGridView(gridView, item.getChildren());
    }

    /**
     * An adapter is set only when there are children. For a null or empty list the grid's
     * adapter is cleared. The cast requires an ArrayList.
     */
    private void setGridView(GridView gridView, List<CertificateBean.DataBeanX.DataBean.ChildrenBean> list) {
        if (list != null && list.size() > 0) {
            // A new adapter is made on every bind, so the grid always shows this item's children
            // and never a recycled row's.
            GridViewAdapter adapter = new GridViewAdapter(context, (ArrayList<CertificateBean.DataBeanX.DataBean.ChildrenBean>) list);
            gridView.setAdapter(adapter);
        } else {
            gridView.setAdapter(null);
        }
    }
}
