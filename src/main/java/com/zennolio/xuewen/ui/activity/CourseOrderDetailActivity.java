/*
 * Confirms and pays for a course order. The order arrives as a CouponOrderData extra, and
 * setCoupon fills in the price, balance and discount views. When the balance is below the
 * favourable price, setCoupon swaps the pay button for a recharge button. The coupon-list callback
 * sets have_coupon and the low-balance text. Coupons (scholarships) are chosen in CouponActivity,
 * and onActivityResult recomputes the amount due from that selection. Paying passes the
 * comma-joined coupon ids and the order id to buy. On success the screen closes and posts a
 * refresh event. onResume reloads the balance from the locally stored user.
 */
package com.zennolio.xuewen.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.base.xuewen.utils.UIUtils;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.CouponData;
import com.zennolio.xuewen.bean.data.CouponOrderData;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 说明:订单详情
 */

public class CourseOrderDetailActivity extends BaseActivity {


  @BindView(R.id.iv_img) ImageView iv_img;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.tv_loe) TextView tv_loe;
  @BindView(R.id.tv_money) TextView tvMoney;
  @BindView(R.id.r_content) RelativeLayout rContent;
  @BindView(R.id.l_coupon) LinearLayout lCoupon;
  @BindView(R.id.tv_count) TextView tvCount;
  @BindView(R.id.tv_tips) TextView tvTips;
  @BindView(R.id.tv_old_price) TextView tvOldPrice;
  @BindView(R.id.tv_pay) TextView tvPay;
  @BindView(R.id.tv_chonghi) TextView tvChonghi;
  @BindView(R.id.l_low_money) LinearLayout lLowMoney;
  @BindView(R.id.tv_no_more_money) TextView tvNoMoreMoney;
  @BindView(R.id.tv_choice_coupon) TextView tv_choice_coupon;

  @BindView(R.id.rl_pay) RelativeLayout rl_pay;


  /**
   * Set by the coupon-list callback. While it is false, tapping the coupon row only shows a toast.
   */
  boolean have_coupon;

  /**
   * Request code for CouponActivity. onActivityResult handles only results that come back with
   * this code.
   */
  private final int getCouponId = 900;
  /**
   * Read from the "key_id" extra and returned as keyValue2 of the refresh event after a purchase.
   */
  private String type = "";
  /**
   * The same object as couponOrderData once setCoupon has run. Its gold value is overwritten in
   * onResume and compared against prices throughout.
   */
  private CouponOrderData coupon;
  CouponOrderData.PurchaserecordBean
      .PurchaseInfoBean dataBean;
  CouponOrderData.PurchaserecordBean purchaserecordBean;
  CouponOrderData couponOrderData;

  /**
   * The label "超级组织" hides the coupon row and switches the low-balance text to an exact shortfall.
   */
  private String lable = "";

  @Override
  protected void initViewsAndEvents(Bundle extras) {
    setLeftIconVisble();
    setCenterTitle("确认订单");
    // Order views are filled only when the order extra is present. Otherwise coupon stays null,
    // and the pay and recharge taps do nothing.
    if (extras != null&&extras.get(AppConstants.CouponOrderData)!=null) {
      couponOrderData = (CouponOrderData) extras.get(AppConstants.CouponOrderData);
      type = extras.getString("key_id");
      setCoupon(couponOrderData);
    }
    getCouponList(1, "1");

    lable = extras.getString("lable");

    LogUtil.e("CourseOrderDetailActivity==222==" + extras.getString("lable"));

    if (extras.getString
        ("lable") != null && extras.getString
        ("lable").equals("超级组织")) {
      lCoupon.setVisibility(View.GONE);
    } else {
      lCoupon.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Replaces the order's gold with the stored user's gold, so the balance shown on return to this
   * screen is current. It does this only when both the order and the view exist.
   */
  @Override public void onResume() {
    super.onResume();
    User user = DbUtil.getUser();
    if (user != null) {

      if (coupon != null) {
        if (tv_loe != null) {
          coupon.setGold(Double.valueOf(user.getGold()));
          tv_loe.setText("¥" + coupon.getGold());
        }
      }
    }
  }

  /**
   * The coupon string is shown as is. A null baseData means no coupons, so the text turns grey,
   * have_coupon becomes false and the low-balance text is hidden.
   */
  @Override public void getCouponList(String coupon, BaseData baseData) {
    super.getCouponList(coupon, baseData);
    tv_choice_coupon.setText(coupon);
    if (baseData == null) {
      tv_choice_coupon.setTextColor(UIUtils.getColor(R.color.font_gray_b7));
      have_coupon = false;
      tvNoMoreMoney.setVisibility(View.GONE);
    } else {
      have_coupon = true;

      if (this.coupon != null && dataBean!=null&&this.coupon.getGold() < dataBean.getFavorable_price()) {
        tvNoMoreMoney.setVisibility(View.VISIBLE);
      }
    }
    if (lable != null && lable.equals("超级组织")) {
      lCoupon.setVisibility(View.GONE);

      // The shortfall is the purchase-info price string minus gold. For example, price "100" with
      // gold 30 shows "余额不足，还差 ¥70.00". If there is no shortfall, the text is hidden.
      if (Double.parseDouble(dataBean.getPrice()) - this.coupon.getGold() > 0) {
        tvNoMoreMoney.setText("余额不足，还差 " + "¥" + df.format(
            Double.parseDouble(dataBean.getPrice()) - this.coupon.getGold()));
      } else {
        tvNoMoreMoney.setVisibility(View.GONE);
      }
    } else {
      lCoupon.setVisibility(View.VISIBLE);
      tvNoMoreMoney.setText("余额不足，试试用奖学金购买？");
    }
  }


  @OnClick({ R.id.tv_pay, R.id.l_coupon, R.id.tv_chonghi, R.id.tv_no_more_money })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_pay:
        // Pay is skipped only when there is no order at all, or when there is neither a purchase
        // record nor a coupon selection.
        if (coupon == null || (coupon.getPurchaserecord() == null && seleteList == null)) {
          return;
        }
        // With no selection, the id string is empty. Analytics records the course name, or "课程购买"
        // when there is no purchase info.
        buy(true, seleteList == null ? "" : getIds(seleteList),
            coupon.getPurchaserecord().getOrder_id());
        AnalyticsUtils.onBuy(this, coupon.getPurchaserecord().getOrder_id() + "",
            dataBean == null ? "课程购买" : dataBean.getCourse_name());
        break;
      case R.id.l_coupon:
        if (!have_coupon) {
          ToastUtil.show("暂无可用的奖学金");
        } else {
          Bundle bundle = new Bundle();

          // Passes the current selection so CouponActivity can start from it. The order data
          // always goes along with it.
          if (seleteList != null) {
            bundle.putSerializable(AppConstants.CouponDataList, (Serializable) seleteList);
          }
          bundle.putSerializable(AppConstants.CouponOrderData, couponOrderData);
          switchToActivityForResult(CouponActivity.class, bundle, getCouponId);
        }
        break;
      case R.id.tv_chonghi:
        if (coupon == null || coupon.getPurchaserecord() == null) {
          return;
        }
        switchToActivity(MyMoneyPackageActivityNew.class);
        break;
      // Unlike the coupon row, this opens the coupon picker without checking have_coupon.
      case R.id.tv_no_more_money:

        Bundle bundle = new Bundle();
        if (seleteList != null) {
          bundle.putSerializable(AppConstants.CouponDataList, (Serializable) seleteList);
        }
        bundle.putSerializable(AppConstants.CouponOrderData, couponOrderData);
        switchToActivityForResult(CouponActivity.class, bundle, getCouponId);

        break;
    }
  }

  @Override public void buySuccess(String id) {
    super.buySuccess(id);
    // The event carries the purchased id, the style "ReFresh" and the type taken from the extras.
    finish();
    sendEventBus(new NotifyUpdateEvent().setKeyValue1(id).setStyle("ReFresh").setKeyValue2(type));


  }

  @Override public void buyError(String string) {
    ToastUtil.show(string);
  }

  /**
   * Coupons chosen in CouponActivity. It stays null until the first result arrives, and each
   * result replaces it.
   */
  List<CouponData> seleteList;

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (RESULT_OK == resultCode && requestCode == getCouponId) {
      if (data.getExtras() == null) {
        return;
      }

      seleteList = (List<CouponData>) data.getExtras().get(AppConstants.CouponSELETEDataList);

      // An empty selection, or no purchase record, resets the label to "使用奖学金" and shows the
      // low-balance text. It leaves the pay button as it was.
      if (seleteList == null || seleteList.size() <= 0 || purchaserecordBean == null) {

        if (purchaserecordBean != null) {
          tv_choice_coupon.setTextColor(UIUtils.getColor(R.color.black_333333));
        }
        tv_choice_coupon.setText("使用奖学金");
        tvNoMoreMoney.setVisibility(View.VISIBLE);
        return;
      }
      tv_choice_coupon.setTextColor(UIUtils.getColor(R.color.black_333333));

      double num = getNum(seleteList);

      // The discount shown is capped at the price. For example, price 50 with coupons 30 and 40
      // shows "-¥50.00".
      if (num <= purchaserecordBean.getPrice()) {
        tv_choice_coupon.setText("-¥" + df.format(num));
      } else {
        tv_choice_coupon.setText("-¥" + df.format(purchaserecordBean.getPrice()));
      }

      // temp is the amount left to pay, and it is negative when the coupons exceed the price. A
      // result of zero or less labels the button "立即购买", anything above labels it "立即支付".
      double temp = purchaserecordBean.getPrice() - num;
      df.format(temp);
      if (temp <= 0) {
        tvPay.setText("立即购买");
      } else {
        tvPay.setText("立即支付");
      }
      // Example: price 100, coupons 30 and gold 50 give temp 70. That hides pay and shows "还差
      // ¥20.00" with a recharge button.
      if (coupon.getGold() < temp) {
        rl_pay.setVisibility(View.GONE);
        tvNoMoreMoney.setVisibility(View.VISIBLE);
        tvNoMoreMoney.setText("余额不足，还差 " + "¥" + df.format(temp - coupon.getGold()));
        tvChonghi.setVisibility(View.VISIBLE);
        tvChonghi.setBackground(UIUtils.getDrawable(R.drawable.selector_orange));
        tvChonghi.setText("去充值");
      } else {
        rl_pay.setVisibility(View.VISIBLE);
        tvChonghi.setVisibility(View.GONE);
        tvNoMoreMoney.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Sums getCoupon_amount over the list. A null or empty list gives 0.
   */
  private double getNum(List<CouponData> seleteList) {
    if (seleteList == null) {
      return 0;
    }
    double count = 0;

    for (int i = 0; i < seleteList.size(); i++) {
      count += seleteList.get(i).getCoupon_amount();
    }

    return count;
  }

  /**
   * Joins the ids with commas and no trailing comma. For example, ids 3 and 7 give "3,7", and a
   * null or empty list gives "".
   */
  private String getIds(List<CouponData> seleteList) {
    StringBuffer buffer = new StringBuffer();
    if (seleteList == null) {
      return "";
    }
    for (int i = 0; i < seleteList.size(); i++) {

      buffer.append(seleteList.get(i).getId());

      if (i != seleteList.size() - 1) {
        buffer.append(",");
      }
    }
    LogUtil.e("------getIds---" + buffer.toString());
    return buffer.toString();
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_order_detail;
  }

  /**
   * Always two decimal places with at least one integer digit. For example, 70 becomes "70.00" and
   * 0.5 becomes "0.50".
   */
  DecimalFormat df = new DecimalFormat("######0.00");

  public void setCoupon(CouponOrderData coupon) {
    this.coupon = coupon;
    // Returns before touching any view when the record or its purchase info is missing, so
    // dataBean can be null while purchaserecordBean is not.
    if (this.coupon == null || coupon.getPurchaserecord() == null) {
      return;
    }
    dataBean=coupon.getPurchaserecord().getPurchase_info();
    purchaserecordBean = coupon.getPurchaserecord();
    if (dataBean == null) {
      return;
    }
    // The cover falls back to getCover_all when getCover_photo_all is empty. The title falls back
    // to the label name when the course name is empty.
    ImageLoader.loadImage(this,
        TextUtils.isEmpty(dataBean.getCover_photo_all()) ? dataBean.getCover_all() : dataBean.getCover_photo_all(), iv_img);
    tvTitle.setText(TextUtils.isEmpty(dataBean.getCourse_name()) ?   dataBean.getLabel_name() : dataBean.getCourse_name());
    tvMoney.setText("¥" + purchaserecordBean.getPrice());
    tv_loe.setText("¥" + coupon.getGold());
    tvCount.setText("¥" + purchaserecordBean.getPrice());
    // The original amount is struck through only when the record price is lower than it.
    if (purchaserecordBean.getPrice() < dataBean.getAmount()) {
      tvOldPrice.setText("¥" + dataBean.getAmount());
      tvTips.setVisibility(View.VISIBLE);
      tvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    // Balance is checked against the favourable price, not the record price. The pay row stays
    // hidden until a coupon result shows the balance is enough.
    if (this.coupon.getGold() < dataBean.getFavorable_price()) {
      rl_pay.setVisibility(View.GONE);
      tvChonghi.setVisibility(View.VISIBLE);
      tvChonghi.setBackground(UIUtils.getDrawable(R.drawable.selector_orange));
      tvChonghi.setText("去充值");
    }
  }

  @Override protected View getTargetView() {
    return null;
  }

  @Override
  protected boolean isBindEventBusHere() {
    return true;
  }


}
