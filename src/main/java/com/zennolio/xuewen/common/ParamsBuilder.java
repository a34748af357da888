package com.zennolio.xuewen.common;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Wraps a JSON string as a request body.
 */
public class ParamsBuilder {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public RequestBody buildRequestBody(String json) {
        return RequestBody.create(JSON, json);
    }
}
