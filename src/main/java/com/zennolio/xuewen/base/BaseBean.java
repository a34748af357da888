package com.zennolio.xuewen.base;

import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.common.BaseResponse;

/**
 * Response envelope whose data is a page of T.
 */
public class BaseBean<T> extends BaseResponse {
    private BaseData<T> data;

    public BaseData<T> getData() {
        return data;
    }

    public BaseBean<T> setData(BaseData<T> data) {
        this.data = data;
        return this;
    }
}
