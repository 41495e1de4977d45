/*
 * Shows an AI-written article in a rich editor and lets the user copy, share, edit, save or
 * regenerate it. onCreate reads the article and its writing parameters from the launching Intent.
 * When no HTML came with it, setTaskId polls the job detail request every five seconds until
 * content arrives or a three-minute deadline passes, and initView then renders the content.
 * Leaving by back or by the redo button asks whether to save. Saving goes through setPreservation,
 * which builds a Records row and passes it to export; export's conversion result opens the success
 * screen (type 0) or returns to the matching writing screen (setIntentData). The preservation
 * flag, shared by these paths, stays true while the article is unsaved.
 */
package com.sr.artifact.ui.activity.writing;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.sr.artifact.R;
import com.sr.artifact.entity.Records;
import com.sr.artifact.lz.FileUtils;
import com.sr.artifact.lz.HtmlImgUtil;
import com.sr.artifact.reqeust.GiisoHtml;
import com.sr.artifact.ui.activity.PublishActivity;
import com.sr.artifact.ui.activity.SuccessActivity;
import com.sr.artifact.ui.activity.WritingActivity;
import com.sr.artifact.ui.bean.JobDetailBean;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.DB;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.view.RichEditor;
import com.sr.artifact.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestPlatAd;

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

/**
 * 文章详情界面
 */
