/*
 * Shows a keyword article and offers change, copy, edit, share and Word export actions on it. The
 * article comes from one of two places. With an "update" extra it is a saved record passed in by
 * intent. Otherwise search() fetches rows from the server and htmlBuild() picks one at random,
 * cleans it and highlights the keyword. content, title, videoId and id are shared state that the
 * buttons read. isRepeat gates every button, and save stops a second export. Export writes HTML to
 * cache and uploads it for conversion, then downloads the .doc, stores the record with its local
 * path and opens the success screen.
 */
package com.sr.artifact.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.sr.artifact.R;
import com.sr.artifact.data.InitAdConfig;
import com.sr.artifact.entity.Records;
import com.sr.artifact.lz.FileUtils;
import com.sr.artifact.lz.HtmlImgUtil;
import com.sr.artifact.reqeust.RequestBySearch;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.DB;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

@SuppressLint("NonConstantResourceId")
public class ResultActivity extends AppCompatActivity implements View.OnClickListener {

    private final String TAG = "ResultActivity";

    @BindView(R.id.general)
    TextView general;

    @BindView(R.id.keyword)
    TextView keyword;

    @BindView(R.id.web_view_title)
    TextView web_view_title;

    @BindView(R.id.topBar)
    View topBar;
    private int screenWidth; // 屏幕宽度（像素）
    private int screenHeight; // 屏幕高度（像素）
    private PromptDialog promptDialog;
    /**
     * Full row list from the last search; the change button re-picks from it, and it stays empty
     * in update mode.
     */
    private List<VideoInfoBean> articles = new ArrayList<>();
    /**
     * content is the displayed HTML with the keyword in red; improtContent is the same article
     * without tags.
     */
    private String content, improtContent;
    private String key, title, videoId;
    private Animation animation;
    /**
     * -1 means no saved row yet; otherwise saveOrUpdate targets this row.
     */
    private Long id = -1L;
    /**
     * isRepeat is true only while there is an article to act on; save becomes true once an export
     * has been started.
     */
    private boolean isRepeat, save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        // Resets shared state before the intent extras overwrite parts of it.
        key = content = improtContent = videoId = "";
        title = "";
        isRepeat = save = false;
        promptDialog = new PromptDialog(ResultActivity.this);
        StatusBarUtil.setNavbarColor(ResultActivity.this);
        StatusBarUtil.setStatusBar(ResultActivity.this, R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(topBar, ResultActivity.this);
        animation = AnimationUtils.loadAnimation(this, R.anim.show);
        findViewById(R.id.iv_back).setOnClickListener(v -> supportFinishAfterTransition());

        // 获取显示参数
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // 屏幕宽度（像素）
        screenWidth = metrics.widthPixels;
        // 屏幕高度（像素）
        screenHeight = metrics.heightPixels;

        String temp = getIntent().getStringExtra("temp");

        if (!StringUtils.isEmpty(temp)) {
            web_view_title.setText(temp);
        }

        key = getIntent().getStringExtra("key");
        if (!StringUtils.isEmpty(key)) {
            keyword.setText("关键词：" + key);
            keyword.setVisibility(View.VISIBLE);
        } else {
            keyword.setVisibility(View.GONE);
        }

        // A non-empty "update" extra selects edit mode: no request is made and the passed HTML is
        // shown directly.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("update"))) {
            //更新
            isRepeat = true;
            general.setText("");
            title = getIntent().getStringExtra("title");
            id = getIntent().getLongExtra("id", -1L);
            content = getIntent().getStringExtra("content");

            // Wrapping the fragment in a div gives it one root, so the text of the selected divs
            // is the article without tags.
            Document doc = Jsoup.parse("<div>" + content + "</div>");
            // 提取去除标签后的文本内容
            Elements elements = doc.select("div");
            improtContent = elements.text();

            // Html.fromHtml renders the font-color spans, so the highlighted keyword appears in
            // red.
            general.setText(Html.fromHtml("正文文章：" + "<br/><br/>" + content));
        } else {
            //重新搜索
            search(key);
        }
    }

    private void search(String search) {
        try {

            // The loading dialog is dismissed on every callback path below, including the
            // empty-result return.
            promptDialog.showLoading("生成中...");

            general.setText("");

            //搜索
            RequestBySearch.search(search, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    Log.e(TAG, "onError: " + e);
                    general.setText("网络异常，请稍后重试...");
                    general.setGravity(Gravity.CENTER);
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw response is unwrapped first; only a success result is parsed into
                    // rows.
                    String res = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(res)) {
                        promptDialog.dismiss();
                        RespVideoBean respVideoBean = new Gson().fromJson(res, RespVideoBean.class);
                        List<VideoInfoBean> rows = respVideoBean.getRows();
                        // No rows means nothing to show, so isRepeat is cleared and every button
                        // then shows the "no data" toast.
                        if (rows.size() == 0) {
                            general.setText("该关键词暂时无法生成，请在意见反馈中提醒，稍后补充进库");
                            general.setGravity(Gravity.CENTER);
                            isRepeat = false;
                            return;
                        }

                        // The full list is kept for the change button even when the displayed pick
                        // comes from a narrower filtered list.
                        articles = rows;
                        isRepeat = true;
                        // 筛选后的list
                        List<VideoInfoBean> articlePick = new ArrayList<>();
                        // Rows whose title contains the search term are preferred. With 5 rows of
                        // which 2 match, the pick is among 2; with none matching, it is among all
                        // 5.
                        for (VideoInfoBean article : rows) {
                            // 检查article的title是否包含关键词
                            if (article.getTitle().contains(search)) {
                                articlePick.add(article);
                            }
                        }

                        if (articlePick.size() > 0) {
                            htmlBuild(articlePick);
                        } else {
                            htmlBuild(rows);
                        }
                    } else {
                        promptDialog.dismiss();
                        general.setText("网络异常，请稍后重试...");
                        general.setGravity(Gravity.CENTER);
                    }
                }
            });
        } catch (Exception e) {
            promptDialog.dismiss();
            general.setText("网络异常，请稍后重试...");
            general.setGravity(Gravity.CENTER);
            e.printStackTrace();
        }
    }

    /**
     * 随机选取一篇文章并显示，关键词标红
     *
     * @param rows 候选文章
     */
    private void htmlBuild(List<VideoInfoBean> rows) {
        String red = "<font color=#FF0000>" + key + "</font>";
        //随机选取一篇文章
        Random random = new Random();
        // nextInt(size) returns 0 to size-1 and throws on an empty list, so callers pass only
        // non-empty lists.
        int randomIndex = random.nextInt(rows.size());
        title = rows.get(randomIndex).getTitle();
        videoId = rows.get(randomIndex).getVideoId();
        String articleContent = rows.get(randomIndex).getDescription();

        // 找到index的位置
        // 由于要将index及之后部分去除，所以截取子字符串时使用0到index的范围
        if (articleContent.contains("QQ")) {
            int index = articleContent.lastIndexOf("QQ");
            articleContent = articleContent.substring(0, index);
        }

        if (articleContent.contains("来源：")) {
            int index = articleContent.lastIndexOf("来源：");
            articleContent = articleContent.substring(0, index);
        }

        if (articleContent.contains("注：")) {
            int index = articleContent.lastIndexOf("注：");
            articleContent = articleContent.substring(0, index);
        }

        improtContent = articleContent;
        // Eight non-breaking spaces indent the first line, and every occurrence of the key is
        // wrapped, e.g. key 春天 turns "春天来了" into the red font tag around 春天 followed by 来了.
        content = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + articleContent.replace(key, red);
        general.setText(Html.fromHtml("正文文章：" + "<br/><br/>" + content));
    }

    @OnClick({R.id.btn_change, R.id.btn_copy, R.id.btn_edit, R.id.btn_shared, R.id.btn_word})
    @Override
    public void onClick(View v) {

        // A single gate covers all five buttons, so none acts before an article exists.
        if (!isRepeat) {
            Toast.makeText(ResultActivity.this, "暂无数据，请重新搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (v.getId()) {
            case R.id.btn_change:
                // A new random pick can land on the same article again.
                if (articles.size() > 0) {
                    general.startAnimation(animation);
                    htmlBuild(articles);
                } else {
                    Toast.makeText(ResultActivity.this, "没有更多相关文章了", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_copy:
                //复制到剪贴板
                if (ResponseUtils.isVipUser()) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(general.getText());
                    Toast.makeText(ResultActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                } else {
                    SelectDialog.show(ResultActivity.this, "温馨提示", "此功能为VIP专享",
                            "去开通", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(ResultActivity.this, MembershipCenterActivity.class));
                                }
                            },
                            "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).setCanCancel(true);
                }
                break;
            case R.id.btn_edit:
                //编辑文章
                Intent intent = new Intent(ResultActivity.this, PublishActivity.class);
                intent.putExtra("title", StringUtils.isEmpty(title) ? "" : title);
                intent.putExtra("content", "<div>" + content + "</div>");
                intent.putExtra("isFrom", 1);
                intent.putExtra("key", key);
                intent.putExtra("artifactType", "1");
                startActivity(intent);
                break;
            case R.id.btn_shared:
                toShare(general.getText().toString());
                break;
            case R.id.btn_word:
                try {
                    promptDialog.showLoading("正在保存...");
                    // The work runs 1500 ms later while the loading dialog is shown; the catch
                    // below covers only scheduling, not the delayed block.
                    new Handler().postDelayed(() -> {

                        // A repeat tap after an export has started only reports it as already
                        // exported.
                        if (save) {
                            promptDialog.dismiss();
                            Toast.makeText(ResultActivity.this, "文章已导出", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        save = true;

                        Records records = new Records();
                        // Reusing a known id makes saveOrUpdate update that row instead of adding
                        // a new one.
                        if (id != -1L) {
                            records.setId(id);
                        }

                        records.setContent("<div>" + content + "</div>");
                        records.setTitle(title);
                        records.setModify(new Date());
                        records.setVideoId(videoId);
                        records.setKey(key);
                        records.setArtifactType("1");

                        //导出word
                        export(content, records);

                        DB.saveOrUpdate(records);

                        Toast.makeText(ResultActivity.this, "文章导出成功", Toast.LENGTH_SHORT).show();

                        promptDialog.dismiss();

                    }, 1500);

                } catch (Exception e) {
                    Toast.makeText(ResultActivity.this, "导出失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 导出word
     *
     * @param html 正文内容
     */
    private void export(String html, Records records) {

        promptDialog.showLoading("");

        // The body is wrapped with HtmlImgUtil's leading and trailing strings and passed through
        // replaceImg before the title heading is put in front.
        html = HtmlImgUtil.topString() + html + HtmlImgUtil.botString();
        html = HtmlImgUtil.replaceImg(html);
        //标题
        String title = "<h2>" + records.getTitle() + "</h2>";
        html = title + "<br/><br/>" + html;

        // One millisecond timestamp names both the cached .html and the downloaded .doc.
        String fileName = System.currentTimeMillis() + "";

        String toFile = FileUtils.createCacheFile("share", fileName + ".html", html);
        File file = new File(toFile);

        String dir = FileUtils.createCachePath("share");

        String docxName = fileName + ".doc";

        try {

            Log.e(TAG, "export");
            // A multipart POST sends the user token, the task name and the HTML file, with its
            // name URL-encoded. Connect, read and write timeouts are each 180000 ms, which is 3
            // minutes.
            OkHttpUtils.post()
                    .url("https://api.example:8889/release/v1/convert")
                    .addParams("token", ResponseUtils.getUserToken())
                    .addParams("taskname", "html-to-doc")
                    .addFile("file", URLEncoder.encode(file.getName(), "utf-8"), file)
                    .build()
                    .connTimeOut(180000)
                    .readTimeOut(180000)
                    .writeTimeOut(180000)
                    .execute(new FileCallBack(dir, docxName) {
                        @Override
                        public boolean validateReponse(Response response, int id) {
                            if (response.isSuccessful()) {
                                // 根据Content-Type头部信息判断内容类型
                                String contentType = response.header("Content-Type");
                                if ("application/msword".equals(contentType)) {
                                    return true;
                                }
                            }
                            return false;
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            promptDialog.dismiss();
                            // deleteOnExit only marks the cached HTML for removal when the process
                            // exits, not now.
                            file.deleteOnExit();
                            // The record is kept; a later tap exports it again into the same row.
                            save = false;
                            // Copies the record's id back so the next attempt updates that row.
                            ResultActivity.this.id = records.getId();
                            Toast.makeText(ResultActivity.this, "导出失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            promptDialog.dismiss();
                            file.deleteOnExit();
                            // The record is saved again, now with the .doc path, before this
                            // screen is replaced.
                            records.setLocalPath(response.getAbsolutePath());
                            DB.saveOrUpdate(records);
                            toIntent();
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            promptDialog.dismiss();
            Log.e(TAG, "export: " + e);
        }

    }

    private void toIntent() {
        //跳转至提示页面
        Intent intent = new Intent(ResultActivity.this, SuccessActivity.class);
        startActivity(intent);
        // finish() removes this screen, so going back from the success screen skips it.
        finish();
    }

    private void toShare(String s) {
        // The VIP check applies only while the pay flag is on; otherwise every user can share.
        if (InitAdConfig.isOpenPayFlag()) {
            if (ResponseUtils.isVipUser()) {
                //调用系统分享
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, s);
                startActivity(Intent.createChooser(shareIntent, "分享"));
            } else {
                SelectDialog.show(ResultActivity.this, "温馨提示", "此功能仅会员使用，去开通会员？",
                        "确定", (dialog, which) -> {
                            startActivity(new Intent(ResultActivity.this, MembershipCenterActivity.class));
                        },
                        "取消", (dialog, which) -> {

                        }).setCanCancel(true);
            }
        } else {
            //调用系统分享
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, s);
            startActivity(Intent.createChooser(shareIntent, "分享"));
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
