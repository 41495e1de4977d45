// Replaces okhttputils' request builder base (com.zhy.http.okhttp.builder), not served here:
// url, params, headers, tag and id shared by the GET and POST builders.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected int id;
    protected Map<String, String> params = new LinkedHashMap<>();
    protected Map<String, String> headers = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    /**
     * Copies the given map, so later changes to the caller's map are not sent, unlike okhttputils,
     * which keeps the map it is given; headers(...) below copies the same way.
     */
    public T params(Map<String, String> params) {
        this.params = new LinkedHashMap<>(params);
        return (T) this;
    }

    public T addParams(String key, String val) {
        params.put(key, val);
        return (T) this;
    }

    public T headers(Map<String, String> headers) {
        this.headers = new LinkedHashMap<>(headers);
        return (T) this;
    }

    public T addHeader(String key, String val) {
        headers.put(key, val);
        return (T) this;
    }

    /** A Request.Builder with url, headers and tag set. */
    protected Request.Builder base(String finalUrl) {
        Request.Builder b = new Request.Builder().url(finalUrl);
        Headers.Builder hb = new Headers.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) {
            hb.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        b.headers(hb.build());
        if (tag != null) {
            b.tag(tag);
        }
        return b;
    }

    public abstract RequestCall build();
}
