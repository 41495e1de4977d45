package com.zsxf.framework.bean;

/*
 * Replaces com.zsxf.framework.bean.ResponseBaseUtils from the app maker's framework (com.zsxf.framework, published nowhere).
 * The stand-in server answers plain JSON, so the body is returned as it is.
 */
public class ResponseBaseUtils {

    public static String getRealResponse(String response) {
        return response == null ? "" : response;
    }
}
