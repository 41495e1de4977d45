/*
 * Loads a list of ArticleBean from a bundled JSON file named in the intent and shows it in a
 * RecyclerView, with an empty-state view when the list is empty. Tapping an article opens
 * PublishActivity. The article text is turned from plain newlines into HTML line breaks and
 * wrapped in a div before it is handed over, along with the fixed extras isFrom 1 and artifactType
 * "1".
 */
package com.sr.artifact.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.sr.artifact.R;
import com.sr.artifact.ui.adapter.ArticleChildAdapter;
import com.sr.artifact.ui.bean.ArticleBean;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.GetJsonDataUitls;
import com.sr.artifact.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板分类下的文章列表：额外参数 "title"（分类名）和 "path"（assets 中的 json 文件名）。
 * 点击文章进入编辑页。
 */
public class ArticleListActivity extends AppCompatActivity {

    private static String TAG = "ArticleListActivity";
    /**
     * The same list instance is passed to the adapter, and the click handler indexes into it.
     */
    private List<ArticleBean> mList = new ArrayList<>();
    private ArticleChildAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        setContentView(R.layout.activity_article_list);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.topBar), this);
        findViewById(R.id.imageBack).setOnClickListener(v -> supportFinishAfterTransition());
        ((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("title"));

        mList.addAll(loadArticles(getIntent().getStringExtra("path")));
        // Decided once, right after loading; nothing later adds items, so the empty view does not
        // change afterwards.
        findViewById(R.id.none_view).setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);

        RecyclerView articleView = findViewById(R.id.articleView);
        articleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArticleChildAdapter(this, mList);
        articleView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            // Guards against an out-of-range position from the adapter before indexing the list.
            if (position < 0 || position >= mList.size()) return;
            ArticleBean bean = mList.get(position);
            // A null or empty title becomes "", and that same value is also sent as the key extra.
            String title = StringUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle();
            // Example: "第一段\n第二段" becomes "第一段<br>第二段" and is then wrapped as <div>…</div>, so
            // PublishActivity receives HTML.
            String content = bean.getContent() == null ? "" : bean.getContent().replace("\n", "<br>");
            Intent intent = new Intent(ArticleListActivity.this, PublishActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("content", "<div>" + content + "</div>");
            intent.putExtra("isFrom", 1);
            intent.putExtra("key", title);
            intent.putExtra("artifactType", "1");
            startActivity(intent);
        });
    }

    /**
     * Returns an empty list for a missing path, a parse failure or a JSON null, so onCreate never
     * needs a null check.
     */
    private List<ArticleBean> loadArticles(String path) {
        try {
            if (!StringUtils.isEmpty(path)) {
                String json = GetJsonDataUitls.getJson(this, path);
                // The anonymous TypeToken subclass keeps the ArrayList<ArticleBean> element type,
                // which erasure would otherwise hide from Gson.
                List<ArticleBean> list = new Gson().fromJson(json, new TypeToken<ArrayList<ArticleBean>>() {
                }.getType());
                if (list != null) return list;
            }
        } catch (Exception e) {
            Log.e(TAG, "loadArticles: " + e.getMessage());
        }
        return new ArrayList<>();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Activity.startActivity routes through this override, so the article click above is
        // filtered by CheckDoubleClickUtils as well.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
