/*
 * Shows a list of topics read from a bundled JSON asset and, when one is confirmed, runs a writing
 * job: it requires login, screens the topic as a keyword, optionally checks the remaining usage
 * count, submits a generation request, then polls the job until it finishes, fails or passes a
 * three-minute deadline, and opens the article screen. The template requested in onActivityCreated
 * supplies params1, the format pattern the prompt is built from. The fields deadline, handler and
 * customDialogs are shared by scheduleTimeout, setTaskId and setGenerate to drive the polling.
 * Login runs either through a separate login screen or a social-platform authorization, and both
 * paths end with a saved token and a user-info refresh.
 */
package com.sr.artifact.ui.fragment.thought;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.v2.CustomDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.sr.artifact.R;
import com.sr.artifact.data.InitAdConfig;
import com.sr.artifact.gpt.AdjJobBean;
import com.sr.artifact.reqeust.ChatMusicUtils;
import com.sr.artifact.reqeust.GiisoHtml;
import com.sr.artifact.reqeust.TemplateInfoUtils;
import com.sr.artifact.ui.activity.writing.ArticleDetailsActivity;
import com.sr.artifact.ui.adapter.ThoughtDAdapter;
import com.sr.artifact.ui.bean.JobDetailBean;
import com.sr.artifact.ui.bean.SensitiveBean;
import com.sr.artifact.ui.bean.SensitiveDataBean;
import com.sr.artifact.ui.bean.ThoughtBean;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.GetJsonDataUitls;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.Utils;
import com.sr.artifact.util.VacationDialogUtils;
import com.sr.artifact.view.scrollable.ScrollAbleFragment;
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

public class ThoughtDFragment extends ScrollAbleFragment {

    private static final String TAG = "DetailsDFragment";
    @BindView(R.id.thoughtDView)
    RecyclerView thoughtDView;
    private PromptDialog promptDialog;
    private static String jsonFileName = "thoughtd.json";
    private ThoughtDAdapter adapter;
    private List<ThoughtBean> list = new ArrayList<>();
    private Handler handler;
    private CustomDialog customDialogs;
    /**
     * Delay between one status poll and the next, in milliseconds.
     */
    private static final long TIMEOUT_MILLS = 5000;
    // 超过 3 分钟仍未生成完成时不再查询
    private static final long GENERATE_TIMEOUT_MILLS = 3 * 60 * 1000;
    /**
     * Uptime in milliseconds after which setGenerate stops polling. scheduleTimeout sets it to now
     * plus GENERATE_TIMEOUT_MILLS, so a job started at uptime 10000 stops polling after 190000.
     */
    private long deadline;
    private String writingText;
    /**
     * Length or type label that initCPTData formats into the prompt.
     */
    private String number;
    private String tags;
    /**
     * A chosen length that, when non-empty, replaces the default of "500" for writingType 0.
     */
    private String mNumber;
    /**
     * Read from the launching intent, defaulting to 0 when the extra is absent.
     */
    private int writingType;

