/*
 * Lets the user pick a writing topic from a list read out of thoughtb.json and turns it into a
 * generated article. Tapping a topic opens a confirm dialog. If the user is logged in, the name
 * then goes through a sensitive-word check, then a remaining-uses check when paid mode is on, and
 * finally initCPTData submits a job. setTaskId polls that job's task id every 5000 ms until
 * content arrives or the 3-minute deadline passes, then opens ArticleDetailsActivity. The host
 * intent's writingText, writingType and tags, plus the template text params1 loaded at start, feed
 * each job. Login goes either through an account screen with request code 2457 or through a social
 * platform, and on success each path stores a token and refreshes the user info.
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
import com.sr.artifact.ui.adapter.ThoughtBAdapter;
import com.sr.artifact.ui.bean.JobDetailBean;
import com.sr.artifact.ui.bean.SensitiveBean;
import com.sr.artifact.ui.bean.SensitiveDataBean;
import com.sr.artifact.ui.bean.ThoughtBean;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.GetJsonDataUitls;
import com.sr.artifact.util.ResponseUtils;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class ThoughtBFragment extends ScrollAbleFragment {

    private static final String TAG = "DetailsBFragment";
    /**
     * 5 * 1000 = 5000 ms, the interval at which setGenerate polls again.
     */
    private static final long TIMEOUT_MILLS = 5 * 1000;
    // 超过 3 分钟仍未生成完成时不再查询
    private static final long GENERATE_TIMEOUT_MILLS = 3 * 60 * 1000;
    /**
     * Uptime in ms after which setGenerate stops polling; scheduleTimeout sets it to now plus 3 *
     * 60 * 1000 = 180000 ms, so at most 36 waits of 5000 ms fit before polling ends.
     */
    private long deadline;

    /**
     * Name of the JSON array that initData reads through GetJsonDataUitls.getJson and parses into
     * ThoughtBean items.
     */
    private static String jsonFileName = "thoughtb.json";

    @BindView(R.id.thoughtBView)
    RecyclerView thoughtBView;

    private ThoughtBAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so initData fills it in place and then
     * calls notifyDataSetChanged, and showTopicDialog indexes it by the adapter position.
     */
    private List<ThoughtBean> list = new ArrayList<>();
    /**
     * Handler of the latest scheduled poll, replaced on each setGenerate call and drained by
     * cancel and onDestroy; it stays null until the first poll is scheduled.
     */
    private Handler handler;
    /**
     * The non-cancelable generating dialog created by scheduleTimeout; the poll callbacks close it
     * when the job finishes, fails or runs past the deadline.
     */
    private CustomDialog customDialogs;
    /**
     * Shows the loading, error and success messages for both the login flow and the generation
     * flow; it is created in onActivityCreated before anything can use it.
     */
    private PromptDialog promptDialog;

    /**
     * Length or type label that initCPTData fills into the prompt template.
     */
    private String number;
    /**
     * Format template for the job topic, taken from the first template that TemplateInfoUtils
     * returns for tags; if that lookup never succeeds it stays null and initCPTData uses an empty
     * template.
     */
    private String params1;
    /**
     * Read from the host activity's intent in onActivityCreated, 0 when absent, and sent with
     * every job; initCPTData also uses it to pick the length label.
     */
    private int writingType;
    private String writingText;
    private String tags;
    /**
     * The chosen length; once set, initCPTData copies it into number when writingType is 0.
     */
    private String mNumber;

    public static ThoughtBFragment newInstance() {
        ThoughtBFragment fragment = new ThoughtBFragment();
        // 参数存入Bundle，但未调用setArguments()
        Bundle b = new Bundle();
        b.putString("fragment", "TwoCateFragment");
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the list layout and binds thoughtBView through ThoughtBFragment_ViewBinding, so
        // the field is only usable after this bind.
        View view = inflater.inflate(R.layout.fragment_thought_b_itme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        promptDialog = new PromptDialog(getActivity());
        promptDialog.setViewAnimDuration(1000);

        // The three inputs come from the host activity's intent rather than fragment arguments,
        // and a missing writingType falls back to 0, the length-based type in initCPTData.
        writingText = getActivity().getIntent().getStringExtra("writingText");
        writingType = getActivity().getIntent().getIntExtra("writingType", 0);
        tags = getActivity().getIntent().getStringExtra("tags");

        try {
            // The template lookup is asynchronous, so params1 is only set once result fires; a job
            // submitted before then is built with an empty topic template, and errors are ignored.
            TemplateInfoUtils.init(tags, new TemplateInfoUtils.TemplateListener<List<TemplateInfoUtils.TemplateInfo>>() {
                @Override
                public void result(List<TemplateInfoUtils.TemplateInfo> templates) {
                    Log.d(TAG, "匹配的TOC: " + templates.get(0).getParams1());
                    params1 = templates.get(0).getParams1();
                }

                @Override
                public void error(String msg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }


        //数据绑定
        initView();
    }

    /**
     * Builds a fresh layout manager and adapter around the shared list, wires item taps to
     * showTopicDialog and reloads the data. onResume calls it again when user data has changed,
     * which replaces the adapter rather than adding a second one.
     */
    private void initView()
    {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        thoughtBView.setLayoutManager(linearLayoutManager);
        adapter = new ThoughtBAdapter(list, getContext());
        thoughtBView.setAdapter(adapter);

        // Focus and nested scrolling are turned off so the list does not take focus or run its own
        // nested scroll inside the enclosing layout.
        thoughtBView.setFocusable(false);
        thoughtBView.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(position -> {
            showTopicDialog(position);
        });

        initData();
    }

    private void showTopicDialog(int position) {

        // position comes from the adapter, which shows this same list, so it picks the tapped
        // topic.
        ThoughtBean thoughtBean = list.get(position);

        // The topic name is only shown for confirmation; the OK button hands the bean to
        // DifferentDialogOkButtonClickListener, and the cancel button's listener does nothing.
        SelectDialog.show(getContext(), "主题", thoughtBean.getName(), "确定",
                new DifferentDialogOkButtonClickListener(thoughtBean), "取消", new DifferentDialogCancelButtonClickListener())
                .setCanCancel(true);
    }


    /**
     * Keeps the bean chosen in showTopicDialog so onClick can start the generation flow for that
     * topic name.
     */
    private class DifferentDialogOkButtonClickListener implements android.content.DialogInterface.OnClickListener {

        ThoughtBean thoughtBean;

        public DifferentDialogOkButtonClickListener(ThoughtBean thoughtBean) {
            this.thoughtBean = thoughtBean;
        }

        @Override
        public void onClick(android.content.DialogInterface dialogInterface, int i) {
            //判断是否登录
            boolean userLogin = ResponseUtils.isLogin();
            // Without a login the account screen opens for request code 2457 and the topic is not
            // carried along; onActivityResult only stores the token, so the user taps the topic
            // again afterwards.
            if (!userLogin) {
                //进行登录
                Intent intent = new Intent(getContext(), LoginBaseActivity.class);
                intent.putExtra("myAppId", "artifact");
                intent.putExtra("requestCode", 2457);
                intent.putExtra("resultKey", "resultKey");
                intent.putExtra("appVersion", "1.2.5");
                intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                intent.putExtra("platform", "android");
                // Goes through the overridden three-argument startActivityForResult, so the
                // CheckDoubleClickUtils check there decides whether the login screen opens.
                startActivityForResult(intent, 2457);
            } else {
                setWritingTag(thoughtBean.getName());
            }
        }
    }

    private class DifferentDialogCancelButtonClickListener implements android.content.DialogInterface.OnClickListener {

        @Override
        public void onClick(android.content.DialogInterface dialogInterface, int i) {

        }
    }

    /**
     * Parses the JSON file into ThoughtBean items and replaces the list contents, so repeated
     * calls from initView do not duplicate entries. Reading and parsing happen before the list is
     * cleared, and a failure there is only printed.
     */
    private void initData() {
        try {
            String json = GetJsonDataUitls.getJson(getContext(), jsonFileName);
            Log.d("TAG-JSON", json);
            Gson gson = new Gson();
            List<ThoughtBean> thoughtBeans = gson.fromJson(json, new TypeToken<ArrayList<ThoughtBean>>() {
            }.getType());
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
     * Sends the keyword to the sensitive-word service first, and only a result reply moves on.
     * With paid mode on it checks the remaining uses through getUserFunction; otherwise
     * initCPTData runs directly with funcId 0.
     */
    private void setWritingTag(String keyword) {
        // An empty or null topic name stops here with a toast and makes no request.
        if (StringUtils.isEmpty(keyword)) {
            ToastUtils.showShort("请输入大致内容");
            return;
        }

        SensitiveBean sensitiveBean = new SensitiveBean();
        sensitiveBean.setKeyword(keyword);
        ChatMusicUtils.sensitive(sensitiveBean, new ChatMusicUtils.SensitiveListener() {
            @Override
            public void result(String data, int code) {

                if (InitAdConfig.isOpenPayFlag()) {
                    //获取用户可使用的次数
                    getUserFunction(keyword, writingText);
                } else {
                    initCPTData(0, keyword, writingText);
                }

            }

            @Override
            public void error(String msg) {
                // The error message is parsed as JSON; only code 9 reaches the user as a toast,
                // and any other code ends the flow silently.
                SensitiveDataBean bean = new Gson().fromJson(msg, SensitiveDataBean.class);
                if (bean.getCode() == 9) {
                    Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 查询用户次数
     *
     * @param keyword
     * @param meritName
     */
    private void getUserFunction(String keyword, String meritName) {
        try {
            Log.d(TAG, "token-to: " + (StringUtils.isEmpty(ResponseUtils.getUserToken()) ? "empty" : "***"));
            // Asks for the caller's usage of product "article" with the stored token; the reply
            // decides between the purchase dialog and initCPTData.
            ReqUserFuction reqUserFuction = new ReqUserFuction();
            reqUserFuction.setAppId("artifact");
            reqUserFuction.setToken(ResponseUtils.getUserToken());
            reqUserFuction.setProductCode("article");
            RequestUserFuction.getUserFunction(reqUserFuction, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network error is only logged, so nothing is generated and no dialog opens.
                    Log.e(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "生成次数检测: " + realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespCommon respCommon = new Gson().fromJson(realResponse, RespCommon.class);
                        if ("0".equals(respCommon.getCode())) {
                            Log.d(TAG, "onResponse: " + realResponse);
                            RespReqUserFuctionBean respReqUserFuctionBean = new Gson().fromJson(realResponse, RespReqUserFuctionBean.class);
                            //剩余的次数
                            Log.e(TAG, "MaxNum: " + respReqUserFuctionBean.getData().getMaxNum() + "UseNum" + respReqUserFuctionBean.getData().getUseNum());
                            // Remaining uses are maxNum minus useNum: for example, 10 and 10 give
                            // 0 and open the purchase dialog, while 10 and 3 give 7 and start the
                            // job with this function's id.
                            long residue = respReqUserFuctionBean.getData().getMaxNum() - respReqUserFuctionBean.getData().getUseNum();
                            //获取产品id
                            long funcId = respReqUserFuctionBean.getData().getId();
                            //已使用次数
                            long useNum = respReqUserFuctionBean.getData().getUseNum();
                            Log.e(TAG, "标识: article次数" + residue);
                            if(residue==0)
                            {
                                //没有可使用的次数 进行提示付费购买
                                VacationDialogUtils.setFunctionDialog(getActivity());
                            } else {
                                // funcId travels into the job and, through the reply bean, into
                                // the article screen's intent.
                                initCPTData(funcId, keyword, meritName);
                            }

                        }
                    } else {
                        // In a non-success reply, code "1" opens the same purchase dialog as a
                        // zero count; other codes and an empty reply do nothing.
                        if (!EmptyUtils.isEmpty(realResponse)) {
                            RespCommon respCommon = new Gson().fromJson(realResponse, RespCommon.class);
                            if ("1".equals(respCommon.getCode())) {
                                //没有可使用的次数 进行提示付费购买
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
     * Until a length is chosen (mNumber), number becomes "500" for writingType 0, "日报" for 1 and
     * "300" otherwise. Once chosen, it becomes mNumber for type 0 and "300" for any other type.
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

        // An empty template gives an empty topic, since String.format on "" ignores number; a
        // template such as "about %s" with number "500" gives "about 500".
        String contentTmpl = "";
        if (!StringUtils.isEmpty(params1)) {
            contentTmpl = params1;
        }

        // 清除提交标题的特殊符号
        // Strips newlines, spaces and ASCII and full-width punctuation from the keyword only;
        // topic and meritName are left as they are. For example, "春天, 来了!" becomes "春天来了".
        String regEx = "[\n`~!@#$%^&*+=|':;',\\./?~！@#￥%……&*——+|【】‘；：”“’。， 、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(keyword);

        keyword = m.replaceAll("");
        String topic = String.format(contentTmpl, number);
        // setTaskId later reads taskId, keyword, funcId, meritName, writingType, writingText and
        // tags from the reply bean it is given, not from this request bean.
        AdjJobBean.ChatBean chatBean = new AdjJobBean.ChatBean();
        chatBean.setFuncId(funcId);
        chatBean.setKeyword(keyword);
        chatBean.setTopic(topic);
        chatBean.setMeritName(meritName);
        chatBean.setWritingType(writingType);
        chatBean.setWritingText(writingText);
        chatBean.setTags(tags);

        VacationDialogUtils.initChatGPT(chatBean, new VacationDialogUtils.ChatGPTListener<AdjJobBean.ChatGptBean>() {
            @Override
            public void result(AdjJobBean.ChatGptBean chatGptBean) {
                // setTaskId only starts the first asynchronous poll; scheduleTimeout then sets
                // deadline and customDialogs, which the poll replies and setGenerate read.
                setTaskId(chatGptBean);
                scheduleTimeout(getContext(), getActivity());
            }

            @Override
            public void error(String msg) {
                // A submit failure shows the message; the generating dialog has not been opened
                // yet, so nothing else needs closing.
                promptDialog.showError(msg);
            }
        });
    }


    /**
     * Polls the job. Code "0" with data opens the article using the first result's content. Any
     * other code, and a network error, close the generating dialog, show "暂无文章资源！" and stop.
     * A non-success reply, or code "0" without data yet, schedules another poll after 5000 ms.
     */
    public void setTaskId(AdjJobBean.ChatGptBean chatGptBean) {
        try {
            Log.d(TAG, "taskId: " + chatGptBean.getTaskId());
            // Each reply leads to opening the article, another poll, or an error; an exception
            // thrown while handling a reply is only printed and ends polling.
            GiisoHtml.inGiisoJobDetail(chatGptBean.getTaskId(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "onError: " + e.getMessage());
                    customDialogs.doDismiss();
                    promptDialog.showError("暂无文章资源！");
                }

                @Override
                public void onResponse(String callBackJson, int id) {

                    Log.d(TAG, "文章生成 : " + callBackJson);
                    try {
                        if (ResponseUtils.isSuccess(callBackJson)) {
                            JobDetailBean jobDetailBean = new Gson().fromJson(callBackJson, JobDetailBean.class);
                            if (jobDetailBean != null && "0".equals(jobDetailBean.getCode())) {
                                if (jobDetailBean.getData() != null) {
                                    //请求成功
                                    promptDialog.dismiss();
                                    customDialogs.doDismiss();
                                    Intent intent = new Intent(getContext(), ArticleDetailsActivity.class);
                                    intent.putExtra("taskId", chatGptBean.getTaskId());
                                    intent.putExtra("writingText", chatGptBean.getWritingText());
                                    intent.putExtra("funcId", chatGptBean.getFuncId());
                                    intent.putExtra("meritName", chatGptBean.getMeritName());
                                    intent.putExtra("contentHtml", jobDetailBean.getData().getResult().get(0).getContent());
                                    intent.putExtra("writingType", chatGptBean.getWritingType());
                                    intent.putExtra("txtKeyword", chatGptBean.getKeyword());
                                    intent.putExtra("tags", chatGptBean.getTags());
                                    startActivity(intent);
                                } else {
                                    //处于请求中
                                    setGenerate(chatGptBean);
                                }

                            } else {
                                customDialogs.doDismiss();
                                promptDialog.showError("暂无文章资源！");
                            }

                        } else {
                            //处于请求中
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
     * Schedules the next setTaskId 5000 ms later unless deadline has passed. Past it, the
     * generating dialog closes with the same error as a failed job, so a job still pending about 3
     * minutes after submission ends here.
     */
    private void setGenerate(AdjJobBean.ChatGptBean chatGptBean) {
        if (SystemClock.uptimeMillis() > deadline) {
            customDialogs.doDismiss();
            promptDialog.showError("暂无文章资源！");
            return;
        }
        // A new Handler per poll replaces the field, so cancel and onDestroy act on the most
        // recent one.
        handler = new Handler();
        handler.postDelayed(() -> {
            setTaskId(chatGptBean);
            // cancel runs right after setTaskId has started its request and clears anything left
            // on this handler; the next poll, if any, is posted later on a new handler created
            // from the reply.
            cancel();
        }, TIMEOUT_MILLS);
    }


    /**
     * Shows the "generating" dialog with a native ad placed in its express frame, and sets the
     * deadline after which setGenerate stops polling.
     */
    private void scheduleTimeout(Context context, Activity activity) {
        // The 3-minute window starts once the job is accepted and the first poll has been sent,
        // not at the first poll reply.
        deadline = SystemClock.uptimeMillis() + GENERATE_TIMEOUT_MILLS;
        try {
            customDialogs = CustomDialog.show(activity, R.layout.layout_generate_dialog, new CustomDialog.BindView() {
                @Override
                public void onBind(CustomDialog dialog, View rootView) {
                    //配置控件事件
                    FrameLayout express = rootView.findViewById(R.id.express);
                    // The express frame in the dialog's layout hosts a native ad loaded through
                    // VacationDialogUtils.
                    VacationDialogUtils.getPlatformNativeAd(context, activity, express);
                }
            });

            // The user cannot dismiss the dialog; only a poll outcome or the deadline closes it.
            customDialogs.setCanCancel(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Drops every pending callback and message on the current poll handler; handler must be
     * non-null, which holds when this is called from setGenerate's runnable.
     */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public View getScrollableView() {
        return null;
    }


    /**
     * 用户登录
     */
    public void authLogin() {
        // Builds the login options: "phone" always, then "qq" and "weixin" when their init flags
        // are set, so both flags on gives phone, qq, weixin in that order.
        List<String> loginList = new ArrayList();
        loginList.add("phone");
        if (InitPayConfig.QQ_INIT_FLAG) {
            loginList.add("qq");
        }
        if (InitPayConfig.WX_INIT_FLAG) {
            loginList.add("weixin");
        }
        String[] loginItems = loginList.toArray(new String[loginList.size()]);
        LoginDialogUtil.showLoginDialog(getActivity(), loginItems, new LoginDialogUtil.LoginListener() {
            @Override
            public void loginFromWX() {
                // The social login only starts when the client app is installed; otherwise an
                // error shows and no request is made.
                boolean weixinAvilible = com.sr.artifact.util.Utils.isWeixinAvilible(getContext());
                if (weixinAvilible) {
                    promptDialog.showLoading("正在登录中...");
                    // The profile arrives in umAuthListener, which relies on onActivityResult
                    // forwarding the platform's result to UMShareAPI.
                    UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    promptDialog.showError("请先安装微信!");
                }
            }

            @Override
            public void loginFromQQ() {
                boolean qqClientAvailable = com.sr.artifact.util.Utils.isQQClientAvailable(getContext());
                if (qqClientAvailable) {
                    promptDialog.showLoading("正在登录中...");
                    UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, umAuthListener);
                } else {
                    promptDialog.showError("请先安装QQ!");
                }
            }

            @Override
            public void loginFromAccount() {
                // Same account-login launch as the topic dialog, with request code 2457, which
                // onActivityResult matches.
                Intent intent = new Intent(getContext(), LoginBaseActivity.class);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //友盟登录
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
        // Only the account screen's result is handled here: a non-empty resultKey extra becomes
        // the user token and triggers getUserInfo, while a null intent or an empty key is ignored.
        if (requestCode == 2457 && data != null) {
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

    /**
     * onError and onCancel only dismiss the loading prompt shown when the login began; onComplete
     * turns the profile map into a login request.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d(TAG, "onStart" + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d(TAG, "onComplete map keys" + (data != null ? data.keySet() : null));
            Log.d(TAG, "onComplete" + platform);
            // loginType becomes "3" for QQ and stays "2" otherwise, WEIXIN included, before
            // ResponseUtils.getUserInfo builds the request for sendLogin.
            String loginType = "2";
            if ("QQ".equals(platform.toString())) {
                loginType = "3";
            } else if ("WEIXIN".equals(platform.toString())) {

            }
            ReqLoginBean userInfoReqBean = ResponseUtils.getUserInfo(data, loginType);
            //发送第三方登录
            sendLogin(userInfoReqBean);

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
     * 请求给服务器发送消息，告知用户的登录信息
     *
     * @param areq
     */
    private void sendLogin(ReqLoginBean areq) {
        // On success the reply's data becomes the user token, the user-data-update flag is set and
        // user info is fetched; a non-success reply changes nothing.
        try {
            RequestLogin.login(areq, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network error shows a failure message in place of the loading prompt.
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    promptDialog.showError("登录失败");

                }

                @Override
                public void onResponse(String response, int id) {
                    String retrueResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "sendLogin onResponse received");
                    //保存用户的token
                    if (ResponseUtils.isSuccess(retrueResponse)) {
                        promptDialog.showSuccess("登录成功");
                        RespLoginBean respLoginBean = new Gson().fromJson(retrueResponse, RespLoginBean.class);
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

    /***
     * 获取到当前用户的基本信息
     */
    private void getUserInfo() {
        // Runs only when logged in and reads the token straight from the "login_token" preference.
        // On success it saves the user type and expiry date, and on a network error it logs the
        // user out.
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("artifact");
                String userToken = SPUtils.getInstance().getString("login_token", "");
                reqUser.setToken(userToken);
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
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
     * 用户数据有更新时刷新用户信息并重新加载列表
     */
    @Override
    public void onResume() {
        Log.d(TAG, "onResume ---");
        if (ResponseUtils.isUserDataUpdate()) {
            if (ResponseUtils.isLogin()) {
                getUserInfo();
            }
            // Runs whether or not the user is logged in, rebuilding the adapter and rereading
            // thoughtb.json.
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
        // Every launch for a result, including the two-argument calls above, passes through here;
        // when CheckDoubleClickUtils.CheckDoubleClick returns false for the intent, nothing
        // starts.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

}
