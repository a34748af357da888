/*
 * Builds one scrolling page from mixed rows: each MultiItem's type picks a layout registered in
 * the constructor and a binding method in convert. Title, description, grid and price rows read a
 * SubjectData from mData, while the first-description row reads a plain HTML string. The title
 * row's "more" link puts the subject into an Intent for AuthListActivity. The price row's buy
 * button creates an order through BuyCourseUtils, and on success addSuccesss opens
 * CourseOrderDetailActivity with the returned order.
 */
package com.zennolio.xuewen.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.base.xuewen.utils.ToastUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.CouponOrderData;
import com.zennolio.xuewen.bean.data.SubjectData;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.ui.activity.AuthListActivity;
import com.zennolio.xuewen.ui.activity.CourseOrderDetailActivity;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.BuyCourseUtils;
import com.zennolio.xuewen.util.CommonUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.SharedPreferencesUtils;

import java.util.List;

/**
 * @describe 岗位学院
 */

public class PositionAdapter  extends BaseMultiItemQuickAdapter<MultiItem, BaseViewHolder> {
    /**
     * Each item's getItemType() must equal one of these codes so that it gets a layout and a
     * binding branch; the codes are map keys, not list positions, so they need not be contiguous.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_DES = 1;
    public static final int TYPE_DES_FIRST = 6;
    public static final int TYPE_GRIDE = 3;
    public static final int TYPE_PRICE = 4;
    public static final int TYPE_LINE = 5;

    /**
     * Registers each type code with its layout; the base adapter inflates the layout that matches
     * each item's type.
     */
    public PositionAdapter(List<MultiItem> data) {
        super(data);
        addItemType(TYPE_TITLE, R.layout.item_college_title);
        addItemType(TYPE_DES, R.layout.item_college_desc);
        addItemType(TYPE_DES_FIRST, R.layout.item_college_desc_first);
        addItemType(TYPE_GRIDE, R.layout.item_college_gride);
        addItemType(TYPE_PRICE, R.layout.item_college_price);
        addItemType(TYPE_LINE,R.layout.item_college_line);
    }

