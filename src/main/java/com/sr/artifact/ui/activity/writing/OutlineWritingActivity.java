/*
 * Runs a screen with four outline templates. Each template opens a bottom sheet that asks for a
 * title and keyword. On submit it checks login, then checks the user's remaining "article" quota,
 * then sends a generation request. After that it polls the task every TIMEOUT_MILLS behind a
 * non-cancelable waiting dialog, until the text arrives or the deadline passes, and then opens
 * ArticleDetailsActivity. The polling state lives in three fields: deadline, handler and
 * customDialogs. scheduleTimeout must set deadline and customDialogs before setGenerate or
 * setTaskId's callbacks read them. A second path logs the user in, either through the social SDK
 * or through LoginBaseActivity, and then refreshes the stored user info.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.CustomDialog;
import com.pedaily.yc.ycdialoglib.fragment.BaseDialogFragment;
import com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment;
import com.sr.artifact.R;
import com.sr.artifact.gpt.AdjJobBean;
import com.sr.artifact.reqeust.GiisoHtml;
import com.sr.artifact.ui.bean.JobDetailBean;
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

public class OutlineWritingActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "OutlineWritingActivity";
    /**
     * Delay between two result queries. With the 3-minute window this allows roughly 180000 / 5000
     * = 36 follow-up polls, fewer when each network round trip adds time.
     */
    private static final long TIMEOUT_MILLS = 5000L;
    /**
     * 超过 3 分钟仍未生成完成时不再查询；deadline 在 scheduleTimeout 中设定。
     */
    private static final long GENERATE_TIMEOUT_MILLS = 3 * 60 * 1000L;
    /**
     * Absolute time on the SystemClock.uptimeMillis clock. It stays 0 until scheduleTimeout runs,
     * so setGenerate only behaves as intended after that call.
     */
    private long deadline;
    @BindView(R.id.outlineHotspot)
    LinearLayout outlineHotspot;
    @BindView(R.id.outlineCharacter)
    LinearLayout outlineCharacter;
    @BindView(R.id.outlineFilm)
    LinearLayout outlineFilm;
    @BindView(R.id.outlineWriter)
    LinearLayout outlineWriter;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.topBar)
    View topBar;
    /**
     * Set to this in onCreate. It is used as the host for dialogs, the share SDK and
     * VacationDialogUtils calls made from inner callbacks.
     */
    private Activity activity;
    private String params1;
    /**
     * Created in onCreate, so every callback that shows loading, success or error here depends on
     * onCreate having run.
     */
    private PromptDialog promptDialog;
    /**
     * Waiting dialog created by scheduleTimeout. setTaskId's callbacks and setGenerate dismiss it,
     * so they assume it already exists.
     */
    private CustomDialog customDialogs;
    /**
     * Replaced on every setGenerate call. cancel and onDestroy act only on the latest instance.
     */
    private Handler handler;
    private int currentPosition = 0;
    private String mNumber;
    /**
     * Length value worked out by initCPTData from mNumber and writingType, then passed to
     * String.format together with the template text.
     */
    private String number;
    private int mPaymentmethod;
    private long UseNum = 0;
    /**
     * writingText, writingType and tags come from the launching Intent in onCreate. They are
     * copied into each ChatBean and so reach the details screen.
     */
    private String writingText;
    private int writingType;
    private String tags;
    /**
     * Receives the result of UMShareAPI.getPlatformInfo started in authLogin. Only onComplete
     * continues the login; error and cancel just close the loading prompt.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d(TAG, "onStart" + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d(TAG, "onComplete map received");
            Log.d(TAG, "onComplete" + platform);

            // 登录类型：微信为 2，QQ 为 3
            String loginType = "2";
            // The check uses the platform's enum name, so any platform other than QQ keeps the
            // default type "2".
            if (platform.toString().equals("QQ")) {
                loginType = "3";
            } else if (platform.toString().equals("WEIXIN")) {
                loginType = "2";
            }

            // ResponseUtils turns the SDK's data map into a login request, and sendLogin posts it
            // to the server.
            ReqLoginBean userInfo = ResponseUtils.getUserInfo(data, loginType);
            sendLogin(userInfo);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.d(TAG, "onError" + platform);
            // Closes the "正在登录中..." loading prompt that authLogin showed before starting the SDK
            // call.
            promptDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.d(TAG, "onCancel" + platform);
            promptDialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status and navigation bar styling is applied before setContentView, and only topBar's
        // height is adjusted afterwards.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_00000000)
                .autoDarkModeEnable(true)
                .init();
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        setContentView(R.layout.activity_outline_writing);
        // Must follow setContentView: ButterKnife looks the @BindView fields and @OnClick targets
        // up in the inflated layout, and without it those fields stay null and taps do nothing.
        ButterKnife.bind(this);

        activity = this;
        // Sizes the top bar view to the status bar height, since the immersive setup lets content
        // draw under it.
        StatusBarUtil.setMyBarHeight(topBar, this);
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000L);
        // Missing extras give null for the strings and 0 for writingType, and 0 selects the "500"
        // branch in initCPTData.
        writingText = getIntent().getStringExtra("writingText");
        writingType = getIntent().getIntExtra("writingType", 0);
        tags = getIntent().getStringExtra("tags");
    }

    /**
     * ButterKnife routes these five ids here. The back image ends the screen with any
     * shared-element transition, and each card opens its own template sheet.
     */
    @OnClick({R.id.outlineHotspot,R.id.outlineWriter, R.id.outlineCharacter, R.id.outlineFilm, R.id.imageBack})
    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (R.id.imageBack == vid) {
            supportFinishAfterTransition();
        } else if(R.id.outlineHotspot == vid) {
            showHotspotDialog();
        } else if(R.id.outlineCharacter == vid) {
            showCharacterDialog();
        } else if(R.id.outlineFilm == vid) {
            showFilmDialog();
        } else if(R.id.outlineWriter == vid) {
            showWriterDialog();
        }
    }

    /* 时效性文章 */
    private void showHotspotDialog() {
        // The four show*Dialog methods differ only in layout resource and templateId: 1 here, 2
        // character, 3 film, 4 writer. A change to the submit logic must be made in all four.
        try {
            BottomDialogFragment bottomDialogFragment = new BottomDialogFragment(BaseDialogFragment.Local.BOTTOM);
            bottomDialogFragment.setFragmentManager(getSupportFragmentManager());
            // The listener wires the inflated sheet's close icon and submit button. Both handlers
            // capture bottomDialogFragment so they can close the sheet.
            bottomDialogFragment.setViewListener(new BottomDialogFragment.ViewListener() {
                @Override
                public void bindView(View v) {
                    ImageView imageClose = v.findViewById(R.id.imageClose);
                    EditText titleEditText = v.findViewById(R.id.titleEditText);
                    EditText keywordEditText = v.findViewById(R.id.keywordEditText);
                    LinearLayout linAutBtn = v.findViewById(R.id.linAutBtn);
                    imageClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomDialogFragment.dismissDialogFragment();
                        }
                    });
                    linAutBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String txtTitle = titleEditText.getText().toString();
                            String txtKeyword = keywordEditText.getText().toString();
                            // Only both fields empty is rejected. A title of "春天" with an empty
                            // keyword passes and is sent as "春天".
                            if (TextUtils.isEmpty(txtTitle) && TextUtils.isEmpty(txtKeyword)) {
                                Toast.makeText(OutlineWritingActivity.this, "文章标题与关键字不能为空!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // When logged out, the sheet closes and the login screen opens. The
                            // entered text and template are not kept, so after login the user has
                            // to submit again.
                            if (!ResponseUtils.isLogin()) {
                                Intent intentLogin = new Intent(OutlineWritingActivity.this, LoginBaseActivity.class);
                                intentLogin.putExtra("myAppId", "artifact");
                                intentLogin.putExtra("requestCode", 2457);
                                intentLogin.putExtra("resultKey", "resultKey");
                                intentLogin.putExtra("appVersion", "1.2.5");
                                String appChannel = SPUtils.getInstance().getString("app_channel_no", "Umeng");
                                intentLogin.putExtra("channelNo", appChannel);
                                intentLogin.putExtra("platform", "android");
                                // Request code 2457 is the one onActivityResult checks before it
                                // reads the returned token.
                                startActivityForResult(intentLogin, 2457);
                            } else {
                                // Template 1. The screen's writingText travels as meritName as
                                // well as through the writingText field of the ChatBean.
                                getUserFunction(1,txtTitle,txtKeyword,writingText);
                            }
                            // Runs on both branches, so the sheet always closes after a valid
                            // submit.
                            bottomDialogFragment.dismissDialogFragment();
                        }
                    });
                }
            });
            bottomDialogFragment.setLayoutRes(R.layout.dialog_outline_layout_01);
            bottomDialogFragment.setDimAmount(0.5f);
            bottomDialogFragment.setTag("BottomDialog");
            // Touching outside does not close the sheet; only the close icon or a valid submit
            // does.
            bottomDialogFragment.setCancelOutside(false);
            bottomDialogFragment.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 人物专访 */
    private void showCharacterDialog() {
        try {
            BottomDialogFragment bottomDialogFragment = new BottomDialogFragment(BaseDialogFragment.Local.BOTTOM);
            bottomDialogFragment.setFragmentManager(getSupportFragmentManager());
            bottomDialogFragment.setViewListener(new BottomDialogFragment.ViewListener() {
                @Override
                public void bindView(View v) {
                    ImageView imageClose = v.findViewById(R.id.imageClose);
                    EditText titleEditText = v.findViewById(R.id.titleEditText);
                    EditText keywordEditText = v.findViewById(R.id.keywordEditText);
                    LinearLayout linAutBtn = v.findViewById(R.id.linAutBtn);
                    imageClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomDialogFragment.dismissDialogFragment();
                        }
                    });
                    linAutBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String txtTitle = titleEditText.getText().toString();
                            String txtKeyword = keywordEditText.getText().toString();
                            if (TextUtils.isEmpty(txtTitle) && TextUtils.isEmpty(txtKeyword)) {
                                Toast.makeText(OutlineWritingActivity.this, "文章标题与关键字不能为空!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!ResponseUtils.isLogin()) {
                                Intent intentLogin = new Intent(OutlineWritingActivity.this, LoginBaseActivity.class);
                                intentLogin.putExtra("myAppId", "artifact");
                                intentLogin.putExtra("requestCode", 2457);
                                intentLogin.putExtra("resultKey", "resultKey");
                                intentLogin.putExtra("appVersion", "1.2.5");
                                String appChannel = SPUtils.getInstance().getString("app_channel_no", "Umeng");
                                intentLogin.putExtra("channelNo", appChannel);
                                intentLogin.putExtra("platform", "android");
                                startActivityForResult(intentLogin, 2457);
                            } else {
                                // Template 2 selects the entertainment-figure outline wording in
                                // initCPTData.
                                getUserFunction(2,txtTitle,txtKeyword,writingText);
                            }
                            bottomDialogFragment.dismissDialogFragment();
                        }
                    });
                }
            });
            bottomDialogFragment.setLayoutRes(R.layout.dialog_outline_layout_02);
            bottomDialogFragment.setDimAmount(0.5f);
            bottomDialogFragment.setTag("BottomDialog");
            bottomDialogFragment.setCancelOutside(false);
            bottomDialogFragment.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 电影观后感 */
    private void showFilmDialog() {
        try {
            BottomDialogFragment bottomDialogFragment = new BottomDialogFragment(BaseDialogFragment.Local.BOTTOM);
            bottomDialogFragment.setFragmentManager(getSupportFragmentManager());
            bottomDialogFragment.setViewListener(new BottomDialogFragment.ViewListener() {
                @Override
                public void bindView(View v) {
                    ImageView imageClose = v.findViewById(R.id.imageClose);
                    EditText titleEditText = v.findViewById(R.id.titleEditText);
                    EditText keywordEditText = v.findViewById(R.id.keywordEditText);
                    LinearLayout linAutBtn = v.findViewById(R.id.linAutBtn);
                    imageClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomDialogFragment.dismissDialogFragment();
                        }
                    });
                    linAutBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String txtTitle = titleEditText.getText().toString();
                            String txtKeyword = keywordEditText.getText().toString();
                            if (TextUtils.isEmpty(txtTitle) && TextUtils.isEmpty(txtKeyword)) {
                                Toast.makeText(OutlineWritingActivity.this, "文章标题与关键字不能为空!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!ResponseUtils.isLogin()) {
                                Intent intentLogin = new Intent(OutlineWritingActivity.this, LoginBaseActivity.class);
                                intentLogin.putExtra("myAppId", "artifact");
                                intentLogin.putExtra("requestCode", 2457);
                                intentLogin.putExtra("resultKey", "resultKey");
                                intentLogin.putExtra("appVersion", "1.2.5");
                                String appChannel = SPUtils.getInstance().getString("app_channel_no", "Umeng");
                                intentLogin.putExtra("channelNo", appChannel);
                                intentLogin.putExtra("platform", "android");
                                startActivityForResult(intentLogin, 2457);
                            } else {
                                // Template 3 selects the film-review outline wording.
                                getUserFunction(3,txtTitle,txtKeyword,writingText);
                            }
                            bottomDialogFragment.dismissDialogFragment();
                        }
                    });
                }
            });
            bottomDialogFragment.setLayoutRes(R.layout.dialog_outline_layout_03);
            bottomDialogFragment.setDimAmount(0.5f);
            bottomDialogFragment.setTag("BottomDialog");
            bottomDialogFragment.setCancelOutside(false);
            bottomDialogFragment.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 作家介绍 */
    private void showWriterDialog() {
        try {
            BottomDialogFragment bottomDialogFragment = new BottomDialogFragment(BaseDialogFragment.Local.BOTTOM);
            bottomDialogFragment.setFragmentManager(getSupportFragmentManager());
            bottomDialogFragment.setViewListener(new BottomDialogFragment.ViewListener() {
                @Override
                public void bindView(View v) {
                    ImageView imageClose = v.findViewById(R.id.imageClose);
                    EditText titleEditText = v.findViewById(R.id.titleEditText);
                    EditText keywordEditText = v.findViewById(R.id.keywordEditText);
                    LinearLayout linAutBtn = v.findViewById(R.id.linAutBtn);
                    imageClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomDialogFragment.dismissDialogFragment();
                        }
                    });
                    linAutBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String txtTitle = titleEditText.getText().toString();
                            String txtKeyword = keywordEditText.getText().toString();
                            if (TextUtils.isEmpty(txtTitle) && TextUtils.isEmpty(txtKeyword)) {
                                Toast.makeText(OutlineWritingActivity.this, "文章标题与关键字不能为空!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!ResponseUtils.isLogin()) {
                                Intent intentLogin = new Intent(OutlineWritingActivity.this, LoginBaseActivity.class);
                                intentLogin.putExtra("myAppId", "artifact");
                                intentLogin.putExtra("requestCode", 2457);
                                intentLogin.putExtra("resultKey", "resultKey");
                                intentLogin.putExtra("appVersion", "1.2.5");
                                String appChannel = SPUtils.getInstance().getString("app_channel_no", "Umeng");
                                intentLogin.putExtra("channelNo", appChannel);
                                intentLogin.putExtra("platform", "android");
                                startActivityForResult(intentLogin, 2457);
                            } else {
                                // Template 4 selects the writer-introduction outline wording.
                                getUserFunction(4,txtTitle,txtKeyword,writingText);
                            }
                            bottomDialogFragment.dismissDialogFragment();
                        }
                    });
                }
            });
            bottomDialogFragment.setLayoutRes(R.layout.dialog_outline_layout_04);
            bottomDialogFragment.setDimAmount(0.5f);
            bottomDialogFragment.setTag("BottomDialog");
            bottomDialogFragment.setCancelOutside(false);
            bottomDialogFragment.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*查询功能权益接口*/
    private void getUserFunction(int templateId,String title,String keyword,String meritName) {
        try {
            // Logs only whether a token exists, never the token text.
            Log.d(TAG, "token-to: " + !TextUtils.isEmpty(ResponseUtils.getUserToken()));
            ReqUserFuction requestUserFuction = new ReqUserFuction();
            requestUserFuction.setAppId("artifact");
            requestUserFuction.setToken(ResponseUtils.getUserToken());
            // Quota is checked for the "article" product only. The returned record id later
            // becomes the ChatBean's funcId.
            requestUserFuction.setProductCode("article");
            RequestUserFuction.getUserFunction(requestUserFuction, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // getRealResponse unwraps the raw body. isSuccess then chooses between the
                    // quota branch and the failure-code branch.
                    String respData = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "生成次数检测: " + respData);
                    if (ResponseUtils.isSuccess(respData)) {
                        RespCommon respCommon = new Gson().fromJson(respData, RespCommon.class);
                        String code = respCommon.getCode();
                        if ("0".equals(code)) {
                            Log.d(TAG, "onResponse: " + respData);
                            RespReqUserFuctionBean functionBean = new Gson().fromJson(respData, RespReqUserFuctionBean.class);

                            Log.e(TAG, "MaxNum: " + functionBean.getData().getMaxNum() + "UseNum" + functionBean.getData().getUseNum());
                            // Remaining uses are MaxNum minus UseNum. For example, 10 allowed and
                            // 3 used gives 7, which proceeds, while 10 and 10 gives 0 and shows
                            // the quota dialog instead.
                            long unused = functionBean.getData().getMaxNum() - functionBean.getData().getUseNum();
                            long currentId = functionBean.getData().getId();
                            long currentUseNum = functionBean.getData().getUseNum();
                            Log.e(TAG, "标识: " + "article" + "次数" + unused);
                            // Only an exact zero stops here; any other difference goes on to
                            // generation.
                            if (unused == 0) {
                                VacationDialogUtils.setFunctionDialog(activity);
                            } else {
                                initCPTData(currentId,templateId,title,keyword,meritName);
                            }
                        }
                    } else {
                        // A failed response whose code is "1" also shows the quota dialog. Other
                        // codes, and an empty body, are ignored without any message.
                        if (!EmptyUtils.isEmpty(respData)) {
                            RespCommon respCommon = new Gson().fromJson(respData, RespCommon.class);
                            String code = respCommon.getCode();
                            if ("1".equals(code)) {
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

    /*发送数据到chatGPT接口*/
    private void initCPTData(long currentId, int templateId, String txtTitle, String txtKeyword,String meritName) {
        // Stays null unless templateId is 1 to 4, which are the only values the four sheets pass.
        String content = null;
        // While no length was chosen (mNumber is empty), every call takes this branch: writingType
        // 0 gives "500", 1 gives "日报" and anything else gives "300".
        if (TextUtils.isEmpty(mNumber)) {
            if (writingType == 0) {
                number = "500";
            } else if (writingType == 1){
                number = "日报";
            } else {
                number = "300";
            }
        } else {
            // Once a length is chosen, writingType 0 copies mNumber and every other type goes back
            // to "300".
            if (writingType == 0) {
                number = mNumber;
            } else {
                number = "300";
            }
        }
        // Each template id maps to a fixed instruction sentence that becomes the request's topic.
        if (templateId == 1) {
            content = "提纲结构要求是最新，从争议和争论的点出发";
        } else if (templateId == 2) {
            content = "提纲结构要求是娱乐人物介绍，从事迹的点出发";
        } else if (templateId == 3) {
            content = "提纲结构要求电影的观后感";
        } else if (templateId == 4) {
            content = "提纲结构要求是作家介绍，从作家的人生经历和代表作的点出发";
        }
        // Removes newlines, spaces and the listed ASCII and full-width punctuation. For example,
        // "新 书！" becomes "新书" and "a,b." becomes "ab".
        String keyword = txtKeyword.replaceAll("[\n`~!@#$%^&*+=|':;',\\./?~！@#￥%……&*——+|【】‘；：”“’。， 、？]", "");
        String title = txtTitle.replaceAll("[\n`~!@#$%^&*+=|':;',\\./?~！@#￥%……&*——+|【】‘；：”“’。， 、？]", "");
        // The template sentence is the format string and number is its only argument.
        String topic = String.format(content, number);
        AdjJobBean.ChatBean chatBean = new AdjJobBean.ChatBean();
        chatBean.setFuncId(currentId);
        // Title and keyword are joined with no separator. For example, title "春天" and keyword "花开"
        // become "春天花开".
        chatBean.setKeyword(title + keyword);
        chatBean.setTopic(topic);
        chatBean.setMeritName(meritName);
        chatBean.setWritingType(writingType);
        chatBean.setWritingText(writingText);
        chatBean.setTags(tags);
        // On success the callback receives a bean carrying the task id. On failure only an error
        // prompt appears, because the waiting dialog has not been shown yet.
        VacationDialogUtils.initChatGPT(chatBean, new VacationDialogUtils.ChatGPTListener<AdjJobBean.ChatGptBean>() {
            @Override
            public void result(AdjJobBean.ChatGptBean chatGptBean) {
                // setTaskId only sends the first query. scheduleTimeout then sets deadline and
                // creates customDialogs, both of which the query's callbacks and setGenerate read.
                setTaskId(chatGptBean);
                scheduleTimeout(activity, activity);
            }

            @Override
            public void error(String err) {
                promptDialog.showError(err);
            }
        });
    }

    /* 根据任务ID查询文章生成结果，未完成时稍后重试 */
    public void setTaskId(AdjJobBean.ChatGptBean chatGptBeans) {
        // Each call issues one query; retries go through setGenerate, which calls back into this
        // method after TIMEOUT_MILLS.
        try {
            // Queries the generation job by the task id the request returned. The same
            // chatGptBeans is passed through every retry.
            GiisoHtml.inGiisoJobDetail(chatGptBeans.getTaskId(), new StringCallback() {
                @Override
                public void onError(Call call, Exception err, int id) {
                    Log.d(TAG, "onError: " + err.getMessage());
                    // A transport error ends polling: the waiting dialog closes and the error
                    // prompt appears.
                    customDialogs.doDismiss();
                    promptDialog.showError("暂无文章资源！");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "文章生成 : " + response);
                    try {
                        // A failed check counts as not finished and is polled again TIMEOUT_MILLS
                        // later, until the generation timeout. A parsed response with a nonzero
                        // code shows the error, closes the waiting dialog and stops polling.
                        if (ResponseUtils.isSuccess(response)) {
                            JobDetailBean detailBean = new Gson().fromJson(response, JobDetailBean.class);
                            if (detailBean != null && "0".equals(detailBean.getCode())) {
                                // This path dismisses the loading and waiting dialogs. A null data
                                // field means not finished yet, so it polls again.
                                if (detailBean.getData() != null) {
                                    promptDialog.dismiss();
                                    customDialogs.doDismiss();
                                    // Only the first entry of the result list is used, and its
                                    // content is handed over as HTML. For example, a list of two
                                    // results still shows only the first.
                                    String content = detailBean.getData().getResult().get(0).getContent();
                                    // The details screen gets the task id, funcId, meritName,
                                    // keyword, tags and writing fields from the bean, together
                                    // with the generated content.
                                    Intent intent = new Intent(OutlineWritingActivity.this, ArticleDetailsActivity.class);
                                    intent.putExtra("taskId", chatGptBeans.getTaskId());
                                    intent.putExtra("writingText",chatGptBeans.getWritingText());
                                    intent.putExtra("funcId",chatGptBeans.getFuncId());
                                    intent.putExtra("meritName",chatGptBeans.getMeritName());
                                    intent.putExtra("contentHtml",content);
                                    intent.putExtra("writingType",chatGptBeans.getWritingType());
                                    intent.putExtra("txtKeyword",chatGptBeans.getKeyword());
                                    intent.putExtra("tags",chatGptBeans.getTags());
                                    startActivity(intent);
                                } else {
                                    //处于请求中
                                    setGenerate(chatGptBeans);
                                }
                            } else {
                                // A parsed response with a nonzero code, or one that parses to
                                // null, also closes the waiting dialog and shows "暂无文章资源！".
                                customDialogs.doDismiss();
                                promptDialog.showError("暂无文章资源！");
                            }
                        } else {
                            setGenerate(chatGptBeans);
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

    /**
     * Schedules the next poll of the same task 5000 ms later. Each call makes a new Handler on the
     * current thread and replaces the field. Past the deadline it closes the waiting dialog and
     * shows the error instead.
     */
    private void setGenerate(AdjJobBean.ChatGptBean chatGptBeans) {
        // The check uses the uptime clock set in scheduleTimeout. For example, with deadline
        // 200000 ms, a call at 200001 ms gives up, while a call at 199999 ms schedules one more
        // query.
        if (SystemClock.uptimeMillis() > deadline) {
            customDialogs.doDismiss();
            promptDialog.showError("暂无文章资源！");
            return;
        }
        // The no-argument Handler binds to the calling thread's Looper. This method is reached
        // from network callbacks, so it relies on those running on a thread that has one.
        handler = new Handler();
        handler.postDelayed(() -> {
            setTaskId(chatGptBeans);
            // Runs after setTaskId has only sent its request. It clears whatever is still queued
            // on the handler in the field, so no extra runnable lingers.
            cancel();
        }, TIMEOUT_MILLS);
    }

    private void scheduleTimeout(Context context, Activity activity) {
        // Marks the end of the GENERATE_TIMEOUT_MILLS window, measured from when the first query
        // was sent.
        deadline = SystemClock.uptimeMillis() + GENERATE_TIMEOUT_MILLS;
        try {
            // Both parameters receive the same activity. The dialog's layout hosts a native ad in
            // the express FrameLayout while the user waits.
            customDialogs = CustomDialog.show(activity, R.layout.layout_generate_dialog, new CustomDialog.BindView() {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    FrameLayout frameLayout = v.findViewById(R.id.express);
                    VacationDialogUtils.getPlatformNativeAd(context, activity, frameLayout);
                }
            });
            // Not cancelable, so it stays up until setTaskId's result or error calls doDismiss.
            customDialogs.setCanCancel(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every pending callback and message on the current handler. It assumes handler is
     * set, which only setGenerate does.
     */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 页面销毁后不再查询生成结果
        if (handler != null) {
            // The null check is needed because handler exists only after a retry was scheduled,
            // and cancel dereferences it directly.
            cancel();
        }
    }
    /**
     * Shows the login choice dialog. Phone login is always offered, while the two social options
     * appear only when their InitPayConfig flags are set.
     */
    public void authLogin() {
        List<String> loginList = new ArrayList<>();
        loginList.add("phone");
        if (InitPayConfig.QQ_INIT_FLAG) {
            loginList.add("qq");
        }
        if (InitPayConfig.WX_INIT_FLAG) {
            loginList.add("weixin");
        }
        // The list order becomes the option order passed to the dialog.
        LoginDialogUtil.showLoginDialog(this, loginList.toArray(new String[loginList.size()]), new LoginDialogUtil.LoginListener() {
            @Override
            public void loginFromWX() {
                // Requires the app's client to be installed. Otherwise it only shows an error and
                // never calls the SDK.
                if (!Utils.isWeixinAvilible(getApplicationContext())) {
                    promptDialog.showError("请先安装微信!");
                } else {
                    promptDialog.showLoading("正在登录中...");
                    // The loading prompt stays up until umAuthListener finishes, or until
                    // sendLogin shows success or failure.
                    UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
                }
            }

            @Override
            public void loginFromQQ() {
                if (!Utils.isQQClientAvailable(getApplicationContext())) {
                    promptDialog.showError("请先安装QQ!");
                } else {
                    promptDialog.showLoading("正在登录中...");
                    UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, umAuthListener);
                }
            }

            @Override
            public void loginFromAccount() {
                // Account login uses the same LoginBaseActivity extras and request code 2457 as
                // the template sheets, so onActivityResult handles both.
                Intent intent = new Intent(OutlineWritingActivity.this, LoginBaseActivity.class);
                intent.putExtra("myAppId", "artifact");
                intent.putExtra("requestCode", 2457);
                intent.putExtra("resultKey", "resultKey");
                intent.putExtra("appVersion", "1.2.5");
                String appChannel = SPUtils.getInstance().getString("app_channel_no", "Umeng");
                intent.putExtra("channelNo", appChannel);
                intent.putExtra("platform", "android");
                startActivityForResult(intent, 2457);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first, so the share SDK can complete its own
        // login flow whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2457) {
            if (data != null) {
                try {
                    // The login screen returns the token under the "resultKey" extra. A null or
                    // empty value leaves the stored login unchanged.
                    String mResultValue = data.getStringExtra("resultKey");
                    if (!StringUtils.isEmpty(mResultValue)) {
                        // The token must be stored before getUserInfo, because that method only
                        // runs when ResponseUtils reports a login.
                        ResponseUtils.setUserToken(mResultValue);
                        getUserInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts the social-login bean. On success it saves the returned token, marks the user data as
     * updated and refreshes the user info.
     */
    private void sendLogin(ReqLoginBean loginBean) {
        try {
            RequestLogin.login(loginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception err, int id) {
                    Log.e(TAG, "sendLogin onError = " + err.getMessage());
                    promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    String respData = ResponseBaseUtils.getRealResponse(response);
                    // A body that isSuccess rejects gets no message here. Only a transport error
                    // shows "登录失败".
                    if (ResponseUtils.isSuccess(respData)) {
                        promptDialog.showSuccess("登录成功");
                        RespLoginBean loginBean = new Gson().fromJson(respData, RespLoginBean.class);
                        // The response's data field holds the token itself.
                        ResponseUtils.setUserToken(loginBean.getData());
                        // 有登录操作
                        ResponseUtils.setUserDataUpdate("1");
                        getUserInfo();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the user type and expiry date stored through ResponseUtils. It does nothing unless
     * a login is present.
     */
    private void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser user = new ReqUser();
                user.setAppId("artifact");
                // The token is read from the "login_token" preference, not through
                // ResponseUtils.getUserToken.
                user.setToken(SPUtils.getInstance().getString("login_token", ""));
                RequestGetUserInfo.getUserInfo(user, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception err, int id) {
                        // Any transport error on this request logs the user out locally.
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // 获取用户信息
                        Log.d(TAG, "getUserInfo resp:" + response);
                        // Only a successful body is parsed; the stored type and expiry are left as
                        // they were otherwise.
                        if (ResponseUtils.isSuccess(response)) {
                            RespUserInfoBean userInfoBean = new Gson().fromJson(response, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = userInfoBean.getData();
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
     * Activity.startActivity goes through this overload with request code -1. So both the login
     * launches and the details launch start only when CheckDoubleClickUtils.CheckDoubleClick
     * accepts the intent.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
