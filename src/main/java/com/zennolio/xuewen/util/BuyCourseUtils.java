/*
 * Drives the course-purchase flow: confirmation dialogs lead to one of several purchase requests,
 * and separate calls create orders, fetch order details, cancel orders and load coupon lists.
 * Every request goes through ApiService on the io scheduler, is observed on the main thread and is
 * bound to the destroy event of the given Context. Most requests first show a PictureDialog
 * spinner, which the response handlers hide. Results go to whichever of four listener fields is
 * set on the shared singleton: purchases to BuyListener, order creation and details to
 * AddOrderListener, cancelling to CanleBuyListener and coupons to GetCouponListener. Set the
 * needed listener before starting a request, because the handlers read the field only when the
 * response arrives.
 */
package com.zennolio.xuewen.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.base.xuewen.utils.UIUtils;
import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.CouponData;
import com.zennolio.xuewen.bean.data.CouponOrderData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.request.BuySubjectRequest;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.ui.activity.MyMoneyPackageActivityNew;
import com.zennolio.xuewen.widget.dialog.BottomDialog;
import com.luck.picture.lib.dialog.PictureDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one spinner reference and one listener per kind of result, so callers share the single
 * instance from getInstance and configure it with the chained setters.
 */
public class BuyCourseUtils {

    /**
     * Created on the first getInstance call and kept afterwards; all dialog and listener state
     * lives on this one object.
     */
    private static BuyCourseUtils ourInstance;
    //loading
    private ProgressDialog mWaitDialog;
    /**
     * Replaced by each showDialogs call, so hideWaitDialog only reaches the most recently created
     * spinner.
     */
    private PictureDialog pictureDialog;

    /**
     * The check-then-create is unsynchronized, so a single instance is guaranteed only when every
     * call comes from one thread, such as the main thread.
     */
    public static BuyCourseUtils getInstance() {
        if(ourInstance==null){
            ourInstance=new BuyCourseUtils();
        }
        return ourInstance;
    }

    /**
     * Shows a bottom confirmation sheet with the price in its title. On confirm it pays an
     * existing order when order_id is set and otherwise buys by course_id. For example, order_id
     * "7" with course_id "3" calls buyCourse_price with "7". With both null, the confirm button
     * does nothing.
     */
    public BuyCourseUtils buyDialog(Context context,String price,String course_id,String order_id){
        BottomDialog dialog=new BottomDialog(context);
        dialog.setTitle("确认购买此课程吗？ ¥"+price);
        dialog.setOnClickListener(new BottomDialog.OnClickListener() {
                    @Override
                    public void onSureClick(View v) {
                        if (order_id == null) {
                            if (course_id != null) {
                                buyCourse(context,course_id,true);
                            }
                        } else {
                            buyCourse_price(context,order_id,true);
                        }
                    }
                })
                .showdialog();
        return this;
    }

    //专题
    public BuyCourseUtils buyDialog(Context context,String price,String course_id,String order_id,String coupon_id,String thematic_id){
        // In this special-topic variant, course_id decides first, and within it an existing
        // order_id is paid instead of a new course purchase. Only when course_id is null does
        // thematic_id buy the topic with coupon_id. So course_id null, order_id "9" and
        // thematic_id "t" calls buySubjectApppay, and order_id is not used. With course_id and
        // thematic_id both null, confirm has no effect.
        BottomDialog dialog=new BottomDialog(context);
        dialog.setTitle("确认购买此课程吗？ ¥"+price);
        dialog.setOnClickListener(new BottomDialog.OnClickListener() {
                    @Override
                    public void onSureClick(View v) {
                        if (course_id != null) {
                            if (order_id != null) {
                                buyCourse_price(context,order_id,true);
                            } else {
                                buyCourse(context,course_id,true);
                            }
                        } else {
                            if (thematic_id != null) {
                                buySubjectApppay(context,price,coupon_id,thematic_id,true);
                            }
                        }
                    }
                })
                .showdialog();
        return this;
    }

