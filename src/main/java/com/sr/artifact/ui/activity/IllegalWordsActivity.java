/*
 * Static screen that shows the activity_illegal_words layout with a back button. onCreate styles
 * the system bars, binds the two views and sizes the top bar with StatusBarUtil. The back button
 * finishes the screen with its exit transition. Any launch from this activity passes through the
 * double-click check in startActivityForResult.
 */
package com.sr.artifact.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.sr.artifact.R;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.StatusBarUtil;

public class IllegalWordsActivity extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = "IllegalWordsActivity";
    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.imageBack)
    ImageView imageBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status-bar icons with a transparent navigation-bar color.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.color_00000000).autoDarkModeEnable(true).init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_illegal_words);
        ButterKnife.bind(this);
        // Needs topBar to be bound, so it must follow ButterKnife.bind.
        StatusBarUtil.setMyBarHeight(topBar, IllegalWordsActivity.this);
    }

    @OnClick(R.id.imageBack)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // The launch happens only when CheckDoubleClick accepts the intent; otherwise it is
        // dropped silently.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
