/*
 * Loads the banner images, company info and college name for a business-school screen. Each
 * request runs on the io scheduler, delivers on the main thread and is disposed when the context
 * is destroyed. mCid holds the cid from the latest getBannerImg call. When the company-info
 * request fails, the observer's error state is set, and a retry reloads both the company info and
 * the banner using that stored cid.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.base.BaseBean;
import com.zennolio.xuewen.bean.data.CollegeNameBean;
import com.zennolio.xuewen.bean.data.CompanyInfoBean;
import com.zennolio.xuewen.bean.data.ImgLunData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.mvp.contract.BusinessSchoolContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BusinessSchoolPresenter implements BusinessSchoolContract.Presenter {

    private BusinessSchoolContract.View view;
    private Context context;
    /**
     * Used as the second argument for the company-info observer. It starts false and becomes true
     * once a retry happens, so every later company-info request is built with true.
     */
    private boolean show = false;
    private String mCid ;
    public BusinessSchoolPresenter(Context context, BusinessSchoolContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }


    @Override
    public void getBannerImg(boolean isFrist,String cid) {
        mCid = cid;
        // The first argument is always "2"; only cid varies between calls.
        ApiService.getInstance()
                .getShufflingFigureNew("2",cid)
                .compose(RxLifecycle.<BaseBean<ImgLunData>>with(context).<BaseBean<ImgLunData>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseBean<ImgLunData>>(view,false) {
                    @Override
                    public void onNext(BaseBean<ImgLunData> imgLunData) {
                        super.onNext(imgLunData);
                        // Both the outer data and its nested data must be non-null; otherwise fail
                        // receives a fixed message.
                        if (imgLunData.getData()!=null&&imgLunData.getData().getData()!=null) {
                            view.getBannerSuccess(imgLunData.getData().getData());
                        } else {
                            view.fail("轮播图2:", "加载失败");
                        }
                    }

                    @Override
                    public void onMyError(int code, String error) {
                        super.onMyError(code, error);
                        view.fail("轮播图2:", error);
                    }
                });
    }
    /**
     * companyId is final so that onRetry can reissue the request with the same id.
     */
    @Override
    public void getCompanyInfo(final String companyId) {
        ApiService.getInstance()
                .getCompanyInfo(companyId)
                .compose(RxLifecycle.<CompanyInfoBean>with(context)
                        .<CompanyInfoBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<CompanyInfoBean>(view,show) {

                    @Override
                    public void onNext(CompanyInfoBean companyInfoBean) {
                        super.onNext(companyInfoBean);
                        // Missing data switches the observer to its empty state instead of calling
                        // the view.
                        if (companyInfoBean.getData()!=null) {
                            view.getCompanyInfoSuccess(companyInfoBean.getData());
                        } else {
                            setEmpty(true,"加载失败");
                        }
                    }


                    // Errors set the observer's error state with both the message and the code.
                    @Override
                    public void onMyError(int code, String error) {
                        super.onMyError(code, error);
                        setError(error, code);
                    }

                    // A retry sets show to true before re-requesting, so the new company-info
                    // observer is created with true; it then reloads the banner with the last
                    // stored cid.
                    @Override
                    public void onRetry() {
                        super.onRetry();
                        show=true;
                        getCompanyInfo(companyId);
                        getBannerImg(false,mCid);
                    }
                });
    }

    @Override
    public void collegName() {
        // collegName has no retry: a null body, null data and any request error all go to
        // view.fail under the college-name label.
        ApiService.getInstance()
                .getCollegeName()
                .compose(RxLifecycle.<CollegeNameBean>with(context).<CollegeNameBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<CollegeNameBean>(view,false) {
                    @Override
                    public void onNext(CollegeNameBean collegeNameBean) {
                        super.onNext(collegeNameBean);
                        if (collegeNameBean != null && collegeNameBean.getData() != null) {
                            view.collegNamesuccess(collegeNameBean.getData().getCollege_name());
                        } else {
                            view.fail("商学院名称", "数据返回错误");
                        }
                    }

                    @Override
                    public void onMyError(int code, String error) {
                        super.onMyError(code, error);
                        view.fail("商学院名称", error);
                    }
                });

    }
}
