package com.zsxf.framework.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.request.RequestVersion;

import okhttp3.Call;

/*
 * Replaces com.zsxf.framework.util.UpdateChecker from the app maker's framework (com.zsxf.framework, published nowhere).
 * Asks the server for the current version (version/check) and shows a notice only when it is newer
 * than the app code sent.
 */
public class UpdateChecker {

    private final Activity activity;
    private final ReqVersion req;

    private UpdateChecker(Activity activity, ReqVersion req) {
        this.activity = activity;
        this.req = req;
    }

    public static UpdateChecker getInstance(Activity activity, ReqVersion req) {
        return new UpdateChecker(activity, req);
    }

    public void checkForUpdates() {
        RequestVersion.check(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JsonObject json = JsonParser.parseString(response).getAsJsonObject();
                    if (!"0".equals(json.get("code").getAsString()) || !json.has("data")) {
                        return;
                    }
                    JsonObject data = json.getAsJsonObject("data");
                    String versionName = data.has("versionName") ? data.get("versionName").getAsString() : "";
                    if (!isNewer(versionName, req.getAppCode()) || activity.isFinishing()) {
                        return;
                    }
                    String content = data.has("content") ? data.get("content").getAsString() : "";
                    new AlertDialog.Builder(activity)
                            .setTitle("发现新版本 " + versionName)
                            .setMessage(TextUtils.isEmpty(content) ? "有新版本可用" : content)
                            .setPositiveButton("知道了", null)
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Dotted numeric comparison: true when server is greater than local. */
    static boolean isNewer(String server, String local) {
        if (TextUtils.isEmpty(server)) {
            return false;
        }
        String[] a = server.split("\\.");
        String[] b = local == null ? new String[0] : local.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