public class ArticleDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ArticleDetailsActivity";
    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.artifactKeyword)
    TextView artifactKeyword;
    @BindView(R.id.artifactGeneral)
    TextView artifactGeneral;
    @BindView(R.id.artifactTitle)
    TextView artifactTitle;
    @BindView(R.id.richEditor)
    RichEditor richEditor;
    // 关键字
    private String contentTitle;
    // 文章详情
    private String contentHtml;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    /**
     * Candidate articles for the change button; htmlBuild picks one at random, and the button acts
     * only while this list is non-empty.
     */
    private List<VideoInfoBean> articles = new ArrayList<>();
    private Animation animation; // 动画
    /**
     * Read from the "funcId" extra, -1 when the extra is absent.
     */
    private long funcId;
    private Context context;

    /**
     * Holds the Handler of the latest poll retry so onDestroy can remove a pending retry; each
     * retry replaces it with a new Handler.
     */
    private Handler handler;
    /**
     * -1 means there is no existing record; any other value is copied into the Records row by
     * setPreservation.
     */
    private Long articlesId = -1L;
    /**
     * Set by the first save in setPreservation; after that, saving only dismisses the loader and
     * shows a toast.
     */
    private boolean save = false;
    private Activity activity;
    /**
     * title and videoId are filled by htmlBuild from the randomly picked article; videoId is
     * stored in the saved record.
     */
    private String title = "";
    private String videoId = "";

    private PromptDialog promptDialog;

    /**
     * Trimmed description of the article last picked by htmlBuild.
     */
    private String improtContent = "";
    private long UseNum = 0;
    private String writingText;
    private String meritName;
    private String tags;
    /**
     * Chooses the screen setIntentData returns to: 6, 7 and 8 each have their own screen, and any
     * other value goes to WritingActivity.
     */
    private int writingType;
    @BindView(R.id.btnDoitAgain)
    TextView btnDoitAgain;
    /**
     * True while the article is unsaved: setBack shows the save prompt only while it is true, and
     * btn_word saves only while it is true.
     */
    private boolean preservation = true;
    /**
     * Delay between two poll requests in setTaskId.
     */
    private static final long TIMEOUT_MILLS = 5000;
    // 超过 3 分钟仍未生成完成时不再查询
    private static final long GENERATE_TIMEOUT_MILLS = 3 * 60 * 1000;
    /**
     * uptimeMillis value after which setTaskId stops retrying; set in onCreate to the current
     * uptime plus GENERATE_TIMEOUT_MILLS.
     */
    private long deadline;
    private static Boolean isExit = false;
    /**
     * Created only when the ad platform response names the interstitial SDK; onDestroy clears its
     * listeners.
     */
    private ATInterstitial mInterstitialAd;
    /**
     * Job id that setTaskId sends to query the generation result.
     */
    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details);
        ButterKnife.bind(this);
        activity = this;
        context = this;
        promptDialog = new PromptDialog(this);
        StatusBarUtil.setNavbarColor(this); // 设置导航栏颜色
        StatusBarUtil.setStatusBar(this, R.color.color_00000000); // 设置状态栏的颜色
        StatusBarUtil.setMyBarHeight(topBar, this);
        // -1 is the fallback when the intent carries no record id.
        articlesId = getIntent().getLongExtra("id", -1);
        animation = AnimationUtils.loadAnimation(this, R.anim.show);
        funcId = getIntent().getLongExtra("funcId", -1);
        // The AI notice is appended once here; setIntentData passes this suffixed text on to the
        // writing screens.
        writingText = getIntent().getStringExtra("writingText") + "\n内容由AI生成";
        writingType = getIntent().getIntExtra("writingType", 0);
        meritName = getIntent().getStringExtra("meritName");
        tags = getIntent().getStringExtra("tags");
        // The raw extra is checked below, not contentHtml, because after this concatenation
        // contentHtml is never null.
        contentHtml = getIntent().getStringExtra("contentHtml") + "<br>内容由AI生成";
        contentTitle = getIntent().getStringExtra("txtKeyword");
        taskId = getIntent().getStringExtra("taskId");
        // A freshly opened article counts as unsaved.
        preservation = true;
        if (getIntent().getStringExtra("contentHtml") == null) {
            promptDialog.showLoading("生成中...");
            // For example, with an uptime of 10,000 ms the deadline becomes 190,000 ms, which
            // leaves room for about 36 retries at 5 s spacing.
            deadline = SystemClock.uptimeMillis() + GENERATE_TIMEOUT_MILLS;
            setTaskId();
        } else {
            initView();
        }
    }

    /**
     * 没有传入文章时，按 taskId 每 5 秒查询一次生成结果，网络错误或超时则停止并提示
     */
    private void setTaskId() {
        // Each call sends one request. A retry is scheduled only from onResponse, so a network
        // error shows the error prompt and ends polling.
        GiisoHtml.inGiisoJobDetail(taskId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: " + e.getMessage());
                promptDialog.showError("暂无文章资源！");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (ResponseUtils.isSuccess(response)) {
                        JobDetailBean jobDetailBean = new Gson().fromJson(response, JobDetailBean.class);
                        // Only the first result's content and title are used, and the content gets
                        // the same AI notice as in onCreate. With null data no retry is scheduled
                        // and the loading dialog stays.
                        if (jobDetailBean.getData() != null) {
                            promptDialog.dismiss();
                            contentHtml = jobDetailBean.getData().getResult().get(0).getContent() + "<br>内容由AI生成";
                            // The result's title is used only when the intent gave no keyword.
                            if (StringUtils.isEmpty(contentTitle)) {
                                contentTitle = jobDetailBean.getData().getResult().get(0).getTitle();
                            }
                            initView();
                        }
                    } else if (SystemClock.uptimeMillis() < deadline) {
                        // A new Handler is stored on each retry so that onDestroy removes the
                        // retry that is currently pending.
                        handler = new Handler();
                        handler.postDelayed(() -> setTaskId(), TIMEOUT_MILLS);
                    } else {
                        promptDialog.showError("暂无文章资源！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Renders contentHtml into the rich editor. Called from onCreate when the intent carried HTML,
     * or from the poll once content arrives.
     */
    private void initView() {
        try {
            richEditor.setHtml(contentHtml);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives every bound button; the binding class forwards all seven click listeners here.
     */
    @OnClick({R.id.btnDoitAgain, R.id.btn_copy, R.id.btn_edit, R.id.btn_shared, R.id.btn_word, R.id.btn_change, R.id.imageBack})
    public void onClick(View view) {
        switch (view.getId()) {
            // Redo and back both go through setBack: type 1 returns to the writing screen after a
            // save, and type 0 opens the success screen.
            case R.id.btnDoitAgain:
                setBack(1);
                break;
            case R.id.imageBack:
                setBack(0);
                break;
            case R.id.btn_change:
                if (articles.size() > 0) {
                    richEditor.startAnimation(animation);
                    htmlBuild(articles);
                } else {
                    Toast.makeText(this, "没有更多相关文章了", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_copy:
                // Copies the raw HTML, including the appended AI notice tag.
                ClipboardManager cm = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
                cm.setText(contentHtml); // 复制文章内容
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_edit:
                Intent intent = new Intent(this, PublishActivity.class);
                intent.putExtra("title", StringUtils.isEmpty(contentTitle) ? "" : contentTitle);
                // The content is wrapped in a div, the same form as the saved record.
                intent.putExtra("content", "<div>" + contentHtml + "</div>");
                intent.putExtra("isFrom", 1);
                intent.putExtra("key", contentTitle);
                intent.putExtra("artifactType", "0");
                startActivity(intent);
                break;
            case R.id.btn_shared:
                toShare(contentHtml);
                break;
            case R.id.btn_word:
                // preservation becomes false right away, so a second tap does nothing, even before
                // the delayed save has run.
                if (preservation) {
                    setPreservation(0);
                    preservation = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置到意图
     */
    private void setIntentData() {
        // Every branch passes the same four extras and finishes this activity; only the target
        // class differs.
        if (writingType == 6) {
            Intent intent = new Intent(this, HotWritingActivity.class);
            intent.putExtra("writingText", writingText);
            intent.putExtra("writingType", writingType);
            intent.putExtra("tags", tags);
            intent.putExtra("typeData", true);
            startActivity(intent);
            finish();
        } else if (writingType == 7) {
            Intent intent = new Intent(this, OutlineWritingActivity.class);
            intent.putExtra("writingText", writingText);
            intent.putExtra("writingType", writingType);
            intent.putExtra("tags", tags);
            intent.putExtra("typeData", true);
            startActivity(intent);
            finish();
        } else if (writingType == 8) {
            Intent intent = new Intent(this, ThoughtActivity.class);
            intent.putExtra("writingText", writingText);
            intent.putExtra("writingType", writingType);
            intent.putExtra("tags", tags);
            intent.putExtra("typeData", true);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, WritingActivity.class);
            intent.putExtra("writingText", writingText);
            intent.putExtra("writingType", writingType);
            intent.putExtra("tags", tags);
            intent.putExtra("typeData", true);
            startActivity(intent);
            finish();
        }
    }

    /**
     * type is passed to setPreservation and from there to export's success branch. Once the
     * article is saved, the activity finishes at once; otherwise a dialog offers to save or to
     * leave without saving.
     */
    private void setBack(int type) {
        if (preservation) {
            SelectDialog.show(this, "温馨提示", "当前文章暂未保存！是否保存", "确定", (dialog, which) -> {
                // preservation goes false before the export finishes, so a back press during the
                // upload skips the prompt.
                setPreservation(type);
                preservation = false;
            }, "取消", (dialog, which) -> {
                // Leaving without saving resets the flag to true.
                supportFinishAfterTransition();
                preservation = true;
            }).setCanCancel(true);
        } else {
            supportFinishAfterTransition();
            preservation = true;
        }
    }

    /**
     * 保存文章
     */
    private void setPreservation(int type) {
        // The work runs 1500 ms later on the main thread, so this catch covers only errors raised
        // while scheduling, not those inside the delayed lambda.
        try {
            promptDialog.showLoading("正在保存...");
            new Handler().postDelayed(() -> {
                // save allows one export only: the first call exports and stores, and any later
                // call just reports.
                if (save) {
                    promptDialog.dismiss();
                    Toast.makeText(this, "文章已导出", Toast.LENGTH_SHORT).show();
                } else {
                    save = true;
                    Records records = new Records();
                    // Only a real id from the intent is copied, so that existing record is the one
                    // updated.
                    if (articlesId != -1) {
                        records.setId(articlesId);
                    }
                    records.setContent("<div>" + contentHtml + "</div>");
                    records.setTitle(contentTitle);
                    records.setModify(new Date());
                    records.setVideoId(videoId);
                    records.setKey(contentTitle);
                    records.setArtifactType("0");
                    // export runs asynchronously, so the DB.saveOrUpdate below stores the record
                    // first without localPath; export's success callback stores it again with the
                    // path.
                    export(contentHtml, records, type); // 导出完成后提示结果并关闭加载框
                    DB.saveOrUpdate(records); // 更新记录
                }
            }, 1500);
        } catch (Exception e) {
            Toast.makeText(this, "导出失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 随机显示文章
     */
    private void htmlBuild(List<VideoInfoBean> list) {
        // nextInt draws an index from 0 up to size minus 1 and throws for size 0, so the caller
        // must pass a non-empty list.
        Random random = new Random();
        int i = random.nextInt(list.size());
        title = list.get(i).getTitle();
        videoId = list.get(i).getVideoId();
        String responseHtml = list.get(i).getDescription();
        // Each trim cuts at the last occurrence of its marker, in the order QQ, 来源：, 注：; for
        // example "a 来源：b 来源：c" becomes "a 来源：b ".
        if (responseHtml.contains("QQ")) {
            responseHtml = responseHtml.substring(0, responseHtml.lastIndexOf("QQ"));
        }
        if (responseHtml.contains("来源：")) {
            responseHtml = responseHtml.substring(0, responseHtml.lastIndexOf("来源："));
        }
        if (responseHtml.contains("注：")) {
            responseHtml = responseHtml.substring(0, responseHtml.lastIndexOf("注："));
        }
        improtContent = responseHtml;
        richEditor.setHtml(contentHtml);
    }

    /**
     * 流程：html字符串-》工具类转成网络Word-》放到本地缓存-》存到数据库
     * 导出到本地
     */

    private void export(String htmlStr, final Records article, int type) {
        // Wraps the HTML with HtmlImgUtil's header and footer, runs its image handling, and
        // prefixes the title as an h2. It then writes the result to a timestamped cache file and
        // uploads that file for conversion; the response body is saved as a .doc file.
        promptDialog.showLoading("");
        // 处理HTML中的图片
        htmlStr = HtmlImgUtil.replaceImg(HtmlImgUtil.topString() + htmlStr
                + HtmlImgUtil.botString());
        // 添加标题
        htmlStr = "<h2>" + article.getTitle() + "</h2>" + "<br/>" + "<br/>" + htmlStr;
        // One timestamp names both files, so the .html upload and the .doc result share a base
        // name.
        String timestamp = System.currentTimeMillis() + "";
        String htmlPath = FileUtils.createCacheFile("share", timestamp + ".html", htmlStr);
        final File f = new File(htmlPath);
        // 导出的word文档储存的路径
        String absPath = FileUtils.createCachePath("share");
        // 导出的word文档名称
        String docName = timestamp + ".doc";
        try {
            // Connect, read and write timeouts are three minutes each. The file name is
            // URL-encoded as UTF-8, which is what the UnsupportedEncodingException catch covers.
            OkHttpUtils.post().url("https://convert.example:8889/release/v1/convert")
                    .addParams("token", ResponseUtils.getUserToken()).addParams("taskname", "html-to-doc")
                    .addFile("file", URLEncoder.encode(f.getName(), "utf-8"), f).build().connTimeOut(3 * 60 * 1000).readTimeOut(3 * 60 * 1000).writeTimeOut(3 * 60 * 1000)
                    .execute(new FileCallBack(absPath, docName) {
                        @Override
                        public boolean validateReponse(Response response, int id) {
                            // Only a successful response whose Content-Type is exactly
                            // application/msword is accepted; any other response is rejected and
                            // not written to the .doc path.
                            if (response.isSuccessful()) {
                                return "application/msword".equals(response.header("Content-Type"));
                            }
                            return false;
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            promptDialog.dismiss();
                            // deleteOnExit removes the temporary HTML only when the process exits,
                            // not at this point.
                            f.deleteOnExit(); // 退出时删除临时文件
                            Toast.makeText(context, "导出失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            promptDialog.dismiss();
                            f.deleteOnExit(); // 退出时删除临时文件
                            // Stores the .doc path and saves the record a second time, now with
                            // localPath set.
                            article.setLocalPath(response.getAbsolutePath());
                            DB.saveOrUpdate(article);
                            Toast.makeText(context, "文章导出成功", Toast.LENGTH_SHORT).show();
                            // type 0 opens the success screen; any other type returns to the
                            // writing screen through setIntentData.
                            if (type == 0) {
                                toIntent();
                            } else {
                                setIntentData();
                            }
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            promptDialog.dismiss();
            Log.e(TAG, "export: " + e);
        }
    }

    private void toIntent() {
        startActivity(new Intent(this, SuccessActivity.class));
        finish();
    }


    /**
     * 分享操作
     */
    private void toShare(String shareUrl) {
        // Sends the given string as plain text through the system chooser; the caller passes the
        // article HTML itself.
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND); // 设置分享行为
        share_intent.setType("text/plain"); // 设置分享内容的类型
        share_intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        //创建分享的Dialog
        share_intent = Intent.createChooser(share_intent, "分享");
        startActivity(share_intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through setBack, so the unsaved-article prompt is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setBack(0);
        }
        return false;
    }

    // 申请广告
    private void getPlatformAd() {
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("inscreen");

            reqPlatAdBean.setAppId("artifact");
            reqPlatAdBean.setAdPosition("index");
            reqPlatAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqPlatAdBean.setAppCode("1.2.5");
            reqPlatAdBean.setAdsenseCode("YOUR_ADSENSE_CODE");


            String deviceId = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String oaid = SPUtils.getInstance().getString("app_aoid");
            // The stored OAID is preferred; the device UUID is used when the OAID is empty.
            reqPlatAdBean.setDeviceNo(StringUtils.isEmpty(oaid) ? deviceId : oaid);
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // Unwraps the response before the success check and parsing.
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + response);
                    if (!ResponseUtils.isSuccess(response)) {
                        return;
                    }
                    RespPlatAdBean respPlatAdBean = new Gson().fromJson(response, RespPlatAdBean.class);

                    if (respPlatAdBean != null && respPlatAdBean.getData() != null) {
                        if (StringUtils.equalsIgnoreCase(respPlatAdBean.getData().getAdPlatform(), "toponad")) {
                            ATSDK.init(getApplicationContext(), respPlatAdBean.getData().getAdAppId(), respPlatAdBean.getData().getRemark());
                            //创建广告
                            mInterstitialAd = new ATInterstitial(context, respPlatAdBean.getData().getAdCodeId());
                            //设置广告状态监听
                            mInterstitialAd.setAdListener(new ATInterstitialListener() {
                                @Override
                                public void onInterstitialAdLoaded() {
                                    Log.d(TAG, " TopOn SDK onInterstitialAdLoaded");
                                    // The ad is shown only when the SDK reports it ready.
                                    if (mInterstitialAd.isAdReady()) {
                                        mInterstitialAd.show(activity);
                                    }
                                }

                                @Override
                                public void onInterstitialAdLoadFail(AdError adError) {
                                    Log.d(TAG, " TopOn SDK onInterstitialAdLoadFail");
                                }

                                @Override
                                public void onInterstitialAdClicked(ATAdInfo entity) {
                                    Log.d(TAG, " TopOn SDK onInterstitialAdClicked");
                                }

                                @Override
                                public void onInterstitialAdShow(ATAdInfo entity) {
                                    Log.d(TAG, " TopOn SDK onInterstitialAdShow");
                                }

                                @Override
                                public void onInterstitialAdClose(ATAdInfo entity) {
                                    Log.d(TAG, " TopOn SDK onInterstitialAdClose");
                                }

                                @Override
                                public void onInterstitialAdVideoStart(ATAdInfo entity) {
                                    Log.d(TAG, " TopOn SDK onInterstitialAdVideoStart");
                                }

                                @Override
                                public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                                    Log.d(TAG, " TopOn SDK onInterstitialAdVideoEnd");
                                }

                                @Override
                                public void onInterstitialAdVideoError(AdError adError) {
                                    Log.d(TAG, " TopOn SDK onInterstitialAdVideoError");
                                }
                            });
                            //开始加载广告
                            mInterstitialAd.load();
                        } else {
                            ReqAdParamBean data = respPlatAdBean.getData();
                            data.setReqPermission(false);
                            data.setDownloadPopup(false);
                            AdCommonUtils.sendAdRequest(data, context, activity, null, null, false);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // startActivity also ends up here, so every launch from this activity, the share chooser
        // included, passes the double-click check; an intent that fails the check is dropped
        // without notice.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending poll retry so setTaskId does not run after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mInterstitialAd != null) {
            // Clearing the listeners keeps ad callbacks from reaching this destroyed activity.
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
        }
    }
}
