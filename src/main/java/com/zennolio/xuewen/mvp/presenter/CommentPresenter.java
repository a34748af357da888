/*
 * Pages through a course's comments, ten per request, and feeds each page to the view. Every page
 * is requested the same way. Only page 1 turns an empty result or an error into the observer's
 * empty or error state; later pages only call the view's list callbacks. start only shows the
 * loading text, so the view must call commentList itself to fetch anything. Results arrive on the
 * main thread and stop with the context's destroy event.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.CourseCommentData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.CommentContract;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommentPresenter implements CommentContract.Presenter {

    private CommentContract.View view;
    /**
     * Always true here, and passed to every observer as its second constructor argument.
     */
    private boolean isShow = true;
    private Context context;

    public CommentPresenter(Context context, CommentContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void start() {
        view.showLoading("加载评论");

    }

    @Override
    public void commentList(String id, final int page) {
        // An empty or null id sends no request and calls nothing on the view.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        LogUtil.e("-------onFirstUserVisible-----");
        ApiService.getInstance().getCommiteList(id,page,10)
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<CourseCommentData>>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<CourseCommentData>>>(view,isShow) {
                    @Override
                    public void onNext(BaseDataResponse<BaseData<CourseCommentData>> data) {
                        super.onNext(data);
                        if(data != null){
                            // A non-success response falls through without any view call.
                            if(data.isSuccess()){
                                BaseData<CourseCommentData> responseData = data.getData();

                                // For example, page 2 returning an empty list calls only
                                // getEmptyList, while the same result on page 1 also shows the
                                // empty state.
                                if(responseData!=null&& responseData.getData()!=null&&!responseData.getData().isEmpty()){
                                    view.getBaseDataList(responseData);
                                }else{
                                    view.getEmptyList();
                                    if(page ==1){
                                        setEmpty(true);
                                    }
                                }
                            }
                        }else{
                            // A null response is passed on as a null page.
                            view.getBaseDataList(null);
                        }
                    }

                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        // The view always learns of a failure as a null page; the error state is
                        // shown only when the first page fails.
                        view.getBaseDataList(null);
                        if(page ==1){
                            setError(msg,code);
                        }
                    }
                });
    }


}
