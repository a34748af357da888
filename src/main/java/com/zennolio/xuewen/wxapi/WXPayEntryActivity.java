/*
 * Shows the result of a WeChat payment on the pay_result screen and tells the rest of the app when
 * it succeeded. onCreate calls the base onCreate and then passes the launch intent to a new
 * IWXAPI, and onNewIntent does the same for later intents, so WeChat's reply reaches onResp.
 * onResp updates the text and icon looked up in initViewsAndEvents and, on success, posts a
 * NotifyUpdateEvent with code 200 on RxBus. The screen stays open until the btn_pay button
 * finishes it.
 */
package com.zennolio.xuewen.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.util.LogUtil;
import com.luck.picture.lib.rxbus2.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "微信支付回调界面";

    private IWXAPI api;
    ImageView iv_pay_icon;

    @Override
    public boolean isNeedTitle() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.pay_result;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        // onResp uses these views without null checks, so they must be looked up before a WeChat
        // response is handled.
        textView  = (TextView) findViewById(R.id.pay_result);
        tv_pay_restion = (TextView) findViewById(R.id.tv_pay_restion);
        iv_pay_icon =  (ImageView) findViewById(R.id.iv_pay_icon);

    }

    @Override
    public ViewGroup getMusicParentView() {
        return null;
    }

    @Override
    protected View getTargetView() {
        return null;
    }


    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // handleIntent reads the WeChat response from the intent and calls onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);

        LogUtil.e("WXPayEntryActivity","当前线程1=="+android.os.Process.myPid());
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Connected through WXPayEntryActivity_ViewBinding; the button only closes the screen.
     */
    @OnClick(R.id.btn_pay)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                LogUtil.e("WXPayEntryActivity=微信支付成功----------------------------");
                finish();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Reuses the api created in onCreate, so onCreate must have run first.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }
    private TextView textView,tv_pay_restion ;

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.e(TAG+"onPayFinish, errCode = " + resp.errCode);
        LogUtil.e(TAG+"onPayFinish, errCode = " +resp.getType());
        // Responses of any other type leave the screen unchanged.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) { //5

            // Code 0 is success, and only this branch tells subscribers to refresh.
            if (resp.errCode==0) {
                textView.setText("支付成功");
                iv_pay_icon.setImageResource(R.mipmap.pay_ico_success);
                RxBus.getDefault().post(new NotifyUpdateEvent().setCode(200));
            } else if(resp.errCode==-1){
                textView.setText("支付失败");
                ToastUtil.showToast("支付失败");
                tv_pay_restion.setVisibility(View.VISIBLE);
                iv_pay_icon.setImageResource(R.mipmap.pay_ico_failure);
            }else{
                ToastUtil.showToast("取消支付");
                textView.setText("取消支付");
                iv_pay_icon.setImageResource(R.mipmap.pay_ico_failure);
            }
        }
    }
}
