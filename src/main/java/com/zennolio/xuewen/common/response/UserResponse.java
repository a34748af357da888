/*
 * Carries one UserData payload with the BaseResponse fields and is Serializable; getData returns
 * null until setData, which returns this for chaining.
 */
package com.zennolio.xuewen.common.response;

import com.zennolio.xuewen.bean.data.UserData;
import com.zennolio.xuewen.common.BaseResponse;

import java.io.Serializable;

public class UserResponse  extends BaseResponse implements Serializable {
    private UserData data;

    public UserData getData() {
        return data;
    }

    public UserResponse setData(UserData data) {
        this.data = data;
        return this;
    }


}
