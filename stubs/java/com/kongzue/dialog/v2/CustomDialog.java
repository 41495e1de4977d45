// Replaces Kongzue Dialog V2's CustomDialog (com.kongzue.dialog.v2), not served here: a platform
// Dialog showing the given layout, handed to BindView before it is shown.
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * Wraps a title-less platform Dialog with a transparent window background; setCanCancel sets both
 * back-key and outside-touch cancelling from one flag.
 */
public class CustomDialog {

    public interface BindView {
        void onBind(CustomDialog dialog, View rootView);
    }

    private final Dialog dialog;

    private CustomDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static CustomDialog show(Context context, int layoutResId, BindView bindView) {
        CustomDialog customDialog = new CustomDialog(context);
        View root = LayoutInflater.from(context).inflate(layoutResId, null);
        customDialog.dialog.setContentView(root);
        Window window = customDialog.dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (bindView != null) {
            bindView.onBind(customDialog, root);
        }
        customDialog.dialog.show();
        return customDialog;
    }

    public CustomDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        dialog.setCanceledOnTouchOutside(canCancel);
        return this;
    }

    public void doDismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
