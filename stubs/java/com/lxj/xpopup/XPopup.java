// Replaces XPopup (com.lxj.xpopup.XPopup), not served here: the Builder's setters and the popups the
// app builds, made from platform AlertDialogs (list, confirm, input) and PopupMenu (attached list).
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean darkTheme;
        private boolean shadowBg = true;
        private boolean autoOpenSoftInput;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDarkTheme(boolean dark) {
            this.darkTheme = dark;
            return this;
        }

        /**
         * In this stub the argument is ignored and nothing is recorded. In XPopup, a popup built
         * with this setting is destroyed when it is dismissed, so it cannot be shown again.
         */
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        /**
         * In this stub the argument is ignored, so no status-bar shadow is ever drawn. XPopup uses
         * this flag to decide whether the status bar is shaded along with the rest of the screen.
         */
        public Builder hasStatusBarShadow(boolean shadow) {
            return this;
        }

        public Builder autoOpenSoftInput(boolean open) {
            this.autoOpenSoftInput = open;
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            this.shadowBg = shadow;
            return this;
        }

        public Builder atView(View view) {
            this.atView = view;
            return this;
        }

        private AlertDialog.Builder dialogBuilder(CharSequence title) {
            AlertDialog.Builder b = new AlertDialog.Builder(context, darkTheme
                    ? AlertDialog.THEME_DEVICE_DEFAULT_DARK : AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            if (!TextUtils.isEmpty(title)) {
                b.setTitle(title);
            }
            return b;
        }

        private AlertDialog decorate(AlertDialog dialog, boolean bottom) {
            Window window = dialog.getWindow();
            if (window != null) {
                if (!shadowBg) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                if (bottom) {
                    window.setGravity(Gravity.BOTTOM);
                }
            }
            return dialog;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                       CharSequence confirmText, final OnConfirmListener confirmListener,
                                       final OnCancelListener cancelListener, boolean isHideCancel) {
            AlertDialog.Builder b = dialogBuilder(title).setMessage(content)
                    .setPositiveButton(TextUtils.isEmpty(confirmText) ? "确定" : confirmText, (d, w) -> {
                        if (confirmListener != null) confirmListener.onConfirm();
                    });
            if (!isHideCancel) {
                b.setNegativeButton(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, (d, w) -> {
                    if (cancelListener != null) cancelListener.onCancel();
                });
            }
            return new BasePopupView(decorate(b.create(), false));
        }

        public BasePopupView asBottomList(CharSequence title, final String[] data, final OnSelectListener listener) {
            AlertDialog.Builder b = dialogBuilder(title).setItems(data, (d, which) -> {
                if (listener != null) listener.onSelect(which, data[which]);
            });
            return new BasePopupView(decorate(b.create(), true));
        }

        /**
         * This stub ignores iconIds, contentGravity and bindItemLayoutId, so items show as plain
         * PopupMenu text with no icons or custom layout. XPopup's attach list uses them for item
         * icons, alignment and item layout.
         */
        public BasePopupView asAttachList(final String[] data, int[] iconIds, final OnSelectListener listener,
                                          int contentGravity, int bindItemLayoutId) {
            if (atView == null) {
                return asBottomList(null, data, listener);
            }
            PopupMenu menu = new PopupMenu(context, atView);
            for (int i = 0; i < data.length; i++) {
                menu.getMenu().add(Menu.NONE, i, i, data[i]);
            }
            menu.setOnMenuItemClickListener(item -> {
                if (listener != null) listener.onSelect(item.getItemId(), data[item.getItemId()]);
                return true;
            });
            return new BasePopupView(menu);
        }

        public BasePopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                            CharSequence hint, final OnInputConfirmListener listener) {
            final EditText editText = new EditText(context);
            editText.setSingleLine(true);
            if (inputContent != null) {
                editText.setText(inputContent);
                editText.setSelection(editText.getText().length());
            }
            editText.setHint(hint);
            AlertDialog.Builder b = dialogBuilder(title).setMessage(content).setView(editText)
                    .setPositiveButton("确定", (d, w) -> {
                        if (listener != null) listener.onConfirm(editText.getText().toString());
                    })
                    .setNegativeButton("取消", null);
            AlertDialog dialog = decorate(b.create(), false);
            if (autoOpenSoftInput && dialog.getWindow() != null) {
                editText.requestFocus();
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            return new BasePopupView(dialog);
        }
    }
}
