/*
 * Identity RxJava Function that returns the same BaseDataResponse it receives, so it can sit in a
 * map step without changing the stream.
 */
package com.zennolio.xuewen.common;

import com.zennolio.xuewen.common.response.BaseDataResponse;

import io.reactivex.functions.Function;

/**
 * 服务器返回数据的response封装类
 *
 */
public class HttpResults implements Function<BaseDataResponse, BaseDataResponse> {

    @Override
    public BaseDataResponse apply(BaseDataResponse tBaseDataResponse) throws Exception {
        return tBaseDataResponse;
    }
}
