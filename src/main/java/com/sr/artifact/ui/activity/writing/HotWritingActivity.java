/*
 * Turns a keyword, typed or taken from a horizontal list of hot topics, into a generated article
 * and opens it in ArticleDetailsActivity. A generate tap first requires login, then runs a
 * sensitive-word check, then, when the pay flag is on, a usage-quota check, and only then submits
 * a generation job. The job is polled every five seconds until it succeeds, fails, or passes a
 * three-minute deadline. A non-cancelable dialog stays up the whole time. Login goes either
 * through LoginBaseActivity, whose token comes back in onActivityResult, or through QQ/WeChat
 * authorisation, which is exchanged for a token in sendLogin; both paths then refresh the stored
 * user info. State shared across callbacks: params1, filled by the template lookup, later becomes
 * the topic format; deadline, handler and customDialogs tie the job submission to the polling
 * loop.
 */
package com.sr.artifact.ui.activity.writing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.CustomDialog;
import com.sr.artifact.R;
import com.sr.artifact.data.InitAdConfig;
import com.sr.artifact.gpt.AdjJobBean;
import com.sr.artifact.reqeust.ChatMusicUtils;
import com.sr.artifact.reqeust.GiisoHtml;
import com.sr.artifact.reqeust.TemplateInfoUtils;
import com.sr.artifact.ui.adapter.HotWritingAdapter;
import com.sr.artifact.ui.bean.HotBean;
import com.sr.artifact.ui.bean.JobDetailBean;
import com.sr.artifact.ui.bean.RowsHotBean;
import com.sr.artifact.ui.bean.SensitiveBean;
import com.sr.artifact.ui.bean.SensitiveDataBean;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.util.Utils;
import com.sr.artifact.util.VacationDialogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.req.ReqUserFuction;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.bean.resp.RespReqUserFuctionBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.component.LoginDialogUtil;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.request.RequestUserFuction;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.sr.artifact.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class HotWritingActivity extends AppCompatActivity implements View.OnClickListener, HotWritingAdapter.Mylistener {

    private static final String TAG = "HotWritingActivity";
    private HotWritingAdapter adapter;
    /**
     * Both activity and context are set to this in onCreate; callbacks use activity for dialogs
     * and the share SDK.
     */
    private Activity activity;
    private Context context;

    /**
     * Filled by onHotItemClick and read by onClick when generating.
     */
    @BindView(R.id.hotEditText)
    EditText hotEditText;

    @BindView(R.id.imageBus)
    ImageView imageBus;

    @BindView(R.id.linNumber)
    LinearLayout linNumber;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.topBar)
    View topBar;

    @BindView(R.id.linGenerate)
    LinearLayout linGenerate;

    @BindView(R.id.textNumber)
    TextView textNumber;

    /**
     * Starts empty and is handed to the adapter; server rows later arrive through
     * adapter.updateData.
     */
    private List<RowsHotBean> mDatas = new ArrayList<>();

    private PromptDialog promptDialog;

    /**
     * Intent extra, 0 when absent. It picks the default length in initCPTData and travels with the
     * job to ArticleDetailsActivity.
     */
    private int writingType;
    /**
     * Intent extra, sent with the job as both meritName and writingText.
     */
    private String writingText;
    /**
     * Intent extra. It selects the template in onCreate and is forwarded to the job and the detail
     * screen.
     */
    private String tags;
    /**
     * Computed on each initCPTData call and substituted into the topic format.
     */
    private String number;
    /**
     * Topic format string taken from the first matching template. Until that lookup answers, it
     * stays null and initCPTData sends an empty topic.
     */
    private String params1;

    private static final String[] PLANETS1 = new String[]{
            "800", "1200", "1500"
    };
    /**
     * A new Handler is created for every scheduled poll; onDestroy clears whatever it still has
     * queued.
     */
    private Handler handler;
    /**
     * Created by scheduleTimeout. Every path that ends polling dismisses it, so it must exist
     * before a poll callback runs.
     */
    private CustomDialog customDialogs;

    /**
     * Delay between two job-detail queries: 5 × 1000 = 5000 ms.
     */
    private static final long TIMEOUT_MILLS = 5 * 1000;
    // 超过 3 分钟仍未生成完成时不再查询
    private static final long GENERATE_TIMEOUT_MILLS = 3 * 60 * 1000;
    /**
     * SystemClock.uptimeMillis() value after which no further poll is scheduled. Example: a job
     * accepted at uptime 20,000 gets a deadline of 20,000 + 180,000 = 200,000.
     */
    private long deadline;
    private String mNumber;


    /**
     * The order matters here. ButterKnife.bind must follow setContentView so that topBar and the
     * other bound views exist before StatusBarUtil and initView use them. The intent extras are
     * read before the template lookup and the hot list request start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体深色
                .navigationBarColor(R.color.color_00000000)
                .autoDarkModeEnable(true)
                .init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_hot_writing);
        ButterKnife.bind(this);
        //沉浸式状态栏高度适配
        StatusBarUtil.setMyBarHeight(topBar, this);

        activity = this;
        context = this;
        promptDialog = new PromptDialog(this);
        //设置自定义动画时长
        promptDialog.setViewAnimDuration(1000);
        writingText = getIntent().getStringExtra("writingText");
        writingType = getIntent().getIntExtra("writingType", 0);
        tags = getIntent().getStringExtra("tags");
        initView();
        try {
            TemplateInfoUtils.init(tags, new TemplateInfoUtils.TemplateListener<List<TemplateInfoUtils.TemplateInfo>>() {
                @Override
                public void result(List<TemplateInfoUtils.TemplateInfo> data) {
                    // Only the first template returned is used; its params1 becomes the topic
                    // format.
                    Log.d(TAG, "匹配的TOC: " + data.get(0).getParams1());
                    params1=data.get(0).getParams1();
                }

                @Override
                public void error(String msg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Starts the asynchronous hot-topic request; the rows arrive later through the adapter.
        initData();
        // Hot topics scroll horizontally. Taps reach the activity through onHotItemClick rather
        // than the empty item click listener.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HotWritingAdapter(mDatas, this);
        recyclerView.setAdapter(adapter);
        // Item changes do not resize the RecyclerView itself, so layout passes stay cheap.
        recyclerView.setHasFixedSize(true);
        // Turned off so that scrolling is handled by the enclosing layout, not forwarded as nested
        // scroll.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new HotWritingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
    }

    /**
     * Requests the hot-topic list. Only a response with code "0" and non-null data replaces the
     * adapter rows with getRows(); errors are only logged, so the list simply stays empty.
     */
    private void initData() {
        try {
            GiisoHtml.inGiisoHotspotList(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.d(TAG, "onError: " + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d(TAG, "onResponse car : " + response);
                            HotBean hotBean = new Gson().fromJson(response, HotBean.class);
                            if (hotBean != null && "0".equals(hotBean.getCode())) {
                                if (hotBean.getData() != null) {
                                    adapter.updateData(hotBean.getRows());
                                }
                            }
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * imageBack closes the screen. linGenerate starts generation, or starts login when no user is
     * logged in.
     */
    @OnClick({R.id.imageBack, R.id.linGenerate})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
            case R.id.linGenerate:
                if (!ResponseUtils.isLogin()) {
                    // Login result comes back in onActivityResult with request code 2457. The
                    // keyword is not submitted in this branch, so the user taps generate again
                    // after logging in.
                    Intent intent1 = new Intent(HotWritingActivity.this, LoginBaseActivity.class);
                    intent1.putExtra("myAppId", "artifact");
                    intent1.putExtra("requestCode", 2457);
                    intent1.putExtra("resultKey", "resultKey");
                    intent1.putExtra("appVersion", "1.2.5");
                    intent1.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                    intent1.putExtra("platform", "android");
                    startActivityForResult(intent1, 2457);
                } else {
                    String word = hotEditText.getText().toString();
                    // An empty box shows a hint and sends nothing.
                    if (StringUtils.isEmpty(word)) {
                        Toast.makeText(this, "请输入关键字或点击下方热点", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    setWritingTag(word);
                }
                break;
        }
    }

    /**
     * Runs the keyword through the server sensitive-word check before any quota or job request. A
     * passing keyword goes to the quota check when the pay flag is on; otherwise it goes straight
     * to the job with funcId 0.
     */
    private void setWritingTag(String word) {
        if (StringUtils.isEmpty(word)) {
            ToastUtils.showShort("请输入大致内容");
            return;
        }
        SensitiveBean bean = new SensitiveBean();
        bean.setKeyword(word);
        ChatMusicUtils.sensitive(bean, new ChatMusicUtils.SensitiveListener() {

            @Override
            public void result(String data, int mType) {
                if (InitAdConfig.isOpenPayFlag()) {
                    getUserFunction(word, writingText);
                } else {
                    initCPTData(0, word, writingText);
                }
            }

            @Override
            public void error(String msg) {
                // Failure text is parsed as JSON. Only code 9 shows its message; any other code
                // fails silently.
                SensitiveDataBean mSBean = new Gson().fromJson(msg, SensitiveDataBean.class);
                if (mSBean.getCode() == 9) {
                    Toast.makeText(HotWritingActivity.this, mSBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Checks how many article generations the user has left. One-element arrays let the anonymous
     * callback store values the enclosing method declared final. Example: maxNum 10 and useNum 3
     * give 7 remaining, so the job starts with the function id; 10 and 10 give 0, so the purchase
     * dialog opens instead.
     */
    private void getUserFunction(String keyword, String writingText) {
        final long[] MaxNum = new long[1];
        final long[] UseNum = new long[1];
        final long[] funcId = new long[1];
        final long[] mUseNum = new long[1];
        try {
            ReqUserFuction data = new ReqUserFuction();
            data.setAppId("artifact");
            data.setToken(ResponseUtils.getUserToken());
            data.setProductCode("article");
            RequestUserFuction.getUserFunction(data, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped by ResponseBaseUtils before the success check and
                    // the JSON parsing.
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "生成次数检测: " + response);
                    if (ResponseUtils.isSuccess(response)) {
                        RespCommon respCommon = new Gson().fromJson(response, RespCommon.class);
                        if ("0".equals(respCommon.getCode())) {
                            Log.d(TAG, "onResponse: " + response);
                            RespReqUserFuctionBean respUserInfoBean = new Gson().fromJson(response, RespReqUserFuctionBean.class);
                            Log.e(TAG, "MaxNum: " + respUserInfoBean.getData().getMaxNum() + "UseNum" + respUserInfoBean.getData().getUseNum());
                            MaxNum[0] = respUserInfoBean.getData().getMaxNum();
                            UseNum[0] = respUserInfoBean.getData().getUseNum();
                            funcId[0] = respUserInfoBean.getData().getId();
                            mUseNum[0] = respUserInfoBean.getData().getUseNum();
                            Log.e(TAG, "标识: article次数" + (MaxNum[0] - UseNum[0]));
                            if ((MaxNum[0] - UseNum[0]) != 0) {
                                initCPTData(funcId[0], keyword, writingText);
                            } else {
                                VacationDialogUtils.setFunctionDialog(activity);
                            }
                        }
                    } else {
                        // For a non-success body, only code "1" opens the purchase dialog; an
                        // empty body or any other code does nothing.
                        if (!EmptyUtils.isEmpty(response)) {
                            RespCommon respCommon = new Gson().fromJson(response, RespCommon.class);
                            if ("1".equals(respCommon.getCode())) {
                                VacationDialogUtils.setFunctionDialog(activity);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initCPTData(long id, String keyword, String writingText) {
        // While no length was chosen (mNumber is empty), each call picks a default by type: 0 gives
        // "500", 1 gives "日报", and anything else gives "300". Once one is chosen, type 0 takes
        // mNumber and every other type "300".
        if (TextUtils.isEmpty(mNumber)) {
            if (writingType == 0) {
                number = "500";
            } else if (writingType == 1) {
                number = "日报";
            } else {
                number = "300";
            }
        } else {
            if (writingType == 0) {
                number = mNumber;
            } else {
                number = "300";
            }
        }

        // Falls back to an empty format when the template lookup has not set params1.
        String topic = "";
        if (!StringUtils.isEmpty(params1)) {

            topic = params1;

        }

        // Drops newlines, spaces and the listed ASCII and full-width punctuation before the
        // keyword is sent. Example: "AI, 写作！" becomes "AI写作".
        String strippedKeyword = keyword.replaceAll("[\\n`~!@#$%^&*+=|':;',\\./?~！@#￥%……&*——+|【】‘；：”“’。， 、？]", "");

        // number is filled into the template's format specifier. For a format like "%s字" and
        // number "500", the topic becomes "500字".
        String format = String.format(topic, number);
        AdjJobBean.ChatBean chatBean = new AdjJobBean.ChatBean();
        // 0 when the pay flag is off; otherwise the function id from the quota response.
        chatBean.setFuncId(id);
        chatBean.setKeyword(strippedKeyword);
        chatBean.setTopic(format);
        chatBean.setMeritName(writingText);
        chatBean.setWritingType(writingType);
        chatBean.setWritingText(this.writingText);
        chatBean.setTags(tags);
        // setTaskId only sends the first job-detail query. scheduleTimeout then sets deadline and
        // shows customDialogs, both of which that query's callbacks read.
        VacationDialogUtils.initChatGPT(chatBean, new VacationDialogUtils.ChatGPTListener<AdjJobBean.ChatGptBean>() {
            @Override
            public void result(AdjJobBean.ChatGptBean mBean) {
                setTaskId(mBean);
                scheduleTimeout(activity);
            }

            @Override
            public void error(String msg) {
                promptDialog.showError(msg);
            }

        });
    }

    /**
     * Polls the job by taskId. On a finished job it hands everything the detail screen needs over
     * in the intent; on an unfinished one it reschedules itself through setGenerate.
     */
    public void setTaskId(AdjJobBean.ChatGptBean chatGptB) {
        try {
            Log.d(TAG, "taskId: " + chatGptB.getTaskId());
            GiisoHtml.inGiisoJobDetail(chatGptB.getTaskId(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "onError: " + e.getMessage());
                    // A network error ends polling: the generating dialog closes and an error is
                    // shown.
                    customDialogs.doDismiss();
                    promptDialog.showError("暂无文章资源！");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "文章生成 : " + response);
                    try {
                        // A response that isn't a success means the article is still being
                        // generated, so setGenerate queries again after 5 seconds. Polling ends
                        // on a success response, a non-"0" code, a network error, an exception or
                        // the generation timeout; the failures close the generating dialog.
                        if (ResponseUtils.isSuccess(response)) {
                            JobDetailBean jobDetailBean = new Gson().fromJson(response, JobDetailBean.class);
                            if (jobDetailBean != null && "0".equals(jobDetailBean.getCode())) {
                                if (jobDetailBean.getData() != null) {
                                    // Both dialogs close before the detail screen opens, so
                                    // neither stays on top of it.
                                    promptDialog.dismiss();
                                    customDialogs.doDismiss();
                                    Intent intent = new Intent(HotWritingActivity.this, ArticleDetailsActivity.class);
                                    intent.putExtra("taskId", chatGptB.getTaskId());
                                    intent.putExtra("writingText", chatGptB.getWritingText());
                                    intent.putExtra("funcId", chatGptB.getFuncId());
                                    intent.putExtra("meritName", chatGptB.getMeritName());
                                    // Only the content of the first result entry is passed on as
                                    // HTML.
                                    intent.putExtra("contentHtml", jobDetailBean.getData().getResult().get(0).getContent());
                                    intent.putExtra("writingType", chatGptB.getWritingType());
                                    intent.putExtra("txtKeyword", chatGptB.getKeyword());
                                    intent.putExtra("tags", chatGptB.getTags());
                                    startActivity(intent);
                                } else {
                                    //处于请求中
                                    setGenerate(chatGptB);
                                }
                            } else {
                                // A success response whose code is not "0" shows an error and
                                // stops polling.
                                customDialogs.doDismiss();
                                promptDialog.showError("暂无文章资源！");
                            }
                        } else {
                            setGenerate(chatGptB);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 文章未生成完成时，5秒后重新查询
    private void setGenerate(AdjJobBean.ChatGptBean chatGptB) {
        // The deadline is checked before scheduling, so the last query can still start just before
        // the three-minute limit.
        if (SystemClock.uptimeMillis() > deadline) {
            customDialogs.doDismiss();
            promptDialog.showError("暂无文章资源！");
            return;
        }
        // A new Handler is bound to the calling thread's looper; the poll callbacks that reach
        // this point run on that thread.
        handler = new Handler();
        handler.postDelayed(() -> {
            setTaskId(chatGptB);
            // Runs after setTaskId has sent the next query, and clears anything else still queued
            // on this handler; the running task is already off the queue.
            cancel();
        }, TIMEOUT_MILLS);
    }

    /**
     * Starts the three-minute polling window and shows the generating layout. With
     * setCanCancel(false), the dialog cannot be dismissed by the user; only a polling outcome
     * dismisses it.
     */
    private void scheduleTimeout(Activity activity) {
        deadline = SystemClock.uptimeMillis() + GENERATE_TIMEOUT_MILLS;
        try {
            customDialogs = CustomDialog.show(activity, R.layout.layout_generate_dialog, new CustomDialog.BindView() {
                @Override
                public void onBind(CustomDialog dialog, View v) {

                }
            });
            customDialogs.setCanCancel(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a non-null handler. setGenerate assigns one before posting, and onDestroy checks for
     * null before calling this.
     */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending poll, so no query is sent after the screen is gone.
        if (handler != null) {
            cancel();
        }
        Glide.
                with(getApplicationContext()).
                load(R.mipmap.upper_pic).
                into(imageBus);
    }

    @Override
    public void onHotItemClick(String title) {
        // The hot item's title fills the input box, ready for the generate button.
        hotEditText.setText(title);
        Log.d(TAG, "onHotItemClick: " + title);
    }

    /**
     * Offers phone login always, and QQ or WeChat only when their SDKs were initialised. With both
     * flags on, the options are phone, qq, weixin in that order.
     */
    public void authLogin() {
        List<String> loginType = new ArrayList<>();
        loginType.add("phone");
        if (InitPayConfig.QQ_INIT_FLAG) {
            loginType.add("qq");
        }
        if (InitPayConfig.WX_INIT_FLAG) {
            loginType.add("weixin");
        }
        LoginDialogUtil.showLoginDialog(HotWritingActivity.this, loginType.toArray(new String[loginType.size()]), new LoginDialogUtil.LoginListener() {
            @Override
            public void loginFromWX() {
                // Authorisation is attempted only when the WeChat client is installed. The loading
                // prompt shown here is closed by umAuthListener on error or cancel.
                if (Utils.isWeixinAvilible(getApplicationContext())) {
                    promptDialog.showLoading("正在登录中...");
                    UMShareAPI mShareAPI = UMShareAPI.get(activity);
                    mShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    promptDialog.showError("请先安装微信!");
                }

            }

            @Override
            public void loginFromQQ() {
                if (Utils.isQQClientAvailable(getApplicationContext())) {
                    promptDialog.showLoading("正在登录中...");
                    UMShareAPI mShareAPI = UMShareAPI.get(activity);
                    mShareAPI.getPlatformInfo(activity, SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    promptDialog.showError("请先安装QQ!");
                }
            }

            @Override
            public void loginFromAccount() {
                // Same extras and request code 2457 as the generate button, so onActivityResult
                // handles both login paths alike.
                Intent intent = new Intent(HotWritingActivity.this, LoginBaseActivity.class);
                intent.putExtra("myAppId", "artifact");
                intent.putExtra("requestCode", 2457);
                intent.putExtra("resultKey", "resultKey");
                intent.putExtra("appVersion", "1.2.5");
                intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                intent.putExtra("platform", "android");
                startActivityForResult(intent, 2457);
            }
        });
    }

    /**
     * Receives the QQ/WeChat authorisation result and turns the returned user map into a server
     * login.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d(TAG, "onStart" + share_media);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            Log.d(TAG, "onComplete" + platform);
            // QQ maps to "3"; WEIXIN, and any other platform name, keeps "2".
            String type = "2";
            if ("QQ".equals(platform.toString())) {
                type = "3";
            } else if ("WEIXIN".equals(platform.toString())) {
                type = "2";
            }
            ReqLoginBean reqLoginBean = ResponseUtils.getUserInfo(map, type);
            sendLogin(reqLoginBean);

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.d(TAG, "onError" + share_media);
            promptDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.d(TAG, "onCancel" + share_media);
            promptDialog.dismiss();
        }

    };

    /**
     * The activity result is forwarded to UMShareAPI first, which QQ/WeChat authorisation needs to
     * finish. Request 2457 carries the LoginBaseActivity token under "resultKey"; a null intent,
     * or an empty token, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2457) {
            if (data == null) {
                return;
            }
            try {
                String resultToken = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(resultToken)) {
                    ResponseUtils.setUserToken(resultToken);
                    //获取用户信息
                    getUserInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Exchanges the authorisation data for a server token. On success, the token is stored, the
     * user-data update flag is set to "1", and user info is refreshed. A non-success body is
     * ignored, and only a network error shows "登录失败".
     */
    private void sendLogin(ReqLoginBean loginBean) {
        try {
            RequestLogin.login(loginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(response)) {
                        promptDialog.showSuccess("登录成功");
                        RespLoginBean respLoginBean = new Gson().fromJson(response, RespLoginBean.class);
                        ResponseUtils.setUserToken(respLoginBean.getData());
                        ResponseUtils.setUserDataUpdate("1");
                        //获取用户信息
                        getUserInfo();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when logged in. A network error logs the user out. A success response stores the
     * user type and the subscription end date from the data object.
     */
    private void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser reqLogin = new ReqUser();
                reqLogin.setAppId("artifact");
                reqLogin.setToken(SPUtils.getInstance().getString("login_token", ""));
                RequestGetUserInfo.getUserInfo(reqLogin, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        response = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getUserInfo resp:" + response);
                        if (ResponseUtils.isSuccess(response)) {
                            RespUserInfoBean respUserInfoBean = new Gson().fromJson(response, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = respUserInfoBean.getData();
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Every request-code launch passes through CheckDoubleClickUtils; a rejected intent is dropped
     * silently. Activity.startActivity also routes through this method, so the detail screen
     * launch is filtered the same way.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
