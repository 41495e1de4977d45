/*
 * Launch screen that shows a privacy dialog and, once it is accepted, fetches remote configuration
 * values into SharedPreferences, then decides whether to show a splash ad before opening
 * MainActivity. The ad-switch request in checkSplashAd leads either to getPlatformAd or straight
 * to goToMainActivity. getPlatformAd loads a splash into mSplashContainer through ATSDK or
 * AdCommonUtils. Ad success, failure, timeout and dismissal, as well as request errors, all call
 * goToMainActivity, which hands off to toMainActivity after a 500 ms delay. The jump itself is
 * gated by the canJump flag, which onPause clears and onResume sets, so MainActivity is started
 * only while this screen is in the foreground or when it comes back to it.
 */
package com.sr.artifact.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.sr.artifact.App;
import com.sr.artifact.MainActivity;
import com.sr.artifact.R;
import com.sr.artifact.data.InitUmConfig;
import com.sr.artifact.ui.dialog.AmDialog;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.MusicBeanUtils;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.request.RequestPlatAd;
import com.sr.artifact.util.EmptyUtils;

import java.util.Calendar;

import okhttp3.Call;

public class StartActivity extends AppCompatActivity {

    private static final String TAG = "StartUpActivity";
    /**
     * Set true by onResume and by the first toMainActivity call, and cleared by onPause. When a
     * navigation request arrives while it is already true, MainActivity is opened at once.
     */
    public boolean canJump = false;
    @BindView(R.id.start_splash_container)
    FrameLayout mSplashContainer;
    /**
     * Same object as this, kept as Activity and Context references so the anonymous callbacks can
     * use them.
     */
    private Activity activity;
    private Context context;
    /**
     * Assigned only in the ATSDK branch of getPlatformAd, so onDestroy checks it for null before
     * detaching listeners.
     */
    private ATSplashAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acrivity_start);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setNavbarColor(StartActivity.this);
        activity = this;
        context = this;
        // Nothing else is initialised until the privacy dialog reports success. On error the app
        // ends through App.exitAPP, so this activity sends none of its requests.
        AmDialog.showPrivacyDialog(StartActivity.this, new AmDialog.PrivacyDialogListener() {
            @Override
            public void success() {
                initData();
            }

            @Override
            public void error() {
                App.exitAPP();
            }
        });
    }

    /**
     * Runs once after consent. Each config request below is asynchronous and writes its value into
     * SharedPreferences under its own keyword. When requests succeed, only checkSplashAd moves the
     * screen on to MainActivity.
     */
    private void initData() {
        App.initUtils();
        App.initConfig();
        InitUmConfig.init(StartActivity.this);
        checkSplashAd("app.ad.switch");
        //联系我们
        getConfig("app.contact.url");
        getConfig("app.contact.qq.url");
        // setChatGPT stores its value the same way getConfig does, but without getConfig's
        // key-specific extras.
        setChatGPT("app.chat.cpt");
        getConfig("app.qq.group.switch");

        //AI插画
        getConfig("app.ai.illustration");
        setChatGPT("app.writing.generalization");
        getConfig("app.wx.group.switch");

        //常用词汇
        getConfig("app.frequently.switch");
        getConfig("app.positive.reviews");
        getConfig("app.filing.switch");
        getConfig("beian.name.number");

        // Runs synchronously, before any of the responses above arrive through their callbacks. It
        // therefore reads the app.writing.generalization value saved on an earlier launch, or the
        // "-1" default if none exists.
        updatePositiveByDate();
    }

    //按日期记录，日期变化时根据配置设置好评状态
    private void updatePositiveByDate() {
        try {
            // Calendar.MONTH is zero-based and the three numbers are joined without separators, so
            // the key serves only as a change marker, not as a readable date.
            Calendar now = Calendar.getInstance();
            int year = now.get(Calendar.YEAR);
            int month = now.get(Calendar.MONTH);
            int day = now.get(Calendar.DAY_OF_MONTH);

            String nowTime = String.valueOf(year) + String.valueOf(month) + String.valueOf(day);

            // When getRecordingTime returns "0", today's key is stored and the positive flag is
            // left as it is.
            if ("0".equals(MusicBeanUtils.getRecordingTime())) {
                MusicBeanUtils.setRecordingTime(nowTime);
            } else {
                // This branch runs only when the stored date differs from today. Today's date is
                // stored, so the flag is set once per date change.
                if (!nowTime.equals(MusicBeanUtils.getRecordingTime())) {
                    MusicBeanUtils.setRecordingTime(nowTime);
                    // Positive becomes true only when the stored app.writing.generalization value
                    // is exactly "0". The "-1" default or any other value sets it false.
                    if ("0".equals(SPUtils.getInstance().getString("app.writing.generalization", "-1"))) {
                        MusicBeanUtils.setPositive(true);
                    } else {
                        MusicBeanUtils.setPositive(false);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure here is only printed, and startup continues.
            e.printStackTrace();
        }
    }

    /**
     * 查询广告开关，开关值为"0"时请求开屏广告
     *
     * @param keyword
     */
    private void checkSplashAd(String keyword) {
        try {
            Log.d(TAG, "VERSION_NAME= 1.2.5");
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("YOUR_APP_ID");
            String channelNo = SPUtils.getInstance().getString("app_channel_no", "Umeng");
            reqConfig.setChannelNumber(channelNo);
            //请求参数中appCode为本地版本号
            reqConfig.setAppCode("1.2.5");
            reqConfig.setKeyword(keyword);
            // The device number prefers the app_aoid preference and falls back to the device UUID
            // when that preference is empty.
            String deviceNo = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String deviceNo2 = SPUtils.getInstance().getString("app_aoid");
            reqConfig.setDeviceNo(StringUtils.isEmpty(deviceNo2) ? deviceNo : deviceNo2);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure skips the ad and schedules the jump to MainActivity.
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, resp);
                    if (ResponseUtils.isSuccess(resp)) {
                        ConfigBean configBean = new Gson().fromJson(resp, ConfigBean.class);
                        // These defaults apply when the response has no data entries: ad switch
                        // "-1", ad type "csjad", pay switch "-1". Only the first entry is read,
                        // and an empty adType keeps "csjad".
                        String result = "-1";
                        String adType = "csjad";
                        String payResult = "-1";
                        if (configBean != null) {
                            if (configBean.getData() != null && configBean.getData().size() > 0) {
                                result = configBean.getData().get(0).getConfigValue();
                                String type = configBean.getData().get(0).getAdType();
                                payResult = configBean.getData().get(0).getPayType();
                                if (!EmptyUtils.isEmpty(type)) {
                                    adType = type;
                                }
                            }
                        }

                        // All three values are stored even when they are the defaults, so values
                        // saved by a previous run are overwritten even on an empty response.
                        SPUtils.getInstance().put("app.ad.switch", result);
                        SPUtils.getInstance().put("app.ad.type", adType);
                        SPUtils.getInstance().put("app.pay.switch", payResult);
                        Log.d(TAG, "getAppAdSwitch resutl= " + result);
                        // Only the exact string "0" turns the splash ad on. For example, the "-1"
                        // from an empty response goes straight to the main screen.
                        if ("0".equals(result)) {
                            getPlatformAd();
                        } else {
                            goToMainActivity();
                        }
                    } else {
                        // A response that ResponseUtils does not accept as a success also skips
                        // the ad.
                        goToMainActivity();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Asks the ad platform service for the splash placement and dispatches on the answer. A
     * toponad platform is loaded through ATSDK, and any other platform in the data goes to
     * AdCommonUtils. Error codes "66" and "77" get their own AdCommonUtils fallbacks, and all
     * other outcomes open the main screen.
     */
    private void getPlatformAd() {
        try {
            ReqPlatAdBean req = new ReqPlatAdBean();
            req.setAdType("splash");
            req.setAppId("YOUR_APP_ID");
            //渠道号
            String channelNo = SPUtils.getInstance().getString("app_channel_no", "umeng");
            req.setChannelNumber(channelNo);

            //请求参数中appCode为本地版本号
            req.setAppCode("1.2.5");

            req.setAdsenseCode("YOUR_SPLASH_ADSENSE_CODE");

            String deviceNo = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String deviceNo2 = SPUtils.getInstance().getString("app_aoid");
            req.setDeviceNo(StringUtils.isEmpty(deviceNo2) ? deviceNo : deviceNo2);

            RequestPlatAd.getAdsenseData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + resp);
                    if (ResponseUtils.isSuccess(resp)) {
                        RespPlatAdBean respPlatAd = new Gson().fromJson(resp, RespPlatAdBean.class);
                        if (respPlatAd != null && respPlatAd.getData() != null) {
                            // The platform name is compared case-insensitively, so "TOPONAD" also
                            // takes this branch.
                            if (StringUtils.equalsIgnoreCase(respPlatAd.getData().getAdPlatform(), "toponad")) {
                                ATSDK.setPersonalizedAdStatus(1);
                                ATSDK.testModeDeviceInfo(context, deviceInfo -> {
                                    Log.i(TAG, "deviceInfo: " + deviceInfo);
                                });
                                // The SDK key is the remark field when it is not empty, otherwise
                                // adKey.
                                ATSDK.init(context, respPlatAd.getData().getAdAppId(), StringUtils.isEmpty(respPlatAd.getData().getRemark()) ? respPlatAd.getData().getAdKey() : respPlatAd.getData().getRemark());
                                // adSetting is passed through unchanged as the last ATSplashAd
                                // constructor argument.
                                String sign = respPlatAd.getData().getAdSetting();

                                // The listener turns load timeout, no-fill and dismissal into
                                // goToMainActivity. Show, click, deeplink and download-confirm
                                // events only log.
                                splashAd = new ATSplashAd(context, respPlatAd.getData().getAdCodeId(), new ATSplashExListener() {
                                    @Override
                                    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                                        Log.d(TAG, "TopOn SDK onDeeplinkCallback: ");
                                    }

                                    @Override
                                    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                                        Log.d(TAG, "TopOn SDK onDownloadConfirm: ");
                                    }

                                    @Override
                                    public void onAdLoaded(boolean isTimeout) {
                                        Log.d(TAG, "TopOn SDK onAdLoaded: " + isTimeout);
                                        // A load that arrives with isTimeout true is not shown;
                                        // navigation for that case is left to onAdLoadTimeout.
                                        if (!isTimeout) {
                                            //广告加载未超时，展示广告
                                            splashAd.show(activity, mSplashContainer);
                                        }
                                    }

                                    @Override
                                    public void onAdLoadTimeout() {
                                        Log.d(TAG, "TopOn SDK onAdLoadTimeout: ");
                                        //广告请求超时
                                        goToMainActivity();
                                    }


                                    @Override
                                    public void onNoAdError(AdError adError) {
                                        Log.d(TAG, "TopOn SDK onNoAdError: " + adError.getCode() + adError.getDesc());
                                        //广告请求失败
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onAdShow(ATAdInfo entity) {
                                        Log.d(TAG, "TopOn SDK onAdShow: ");
                                        //广告展示回调
                                    }


                                    @Override
                                    public void onAdClick(ATAdInfo entity) {
                                        Log.d(TAG, "TopOn SDK onAdClick: ");
                                        //广告点击回调
                                    }

                                    @Override
                                    public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                                        Log.d(TAG, "TopOn SDK onAdDismiss: ");
                                        goToMainActivity();
                                    }
                                }, 5000, sign);
                                // Loading starts only after the listener is attached, and display
                                // happens later in onAdLoaded into mSplashContainer.
                                splashAd.loadAd();

                            } else {
                                // For any other platform, the response data itself is used as the
                                // ad request, with the permission request and the download popup
                                // turned off.
                                ReqAdParamBean reqAdParamBean = respPlatAd.getData();
                                reqAdParamBean.setReqPermission(false);
                                reqAdParamBean.setDownloadPopup(false);
                                AdCommonUtils.sendAdRequest(reqAdParamBean, context, activity, mSplashContainer, new AdCallBackListener() {
                                    @Override
                                    public void success(String msg) {
                                        // Success, fail, error and timeout each clear the
                                        // container before the delayed jump. close does nothing in
                                        // this branch.
                                        mSplashContainer.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void fail(String msg) {
                                        mSplashContainer.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void error(String msg) {
                                        mSplashContainer.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onTimeout(String msg) {
                                        mSplashContainer.removeAllViews();
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void close(String msg) {

                                    }
                                }, false);
                            }
                        } else {
                            //无广告信息，跳转到主界面
                            goToMainActivity();
                        }
                    } else {
                        // On failure the body is parsed as RespCommon, and its code selects a
                        // fallback.
                        RespCommon error = new Gson().fromJson(resp, RespCommon.class);
                        // Code "66" builds a fresh customad splash request carrying no server
                        // parameters.
                        if ("66".equals(error.getCode())) {
                            ReqAdParamBean bean = new ReqAdParamBean();
                            bean.setDownloadPopup(false);
                            bean.setReqPermission(false);
                            bean.setAdType("splash");
                            bean.setAdPlatform("customad");
                            // Every callback, close included, jumps to MainActivity. The container
                            // is not cleared here; toMainActivity clears it when it finally
                            // navigates.
                            AdCommonUtils.sendAdRequest(bean, StartActivity.this, StartActivity.this, mSplashContainer, new AdCallBackListener() {
                                @Override
                                public void success(String msg) {
                                    goToMainActivity();
                                }

                                @Override
                                public void fail(String msg) {
                                    goToMainActivity();
                                }

                                @Override
                                public void error(String msg) {
                                    goToMainActivity();
                                }

                                @Override
                                public void onTimeout(String msg) {
                                    goToMainActivity();
                                }

                                @Override
                                public void close(String msg) {
                                    goToMainActivity();
                                }
                            });
                        } else if ("77".equals(error.getCode())) {
                            // Code "77" reparses the same body as RespPlatAdBean and sends its
                            // data as the request without overriding the permission and popup
                            // flags.
                            RespPlatAdBean respPlatAd = new Gson().fromJson(resp, RespPlatAdBean.class);
                            if (respPlatAd != null && respPlatAd.getData() != null) {
                                ReqAdParamBean reqAdParamBean = respPlatAd.getData();
                                AdCommonUtils.sendAdRequest(reqAdParamBean, StartActivity.this, StartActivity.this, mSplashContainer, new AdCallBackListener() {
                                    @Override
                                    public void success(String msg) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void fail(String msg) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void error(String msg) {
                                        goToMainActivity();
                                    }

                                    @Override
                                    public void onTimeout(String msg) {
                                        goToMainActivity();
                                    }


                                    @Override
                                    public void close(String msg) {
                                        goToMainActivity();
                                    }
                                });


                            } else {
                                goToMainActivity();
                            }
                        } else {
                            //无广告信息，跳转到主界面
                            goToMainActivity();
                        }
                    }
                }
            });
        } catch (
                Exception e) {
            // Any exception while building or dispatching the request skips the ad and schedules
            // the jump.
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
            goToMainActivity();
        }
    }


    /**
     * Fetches one config keyword and stores the first entry's value under that same key, or "-1"
     * when the response has no entries. A non-success response stores nothing, so the previously
     * saved value stays. Unlike checkSplashAd, the request carries no device number.
     */
    private void getConfig(final String configkey) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("YOUR_APP_ID");
            reqConfig.setKeyword(configkey);
            String channelNo = SPUtils.getInstance().getString("app_channel_no", "Umeng");
            reqConfig.setChannelNumber(channelNo);
            //请求参数中appCode为本地版本号
            reqConfig.setAppCode("1.2.5");

            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                    // A request error schedules the jump to MainActivity, just as checkSplashAd
                    // does.
                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(resp)) {
                        Log.d(TAG, resp);
                        ConfigBean configBean = new Gson().fromJson(resp, ConfigBean.class);
                        String result = "-1";
                        boolean hasData = false;
                        if (configBean != null) {
                            if (configBean.getData() != null && configBean.getData().size() > 0) {
                                result = configBean.getData().get(0).getConfigValue();
                                hasData = true;
                            }
                        }
                        // For beian.name.number, the value and remark also go to bei_an_number and
                        // bei_an_name, but only when data exists, so an empty response leaves the
                        // old values.
                        if (configkey.equals("beian.name.number") && hasData) {
                            ConfigBean.DataBean dataBean = configBean.getData().get(0);
                            SPUtils.getInstance().put("bei_an_number", dataBean.getConfigValue());
                            SPUtils.getInstance().put("bei_an_name", dataBean.getRemark());
                        }
                        // app.frequently.switch additionally keeps the remark under frequently.
                        // Both branches store the result under configkey itself.
                        if (configkey.equals("app.frequently.switch")) {
                            SPUtils.getInstance().put(configkey, result);
                            if (hasData) {
                                SPUtils.getInstance().put("frequently", configBean.getData().get(0).getRemark());
                            }
                        } else {
                            SPUtils.getInstance().put(configkey, result);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while sending are caught and treated like a request error.
            goToMainActivity();
        }
    }

    /**
     * Code in this class reaches toMainActivity only through this 500 ms delayed post. new
     * Handler() binds to the Looper of the calling thread.
     */
    private void goToMainActivity() {
        new Handler().postDelayed(() -> {
            toMainActivity();
        }, 500);
    }

    //第一次调用只标记可跳转，再次调用时才进入主界面
    private void toMainActivity() {
        // Example: after onResume canJump is true, so an ad dismissal jumps at once. If the ad
        // opened another screen, onPause cleared the flag; this call then only sets it, and the
        // next onResume performs the jump.
        if (canJump) {
            startActivity(new Intent(StartActivity.this, MainActivity.class));
            mSplashContainer.removeAllViews();
            this.finish();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the foreground after toMainActivity ran while paused opens MainActivity
        // here. Otherwise the flag is set so that the next toMainActivity jumps immediately.
        if (canJump) {
            startActivity(new Intent(StartActivity.this, MainActivity.class));
            this.finish();
        }
        canJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, for instance when a clicked ad has opened another screen, a navigation
        // request only marks the flag instead of starting MainActivity.
        canJump = false;
    }

    /**
     * Same request and storage as getConfig for a single keyword: it stores the first value or
     * "-1", without the key-specific extras and without logging request errors.
     */
    private void setChatGPT(String configKey) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("YOUR_APP_ID");
            String channelNo = SPUtils.getInstance().getString("app_channel_no", "Umeng");
            reqConfig.setChannelNumber(channelNo);
            //请求参数中appCode为本地版本号
            reqConfig.setAppCode("1.2.5");
            reqConfig.setKeyword(configKey);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                    goToMainActivity();
                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(resp)) {
                        Log.d(TAG, "AI----------:" + resp);
                        ConfigBean configBean = new Gson().fromJson(resp, ConfigBean.class);
                        String result = "-1";
                        if (configBean != null) {
                            if (configBean.getData() != null && configBean.getData().size() > 0) {
                                result = configBean.getData().get(0).getConfigValue();
                            }
                        }
                        SPUtils.getInstance().put(configKey, result);
                    }
                }
            });
        } catch (Exception e) {
            goToMainActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the listeners stops the splash ad's callbacks from calling into this destroyed
        // activity.
        if (splashAd != null) {
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Activity.startActivity goes through this method. Every launch from this screen,
        // including the one to MainActivity, is therefore dropped unless
        // CheckDoubleClickUtils.CheckDoubleClick accepts the intent.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
