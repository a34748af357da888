/*
 * A base fragment that ties a presenter to its views, forwards loading, error, empty and
 * wait-dialog calls to the holding activity, and drives paged list loading through a quick adapter
 * and a swipe-refresh layout. Loading starts lazily: setUserVisibleHint calls prepareFetchData,
 * which runs initViewsAndEventsAfter and then callPresenterStart once the fragment is visible and
 * its view is ready. Page results come back through getBaseDataList into setBaseDataStatus, which
 * fills the adapter by current_page and hands counts to loadMoreStatus to pick load-more, end or
 * empty. Scroll listeners show or hide a shared music popup, and the purchase and order helpers
 * wrap BuyCourseUtils callbacks into overridable hooks or open the order detail screen.
 */
package com.zennolio.xuewen.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.xuewen.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.AreaBean;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.CityBean;
import com.zennolio.xuewen.bean.data.CouponOrderData;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.data.ProvinceBean;
import com.zennolio.xuewen.helper.MusicSuperPlayerMannger;
import com.zennolio.xuewen.helper.OnVerticalScrollListener;
import com.zennolio.xuewen.mvp.BasePresenter;
import com.zennolio.xuewen.mvp.DialogControl;
import com.zennolio.xuewen.mvp.MyBaseView;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.ui.activity.CourseOrderDetailActivity;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.BuyCourseUtils;
import com.zennolio.xuewen.util.CopyTextUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.MyMusicView;
import com.zennolio.xuewen.widget.ObservableScrollView;
import com.luck.picture.lib.dialog.PictureDialog;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.List;

/**
 * P is the presenter type this fragment drives; implementing ScrollListener lets onActivityCreated
 * register the fragment itself on the observable scroll view.
 */
public abstract class BaseFragment<P extends BasePresenter> extends BaseLazyFragment implements MyBaseView<P> , ObservableScrollView.ScrollListener {
    /**
     * Recomputed in onResume from the runtime class, which gives the same simple name as this
     * initial value.
     */
    public String TAG = getClass().getSimpleName();
    protected final static int RESULT_OK = -1;
    protected BaseActivity mActivity;
    protected P mPresenter;
    /**
     * Static, so one value is shared by every instance of every subclass; a change made through
     * one fragment is seen by all others.
     */
    protected static int TOTAL_COUNTER = 10;
    protected int mCurrentCounter = 0;
    protected static int PAGE_SIZE = 10;
    protected int mNextPage = 1;
    protected static int TOTAL_PAGE = 1;
    protected boolean isRefresh = true;
    /**
     * Package-private and set through the fluent setter; it must be set before onActivityCreated,
     * because the scroll listener is attached only there.
     */
    RecyclerView recyclerView;
    /**
     * Set by setBaseDataStatus; while true, the three-argument showError keeps the existing list
     * on screen instead of covering it with an error view.
     */
    public boolean havedata;

    /**
     * Together with isViewInitiated and isDataInitiated, this decides in prepareFetchData whether
     * the lazy first load may run.
     */
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;// fragment data 是否初始化
    protected boolean isViewInitiated;// fragment view 是否初始化
    /**
     * Despite the name, this marks that the presenter has been started or was created lazily in
     * getPresenter; callPresenterStart calls start only while it is false.
     */
    protected boolean isVisible;// fragment 是否可见
    /**
     * Set by loadMoreStatus: true only when the first page held fewer items than the reported
     * total.
     */
    protected boolean isLoadMore;


    AutoSwipeRefreshLayout autoSwipeRefreshLayout;
    BaseQuickAdapter baseQuickAdapter;

    protected boolean  needMusic=false;

    public boolean isNeedMusic() {
        return needMusic;
    }

