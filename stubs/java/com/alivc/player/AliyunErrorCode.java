// Stand-in for the Aliyun VOD player 3.x (com.alivc.player): error codes the player reports.
package com.alivc.player;

public enum AliyunErrorCode {
    /** The local file to play cannot be read. */
    ALIVC_ERR_INVALID_INPUTFILE(4003);

    private final int code;

    AliyunErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
