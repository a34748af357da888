package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * Reply of api/Time: the server time in milliseconds.
 */
public class TimeData implements Serializable {

    private long ms;

    public long getMs() {
        return ms;
    }

    public void setMs(long ms) {
        this.ms = ms;
    }
}
