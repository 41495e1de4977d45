/*
 * Shows a few modal dialogs and sends two asynchronous requests. setFunctionDialog shows a choice
 * dialog: its first row, shown only when a stored preference says so, opens the vacation dialog,
 * and confirming that dialog opens the evaluate dialog; its second row opens
 * MembershipCenterActivity. Each dialog is kept in a static field that its own click handlers read
 * in order to dismiss it. initChatGPT starts a text generation task and returns a bean holding the
 * task id to a listener, and getPlatformNativeAd fetches native ad data and hands it to
 * AdCommonUtils to render into a FrameLayout. Exceptions thrown while setting up are printed and
 * not passed on.
 */
package com.sr.artifact.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.CustomDialog;
import com.sr.artifact.R;
import com.sr.artifact.gpt.AdjJobBean;
import com.sr.artifact.gpt.ChatGPTBean;
import com.sr.artifact.gpt.ChatGPTUtils;
import com.sr.artifact.ui.activity.MembershipCenterActivity;
import com.sr.artifact.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.component.EvaluateDialogUtil;
import com.zsxf.framework.request.RequestPlatAd;

import okhttp3.Call;

public class VacationDialogUtils {
    private static final String TAG = "VacationDialogUtils";
    /**
     * Last vacation dialog shown; its click handlers dismiss whatever this field holds at tap
     * time, not the dialog passed to onBind.
     */
    private static CustomDialog customDialog;
    private static CustomDialog customDialog01;
    /**
     * Last function dialog shown, read the same way by that dialog's click handlers.
     */
    private static CustomDialog customDialogs;


    /**
     * Called at most once per dialog, when the confirm row is tapped and just before the dialog is
     * dismissed.
     */
    public interface VacationListener {
        void success();
    }


