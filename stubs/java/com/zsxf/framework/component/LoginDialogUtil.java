package com.zsxf.framework.component;

import android.app.Activity;
import android.app.AlertDialog;

/*
 * Replaces com.zsxf.framework.component.LoginDialogUtil from the app maker's framework (com.zsxf.framework, published nowhere).
 * A plain list dialog of the given sign-in channels ("phone", "qq", "weixin").
 */
public class LoginDialogUtil {

    public interface LoginListener {
        void loginFromWX();

        void loginFromQQ();

        void loginFromAccount();
    }

    public static void showLoginDialog(Activity activity, String[] channels, LoginListener listener) {
        if (activity == null || channels == null) {
            return;
        }
        String[] names = new String[channels.length];
        for (int i = 0; i < channels.length; i++) {
            if ("phone".equals(channels[i])) {
                names[i] = "手机号登录";
            } else if ("qq".equals(channels[i])) {
                names[i] = "QQ登录";
            } else if ("weixin".equals(channels[i])) {
                names[i] = "微信登录";
            } else {
                names[i] = channels[i];
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle("登录")
                .setItems(names, (dialog, which) -> {
                    if (listener == null) {
                        return;
                    }
                    String channel = channels[which];
                    if ("phone".equals(channel)) {
                        listener.loginFromAccount();
                    } else if ("qq".equals(channel)) {
                        listener.loginFromQQ();
                    } else if ("weixin".equals(channel)) {
                        listener.loginFromWX();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
