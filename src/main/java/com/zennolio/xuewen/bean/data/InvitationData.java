/*
 * Holds the Message, RequestId, BizId and Code strings shown in the sample below, plus a url and
 * an int smscode. Only setUrl returns this; the other setters return void.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class InvitationData implements Serializable {

    /**
     * Message : failed
     * RequestId : A350D266-9007-4252-9408-EEA492B1BB44
     * BizId :
     * Code : 15
     */

    private String Message;
    /**
     * These capitalized names match the sample's keys letter for letter. A name-based mapper would
     * miss them if their case changed.
     */
    private String RequestId;
    private String BizId;
    /**
     * Kept as a String, so a numeric code such as the sample's 15 must be parsed before any
     * numeric comparison.
     */
    private String Code;
    private String url;
    private int smscode;

    public String getUrl() {
        return url;
    }

    public InvitationData setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public String getBizId() {
        return BizId;
    }

    public void setBizId(String BizId) {
        this.BizId = BizId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public int getSmscode() {
        return smscode;
    }

    public void setSmscode(int smscode) {
        this.smscode = smscode;
    }

}
