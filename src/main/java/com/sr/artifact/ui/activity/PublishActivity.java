/*
 * Edits an article title and rich-text body, saves them as a Records row through DB, and keeps a
 * single draft row when the user leaves without saving. onCreate fills the editor from intent
 * extras, or from the draft row found by DB.findOne("temp") when opened as a draft. Font colour
 * chips send formatting commands into the editor page through evaluateJavascript. save validates
 * the input, writes the row, removes the draft if the session began from it, then opens
 * SuccessActivity and finishes. onBackPressed writes a draft only while saved is false, so no
 * draft follows a successful save or a repeated Back.
 */
package com.sr.artifact.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.sr.artifact.R;
import com.sr.artifact.entity.Records;
import com.sr.artifact.ui.adapter.FontColorAdapter;
import com.sr.artifact.ui.bean.FontColorBean;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.DB;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.view.RichEditor;

import org.jsoup.Jsoup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 文章编辑：标题 + 富文本正文。
 * 额外参数：title、content、isFrom、key、artifactType、id（已保存文章的 Records id）、
 * temp=true 时从草稿打开，标题取 temp_title。
 * 保存写入 Records 后打开 SuccessActivity（new=1）；未保存就离开且有内容时存为草稿（videoId "temp"）。
 */
public class PublishActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText editTitle;
    private RichEditor richEditor;
    /**
     * -1 means a new article. Any other value makes save overwrite that row by setting its id.
     */
    private long id;
    private String key, artifactType;
    private boolean fromTemp;
    /**
     * Becomes true after a successful save or the first Back, and blocks any later draft write.
     */
    private boolean saved = false;

    /**
     * 字体颜色
     */
    private final int[] fontColors = {R.color.color_000000, android.R.color.holo_red_dark, android.R.color.holo_orange_dark,
            android.R.color.holo_green_dark, R.color.color_1D98FD, android.R.color.holo_purple};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).keyboardEnable(true).init();
        setContentView(R.layout.activity_publish);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.topBar), this);
        editTitle = findViewById(R.id.editTitle);
        richEditor = findViewById(R.id.richEditor);
        findViewById(R.id.imageBack).setOnClickListener(this);
        findViewById(R.id.textSave).setOnClickListener(this);
        initFontColor();

        Intent intent = getIntent();
        // Without an id extra the default -1 marks the article as new.
        id = intent.getLongExtra("id", -1);
        key = intent.getStringExtra("key");
        artifactType = intent.getStringExtra("artifactType");
        fromTemp = intent.getBooleanExtra("temp", false);
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        if (fromTemp) {
            // In draft mode the title comes from temp_title. A non-empty content extra is kept;
            // otherwise the draft row's content is used if that row exists.
            title = intent.getStringExtra("temp_title");
            Records temp = DB.findOne("temp");
            if (StringUtils.isEmpty(content) && temp != null) {
                content = temp.getContent();
            }
        }
        editTitle.setText(title == null ? "" : title);
        richEditor.setHtml(content == null ? "" : content);
    }

    private void initFontColor() {
        List<FontColorBean> list = new ArrayList<>();
        for (int color : fontColors) {
            list.add(new FontColorBean(color));
        }
        RecyclerView fontColorView = findViewById(R.id.fontColorView);
        fontColorView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        FontColorAdapter adapter = new FontColorAdapter(this, list);
        adapter.setOnItemClickListener(position -> {
            if (position < 0 || position >= fontColors.length) return;
            int color = ContextCompat.getColor(this, fontColors[position]);
            // The mask drops the alpha byte before formatting, so an opaque colour 0xFF123456
            // becomes "#123456".
            exec("foreColor", String.format("#%06X", 0xFFFFFF & color));
        });
        fontColorView.setAdapter(adapter);
    }

    /**
     * 对编辑器中选中的文字执行格式命令
     */
    private void exec(String command, String value) {
        // The command and value are placed inside single-quoted script literals; execCommand
        // applies them to the current selection in the editor page. The result callback is null,
        // so nothing is returned.
        richEditor.evaluateJavascript("document.execCommand('" + command + "', false, '" + value + "');", null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                onBackPressed();
                break;
            case R.id.textSave:
                save();
                break;
        }
    }

    private String getContent() {
        String html = richEditor.getHtml();
        // A null from the editor becomes "", so hasText and the Records setters always get a
        // string.
        return html == null ? "" : html;
    }

    /**
     * 正文是否有文字（去掉标签后）
     */
    private boolean hasText(String html) {
        // Jsoup text drops all tags, so markup such as "<p> </p><br>" gives blank text and counts
        // as empty.
        return !StringUtils.isTrimEmpty(Jsoup.parse(html).text());
    }

    private void save() {
        String title = editTitle.getText().toString().trim();
        String content = getContent();
        // The title was trimmed above, so a whitespace-only title is rejected here too.
        if (StringUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!hasText(content)) {
            Toast.makeText(this, "请输入正文内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Records records = new Records();
        // With id -1 no id is set, and the record is passed to DB.saveOrUpdate without one.
        if (id != -1) {
            records.setId(id);
        }
        records.setTitle(title);
        records.setContent(content);
        records.setModify(new Date());
        // The empty videoId keeps this row apart from the draft row, which is stored with videoId
        // "temp".
        records.setVideoId("");
        // A missing key falls back to the title and a missing type to "1".
        records.setKey(StringUtils.isEmpty(key) ? title : key);
        records.setArtifactType(StringUtils.isEmpty(artifactType) ? "1" : artifactType);
        DB.saveOrUpdate(records);
        saved = true;
        // 从草稿打开并保存后，草稿不再需要
        if (fromTemp) {
            Records temp = DB.findOne("temp");
            if (temp != null) DB.deleteById(temp.getId());
        }
        Intent intent = new Intent(this, SuccessActivity.class);
        // SuccessActivity receives new set to "1"; finishing afterwards removes the editor from
        // the back stack.
        intent.putExtra("new", "1");
        startActivity(intent);
        finish();
    }

    /**
     * 未保存就离开：有内容时存为草稿（只保留一份，videoId 为 "temp"）。
     */
    private void saveDraft() {
        String title = editTitle.getText().toString().trim();
        String content = getContent();
        // Only when both the title and the visible body text are empty is nothing saved and no
        // message shown. A body without a title still becomes a draft.
        if (StringUtils.isEmpty(title) && !hasText(content)) {
            return;
        }
        Records temp = DB.findOne("temp");
        Records records = new Records();
        // Reusing the existing draft's id overwrites it, so at most one draft row is kept.
        if (temp != null) {
            records.setId(temp.getId());
        }
        records.setTitle(title);
        records.setContent(content);
        records.setModify(new Date());
        records.setVideoId("temp");
        // Key and type are stored as received and may be null, unlike the fallbacks that save
        // applies.
        records.setKey(key);
        records.setArtifactType(artifactType);
        DB.saveOrUpdate(records);
        Toast.makeText(this, "已保存到草稿箱", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Both the toolbar back button and system Back arrive here. Setting saved afterwards stops
        // a second pass from writing the draft again.
        if (!saved) {
            saveDraft();
            saved = true;
        }
        super.onBackPressed();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Launches, startActivity included, go ahead only when CheckDoubleClickUtils accepts the
        // intent.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
