/*
 * Loads the user's coupon list page by page for a given type, where "1" is treated as unused and
 * any other value as used. Before the result reaches the main thread, a map step marks each coupon
 * whose id matches one the view already has selected. The request binds to the context's destroy
 * event. Results go to getBaseDataList and success, an empty result goes to getEmptyList, and only
 * page 1 raises the full-page empty or error state. start shows the loading state and loads page 1
 * of the view's type.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.CouponData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.UserCouponContract;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 项目名称： 学问
 * 类描述：  查看优惠券Presenter
 */
public class UserCouponPresenter implements UserCouponContract.Presenter {
    private UserCouponContract.View view;
    private Context context;
    /**
     * Empty-page texts for the two types: type "1" picks the first, and any other type picks the
     * second.
     */
    String unusedEmptyText = "暂无奖学金可用";
    String usedEmptyText = "暂无已使用的奖学金";

    public UserCouponPresenter(Context context, UserCouponContract.View LoadViewInterface) {
        this.view = LoadViewInterface;
        this.context = context;
    }


    @Override
    public void start() {
        view.showLoading("");
        getUserCouponList(1, view.getType(), false);
    }

    @Override
    public void getUserCouponList(final int page, final String type, boolean show) {
        // The map step sits before observeOn, so it runs on the io scheduler thread and reads
        // view.seleteData() from there.
        ApiService.getInstance().getCouponDataList(page, type)
                .map(new Function<BaseDataResponse<BaseData<CouponData>>, BaseDataResponse<BaseData<CouponData>>>() {
                    @Override
                    public BaseDataResponse<BaseData<CouponData>> apply(BaseDataResponse<BaseData<CouponData>> response) throws Exception {
                        if (response != null && response.isSuccess()) {
                            BaseData<CouponData> couponDataBaseData = response.getData();
                            // mark coupons that the view already has selected
                            if (view.seleteData() != null && couponDataBaseData != null && couponDataBaseData.getData() != null && couponDataBaseData.getData().isEmpty() == false) {
                                // Each coupon is compared with every selected entry. For example,
                                // selected ids 5 and 9 against a page of 3, 5 and 7 marks only 5.
                                // Matches are only ever set to true, never cleared.
                                for (CouponData couponData : couponDataBaseData.getData()) {
                                    for (int i = 0; i < view.seleteData().size(); i++) {
                                        if (couponData.getId() == view.seleteData().get(i).getId()) {
                                            couponData.setSelete(true);
                                        }
                                    }

                                }
                            }
                        }
                        // The response is passed on whether or not anything was marked, including
                        // null or unsuccessful ones.
                        return response;
                    }
                })
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<CouponData>>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<CouponData>>>(view, show) {
                    @Override
                    public void onNext(BaseDataResponse<BaseData<CouponData>> response) {
                        super.onNext(response);
                        if (response != null) {
                            if (response.isSuccess()) {
                                BaseData<CouponData> data = response.getData();
                                if (data != null) {
                                    // Analytics records the type label and the total count for
                                    // every successful response with data, even an empty page.
                                    AnalyticsUtils.onMyCoupon(context,"类型："+ ("1".equals(type) ? "未使用" : "已使用")+"数量："+data.getTotal());
                                }

                                if (data != null && data.getData() != null && data.getData().isEmpty() == false) {
                                    view.getBaseDataList(data);
                                    // The response message is passed to success only for a
                                    // non-empty page.
                                    view.success(response.getMessage());

                                    Logger.e("UserCouponPresenter" + data);
                                } else {
                                    view.getEmptyList();

                                    if (page == 1) {
                                        // Only page 1 shows the empty page, with the coupon icon
                                        // and the text chosen by type.
                                        setEmpty(false, R.mipmap.icon_coupon_empty,true,"1".equals(type) ? unusedEmptyText : usedEmptyText);
                                    }
                                }
                            }
                        } else {
                            view.getBaseDataList(null);
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // Errors on any page give the view a null list, and the error page is
                        // limited to page 1.
                        view.getBaseDataList(null);
                        if (page == 1) {
                            setError(msg, code);
                        }
                    }

                    @Override
                    public void onRetry() {
                        // Retry keeps the same page and type, now with show true.
                        getUserCouponList(page, type, true);
                    }
                });
    }
}
