// Stand-in for the Hezi marketing SDK (com.hdhz.hezisdk): the user events a campaign can start on.
package com.hdhz.hezisdk.enums;

public enum HzSDKEventType {
    LOGIN("login");

    private final String type;

    HzSDKEventType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
