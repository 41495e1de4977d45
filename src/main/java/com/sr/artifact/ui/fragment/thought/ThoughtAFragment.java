/*
 * Shows a list of writing topics read from a bundled JSON asset and, once the user confirms one,
 * turns it into an article-generation job. The host activity's intent supplies writingText,
 * writingType and tags. The tags pick a template whose params1 becomes the prompt topic. A
 * confirmed topic passes through login, a sensitive-word check and, when payment is enabled, a
 * usage-quota check. The job is then submitted and its result polled, with retries 5 seconds apart
 * for up to 3 minutes, before ArticleDetailsActivity opens. Account or third-party login stores a
 * token and refreshes the cached user type and end date.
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
import com.sr.artifact.ui.adapter.ThoughtAAdapter;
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

public class ThoughtAFragment extends ScrollAbleFragment {
    private static final String TAG = "DetailsAFragment";

    @BindView(R.id.thoughtAView)
    RecyclerView thoughtAView;

    /**
     * Backing list shared by reference with the adapter. initData clears and refills it in place,
     * so notifyDataSetChanged shows the new rows without handing the adapter a new list.
     */
    private List<ThoughtBean> list = new ArrayList<>();
    private ThoughtAAdapter adapter;

    private int currentPosition = 0;

    /**
     * These three are read from the host activity's intent in onActivityCreated. They are
     * forwarded unchanged into the ChatBean of each submitted job.
     */
    private String writingText;
    private String tags;
    private int writingType;

    /**
     * number is recomputed by initCPTData on every submission and fills the template's format
     * specifier. When mNumber is non-empty it overrides number for writingType 0.
     */
    private String number;
    private String mNumber;


    /**
     * Creates the fragment with no arguments; its inputs are read later from the host activity's
     * intent.
     */
    public static ThoughtAFragment newInstance() {
        ThoughtAFragment fragment = new ThoughtAFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment", "ThoughtAFragment");
        return fragment;
    }

    /**
     * 创建View
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields through ThoughtAFragment_ViewBinding, so
        // thoughtAView is non-null from here on.
        View view = inflater.inflate(R.layout.fragment_thought_a_itme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 样式
        promptDialog = new PromptDialog(getActivity());
        //设置对话框动画时长
        promptDialog.setViewAnimDuration(1000);

        // Missing extras give null strings and a writingType of 0.
        writingText = getActivity().getIntent().getStringExtra("writingText");
        writingType = getActivity().getIntent().getIntExtra("writingType", 0);
        tags = getActivity().getIntent().getStringExtra("tags");

        try {
            //查询匹配TOC
            TemplateInfoUtils.init(tags, new TemplateInfoUtils.TemplateListener<List<TemplateInfoUtils.TemplateInfo>>() {
                @Override
                public void result(List<TemplateInfoUtils.TemplateInfo> tocObject) {
                    // Only the first matching template is used. Its params1 is later formatted
                    // with the word count in initCPTData.
                    Log.d(TAG, "匹配的TOC: " + tocObject.get(0).getParams1());
                    params1 = tocObject.get(0).getParams1();
                }

                @Override
                public void error(String reason) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initView also calls initData, so the topic list loads right after the template request
        // is sent and does not wait for its answer.
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        thoughtAView.setLayoutManager(linearLayoutManager);
        //设置适配器
        adapter = new ThoughtAAdapter(list, getContext());
        //关联布局
        thoughtAView.setAdapter(adapter);
        //解决数据加载完成后, 没有停留在顶部的问题
        thoughtAView.setFocusable(false);
        // With nested scrolling off, the enclosing scrollable container drives scrolling, and the
        // list does not jump away from the top after loading.
        thoughtAView.setNestedScrollingEnabled(false);

        // The clicked position indexes into list, which is the same list the adapter displays.
        adapter.setOnItemClickListener(position -> {
            showTopicDialog(position);
        });
        initData();
    }

    /**
     * Asks the user to confirm the topic. On confirm, a user with no login is sent to
     * LoginBaseActivity with request code 2457, which onActivityResult handles. A logged-in user
     * goes on to setWritingTag with the topic name.
     */
    private void showTopicDialog(int position) {
        ThoughtBean bean = list.get(position);
        SelectDialog.show(getContext(), "主题", bean.getName(), "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                bean.getAudio_id();
                                if (!ResponseUtils.isLogin()) {
                                    Intent intent = new Intent(getContext(), LoginBaseActivity.class);
                                    intent.putExtra("myAppId", "artifact");
                                    intent.putExtra("requestCode", 2457);
                                    intent.putExtra("resultKey", "resultKey");
                                    intent.putExtra("appVersion", "1.2.5");
                                    intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                                    intent.putExtra("platform", "android");
                                    // This launch goes through the overridden
                                    // startActivityForResult, so the double-click check may drop
                                    // it.
                                    startActivityForResult(intent, 2457);
                                } else {
                                    setWritingTag(bean.getName());
                                }
                            }
                        },
                        "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                .setCanCancel(true);
    }


    /**
     * Parses the asset named by jsonFileName into ThoughtBean rows and replaces the contents of
     * list. Exceptions from reading or parsing are printed and swallowed.
     */
    private void initData() {
        try {
            //拿到数据
            String json = GetJsonDataUitls.getJson(getContext(), jsonFileName);
            Log.d(TAG, "TAG-JSON" + json);
            Gson gson = new Gson();
            List<ThoughtBean> thoughtBeans = gson.fromJson(json, new TypeToken<ArrayList<ThoughtBean>>() {
            }.getType());

            // Clearing first keeps rows from piling up when initView runs again from onResume.
            if (list.size() > 0) list.clear();
            list.addAll(thoughtBeans);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 标签调用接口
     */
    private void setWritingTag(String keyword) {
        // An empty keyword stops here with a prompt. Otherwise the keyword is checked for
        // sensitive words before any quota is consulted or any job submitted.
        if (StringUtils.isEmpty(keyword)) {
            ToastUtils.showShort("请输入大致内容");
            return;
        }
        SensitiveBean bean = new SensitiveBean();
        bean.setKeyword(keyword);
        // On a clean result, the paid path checks the quota first, while the free path submits
        // directly with funcId 0.
        ChatMusicUtils.sensitive(bean, new ChatMusicUtils.SensitiveListener() {
            @Override
            public void result(String sensitive, int err) {
                if (InitAdConfig.isOpenPayFlag()) {
                    getUserFunction(keyword, writingText);
                } else {
                    //设置内容
                    initCPTData(0, keyword, writingText);
                }

            }

            @Override
            public void error(String message) {
                // The error message is parsed as JSON. Only code 9 is shown to the user; other
                // codes end the flow silently.
                SensitiveDataBean sensitiveDataBean = new Gson().fromJson(message, SensitiveDataBean.class);
                if (sensitiveDataBean.getCode() == 9) {
                    Toast.makeText(getContext(), sensitiveDataBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 判断用户功能调用次数
     */
    private void getUserFunction(String keyword, String writingText) {
        // Asks the server how many "article" uses remain for this token, and submits the job only
        // when the remainder is non-zero.
        try {
            Log.d(TAG, "token-to: " + ResponseUtils.getUserToken());
            ReqUserFuction bean = new ReqUserFuction();
            bean.setAppId("artifact");
            bean.setToken(ResponseUtils.getUserToken());
            bean.setProductCode("article");
            RequestUserFuction.getUserFunction(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // getRealResponse unwraps the raw body before it is checked and parsed.
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "生成次数检测: " + response);
                    if (ResponseUtils.isSuccess(response)) {
                        RespCommon bean = new Gson().fromJson(response, RespCommon.class);
                        if ("0".equals(bean.getCode())) {//成功
                            Log.d(TAG, "onResponse: " + response);
                            RespReqUserFuctionBean respLoginBean = new Gson().fromJson(response, RespReqUserFuctionBean.class);
                            Log.e(TAG, "MaxNum: " + respLoginBean.getData().getMaxNum() + "UseNum" + respLoginBean.getData().getUseNum());
                            // For example, maxNum 10 and useNum 3 give 7, so the job is submitted
                            // with this function id. maxNum 10 and useNum 10 give 0, and the quota
                            // dialog is shown instead.
                            long i = respLoginBean.getData().getMaxNum() - respLoginBean.getData().getUseNum();
                            // funcId is placed into the ChatBean, and the details screen later
                            // receives it from the job result.
                            long funcId = respLoginBean.getData().getId();
                            respLoginBean.getData().getUseNum().longValue();
                            Log.e(TAG, "标识: article次数" + i);
                            if (i != 0) {
                                initCPTData(funcId, keyword, writingText);
                            } else {
                                VacationDialogUtils.setFunctionDialog(getActivity());
                            }
                        }
                    } else {
                        // An unsuccessful response carrying code "1" is also treated as an
                        // exhausted quota.
                        if (!EmptyUtils.isEmpty(response)) {
                            RespCommon base = new Gson().fromJson(response, RespCommon.class);
                            if ("1".equals(base.getCode())) {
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
     * 提交生成任务
     */
    private void initCPTData(long funcId, String keyword, String writingText) {
        // 从TOC中解析出来的，作为生成内容的时候的PROMPT的主题
        String topic = "";

        // Until a length is chosen (mNumber), every call picks it by writingType: 0 gives "500", 1
        // gives "日报", anything else gives "300". Once chosen, type 0 takes mNumber and others "300".
        if (TextUtils.isEmpty(mNumber)) {
            //设置字数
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
        // params1 comes from the template lookup. While it is unset, the topic stays empty, and
        // formatting the empty string below still yields an empty string.
        if (!StringUtils.isEmpty(params1)) {
            topic = params1;
        }


        // Removes newlines, spaces and the listed ASCII and full-width punctuation from the
        // keyword. For example, "春天, 来了!" becomes "春天来了".
        String reg = "[\n`~!@#$%^&*+=|':;',\\./?~！@#￥%……&*——+|【】‘；：”“’。， 、？]";
        keyword = keyword.replaceAll(reg, "");

        // The template's format specifier receives number. A template containing %s would get
        // "500" when writingType is 0 and no length has been chosen.
        topic = String.format(topic, number);

        // meritName gets the method argument and writingText gets the field. Every caller here
        // passes the field, so the two carry the same text.
        AdjJobBean.ChatBean chat = new AdjJobBean.ChatBean();
        chat.setFuncId(funcId);
        chat.setKeyword(keyword);
        chat.setTopic(topic);
        chat.setMeritName(writingText);
        chat.setWritingType(writingType);
        chat.setWritingText(this.writingText);
        chat.setTags(tags);


        // Once the job is accepted, the first poll is sent through setTaskId. scheduleTimeout then
        // sets the 3-minute deadline and shows the blocking dialog that the poll callbacks later
        // dismiss.
        VacationDialogUtils.initChatGPT(chat, new VacationDialogUtils.ChatGPTListener<AdjJobBean.ChatGptBean>() {
            @Override
            public void result(AdjJobBean.ChatGptBean bean) {
                // 生成内容
                setTaskId(bean);
                // 定时任务执行
                scheduleTimeout(getContext(), getActivity());
            }

            @Override
            public void error(String message) {
                promptDialog.showError(message);
            }
        });
    }

    /**
     * Loading, success and error prompts shared by the generation and login flows. It is created
     * in onActivityCreated, before any of those flows can start.
     */
    PromptDialog promptDialog;
    /**
     * 根据ID查询文案信息
     */
    public void setTaskId(AdjJobBean.ChatGptBean bean) {
        // Fetches the job detail once. A finished job opens the details screen. A job still
        // running, or a reply that fails isSuccess, schedules another try through setGenerate. A
        // network error or a non-zero code ends polling with an error.
        try {
            Log.d(TAG, "taskId: " + bean.getTaskId());
            //查询文章详情
            GiisoHtml.inGiisoJobDetail(bean.getTaskId(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "onError: " + e.getMessage());
                    // onError ends polling without a retry and dismisses the dialog created by
                    // scheduleTimeout.
                    customDialogs.doDismiss();
                    promptDialog.showError("暂无文章资源！");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "文章生成 : " + response);
                    try {
                        if (ResponseUtils.isSuccess(response)) {
                            //成功的情况
                            JobDetailBean jobDetailBean = new Gson().fromJson(response, JobDetailBean.class);
                            if (jobDetailBean != null && "0".equals(jobDetailBean.getCode())) {
                                // A code of 0 without data means the job is still running, so the
                                // else branch polls again.
                                if (jobDetailBean.getData() != null){
                                    //关闭对话框
                                    promptDialog.dismiss();
                                    customDialogs.doDismiss();
                                    //导航到文章生成页
                                    Intent intent = new Intent(getContext(), ArticleDetailsActivity.class);
                                    intent.putExtra("taskId", bean.getTaskId());
                                    intent.putExtra("writingText", bean.getWritingText());
                                    intent.putExtra("funcId", bean.getFuncId());
                                    intent.putExtra("meritName", bean.getMeritName());
                                    // Only the first result's content is passed on as the article
                                    // HTML.
                                    intent.putExtra("contentHtml", jobDetailBean.getData().getResult().get(0).getContent());
                                    intent.putExtra("writingType", bean.getWritingType());
                                    intent.putExtra("txtKeyword", bean.getKeyword());
                                    intent.putExtra("tags", bean.getTags());
                                    startActivity(intent);
                                } else {
                                    //文章还未生成，继续查询
                                    setGenerate(bean);
                                }
                            } else {
                                //提示无文章资源
                                customDialogs.doDismiss();
                                promptDialog.showError("暂无文章资源！");
                            }
                        } else {
                            //添加延迟
                            setGenerate(bean);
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
     * 添加延迟调用
     */
    private void setGenerate(AdjJobBean.ChatGptBean bean) {
        // Once past the deadline, polling stops with an error. A 5 000 ms delay inside a 180 000
        // ms window allows at most about 36 retries, and fewer when requests are slow.
        if (SystemClock.uptimeMillis() > deadline) {
            customDialogs.doDismiss();
            promptDialog.showError("暂无文章资源！");
            return;
        }
        // A new Handler is made for each retry. The field always refers to the latest one, which
        // is the handler cancel and onDestroy clear.
        handler = new Handler();
        // cancel runs right after the next request is sent. It clears anything else still queued
        // on the current handler, so only one poll chain stays scheduled.
        Runnable runnable = () -> {
            // 生成内容
            setTaskId(bean);
            // 停止定时器
            cancel();
        };
        // 延迟调用
        handler.postDelayed(runnable, TIMEOUT_MILLS); // 5秒后执行
    }


    /**
     * Blocking progress dialog from scheduleTimeout. It is dismissed when the article opens or
     * when polling fails.
     */
    private CustomDialog customDialogs;

    /**
     * 定时任务执行
     */
    private void scheduleTimeout(Context context, Activity activity) {
        // The deadline is measured on uptimeMillis, which wall-clock changes do not move.
        // setGenerate checks it before each retry.
        deadline = SystemClock.uptimeMillis() + GENERATE_TIMEOUT_MILLS;
        try {
            // The user cannot cancel the dialog, so it stays until a poll outcome dismisses it.
            customDialogs = CustomDialog.show(activity, R.layout.layout_generate_dialog, new CustomDialog.BindView() {
                        @Override
                        public void onBind(CustomDialog dialog, View v) {
                        }
                    })
                    .setCanCancel(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private Handler handler;
    private static final long TIMEOUT_MILLS = 5 * 1000;
    // 超过 3 分钟仍未生成完成时不再查询
    private static final long GENERATE_TIMEOUT_MILLS = 3 * 60 * 1000;
    /**
     * Uptime in milliseconds after which setGenerate stops retrying. It is 0 until the first job
     * is accepted.
     */
    private long deadline;

    /**
     * 取消全部的延时请求
     */
    public void cancel() {
        // Removes all pending runnables and messages from the latest handler. handler must already
        // be set, and only setGenerate sets it.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * 处理回调
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        //授权开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d(TAG, "onStart" + platform);
        }

        //授权成功的回调
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d(TAG, "onComplete map" + data);
            Log.d(TAG, "onComplete" + platform);
            // The login type is "3" for QQ and "2" for any other platform, such as WeChat.
            String type = "2";
            if ("QQ".equals(platform.toString())) {
                type = "3";
            }
            // Converts the authorized profile map into a login request, which sendLogin exchanges
            // for a token.
            ReqLoginBean bean = ResponseUtils.getUserInfo(data, type);
            sendLogin(bean);
        }

        //授权失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.d(TAG, "onError" + platform);
            // Failure or cancellation only hides the loading prompt that authLogin showed.
            promptDialog.dismiss();
        }

        //授权取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.d(TAG, "onCancel" + platform);
            promptDialog.dismiss();
        }
    };


    /**
     * Template text from the tags lookup; it is null until that lookup answers.
     */
    private String params1;

    /**
     * 显示登录对话框
     */
    public void authLogin() {
        // Phone login is always offered. QQ and WeChat are added only when their InitPayConfig
        // flags are set.
        List<String> loginTypes = new ArrayList<>();
        loginTypes.add("phone");
        if (InitPayConfig.QQ_INIT_FLAG) {
            loginTypes.add("qq");
        }
        if (InitPayConfig.WX_INIT_FLAG) {
            loginTypes.add("weixin");
        }

        String[] loginTypeArray = loginTypes.toArray(new String[loginTypes.size()]);
        LoginDialogUtil.showLoginDialog(getActivity(), loginTypeArray, new LoginDialogUtil.LoginListener() {
            @Override
            public void loginFromWX() {
                // 微信登录
                if (Utils.isWeixinAvilible(getContext())) {
                    // This loading prompt is cleared by umAuthListener's error or cancel callback,
                    // or replaced by the outcome of sendLogin.
                    promptDialog.showLoading("正在登录中...");
                    UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    promptDialog.showError("请先安装微信!");
                }
            }

            @Override
            public void loginFromQQ() {
                // QQ登录
                if (Utils.isQQClientAvailable(getContext())) {
                    promptDialog.showLoading("正在登录中...");
                    UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    promptDialog.showError("请先安装QQ!");
                }
            }

            @Override
            public void loginFromAccount() {
                // 账号登录
                Intent intent = new Intent(getContext(), LoginBaseActivity.class);
                // The same extras as in showTopicDialog. The result returns under request code
                // 2457 to onActivityResult.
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
     * 登录回调结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded first so the share SDK can finish a third-party authorization
        // that returned through this fragment.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2457 && data != null) {
            try {
                // The token is read under "resultKey", the key name passed to LoginBaseActivity in
                // its resultKey extra.
                String token = data.getStringExtra("resultKey");
                if(!StringUtils.isEmpty(token)) {
                    ResponseUtils.setUserToken(token);
                    getUserInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Exchanges third-party profile data for a token. On success it stores the token, flags user
     * data for refresh so onResume reloads, and fetches user info. A response that fails isSuccess
     * shows nothing.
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
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "sendLogin onResponse = " + response);
                    if (ResponseUtils.isSuccess(response)) {
                        promptDialog.showSuccess("登录成功");
                        RespLoginBean respLoginBean = new Gson().fromJson(response, RespLoginBean.class);
                        ResponseUtils.setUserToken(respLoginBean.getData());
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
     * Loads the user type and the membership end date for the logged-in user. A network error logs
     * the user out.
     */
    private void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser bean = new ReqUser();
                bean.setAppId("artifact");
                // This request takes its token from the "login_token" preference, with an empty
                // string as the default.
                bean.setToken(SPUtils.getInstance().getString("login_token", ""));
                RequestGetUserInfo.getUserInfo(bean, new StringCallback() {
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
                            RespUserInfoBean.UserInfo info = respUserInfoBean.getData();
                            ResponseUtils.setUserType(info.getUserType());
                            ResponseUtils.setExpiresDate(info.getEndDate());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public View getScrollableView() {
        // Reports no scrollable view to the ScrollAbleFragment container.
        return null;
    }


    @Override
    public void onResume() {
        Log.d(TAG, "onResume ---");
        // 重新更新数据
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
            // Drops queued polls so that no retry runs after the fragment is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // The two-argument startActivityForResult calls above also reach this overload. When the
        // double-click check rejects the intent, the launch is dropped without notice.
        boolean isClickAble = CheckDoubleClickUtils.CheckDoubleClick(intent);
        if (isClickAble) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
    /**
     * Asset file name read by initData.
     */
    private static String jsonFileName = "thoughta.json";

}
