/*
 * Serializable wrapper around a single list of SaveExaminationRequest objects; setData stores the
 * given list reference and returns this for chaining.
 */
package com.zennolio.xuewen.bean.data;

import com.zennolio.xuewen.common.request.SaveExaminationRequest;

import java.io.Serializable;
import java.util.List;

public class BaseExaminationData implements Serializable {
    private List<SaveExaminationRequest> data;

    public List<SaveExaminationRequest> getData() {
        return data;
    }

    public BaseExaminationData setData(List<SaveExaminationRequest> data) {
        this.data = data;
        return this;
    }
}
