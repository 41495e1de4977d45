/*
 * Takes a short prompt for one article template and checks it with the sensitive-word call. When
 * paid mode is on it also checks the user's remaining article count. It then submits a generation
 * job and polls for the result until an article arrives or a deadline passes. The intent extras
 * pick the writing mode and template, and tab clicks set mNumber, which initCPTData turns into the
 * wording formatted into the template topic. The write button runs setWritingTag, getUserFunction
 * (paid mode only), initCPTData, then setTaskId repeated through setGenerate, all sharing
 * deadline, handler and customDialogs; login returns through request code 2457.
 */
package com.sr.artifact.ui.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.CustomDialog;
import com.sr.artifact.R;
import com.sr.artifact.data.InitAdConfig;
import com.sr.artifact.gpt.AdjJobBean;
import com.sr.artifact.reqeust.ChatMusicUtils;
import com.sr.artifact.reqeust.GiisoHtml;
import com.sr.artifact.reqeust.TemplateInfoUtils;
import com.sr.artifact.ui.activity.writing.ArticleDetailsActivity;
import com.sr.artifact.ui.bean.JobDetailBean;
import com.sr.artifact.ui.bean.SensitiveBean;
import com.sr.artifact.ui.bean.SensitiveDataBean;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.MusicBeanUtils;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.util.UserFunctionUtil;
import com.sr.artifact.util.VacationDialogUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.req.ReqUserFuction;
import com.zsxf.framework.bean.resp.RespReqUserFuctionBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.component.EvaluateDialogUtil;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestUserFuction;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.sr.artifact.util.EmptyUtils;

