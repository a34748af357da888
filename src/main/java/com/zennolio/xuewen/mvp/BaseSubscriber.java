package com.zennolio.xuewen.mvp;

import com.zennolio.xuewen.util.LogUtil;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * A Flowable subscriber that takes every item; errors are only logged, completion does nothing.
 */
public abstract class BaseSubscriber<T> implements Subscriber<T> {

    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onError(Throwable t) {
        LogUtil.e("BaseSubscriber onError: " + t);
    }

    @Override
    public void onComplete() {
    }
}
