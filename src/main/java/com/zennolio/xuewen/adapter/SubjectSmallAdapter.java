/*
 * Binds subject-screen rows with the same five item types and layouts as SubjectBigAdapter, but
 * its heading shows the item's own string, its text row is set as plain text, and tapping a
 * subject cover opens the big-title screen keyed by the subject's pid. convert routes each
 * MultiItem by type to a binder that casts mData to SubjectData, String or CourseData. Covers and
 * course cards keep their bound layout position as a tag and start a new screen on click only
 * while that position is still current.
 */
package com.zennolio.xuewen.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.bean.data.SubjectData;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.ui.activity.CourseMusicPlayerActivity;
import com.zennolio.xuewen.ui.activity.SubjectBigTitleActivity;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class SubjectSmallAdapter extends BaseMultiItemQuickAdapter<MultiItem, BaseViewHolder> {
    /**
     * Same codes as in SubjectBigAdapter; each is paired with a layout in the constructor.
     */
    public static final int TYPE_TOP_img = 0;
    public static final int TYPE_top_Content = 2;
    public static final int TYPE_TOP_Title = 1;

    public static final int TYPE_top_img_ONE = 3;
    public static final int TYPE_top_Content_ONE = 4;


    public SubjectSmallAdapter(List<MultiItem> data) {
        super(data);
        addItemType(TYPE_TOP_img, R.layout.item_img_new);
        addItemType(TYPE_TOP_Title, R.layout.item_title_new);
        addItemType(TYPE_top_Content, R.layout.item_content_new);
        addItemType(TYPE_top_img_ONE, R.layout.item_course_imgs);
        addItemType(TYPE_top_Content_ONE, R.layout.item_home_content);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItem item) {
        // An unmatched type binds nothing.
        if (item.getItemType() == TYPE_TOP_img) {
            setBanner(helper, item);
        } else if (item.getItemType() == TYPE_TOP_Title) {
            settoptitle(helper, item);
        } else if (item.getItemType() == TYPE_top_Content) {
            setContent(helper, item);
        } else if (item.getItemType() == TYPE_top_img_ONE) {
            setOneimg(helper, item);
        }else if (item.getItemType() == TYPE_top_Content_ONE) {
            setOneCourse(helper, item);
        }
    }
    private void setOneimg(final BaseViewHolder helper, MultiItem item) {
        final SubjectData subjectData = (SubjectData) item.mData;
        ImageView iv_image = helper.getView(R.id.iv_image);
        RelativeLayout rl_root_view = helper.getView(R.id.rl_root_view);
        // The tag is compared with the holder's current position in the click listener, so a stale
        // row ignores taps.
        rl_root_view.setTag(helper.getLayoutPosition());
        // An empty cover starts no load, so the placeholder is set directly.
        if (!TextUtils.isEmpty(subjectData.getCover_all())){
            ImageLoader.loadImage(mContext,subjectData.getCover_all(), iv_image, R.mipmap.default_banner);
        } else {
            iv_image.setImageResource(R.mipmap.default_banner);
        }
        rl_root_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if ((int) (v.getTag()) == helper.getLayoutPosition()) {
                    Intent intent = new Intent(mContext, SubjectBigTitleActivity.class);
                    Bundle bundle = new Bundle();
                    CoursLabelBean coursLabelBean=new CoursLabelBean();
                    coursLabelBean.setLabel_name(subjectData.getLabel_name());
                    // Only the label name and pid are set on the bean, the pid converted to a
                    // string, e.g. 3 becomes "3"; no id is set here.
                    coursLabelBean.setPid(""+subjectData.getPid());
                    bundle.putSerializable("CoursLabelBean", coursLabelBean);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * banner数据填充
     *
     * @param item
     */
    private void setBanner(BaseViewHolder helper, MultiItem item) {
        final SubjectData bannerimg = (SubjectData) item.mData;
        ImageView iv_image = helper.getView(R.id.iv_image);
        RelativeLayout rl_root_view = helper.getView(R.id.rl_root_view);
        rl_root_view.setTag(helper.getLayoutPosition());
        // Empty cover: no load and no placeholder, so the view keeps its current image.
        if (!TextUtils.isEmpty(bannerimg.getCover_all())){
            ImageLoader.loadImage(mContext,bannerimg.getCover_all(), iv_image, R.mipmap.default_banner);
        }

    }


    /**
     * 标题数据
     */
    private void settoptitle(BaseViewHolder helper, MultiItem item) {
        final String title = (String) item.mData;
        // Unlike the big-subject heading, the text comes from the item's string.
        helper.setText(R.id.tv_title, title);

    }
    /**
     * 文本数据
     */
    private void setContent(BaseViewHolder helper, MultiItem item) {
        final String content = (String) item.mData;

        // Empty or whitespace-only text leaves the view untouched; otherwise it becomes visible
        // with the raw string and no HTML parsing.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
            TextView tv_content = helper.getView(R.id.tv_content);
            tv_content.setText(content);
            tv_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 课程
     */
    private void setOneCourse(final BaseViewHolder helper, MultiItem item) {
        // Delegates wholly to settoprecontent.
        settoprecontent(helper, item);
    }

    private void settoprecontent(final BaseViewHolder helper, MultiItem item) {
        final CourseData courseData = (CourseData) item.mData;
        ImageView iv_image = helper.getView(R.id.iv_image);
        ImageLoader.loadImage(mContext, courseData.getCover_photo_all(),iv_image);
        helper.setText(R.id.tv_title,courseData.getCourse_name());
        helper.setText(R.id.tv_learn_num,courseData.getTotal()+"人学习");

        // Only progress decides here: above 0 shows 已学N%, e.g. 25 gives 已学25%; 0 or less shows the
        // price.
        if (courseData.getPercentage()>0){
            helper.setVisible(R.id.tv_start,true);
            helper.setVisible(R.id.l_learn_detail,false);
            helper.setText(R.id.tv_start,"已学"+courseData.getPercentage()+"%");
        }else{
            helper.setVisible(R.id.tv_start,false);
            helper.setVisible(R.id.l_learn_detail,true);
            // 12.5 shows ¥12.5 in the accent colour and 0 shows 免费 in green; an unparsable amount
            // throws during binding.
            helper.setText(R.id.tv_status,Double.valueOf(courseData.getAmount()) > 0?"¥"+courseData.getAmount():"免费");
            helper.setTextColor(R.id.tv_status, UIUtils.getColor(Double.valueOf(courseData.getAmount()) == 0 ? R.color.green : R.color.colorAccent));
        }
        helper.setTag(R.id.ll_root_view,helper.getLayoutPosition());
        helper.setOnClickListener(R.id.ll_root_view,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same stale-position guard as the cover rows before opening the course
                        // player.
                        if ((int)(v.getTag())==helper.getLayoutPosition()){

                            Intent intent=new Intent(mContext,CourseMusicPlayerActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putString("colurseId",""+courseData.getId());
                            bundle.putString("colurseImg",courseData.getCover_photo_all());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }
                });
    }
}
