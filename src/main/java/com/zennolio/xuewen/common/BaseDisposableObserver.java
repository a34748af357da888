/*
 * Handles the request lifecycle the same way as BaseDefaultObserver, but built on RxJava's
 * DisposableObserver, so the holder can dispose the subscription. It can show a dialog when built,
 * hides the indicators in onNext, onError and onComplete, routes each failure to onMyError, and
 * shows placeholder screens whose clicks call onRetry. setEmpty comes only as flag, flag plus
 * text, or text alone, with no needRetry or emptyType forms.
 */
package com.zennolio.xuewen.common;

import android.view.View;

import com.base.xuewen.net.util.ApiException;
import com.base.xuewen.net.util.NetWorkUtils;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.mvp.BaseView;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.observers.DisposableObserver;

public class BaseDisposableObserver<T> extends DisposableObserver<T> {
	private BaseView view;
	public boolean isShowDialog;

	public BaseDisposableObserver() {
	}

	public BaseDisposableObserver(BaseView view) {
		this.view = view;
	}

	/**
	 * The dialog appears during construction; the other constructors never show it.
	 */
	public BaseDisposableObserver(BaseView view, boolean isShowDialog) {
		this.view = view;
		this.isShowDialog = isShowDialog;
		show();
	}

	public boolean isError() {
		return isError;
	}

	private void show() {
		try {
			if (view != null && isShowDialog) {
				view.showDialogs();
			}
		} catch (Exception e) {
			LogUtil.e("---dimissDialog--" + e.toString());
		}
	}


	public void dimissDialog() {
		try {
			if (view != null) {
				view.hideWaitDialog();
			}
		} catch (Exception e) {
			LogUtil.e("---dimissDialog--" + e.toString());
		}
	}

	public boolean isEmpty = false;
	public boolean isError = false;
	public boolean isNeedReTryView = false;
	public String errorTips = "内容加载失败，请稍后再试";
	public String emptyTips = "暂无相关记录";



	/**
	 * Shows errorTips only when the flag is true and a view exists. False only clears the flag and
	 * leaves any screen already shown.
	 */
	public BaseDisposableObserver setError(boolean isError) {
		this.isError = isError;
		if (view != null && isError) {
			view.showError(errorTips, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BaseDisposableObserver.this.onRetry();
				}
			});
		}
		return this;
	}


	public boolean isEmpty() {
		return isEmpty;
	}

	public BaseDisposableObserver setEmpty(boolean isEmpty) {
		this.isEmpty = isEmpty;
		if (view != null && isEmpty) {
			view.showEmpty(getEmptyTips(), true, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BaseDisposableObserver.this.onRetry();
				}
			});
		}
		return this;
	}

	public BaseDisposableObserver setEmpty(boolean isEmpty, String emptyTips) {
		this.isEmpty = isEmpty;
		this.emptyTips = emptyTips;
		if (view != null && isEmpty) {
			view.showEmpty(emptyTips, true, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BaseDisposableObserver.this.onRetry();
				}
			});
		}
		return this;
	}





	public void onRetry() {
	}


	public String getEmptyTips() {
		return emptyTips;
	}

	/**
	 * Only stores the text. Nothing is shown until setEmpty(true) runs.
	 */
	public BaseDisposableObserver setEmpty(String emptyTips) {
		this.emptyTips = emptyTips;
		return this;
	}

	public String getErrorTips() {
		return errorTips;
	}

	public BaseDisposableObserver setError(String errorTips) {
		this.errorTips = errorTips;
		if (view != null) {
			view.showError(errorTips,new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					BaseDisposableObserver.this.onRetry();
				}
			});
		}
		return this;
	}

	public BaseDisposableObserver setError(String errorTips, int errorType) {
		this.errorTips = errorTips;
		if (view != null) {
			view.showError(errorTips, errorType, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BaseDisposableObserver.this.onRetry();
				}
			});
		}
		return this;
	}


	public boolean isNeedReTryView() {
		return isNeedReTryView;
	}

	public BaseDisposableObserver setNeedReTryView(boolean isNeedReTryView) {
		this.isNeedReTryView = isNeedReTryView;
		return this;
	}


	/**
	 * Hides the indicators and ignores t, so overriders should call super. A view exception
	 * becomes an UNKNOWN report without being logged first.
	 */
	@Override
	public void onNext(T t) {
		try {
			if (view != null) {
				view.hideLoading();
				view.hideWaitDialog();
			}
		} catch (Exception e) {
			onMyError(ApiException.UNKNOWN, ApiException.unknownMsg);
		}
	}

	/**
	 * Logs before entering the try, then classifies as BaseDefaultObserver does: no network gives
	 * -100, a mapped exception gives its code and message or the fallback text, and anything else
	 * gives UNKNOWN. reported prevents a second report when onMyError throws.
	 */
	@Override
	public void onError(Throwable e) {
		LogUtil.e("-----onError-------" + e.toString());
		boolean reported = false;
		try {
			if (view != null) {
				view.hideLoading();
				view.hideWaitDialog();
			}
			if (!NetWorkUtils.isNetworkConnected(BaseApp.getAppContext())) {
				reported = true;
				onMyError(-100, ApiException.networkMsg);
			} else if (e instanceof Exception) {
				ApiException.ResponeThrowable responeThrowable = ApiException.handleException(e);
				if (responeThrowable != null) {
					reported = true;
					onMyError(responeThrowable.code, responeThrowable.message == null ? "请求失败，请稍后再试" : responeThrowable.message);
				} else {
					reported = true;
					onMyError(ApiException.UNKNOWN, ApiException.unknownMsg);
				}
			} else {
				reported = true;
				onMyError(ApiException.UNKNOWN, ApiException.unknownMsg);
			}
		} catch (Exception e1) {
			LogUtil.e("-----onError-------" + e1.toString());
			if (!reported) {
				onMyError(ApiException.UNKNOWN, ApiException.unknownMsg);
			}
		}
	}

	/**
	 * Hides only the wait dialog; hideLoading happens in onNext and onError.
	 */
	@Override
	public void onComplete() {
		LogUtil.e("------onComplete------");
		if (view != null)
			view.hideWaitDialog();
	}

	/**
	 * Empty hook for every error report; subclasses override it.
	 */
	public void onMyError(int code, String msg) {
	}


}
