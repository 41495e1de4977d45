// Replaces XPopup's OnInputConfirmListener (com.lxj.xpopup.interfaces), not served here.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