    //课程购买
    public void buyCourse(Context context, String course_id,boolean showWaitDialog){
        // When showWaitDialog is false no spinner is created, yet hideWaitDialog still runs on
        // completion and dismisses any spinner left showing from an earlier call.
        if(showWaitDialog){
            showDialogs(context);
        }
        // Results are observed on the main thread, which the dialog calls in the handlers need.
        // Binding to the Context's destroy event ends the subscription once that screen is
        // destroyed.
        ApiService.getInstance().buyCourse(course_id)
                .compose(RxLifecycle.with(context).bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse>(){
                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // The spinner is hidden before the listener runs. When the error message
                        // equals the insufficient-balance text, a recharge prompt follows; with
                        // isgo true its confirm opens the wallet screen and the null order_id is
                        // never read.
                        hideWaitDialog(context);
                        if(buyListener!=null){
                            buyListener.buyError(msg);
                        }
                        if("余额不足".equals(msg)){
                            tipDialog(context,"抱歉！您的余额不足\n请充值","去充值",true,null);
                        }
                    }

                    @Override
                    public void onNext(BaseDataResponse data) {
                        super.onNext(data);
                        hideWaitDialog(context);
                        // A null body ends here with the spinner already hidden and no listener
                        // called.
                        if(data==null){
                            return;
                        }
                        // A delivered response can still be a business failure; isSuccess decides
                        // whether the listener gets buySuccess or buyError, either way with the
                        // server message.
                        if(data.isSuccess()){
                            if(buyListener!=null){
                                buyListener.buySuccess(data.getMessage());
                            }
                        }else{
                            if(buyListener!=null){
                                buyListener.buyError(data.getMessage());
                            }
                        }
                    }
                });
    }

    //专题购买
    public void buySubjectApppay(Context context, String price, String coupon_id,
                                 String catid, boolean showWaitDialog){
        if(showWaitDialog){
            showDialogs(context);
        }
        // Builds the request body from the coupon and topic ids; catid is sent as the thematic_id
        // field.
        BuySubjectRequest mRequest = new BuySubjectRequest().setCoupon_id(coupon_id)
                .setThematic_id(catid);
        // Uses the same threading, lifecycle and listener routing as buyCourse, including the
        // recharge prompt on the insufficient-balance message.
        ApiService.getInstance().buySubjectApppay(mRequest)
                .compose(RxLifecycle.with(context).bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse>(){
                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        hideWaitDialog(context);
                        if(buyListener!=null){
                            buyListener.buyError(msg);
                        }
                        if("余额不足".equals(msg)){
                            tipDialog(context,"抱歉！您的余额不足\n请充值","去充值",true,null);
                        }
                    }

                    @Override
                    public void onNext(BaseDataResponse data) {
                        // The spinner is hidden right after the base handler and before the null
                        // check, so a null body still clears it.
                        super.onNext(data);hideWaitDialog(context);
                        if(data==null){
                            return;
                        }
                        if(data.isSuccess()){
                            if(buyListener!=null){
                                buyListener.buySuccess(data.getMessage());
                            }
                        }else{
                            if(buyListener!=null){
                                buyListener.buyError(data.getMessage());
                            }
                        }
                    }
                });
    }

    //购买再次购买
    public void buyCourse_price(Context context, String order_id,boolean showWaitDialog){
        if(showWaitDialog){
            showDialogs(context);
        }
        // Pays for an order that already exists, identified by order_id, instead of buying from a
        // course id; results go to buyListener like the other purchase paths.
        ApiService.getInstance().buyCourse_price(order_id)
                .compose(RxLifecycle.with(context).bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse>(){
                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);hideWaitDialog(context);
                        if(buyListener!=null){
                            buyListener.buyError(msg);
                        }
                        if("余额不足".equals(msg)){
                            tipDialog(context,"抱歉！您的余额不足\n请充值","去充值",true,null);
                        }
                    }

                    @Override
                    public void onNext(BaseDataResponse data) {
                        super.onNext(data);
                        hideWaitDialog(context);
                        if(data==null){
                            return;
                        }
                        if(data.isSuccess()){
                            if(buyListener!=null){
                                buyListener.buySuccess(data.getMessage());
                            }
                        }else{
                            if(buyListener!=null){
                                buyListener.buyError(data.getMessage());
                            }
                        }
                    }
                });
    }

    //取消购买
    public void canleBuy(Context context, String order_id,boolean needDialog){
        if(needDialog){
            showDialogs(context);
        }
        // Cancels the order named by order_id and reports through canleBuyListener rather than
        // buyListener, so a screen that listens only for purchases hears nothing from it.
        ApiService.getInstance()
                .canlebuyCourse(order_id)
                .compose(RxLifecycle.with(context).bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse>(){
                    @Override
                    public void onNext(BaseDataResponse data) {
                        super.onNext(data);
                        hideWaitDialog(context);
                        if(data==null) {
                            return;
                        }
                        if(data.isSuccess()){
                            if(canleBuyListener!=null){
                                canleBuyListener.canleBuySuccess(data.getMessage());
                            }
                            // Logged only on the success branch, after the listener has been
                            // notified.
                            LogUtil.e("-------------AppConstants.Success_canle------");
                        }else{
                            if(canleBuyListener!=null){
                                canleBuyListener.canleBuyError(data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        hideWaitDialog(context);
                        // After a failed cancellation the time endpoint is requested; its outcome
                        // is only logged and does not affect the listener call that follows.
                        time();
                        if(canleBuyListener!=null){
                            canleBuyListener.canleBuyError(msg);
                        }
                    }
                });
    }

    /**
     * 调用 time 接口并打印结果
     */
    public void time() {
        // Uses the Retrofit Call API with enqueue instead of the Rx chain, so it is bound to no
        // lifecycle. Retrofit calls onResponse for any HTTP status, so a non-2xx reply is logged
        // there, and onFailure covers transport errors.
        ApiService.appApi().time().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                LogUtil.e( " time()" + response.toString());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogUtil.e( " time()" + t.toString());
            }
        });
    }

    //提示弹窗：去充值或取消订单
    public BuyCourseUtils tipDialog(Context context,String title,String ok_title,boolean isgo,String order_id){
        // Shows a one-button prompt: isgo true opens the wallet screen, and isgo false cancels
        // order_id with a spinner. Callers passing isgo true can leave order_id null, as the
        // purchase error paths do, because it is then never read.
        BottomDialog dialog=new BottomDialog(context);
        dialog.setTitle(title);
        dialog.setTitleColor(UIUtils.getColor(com.zennolio.xuewen.R.color.font_gray_6));
        dialog.setOkTitle(ok_title);
        dialog.setOnClickListener(new BottomDialog.OnClickListener() {
                    @Override
                    public void onSureClick(View v) {
                        if(isgo){
                            switchToActivity(context);
                        }else{
                            canleBuy(context,order_id,true);
                        }
                    }
                })
                .showdialog();
        return this;
    }

    //生成订单  add(orders)
    public BuyCourseUtils addOrder(Context context,boolean showWaitDialog,String course_id, String coupon_id,
                                   String thematic){
        if(showWaitDialog){
            showDialogs(context);
        }
        // Creates an order from course_id, coupon_id and thematic and hands the returned
        // CouponOrderData to addOrderListener. getOrderDetail uses the same listener, so a screen
        // using both cannot tell the two results apart by callback.
        ApiService.getInstance()
                .app_new_order(course_id, coupon_id, thematic)
                .compose(RxLifecycle.with(context).bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<CouponOrderData>>(){
                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        hideWaitDialog(context);
                        if(addOrderListener!=null){
                            addOrderListener.addError(msg);
                        }
                    }

                    @Override
                    public void onNext(BaseDataResponse<CouponOrderData> data) {
                        super.onNext(data);
                        hideWaitDialog(context);
                        if(data==null){
                            return;
                        }
                        if(data.isSuccess()){
                            if(addOrderListener!=null){
                                addOrderListener.addSuccess(data.getData());
                            }
                        }else{
                            if(addOrderListener!=null){
                                addOrderListener.addError(data.getMessage());
                            }
                        }
                    }
                });
        return this;
    }

    //获取优惠列表
    public BuyCourseUtils getCouponList(Context context,int page,String type){
        // Shows no spinner and hides none, so it can run alongside a purchase request without
        // closing that request's spinner.
        ApiService.getInstance().getCouponDataList(page,type)
                .compose(RxLifecycle.with(context).bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<CouponData>>>(){
                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        if(getCouponListener!=null){
                            // Errors produce the no-usable-coupon label with null data, the same
                            // shape as an empty result, so the listener only has to check the data
                            // for null.
                            getCouponListener.getCoupon("暂无可用奖学金",null);
                        }
                    }

                    @Override
                    public void onNext(BaseDataResponse<BaseData<CouponData>> data) {
                        super.onNext(data);
                        // The label and the data are chosen together: the use-coupon label always
                        // comes with the fetched BaseData, and the no-coupon label always comes
                        // with null.
                        if(data!=null){
                            if(data.isSuccess()){
                                BaseData<CouponData> baseData=data.getData();
                                if(hasUsableCoupon(baseData)){
                                    if(getCouponListener!=null){
                                        getCouponListener.getCoupon("使用奖学金",baseData);
                                    }
                                }else{
                                    if(getCouponListener!=null){
                                        getCouponListener.getCoupon("暂无可用奖学金",null);
                                    }
                                }
                            }
                        }else{
                            if(getCouponListener!=null){
                                getCouponListener.getCoupon("暂无可用奖学金",null);
                            }
                        }
                    }
                });
        return this;
    }

    // Read from each response itself, so parallel requests cannot mix up the label. One coupon
    // whose status is not 3 is enough: statuses 3, 1, 3 give true, while 3, 3 or an empty list give false.
    private static boolean hasUsableCoupon(BaseData<CouponData> baseData){
        // A null page or a null list counts as having no usable coupon instead of throwing.
        if(baseData==null||baseData.getData()==null){
            return false;
        }
        for(CouponData couponData:baseData.getData()){
            //状态不为3的奖学金视为可用
            if(couponData.getCoupon_status()!=3){
                return true;
            }
        }
        return false;
    }

    /**
     * 去购买
     */
    public BuyCourseUtils buy(Context context,boolean showWaitDialog,String id,String coupon_id){
        if(showWaitDialog){
            showDialogs(context);
        }
        // Pays with an id and an optional coupon through the new-order purchase endpoint. Unlike
        // buyCourse, an insufficient-balance message here reaches buyListener only and opens no
        // recharge prompt.
        ApiService.getInstance()
                .buyapp_new_order(id, coupon_id)
                .compose(RxLifecycle.with(context).bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse>(){
                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        hideWaitDialog(context);
                        if(buyListener!=null){
                            buyListener.buyError(msg);
                        }
                    }

                    @Override
                    public void onNext(BaseDataResponse data) {
                        super.onNext(data);
                        hideWaitDialog(context);
                        if(data==null){
                            return;
                        }
                        if(data.isSuccess()){
                            if(buyListener!=null){
                                buyListener.buySuccess(data.getMessage());
                            }
                        }else{
                            if(buyListener!=null){
                                buyListener.buyError(data.getMessage());
                            }
                        }
                    }
                });
        return this;
    }

    //获取订单详情
    public BuyCourseUtils getOrderDetail(Context context,boolean showWaitDialog,String order_id){
        if(showWaitDialog){
            showDialogs(context);
        }
        // Fetches an existing order and delivers it the same way as addOrder, through addSuccess
        // or addError on addOrderListener.
        ApiService.getInstance()
                .getOrderDetails(order_id)
                .compose(RxLifecycle.with(context).bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<CouponOrderData>>(){
                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        hideWaitDialog(context);
                        if(addOrderListener!=null){
                            addOrderListener.addError(msg);
                        }
                    }

                    @Override
                    public void onNext(BaseDataResponse<CouponOrderData> data) {
                        super.onNext(data);
                        hideWaitDialog(context);
                        if(data==null){
                            return;
                        }
                        if(data.isSuccess()){
                            if(addOrderListener!=null){
                                addOrderListener.addSuccess(data.getData());
                            }
                        }else{
                            if(addOrderListener!=null){
                                addOrderListener.addError(data.getMessage());
                            }
                        }
                    }
                });
        return this;
    }

    /**
     * 跳转我的钱包
     */
    private void switchToActivity(Context context) {
        // Called only from tipDialog's confirm when isgo is true.
        context.startActivity(new Intent(context, MyMoneyPackageActivityNew.class));
    }

    //loading
    public PictureDialog showDialogs(Context context){
        // The dialog is always created and stored, but it is shown only for an Activity that is
        // not finishing. For any other context it stays hidden, and hideWaitDialog later finds it
        // not showing. Its dismiss listener runs onWaitDialogDismiss.
        pictureDialog=new PictureDialog(context);
        if (context instanceof Activity) {
            if (!((Activity)context).isFinishing()) {
                pictureDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        onWaitDialogDismiss(context);
                    }
                });
                pictureDialog.show();
            }
        }
        return pictureDialog;
    }
    /**
     * Each dialog is dismissed only when it is showing and the context is an Activity that is not
     * finishing. Any exception from dismiss is caught and printed, so a response arriving during
     * teardown does not end in an uncaught exception.
     */
    public void hideWaitDialog(Context context) {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            try {
                if (context instanceof Activity) {
                    if (!((Activity)context).isFinishing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (pictureDialog != null && pictureDialog.isShowing()) {
            try {
                if (context instanceof Activity) {
                    if (!((Activity)context).isFinishing()) {
                        pictureDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Applies the same checks as hideWaitDialog. It runs from the spinner's dismiss listener, when
     * that spinner is already closing, so it only closes a dialog that the fields still reference
     * and that is still open.
     */
    public void onWaitDialogDismiss(Context context){
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            try {
                if (context instanceof Activity) {
                    if (!((Activity)context).isFinishing()) {
                        mWaitDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (pictureDialog != null && pictureDialog.isShowing()) {
            try {
                if (context instanceof Activity) {
                    if (!((Activity)context).isFinishing()) {
                        pictureDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A single slot: setting a new listener replaces the previous one for every later coupon
     * response.
     */
    GetCouponListener getCouponListener;
    public interface GetCouponListener{
        /**
         * type carries the label text, and baseData is non-null only together with the use-coupon
         * label.
         */
        void getCoupon(String type, BaseData baseData);
    }
    /**
     * Returns this so setters and request calls can be chained on the singleton.
     */
    public BuyCourseUtils setGetCouponListener(GetCouponListener getCouponListener){
        this.getCouponListener=getCouponListener;
        return this;
    }


    /**
     * Shared by addOrder and getOrderDetail.
     */
    AddOrderListener addOrderListener;
    public interface AddOrderListener{
        void addSuccess(CouponOrderData couponOrderData);
        void addError(String msg);
    }

    public BuyCourseUtils setAddOrderListener(AddOrderListener addOrderListener){
        this.addOrderListener=addOrderListener;
        return this;
    }

    /**
     * Receives results from buyCourse, buySubjectApppay, buyCourse_price and buy.
     */
    BuyListener buyListener;
    public interface BuyListener{
        void buySuccess(String msg);
        void buyError(String msg);
    }
    public BuyCourseUtils setBuyListener(BuyListener buyListener){
        this.buyListener=buyListener;
        return this;
    }

    /**
     * Receives results from canleBuy only.
     */
    CanleBuyListener canleBuyListener;
    public interface CanleBuyListener{
        void canleBuySuccess(String msg);
        void canleBuyError(String msg);
    }
    public BuyCourseUtils setCanleBuyListener(CanleBuyListener canleBuyListener){
        this.canleBuyListener=canleBuyListener;
        return this;
    }


}
