package com.zsxf.framework.component;

import android.app.AlertDialog;
import android.content.Context;

/*
 * Replaces com.zsxf.framework.component.EvaluateDialogUtil from the app maker's framework (com.zsxf.framework, published nowhere).
 * A plain rate-us dialog with a close button.
 */
public class EvaluateDialogUtil {

    public interface EvaluateListener {
        void onClose();
    }

    public static void showEvaluateDialog(Context context, EvaluateListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("给个好评")
                .setMessage("喜欢这个应用吗？欢迎到应用商店给个好评。")
                .setPositiveButton("关闭", (dialog, which) -> {
                    if (listener != null) {
                        listener.onClose();
                    }
                })
                .show();
    }
}