import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class WritingActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WritingActivity";
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.temTitle)
    TextView temTitle;
    @BindView(R.id.typeTitle)
    TextView typeTitle;
    @BindView(R.id.imgPositiveReviews)
    ImageView imgPositiveReviews;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.writingEdit)
    EditText writingEdit;
    /**
     * tabView01 to tabView03 form one three-way choice restyled together by cleanStyleOpen;
     * tabView04 to tabView06 form a second one restyled by cleanStyleOpen02.
     */
    @BindView(R.id.tabView01)
    RelativeLayout tabView01;
    @BindView(R.id.textView01)
    TextView textView01;
    @BindView(R.id.tabView02)
    RelativeLayout tabView02;
    @BindView(R.id.textView02)
    TextView textView02;
    @BindView(R.id.tabView03)
    RelativeLayout tabView03;
    @BindView(R.id.textView03)
    TextView textView03;
    @BindView(R.id.tabView04)
    RelativeLayout tabView04;
    @BindView(R.id.textView04)
    TextView textView04;
    @BindView(R.id.tabView05)
    RelativeLayout tabView05;
    @BindView(R.id.textView05)
    TextView textView05;
    @BindView(R.id.tabView06)
    RelativeLayout tabView06;
    @BindView(R.id.textView06)
    TextView textView06;
    /**
     * linAttributeAi is shown only for writingType 0 and linAttributeDaily only for writingType 1;
     * initView hides both for any other type.
     */
    @BindView(R.id.linAttributeAi)
    LinearLayout linAttributeAi;
    @BindView(R.id.linAttributeDaily)
    LinearLayout linAttributeDaily;
    @BindView(R.id.linWriting)
    LinearLayout linWriting;

    /**
     * Both hold this activity and are captured by the network callbacks and the dialog binder,
     * which run after the methods that created them have returned.
     */
    private Context context;
    private Activity activity;
    /**
     * mNumber is the tab choice (null until a tab is clicked), number is the value initCPTData
     * settles on for one request, and params1 is the template topic used as a format string.
     */
    private String number, mNumber, params1;
    /**
     * Shows the error prompts for failed or timed-out generation and is dismissed when an article
     * is ready.
     */
    private PromptDialog promptDialog;
    /**
     * Replaced by a new Handler on every retry in setGenerate, so it refers only to the most
     * recent one; it stays null until the first retry, which is why onDestroy checks it.
     */
    private Handler handler;
    /**
     * Assigned only in scheduleTimeout; every end of polling (success, error or timeout) dismisses
     * it.
     */
    private CustomDialog customDialogs;
    /**
     * Delay between two result queries. With the 180000 ms limit below this allows roughly 36
     * delayed queries, fewer when each response takes time.
     */
    private static final long TIMEOUT_MILLS = 5 * 1000;
    // 超过 3 分钟仍未生成完成时不再查询
    private static final long GENERATE_TIMEOUT_MILLS = 3 * 60 * 1000;
    /**
     * Uptime in milliseconds after which setGenerate stops scheduling queries; set fresh for each
     * job in scheduleTimeout.
     */
    private long deadline;
    /**
     * Given the status bar's height by StatusBarUtil so the layout starts below it.
     */
    @BindView(R.id.topBar)
    View topBar;
    /**
     * Read from the intent in initView: 0 and 1 select the two attribute panels and decide how
     * number is chosen, any other value uses neither.
     */
    private int writingType;
    private String writingText;
    private String tags;
    /**
     * Intent flag that, together with the "0" setting below, lets the review dialog open as soon
     * as the page starts.
     */
    private boolean typeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status and navigation bar styling is applied before the content view is set.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_00000000)
                .autoDarkModeEnable(true)
                .init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The layout must be inflated before ButterKnife.bind, and bind must run before
        // StatusBarUtil or any view access.
        setContentView(R.layout.activity_writing);
        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(topBar, WritingActivity.this);

        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000);
        activity = this;
        context = this;
        // The stored setting defaults to "1", which hides the review button; only "0" shows it and
        // allows the dialog at start.
        String go_juan = SPUtils.getInstance().getString("app.writing.generalization", "1");
        if ("0".equals(go_juan)) {
            imgPositiveReviews.setVisibility(View.VISIBLE);
            typeData = getIntent().getBooleanExtra("typeData", false);
            if (typeData) {
                // The dialog opens at start only when the intent flag and this stored value are
                // both true.
                boolean positive = MusicBeanUtils.getPositive();
                if (positive) {
                    VacationDialogUtils.setVacationDialog(activity, new VacationDialogUtils.VacationListener() {
                        @Override
                        public void success() {
                            EvaluateDialogUtil.showEvaluateDialog(activity, null);
                        }
                    });
                }
            }
        } else {
            imgPositiveReviews.setVisibility(View.GONE);
        }


        // initView fills the template title and params1 asynchronously, so writing before its
        // callback has run leaves params1 empty and the topic blank.
        initView();

        //用户次数查询展示
        setUserFunction();
    }

    /**
     * Shows the remaining use count only when the user is logged in and paid mode is on; otherwise
     * the description reads as not logged in.
     */
    private void setUserFunction() {
        try {
            if (ResponseUtils.isLogin() && InitAdConfig.isOpenPayFlag()) {
                UserFunctionUtil.getUserFunction(new UserFunctionUtil.FunListener() {
                    @Override
                    public void success(Long mBody) {
                        // The listener passes a count to both success and error, and both show it
                        // the same way.
                        txtDescription.setText("剩余次数: " + mBody.toString() + " 次");
                    }

                    @Override
                    public void error(Long mBody) {
                        txtDescription.setText("剩余次数: " + mBody.toString() + " 次");
                    }
                });
            } else {
                txtDescription.setText("您还暂未登录");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads writingText, writingType and tags from the intent, toggles the attribute panels and
     * loads the template matching tags. onResume calls it again after a server-side user data
     * change.
     */
    private void initView() {
        writingText = getIntent().getStringExtra("writingText");
        writingType = getIntent().getIntExtra("writingType", 0);
        tags = getIntent().getStringExtra("tags");
        if (writingType == 0) {
            typeTitle.setVisibility(View.VISIBLE);
            linAttributeAi.setVisibility(View.VISIBLE);
            linAttributeDaily.setVisibility(View.GONE);
        } else if (writingType == 1) {
            typeTitle.setVisibility(View.VISIBLE);
            linAttributeAi.setVisibility(View.GONE);
            linAttributeDaily.setVisibility(View.VISIBLE);
        } else {
            typeTitle.setVisibility(View.GONE);
            linAttributeAi.setVisibility(View.GONE);
            linAttributeDaily.setVisibility(View.GONE);
        }

        try {
            // Only the first matched template is used: its title becomes the header, its third
            // parameter the input hint, and its first parameter the topic format stored in
            // params1.
            TemplateInfoUtils.init(tags, new TemplateInfoUtils.TemplateListener<List<TemplateInfoUtils.TemplateInfo>>() {
                @Override
                public void result(List<TemplateInfoUtils.TemplateInfo> mResult) {
                    Log.d(TAG, "匹配的TOC: " + mResult.get(0).getParams1());
                    temTitle.setText(mResult.get(0).getTitle());
                    writingEdit.setHint("例如：" + mResult.get(0).getParams3());
                    params1 = mResult.get(0).getParams1();
                }

                @Override
                public void error(String ERROR) {


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @OnClick({R.id.imageBack, R.id.tabView01,
            R.id.tabView02, R.id.tabView03, R.id.tabView04, R.id.tabView05, R.id.tabView06, R.id.linWriting, R.id.imgPositiveReviews})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageBack) {
            supportFinishAfterTransition();
        } else if (v.getId() == R.id.tabView01) {
            cleanStyleOpen(0, tabView01, textView01, tabView02, textView02,
                    tabView03, textView03);
            // mNumber feeds the topic for writingType 0 (length) and 1 (daily, weekly or monthly
            // report); other types use "300" in initCPTData.
            mNumber = "500";
        } else if (v.getId() == R.id.tabView02) {
            if (ResponseUtils.isVipUser()) {
                cleanStyleOpen(1, tabView01, textView01, tabView02, textView02,
                        tabView03, textView03);
                mNumber = "1000";
            } else {
                startActivity(new Intent(this, MembershipCenterActivity.class));
            }
        } else if (v.getId() == R.id.tabView03) {
            if (ResponseUtils.isVipUser()) {
                cleanStyleOpen(2, tabView01, textView01, tabView02, textView02,
                        tabView03, textView03);
                mNumber = "1500";
            } else {
                startActivity(new Intent(this, MembershipCenterActivity.class));
            }
        } else if (v.getId() == R.id.tabView04) {
            cleanStyleOpen02(0, tabView04, textView04, tabView05, textView05,
                    tabView06, textView06);
            // Both tab groups write the same mNumber, so the most recent click from either group
            // is what initCPTData sees.
            mNumber = "日报";
        } else if (v.getId() == R.id.tabView05) {
            if (ResponseUtils.isVipUser()) {
                cleanStyleOpen02(1, tabView04, textView04, tabView05, textView05,
                        tabView06, textView06);
                mNumber = "周报";
            } else {
                startActivity(new Intent(this, MembershipCenterActivity.class));
            }

        } else if (v.getId() == R.id.tabView06) {
            if (ResponseUtils.isVipUser()) {
                cleanStyleOpen02(2, tabView04, textView04, tabView05, textView05,
                        tabView06, textView06);
                mNumber = "月报";
            } else {
                startActivity(new Intent(this, MembershipCenterActivity.class));
            }
        } else if (v.getId() == R.id.linWriting) {
            // Writing requires login; otherwise the login page opens for result, and
            // onActivityResult stores the returned token.
            if (ResponseUtils.isLogin()) {
                setWritingTag();
            } else {
                Intent intent = new Intent(WritingActivity.this, LoginBaseActivity.class);
                intent.putExtra("myAppId", "artifact");
                // 2457 must match the code checked in onActivityResult and the extra name
                // "resultKey" must match the key read there.
                intent.putExtra("requestCode", 2457);
                intent.putExtra("resultKey", "resultKey");
                intent.putExtra("appVersion", "1.2.5");
                intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                intent.putExtra("platform", "android");
                startActivityForResult(intent, 2457);
            }
        } else if (v.getId() == R.id.imgPositiveReviews) {
            // The review button always offers the dialog, with no intent or setting check.
            VacationDialogUtils.setVacationDialog(this, new VacationDialogUtils.VacationListener() {
                @Override
                public void success() {
                    EvaluateDialogUtil.showEvaluateDialog(WritingActivity.this, null);
                }
            });
        }
    }


    //敏感词检测通过后生成文章

    private void setWritingTag() {
        // An empty prompt stops here with a toast; nothing is sent.
        String keyword = writingEdit.getText().toString();
        if (StringUtils.isEmpty(keyword)) {
            ToastUtils.showShort("请输入大致内容");
            return;
        }

        SensitiveBean sensitiveBean = new SensitiveBean();
        sensitiveBean.setKeyword(keyword);
        // Only the result callback continues to generation; the code passed to it is not
        // inspected.
        ChatMusicUtils.sensitive(sensitiveBean, new ChatMusicUtils.SensitiveListener() {
            @Override
            public void result(String mResult, int code) {

                // In paid mode the quota is checked first and initCPTData is reached through
                // getUserFunction with the quota record id; otherwise funcId 0 is sent.
                if (InitAdConfig.isOpenPayFlag()) {
                    getUserFunction(keyword, writingText);
                } else {
                    initCPTData(0, keyword, writingText);
                }
            }

            @Override
            public void error(String ERROR) {

                // The error text is parsed as JSON; only code 9 shows its message, and any other
                // code ends silently.
                SensitiveDataBean sensitiveDataBean = new Gson().fromJson(ERROR, SensitiveDataBean.class);
                if (sensitiveDataBean.getCode() == 9) {
                    Toast.makeText(WritingActivity.this, sensitiveDataBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }


    /**
     * Builds the generation request from the prompt, the chosen length or report type and the
     * template topic, then on a returned task id starts polling and shows the waiting dialog.
     */
    private void initCPTData(long funcId, String keyword, String meritName) {

        // Until a tab is chosen the default comes from writingType: 0 gives "500", 1 gives
        // "日报", others give "300". Once a tab is chosen, types 0 and 1 take that choice in
        // mNumber and every other type takes "300".
        if (TextUtils.isEmpty(mNumber)) {
            if (writingType == 0) {
                number = "500";
            } else if (writingType == 1) {
                number = "日报";
            } else {
                number = "300";
            }
        } else {
            if (writingType == 0 || writingType == 1) {
                number = mNumber;
            } else {
                number = "300";
            }
        }
        String topic = "";
        // A null or empty params1 leaves the topic as an empty string rather than null.
        if (!StringUtils.isEmpty(params1)) {
            topic = params1;
        }
        //过滤符号
        keyword = keyword.replaceAll("[\n`~!@#$%^&*+=|':;',\\./?~！@#￥%……&*——+|【】‘；：”“’。， 、？]", "");

        // The line above strips newlines, spaces and the listed ASCII and full-width punctuation,
        // so "Hello, world!" becomes "Helloworld". Here a template such as "about %s words" with
        // number "500" gives "about 500 words".
        topic = String.format(topic, number);

        // The request carries writingText both as meritName and as writingText, since
        // setWritingTag passes that field as meritName.
        AdjJobBean.ChatBean chatBean = new AdjJobBean.ChatBean();
        chatBean.setFuncId(funcId);
        chatBean.setKeyword(keyword);
        chatBean.setTopic(topic);
        chatBean.setMeritName(meritName);
        chatBean.setWritingType(writingType);
        chatBean.setWritingText(writingText);
        chatBean.setTags(tags);

        // setTaskId sends the first query before scheduleTimeout runs, and its callbacks rely on
        // the deadline and customDialogs that scheduleTimeout sets in this same pass.
        VacationDialogUtils.initChatGPT(chatBean, new VacationDialogUtils.ChatGPTListener<AdjJobBean.ChatGptBean>() {
            @Override
            public void result(AdjJobBean.ChatGptBean mBody) {
                setTaskId(mBody);
                scheduleTimeout(context, activity);
            }

            @Override
            public void error(String ERROR) {
                // A failed submit shows the error only; no dialog or polling has started at that
                // point.
                promptDialog.showError(ERROR);
            }
        });
    }

    /**
     * Sends one result query for the task and decides from the reply whether to open the article,
     * stop with an error or schedule another query through setGenerate.
     */
    public void setTaskId(AdjJobBean.ChatGptBean chatGptBean) {

        //查询文章生成结果
        try {
            Log.d(TAG, "taskId: " + chatGptBean.getTaskId());
            GiisoHtml.inGiisoJobDetail(chatGptBean.getTaskId(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure ends polling at once; no further query is scheduled.
                    Log.d(TAG, "onError: " + e.getMessage());
                    customDialogs.doDismiss();
                    promptDialog.showError("暂无文章资源！");
                }

                @Override
                public void onResponse(String response, int id) {

                    Log.d(TAG, "文章生成 : " + response);

                    try {
                        // A body the shared check does not accept is treated as not ready, and the
                        // else branch below schedules another query.
                        if (ResponseUtils.isSuccess(response)) {
                            JobDetailBean jobDetailBean = new Gson().fromJson(response, JobDetailBean.class);
                            // A success body with a code other than "0" ends polling with an error
                            // prompt and closes the dialog. A code "0" body with null data is not
                            // finished yet, so another poll is scheduled.
                            if (jobDetailBean != null && "0".equals(jobDetailBean.getCode())) {
                                if (jobDetailBean.getData() != null) {
                                    promptDialog.dismiss();
                                    customDialogs.doDismiss();
                                    // The details page receives the request values echoed back in
                                    // chatGptBean together with the finished HTML.
                                    Intent intent = new Intent(activity, ArticleDetailsActivity.class);
                                    intent.putExtra("taskId", chatGptBean.getTaskId());
                                    intent.putExtra("writingText", chatGptBean.getWritingText());
                                    intent.putExtra("funcId", chatGptBean.getFuncId());
                                    intent.putExtra("meritName", chatGptBean.getMeritName());
                                    // Only the first result entry's content is passed on.
                                    intent.putExtra("contentHtml", jobDetailBean.getData().getResult().get(0).getContent());
                                    intent.putExtra("writingType", chatGptBean.getWritingType());
                                    intent.putExtra("tags", chatGptBean.getTags());
                                    intent.putExtra("txtKeyword", chatGptBean.getKeyword());
                                    activity.startActivity(intent);
                                } else {
                                    // Keeps polling while the job reports success without data.
                                    setGenerate(chatGptBean);
                                }
                            } else {
                                customDialogs.doDismiss();
                                promptDialog.showError("暂无文章资源！");
                            }

                        } else {
                            // Any non-success response means the article is not ready yet, so
                            // another poll is scheduled. A network error in onError ends polling
                            // with an error prompt and closes the dialog.
                            setGenerate(chatGptBean);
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

    private void setGenerate(AdjJobBean.ChatGptBean chatGptBean) {
        // Example: deadline set at uptime 10000 ms is 190000 ms; a retry due at 191000 ms stops
        // here with the error prompt instead of querying again.
        if (SystemClock.uptimeMillis() > deadline) {
            customDialogs.doDismiss();
            promptDialog.showError("暂无文章资源！");
            return;
        }
        // Each retry builds a new Handler on the current thread, which must have a Looper, so the
        // main thread is required here.
        handler = new Handler();
        // The runnable sends the next query first, then clears whatever is still queued on the
        // handler field.
        handler.postDelayed(() -> {
            //延时后再次查询生成结果
            setTaskId(chatGptBean);
            //结束当前任务
            cancel();
        }, TIMEOUT_MILLS);//超时时间

    }

    /**
     * 显示不可取消的生成中弹窗，并在其中加载广告
     *
     * @param context
     * @param activity
     */
    private void scheduleTimeout(Context context, Activity activity) {
        // uptimeMillis does not advance in deep sleep, so a sleeping device stretches the
        // three-minute window in wall-clock time.
        deadline = SystemClock.uptimeMillis() + GENERATE_TIMEOUT_MILLS;
        // The dialog cannot be cancelled by the user, so it stays until a polling outcome
        // dismisses it.
        try {
            (customDialogs = CustomDialog.show(activity, R.layout.layout_generate_dialog, new CustomDialog.BindView() {
                @Override
                public void onBind(CustomDialog dialog, View rootView) {
                    // The layout's express container receives a native ad once the dialog view is
                    // bound.
                    FrameLayout express = rootView.findViewById(R.id.express);
                    VacationDialogUtils.getPlatformNativeAd(context, activity, express);
                }
            })).setCanCancel(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*关闭任务*/
    public void cancel() {
        // Removing with a null token clears every pending runnable and message on the handler;
        // callers must ensure handler is not null.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 页面销毁后不再查询生成结果
        if (handler != null) {
            // Stops pending retries so no query runs after the page is gone.
            cancel();
        }
    }

    /**
     * Fetches the article quota record; a zero remaining count opens the purchase dialog,
     * otherwise generation continues with the record id as funcId.
     */
    private void getUserFunction(String keyword, String meritName) {

        try {
            ReqUserFuction reqUserFuction = new ReqUserFuction();
            reqUserFuction.setAppId("artifact");
            reqUserFuction.setToken(ResponseUtils.getUserToken());
            reqUserFuction.setProductCode("article");

            RequestUserFuction.getUserFunction(reqUserFuction, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw response is unwrapped by the shared helper before success checks and
                    // parsing.
                    String responseObj = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "生成次数检测: " + responseObj);
                    if (ResponseUtils.isSuccess(responseObj)) {
                        RespCommon respCommon = new Gson().fromJson(responseObj, RespCommon.class);
                        if ("0".equals(respCommon.getCode())) {
                            Log.d(TAG, "onResponse: " + responseObj);
                            RespReqUserFuctionBean respLoginSmsCaptchaBean = new Gson().fromJson(responseObj, RespReqUserFuctionBean.class);
                            // Example: maxNum 10 and useNum 10 give 0 and show the dialog; useNum
                            // 3 gives 7 and goes on to initCPTData.
                            long funcFlag = respLoginSmsCaptchaBean.getData().getMaxNum() - respLoginSmsCaptchaBean.getData().getUseNum();
                            long funcId = respLoginSmsCaptchaBean.getData().getId();
                            long useNum = respLoginSmsCaptchaBean.getData().getUseNum();

                            //剩余次数为0时提示开通
                            Log.e(TAG, "标识: article次数" + funcFlag);
                            if (funcFlag == 0) {
                                VacationDialogUtils.setFunctionDialog(activity);
                            } else {
                                initCPTData(funcId, keyword, meritName);
                            }
                        }
                    } else if (!EmptyUtils.isEmpty(responseObj)) {
                        // A non-empty failure body with code "1" also opens the purchase dialog;
                        // any other code does nothing.
                        RespCommon respCommon = new Gson().fromJson(responseObj, RespCommon.class);
                        if ("1".equals(respCommon.getCode())) {
                            VacationDialogUtils.setFunctionDialog(WritingActivity.this);
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Highlights exactly one of three tabs: the chosen one gets white text and the n background,
     * the other two dark text and the s background. Example: type 1 highlights the second pair;
     * any value other than 0 or 1 highlights the third.
     */
    private void cleanStyleOpen(int type, RelativeLayout linStyle, TextView txtStyle, RelativeLayout linUser
            , TextView txtUser, RelativeLayout linLife, TextView txtLife) {
        if (type == 0) {
            //1
            txtStyle.setTextColor(getResources().getColor(R.color.white));
            txtUser.setTextColor(getResources().getColor(R.color.color_333333));
            txtLife.setTextColor(getResources().getColor(R.color.color_333333));

            linStyle.setBackground(getResources().getDrawable(R.drawable.lin_dialog_n_bg_item));
            linUser.setBackground(getResources().getDrawable(R.drawable.lin_dialog_s_bg_item));
            linLife.setBackground(getResources().getDrawable(R.drawable.lin_dialog_s_bg_item));
        } else if (type == 1) {
            //2
            txtStyle.setTextColor(getResources().getColor(R.color.color_333333));
            txtUser.setTextColor(getResources().getColor(R.color.white));
            txtLife.setTextColor(getResources().getColor(R.color.color_333333));

            linStyle.setBackground(getResources().getDrawable(R.drawable.lin_dialog_s_bg_item));
            linUser.setBackground(getResources().getDrawable(R.drawable.lin_dialog_n_bg_item));
            linLife.setBackground(getResources().getDrawable(R.drawable.lin_dialog_s_bg_item));
        } else {
            //3
            txtStyle.setTextColor(getResources().getColor(R.color.color_333333));
            txtUser.setTextColor(getResources().getColor(R.color.color_333333));
            txtLife.setTextColor(getResources().getColor(R.color.white));

            linStyle.setBackground(getResources().getDrawable(R.drawable.lin_dialog_s_bg_item));
            linUser.setBackground(getResources().getDrawable(R.drawable.lin_dialog_s_bg_item));
            linLife.setBackground(getResources().getDrawable(R.drawable.lin_dialog_n_bg_item));
        }
    }

    /**
     * Same three-way highlight rule as cleanStyleOpen, applied to the report-type tabs.
     */
    private void cleanStyleOpen02(int type, RelativeLayout linStyle, TextView txtStyle, RelativeLayout linUser
            , TextView txtUser, RelativeLayout linLife, TextView txtLife) {
        if (type == 0) {
            //1
            txtStyle.setTextColor(getResources().getColor(R.color.white));
            txtUser.setTextColor(getResources().getColor(R.color.color_333333));
            txtLife.setTextColor(getResources().getColor(R.color.color_333333));

            linStyle.setBackground(getResources().getDrawable(R.drawable.lin_dialog_n_bg_item));
            linUser.setBackground(getResources().getDrawable(R.drawable.lin_dialog_s_bg_item));
            linLife.setBackground(getResources().getDrawable(R.drawable.lin_dialog_s_bg_item));
        } else if (type == 1) {
            //2
            txtStyle.setTextColor(getResources().getColor(R.color.color_333333));
            txtUser.setTextColor(getResources().getColor(R.color.white));
            txtLife.setTextColor(getResources().getColor(R.color.color_333333));

            linStyle.setBackground(getResources().getDrawable(R.drawable.lin_dialog_s_bg_item));
            linUser.setBackground(getResources().getDrawable(R.drawable.lin_dialog_n_bg_item));
            linLife.setBackground(getResources().getDrawable(R.drawable.lin_dialog_s_bg_item));
        } else {
            //3
            txtStyle.setTextColor(getResources().getColor(R.color.color_333333));
            txtUser.setTextColor(getResources().getColor(R.color.color_333333));
            txtLife.setTextColor(getResources().getColor(R.color.white));

            linStyle.setBackground(getResources().getDrawable(R.drawable.lin_dialog_s_bg_item));
            linUser.setBackground(getResources().getDrawable(R.drawable.lin_dialog_s_bg_item));
            linLife.setBackground(getResources().getDrawable(R.drawable.lin_dialog_n_bg_item));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2457) {
            if (data != null) {
                try {
                    String resultKey = data.getStringExtra("resultKey");
                    if (!StringUtils.isEmpty(resultKey)) {
                        ResponseUtils.setUserToken(resultKey);
                        getUserInfo();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Loads the user's type, expiry and name into ResponseUtils; does nothing when not logged in.
     */
    private void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("artifact");
                reqUser.setToken(SPUtils.getInstance().getString("login_token", ""));
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any network failure on this request logs the user out.
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String responseObj = ResponseBaseUtils.getRealResponse(response);
                        // Fields are stored only for a body the shared check accepts; other bodies
                        // are ignored.
                        if (ResponseUtils.isSuccess(responseObj)) {
                            RespUserInfoBean respUserInfoBean = new Gson().fromJson(responseObj, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo user = respUserInfoBean.getData();
                            ResponseUtils.setUserType(user.getUserType());
                            ResponseUtils.setExpiresDate(user.getEndDate());
                            ResponseUtils.setUserName(user.getUserName());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //根据服务端通知判断处理
        if (ResponseUtils.isUserDataUpdate() && ResponseUtils.isLogin()) {
            getUserInfo();
            initView();
            setUserFunction();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }


}
