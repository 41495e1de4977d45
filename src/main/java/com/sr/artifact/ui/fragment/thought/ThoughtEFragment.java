/*
 * Shows a list of writing topics read from a JSON file and turns a confirmed topic into an
 * article-generation job. A tapped topic goes through login, a sensitive-word check and an
 * optional usage-quota check before initCPTData submits the job. Its task id is then polled
 * through setTaskId and setGenerate until the article arrives, the service reports no resource, or
 * a three-minute deadline passes, and ArticleDetailsActivity opens with the first result. The
 * fields handler, deadline and customDialogs are set by setGenerate and scheduleTimeout and read
 * by the polling callbacks, so their order matters. Login goes either through LoginBaseActivity
 * with request code 2457 or through QQ/WeChat authorization plus a server login, and both end by
 * refreshing the stored user info.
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
import com.sr.artifact.ui.adapter.ThoughtEAdapter;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class ThoughtEFragment extends ScrollAbleFragment {
    private final static String TAG = "DetailsAFragment";
    private PromptDialog promptDialog;
    /**
     * Assigned by ThoughtEFragment_ViewBinding when ButterKnife.bind runs in onCreateView, and set
     * back to null on unbind.
     */
    @BindView(R.id.thoughtEView)
    RecyclerView thoughtEView;
    /**
     * Name passed to GetJsonDataUitls.getJson in initData; its parsed entries fill list.
     */
    private static String jsonFileName = "thoughta.json";
    /**
     * Holds only the latest retry Handler created by setGenerate; cancel and onDestroy clear the
     * queue of whichever one it holds at that moment.
     */
    private Handler handler;
    /**
     * Shared with the adapter it was given to; initData changes it in place rather than
     * reassigning it, then notifies that adapter.
     */
    private List<ThoughtBean> list = new ArrayList<>();
    private ThoughtEAdapter adapter;
    //字数
    private String number = null, mNumber;
    /**
     * Read from the host activity's intent with default 0; it picks the word count in initCPTData
     * and is sent along in the job bean.
     */
    private int writingType;
    private String writingText;
    //标签
    private String tags;
    //类型
    private String params1;
    /**
     * Generating dialog created by scheduleTimeout; the polling callbacks dismiss it on success,
     * on "no resource" and on timeout, so it must exist before they run.
     */
    private CustomDialog customDialogs = null;
    /**
     * Wait between one job-detail poll and the next in setGenerate.
     */
    private static final long TIMEOUT_MILLS = 5000;
    // 超过 3 分钟仍未生成完成时不再查询
    private static final long GENERATE_TIMEOUT_MILLS = 3 * 60 * 1000;
    /**
     * Cutoff on the SystemClock.uptimeMillis clock, set in scheduleTimeout to now plus 180000 ms;
     * setGenerate stops retrying once the clock passes it.
     */
    private long deadline;

    /**
     * Returns a new fragment; all of its inputs are read later from the host activity's intent in
     * onActivityCreated.
     */
    public static ThoughtEFragment newInstance() {
        ThoughtEFragment fragment = new ThoughtEFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment", "TwoCateFragment");
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thought_e_itme, container, false);
        // Must run before onActivityCreated calls initView, which uses thoughtEView.
        ButterKnife.bind(this, view);//绑定framentu
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        promptDialog = new PromptDialog(getActivity());
        //设置弹出框的动画时长
        promptDialog.setViewAnimDuration(1000);
        // The inputs come from the launching activity's Intent, so that Intent has to carry
        // writingText, writingType and tags.
        writingText = getActivity().getIntent().getStringExtra("writingText");
        //写作手法
        writingType = getActivity().getIntent().getIntExtra("writingType", 0);
        //标签
        tags = getActivity().getIntent().getStringExtra("tags");
        try {
            // Fills params1 from the first matching template only when the result callback fires;
            // until then params1 stays null, and initCPTData then uses an empty template. Errors
            // are ignored.
            TemplateInfoUtils.init(tags, new TemplateInfoUtils.TemplateListener<List<TemplateInfoUtils.TemplateInfo>>() {
                @Override
                public void result(List<TemplateInfoUtils.TemplateInfo> result) {
                    Log.d(TAG, "匹配的TOC: " + result.get(0).getParams1());
                    params1 = result.get(0).getParams1();
                }

                @Override
                public void error(String msg) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    /**
     * Builds a new adapter over the shared list on every call, wires the tap handler, then reloads
     * the data; onResume can call this again.
     */
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        thoughtEView.setLayoutManager(manager);
        adapter = new ThoughtEAdapter(list, getContext());
        thoughtEView.setAdapter(adapter);
        // Turning off nested scrolling stops the list from passing its scroll to a
        // nested-scrolling parent, and turning off focus keeps it from taking focus.
        thoughtEView.setFocusable(false);
        thoughtEView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener((position) -> {
            showTopicDialog(position);
        });
        // Runs on every initView, so each rebuild reloads the list from the JSON.
        initData();
    }

    /**
     * Confirms the tapped topic before any login or generation step; the cancel button only
     * dismisses the dialog.
     */
    private void showTopicDialog(int position) {
        ThoughtBean thought = list.get(position);
        SelectDialog.show(getContext(), "主题", thought.getName(), "确定", (dialog, which) -> {
            // A user who is not logged in is sent to the login screen with request code 2457, and
            // onActivityResult reads the token back. A logged-in user's topic name becomes the
            // keyword and goes to the sensitive-word check.
            if (!ResponseUtils.isLogin()) {
                Intent intent = new Intent(getContext(), LoginBaseActivity.class);
                intent.putExtra("myAppId", "artifact");
                intent.putExtra("requestCode", 2457);
                intent.putExtra("resultKey", "resultKey");
                intent.putExtra("appVersion", "1.2.5");
                intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                intent.putExtra("platform", "android");
                startActivityForResult(intent, 2457);
            } else {
                //获取大致内容
                String keyword = thought.getName();
                //敏感词监测
                setWritingTag(keyword);
            }
        }, "取消", (dialog, which) -> {
            dialog.dismiss();
        }).setCanCancel(true);
    }

    private void initData() {
        try {
            // Any exception in this block is only printed, and the list keeps whatever state it
            // had when the exception was thrown.
            String json = GetJsonDataUitls.getJson(getContext(), jsonFileName);
            Log.d("TAG-JSON", json);
            Gson gson = new Gson();
            List<ThoughtBean> thoughtBeans = gson.fromJson(json, new TypeToken<ArrayList<ThoughtBean>>() {
            }.getType());
            // Replaces the entries instead of appending, so repeated calls from initView do not
            // duplicate topics.
            if (this.list.size() > 0) {
                this.list.clear();
            }
            this.list.addAll(thoughtBeans);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //敏感词监测
    private void setWritingTag(String keyword) {
        // An empty keyword stops here with a toast, and no request is sent.
        if (StringUtils.isEmpty(keyword)) {
            ToastUtils.showShort("请输入大致内容");
            return;
        }
        SensitiveBean bean = new SensitiveBean();
        bean.setKeyword(keyword);
        // Any result callback counts as passing, whatever its code. The pay flag then decides
        // whether the quota check runs first or the job is submitted directly with funcId 0.
        ChatMusicUtils.sensitive(bean, new ChatMusicUtils.SensitiveListener() {
            @Override
            public void result(String result, int code) {
                if (InitAdConfig.isOpenPayFlag()) {
                    getUserFunction(keyword, writingText);
                } else {
                    initCPTData(0, keyword, writingText);
                }
            }

            @Override
            public void error(String msg) {
                // The error text is parsed as JSON; only code 9 shows its message, and every other
                // code ends with no feedback.
                Gson gson = new Gson();
                SensitiveDataBean bean = gson.fromJson(msg, SensitiveDataBean.class);
                if (bean.getCode() == 9) {
                    Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Asks the server how many "article" uses remain for the current token and submits the job
     * only when some remain; meritName receives writingText from setWritingTag.
     */
    private void getUserFunction(String keyword, String meritName) {
        try {
            ReqUserFuction reqUserFuction = new ReqUserFuction();
            reqUserFuction.setAppId("artifact");  //APP标识
            reqUserFuction.setToken(ResponseUtils.getUserToken());
            reqUserFuction.setProductCode("article");
            RequestUserFuction.getUserFunction(reqUserFuction, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // Network errors are only logged, and the user sees no message.
                    Log.e(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int i) {
                    // The raw body is unwrapped by ResponseBaseUtils before the success check and
                    // parsing.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "生成次数检测: " + realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        Gson gson = new Gson();
                        RespCommon bean = gson.fromJson(realResponse, RespCommon.class);
                        if ("0".equals(bean.getCode())) {
                            Log.d(TAG, "onResponse: " + realResponse);
                            //成功
                            RespReqUserFuctionBean respReqUserFuctionBean = gson.fromJson(realResponse, RespReqUserFuctionBean.class);
                            Log.e(TAG, "MaxNum: " + respReqUserFuctionBean.getData().getMaxNum() + "UseNum" + respReqUserFuctionBean.getData().getUseNum());
                            // Remaining uses are MaxNum minus UseNum. For example, 10 − 3 = 7
                            // submits the job with the record's id as funcId, while 10 − 10 = 0
                            // opens the function dialog; only exactly zero blocks.
                            long max = respReqUserFuctionBean.getData().getMaxNum() - respReqUserFuctionBean.getData().getUseNum();
                            long fuctionId = respReqUserFuctionBean.getData().getId();
                            respReqUserFuctionBean.getData().getUseNum().longValue();
                            Log.e(TAG, "标识: " + "article" + "次数" + max);
                            if (max != 0) {
                                initCPTData(fuctionId, keyword, meritName);
                            } else {
                                VacationDialogUtils.setFunctionDialog(getActivity());
                            }
                        }
                    } else {
                        // A non-success body with code "1" also opens the function dialog; any
                        // other code, or an empty body, does nothing.
                        if (!EmptyUtils.isEmpty(realResponse)) {
                            Gson gson = new Gson();
                            RespCommon bean = gson.fromJson(realResponse, RespCommon.class);
                            if ("1".equals(bean.getCode())) {
                                //生成失败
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
     * 接下来生成文章
     */
    private void initCPTData(long funcId, String keyword, String meritName) {
        //字数是空的话
        if (TextUtils.isEmpty(mNumber)) {
            // Until a count is chosen (mNumber) it depends on writingType: 0 gives "500", 1 gives
            // "日报", and anything else gives "300". Once chosen, type 0 takes mNumber and every
            // other type takes "300".
            if (writingType == 0) {
                //创作类型为文章
                number = "500";
            } else if (writingType == 1) {
                //创作类型为日报
                number = "日报";
            } else {
                number = "300";
            }
        } else {
            //根据文章类型显示字数
            if (writingType == 0) {
                //创作类型为文章
                number = mNumber;
            } else {
                number = "300";
            }
        }
        // params1 holds the template from TemplateInfoUtils; while it is null or empty the
        // template is "" and the topic formats to "".
        String template = "";
        if (!StringUtils.isEmpty(params1)) {
            template = params1;
        }
        //排除标点符号
        String regEx = "[\n`~!@#$%^&*+=|':;',\\./?~！@#￥%……&*——+|【】‘；：”“’。， 、？]";
        // Removes ASCII and full-width punctuation, spaces and newlines from the keyword, so
        // "春天，来了！" becomes "春天来了".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(keyword);
        keyword = m.replaceAll("");
        // number fills the template's format slot, so a template "%s字" with "500" gives "500字".
        // String.format ignores an unused argument but throws MissingFormatArgumentException when
        // the template has a second slot.
        String topic = String.format(template, number);
        // setTaskId later reads keyword, tags, funcId and the other values from the returned
        // ChatGptBean, not from this fragment's fields.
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
            public void result(AdjJobBean.ChatGptBean result) {
                // The first poll starts here, and scheduleTimeout then sets deadline and
                // customDialogs, which the poll's callbacks and setGenerate read.
                setTaskId(result);
                scheduleTimeout(getContext(), getActivity());
            }

            @Override
            public void error(String msg) {
                promptDialog.showError(msg);
            }
        });
    }

    /**
     * Polls the job detail for the task id. A success response with code "0" and data closes both
     * dialogs and opens the article with its first result's content. Code other than "0" shows
     * "暂无文章资源！", as does a network error; both close the writing dialog and end the polling. A
     * non-success response, or code "0" without data yet, retries after a delay.
     */
    public void setTaskId(AdjJobBean.ChatGptBean chatGptBean) {
        try {
            Log.d(TAG, "taskId: " + chatGptBean.getTaskId());
            GiisoHtml.inGiisoJobDetail(chatGptBean.getTaskId(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.d(TAG, "onError: " + e.getMessage());
                    customDialogs.doDismiss();
                    promptDialog.showError("暂无文章资源！");
                }

                @Override
                public void onResponse(String response, int i) {
                    Log.d(TAG, "文章生成 : " + response);
                    try {
                        if (ResponseUtils.isSuccess(response)) {
                            Gson gson = new Gson();
                            JobDetailBean detailBean = gson.fromJson(response, JobDetailBean.class);
                            //请求成功
                            if (detailBean != null && "0".equals(detailBean.getCode())) {
                                if (detailBean.getData() != null) {
                                    promptDialog.dismiss();
                                    customDialogs.doDismiss();
                                    Intent intent = new Intent(getContext(), ArticleDetailsActivity.class);
                                    // These extras come from the returned job bean, not from this
                                    // fragment's fields.
                                    intent.putExtra("taskId", chatGptBean.getTaskId());
                                    intent.putExtra("writingText", chatGptBean.getWritingText());
                                    intent.putExtra("funcId", chatGptBean.getFuncId());
                                    intent.putExtra("meritName", chatGptBean.getMeritName());
                                    // Only the first result's content is passed on as contentHtml.
                                    intent.putExtra("contentHtml", detailBean.getData().getResult().get(0).getContent());
                                    intent.putExtra("writingType", chatGptBean.getWritingType());
                                    //大致内容
                                    intent.putExtra("txtKeyword", chatGptBean.getKeyword());
                                    //标签
                                    intent.putExtra("tags", chatGptBean.getTags());
                                    startActivity(intent);
                                } else {
                                    //当前系统正忙，排队生成
                                    setGenerate(chatGptBean);
                                }
                            } else {
                                //无文章资源
                                customDialogs.doDismiss();
                                promptDialog.showError("暂无文章资源！");
                            }

                        } else {
                            //当前系统正忙，排队生成
                            setGenerate(chatGptBean);
                        }
                    } catch (Exception e) {
                        // A parse error is printed and schedules no further poll.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retries every 5000 ms until a success response, a network error or the deadline. Each retry
     * puts a new Handler in the field, and cancel() clears what remains queued on it.
     */
    private void setGenerate(AdjJobBean.ChatGptBean chatGptBean) {
        // Uses the same uptime clock as deadline. At 5000 ms per wait, 180000 ms allows at most 36
        // retries, and fewer because each request also takes time.
        if (SystemClock.uptimeMillis() > deadline) {
            customDialogs.doDismiss();
            promptDialog.showError("暂无文章资源！");
            return;
        }
        // A no-argument Handler binds to the calling thread's Looper, so this must run on a thread
        // that has one.
        handler = new Handler();
        handler.postDelayed(() -> {
            setTaskId(chatGptBean);
            cancel();
        }, TIMEOUT_MILLS);
    }

    private void scheduleTimeout(Context context, Activity activity) {
        // The three minutes count from when the job is accepted, not from the tap.
        deadline = SystemClock.uptimeMillis() + GENERATE_TIMEOUT_MILLS;
        // Shows the generating dialog and loads a native ad into its express frame. If showing
        // fails, the error is only printed and customDialogs keeps its previous value.
        try {
            //正在写作中~
            customDialogs = CustomDialog.show(activity, R.layout.layout_generate_dialog, new CustomDialog.BindView() {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    FrameLayout express = v.findViewById(R.id.express);
                    VacationDialogUtils.getPlatformNativeAd(context, activity, express);
                }
            });
            // The user cannot close it, so only the polling outcome dismisses it.
            customDialogs.setCanCancel(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs handler to be set, so at least one setGenerate call must come first; in this class it
     * is called only from the queued runnable.
     */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    /**
     * Phone login is always offered, and QQ and WeChat are added when their InitPayConfig flags
     * are set; with both flags on, the array is [phone, qq, weixin].
     */
    public void authLogin() {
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
                // Third-party login needs the client installed; without it an error shows and no
                // authorization is requested.
                if (Utils.isWeixinAvilible(getContext())) {
                    promptDialog.showLoading("正在登录中...");
                    // umAuthListener receives the platform profile and continues with sendLogin.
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
                // Launches the same login screen as showTopicDialog, with request code 2457 and
                // the result key "resultKey", which onActivityResult handles.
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

    /**
     * Turns a finished QQ or WeChat authorization into a server login; cancel and error only close
     * the loading prompt.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d(TAG, "onStart" + platform);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d(TAG, "onComplete map" + data);
            Log.d(TAG, "onComplete" + platform);
            String platformId = "";
            // QQ maps to platformId "3", and WEIXIN or any other platform maps to "2".
            if ("QQ".equals(platform.toString())) {
                platformId = "3";
            } else if ("WEIXIN".equals(platform.toString())) {
                platformId = "2";
            } else {
                platformId = "2";
            }
            ReqLoginBean loginBean = ResponseUtils.getUserInfo(data, platformId);
            sendLogin(loginBean);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on first, whatever the request code, so UMShareAPI can finish its own
        // authorization flows.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2457) {
            if (data != null) {
                try {
                    // The token comes back under the extra name sent as resultKey; an empty token
                    // leaves the login state unchanged.
                    String accessToken = data.getStringExtra("resultKey");
                    if (!StringUtils.isEmpty(accessToken)) {
                        ResponseUtils.setUserToken(accessToken);
                        getUserInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Exchanges the third-party profile for a token. On success it stores the token, marks user
     * data for update and loads the user info; a non-success response changes nothing.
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
                        // Setting this flag makes onResume refresh the user info and rebuild the
                        // list.
                        ResponseUtils.setUserDataUpdate("1");
                        getUserInfo();
                    }
                }
            });

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the user type and expiry date for the stored token. A network error logs the user
     * out, and a non-success response changes nothing.
     */
    private void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("artifact");  //APP标识
                // The token is read from the SPUtils key login_token, not through
                // ResponseUtils.getUserToken.
                reqUser.setToken(SPUtils.getInstance().getString("login_token", ""));
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "getUserInfo resp:" + response);
                        if (ResponseUtils.isSuccess(response)) {
                            Gson gson = new Gson();
                            RespUserInfoBean respUserInfoBean = gson.fromJson(response, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo data = respUserInfoBean.getData();
                            ResponseUtils.setUserType(data.getUserType());
                            ResponseUtils.setExpiresDate(data.getEndDate());
                        }
                    }
                });
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume ---");
        // Refreshes user info and rebuilds the adapter only while the update flag is set; the flag
        // is not cleared here.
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
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // In the androidx Fragment, the two-argument startActivityForResult calls in this class
        // also pass through this double-click filter, and an intent it rejects is dropped without
        // notice.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
