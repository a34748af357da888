/*
 * Binds a popular course card: the title and teacher name, plus the introduction and teacher
 * profile passed through DelHtml.delHTMLTag. It also shows the learner count with 人学习 appended,
 * the cover image, and a price label chosen from the amount string. Row taps are not handled here,
 * because the root view is only registered as a child click target.
 */
package com.zennolio.xuewen.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.PopularEntity;
import com.zennolio.xuewen.util.DelHtml;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class PopularCourseAdapter extends BaseQuickAdapter<PopularEntity,BaseViewHolder> {
    public PopularCourseAdapter(List<PopularEntity> data) {
        super(R.layout.item_hot_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopularEntity item) {
        ImageView imageview = helper.getView(R.id.ri_teacher_img);
        TextView tv_money = helper.getView(R.id.tv_money);
        helper.setText(R.id.tv_title, item.getCourse_name()).setText(R.id.tv_name, item.getName());
        // The learner count is followed by the suffix, so a total of 120 reads "120人学习".
        helper.setText(R.id.tv_course_desc,DelHtml.delHTMLTag(item.getIntroduction())).setText(R.id.tv_teacher_profit,DelHtml.delHTMLTag(item.getTeacher_profile())).setText(R.id.tv_person_count,item.getTotal()+"人学习");
        ImageLoader.loadImage(mContext,item.getCover_photo_all(),imageview, R.color.xuewen_color_ff2b3038,R.color.xuewen_color_ff2b3038);
        // An empty amount clears the price view. Any nonzero value shows "¥ " plus the
        // raw string, e.g. "9.90" gives "¥ 9.90"; zero such as "0.00" shows 免费 in its own color.
        // Non-numeric text throws from Double.valueOf.
        if (!TextUtils.isEmpty(item.getAmount())){
                if(Double.valueOf(item.getAmount())!=0){
                    tv_money.setTextColor(Color.parseColor("#fffc651e"));
                    tv_money.setText("¥ "+item.getAmount());
                }else{
                    tv_money.setText("免费");
                    tv_money.setTextColor(Color.parseColor("#ff0ec950"));
                }
        } else {
            tv_money.setText("");
        }
        // Only registers the view id. The item-child click listener set on this adapter receives
        // the tap.
        helper.addOnClickListener(R.id.ll_root_view);
    }
}
