/*
 * Result screen with two actions: return to MainActivity with an "advertisement" extra of "1", or
 * open PublishActivity with an empty title and content and isFrom 0. Either action finishes this
 * screen. The titles switch to the saved-article wording when the launching intent carries a
 * non-empty "new" extra.
 */
package com.sr.artifact.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.sr.artifact.MainActivity;
import com.sr.artifact.R;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.StatusBarUtil;

public class SuccessActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.s_title)
    TextView s_title;
    @BindView(R.id.ss_title)
    TextView ss_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        ButterKnife.bind(this);
        StatusBarUtil.setNavbarColor(SuccessActivity.this);
        StatusBarUtil.setStatusBar(SuccessActivity.this, R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);

        // Any non-empty value of the "new" extra triggers the change; a missing or empty extra
        // keeps the titles from the layout.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("new"))) {
            s_title.setText("保存成功");
            ss_title.setText("文章已成功保存");
        }
    }

    /**
     * ButterKnife's generated listeners call this for both ids. Any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.to_index, R.id.btn_create})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_index:
                Intent intent = new Intent(SuccessActivity.this, MainActivity.class);
                intent.putExtra("advertisement", "1");
                startActivity(intent);
                SuccessActivity.this.finish();
                break;
            case R.id.btn_create:
                Intent intent2 = new Intent(SuccessActivity.this, PublishActivity.class);
                intent2.putExtra("title", "");
                intent2.putExtra("content", "");
                intent2.putExtra("isFrom", 0);
                startActivity(intent2);
                SuccessActivity.this.finish();
                break;
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Both launches in onClick pass through this override, so an intent rejected by
        // CheckDoubleClickUtils.CheckDoubleClick is not started.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
