/*
 * RxJava mapping function that unwraps a BaseDataResponse into its data, with no status check
 * before returning it.
 */
package com.zennolio.xuewen.common;

import com.zennolio.xuewen.common.response.BaseDataResponse;

import io.reactivex.functions.Function;

public class HttpResultFunc<T> implements Function<BaseDataResponse<T>, T> {

	@Override
	public T apply(BaseDataResponse<T> tBaseDataResponse) throws Exception {
		return tBaseDataResponse.getData();
	}
}
