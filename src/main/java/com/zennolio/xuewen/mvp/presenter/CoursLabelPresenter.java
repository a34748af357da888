/*
 * Drives the course-label screen: it loads the label tree, keeps only labels that have children,
 * then loads one page of subject data for a chosen label. start requests the labels and shows
 * loading, and a retry from the label request runs start again. getCourseList maps each page
 * response to its first SubjectData, or to a blank one, and passes it to the view together with
 * the label object the caller gave. Both requests run on the io scheduler, report on the main
 * thread and end with the context's destroy event.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.bean.data.SubjectData;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.common.response.BaseListResponse;
import com.zennolio.xuewen.mvp.contract.CoursLabelContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CoursLabelPresenter implements CoursLabelContract.Presenter {

    private Context context;
    private CoursLabelContract.View view;

    private User user;

    public CoursLabelPresenter(Context context, CoursLabelContract.View view) {
        this.context = context;
        this.view = view;

    }
    @Override
    public void start() {

        getCourseLabelList("1");
        view.showLoading("");

    }

    /**
     * 获取课程标签
     */
    @Override
    public void getCourseLabelList(String id) {
        // The map below builds a new response rather than editing the server's one, and copies the
        // status and message over.
        ApiService.getInstance().getCourseLableList()
                .map(new Function<BaseListResponse<CoursLabelBean>, BaseListResponse<CoursLabelBean>>() {
                    @Override
                    public BaseListResponse<CoursLabelBean> apply(BaseListResponse<CoursLabelBean> data) throws Exception {
                        BaseListResponse<CoursLabelBean> response = new BaseListResponse<>();
                        List<CoursLabelBean> list  = new ArrayList<>();
                        response.setStatus(data.getStatus());
                        response.setMessage(data.getMessage());
                        // When the server sends no list, the new response is never given one, and
                        // onNext then shows the empty state.
                        if(data.getData()!=null){
                            for (CoursLabelBean beanData : data.getData()) {
                                // For example, labels A with two children, B with an empty list
                                // and C with null children yield [A]. If every label is dropped,
                                // the screen shows the empty state.
                                if(beanData.getChildren() !=null && beanData.getChildren().size()>0){
                                    list.add(beanData);
                                }
                            }
                            response.setData(list);
                        }

                        return response;
                    }
                })
                .compose(RxLifecycle.with(context).<BaseListResponse<CoursLabelBean>>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseListResponse<CoursLabelBean>>(view){
                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                        setError(msg,code);

                    }

                    @Override
                    public void onRetry() {
                        super.onRetry();

                        // Retry goes through start, so the loading indicator is shown again along
                        // with the new request.
                        start();

                    }

                    @Override
                    public void onNext(BaseListResponse<CoursLabelBean> data) {
                        super.onNext(data);
                        // A non-success status makes no view call here.
                        if(data.isSuccess()){
                            if(data.getData()!=null&&!data.getData().isEmpty()){
                                view.getListSuccess(data.getData());
                            }else{

                                setEmpty(true);
                            }
                        }
                    }
                });

    }

    /**
     * Skips the request for an empty label id. The page size is fixed at 10, and isShow is handed
     * to the observer as its second argument.
     */
    @Override
    public void getCourseList(String pageType, String labelId, String labelName, final int page, boolean isShow, final CoursLabelBean chileData) {
        if(TextUtils.isEmpty(labelId)){
            return;
        }
        ApiService.getInstance().getCourseThematicLabel(page,10,labelId,pageType,labelName)
                .map(new Function<BaseDataResponse<BaseData<SubjectData>>, SubjectData>() {
                    @Override
                    public SubjectData apply(BaseDataResponse<BaseData<SubjectData>> listBaseDataResponse) throws Exception {
                        SubjectData subjectData = new SubjectData();
                        if(listBaseDataResponse != null){

                            if(listBaseDataResponse.isSuccess()){
                                BaseData<SubjectData> baseData = listBaseDataResponse.getData();

                                if(baseData!=null&& baseData.getData() != null && !baseData.getData().isEmpty()){
                                    // Only the first subject on the page is used; any others on
                                    // that page are ignored.
                                    subjectData = baseData.getData().get(0);
                                }
                            }
                        }

                        // Never null: a missing, refused or empty page yields a blank SubjectData,
                        // so the view still gets getSubjectDataSuccess and has to tell a blank
                        // result apart itself.
                        return subjectData;
                    }
                })
                .compose(RxLifecycle.with(context).<SubjectData>bindOnDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<SubjectData>(view,isShow) {
                    @Override
                    public void onNext(SubjectData subjectData) {
                        super.onNext(subjectData);
                        // Always true, given the map above.
                        if(subjectData!=null){
                            // chileData is handed back untouched beside the result.
                            view.getSubjectDataSuccess(subjectData,chileData);
                        }
                    }

                    // Errors get only the base handling, and the view's subject callback is not
                    // called.
                    @Override
                    public void onMyError(int code, String msg) {
                        super.onMyError(code, msg);
                    }
                });
    }
}
