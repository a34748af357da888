/*
 * Carries a list of T as the response payload on top of BaseResponse; setData stores the given
 * list reference and returns this for chaining.
 */
package com.zennolio.xuewen.common.response;

import com.zennolio.xuewen.common.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class BaseListResponse<T>  extends BaseResponse implements Serializable {
    private List<T> data;

    public List<T>  getData() {
        return data;
    }

    public BaseListResponse setData(List<T> data) {
        this.data = data;
        return this;
    }
}
