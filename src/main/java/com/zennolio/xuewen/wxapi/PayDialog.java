/*
 * Shows a bottom-anchored dialog where the user picks WeChat Pay or Alipay for a PayRequest, and
 * on confirm asks the app server for payment parameters and hands them to the chosen SDK. The
 * caller sets the request with setPayRequest, which converts the total fee to fen, optionally sets
 * an OnPayClickListener, then calls showPayDialog. The first show runs onCreate, which inflates
 * and binds the views and creates the WeChat API object. Confirming with bt_next fills body, pay
 * and trade_type on the shared request, serialises it with Gson and passes it to pay. pay shows a
 * progress dialog, posts the JSON through ApiService off the main thread and sends the reply to
 * AliPay or WxUtil; testWxPay is a separate path that gets a prepay id straight from WeChat's
 * unified order endpoint in an AsyncTask.
 */
package com.zennolio.xuewen.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.xuewen.utils.ToastUtil;
import com.google.gson.Gson;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.PayMoneyData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.request.PayRequest;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.NumBerUtils;
import com.zennolio.xuewen.widget.dialog.DialogUtils;
import com.zennolio.xuewen.wxapi.alipay.AliPay;
import com.zennolio.xuewen.wxapi.wechat.Util;
import com.zennolio.xuewen.wxapi.wechat.WxUtil;
import com.luck.picture.lib.dialog.PictureDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Map;

import org.reactivestreams.Subscription;

/**
 * 支付 dialog
 */

