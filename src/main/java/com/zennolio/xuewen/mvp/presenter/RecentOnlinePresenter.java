/*
 * Loads a list of audio and video entries for a type and page and shows it with formatted shelf
 * dates. start fires the first request for type 1, page 1 and shows the view's loading text. The
 * shared show flag is true for the first request, cleared right after each subscription and raised
 * again on retry, so later page loads build their observer without loading. Each item's
 * shelves_time is rewritten in place before the list reaches the view.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.MusicListDetailEntity;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.RecentOnlineContract;
import com.zennolio.xuewen.util.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

//最新上线
public class RecentOnlinePresenter implements RecentOnlineContract.Presenter {

    private Context context;
    private RecentOnlineContract.View view;

    public RecentOnlinePresenter(Context context, RecentOnlineContract.View view){
        this.view =view;
        this.context =context;
    }

    boolean show = true;


    @Override
    public void start() {
        getList(1,1);
        view.showLoading("正在加载中。。。");
    }

    private String string = "没有任何音频课程\n换个关键字试试咯:)";
    @Override
    public void getList( int type,final int page) {

        ApiService.getInstance()
                .getAudioVideoList(type+"",page+"",10)
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<MusicListDetailEntity>>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<MusicListDetailEntity>>>(view, show) {
                    @Override
                    public void onNext(BaseDataResponse<BaseData<MusicListDetailEntity>> other) {
                        super.onNext(other);
                        if (other != null) {
                            if(other.isSuccess()){
                                BaseData<MusicListDetailEntity> data = other.getData();
                                if (data != null && data.getData() != null){

                                    for (int i = 0;i<data.getData().size();i++){

                                        String time = data.getData().get(i).getShelves_time();
                                        // shelves_time is parsed as a whole number, multiplied by
                                        // 1000 and formatted as yyyy.MM.dd. For example,
                                        // "1600000000" becomes 1600000000000 before formatting.
                                        time = DateUtils.longToString(Long.parseLong(time) * 1000,"yyyy.MM.dd");
                                        data.getData().get(i).setShelves_time(time);

                                    }


                                    // Current and last page are both set to 1 before the list is
                                    // delivered, whatever page was requested.
                                    data.setCurrent_page(1).setLast_page(1);
                                    view.getBaseDataList(data);
                                }else {//未查到任何课程内容
                                    view.getEmptyList();
                                    if (page == 1) {
                                        setEmpty(true,string);
                                    }
                                }
                            }

                        } else {
                            // A null response clears the list through getBaseDataList(null).
                            view.getBaseDataList(null);
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        view.getBaseDataList(null);
                        // Only first-page failures call setError; later pages just get the null
                        // list.
                        if (page == 1) {
                            setError(msg,code);
                        }
                    }

                    @Override
                    public void onRetry() {
                        // Retry raises show and restarts from type 1, page 1, not from the
                        // arguments of the failed call.
                        show = true;
                        getList(1,1);
                    }

                });
        // Runs after the observer has been built, so it only affects later calls.
        show = false;
    }
}