    /**
     * Shows the label name and the number of course_info entries, for example 3 entries give
     * "(3门必修）"; course_info must not be null, since size() is called on it here.
     */
    private void setTitle(final BaseViewHolder helper, MultiItem item) {
      final   SubjectData bean = (SubjectData) item.mData;
      final   String title = bean.getLabel_name();
        helper.setText(R.id.tv_course_type, title);
        helper.setText(R.id.tv_course_count, "(" + bean.getCourse_info().size() + "门必修）");
        //点击更多
        helper.setTag(R.id.tv_more, helper.getLayoutPosition());
        helper.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((int) v.getTag() == helper.getLayoutPosition()) {
                    // The saved name, empty when none was stored, is put in front of the matched
                    // label to form authName before the bean goes into the Intent; a label other
                    // than the three checked ones opens nothing.
                    String name = (String) SharedPreferencesUtils.getParam(mContext,"key_name","");
                    if(title.equals("上岗认证")){
                        bean.setAuthName(name+"上岗认证");
                        Intent intent0 = new Intent(mContext, AuthListActivity.class);
                        intent0.putExtra("key_bean",bean);
                        mContext.startActivity(intent0);
                    }else  if(title.equals("优秀认证")){
                        bean.setAuthName(name+"优秀认证");
                        Intent intent1 = new Intent(mContext, AuthListActivity.class);
                        intent1.putExtra("key_bean",bean);
                        mContext.startActivity(intent1);
                    }else  if(title.equals("高级认证")){
                        bean.setAuthName(name+"高级认证");
                        Intent intent2 = new Intent(mContext, AuthListActivity.class);
                        intent2.putExtra("key_bean",bean);
                        mContext.startActivity(intent2);
                    }

                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItem item) {
        if (item.getItemType() == TYPE_TITLE) {
            setTitle(holder, item);
        } else if (item.getItemType() == TYPE_DES) {
            setDes(holder, item);
        } else if (item.getItemType() == TYPE_DES_FIRST) {
            setDesFirst(holder, item);
        } else if (item.getItemType() == TYPE_GRIDE) {
            setGride(holder, item);
        } else if (item.getItemType() == TYPE_PRICE) {
            setPrice(holder, item);
        } else if (item.getItemType() == TYPE_LINE) {
            setLine(holder, item);
        }
    }



    private void setLine(BaseViewHolder holder, MultiItem item) {

    }

    private void setPrice(BaseViewHolder holder, MultiItem item) {
        // Price rows must carry a SubjectData whose course_info is not null, since the course
        // count below calls size() on it.
        final  SubjectData bean = (SubjectData) item.mData;
        //优惠价
        SpannableString span1 = new SpannableString("优惠价:￥" + bean.getAmount());
        // The discounted price uses 14dp text over the whole string; it turns grey when getBuy()
        // is "1" and dark otherwise.
        span1.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(mContext, 14)), 0, span1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan(new ForegroundColorSpan("1".equals(bean.getBuy()) ? mContext.getResources().getColor(R.color.color_999999) : mContext.getResources().getColor(R.color.color_333333)), 0, span1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //原价
        SpannableString span2 = new SpannableString("原价:￥" + bean.getOriginal_price());
        // The original price uses smaller 10dp text and a strikethrough across its whole length.
        span2.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(mContext, 10)), 0, span2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span2.setSpan(new StrikethroughSpan(), 0, span2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setTextColor(R.id.tv_course_count, mContext.getResources().getColor(R.color.color_323232));
        TextView btnBuy = holder.getView(R.id.tv_buy);
        LogUtil.e("PositionAdapter3333==="+bean.getBuy());
        //1已购买
        if ("1".equals(bean.getBuy())) {
            btnBuy.setEnabled(false);//不可点击
            holder.setTextColor(R.id.tv_before_price, mContext.getResources().getColor(R.color.color_999999));
            holder.setTextColor(R.id.tv_after_price, mContext.getResources().getColor(R.color.color_999999));
            holder.setTextColor(R.id.tv_course_count, mContext.getResources().getColor(R.color.color_999999));
        } else {
            btnBuy.setEnabled(true);
            holder.setTextColor(R.id.tv_before_price, mContext.getResources().getColor(R.color.color_333333));
            holder.setTextColor(R.id.tv_after_price, mContext.getResources().getColor(R.color.color_333333));
            holder.setTextColor(R.id.tv_course_count, mContext.getResources().getColor(R.color.color_fd8829));
        }

        // subSequence of a SpannableString keeps its spans, so the size, colour and strikethrough
        // reach the TextViews.
        holder.setText(R.id.tv_before_price, span1.subSequence(0, span1.length()));
        holder.setText(R.id.tv_after_price, span2.subSequence(0, span2.length()));
        holder.setText(R.id.tv_course_count, "(含" + bean.getCourse_info().size() + "门课程)");

        //点击去购买
        holder.setOnClickListener(R.id.tv_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orders the subject with type "1". addOrder then passes that same "1" on as the
                // key_id extra once the order succeeds.
                addOrder(true, bean.getId() + "", "1");
            }
        });
    }

    /**
     * 立即购买 添加订单
     */
    public void addOrder(boolean isBuy, String id, final String type) {
        // Calls the BuyCourseUtils singleton with an empty final argument, then sets the listener
        // on the object it returns. On success the order and the type string go to addSuccesss; on
        // failure the message is shown as a toast.
        BuyCourseUtils.getInstance()
                .addOrder(mContext, isBuy, id, type,"")
                .setAddOrderListener(new BuyCourseUtils.AddOrderListener() {
                    @Override
                    public void addSuccess(CouponOrderData bena) {
                        addSuccesss(bena, type);
                        LogUtil.e("PositionAdapter----------00000----------");
                    }

                    @Override
                    public void addError(String errorMsg) {
                        ToastUtil.show(errorMsg);
                        LogUtil.e("PositionAdapter----------111111----------");
                    }
                });
    }

    /**
     * Bundles the order under AppConstants.CouponOrderData and adds key_id only when id is
     * non-empty. It then starts CourseOrderDetailActivity; from addOrder, id holds the order type.
     */
    public void addSuccesss(CouponOrderData data, String id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstants.CouponOrderData, data);
        if (!TextUtils.isEmpty(id)) {
            bundle.putString("key_id", id);
        }
        Intent intent = new Intent(mContext, CourseOrderDetailActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }


    /**
     * Binds only when course_info has entries; with null or an empty list, the inner RecyclerView
     * keeps whatever manager and adapter it already had.
     */
    private void setGride(BaseViewHolder holder, MultiItem item) {
        SubjectData subject = (SubjectData) item.mData;
        if (subject.getCourse_info() != null && subject.getCourse_info().size() > 0) {
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            // A two-column grid whose vertical scrolling is turned off, so that the outer list
            // does the scrolling.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;//禁止滑动
                }
            };
            recyclerView.setLayoutManager(layoutManager);
            //返回数据大于4条则取前四条
            List<CourseData> list = subject.getCourse_info().size() > 4 ? subject.getCourse_info().subList(0, 4) : subject.getCourse_info();
            // A new AuthAdapter is created on every bind, so a recycled row never shows the
            // previous subject's courses.
            AuthAdapter courseAdapter = new AuthAdapter(list);
            recyclerView.setAdapter(courseAdapter);
        }

    }

    //岗位介绍描述
    private void setDes(BaseViewHolder holder, MultiItem item) {
        SubjectData subject = (SubjectData) item.mData;
        TextView tv_positon_desc = holder.getView(R.id.tv_course_desc);
        String mDesc = subject.getIntroduction();
        // On API 24 (N) and newer, fromHtml takes a mode flag, and LEGACY keeps the older parsing;
        // older devices use the one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            tv_positon_desc.setText(Html.fromHtml(mDesc, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_positon_desc.setText(Html.fromHtml(mDesc));
        }
    }

    private void setDesFirst(BaseViewHolder holder, MultiItem item) {
        TextView tv_positon_desc = holder.getView(R.id.tv_position_desc);
        // Here mData is the HTML text itself, so items of TYPE_DES_FIRST must carry a String or
        // the cast throws ClassCastException.
        String mDesc = (String) item.mData;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            tv_positon_desc.setText(Html.fromHtml(mDesc, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_positon_desc.setText(Html.fromHtml(mDesc));
        }
    }


}
