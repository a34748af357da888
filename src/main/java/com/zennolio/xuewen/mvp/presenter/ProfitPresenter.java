/*
 * Loads a paged profit record for one of two record kinds and routes it to view callbacks for that
 * kind. getList sets the shared show flag from the page number, so only the first page builds its
 * observer with loading on, then requests 30 records per page. Type 1 reads the bonuses record and
 * type 2 the commission record. Each reports either the non-empty list with the total price and
 * last page, or a list error.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.ProfitBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.mvp.contract.ProfitContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProfitPresenter implements ProfitContract.Presenter {

    private Context context;
    private ProfitContract.View view;

    boolean show = false;

    public ProfitPresenter(Context context, ProfitContract.View view){
        this.view =view;
        this.context =context;
    }

    @Override
    public void start() {
    }

    @Override
    public void getList(int page, final int type, String time) {
        // Page 1 shows loading; any other page, such as page 3 while scrolling, loads without it.
        if(page==1){
            show = true;
        }else {
            show = false;
        }


        ApiService.getInstance()
                .getProfit(30,page+"",type+"",time)
                .compose(RxLifecycle.with(context).<ProfitBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<ProfitBean>(view, show) {
                    @Override
                    public void onNext(ProfitBean other) {
                        super.onNext(other);
                        if (other != null) {
                            // A type other than 1 or 2 produces no view callback.
                            if(type == 1) {
                                // A null or zero-length record list counts as empty and goes to
                                // listError1 with a fixed message.
                                if (other.getData().getBonusesrecord().getData() != null && other.getData().getBonusesrecord().getData().size()>0){
                                    view.onSuccess1(other.getData().getBonusesrecord().getData(),other.getData().getPrice(),other.getData().getBonusesrecord().getLast_page());
                                }else {
                                    view.listError1("数据为空");
                                }
                            }else  if(type == 2){//提成
                                if (other.getData().getCommission_record().getData() != null && other.getData().getCommission_record().getData().size()>0){
                                    view.onSuccess2(other.getData().getCommission_record().getData(),other.getData().getPrice(),other.getData().getCommission_record().getLast_page());
                                }else {
                                    view.listError2("数据为空");
                                }
                            }

                        } else {
                            // A null response body is reported through setError with a fixed
                            // message.
                            setError("数据错误");

                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        view.getBaseDataList(null);
                        // Only a first-page failure reaches setError; later pages just get
                        // getBaseDataList(null).
                        if (page == 1) {
                            setError(msg,code);
                        }
                    }

                });

    }
}
