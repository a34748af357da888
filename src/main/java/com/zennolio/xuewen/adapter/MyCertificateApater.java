/*
 * Binds each certificate entry to a row of a caller-supplied layout and opens the chapter screen
 * when the row is tapped. convert fills the title, image, job line and a composed sentence from
 * the same entry fields. It shows the earned-time line only for one pass type, and attaches a
 * click listener that packs the whole entry into the intent. The constructor keeps its own
 * context, which the click handler uses to start the activity, while image loading goes through
 * the base adapter's context.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CertificateInfoBean;
import com.zennolio.xuewen.ui.activity.ChapterActivity;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.List;

public class MyCertificateApater extends BaseQuickAdapter<CertificateInfoBean.DataBean,BaseViewHolder>{
    private Context context;
    private List<CertificateInfoBean.DataBean> list;
    /**
     * The layout comes from the caller, so every view id looked up in convert has to exist in
     * whatever layout is passed here.
     */
    public MyCertificateApater(Context context,int layoutResId, @Nullable List<CertificateInfoBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CertificateInfoBean.DataBean item) {
        View view = helper.itemView;
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ImageView ivHead = view.findViewById(R.id.iv_head);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvTime = view.findViewById(R.id.tv_time);
        tvTitle.setText(item.getAchievement_name()+"认证");
        ImageLoader.loadImage(mContext, item.getShow_picture_all(), ivHead, R.mipmap.default_img);
        tvName.setText(item.getJob());
        tvContent.setText("完成了"+item.getJob()+item.getAchievement_name()+"认证课程的学习，并通过了认证考试。");
        tvTime.setText("获得时间："+item.getCreate_time());
        // The time text is set before this check, so a recycled row always carries the current
        // entry's date. Only pass_type 2 shows it; any other value hides it with GONE so it takes
        // no space.
        if(item.getPass_type() == 2) {
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChapterActivity.class);
                // The entry goes into the intent as an extra, which compiles only because its type
                // fits one of putExtra's Serializable or Parcelable overloads. chapter_type 1 is
                // sent alongside it.
                intent.putExtra("bean",item);
                intent.putExtra("chapter_type",1);
                context.startActivity(intent);
            }
        });
    }
}
