/*
 * Loads course data for IndexContract's view. getList fetches a page of ten courses for a
 * jobs_type and id, and getLable fetches course labels and a picture for a label_id and jobs_type.
 * Both requests run on an io thread, deliver on the main thread, are dropped when the context is
 * destroyed, and build their observer with true. Each retry repeats its request with the same
 * arguments.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.CourseLableBean;
import com.zennolio.xuewen.bean.data.IndexLableBean;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.mvp.contract.IndexContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IndexPresenter implements IndexContract.Presenter{
    private IndexContract.View view;
    private Context context;
     boolean show=true;

    public IndexPresenter(Context context, IndexContract.View view) {
        this.view=view;
        this.context=context;
    }

    @Override
    public void getList(final int page, String jobs_type, String id) {
    ApiService.getInstance().indexCourseList(page,10,jobs_type,id)
            .compose(RxLifecycle.with(context).<CourseLableBean>bindOnDestroy())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseDefaultObserver<CourseLableBean>(view,true) {
                @Override
                public void onNext(CourseLableBean bean) {
                    super.onNext(bean);
                    if(bean!=null){
                        // The page's items and the server's last_page go to the view together in
                        // one call.
                        view.onListSuccess(bean.getData().getData(),bean.getData().getLast_page());
                    }
                }

                @Override
                public void onMyError(int code, String s) {
                    super.onMyError(code, s);
                    // Failures reach the view only as listError; neither the message nor the code
                    // is passed on.
                    view.listError();

                }

                @Override
                public void onRetry() {
                    // Retry reloads the same page that failed, not page 1, unlike the hot-course
                    // and hot-news list presenters.
                    getList(page,jobs_type,id);
                }
            });

    }

    @Override
    public void getLable(String label_id, String jobs_type) {
        ApiService.getInstance().indexLable(label_id,jobs_type)
                .compose(RxLifecycle.with(context).<IndexLableBean>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<IndexLableBean>(view, true) {
                    @Override
                    public void onNext(IndexLableBean bean) {
                        super.onNext(bean);
                          if(bean!=null){
                              // Labels count only if the list is non-null and has at least one
                              // entry. The picture value is turned into a String by concatenating
                              // it with an empty string.
                              if(bean.getData().getCourse_label()!=null && bean.getData().getCourse_label().size()>0){
                                  view.onLableSuccess(bean.getData().getCourse_label(), bean.getData().getPicture()+"");
                              }else {
                                  // A bean with no labels counts as an empty result, while a null
                                  // bean counts as an error. Neither passes a code, unlike
                                  // onMyError.
                                  setEmpty("数据为空");
                              }

                          }else {
                              setError("获取数据失败");

                          }
                    }

                    @Override
                    public void onMyError(int code, String s) {
                        super.onMyError(code, s);
                        setError(s,code);
                    }

                    @Override
                    public void onRetry() {
                          // Retry sends the same label_id and jobs_type again.
                          getLable(label_id,jobs_type);
                    }
                });
    }

    /**
     * start does nothing; loading begins only when getList or getLable is called.
     */
    @Override
    public void start() {

    }
}
