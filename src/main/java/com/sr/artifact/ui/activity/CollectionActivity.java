/*
 * Lists stored courses of one type read through DbUtil.findAllByType; the type and screen title
 * come from intent extras and fall back to defaults. Data is loaded at creation and reloaded on
 * every onResume, so changes made on other screens show on return. An adapter observer keeps the
 * empty view in step with the item count when the adapter reports a full data change.
 */
package com.sr.artifact.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.sr.artifact.App;
import com.sr.artifact.R;
import com.sr.artifact.ui.adapter.CollectionAdapter;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.DbUtil;
import com.sr.artifact.util.StatusBarUtil;

/**
 * 收藏的课程列表：额外参数 "type"（VideoBean 类型，如 "collect"）和 "title"。
 * 查看、删除由 CollectionAdapter 处理。
 */
public class CollectionActivity extends AppCompatActivity {

    private CollectionAdapter adapter;
    private View noneView;
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        setContentView(R.layout.activity_collection);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.topBar), this);
        findViewById(R.id.imageBack).setOnClickListener(v -> supportFinishAfterTransition());

        type = getIntent().getStringExtra("type");
        // A missing or empty type falls back to "collect". The same value is reused for every
        // reload in onResume.
        if (StringUtils.isEmpty(type)) type = "collect";
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.txtTitle)).setText(StringUtils.isEmpty(title) ? "我的收藏" : title);
        noneView = findViewById(R.id.none_view);

        RecyclerView collectionView = findViewById(R.id.collectionView);
        collectionView.setLayoutManager(new LinearLayoutManager(this));
        // This first query fills the list before the observer is attached. onResume runs right
        // after onCreate and queries again.
        adapter = new CollectionAdapter(this, DbUtil.findAllByType(App.getDaoSession(), type), type);
        collectionView.setAdapter(adapter);
        // 适配器内删除后也刷新空视图
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showEmpty();
            }
        });
        showEmpty();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each return picks up entries added or removed while another screen was in
        // front.
        adapter.updateData(DbUtil.findAllByType(App.getDaoSession(), type));
    }

    private void showEmpty() {
        // The empty view is visible exactly when the adapter holds zero items.
        noneView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Launches, including those started with startActivity, go ahead only when
        // CheckDoubleClickUtils accepts the intent.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
