// Replaces XPopup's BasePopupView (com.lxj.xpopup.core), not served here: what the Builder's as...()
// methods return, a platform Dialog or PopupMenu shown by show().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.widget.PopupMenu;

public class BasePopupView {

    private final Dialog dialog;
    private final PopupMenu menu;

    public BasePopupView(Dialog dialog) {
        this.dialog = dialog;
        this.menu = null;
    }

    public BasePopupView(PopupMenu menu) {
        this.dialog = null;
        this.menu = menu;
    }

    public BasePopupView show() {
        if (dialog != null) {
            dialog.show();
        } else {
            menu.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else {
            menu.dismiss();
        }
    }
}
