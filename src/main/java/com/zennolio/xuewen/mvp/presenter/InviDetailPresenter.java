/*
 * Loads the invitation detail screen's data: a paged record list for the year the view reports,
 * and a paged per-level statistics list reshaped into expandable rows. It also loads a total,
 * which is posted on the RxBus instead of being handed to the view. Each request runs on the IO
 * scheduler, is delivered on the main thread and is bound to the context's destroy. Both list
 * methods share one pattern: non-empty rows go to getBaseDataList and getK, an empty first page
 * shows the empty tip, and a failed first page shows the error with a retry from page 1. start
 * shows a loading message, then fetches page 1 with the observer's show flag off.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.InviDeatil;
import com.zennolio.xuewen.bean.data.InvitationDetailData;
import com.zennolio.xuewen.bean.data.LevelItem;
import com.zennolio.xuewen.bean.data.LevelItem1;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.InviDetailContract;
import com.luck.picture.lib.rxbus2.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InviDetailPresenter implements InviDetailContract.Presenter {

    private Context context;
    private InviDetailContract.View view;
    /**
     * Tip used for the empty state when page 1 of either list has no rows; later pages only call
     * getEmptyList.
     */
    private String emptyTip = "您还没有邀请信息，先去邀请好友吧";

    public InviDetailPresenter(Context context, InviDetailContract.View v) {
        view = v;
        this.context = context;
    }

    @Override
    public void start() {
        if (view != null) {
            view.showLoading("加载邀请明细");
            // The loading text comes from showLoading above, so the first page is requested with
            // show set to false.
            getList(1, false);
        }
    }

    @Override
    public void getList(final int page, boolean show) {
        // With no stored user the request still goes out, with an empty user id; getStatisticsList
        // stops instead.
        String userid = "";
        if (DbUtil.getUser() != null) {
            userid = DbUtil.getUserId();
        }
        // Page size is fixed at 10, and the year filter is read from the view each time a page is
        // requested.
        ApiService.getInstance().getRegisteredRecordList(page, 10, userid, view.getyears())
                .compose(RxLifecycle.with(context).<BaseDataResponse<InvitationDetailData>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<InvitationDetailData>>(view, show) {
                    @Override
                    public void onNext(BaseDataResponse<InvitationDetailData> baseDataResponse) {
                        super.onNext(baseDataResponse);
                        if (baseDataResponse != null) {
                            if (baseDataResponse.isSuccess()) {
                                InvitationDetailData invitationDetailData = baseDataResponse.getData();
                                BaseData<InviDeatil> data = invitationDetailData != null ? invitationDetailData.getRes() : null;
                                // A null wrapper, a null res or an empty row list all take the
                                // empty branch.
                                if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                                    view.getBaseDataList(data);
                                    // getK receives the whole InvitationDetailData alongside the
                                    // page.
                                    view.getK(invitationDetailData);
                                } else {
                                    view.getEmptyList();
                                    // Only page 1 switches to the empty state; an empty later
                                    // page, such as page 3 returning no rows, only calls
                                    // getEmptyList.
                                    if (page == 1) {
                                        setEmpty(false, true, emptyTip);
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
                        view.getBaseDataList(null);
                        // Errors on later pages clear the list through getBaseDataList(null) but
                        // do not show the error state.
                        if (page == 1) {
                            setError(msg, code);
                        }
                    }

                    @Override
                    public void onRetry() {
                        // Retry restarts from page 1 with show true, whichever page failed.
                        getList(1, true);
                    }
                });
    }

    /**
     * 返现
     */
    @Override
    public void getStatisticsList(int page, int size, String years, boolean showDialog) {
        // A missing user id ends the call here and passes null to the view, so no request is made.
        final String userid = DbUtil.getUserId();
        if (TextUtils.isEmpty(userid)) {
            view.getBaseDataList(null);
            return;
        }
        ApiService.getInstance().getStatisticsList(userid, page, 10, years)
                .map(new Function<BaseDataResponse<BaseData<LevelItem>>, BaseDataResponse<BaseData<MultiItemEntity>>>() {
                    @Override
                    public BaseDataResponse<BaseData<MultiItemEntity>> apply(BaseDataResponse<BaseData<LevelItem>> response) throws Exception {
                        // The result is built fresh, so the observer receives a non-null response
                        // with a non-null, possibly empty, list even when the server response is
                        // null or failed.
                        BaseData<MultiItemEntity> data = new BaseData<>();
                        BaseDataResponse<BaseData<MultiItemEntity>> resultData = new BaseDataResponse<>();
                        List<MultiItemEntity> list = new ArrayList<>();
                        if (response != null) {
                            // Status and message are copied so that isSuccess in the observer
                            // reflects the server's answer.
                            resultData.setStatus(response.getStatus()).setMessage(response.getMessage());
                            if (response.isSuccess()) {
                                BaseData<LevelItem> baseData = response.getData();
                                if (baseData != null) {
                                    // Coupon, people, total and paging fields are copied
                                    // unchanged; only the row type changes.
                                    data.setCoupon(baseData.getCoupon()).setPeople(baseData.getPeople()).setTotal(baseData.getTotal())
                                            .setCurrent_page(baseData.getCurrent_page()).setPage(baseData.getPage()).setPer_page(baseData.getPer_page());
                                    if (baseData.getData() != null && !baseData.getData().isEmpty()) {
                                        for (int i = 0; i < baseData.getData().size(); i++) {
                                            LevelItem dataBean1 = baseData.getData().get(i);
                                            // Each level row gets one child holding three display
                                            // strings: amount 50, register 3 and activation 1 give
                                            // "本月充值：50元", "新增注册：3" and "新增激活：1".
                                            String price = "本月充值：" + dataBean1.getAmount() + "元";
                                            String registry = "新增注册：" + dataBean1.getRegister();
                                            String active = "新增激活：" + dataBean1.getActivation();
                                            dataBean1.addSubItem(new LevelItem1(price, registry, active));
                                            // Only the parent LevelItem goes into the list; its
                                            // child travels inside it through addSubItem.
                                            list.add(dataBean1);
                                        }
                                    }
                                }
                            }
                        }
                        data.setData(list);
                        resultData.setData(data);
                        return resultData;

                    }
                })
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<MultiItemEntity>>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<MultiItemEntity>>>(view, showDialog) {
                    @Override
                    public void onNext(BaseDataResponse<BaseData<MultiItemEntity>> baseDataResponse) {
                        super.onNext(baseDataResponse);
                        if (baseDataResponse != null) {
                            if (baseDataResponse.isSuccess()) {
                                BaseData<MultiItemEntity> data = baseDataResponse.getData();
                                if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                                    view.getBaseDataList(data);
                                    // Wraps just coupon and people in an InvitationDetailData, so
                                    // getK receives the same type that getList passes.
                                    view.getK(new InvitationDetailData().setCoupon(data.getCoupon()).setPeople(data.getPeople()));
                                } else {
                                    view.getEmptyList();
                                    if (page == 1) {
                                        setEmpty(false, true, emptyTip);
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
                        view.getBaseDataList(null);
                        if (page == 1) {
                            setError(msg, code);
                        }
                    }

                    @Override
                    public void onRetry() {
                        // Retry restarts at page 1 with the dialog flag on, keeping the size and
                        // years of the failed call.
                        getStatisticsList(1, size, years, true);
                    }
                });
    }

    /**
     * 总返现
     */
    @Override
    public void getStatisticsTotal(boolean showDialog) {
        String userid = "";
        if (DbUtil.getUser() != null) {
            userid = DbUtil.getUserId();
        }
        // The observer is built without a view and overrides only onNext, so a failed or
        // unsuccessful response posts nothing; a successful one reaches RxBus subscribers, not
        // this view.
        ApiService.getInstance().getRegisteredRecordTotal(userid)
                .compose(RxLifecycle.with(context).<BaseDataResponse<InvitationDetailData>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<InvitationDetailData>>() {
                    @Override
                    public void onNext(BaseDataResponse<InvitationDetailData> baseDataResponse) {
                        super.onNext(baseDataResponse);
                        if (baseDataResponse != null) {
                            if (baseDataResponse.isSuccess()) {
                                InvitationDetailData invitationDetailData = baseDataResponse.getData();
                                if (invitationDetailData != null) {
                                    RxBus.getDefault().post(invitationDetailData);
                                }
                            }
                        }
                    }
                });
    }
}