    public static ThoughtDFragment newInstance() {
        ThoughtDFragment fragment = new ThoughtDFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment", "ThoughtDFragment");
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thought_d_itme, container, false);
        // Fills thoughtDView through ButterKnife, so the field stays null until this line runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        promptDialog = new PromptDialog(getActivity());
        promptDialog.setViewAnimDuration(1000);
        // The writing text, type and tags all come from the hosting activity's intent, so every
        // job started here carries the same values.
        writingText = getActivity().getIntent().getStringExtra("writingText");
        writingType = getActivity().getIntent().getIntExtra("writingType", 0);
        tags = getActivity().getIntent().getStringExtra("tags");
        try {
            // The template request is asynchronous, and its result callback stores the first
            // template's params1. Until that callback runs, params1 is null and initCPTData builds
            // an empty prompt.
            TemplateInfoUtils.init(tags, new TemplateInfoUtils.TemplateListener<List<TemplateInfoUtils.TemplateInfo>>() {
                @Override
                public void result(List<TemplateInfoUtils.TemplateInfo> templates) {
                    Log.d(TAG, "匹配的TOC: " + templates.get(0).getParams1());
                    params1 = templates.get(0).getParams1();
                }

                @Override
                public void error(String response) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();

    }

    /**
     * Also called from onResume when user data is flagged as updated, so each call attaches a
     * fresh adapter and reloads the list.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        thoughtDView.setLayoutManager(linearLayoutManager);
        adapter = new ThoughtDAdapter(list, getContext());
        thoughtDView.setAdapter(adapter);
        thoughtDView.setFocusable(false);
        thoughtDView.setNestedScrollingEnabled(false);
        // A row tap passes its position to showTopicDialog, which reads the topic from list at
        // that index.
        adapter.setOnItemClickListener(position -> {
            showTopicDialog(position);
        });
        initData();
    }

    /**
     * Parses the asset as a JSON array of ThoughtBean and replaces the list contents. A read or
     * parse failure is caught before the list is cleared.
     */
    private void initData() {
        try {
            String json = GetJsonDataUitls.getJson(getContext(), jsonFileName);
            Log.d("TAG-JSON", json);
            Gson gson = new Gson();
            List<ThoughtBean> thoughtBeans = gson.fromJson(json, new TypeToken<ArrayList<ThoughtBean>>() {
            }.getType()); //返回一个集合
            // Clearing first keeps entries from doubling when initView runs again from onResume.
            if (list.size() > 0) {
                list.clear();
            }
            list.addAll(thoughtBeans);

            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On confirm, a user who is not logged in goes to the login screen with request code 2457. The
     * token returns through onActivityResult under the "resultKey" extra, and the topic must then
     * be picked again. A logged-in user goes straight to setWritingTag with the topic name as the
     * keyword.
     */
    private void showTopicDialog(int position) {
        ThoughtBean thoughtBean = list.get(position);
        SelectDialog.show(getContext(), "主题", thoughtBean.getName(), "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!ResponseUtils.isLogin()) {
                    Intent intent = new Intent(getContext(), LoginBaseActivity.class);
                    intent.putExtra("myAppId", "artifact");
                    intent.putExtra("requestCode", 2457);
                    intent.putExtra("resultKey", "resultKey"); // 在onActivityResult中取值的key
                    intent.putExtra("appVersion", "1.2.5");
                    // Channel number from SharedPreferences, with "Umeng" as the fallback.
                    intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                    intent.putExtra("platform", "android");
                    startActivityForResult(intent, 2457);
                } else {
                    setWritingTag(thoughtBean.getName());
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setCanCancel(true);
    }

    /**
     * An empty keyword stops here with a toast. Otherwise the keyword is screened for sensitive
     * words. When the pay flag is on, the remaining quota is checked before generating; when it is
     * off, generation runs with funcId 0.
     */
    private void setWritingTag(String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            ToastUtils.showShort("请输入大致内容");
            return;
        }
        SensitiveBean sensitive = new SensitiveBean();
        sensitive.setKeyword(keyword);
        ChatMusicUtils.sensitive(sensitive, new ChatMusicUtils.SensitiveListener() {
            @Override
            public void result(String response, int code) {
                if (InitAdConfig.isOpenPayFlag()) {
                    getUserFunction(keyword, writingText);
                } else {
                    initCPTData(0, keyword, writingText);
                }
            }

            @Override
            public void error(String response) {
                // A rejection body is parsed as SensitiveDataBean, and only code 9 shows its
                // message. Other codes end silently.
                SensitiveDataBean sensitiveDataBean = new Gson().fromJson(response, SensitiveDataBean.class);
                if (sensitiveDataBean.getCode() == 9) {
                    Toast.makeText(getContext(), sensitiveDataBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Asks the server for the "article" product quota tied to the current token. On a usable quota
     * it calls initCPTData with the quota entry's id.
     */
    private void getUserFunction(String keyword, String writingText) {
        try {
            Log.d(TAG, "token-to: " + !StringUtils.isEmpty(ResponseUtils.getUserToken()));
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
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "生成次数检测: " + resp);
                    // A success response whose code is not "0" does nothing further.
                    if (ResponseUtils.isSuccess(resp)) {
                        RespCommon respCommon = new Gson().fromJson(resp, RespCommon.class);
                        if ("0".equals(respCommon.getCode())) {
                            Log.d(TAG, "onResponse: " + resp);
                            RespReqUserFuctionBean userFuctionBean = new Gson().fromJson(resp, RespReqUserFuctionBean.class);
                            Log.e(TAG, "MaxNum: " + userFuctionBean.getData().getMaxNum() + "UseNum" + userFuctionBean.getData().getUseNum());
                            // Remaining uses are max minus used. For example, max 10 and used 7
                            // gives 3, so generation proceeds; max 10 and used 10 gives 0, so the
                            // function dialog is shown instead.
                            long useNum = userFuctionBean.getData().getMaxNum() - userFuctionBean.getData().getUseNum();//剩余使用次数
                            long funcId = userFuctionBean.getData().getId();//标识id
                            long usedNum = userFuctionBean.getData().getUseNum();//已使用次数
                            Log.e(TAG, "标识: article次数" + useNum);
                            if (useNum != 0) {
                                initCPTData(funcId, keyword, writingText);
                            } else {
                                VacationDialogUtils.setFunctionDialog(getActivity());
                            }
                        }
                    } else {
                        // For a non-success response, only a non-empty body with code "1" shows
                        // the function dialog; anything else is ignored.
                        if (!EmptyUtils.isEmpty(resp)){
                            RespCommon respCommon = new Gson().fromJson(resp, RespCommon.class);
                            if ("1".equals(respCommon.getCode())){
                                VacationDialogUtils.setFunctionDialog(getActivity());
                            }
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Format pattern from the first matching template. It stays null until the TemplateInfoUtils
     * callback in onActivityCreated stores it.
     */
    private String params1;

    /**
     * Picks the length or type label for the prompt. Until a length is chosen (mNumber empty) it
     * uses "500" for writingType 0, "日报" for 1 and "300" otherwise. Once chosen, type 0 uses
     * mNumber and every other type uses "300".
     */
    private void initCPTData(long funcId, String keyword, String meritName) {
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

        // String.format with a null or empty params1 yields an empty topic. A pattern such as
        // "about %s words" with number "500" gives "about 500 words".
        String promptText = "";
        if (!StringUtils.isEmpty(params1)) {
            promptText = params1;
        }
        String topic = String.format(promptText, number);

        // Strips newlines, spaces and both ASCII and full-width punctuation from the keyword, e.g.
        // "春天, 花开！" becomes "春天花开".
        keyword = keyword.replaceAll("[\n`~!@#$%^&*+=|':;',\\./?~！@#￥%……&*——+|【】‘；：”“’。，、？ ]", "");
        // funcId travels with the job so the article screen receives the quota entry id. It is 0
        // when the pay flag is off.
        AdjJobBean.ChatBean chatBean = new AdjJobBean.ChatBean();
        chatBean.setFuncId(funcId);
        chatBean.setKeyword(keyword);
        chatBean.setTopic(topic);
        chatBean.setMeritName(meritName);
        chatBean.setWritingType(writingType);
        chatBean.setWritingText(writingText);
        chatBean.setTags(tags);
        // On success, setTaskId sends the first status request before scheduleTimeout sets
        // deadline and customDialogs. Both fields are read in the poll callbacks, so those
        // callbacks depend on scheduleTimeout having already run.
        VacationDialogUtils.initChatGPT(chatBean, new VacationDialogUtils.ChatGPTListener<AdjJobBean.ChatGptBean>() {
            @Override
            public void result(AdjJobBean.ChatGptBean chatGptBean) {
                setTaskId(chatGptBean);
                scheduleTimeout(getContext(), getActivity());
            }

            @Override
            public void error(String response) {
                // On submit failure only the message is shown, and no polling dialog is opened.
                promptDialog.showError(response);
            }
        });
    }

    /**
     * Polls one job. On success with code "0" and data, it closes both dialogs and opens the
     * article. On code other than "0", or a network error, it closes the generating dialog and
     * shows an error. Any other response schedules another poll through setGenerate, so polling
     * continues until one of these outcomes or until setGenerate finds the deadline passed.
     */
    public void setTaskId(AdjJobBean.ChatGptBean chatGptBean) {
        try {
            Log.d(TAG, "taskId: " + chatGptBean.getTaskId());
            GiisoHtml.inGiisoJobDetail(chatGptBean.getTaskId(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "onError: " + e.getMessage());
                    customDialogs.doDismiss();
                    promptDialog.showError("暂无文章资源！");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "文章生成 : " + response);
                    try {
                        if (ResponseUtils.isSuccess(response)) {
                            // A null bean, from an empty body, takes the error branch below.
                            JobDetailBean jobDetailBean = new Gson().fromJson(response, JobDetailBean.class);
                            // Code "0" with null data is not finished yet and is polled again.
                            if (jobDetailBean != null && "0".equals(jobDetailBean.getCode())) {
                                if (jobDetailBean.getData() != null) {
                                    // Both dialogs are closed before navigating so neither stays
                                    // over the article screen.
                                    promptDialog.dismiss();
                                    customDialogs.doDismiss();
                                    Intent intent = new Intent(getContext(), ArticleDetailsActivity.class);
                                    intent.putExtra("taskId", chatGptBean.getTaskId());//写作数据id
                                    intent.putExtra("writingText", chatGptBean.getWritingText());
                                    intent.putExtra("funcId", chatGptBean.getFuncId());//次数id
                                    intent.putExtra("meritName", chatGptBean.getMeritName());//大致内容
                                    // The article body comes from the first entry of the result
                                    // list.
                                    intent.putExtra("contentHtml", jobDetailBean.getData().getResult().get(0).getContent());//文章
                                    intent.putExtra("writingType", chatGptBean.getWritingType());
                                    intent.putExtra("txtKeyword", chatGptBean.getKeyword());
                                    intent.putExtra("tags", chatGptBean.getTags());//标签
                                    startActivity(intent);
                                } else {
                                    setGenerate(chatGptBean);
                                }
                            } else {
                                customDialogs.doDismiss();
                                promptDialog.showError("暂无文章资源！");
                            }
                        } else {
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

    /**
     * Checks the deadline before every reschedule. For example, with deadline 190000 and uptime
     * 191000, it closes the generating dialog and shows the error instead of polling again.
     */
    private void setGenerate(AdjJobBean.ChatGptBean chatGptBean) {
        if (SystemClock.uptimeMillis() > deadline) {
            customDialogs.doDismiss();
            promptDialog.showError("暂无文章资源！");
            return;
        }
        // A new Handler created with no argument posts to the calling thread's looper.
        handler = new Handler();
        handler.postDelayed(() -> {
            setTaskId(chatGptBean);
            // Runs after the next request has been sent, and clears whatever is still queued on
            // the current handler. The runnable being executed is already off the queue.
            cancel();
        }, TIMEOUT_MILLS);
    }

    /**
     * Sets the deadline, then shows a generating dialog whose express frame is filled with a
     * native ad. Each successful submit calls this, so a new job resets the deadline.
     */
    private void scheduleTimeout(Context context, Activity activity) {
        deadline = SystemClock.uptimeMillis() + GENERATE_TIMEOUT_MILLS;
        try {
            customDialogs = CustomDialog.show(activity, R.layout.layout_generate_dialog, new CustomDialog.BindView() {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    FrameLayout express = v.findViewById(R.id.express);
                    VacationDialogUtils.getPlatformNativeAd(context, activity, express);
                }
            });
            // The user cannot close the generating dialog; only a finished or failed poll closes it.
            customDialogs.setCanCancel(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requires handler to be non-null. In the shown code it is called only from a runnable posted
     * on that handler.
     */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Always offers phone login, and offers qq and weixin only when their init flags are set.
     * Platform logins report to umAuthListener, while account login opens the login screen with
     * request code 2457.
     */
    public void authLogin() {
        List<String> loginLabelList = new ArrayList<>();
        loginLabelList.add("phone");
        if (InitPayConfig.QQ_INIT_FLAG) {
            loginLabelList.add("qq");
        }
        if (InitPayConfig.WX_INIT_FLAG) {
            loginLabelList.add("weixin");
        }
        String[] array = loginLabelList.toArray(new String[loginLabelList.size()]);
        LoginDialogUtil.showLoginDialog(getActivity(), array, new LoginDialogUtil.LoginListener() {
            @Override
            public void loginFromWX() {
                if (Utils.isWeixinAvilible(getContext())) {
                    promptDialog.showLoading("正在登录中...");
                    UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    promptDialog.showError("请先安装微信!");
                }
            }

            @Override
            public void loginFromQQ() {
                if (Utils.isQQClientAvailable(getContext())) {
                    promptDialog.showLoading("正在登录中...");
                    UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    promptDialog.showError("请先安装QQ!");
                }
            }

            @Override
            public void loginFromAccount() {
                //跳转到登录
                Intent intent = new Intent(getContext(), LoginBaseActivity.class);
                intent.putExtra("myAppId", "artifact");
                intent.putExtra("requestCode", 2457);
                intent.putExtra("resultKey", "resultKey"); // 在onActivityResult中取值的key
                intent.putExtra("appVersion", "1.2.5");
                intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                intent.putExtra("platform", "android");
                startActivityForResult(intent, 2457);
            }
        });
    }

    /**
     * 授权
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d(TAG, "onStart" + share_media);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Logs only the map's keys, not its values.
            Log.d(TAG, "onComplete map" + (map != null ? map.keySet() : null));
            Log.d(TAG, "onComplete" + share_media);
            String identityType = "2";//微信
            if ("QQ".equals(share_media.toString())) {
                identityType = "3";//qq
            } else if ("WEIXIN".equals(share_media.toString())) {
                identityType = "2";
            }
            ReqLoginBean bean = ResponseUtils.getUserInfo(map, identityType);
            sendLogin(bean);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.d(TAG, "onError" + share_media);
            // Hides the loading prompt that loginFromWX or loginFromQQ showed.
            promptDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.d(TAG, "onCancel" + share_media);
            promptDialog.dismiss();
        }
    };

    /**
     * 登录回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to UMShareAPI first so platform authorizations can finish. After
        // that, only request 2457 with data and a non-empty token saves the token and refreshes
        // user info; any other result changes nothing here.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2457 && data != null) {
            try {
                String token = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(token)) {
                    ResponseUtils.setUserToken(token);
                    getUserInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //登录接口
    private void sendLogin(ReqLoginBean reqLoginBean) {
        try {
            RequestLogin.login(reqLoginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e(TAG, "sendLogin onResponse");
                    if (ResponseUtils.isSuccess(response)) {
                        promptDialog.showSuccess("登录成功");
                        RespLoginBean bean = new Gson().fromJson(response, RespLoginBean.class);
                        ResponseUtils.setUserToken(bean.getData());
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
     * Runs only when logged in, and sends the token stored under "login_token" in
     * SharedPreferences. A network error logs the user out, while a success response stores the
     * user type and end date.
     */
    private void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser user = new ReqUser();
                user.setAppId("artifact");
                String token = SPUtils.getInstance().getString("login_token", "");
                user.setToken(token);
                RequestGetUserInfo.getUserInfo(user, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "getUserInfo resp:" + response);
                        if (ResponseUtils.isSuccess(response)) {
                            RespUserInfoBean resp = new Gson().fromJson(response, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = resp.getData();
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

    @Override
    public void onResume() {
        Log.d(TAG, "onResume ---");
        // Work runs only when user data is flagged as updated, as sendLogin does. It then
        // refreshes user info if logged in and rebuilds the list.
        if (ResponseUtils.isUserDataUpdate()) {
            if (ResponseUtils.isLogin()) {
                getUserInfo();
            }
            initView();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止轮询
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Every launch from this fragment, including both login paths, passes the intent to
        // CheckDoubleClickUtils, and the launch is dropped when that check returns false.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    @Nullable
    @Override
    public View getScrollableView() {
        // Always returns null, so ScrollAbleFragment's callers get no scrollable child from this
        // fragment.
        return null;
    }
}
