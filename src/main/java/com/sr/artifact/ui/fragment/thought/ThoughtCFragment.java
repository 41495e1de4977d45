/*
 * Shows a list of writing topics loaded from a bundled JSON asset and turns a confirmed topic into
 * an article-generation job, then opens the details screen with the finished text. A tap asks for
 * confirmation. A logged-out user is sent to the login screen instead. A logged-in one goes
 * through a keyword sensitivity check, then an optional usage-quota check when the pay flag is on,
 * then submission via VacationDialogUtils.initChatGPT. After submission a non-cancelable wait
 * dialog stays up while setTaskId and setGenerate poll the job every 5 seconds, until a result, an
 * error or a 3-minute deadline. Login results, from the account screen or from social
 * authorization, store a token and refresh the user's type and expiry.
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
import com.sr.artifact.ui.adapter.ThoughtCAdapter;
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

/**
 * State is filled in stages: intent extras and the template in onActivityCreated, the topic list
 * in initData, and the polling fields (handler, deadline, customDialogs) once a job is submitted.
 */
public class ThoughtCFragment extends ScrollAbleFragment {

    private static final String TAG = "DetailsCFragment";
    /**
     * Asset read by GetJsonDataUitls in initData; its content must be a JSON array that Gson can
     * map to ThoughtBean items.
     */
    private static String jsonFileName = "thoughtc.json";

    @BindView(R.id.thoughtCView)
    RecyclerView thoughtCView;
    /**
     * The same instance is handed to the adapter, so initData clears and refills it in place and
     * then notifies; replacing the reference would leave the adapter showing the old list.
     */
    private List<ThoughtBean> list = new ArrayList<>();
    private ThoughtCAdapter adapter;
    private PromptDialog promptDialog;
    /**
     * Copied from the host Activity's intent in onActivityCreated and passed unchanged into every
     * chat request and on to the details screen; writingText also serves as meritName.
     */
    private String writingText, tags;
    /**
     * Defaults to 0 when the extra is missing; initCPTData uses it to choose the length token.
     */
    private int writingType;
    private CustomDialog customDialogs;
    /**
     * Replaced by a new Handler on every retry in setGenerate, so cancel and onDestroy reach only
     * the most recent one.
     */
    private Handler handler;

