/*
 * Builds a loading dialog from a fixed layout, with an optional line of text. Builder collects the
 * context and the text, and build() passes the builder to the private constructor, which applies
 * everything once. Changing the builder after build() does not affect a dialog that has already
 * been built.
 */
package com.sr.artifact.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sr.artifact.R;

/**
 * 加载中对话框：进度圈加一行文字。Back closes it; a touch outside does not.
 */
public class ShapeLoadingDialog extends Dialog {

    private ShapeLoadingDialog(Builder builder) {
        super(builder.context);
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_shape_loading_dialog);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView loadText = findViewById(R.id.loading_text);
        // Null or empty text hides the label entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(builder.loadText)) {
            loadText.setVisibility(View.GONE);
        } else {
            loadText.setText(builder.loadText);
        }
        setCanceledOnTouchOutside(false);
    }

    public static class Builder {
        private final Context context;
        private CharSequence loadText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder loadText(CharSequence loadText) {
            this.loadText = loadText;
            return this;
        }

        public ShapeLoadingDialog build() {
            return new ShapeLoadingDialog(this);
        }
    }
}
