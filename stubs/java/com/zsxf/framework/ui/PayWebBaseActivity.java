package com.zsxf.framework.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/*
 * Replaces com.zsxf.framework.ui.PayWebBaseActivity (H5 pay page) from the app maker's framework
 * (com.zsxf.framework, published nowhere). No pay channel here: it finishes at once, unpaid.
 */
public class PayWebBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
