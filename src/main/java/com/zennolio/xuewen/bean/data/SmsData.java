/*
 * Holds an SMS request result: message, request id, business id and code strings, plus a separate
 * int smscode. Accessors store and return values unchanged, and every setter returns void.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class SmsData implements Serializable {
    private String Message;
    private String RequestId;
    private String BizId;;
    private String Code;

    /**
     * smscode is an int, so it defaults to 0 when unset, and any leading zeros in a numeric code
     * are lost once the value is stored as a number.
     */
    private int smscode;

    public String getMessage() {
        return Message;
    }

    /**
     * The fields use capitalised names while the parameters are lower-case, so the assignment
     * needs no this. qualifier; renaming a parameter to match its field would make the assignment
     * write to the parameter instead.
     */
    public void setMessage(String message) {
        Message = message;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getBizId() {
        return BizId;
    }

    public void setBizId(String bizId) {
        BizId = bizId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getSmscode() {
        return smscode;
    }

    public void setSmscode(int smscode) {
        this.smscode = smscode;
    }
}
