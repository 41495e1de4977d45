// Replaces Kongzue Dialog V2's TipDialog (com.kongzue.dialog.v2), not served here: the tip is shown
// as a Toast (the show-time and type arguments choose only the Toast length).
package com.kongzue.dialog.v2;

import android.content.Context;
import android.widget.Toast;

public class TipDialog {

    public static void show(Context context, String tip, int howLong, int type) {
        Toast.makeText(context, tip, howLong == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
