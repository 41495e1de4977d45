/*
 * Sends two fire-and-forget form POSTs with OkHttpUtils. addDevice posts app and device details to
 * the device endpoint, and initOssConfig posts the app id to the config endpoint. Both build their
 * URL from BASE, and their callbacks run later, logging only the error message or the raw
 * response.
 */
package com.sr.artifact.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sr.artifact.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Reports the install and fetches the upload config. Nothing reads the answers, so both only log,
 * and they never throw: MainActivity runs them first in a block that a throw would cut short.
 */
public class DeviceUtils {
    private static final String TAG = "DeviceUtils";
    /**
     * Shared prefix for both endpoints; each path is appended directly to it, so the prefix must
     * keep its trailing slash.
     */
    private static final String BASE = "https://api.example:8889/release/v1/";

    /**
     * 云端提交设备
     */
    public static void addDevice(Context context) {
        try {
            // A stored "app_aoid" is preferred; otherwise the device UUID.
            String deviceNo = SPUtils.getInstance().getString("app_aoid", "");
            // StringUtils.isEmpty treats null and a zero-length value alike, so either one falls
            // back to the device UUID.
            if (StringUtils.isEmpty(deviceNo)) {
                // String.valueOf keeps a null UUID from throwing and sends the text "null"
                // instead.
                deviceNo = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            }
            OkHttpUtils.post().url(BASE + "device/add")
                    .addParams("appId", "artifact")
                    .addParams("appCode", "1.2.5")
                    .addParams("channelNumber", SPUtils.getInstance().getString("app_channel_no", "Umeng"))
                    .addParams("deviceNo", deviceNo)
                    .addParams("model", String.valueOf(Build.MODEL))
                    .addParams("os", "Android " + Build.VERSION.RELEASE)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Network failures land here and are only logged; nothing retries the
                            // request.
                            Log.e(TAG, "addDevice: " + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d(TAG, "addDevice: " + response);
                        }
                    });
        } catch (Exception e) {
            // Catches anything thrown while the request is being built, such as by the UUID
            // factory, before it can reach the caller.
            Log.e(TAG, "addDevice: " + e);
        }
    }

    /**
     * 初始化云端配置
     */
    public static void initOssConfig() {
        try {
            // Uses the same BASE prefix and sends only appId.
            OkHttpUtils.post().url(BASE + "oss/config")
                    .addParams("appId", "artifact")
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // As in addDevice, a failure is only logged and the request is not
                            // sent again.
                            Log.e(TAG, "initOssConfig: " + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d(TAG, "initOssConfig: " + response);
                        }
                    });
        } catch (Exception e) {
            // Catches any throw while the request is built or queued, keeping the caller's
            // sequence going.
            Log.e(TAG, "initOssConfig: " + e);
        }
    }
}
