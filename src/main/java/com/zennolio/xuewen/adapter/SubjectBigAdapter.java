/*
 * Binds a mixed list of subject-page rows to a RecyclerView: a cover banner, a fixed heading, an
 * HTML-formatted introduction, clickable subject covers and course cards. convert reads each
 * MultiItem's type and hands it to one binder, which casts mData to the matching payload
 * (SubjectData, String or CourseData), so the type and payload must agree or the cast fails.
 * Clickable rows store their layout position as a view tag when bound, and their listeners act
 * only while that tag still equals the holder's current position. Taps open either the subject
 * sub-list screen or the course player, passing the row's data in a Bundle.
 */
package com.zennolio.xuewen.adapter;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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
import com.zennolio.xuewen.ui.activity.SubjectSmallTitleActivity;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class SubjectBigAdapter extends BaseMultiItemQuickAdapter<MultiItem, BaseViewHolder> {
    /**
     * Item-type codes; MultiItem.getItemType must return one of these for a row to be bound, and
     * each is paired with a layout in the constructor.
     */
    public static final int TYPE_TOP_img = 0;
    public static final int TYPE_top_Content = 2;
    public static final int TYPE_TOP_Title = 1;

    public static final int TYPE_top_img_ONE = 3;
    public static final int TYPE_top_Content_ONE = 4;


    /**
     * Registers one layout per item type, which the base adapter inflates when it creates a holder
     * for that type.
     */
    public SubjectBigAdapter(List<MultiItem> data) {
        super(data);
        addItemType(TYPE_TOP_img, R.layout.item_img_new);
        addItemType(TYPE_TOP_Title, R.layout.item_title_new);
        addItemType(TYPE_top_Content, R.layout.item_content_new);
        addItemType(TYPE_top_img_ONE, R.layout.item_course_imgs);
        addItemType(TYPE_top_Content_ONE, R.layout.item_home_content);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItem item) {
        // A type outside the five constants falls through every branch and leaves the row as
        // inflated.
        if (item.getItemType() == TYPE_TOP_img) {
            setBanner(helper, item);

        } else if (item.getItemType() == TYPE_TOP_Title) {
            settoptitle(helper, item);

        } else if (item.getItemType() == TYPE_top_Content) {
            setContent(helper, item);

        } else if (item.getItemType() == TYPE_top_img_ONE) {
            setOneimg(helper, item);

        }else if (item.getItemType() == TYPE_top_Content_ONE) {
            settoprecontent(helper, item);

        }
    }
    private void setOneimg(final BaseViewHolder helper, MultiItem item) {
        // The cast needs the item to carry SubjectData as mData for TYPE_top_img_ONE.
        final SubjectData subjectData = (SubjectData) item.mData;
        ImageView iv_image = helper.getView(R.id.iv_image);
        RelativeLayout rl_root_view = helper.getView(R.id.rl_root_view);
        // The click check compares this tag with the holder's position at tap time, so a row that
        // has moved without being re-bound ignores the tap.
        rl_root_view.setTag(helper.getLayoutPosition());
        // An empty cover starts no load and shows the default banner instead.
        if (!TextUtils.isEmpty(subjectData.getCover_all())){
            ImageLoader.loadImage(mContext,subjectData.getCover_all(), iv_image, R.mipmap.default_banner);
        } else {
            iv_image.setImageResource(R.mipmap.default_banner);
        }
        rl_root_view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if ((int) (v.getTag()) == helper.getLayoutPosition()) {
                    Intent intent = new Intent(mContext, SubjectSmallTitleActivity.class);
                    Bundle bundle = new Bundle();
                    // The next screen receives the label name and the numeric id as a string, e.g.
                    // id 7 becomes "7", under the key CoursLabelBean.
                    CoursLabelBean coursLabelBean=new CoursLabelBean();
                    coursLabelBean.setLabel_name(subjectData.getLabel_name());
                    coursLabelBean.setId(""+subjectData.getId());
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
        // With an empty cover no load starts and the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(bannerimg.getCover_all())){
            ImageLoader.loadImage(mContext,bannerimg.getCover_all(), iv_image, R.mipmap.default_banner);
        }
    }


    /**
     * 标题数据
     */
    private void settoptitle(BaseViewHolder helper, MultiItem item) {
        final String title = (String) item.mData;
        // The heading text is fixed here and does not come from the item.
        helper.setText(R.id.tv_title, "专题介绍");

    }
    /**
     * 文本数据
     */
    private void setContent(BaseViewHolder helper, MultiItem item) {
        final String content = (String) item.mData;
        // Null, empty and whitespace-only text (e.g. "  ") skip the whole block, so the view keeps
        // the visibility and text it already had.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
            TextView tv_content = helper.getView(R.id.tv_content);
            // From Android N the legacy-mode overload is used; older versions only have the
            // one-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_content.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tv_content.setText(Html.fromHtml(content));
            }
            tv_content.setVisibility(View.VISIBLE);
        }
    }
    private void settoprecontent(final BaseViewHolder helper, MultiItem item) {
        final CourseData courseData = (CourseData) item.mData;
        ImageView iv_image = helper.getView(R.id.iv_image);
        ImageLoader.loadImage(mContext, courseData.getCover_photo_all(),iv_image);
        helper.setText(R.id.tv_title,courseData.getCourse_name());
        helper.setText(R.id.tv_learn_num,courseData.getTotal()+"人学习");
        //课程状态
        helper.setGone(R.id.iv_take, "0".equals(courseData.getCourse_type()));

        // Progress above 0, or the getIsslete flag, shows the learned percentage, e.g. 40 gives
        // 已学40%; otherwise the price block is shown.
        if (courseData.getPercentage()>0||courseData.getIsslete()){
            helper.setVisible(R.id.tv_start,true);
            helper.setVisible(R.id.l_learn_detail,false);
            helper.setText(R.id.tv_start,"已学"+courseData.getPercentage()+"%");
        }else{
            helper.setVisible(R.id.tv_start,false);
            helper.setVisible(R.id.l_learn_detail,true);
            // Text and colour both come from the amount parsed as a double: 12.5 shows ¥12.5 in
            // the accent colour, 0 shows 免费 in green; a value Double.valueOf cannot parse throws
            // while binding.
            helper.setText(R.id.tv_status,Double.valueOf(courseData.getAmount()) > 0?"¥"+courseData.getAmount():"免费");
            helper.setTextColor(R.id.tv_status, UIUtils.getColor(Double.valueOf(courseData.getAmount()) == 0 ? R.color.green : R.color.colorAccent));

        }

        helper.setTag(R.id.ll_root_view,helper.getLayoutPosition());
        helper.setOnClickListener(R.id.ll_root_view,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ((int)(v.getTag())==helper.getLayoutPosition()){
                            Intent intent=new Intent(mContext,CourseMusicPlayerActivity.class);
                            Bundle bundle=new Bundle();
                            // The id goes as a string and the cover URL beside it; these keys must
                            // match what the receiving screen reads.
                            bundle.putString("colurseId",""+courseData.getId());
                            bundle.putString("colurseImg",courseData.getCover_photo_all());
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }
                });
    }
}
