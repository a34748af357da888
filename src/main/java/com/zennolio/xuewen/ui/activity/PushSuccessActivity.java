/*
 * Draws a withdrawal result from a PaySuccessBean passed in by the caller, making no request of
 * its own. Only a status equal to "success" takes the success icon and text; any other status, or
 * a missing bean, goes to onError, which falls back to 提现失败 when no message is given.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.PaySuccessBean;
import com.zennolio.xuewen.mvp.contract.PushSuccessContract;
import com.zennolio.xuewen.mvp.presenter.PushSuccessPresenter;

/**
 * 提现结果：PutCashActivity 已提交提现，这里只显示传来的结果（extra "bean"），不再重复提交
 */
public class PushSuccessActivity extends BaseActivity<PushSuccessContract.Presenter> implements PushSuccessContract.View {

    @Override
    public int getContentViewId() {
        return R.layout.activity_push_success;
    }

    @Override
    protected View getTargetView() {
        return findViewById(R.id.root);
    }

    @Override
    public PushSuccessContract.Presenter newPresenter() {
        return new PushSuccessPresenter(this, this);
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("提现");
        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button sets RESULT_OK before finishing, so the caller can tell it
                // apart from other ways of leaving.
                setResult(RESULT_OK);
                finish();
            }
        });
        // getSerializable gives null for a missing key, and a value of another type under "bean"
        // would fail this cast with ClassCastException.
        PaySuccessBean bean = extras != null ? (PaySuccessBean) extras.getSerializable("bean") : null;
        if (bean != null && "success".equals(bean.getStatus())) {
            onSuccess(bean);
        } else {
            onError(bean != null ? bean.getMessage() : null);
        }
    }

    /**
     * A success bean with a null message shows the default 提现申请已提交.
     */
    @Override
    public void onSuccess(PaySuccessBean paySuccessBean) {
        ((ImageView) findViewById(R.id.iv_pay_icon)).setImageResource(R.mipmap.pay_ico_success);
        ((TextView) findViewById(R.id.tv_result)).setText(paySuccessBean.getMessage() != null
                ? paySuccessBean.getMessage() : "提现申请已提交");
    }

    @Override
    public void onError(String error) {
        ((ImageView) findViewById(R.id.iv_pay_icon)).setImageResource(R.mipmap.pay_ico_failure);
        ((TextView) findViewById(R.id.tv_result)).setText(error != null ? error : "提现失败");
    }
}
