/*
 * Maps a BaseListResponse to the list returned by its getData(), so an RxJava map step hands
 * subscribers the bare list instead of the wrapper.
 */
package com.zennolio.xuewen.common;

import com.zennolio.xuewen.common.response.BaseListResponse;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * 服务器返回数据的response封装类  列表
 *
 */
public class HttpResultListFunc<T> implements Function<BaseListResponse<T>,List<T>> {

    @Override
    public List<T> apply(BaseListResponse<T> tBaseListResponse) throws Exception {
        return tBaseListResponse.getData();
    }
}
