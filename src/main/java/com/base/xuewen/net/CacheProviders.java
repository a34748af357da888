/*
 * Mutable holder for per-request cache settings: a URL, a duration given as an amount plus a
 * TimeUnit, and whether caching is wanted. Every setter returns this, so settings can be chained
 * in one expression.
 */
package com.base.xuewen.net;

import java.util.concurrent.TimeUnit;

public class CacheProviders {

    /**
     * Defaults are 100 nanoseconds with caching enabled; url starts as null.
     */
    private TimeUnit timeUnit = TimeUnit.NANOSECONDS;
    private long time = 100;
    private boolean needCache = true;
    private String url;

    public String getUrl() {
        return url;
    }

    /**
     * Setters change this object in place, so every holder of the same instance sees each change.
     */
    public CacheProviders setUrl(String url) {
        this.url = url;
        return this;
    }

    public TimeUnit getTimeUnit() {
        return timeUnit;
    }

    public CacheProviders setTimeUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
        return this;
    }

    public long getTime() {
        return time;
    }

    public CacheProviders setTime(long time) {
        this.time = time;
        return this;
    }

    public boolean isNeedCache() {
        return needCache;
    }

    public CacheProviders setNeedCache(boolean needCache) {
        this.needCache = needCache;
        return this;
    }

    @Override
    public String toString() {
        return "CacheProviders{" +
                "timeUnit=" + timeUnit +
                ", time=" + time +
                ", needCache=" + needCache +
                ", url='" + url + '\'' +
                '}';
    }
}