public class PayDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "PayDialog";
    /**
     * Bound by ButterKnife.bind in init, so these views stay null until the dialog has been
     * created by its first show.
     */
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.bt_wechat_pay)
    LinearLayout btWechatPay;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.bt_ali_pay)
    LinearLayout btAliPay;
    @BindView(R.id.iv_cancel)
    TextView ivCancel;
    @BindView(R.id.bt_next)
    TextView btNext;
    public static final String WEIXINPAY = "weixinpay";

    /**
     * Kept as an Activity so showPayDialog can check isFinishing and pay can create the progress
     * dialog against it.
     */
    private Activity context;
    private PayRequest payRequest;
    /**
     * Created in initWx and shared by pay and the test prepay task; req is one PayReq object that
     * WxUtil refills for each payment.
     */
    public IWXAPI api;
    public PayReq req;
    private Subscription mPaySubscription;
    /**
     * Progress dialog shown while the server request in pay runs; created once on first use and
     * reused for later payments.
     */
    private PictureDialog dialog;
    /**
     * 是否点击了确定键
     */
    private boolean isPayEnsureClick=false;



    public PayDialog(Activity context) {
        super(context, R.style.dialogOptions);
        this.context = context;
    }

    public PayRequest getPayRequest() {
        return payRequest;
    }

    /**
     * Converts a numeric total_fee from yuan to fen in place on the given object, e.g. "12.5"
     * becomes 1250 and "0.015" becomes 1 because longValue drops the fraction; a non-numeric fee
     * or a null request is stored unchanged. The conversion runs on every call, so the fee passed
     * in must still be in yuan.
     */
    public PayDialog setPayRequest(PayRequest payRequest) {
        if(payRequest!=null && NumBerUtils.isNumer(payRequest.getTotal_fee())){ //转为分
            payRequest.setTotal_fee(""+new BigDecimal(payRequest.getTotal_fee()).movePointRight(2).longValue());
        }
        this.payRequest = payRequest;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    /**
     * Shows the dialog only when the host activity exists, is not finishing and the dialog is not
     * already visible, so repeated calls don't show it over itself or attach to a closing
     * activity.
     */
    public void showPayDialog() {
        if (context == null)
            return;
        if (context instanceof Activity && context.isFinishing())
            return;

        if (isShowing())
            return;

        show();
    }

    /**
     * Runs from onCreate; requestWindowFeature has to come before setContentView because a window
     * feature cannot be requested after content is added.
     */
    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        ButterKnife.bind(this, view);

        btAliPay.setOnClickListener(this);
        btWechatPay.setOnClickListener(this);
        btNext.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        // WeChat is the default choice; the two row clicks handled in onClick switch the choice by
        // checking one box and clearing the other.
        cbWechat.setChecked(true);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // Nearly the full screen width, anchored to the bottom with a slide animation style.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9999);//宽度为屏幕宽度;
        window.setWindowAnimations(R.style.dialog_bottom_anim);
        window.setAttributes(layoutParams);

        initWx();
    }

    /**
     * 创建一个微信支付对象
     */
    private void initWx() {
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        req = new PayReq();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel: //直接关闭
                dismiss();
                break;
            case R.id.bt_next: //点击下一步
                // The dialog closes before the request is sent; progress is shown by the separate
                // PictureDialog in pay. Alipay is tested first, so if both boxes were checked
                // Alipay is used.
                dismiss();
                if (cbAli.isChecked()) { //支付宝
                    LogUtil.e(TAG,"支付宝支付");

                    // The confirm flag is set and the listener told before the null check, so both
                    // happen even when no request was set.
                    isPayEnsureClick=true;

                    //释放支付回调接口
                    if(mOnPayClickListener!=null){
                        mOnPayClickListener.onPayClick(true);
                    }

                    if(payRequest==null){
                        return;
                    }

                    payRequest.setBody("支付宝充值");
                    payRequest.setPay("alipay");
                    payRequest.setTrade_type("app");

                    pay(new Gson().toJson(payRequest), true);

                    //统计
                    AnalyticsUtils.onPay(context,""+payRequest.getTotal_fee(),"支付宝充值");

                } else if (cbWechat.isChecked()) { //微信支付
                    //统计
                    if(payRequest!=null){
                        // Analytics here are recorded before the request is sent, while the
                        // listener below is told only after pay has started and only with a
                        // non-null request; the Alipay branch does these in the opposite order.
                        AnalyticsUtils.onPay(context,payRequest.getTotal_fee(),"微信充值");
                    }

                    LogUtil.e(TAG,"微信支付");
                    isPayEnsureClick=true;

                    if(payRequest==null){
                        return;
                    }
                    // The fee is already in fen from setPayRequest, so dividing by 100.0 puts yuan
                    // in the body, e.g. "1250" gives 微信12.5充值; a non-numeric fee gives the plain
                    // body.
                    payRequest.setBody(NumBerUtils.isNumer(payRequest.getTotal_fee())
                            ? "微信"+Long.valueOf(payRequest.getTotal_fee())/100.0+"充值" : "微信充值");
                    payRequest.setPay("wechat");
                    payRequest.setTrade_type("app");

                    pay(new Gson().toJson(payRequest),false);

                    //释放支付回调接口
                    if(mOnPayClickListener!=null){
                        mOnPayClickListener.onPayClick(false);
                    }

                }
                break;
            case R.id.bt_wechat_pay: //选择微信
                cbAli.setChecked(false);
                cbWechat.setChecked(true);

                break;
            case R.id.bt_ali_pay: //选择支付宝
                cbAli.setChecked(true);
                cbWechat.setChecked(false);


                break;
            default:
                break;
        }
    }


    /**
     * Last unified-order reply and a log buffer that grows with every testWxPay run; only
     * GetPrepayIdTask uses them.
     */
    Map<String, String> resultunifiedorder;
    StringBuffer sb = new StringBuffer();

    /**
     * Test path that skips the app server: fetches a prepay id from WeChat directly and sends a
     * pay request built from it.
     */
    public void testWxPay() {
        new GetPrepayIdTask().execute();
    }

    private class GetPrepayIdTask extends AsyncTask<Void, Void, Map<String, String>> {

        /**
         * Hides the outer PictureDialog field inside this task; this is the wait dialog shown only
         * during the prepay request.
         */
        private Dialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = DialogUtils.getWaitDialog(getContext(), "正在生成预支付订单");
        }

        // 请求微信官方接口
        @Override
        protected Map<String, String> doInBackground(Void... params) {

            String url = String
                    .format("https://api.mch.weixin.qq.com/pay/unifiedorder");
            // Runs on the AsyncTask worker thread; WxUtil builds the product arguments and decodes
            // the XML reply into a key-value map.
            byte[] buf = Util.httpPost(url, WxUtil.genProductArgs("xuewen", "8"));

            String content = new String(buf);
            Map<String, String> xml = WxUtil.decodeXml(content);
            return xml;
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // The whole decoded map, not just prepay_id, is handed to WxUtil to build and send the
            // PayReq.
            Log.e("prepay_id", result.toString());
            sb.append("prepay_id\n" + result.get("prepay_id") + "\n\n");
            Log.e("xmlMap.sb", sb.toString());
            resultunifiedorder = result;

            WxUtil.genAndSendPayReqForAppTest(api, req,resultunifiedorder );

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    /**
     * 支付宝、和微信支付
     */
    private void pay(String json, final boolean isAliPay) {
        LogUtil.e(TAG+"请求数据="+json);
        // The progress dialog is created once and reused across payments.
        if (context != null && dialog == null) {
            dialog = new PictureDialog(context);
        }
        dialog.show();

        // The network call runs on the IO scheduler and the callbacks come back on the main
        // thread, where the dialogs and SDK calls are made.
        ApiService.getInstance()
                .pay(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<PayMoneyData>() {
                    @Override
                    public void onNext(PayMoneyData payMoneyData) {
                        LogUtil.e(TAG+"返回的数据="+payMoneyData.toString());
                        super.onNext(payMoneyData);
                        // Both success and error dismiss the progress dialog before anything else
                        // is shown.
                        dimissDialogs();
                        if (payMoneyData != null) {
                            if (isAliPay) {
                                AliPay.pay(context, payMoneyData.getPay());
                            } else {
                                // WxUtil.check gates the WeChat request; when it returns false
                                // nothing is sent from here.
                                if (WxUtil.check(getContext(), api)) {
                                    WxUtil.genAndSendPayReqForReal(api, req,payMoneyData);
                                }
                            }
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        dimissDialogs();
                        // Error code 1000 is replaced by a fixed retry message; other codes show
                        // the server's text.
                        ToastUtil.show(code == 1000 ? "订单获取失败，请稍后再试" : msg);
                    }
                });
    }

    /**
     * 关闭dialog
     */
    private void dimissDialogs() {
        // Only the PictureDialog from pay is closed here, not the wait dialog of GetPrepayIdTask.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * True once the user confirmed a payment in onClick; nothing inside the dialog resets it, so
     * the owner clears it with setPayEnsureClick.
     */
    public boolean isPayEnsureClick() {
        return isPayEnsureClick;
    }

    public void setPayEnsureClick(boolean payEnsureClick) {
        isPayEnsureClick = payEnsureClick;
    }


    /**
     * Called from onClick with true for Alipay and false for WeChat; it reports the chosen method,
     * not the payment result.
     */
    public interface OnPayClickListener {
        void onPayClick(boolean isAliPay); //是否为支付宝支付
    }

    private OnPayClickListener mOnPayClickListener;

    public OnPayClickListener getmOnPayClickListener() {
        return mOnPayClickListener;
    }

    public PayDialog setmOnPayClickListener(OnPayClickListener mOnPayClickListener) {
        this.mOnPayClickListener = mOnPayClickListener;
        return this;
    }


}