    public static ThoughtCFragment newInstance() {
        ThoughtCFragment fragment = new ThoughtCFragment();
        Bundle args = new Bundle();
        args.putString("fragment", "TwoCateFragment");
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills thoughtCView through ThoughtCFragment_ViewBinding; initView
        // relies on that field, so binding has to happen before onActivityCreated runs it.
        View view = inflater.inflate(R.layout.fragment_thought_c_itme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created first because login, error and wait-state messages all go through promptDialog.
        promptDialog = new PromptDialog(getActivity());
        //设置自定义属性
        promptDialog.setViewAnimDuration(1000L);
        // writingText and tags stay null when their extras are absent.
        writingText = getActivity().getIntent().getStringExtra("writingText");
        writingType = getActivity().getIntent().getIntExtra("writingType", 0);
        tags = getActivity().getIntent().getStringExtra("tags");
        try {
            // The listener keeps params1 of the first matching template as the format string for
            // initCPTData; until it fires, or if error is called, params1 stays null and the topic
            // sent is an empty string.
            TemplateInfoUtils.init(tags, new TemplateInfoUtils.TemplateListener<List<TemplateInfoUtils.TemplateInfo>>() {
                @Override
                public void result(List<TemplateInfoUtils.TemplateInfo> data) {
                    Log.d(TAG, "匹配的TOC: " + data.get(0).getParams1());
                    params1 = data.get(0).getParams1();
                }

                @Override
                public void error(String message) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    /**
     * Builds a fresh layout manager and adapter around the shared list and reloads it from the
     * asset; onResume calls this again when the user-data flag is set. Nested scrolling is turned
     * off so the RecyclerView does not take part in nested scrolls with its scrolling parent.
     */
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        thoughtCView.setLayoutManager(manager);
        adapter = new ThoughtCAdapter(list, getContext());
        thoughtCView.setAdapter(adapter);
        thoughtCView.setFocusable(false);
        thoughtCView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(position -> {
            showTopicDialog(position);
        });
        initData();
    }

    /**
     * Confirming while logged out opens the login screen with request code 2457 and the topic is
     * not kept. onActivityResult only stores the token and refreshes user info, so the user must
     * tap the topic again to start writing. The cancel button does nothing.
     */
    private void showTopicDialog(int position) {
        ThoughtBean thoughtBean = list.get(position);
        SelectDialog.show(getContext(), "主题",
                thoughtBean.getName(), "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!ResponseUtils.isLogin()) {
                            // Extras match those in loginFromAccount; the request code must stay
                            // 2457 for onActivityResult to pick up the token.
                            Intent intent = new Intent(getContext(), LoginBaseActivity.class);
                            intent.putExtra("myAppId", "artifact");//必传 app标识
                            intent.putExtra("requestCode", 2457);//必传
                            intent.putExtra("resultKey", "resultKey");//必传
                            intent.putExtra("appVersion", "1.2.5");//必传 app版本
                            intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));//必传
                            intent.putExtra("platform", "android");//必传
                            // Goes through the overridden three-argument startActivityForResult
                            // below, so the double-click check applies.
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
     * Any failure in reading or parsing is only printed; the adapter is notified only when parsing
     * and adding succeed.
     */
    private void initData() {
        try {
            String json = GetJsonDataUitls.getJson(getContext(), jsonFileName);
            Log.d("TAG-JSON", json);
            Gson gson = new Gson();
            List<ThoughtBean> thoughtBeans =
                    gson.fromJson(json, new TypeToken<ArrayList<ThoughtBean>>() {
                    }.getType());
            // Clearing first keeps repeated initView calls from appending duplicates of every
            // topic.
            if (list.size() > 0) {
                list.clear();
            }
            list.addAll(thoughtBeans);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置写作
    private void setWritingTag(String keyword) {
        // A null or empty keyword stops here with a toast; since topic names come from the asset,
        // this only triggers for entries without a name.
        if (StringUtils.isEmpty(keyword)) {
            ToastUtils.showShort("请输入大致内容");
            return;
        }
        SensitiveBean bean = new SensitiveBean();
        bean.setKeyword(keyword);
        // Server-side sensitive-word check on the keyword. result proceeds whatever statusCode is.
        // error parses data as SensitiveDataBean and shows its message only for code 9, so other
        // failures end silently.
        ChatMusicUtils.sensitive(bean, new ChatMusicUtils.SensitiveListener() {
            @Override
            public void result(String data, int statusCode) {
                // With the pay flag on, the quota check supplies the funcId; otherwise generation
                // starts directly with funcId 0. writingText is passed as meritName in both paths.
                if (InitAdConfig.isOpenPayFlag()) {
                    getUserFunction(keyword, writingText);
                } else {
                    initCPTData(0, keyword, writingText);
                }
            }

            @Override
            public void error(String data) {
                Gson gson = new Gson();
                SensitiveDataBean bean = gson.fromJson(data, SensitiveDataBean.class);
                if (bean.getCode() == 9) {
                    Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Asks the account service how many "article" uses remain for the current token. Only a code
     * "0" success with uses left continues to initCPTData. An exhausted quota or a code "1"
     * failure shows the function dialog, and network errors are only logged.
     */
    private void getUserFunction(String keyword, String meritName) {
        try {
            Log.d(TAG, "token-to: " + !TextUtils.isEmpty(ResponseUtils.getUserToken()));
            ReqUserFuction reqBean = new ReqUserFuction();
            reqBean.setAppId("artifact");
            reqBean.setToken(ResponseUtils.getUserToken());
            reqBean.setProductCode("article");
            RequestUserFuction.getUserFunction(reqBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // Unwraps the body with ResponseBaseUtils before any parsing; both branches
                    // below read realResponse, not response.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "生成次数检测: " + realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        Gson gson = new Gson();
                        RespCommon respCommon = gson.fromJson(realResponse, RespCommon.class);
                        if ("0".equals(respCommon.getCode())) {
                            Log.d(TAG, "onResponse: " + realResponse);
                            RespReqUserFuctionBean bean = gson.fromJson(realResponse, RespReqUserFuctionBean.class);
                            Log.e(TAG, "MaxNum: " + bean.getData().getMaxNum() + "UseNum" + bean.getData().getUseNum());
                            // Remaining uses are maxNum minus useNum. With maxNum 10 and useNum 3
                            // this is 7 and generation starts; with useNum 10 it is 0 and the
                            // function dialog opens instead.
                            long dataMaxNum = bean.getData().getMaxNum() - bean.getData().getUseNum();
                            // Record id of this function, passed into the chat request as funcId.
                            long funcId = bean.getData().getId();
                            long maxNum = bean.getData().getUseNum();
                            Log.e(TAG, "标识: article" + "次数" + dataMaxNum);
                            if (dataMaxNum != 0) {
                                initCPTData(funcId, keyword, meritName);
                            } else {
                                VacationDialogUtils.setFunctionDialog(getActivity());
                            }
                        }
                    } else {
                        // A response failing isSuccess still counts when it is non-empty and
                        // carries code "1"; that opens the same dialog as an exhausted quota, and
                        // other codes do nothing.
                        if (!EmptyUtils.isEmpty(realResponse)) {
                            Gson gson = new Gson();
                            RespCommon respCommon = gson.fromJson(realResponse, RespCommon.class);
                            if ("1".equals(respCommon.getCode())) {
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
     * Template format string set by the TemplateInfoUtils listener; null until then.
     */
    private String params1;
    /**
     * Length token substituted into params1, recomputed on every initCPTData call.
     */
    private String number;

    // 向GPT发送
    private void initCPTData(long funcId, String keyword, String meritName) {
        // Until a length is chosen (mNumber), every call picks a default by writingType
        // (0 → "500", 1 → "日报", other → "300"). Once chosen, type 0 takes mNumber and others "300".
        if (TextUtils.isEmpty(mNumber)) {
            if (writingType == 0) {
                number = "500";
            } else if (writingType == 1) {
                number = "日报";
            } else number = "300";
        } else {
            if (writingType == 0) {
                number = mNumber;
            } else {
                number = "300";
            }
        }
        String template;
        // An empty template is used when none has arrived, so String.format below always gets a
        // non-null format.
        if (!StringUtils.isEmpty(params1)) {
            template = params1;
        } else template = "";
        // Strips newlines, spaces and the listed ASCII and full-width punctuation. For example,
        // the keyword "spring, hello!" becomes "springhello".
        keyword = keyword.replaceAll("[\n`~!@#$%^&*+=|':;',\\./?~！@#￥%……&*——+|【】‘；：”“’。， 、？]", ""); // 去除标点符号
        // Fills the template's placeholder with number. A template "about %s words" with
        // writingType 0 and no mNumber gives "about 500 words". An empty template gives "", and an
        // argument with no placeholder is ignored.
        String topic = String.format(template, number);
        AdjJobBean.ChatBean chatBean = new AdjJobBean.ChatBean();
        chatBean.setFuncId(funcId);
        chatBean.setKeyword(keyword);
        chatBean.setTopic(topic);
        chatBean.setMeritName(meritName);
        chatBean.setWritingType(writingType);
        chatBean.setWritingText(writingText);
        chatBean.setTags(tags);
        // On success the first poll is issued at once, then scheduleTimeout sets deadline and
        // opens the wait dialog that later polls dismiss. On failure only promptDialog shows the
        // message, as no wait dialog exists yet.
        VacationDialogUtils.initChatGPT(chatBean, new VacationDialogUtils.ChatGPTListener<AdjJobBean.ChatGptBean>() {

            @Override
            public void result(AdjJobBean.ChatGptBean data) {
                setTaskId(data);
                scheduleTimeout(getContext(), getActivity());
            }

            @Override
            public void error(String msg) {
                promptDialog.showError(msg);
            }

        });
    }

    /**
     * Polls the job once. A success with data opens the details screen with the first result's
     * content. A non-zero code or a network error closes the wait dialog and shows an error. A
     * reply that fails isSuccess, or a success without data yet, schedules another poll.
     */
    public void setTaskId(AdjJobBean.ChatGptBean chatGptBean) {
        try {
            Log.d(TAG, "taskId: " + chatGptBean.getTaskId());
            GiisoHtml.inGiisoJobDetail(chatGptBean.getTaskId(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "onError: " + e.getMessage());
                    // A network failure ends polling at once, with no retry scheduled, unlike a
                    // reply that fails isSuccess.
                    customDialogs.doDismiss();
                    promptDialog.showError("暂无文章资源！");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "文章生成 : " + response);
                    try {
                        if (ResponseUtils.isSuccess(response)) {
                            Gson gson = new Gson();
                            JobDetailBean result = gson.fromJson(response, JobDetailBean.class);
                            // A parsed reply whose code is not "0" also ends polling with the same
                            // error.
                            if (result != null && "0".equals(result.getCode())) {
                                if (result.getData() != null) {
                                    promptDialog.dismiss();
                                    customDialogs.doDismiss();
                                    // Every extra comes from chatGptBean except contentHtml, which
                                    // is taken from the first entry of the result list.
                                    Intent intent = new Intent(getContext(), ArticleDetailsActivity.class);
                                    intent.putExtra("taskId", chatGptBean.getTaskId());
                                    intent.putExtra("writingText", chatGptBean.getWritingText());
                                    intent.putExtra("funcId", chatGptBean.getFuncId());
                                    intent.putExtra("meritName", chatGptBean.getMeritName());
                                    intent.putExtra("contentHtml",
                                            result.getData().getResult().get(0).getContent());
                                    intent.putExtra("writingType", chatGptBean.getWritingType());
                                    intent.putExtra("txtKeyword", chatGptBean.getKeyword());
                                    intent.putExtra("tags", chatGptBean.getTags());
                                    startActivity(intent);
                                } else {
                                    // Code "0" without data is treated as not finished, so another
                                    // poll is scheduled.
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

    //MARK: 主要用于开启轮询
    private static final long TIMEOUT_MILLS = 5000;
    // 超过 3 分钟仍未生成完成时不再查询
    private static final long GENERATE_TIMEOUT_MILLS = 3 * 60 * 1000;
    /**
     * Set from SystemClock.uptimeMillis in scheduleTimeout; uptime ignores wall-clock changes but
     * stops during deep sleep, so a sleeping device stretches the window.
     */
    private long deadline;

    /**
     * Checked on every retry: past the deadline, polling ends with the wait dialog closed and an
     * error. Otherwise setTaskId runs again after TIMEOUT_MILLS, so each gap is 5 seconds plus
     * request time.
     */
    private void setGenerate(AdjJobBean.ChatGptBean chatGptBean) {
        if (SystemClock.uptimeMillis() > deadline) {
            customDialogs.doDismiss();
            promptDialog.showError("暂无文章资源！");
            return;
        }
        // new Handler() binds to the calling thread's looper. cancel() after setTaskId clears
        // anything still queued on this handler; the running task is already off the queue.
        handler = new Handler();
        handler.postDelayed(() -> {
            setTaskId(chatGptBean);
            cancel();
        }, TIMEOUT_MILLS);
    }

    // 等待弹窗
    private String mNumber;

    /**
     * The wait dialog hosts a native ad in the "express" frame and cannot be dismissed by the
     * user. It stays until a poll succeeds or fails.
     */
    private void scheduleTimeout(Context context, Activity activity) {
        // Reset on each submission, so a new job gets its own full three minutes.
        deadline = SystemClock.uptimeMillis() + GENERATE_TIMEOUT_MILLS;
        try {
            // When the dialog binds, the layout's express frame receives a native ad from
            // VacationDialogUtils.getPlatformNativeAd.
            customDialogs = CustomDialog.show(activity, R.layout.layout_generate_dialog, new CustomDialog.BindView() {
                @Override
                public void onBind(CustomDialog dialog, View rootView) {
                    FrameLayout expressView = rootView.findViewById(R.id.express);
                    VacationDialogUtils.getPlatformNativeAd(context, activity, expressView);
                }
            });
            customDialogs.setCanCancel(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires handler to be non-null; it is called only from the runnable posted in setGenerate,
     * after handler is assigned.
     */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives the result of the getPlatformInfo calls made in authLogin. onComplete maps the
     * platform to a login type: "3" for QQ, "2" for WEIXIN or any other. It builds a ReqLoginBean
     * from the returned profile via ResponseUtils.getUserInfo and hands it to sendLogin. onError
     * and onCancel just close the loading message.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d(TAG, "onStart" + share_media);
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Logs only the keys of the returned profile map, not its values.
            Log.d(TAG, "onComplete data" + (data != null ? data.keySet() : null));
            Log.d(TAG, "onComplete" + platform);
            String type = "2";
            if ("QQ".equals(platform.toString())) {
                type = "3";
            } else if ("WEIXIN".equals(platform.toString())) {
                type = "2";
            }
            ReqLoginBean bean = ResponseUtils.getUserInfo(data, type);
            sendLogin(bean);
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
     * Phone login is always offered; qq and weixin are added only when their init flags are set.
     * For example, with only WX_INIT_FLAG on, the options are phone and weixin. The social options
     * first check that the client app is installed, and account login opens the same
     * LoginBaseActivity as showTopicDialog.
     */
    public void authLogin() {
        List<String> types = new ArrayList<>();
        types.add("phone");
        if (InitPayConfig.QQ_INIT_FLAG) {
            types.add("qq");
        }
        if (InitPayConfig.WX_INIT_FLAG) {
            types.add("weixin");
        }
        String[] loginTypeArray = types.toArray(new String[types.size()]);
        LoginDialogUtil.showLoginDialog(getActivity(), loginTypeArray, new LoginDialogUtil.LoginListener() {
            @Override
            public void loginFromWX() {
                if (Utils.isWeixinAvilible(getContext())) {
                    // The loading message stays until umAuthListener or sendLogin replaces or
                    // dismisses it.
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
                Intent intent = new Intent(getContext(), LoginBaseActivity.class);
                intent.putExtra("myAppId", "artifact");//必传 app标识
                intent.putExtra("requestCode", 2457);//必传
                intent.putExtra("resultKey", "resultKey");//必传
                intent.putExtra("appVersion", "1.2.5");//必传 app版本
                intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));//必传
                intent.putExtra("platform", "android");//必传
                startActivityForResult(intent, 2457);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so UMShareAPI can deliver social authorization results to
        // umAuthListener; the 2457 branch then handles the account screen.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2457 && data != null) {
            try {
                // The account screen returns the token string under the resultKey extra named in
                // the launch intent; an empty value leaves login state unchanged.
                String userInfo = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(userInfo)) {
                    ResponseUtils.setUserToken(userInfo);
                    getUserInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Exchanges the social profile for a token. On success it stores the token and sets the
     * user-data-update flag to "1", so the next onResume refreshes the list and user info. It also
     * fetches user info at once. A reply failing isSuccess produces no message.
     */
    private void sendLogin(ReqLoginBean bean) {
        try {
            RequestLogin.login(bean, new StringCallback() {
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
                        Gson gson = new Gson();
                        RespLoginBean loginBean = gson.fromJson(response, RespLoginBean.class);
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
     * Does nothing when not logged in. Otherwise it fetches the profile for the stored token and
     * saves the user type and expiry date. A network error logs the user out, while a reply
     * failing isSuccess changes nothing.
     */
    private void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser bean = new ReqUser();
                bean.setAppId("artifact");
                bean.setToken(SPUtils.getInstance().getString("login_token", ""));
                RequestGetUserInfo.getUserInfo(bean, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "getUserInfo resp:" + response);
                        if (ResponseUtils.isSuccess(response)) {
                            Gson gson = new Gson();
                            RespUserInfoBean resp = gson.fromJson(response, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo data = resp.getData();
                            ResponseUtils.setUserType(data.getUserType());
                            ResponseUtils.setExpiresDate(data.getEndDate());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the update flag is set, refreshes user info if logged in and rebuilds the topic list
     * through initView.
     */
    @Override
    public void onResume() {
        Log.d(TAG, "onResume ---");
        // 用户信息更新
        if (ResponseUtils.isUserDataUpdate()) {
            if (ResponseUtils.isLogin()) {
                getUserInfo();
            }
            initView();
        }
        super.onResume();
    }

    /**
     * Removes any pending poll so setTaskId is not re-run from the handler after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止轮询
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Every startActivityForResult in this fragment ends here, including the two-argument form.
     * When CheckDoubleClickUtils rejects the intent, the launch is silently skipped.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    @Nullable
    @Override
    public View getScrollableView() {
        return null;
    }
}
