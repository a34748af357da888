// Stand-in for the Hezi marketing SDK (com.hdhz.hezisdk): the user and look settings handed to the SDK; the stand-in keeps none.
package com.hdhz.hezisdk.bean;

import com.hdhz.hezisdk.listener.HzSDKListener;

import java.util.Map;

public class HzSDKBean {

    public void setEvent(String event) {
    }

    public void setUserName(String userName) {
    }

    public void setMobile(String mobile) {
    }

    public void setCity(String city) {
    }

    public void setProvince(String province) {
    }

    public void setSex(String sex) {
    }

    public void setReserveParams(Map<String, String> reserveParams) {
    }

    public void setIconAutoPullOver(boolean iconAutoPullOver) {
    }

    public void setIconAutoHidden(boolean iconAutoHidden) {
    }

    public void setIconAutoTransparent(boolean iconAutoTransparent) {
    }

    public void setHzBackIcon(int resId) {
    }

    public void setHzBarTitleColor(int color) {
    }

    public void setHzRightIcon(int resId) {
    }

    public void setHzSDKListener(HzSDKListener listener) {
    }
}
