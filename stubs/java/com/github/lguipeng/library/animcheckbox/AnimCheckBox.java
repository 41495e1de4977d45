// Replaces AnimCheckBox (com.github.lguipeng.library.animcheckbox.AnimCheckBox), not served here: a
// plain checkbox without the animation; isChecked/setChecked are the platform ones.
package com.github.lguipeng.library.animcheckbox;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class AnimCheckBox extends AppCompatCheckBox {

    public AnimCheckBox(Context context) {
        super(context);
    }

    public AnimCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
