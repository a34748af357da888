/*
 * Wraps one response payload of any type T beside the BaseResponse fields; setData returns this so
 * calls can chain.
 */
package com.zennolio.xuewen.common.response;

import com.zennolio.xuewen.common.BaseResponse;

import java.io.Serializable;

public class BaseDataResponse<T>  extends BaseResponse implements Serializable {
    private T data;

    public T getData() {
        return data;
    }

    public BaseDataResponse setData(T data) {
        this.data = data;
        return this;
    }

}
