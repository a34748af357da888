package com.base.xuewen.net.log;

import com.base.xuewen.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Logs each request and response under the given tag, with bodies, while debug is on; the work is
 * done by OkHttp's logging interceptor.
 */
public class HttpLoggingInterceptor implements Interceptor {
    private final okhttp3.logging.HttpLoggingInterceptor delegate;

    public HttpLoggingInterceptor(final String tag, boolean isDebug) {
        delegate = new okhttp3.logging.HttpLoggingInterceptor(new okhttp3.logging.HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.ee(tag, message);
            }
        });
        delegate.setLevel(isDebug ? okhttp3.logging.HttpLoggingInterceptor.Level.BODY
                : okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
