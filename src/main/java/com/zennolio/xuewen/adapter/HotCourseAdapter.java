/*
 * Fills one card per MusicListDetailEntity with the title, teacher name, introduction and teacher
 * profile, with HTML tags removed by DelHtml. It also shows the learner count, cover image and
 * price. The card root is only registered for child clicks with the base adapter, so the host's
 * item-child-click listener decides what a tap does.
 */
package com.zennolio.xuewen.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.MusicListDetailEntity;
import com.zennolio.xuewen.util.DelHtml;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class HotCourseAdapter extends BaseQuickAdapter<MusicListDetailEntity, BaseViewHolder> {

    public HotCourseAdapter(List<MusicListDetailEntity> data) {
        super(R.layout.item_hot_course, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MusicListDetailEntity item) {
        final ImageView imageView = helper.getView(R.id.ri_teacher_img);
        final TextView tv_money = helper.getView(R.id.tv_money);
        helper.setText(R.id.tv_title, item.getCourse_name())
                .setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_course_desc, DelHtml.delHTMLTag(item.getIntroduction()));
        helper.setText(R.id.tv_teacher_profit, DelHtml.delHTMLTag(item.getTeacher_profile()));
        // The count is followed by 人学习, e.g. 120 gives 120人学习.
        helper.setText(R.id.tv_person_count, item.getTotal() + "人学习");
        // default_img is passed for both fallback image arguments.
        ImageLoader.loadImage(mContext, item.getCover_photo_all(), imageView, R.mipmap.default_img, R.mipmap.default_img);
        // An empty amount clears tv_money. A non-empty amount must be numeric: zero
        // shows 免费 in green, otherwise "¥ " plus the amount in orange.
        if (!TextUtils.isEmpty(item.getAmount())) {
            if (Double.valueOf(item.getAmount()) != 0) {
                tv_money.setTextColor(Color.parseColor("#fffc651e"));
                tv_money.setText("¥ " + item.getAmount());
            } else {
                tv_money.setText("免费");
                tv_money.setTextColor(Color.parseColor("#ff0ec950"));
            }
        } else {
            tv_money.setText("");
        }
        // The click is only registered here; handling it is left to whoever listens for child
        // clicks on this adapter.
        helper.addOnClickListener(R.id.ll_root_view);

    }

}