    /**
     * The listener must be non-null: it is used only inside the confirm row's click handler, which
     * runs after this method has returned and outside its try block.
     */
    public static void setVacationDialog(Activity activity, VacationListener listener) {
        try {
            customDialog = CustomDialog.show(activity, R.layout.layout_vacation_dialog, new CustomDialog.BindView() {
                @Override
                public void onBind(final CustomDialog dialog, View v) {
                    LinearLayout linDialogTgn = v.findViewById(R.id.linDialogTgn);
                    LinearLayout linDialogTgs = v.findViewById(R.id.linDialogTgs);

                    linDialogTgn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            customDialog.doDismiss();
                        }
                    });

                    linDialogTgs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            listener.success();
                            customDialog.doDismiss();
                        }
                    });
                }
            });
            // Lets the dialog be cancelled without tapping either row, in which case the listener
            // is never called.
            customDialog.setCanCancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void setFunctionDialog(Activity activity) {
        try {
            customDialogs = CustomDialog.show(activity, R.layout.layout_function_dialog, new CustomDialog.BindView() {
                @Override
                public void onBind(final CustomDialog dialog, View v) {
                    LinearLayout linDialogTgn = v.findViewById(R.id.linDialogFunction);
                    LinearLayout linDialogTgs = v.findViewById(R.id.linDialogFunctions);
                    TextView txtStopDialog = v.findViewById(R.id.txtStopDialog);

                    // The preference falls back to "1" when it is absent, so the row stays hidden
                    // unless "0" has been stored.
                    if ("0".equals(SPUtils.getInstance().getString("app.writing.generalization", "1"))) {
                        linDialogTgn.setVisibility(View.VISIBLE);
                    } else {
                        linDialogTgn.setVisibility(View.GONE);
                    }

                    txtStopDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            customDialogs.doDismiss();
                        }
                    });

                    linDialogTgn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // Opens the vacation dialog first and then dismisses this one; the
                            // only follow-up on confirm is the evaluate dialog, shown with a null
                            // second argument.
                            setVacationDialog(activity, new VacationListener() {
                                @Override
                                public void success() {
                                    EvaluateDialogUtil.showEvaluateDialog(activity, null);
                                }
                            });
                            customDialogs.doDismiss();
                        }
                    });

                    linDialogTgs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // Opens the membership screen from the activity passed in, then closes
                            // this dialog.
                            activity.startActivity(new Intent(activity, MembershipCenterActivity.class));
                            customDialogs.doDismiss();
                        }
                    });
                }
            });
            customDialogs.setCanCancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface DialogListener {
        void success();

        void error(String msg);
    }

    /**
     * Used by initChatGPT: result carries the parsed task bean, and error carries a message for
     * the user.
     */
    public interface ChatGPTListener<T> {
        void result(T json);

        void error(String msg);
    }

    /**
     * The listener hears result with the task id, or error: on a network error, a failed response,
     * a success response without data, or an answer that does not parse.
     */
    public static void initChatGPT(AdjJobBean.ChatBean chatBean, ChatGPTListener<AdjJobBean.ChatGptBean> listener) {
        try {
            // topic and keyword are copied from chatBean, subject takes the merit name, and the
            // app id, product code and a use count of 1 are fixed.
            ChatGPTBean chatGPTBean = new ChatGPTBean();
            chatGPTBean.setAppCode("1.2.5");
            chatGPTBean.setAppId("artifact");
            chatGPTBean.setTopic(chatBean.getTopic());
            chatGPTBean.setKeyword(chatBean.getKeyword());
            chatGPTBean.setProductCode("article");
            chatGPTBean.setSubject(chatBean.getMeritName());
            chatGPTBean.setUseNum(1);

            // The callback runs after initChatGPT has returned, so the caller hears the outcome
            // only through the listener.
            ChatGPTUtils.chatData02(chatGPTBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "onError: " + e.getMessage());
                    listener.error(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "onResponse: " + response);
                    try {
                        // Success needs two checks in turn: ResponseUtils.isSuccess on the raw
                        // body, then a parsed code of "0" with non-null data.
                        if (ResponseUtils.isSuccess(response)) {
                            Gson gson = new Gson();
                            AdjJobBean adjJobBean = gson.fromJson(response, AdjJobBean.class);
                            if (adjJobBean != null && "0".equals(adjJobBean.getCode()) && adjJobBean.getData() != null) {
                                // Combines the task id from the server with the caller's funcId,
                                // keyword, writingType, meritName, writingText and tags, so the
                                // listener gets the task id together with the request context.
                                AdjJobBean.ChatGptBean chatGptBean = new AdjJobBean.ChatGptBean();
                                chatGptBean.setTaskId(adjJobBean.getData().getTaskId());
                                chatGptBean.setFuncId(chatBean.getFuncId());
                                chatGptBean.setKeyword(chatBean.getKeyword());
                                chatGptBean.setWritingType(chatBean.getWritingType());
                                chatGptBean.setMeritName(chatBean.getMeritName());
                                chatGptBean.setWritingText(chatBean.getWritingText());
                                chatGptBean.setTags(chatBean.getTags());
                                listener.result(chatGptBean);
                            } else {
                                listener.error("出现了一些网络波动导致生成失败，请重新再试");
                            }
                        } else {
                            listener.error("出现了一些网络波动导致生成失败，请重新再试");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.error("出现了一些网络波动导致生成失败，请重新再试");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取原生广告
     */
    public static void getPlatformNativeAd(Context context, Activity activity, FrameLayout express) {
        try {
            // Builds a native ad request for the "index" position and, on a usable response,
            // renders the ad into express; nothing is returned and failures are only logged.
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("native");
            reqPlatAdBean.setAppId("artifact");
            reqPlatAdBean.setAdPosition("index");
            // The channel comes from the app_channel_no preference, with a fixed default when it
            // is not set.
            reqPlatAdBean.setChannelNumber(
                    SPUtils.getInstance().getString("app_channel_no", "huawei")
            );
            reqPlatAdBean.setAppCode("1.2.5");
            reqPlatAdBean.setAdsenseCode("YOUR_ADSENSE_CODE");


            // Device number: the stored app_aoid when it is non-empty, otherwise the device UUID
            // as a string (String.valueOf gives "null" for a null UUID).
            String deviceUuid = String.valueOf(DeviceUuidFactory.getInstance(activity).getDeviceUuid());
            String aoId = SPUtils.getInstance().getString("app_aoid");
            reqPlatAdBean.setDeviceNo(!StringUtils.isEmpty(aoId) ? aoId : deviceUuid);
            RequestPlatAd.getData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network error is only logged, and the container is left as it was.
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "返回" + response);

                    // Parsing here is not wrapped in its own try, and the outer catch does not
                    // reach it because this callback runs after the method has returned.
                    if (ResponseUtils.isSuccess(response)) {
                        Gson gson = new Gson();
                        RespPlatAdBean adResp = gson.fromJson(response, RespPlatAdBean.class);
                        if (adResp != null && adResp.getData() != null) {
                            // The last argument is passed as null, and nothing is rendered when
                            // the response has no data.
                            AdCommonUtils.sendAdRequest(adResp.getData(), context, activity, express, null);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Reached only for exceptions thrown while the request is built or sent.
            e.printStackTrace();
            Log.e(TAG, "erro" + e.getMessage());
        }
    }


}
