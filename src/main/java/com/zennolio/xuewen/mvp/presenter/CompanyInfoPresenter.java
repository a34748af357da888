/*
 * Fetches a company's profile by id and hands its data to the view on the main thread, with the
 * request tied to the context's destroy event. A response without data is only logged. Errors get
 * only the base observer's handling, so the presenter makes no view call of its own in either
 * case.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.CompanyInfoBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.mvp.contract.CompanyInfoContract;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CompanyInfoPresenter implements CompanyInfoContract.Presenter {

    private Context context;
    private CompanyInfoContract.View view;

    public CompanyInfoPresenter(Context context, CompanyInfoContract.View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The id is passed to getCompanyInfo unchanged, and the CompanyInfoBean is unwrapped to its
     * data before it reaches the view.
     */
    @Override
    public void getCompanyInfo(String companyId) {
        ApiService.getInstance().getCompanyInfo(companyId)
                .compose(RxLifecycle.with(context).<CompanyInfoBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<CompanyInfoBean>(view,true) {
                    @Override
                    public void onNext(CompanyInfoBean companyInfoBean) {
                        super.onNext(companyInfoBean);
                        if(companyInfoBean.getData()!=null){
                            view.getCompanyInfoSuccess(companyInfoBean.getData());
                        }else{
                            LogUtil.e("公司信息加载失败");
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                    }
                });
    }

    @Override
    public void start() {

    }
}
