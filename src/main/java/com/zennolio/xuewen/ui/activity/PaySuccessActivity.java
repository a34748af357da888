/*
 * Shows the outcome of a payment from a SuccessEvent passed in the intent extras under "Success".
 * A successful event sets the success icon and text and posts a NotifyUpdateEvent with code 200 on
 * RxBus. Any other event shows the failure state and a continue-payment button. With no extras at
 * all, the button is hidden and the result block is shown instead. A SuccessEvent arriving on the
 * bus replaces this screen with a new instance.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.common.param.SuccessEvent;
import com.zennolio.xuewen.util.DataUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.iv_pay_icon)
    ImageView ivPayIcon;
    @BindView(R.id.pay_result)
    TextView tvPayResult;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.l_alipay)
    LinearLayout lAlipay;
    @BindView(R.id.ll_resule)
    LinearLayout ll_resule;

    SuccessEvent successEvent;

    @Override
    public int getContentViewId() {
        return R.layout.pay_result;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setCenterTitle("支付成功");
        setLeftIconVisble();
        DataUtils.getUser(this);
        if (getIntent().getExtras() != null) {
            successEvent = (SuccessEvent) getIntent().getExtras().get("Success");
            // Both a null event and one whose isSuccess is false reach the failure branch, which
            // also retitles the screen to 支付失败.
            if (successEvent != null && successEvent.isSuccess()) {
                ivPayIcon.setImageResource(R.mipmap.pay_ico_success);
                tvPayResult.setText("支付成功");
                RxBus.getDefault().post(new NotifyUpdateEvent().setCode(200));
            } else {
                ivPayIcon.setImageResource(R.mipmap.pay_ico_failure);
                tvPayResult.setText("支付失败，请重新尝试");
                btnPay.setText("继续支付");
                setCenterTitle("支付失败");
            }
        } else {
            btnPay.setVisibility(View.GONE);
            ll_resule.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(SuccessEvent myOnclickBean) {
        // A non-null event starts a new PaySuccessActivity and finishes this one; the isFinishing
        // check stops a screen that is already closing from launching another.
        if (myOnclickBean == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        switchToActivity(PaySuccessActivity.class);
        finish();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    @OnClick({R.id.tv_course, R.id.tv_order, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            // Shows a toast only; unlike the other two options, it leaves this screen open.
            case R.id.tv_order:
                //我的订单
                ToastUtil.show("查看订单");
                break;
            case R.id.tv_course:
                //查看课程
                finish();
                break;
            case R.id.btn_pay:
                //继续支付
                if (successEvent != null) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public ViewGroup getMusicParentView() {
        return null;
    }
}
