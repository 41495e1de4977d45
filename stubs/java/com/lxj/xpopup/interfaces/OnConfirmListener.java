// Replaces XPopup's OnConfirmListener (com.lxj.xpopup.interfaces), not served here.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
