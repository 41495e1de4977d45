// Replaces PromptDialog (me.leefeng.promptlibrary.PromptDialog), not served here: a platform
// progress dialog for loading; success/error/info close it and show the text as a Toast.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

public class PromptDialog {

    private final Activity activity;
    private ProgressDialog loading;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /** Kept for the callers; the replacement has no animation. */
    public PromptDialog setViewAnimDuration(long duration) {
        return this;
    }

    @SuppressWarnings("deprecation")
    public void showLoading(String text) {
        if (activity.isFinishing()) {
            return;
        }
        if (loading == null) {
            loading = new ProgressDialog(activity);
            loading.setIndeterminate(true);
            loading.setCancelable(false);
        }
        loading.setMessage(text);
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    public void showSuccess(String text) {
        tip(text);
    }

    public void showError(String text) {
        tip(text);
    }

    public void showInfo(String text) {
        tip(text);
    }

    public void showSuccessDelay(String text, long delayMs) {
        tip(text);
    }

    public void dismiss() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    private void tip(String text) {
        dismiss();
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
