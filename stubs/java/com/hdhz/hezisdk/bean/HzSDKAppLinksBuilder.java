// Stand-in for the Hezi marketing SDK (com.hdhz.hezisdk): builds a deep link from a scheme, the page URL and query parameters.
package com.hdhz.hezisdk.bean;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class HzSDKAppLinksBuilder {
    private String scheme = "";
    private final Map<String, String> params = new LinkedHashMap<>();

    public HzSDKAppLinksBuilder build(Context context) {
        return this;
    }

    public HzSDKAppLinksBuilder configScheme(String scheme) {
        this.scheme = scheme;
        return this;
    }

    public HzSDKAppLinksBuilder addCustomeParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** For example hzsdk://?url=...&channle=qq. */
    public String buildUrl(String url) {
        Uri.Builder builder = new Uri.Builder().appendQueryParameter("url", url);
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return scheme + builder.build().toString();
    }
}
