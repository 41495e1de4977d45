/*
 * Turns an imported article into a rewritten one: the title and HTML content arrive as intent
 * extras, are shown in the form, and are sent with an originality value to a fission job whose
 * task id is passed to ArticleDetailsActivity. Generating needs a login; without one,
 * LoginBaseActivity is launched for result, the returned token is stored and user info is
 * refreshed. With the pay flag on, the remaining "article" use count is checked first and its
 * record id travels with the task id; otherwise id 0 is passed. title and content, set once in
 * initView, are the state setGenerate reads.
 */
package com.sr.artifact.ui.activity.writing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.sr.artifact.R;
import com.sr.artifact.data.InitAdConfig;
import com.sr.artifact.reqeust.GiisoHtml;
import com.sr.artifact.ui.bean.GiisoCarjobBean;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.util.Utils;
import com.sr.artifact.util.VacationDialogUtils;
import com.sr.artifact.view.RichEditor;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * Clicks reach onClick through the listeners that ButterKnife.bind attaches in onCreate via
 * ArticleFissionActivity_ViewBinding.
 */
public class ArticleFissionActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ArticleFissionActivity";
    @BindView(R.id.topBar)
    View topBar;

    @BindView(R.id.linWeatherBtn)
    LinearLayout linWeatherBtn;

    @BindView(R.id.edit_name)
    EditText editName;

    @BindView(R.id.rich_Editor)
    RichEditor richEditor;

    @BindView(R.id.linArticle)
    LinearLayout linArticle;

    @BindView(R.id.weaEditText)
    EditText weaEditText;

    /**
     * Used by every flow for loading, success and error messages; it is created in onCreate before
     * any click can happen, and the callbacks use it without a null check.
     */
    private PromptDialog promptDialog;

    private Activity activity;
    private String key;

    private List<RechageBean> rechageList = new ArrayList<>();
    private String id;
    private int currentPosition = 0;
    /**
     * Shown in editName and sent with the job; stays null when the screen was opened without a
     * "type" extra.
     */
    private String title;

    /**
     * HTML of the imported article; it is only set when the "type" extra is non-empty, and stays
     * null otherwise, which makes setGenerate stop with the import prompt.
     */
    private String content;
    private String type;
    private int isFrom;
    private long UseNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体黑色
                .navigationBarColor(R.color.color_00000000)//底部导航栏颜色
                .autoDarkModeEnable(true)
                .init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //显示返回键
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it
        // and throws on a missing required one; initView runs after binding because it writes to
        // editName and richEditor.
        setContentView(R.layout.activity_article_fission);
        ButterKnife.bind(this);

        activity = this;
        StatusBarUtil.setMyBarHeight(topBar, this);

        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000);
        initView();
    }

    private void initView() {
        //获取传递的参数
        type = getIntent().getStringExtra("type");
        // The "type" extra gates the rest: when it is absent or empty, title and content keep
        // their null defaults and the form stays blank.
        if (!TextUtils.isEmpty(type)) {
            isFrom = getIntent().getIntExtra("isFrom", 0);
            content = getIntent().getStringExtra("content");
            title = getIntent().getStringExtra("title");
            editName.setText(title);
            // The editor only displays the content; setGenerate reads the content field, not the
            // editor's text.
            richEditor.setHtml(content);
        }
    }

    @OnClick({R.id.imageBack, R.id.linWeatherBtn, R.id.linArticle})
    @Override
    public void onClick(View v) {
        // Only these three views have listeners from the binding class, so any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
            case R.id.linArticle:
                Intent intent = new Intent(this, ArticleActivity.class);
                startActivity(intent);
                break;
            case R.id.linWeatherBtn: {
                //先判断是否登录
                if (!ResponseUtils.isLogin()) {
                    //跳转登录界面
                    Intent loginIntent = new Intent(this, LoginBaseActivity.class);
                    // "resultKey" names the extra in which LoginBaseActivity returns the token,
                    // and onActivityResult reads that same name; the request code 2457 must match
                    // the check there.
                    loginIntent.putExtra("myAppId", "artifact");
                    loginIntent.putExtra("requestCode", 2457);
                    loginIntent.putExtra("resultKey", "resultKey");
                    loginIntent.putExtra("appVersion", "1.2.5");
                    // The channel number comes from preferences, falling back to "Umeng" when none
                    // is stored.
                    loginIntent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                    loginIntent.putExtra("platform", "android");
                    // Goes through the overridden startActivityForResult below, so a repeated tap
                    // can be dropped by the double-click check.
                    startActivityForResult(loginIntent, 2457);
                } else {
                    // With the pay flag off no quota is read and setGenerate gets 0, which is
                    // forwarded as funcId to ArticleDetailsActivity.
                    if (InitAdConfig.isOpenPayFlag()) {
                        getUserFunction();
                    } else {
                        setGenerate(0);
                    }
                }
                break;
            }
        }
    }


    /**
     * Asks the user-function service for the "article" quota and either starts generation or shows
     * the quota dialog. Remaining uses are maxNum minus useNum: for maxNum 5 and useNum 3 the
     * result is 2, so setGenerate gets the record id; for 5 and 5 it is 0 and the dialog opens. A
     * code of "1" or a non-success reply also opens the dialog, any other code does nothing, and a
     * network error is only logged.
     */
    private void getUserFunction() {

        try {
            ReqUserFuction userFuction = new ReqUserFuction();
            userFuction.setAppId("artifact");
            userFuction.setToken(ResponseUtils.getUserToken());
            userFuction.setProductCode("article");
            RequestUserFuction.getUserFunction(userFuction, new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped first; both the success check and the JSON parsing
                    // use the unwrapped text.
                    String info = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(info)) {
                        Gson gson = new Gson();
                        // Parsed once as RespCommon only to read the code, then again as the full
                        // bean when the code is "0".
                        RespCommon respCommon = gson.fromJson(info, RespCommon.class);
                        if ("0".equals(respCommon.getCode())) {
                            Log.d(TAG, "onResponse: " + info);
                            RespReqUserFuctionBean userFuctionBean = gson.fromJson(info, RespReqUserFuctionBean.class);
                            Log.e(TAG, "MaxNum: " + userFuctionBean.getData().getMaxNum() + "UseNum" + userFuctionBean.getData().getUseNum());
                            long MaxNum = userFuctionBean.getData().getMaxNum() - userFuctionBean.getData().getUseNum();
                            // This record id is what setGenerate forwards as funcId.
                            long FuncId = userFuctionBean.getData().getId();
                            Log.e(TAG, "标识: article次数" + MaxNum);
                            if (MaxNum != 0) {
                                setGenerate(FuncId);
                            } else {
                                VacationDialogUtils.setFunctionDialog(ArticleFissionActivity.this);
                            }
                        } else if ("1".equals(respCommon.getCode())) {
                            VacationDialogUtils.setFunctionDialog(ArticleFissionActivity.this);
                        }
                    } else {
                        VacationDialogUtils.setFunctionDialog(ArticleFissionActivity.this);
                    }
                }
            });
        } catch (Exception e) {
            // Failures while building or sending the request are only printed, so the button press
            // then has no visible effect.
            e.printStackTrace();
        }

    }

    /**
     * 扣次数
     */
    private void editUseNum(long FuncId) {
        try {
            ReqUserFuction userFuction = new ReqUserFuction();
            userFuction.setAppId("artifact");
            userFuction.setToken(ResponseUtils.getUserToken());
            userFuction.setUseNum(1);
            userFuction.setFuncId(FuncId);
            userFuction.setProductCode("article");
            RequestUserFuction.editUseNum(userFuction, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String info = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "onResponse: " + info);
                    if (ResponseUtils.isSuccess(info)) {
                        getUserFunction();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the loaded article to the fission job and opens ArticleDetailsActivity with the
     * returned task id and the given FuncId. An empty originality box sends "1", while a typed "3"
     * is sent as "3". Without content the user is told to import a draft and nothing is sent. A
     * success with code "0" and data opens the details screen; other codes or missing data do
     * nothing, while a non-success reply or a parse failure shows the generation error.
     */
    private void setGenerate(long FuncId) {
        try {
            String originality = weaEditText.getText().toString();//原创意度
            if (TextUtils.isEmpty(originality)) {
                originality = "1";
            }
            // content comes from the intent in initView, so it is null when the screen was opened
            // without a "type" extra.
            if (TextUtils.isEmpty(content)) {
                promptDialog.showError("请导入原稿！");
                return;
            }
            GiisoHtml.inGiisoFissionJob(content, originality, title, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure is only logged; no message reaches the user.
                    Log.d(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // Unlike the user-function calls, the raw response is checked and parsed
                        // without getRealResponse.
                        if (ResponseUtils.isSuccess(response)) {
                            Log.d(TAG, "onResponse car : " + response);
                            Gson gson = new Gson();
                            GiisoCarjobBean giisoCarjobBean = gson.fromJson(response, GiisoCarjobBean.class);
                            if (giisoCarjobBean != null && "0".equals(giisoCarjobBean.getCode())) {
                                if (giisoCarjobBean.getData() != null) {
                                    String taskId = giisoCarjobBean.getData().getTaskId();
                                    Intent intent = new Intent(ArticleFissionActivity.this, ArticleDetailsActivity.class);
                                    intent.putExtra("taskId", taskId);
                                    // FuncId is passed through unchanged: the quota record id, or
                                    // 0 when the pay flag is off.
                                    intent.putExtra("funcId", FuncId);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            promptDialog.showError("文章生成异常，请联系客服处理！");
                        }
                    } catch (Exception e) {
                        promptDialog.showError("文章生成异常，请联系客服处理！");
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a login chooser: phone is always offered, then QQ and WeChat only when their init
     * flags are set. The QQ and WeChat choices need the client installed and fetch the platform
     * profile through UMShareAPI, whose result arrives in umAuthListener; the account choice opens
     * LoginBaseActivity with the same extras and request code as onClick.
     */
    public void authLogin() {
        List<String> loginMethodList = new ArrayList<>();
        loginMethodList.add("phone");
        if (InitPayConfig.QQ_INIT_FLAG) {
            loginMethodList.add("qq");
        }
        if (InitPayConfig.WX_INIT_FLAG) {
            loginMethodList.add("weixin");
        }
        LoginDialogUtil.showLoginDialog(this, loginMethodList.toArray(new String[loginMethodList.size()]), new LoginDialogUtil.LoginListener() {
            @Override
            public void loginFromWX() {//微信
                if (Utils.isWeixinAvilible(getApplicationContext())) {
                    promptDialog.showLoading("正在登录中...");
                    // The profile arrives later in umAuthListener.onComplete, which builds and
                    // sends the login request.
                    UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    promptDialog.showError("请先安装微信!");
                }
            }

            @Override
            public void loginFromQQ() {
                if (Utils.isQQClientAvailable(getApplicationContext())) {
                    promptDialog.showLoading("正在登录中...");
                    UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    promptDialog.showError("请先安装QQ!");
                }
            }

            @Override
            public void loginFromAccount() {
                //跳转到自有平台登录
                Intent loginIntent = new Intent(ArticleFissionActivity.this, LoginBaseActivity.class);
                loginIntent.putExtra("myAppId", "artifact");
                loginIntent.putExtra("requestCode", 2457);
                loginIntent.putExtra("resultKey", "resultKey");
                loginIntent.putExtra("appVersion", "1.2.5");
                loginIntent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                loginIntent.putExtra("platform", "android");
                startActivityForResult(loginIntent, 2457);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first for every request code so UMShareAPI can deliver third-party login
        // results to umAuthListener; the 2457 branch below only handles LoginBaseActivity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Only a non-empty token under "resultKey" is stored; a cancelled login with no data, or
        // an empty value, leaves the login state unchanged.
        if (requestCode == 2457) {
            try {
                if (data != null) {
                    String resultContent = data.getStringExtra("resultKey");
                    if (!StringUtils.isEmpty(resultContent)) {
                        ResponseUtils.setUserToken(resultContent);
                        getUserInfo();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
    }

    /**
     * Turns the platform profile into a login request: channelType is "3" for QQ and "2" for
     * WEIXIN, and any other platform keeps the default "2". Error and cancel only close the
     * loading dialog.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d(TAG, "onStart" + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d(TAG, "onComplete map" + (data == null ? 0 : data.size()));
            Log.d(TAG, "onComplete" + platform);
            String channelType = "2";//2-微信  3-QQ版本
            if ("QQ".equals(platform.toString())) {
                channelType = "3";//QQ版本
            } else if ("WEIXIN".equals(platform.toString())) {
                channelType = "2";//微信版本
            }

            ReqLoginBean reqLoginBean = ResponseUtils.getUserInfo(data, channelType);
            sendLogin(reqLoginBean);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.d(TAG, "onError" + platform);
            promptDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.d(TAG, "onCancel" + platform);
            promptDialog.dismiss();
        }
    };

    /**
     * Exchanges the third-party profile for a token. On success the token from data is stored, the
     * user-data update flag is set to "1" and user info is refreshed; a network error shows a
     * login failure, and a non-success reply is only logged.
     */
    private void sendLogin(final ReqLoginBean reqLoginBean) {
        try {
            RequestLogin.login(reqLoginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    String loginData = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "sendLogin onResponse");

                    if (ResponseUtils.isSuccess(loginData)) {
                        promptDialog.showSuccess("登录成功");

                        Gson gson = new Gson();
                        RespLoginBean loginBean = gson.fromJson(loginData, RespLoginBean.class);
                        ResponseUtils.setUserToken(loginBean.getData());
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
     * Refreshes user type and expiry date for a logged-in user, reading the token straight from
     * the "login_token" preference. It does nothing when not logged in; a network error logs the
     * user out, and a non-success reply changes nothing.
     */
    private void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser request = new ReqUser();
                request.setAppId("artifact");
                request.setToken(SPUtils.getInstance().getString("login_token", ""));

                RequestGetUserInfo.getUserInfo(request, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String info = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getUserInfo resp:" + info);
                        if (ResponseUtils.isSuccess(info)) {
                            Gson gson = new Gson();
                            RespUserInfoBean respUserInfoBean = gson.fromJson(info, RespUserInfoBean.class);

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
     * Every launch through this overload, including the two-argument startActivityForResult used
     * for login, first passes CheckDoubleClickUtils; when that returns false the launch is dropped
     * without notice.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

}