    /**
     * Returns this so the call can be chained with the other fluent setters.
     */
    public BaseFragment setNeedMusic(boolean needMusic) {
        this.needMusic = needMusic;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        TAG = getClass().getSimpleName();
        // The host activity must be a BaseActivity, otherwise this cast throws a
        // ClassCastException on resume.
        TextView title = ((BaseActivity) getActivity()).tvToolbarCenterTitle;
        if (title != null)
            title.getText().toString();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public BaseFragment setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    ObservableScrollView observableScrollView;

    public ObservableScrollView getObservableScrollView() {
        return observableScrollView;
    }

    public BaseFragment setObservableScrollView(ObservableScrollView observableScrollView) {
        this.observableScrollView = observableScrollView;
        return this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A scroll view or list set after this callback gets no listener, because registration
        // happens only here.
        if (observableScrollView != null) {
            observableScrollView.setScrollListener(this);
        }
        if (recyclerView != null) {
            // Scrolling up reveals the shared music popup and scrolling down hides it, as in
            // scrollOritentionUP and scrollOritentionDOWN for the observable scroll view.
            recyclerView.setOnScrollListener(new OnVerticalScrollListener() {
                @Override
                public void onScrolledUp(int dy) {
                    super.onScrolledUp(dy);
                    showMusicView(0);

                }

                @Override
                public void onScrolledDown(int dy) {
                    super.onScrolledDown(dy);
                    dismissMusicView(0);
                }
            });
        }
    }

    /**
     * Holds the event posted by the latest sendEventBus call. Each call posts a new event object,
     * so fields a call does not set keep their defaults.
     */
    public NotifyUpdateEvent event = new NotifyUpdateEvent();

    /**
     * Each overload builds a fresh event, stores it in the event field and posts it on the default
     * RxBus; subscribers tell events apart by style or code, and only the fields set here carry
     * values.
     */
    public void sendEventBus(String style, String value1, String value2) {
        event = new NotifyUpdateEvent();
        event.setStyle(style).setKeyValue1(value1)
                .setKeyValue2(value2);
        RxBus.getDefault().post(event);
    }

    /**
     * Carries a list position, for example an index of 3 for the fourth row, with no key values.
     */
    public void sendEventBus(String style, int position) {
        event = new NotifyUpdateEvent();
        event.setStyle(style).setPosition(position);
        RxBus.getDefault().post(event);
    }

    public void sendEventBus(String style, Object object) {
        event = new NotifyUpdateEvent();
        event.setStyle(style).setObject(object);
        RxBus.getDefault().post(event);
    }

    public void sendEventBus(String style) {
        event = new NotifyUpdateEvent();
        event.setStyle(style);
        RxBus.getDefault().post(event);
    }

    /**
     * A code-only event leaves style unset, so subscribers that filter by style will not match it.
     */
    public void sendEventBus(int code) {
        event = new NotifyUpdateEvent();
        event.setCode(code);
        RxBus.getDefault().post(event);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Every visibility change re-runs the fetch check, so the first load can start on
        // whichever comes last, the view becoming ready or the page becoming visible.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        return prepareFetchData(false);
    }

    /**
     * Example: visible, view ready, data not loaded gives a run and true; a second call then
     * returns false unless forceUpdate is true. isDataInitiated is set after
     * initViewsAndEventsAfter, so a nested call made during that method would run it again.
     */
    public boolean prepareFetchData(boolean forceUpdate) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            initViewsAndEventsAfter();
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    public Bundle bundle = new Bundle();
    public Intent intent = new Intent();

    // 禁止纵向滚动的布局管理器
    public LinearLayoutManager nolayoutManager = new LinearLayoutManager(context) {
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    };
    public LinearLayoutManager layoutManager = new LinearLayoutManager(context);

    @Override
    protected void initViewsAndEventsAfter() {
        super.initViewsAndEventsAfter();
        callPresenterStart();
    }

    /**
     * A null presenter skips everything. If getPresenter has to create the presenter through
     * newPresenter, it sets isVisible to true first, so start is called here only for a presenter
     * already supplied through setPresenter.
     */
    protected void callPresenterStart() {
        if (getPresenter() != null) {
            if (!isVisible) {
                isVisible = true;
                getPresenter().start();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for getHoldingActivity and finish; the host must be a BaseActivity or this cast
        // throws.
        this.mActivity = (BaseActivity) activity;
    }

    @Override
    public void onPause() {
        super.onPause();

        TextView title = ((BaseActivity) getActivity()).tvToolbarCenterTitle;
        if (title != null) {
            title.getText().toString();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.e(TAG, "onSaveInstanceState...");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean viewDestory() {
        return viewDestory;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showLoading(String msg) {
        toggleShowLoading(true, msg);
    }

    @Override
    public void showLoading(String msg, int model) {
        toggleShowLoading(true, msg, model);
    }

    /**
     * Also dismisses the activity's wait dialog, so every showError and showEmpty variant that
     * calls this clears both kinds of loading indicator.
     */
    @Override
    public void hideLoading() {
        toggleShowLoading(false, "");
        hideWaitDialog();
    }

    @Override
    public void showGifLoading() {
        toggleGifShowLoading(true);
    }

    @Override
    public void showError(String errorMeg, View.OnClickListener onClickListener) {
        hideLoading();
        toggleShowError(true, errorMeg, onClickListener);
    }

    @Override
    public void showEmpty(String emptyMsg, View.OnClickListener onClickListener) {
        hideLoading();
        toggleShowEmpty(true, emptyMsg, onClickListener);
    }

    @Override
    public void showError(String errorMeg, int model, View.OnClickListener onClickListener) {
        hideLoading();

        // Nothing is shown when a list is already on screen; otherwise a model of -100 selects the
        // network-error view and any other value the generic error view with the message.
        if (!havedata()) {
            if (model == -100) {
                toggleNetworkError(true, onClickListener);
            } else {
                toggleShowError(true, errorMeg, onClickListener);
            }

        }
    }

    @Override
    public void showEmpty(String emptyMsg, boolean isCustom, View.OnClickListener onClickListener) {
        hideLoading();
        toggleShowEmpty(true, emptyMsg, onClickListener);
    }

    @Override
    public void showEmpty(String emptyMsg, View.OnClickListener onClickListener, int model) {
        hideLoading();
        toggleShowEmpty(true, emptyMsg, onClickListener, model);
    }

    @Override
    public void showNetError(View.OnClickListener onClickListener) {
        hideLoading();
        toggleNetworkError(true, onClickListener);
        LogUtil.d("isVisible() = " +isVisible());
    }

    @Override
    public boolean havedata() {
        return havedata;
    }

    /**
     * Does nothing if onAttach never ran, since the holding activity is then null.
     */
    @Override
    public void finish() {
        if (getHoldingActivity() != null) {
            getHoldingActivity().finish();
        }
    }

    @Override
    public ProgressDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }

    @Override
    public ProgressDialog showWaitDialog(int resid) {
        // The local variable hides the field and reads getActivity(), which is null when the
        // fragment is detached; instanceof is then false and the method returns null.
        FragmentActivity mActivity = getActivity();

        if (mActivity instanceof DialogControl) {
            return ((DialogControl) mActivity).showWaitDialog(resid);
        }

        return null;
    }

    @Override
    public PictureDialog getPictureDialog() {
        FragmentActivity mActivity = getActivity();

        if (mActivity instanceof DialogControl) {
            return ((DialogControl) mActivity).getPictureDialog();
        }

        return null;
    }

    /**
     * 添加上音乐控件间隙
     */
    @Override
    public void setAddMusicViewMagins(int value) {
        FragmentActivity mActivity = getActivity();

        // Forwards the margin only when the host is a BaseActivity; any other host ignores the
        // call.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).setAddMusicViewMagins(value);
        }
    }

    @Override
    public ProgressDialog showWaitDialog(String message) {
        FragmentActivity mActivity = getActivity();
        if (mActivity instanceof DialogControl) {
            return ((DialogControl) mActivity).showWaitDialog(message);
        }
        return null;
    }

    @Override
    public PictureDialog showDialogs() {
        FragmentActivity mActivity = getActivity();
        if (mActivity instanceof DialogControl) {
            return ((DialogControl) mActivity).showDialogs();
        }
        return null;
    }

    public AutoSwipeRefreshLayout getAutoSwipeRefreshLayout() {
        return autoSwipeRefreshLayout;
    }

    public BaseQuickAdapter getBaseQuickAdapter() {
        return baseQuickAdapter;
    }

    public BaseFragment setAutoSwipeRefreshLayout(AutoSwipeRefreshLayout autoSwipeRefreshLayout) {
        this.autoSwipeRefreshLayout = autoSwipeRefreshLayout;
        return this;
    }

    public BaseFragment setBaseQuickAdapter(BaseQuickAdapter baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
        return this;
    }

    @Override
    public void getBaseDataList(BaseData data) {
        setBaseDataStatus(data);

    }

    /**
     * Stops the load-more and refresh spinners; on a page after the first it also marks the list
     * as fully loaded so no further page is requested.
     */
    @Override
    public void getEmptyList() {
        if (baseQuickAdapter != null) {
            baseQuickAdapter.loadMoreComplete();
        }
        if (autoSwipeRefreshLayout != null) {
            autoSwipeRefreshLayout.onFinishFreshAndLoad();
        }
        if (current_page > 1) {
            if (baseQuickAdapter != null)
                baseQuickAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMoreStatus(int total, int datasSize) {
        if (autoSwipeRefreshLayout != null) {
            autoSwipeRefreshLayout.onFinishFreshAndLoad();
        }
        if (datasSize > 0) {
            if (baseQuickAdapter != null) {
                if (current_page == 1) {
                    if (datasSize < total) {
                        isLoadMore = true;
                        baseQuickAdapter.setEnableLoadMore(true);
                    } else {
                        isLoadMore = false;
                        if (datasSize >= 1)
                            baseQuickAdapter.loadMoreEnd();
                        else
                            baseQuickAdapter.setEnableLoadMore(false);
                    }
                }
            }
        } else {
            isLoadMore = false;
            if (current_page == 1) {
                showEmpty("暂无相关记录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getPresenter() != null) {
                            getPresenter().start();
                        }
                    }
                });
            } else {
                if (baseQuickAdapter != null) {
                    baseQuickAdapter.loadMoreEnd();
                }
            }
        }
    }

    /**
     * current_page is not changed here, so callers must set it before the result arrives: page 1
     * replaces the adapter data and later pages append. The adapter must be set whenever a result
     * holds items, because that path uses it without a null check.
     */
    public void setBaseDataStatus(BaseData data) {
        if (baseQuickAdapter != null) {
            baseQuickAdapter.loadMoreComplete();
        }
        if (autoSwipeRefreshLayout != null) {
            autoSwipeRefreshLayout.onFinishFreshAndLoad();
        }
        if (data != null) {
            if (data.getData() != null && data.getData().size() > 0) {
                havedata = true;
                if (current_page == 1) {
                    baseQuickAdapter.setNewData(data.getData());
                } else {
                    baseQuickAdapter.addData(data.getData());
                }
                // The server's total, not the page size, decides whether load-more stays on, as
                // traced in loadMoreStatus.
                loadMoreStatus(data.getTotal(), data.getData().size());
            } else {
                havedata = false;
                loadMoreStatus(0, 0);
            }
        } else {
            // A null result on a later page marks load-more as failed, which lets the user retry
            // that page; on page 1 it falls through to the empty view.
            if (current_page > 1) {
                if (baseQuickAdapter != null)
                    baseQuickAdapter.loadMoreFail();
            } else {
                loadMoreStatus(0, 0);
            }
        }
    }

    @Override
    public void hideWaitDialog() {
        FragmentActivity mActivity = getActivity();
        if (mActivity instanceof DialogControl) {
            ((DialogControl) mActivity).hideWaitDialog();
        }
    }

    @Override
    public void onWaitDialogDismiss() {
        LogUtil.d("onWaitDialogDismiss");
    }



    public BaseActivity getHoldingActivity() {
        return mActivity;
    }

    @Override
    public void success(String strings) {

    }

    @Override
    public void error() {

    }

    @Override
    public void error(String message) {

    }

    @Override
    public void error(String... message) {
        // Needs at least one argument, since only the first message is shown and an empty call
        // throws an index exception.
        ToastUtil.showToast(message[0]);
    }



    /**
     * Creates the presenter through newPresenter on first use and logs the event; with the default
     * newPresenter this stays null, so it logs and retries on every call.
     */
    public P getPresenter() {
        if (mPresenter == null) {
            LogUtil.e("不好意思：mPresenter== null");
            mPresenter = newPresenter();
            isVisible = true;
        }
        return mPresenter;
    }

    @Override
    public MyMusicView getMusicView() {
        // The music view comes from a shared singleton and may be null, which is why the show and
        // dismiss helpers check it first.
        return MusicSuperPlayerMannger.instance().getMyMusicView();
    }

    public void showMusicView(int delay) {
        if (getMusicView() != null)
            getMusicView().showPopouView();
    }

    public void dismissMusicView(int delay) {
        if (getMusicView() != null)
            getMusicView().disMissPopupView();
    }

    @Override
    public void scrollOritentionUP(int distance, int delay) {
        showMusicView(delay);
    }

    @Override
    public void scrollOritentionDOWN(int distance, int delay) {
        dismissMusicView(delay);
    }


    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Subclasses override this to supply the presenter that getPresenter creates lazily.
     */
    @Override
    public P newPresenter() {
        return null;
    }

    @Override
    public void setPresenter(P presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void upLoadImg(List<String> imgpaths, String obj) {

    }

    @Override
    public void choiceCityNormal(int currentOption1, int currentOption2, int currentOption3) {

    }

    @Override
    public void choiceCity(int currentOption1, int currentOption2, int currentOption3) {

    }

    @Override
    public void seleteAreaBean(ProvinceBean pb, CityBean cb, AreaBean ab) {
    }

    //<!--    ///////////////////////////订单信息/////////////////////////////-->

    public int current_page = 1;
    /**
     * Paired with current_page, which setBaseDataStatus, loadMoreStatus and getEmptyList read to
     * tell the first page from later ones.
     */
    public int per_page = 1;

    /**
     * @describe购买确定
     */
    @Override
    public void showBuyDialog(final String ua_id, final String id) {
        // On success this posts a refresh event, then the code-only event, then calls the
        // buySuccess hook, so subscribers see both events before the hook runs; errors go to
        // buyError.
        BuyCourseUtils.getInstance().buyDialog(context, ua_id, id, null, null, null).setBuyListener(new BuyCourseUtils.BuyListener() {
            @Override
            public void buySuccess(String msg) {
                sendEventBus("ReFresh");
                // This second post is a separate event that carries code 13.
                sendEventBus(13);
                BaseFragment.this.buySuccess(msg);
            }

            @Override
            public void buyError(String msg) {
                BaseFragment.this.buyError(msg);
            }

        });

    }

    @Override
    public void showBuyDialog(final String ua_id, final String id, String couponId) {
        // Same flow with a coupon id, but success posts only the refresh event before calling
        // buySuccess.
        BuyCourseUtils.getInstance().buyDialog(context, ua_id, id, couponId, null, null).setBuyListener(new BuyCourseUtils.BuyListener() {
            @Override
            public void buySuccess(String msg) {
                sendEventBus("ReFresh");
                BaseFragment.this.buySuccess(msg);
            }

            @Override
            public void buyError(String msg) {
                BaseFragment.this.buyError(msg);
            }

        });

    }

    @Override
    public void showBuyDialog(final String ua_id, final String id, String cancel, boolean isCancel) {
        // Here id is passed in a later argument slot with cancel after it, and the second slot is
        // null; success calls buySuccess without posting any bus event.
        BuyCourseUtils.getInstance().buyDialog(context, ua_id, null, null, id, cancel).setBuyListener(new BuyCourseUtils.BuyListener() {
            @Override
            public void buySuccess(String msg) {
                BaseFragment.this.buySuccess(msg);

            }

            @Override
            public void buyError(String msg) {
                BaseFragment.this.buyError(msg);

            }

        });

    }


    /**
     * @describe 加入订单
     */


    public void addOrder(boolean already, String labelId, final String divisionId) {
        // On success opens the order detail screen and passes divisionId on; failures are only
        // shown as a toast.
        BuyCourseUtils.getInstance().addOrder(getActivity(), already, labelId, divisionId, "").setAddOrderListener(new BuyCourseUtils.AddOrderListener() {
            @Override
            public void addSuccess(CouponOrderData msg) {
                addSuccesss(msg, divisionId);
            }

            @Override
            public void addError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * @describe购买
     */


    public void buy(boolean isNewBuilder, String order_id, String cancel) {
        // Routes the purchase result to the same buySuccess and buyError hooks used by the
        // dialogs, with no bus events.
        BuyCourseUtils.getInstance().buy(getActivity(), isNewBuilder, order_id, cancel).setBuyListener(new BuyCourseUtils.BuyListener() {
            @Override
            public void buySuccess(String msg) {
                BaseFragment.this.buySuccess(msg);

            }

            @Override
            public void buyError(String msg) {
                BaseFragment.this.buyError(msg);

            }

        });
    }

    /**
     * @describe订单详情
     */
    public void getOrderDetail(boolean newOrder, final String orderId) {
        // Success opens the order detail screen without a division id, so no key_id extra is
        // added.
        BuyCourseUtils.getInstance().getOrderDetail(getActivity(), newOrder, orderId).setAddOrderListener(new BuyCourseUtils.AddOrderListener() {
            @Override
            public void addSuccess(CouponOrderData data) {
                addSuccesss(data, null);

                LogUtil.e("BaseFragment----------22244333--------------");
            }

            @Override
            public void addError(String msg) {
                ToastUtil.show(msg);
                LogUtil.e("BaseFragment----------76767676--------------");

            }
        });
    }

    /**
     * @describe 超级组织订单详情
     */
    public void getOrderSupperDetail(boolean newOrder, final String orderId) {
        // Sends the same detail request as getOrderDetail but routes success through
        // addSupperSuccesss, which adds the extra label to the screen's arguments.
        BuyCourseUtils.getInstance().getOrderDetail(getActivity(), newOrder, orderId).setAddOrderListener(new BuyCourseUtils.AddOrderListener() {
            @Override
            public void addSuccess(CouponOrderData data) {
                addSupperSuccesss(data, null);

                LogUtil.e("BaseFragment----------getOrderSupperDetail--------------");
            }

            @Override
            public void addError(String msg) {
                ToastUtil.show(msg);
                LogUtil.e("BaseFragment----------76767676--------------");

            }
        });
    }

    @Override
    public void canleBuyDialog(final String orderId) {
        // Shows a confirmation dialog for cancelling the order and passes its outcome to the
        // canleBuySuccess and canleBuyError hooks.
        BuyCourseUtils.getInstance().tipDialog(context, "确定取消订单吗？", "确定", false, orderId).setCanleBuyListener(new BuyCourseUtils.CanleBuyListener() {
            @Override
            public void canleBuySuccess(String result) {
                BaseFragment.this.canleBuySuccess(result);
            }

            @Override
            public void canleBuyError(String result) {
                BaseFragment.this.canleBuyError(result);
            }
        });


    }

    /**
     * Example: a null or empty divisionId leaves out key_id, so the detail screen gets only the
     * serialized order data.
     */
    public void addSuccesss(CouponOrderData data, String divisionId) {
        Bundle bb = new Bundle();
        bb.putSerializable(AppConstants.CouponOrderData, data);
        if (!TextUtils.isEmpty(divisionId))
            bb.putString("key_id", divisionId);
        switchToActivity(CourseOrderDetailActivity.class, bb);
    }

    /**
     * Builds the same extras as addSuccesss plus a fixed label entry under the key "lable".
     */
    public void addSupperSuccesss(CouponOrderData data, String divisionId) {
        Bundle bb = new Bundle();
        bb.putSerializable(AppConstants.CouponOrderData, data);
        bb.putString("lable", "超级组织");
        if (!TextUtils.isEmpty(divisionId))
            bb.putString("key_id", divisionId);
        LogUtil.e("BaseFragment----------addSupperSuccesss222--------------");
        switchToActivity(CourseOrderDetailActivity.class, bb);
    }

    /**
     * Default hooks: errors become toasts and successes are only logged; subclasses override them
     * to react to the result.
     */
    @Override
    public void buyError(String msg) {

        ToastUtil.show(msg);
    }

    @Override
    public void canleBuyError(String msg) {

        ToastUtil.show(msg);
    }

    @Override
    public void canleBuySuccess(String msg) {

        LogUtil.e("---------canleBuySuccess" + msg);
    }

    @Override
    public void buySuccess(String msg) {
        LogUtil.e("---------success" + msg);
    }

    /**
     * @describe 复制
     */
    public void copyText(String content) {
        // Copies the content through CopyTextUtils using the fragment's context.
        CopyTextUtils.getInstance().copyText(context, content);
        if (TextUtils.isEmpty(content)) {
            return;
        }
    }

    /**
     * Wraps a body fragment in a full HTML page whose style caps image width at the container, so
     * wide images scale down instead of overflowing a web view.
     */
    public String getHtmlData(String bodyHtml) {
        String head = "<html><head><meta name=viewport ,content=width=device-width, initial-scale=1.0, user-scalable=no> <style>img{max-width: 100%; width:auto ; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHtml + end;
    }

}
