/*
 * Loads the question list for the test id the view supplies, then numbers each question, builds
 * its display title and letters its options before delivery. This work runs in map on the IO
 * scheduler and edits the response objects in place, so the view receives the same response with
 * titles and letters filled in. The show field carries the loading flag into the observer: it is
 * false for the first load and true after a retry. start shows loading and then calls getList; an
 * empty test id skips the request.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dhh.rxlifecycle2.RxLifecycle;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.ExaminationData;
import com.zennolio.xuewen.common.ApiService;
import com.zennolio.xuewen.common.BaseDefaultObserver;
import com.zennolio.xuewen.common.response.BaseDataResponse;
import com.zennolio.xuewen.mvp.contract.ExaminationContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ExaminationPresenter implements ExaminationContract.Presenter {
    @Override
    public void start() {
        view.showLoading("正在为你加载考试信息");
        getList();
    }

    private Context context;
    private ExaminationContract.View view;
    /**
     * Message for the empty state when the test has no questions.
     */
    String string = "该课程还没有任何考试信息:)";

    public ExaminationPresenter(Context context, ExaminationContract.View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Option letters by position; there are twelve of them.
     */
    private String[] strings = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L"};

    @Override
    public void getList() {
        // Without a test id no request is made and no callback reaches the view.
        if (TextUtils.isEmpty(view.getTest_id())) {
            return;
        }
        Observable<BaseDataResponse<BaseData<ExaminationData>>> classObservable =
                ApiService.getInstance().getTestNodeList(view.getTest_id());
        classObservable
                .map(new Function<BaseDataResponse<BaseData<ExaminationData>>, BaseDataResponse<BaseData<ExaminationData>>>() {
                    @Override
                    public BaseDataResponse<BaseData<ExaminationData>> apply(BaseDataResponse<BaseData<ExaminationData>> response) throws Exception {
                        if (response != null && response.getData() != null) {
                            BaseData<ExaminationData> data = response.getData();
                            if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                                List<ExaminationData> data1 = data.getData();
                                for (int i = 0; i < data1.size(); i++) {
                                    ExaminationData examinationData = data1.get(i);
                                    // Numbers start at 1 and follow list order.
                                    examinationData.setNum(i + 1);
                                    // Example: for the third of five questions, with type 0 and
                                    // node title X, the title becomes "3.X(单选)(3/5)"; any type
                                    // other than 0 is labelled multiple choice.
                                    examinationData.setTitle(examinationData.getNum() + "." + examinationData.getNode_title() + (examinationData.getType() == 0 ? "(单选)" : "(多选)") + "(" + examinationData.getNum() + "/" + data1.size() + ")");
                                    for (int ii = 0; ii < examinationData.getOption().size(); ii++) {
                                        ExaminationData.OptionBean optionBean = examinationData.getOption().get(ii);
                                        // Options after the twelfth get no letter and keep
                                        // whatever number they already had.
                                        if (ii < strings.length) {
                                            optionBean.setNumber(strings[ii]);
                                        }
                                    }
                                }
                            }
                        }
                        // The same response object is returned, edited or not, so null and empty
                        // responses pass through to the observer unchanged.
                        return response;
                    }
                })
                .compose(RxLifecycle.with(context).<BaseDataResponse<BaseData<ExaminationData>>>bindOnDestroy())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<BaseDataResponse<BaseData<ExaminationData>>>(view, show) {
                    @Override
                    public void onNext(BaseDataResponse<BaseData<ExaminationData>> data) {
                        super.onNext(data);
                        // A failure status does nothing here; a success with no questions clears
                        // the list and shows the empty message.
                        if (data != null && data.isSuccess()) {
                            BaseData<ExaminationData> examinationData = data.getData();
                            if (examinationData != null && examinationData.getData() != null && !examinationData.getData().isEmpty()) {
                                view.getDataList(examinationData);
                            } else {
                                view.getEmptyList();
                                setEmpty(true, string);
                            }
                        }
                    }

                    @Override
                    public void onMyError(int code, String message) {
                        super.onMyError(code, message);
                        view.getBaseDataList(null);
                        setError(message, code);
                    }

                    @Override
                    public void onRetry() {
                        // Setting show before calling getList means the retried request's observer
                        // is built with the flag set to true.
                        show = true;
                        getList();
                    }
                });
    }

    /**
     * Defaults to false, so the first request made from start passes false.
     */
    private boolean show;
}
