/*
 * Shows a blocking consent dialog and reports the user's choice through a listener; once the agree
 * flag is stored, later calls skip the dialog and call success at once.
 */
package com.sr.artifact.ui.dialog;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.sr.artifact.R;

/**
 * 首次启动的用户协议与隐私政策弹窗。同意后保存 "privacy_agree"，以后直接回调 success。
 */
public class AmDialog {

    public interface PrivacyDialogListener {
        void success();

        void error();
    }

    /**
     * Builds and shows a dialog, so it must be called on the UI thread with a live Activity.
     */
    public static void showPrivacyDialog(Activity activity, PrivacyDialogListener listener) {
        if (SPUtils.getInstance().getBoolean("privacy_agree", false)) {
            listener.success();
            return;
        }
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_privacy, null);
        // Not cancelable, so neither the back key nor a tap outside can close it; only the two
        // buttons end it.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(false)
                .create();
        // Stores the flag before calling success, so a success handler that calls this method
        // again returns at once.
        view.findViewById(R.id.privacy_agree).setOnClickListener(v -> {
            SPUtils.getInstance().put("privacy_agree", true);
            dialog.dismiss();
            listener.success();
        });
        // Disagree stores nothing, so the dialog appears again on the next call.
        view.findViewById(R.id.privacy_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            listener.error();
        });
        dialog.show();
    }
}
