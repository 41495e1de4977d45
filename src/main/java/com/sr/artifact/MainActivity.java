/*
 * Hosts the app's main screen: a five-page ViewPager with an indicator, plus a complaint bar with
 * two image buttons. onCreate sets window styling and dialog defaults, shows a one-time legal
 * notice and builds the pager. It then runs the startup network tasks: device registration, remote
 * configuration, login refresh, payment registration, an optional interstitial ad, and a list
 * query whose first rows are cached in SPUtils under params1 to params4. The ad path picks one of
 * three ad sources from the server reply, and onDestroy detaches the listeners of any interstitial
 * it created. Lifecycle callbacks forward to the analytics and share SDKs.
 */
package com.sr.artifact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.widget.AlphaIndicator;
import com.sr.artifact.data.InitAdConfig;
import com.sr.artifact.ui.activity.ReportActivity;
import com.sr.artifact.ui.fragment.CompleteFragment;
import com.sr.artifact.ui.fragment.GiisoFragment;
import com.sr.artifact.ui.fragment.HomePageFragment;
import com.sr.artifact.ui.fragment.MyFragment;
import com.sr.artifact.ui.fragment.TemplateFragment;
import com.sr.artifact.util.CommentDataUtil;
import com.sr.artifact.util.DeviceUtils;
import com.sr.artifact.util.EmptyUtils;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.widget.DeviceUuidFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestGetVideo;
import com.zsxf.framework.request.RequestPlatAd;
import com.zsxf.framework.util.UpdateChecker;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private static String TAG = "MainActivity";
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.alphaIndicator)
    AlphaIndicator alphaIndicator;
    @BindView(R.id.linComplain)
    LinearLayout linComplain;
    @BindView(R.id.imgStop)
    ImageView imgStop;
    @BindView(R.id.imgComplain)
    ImageView imgComplain;

    private Activity activity;
    private Context context;

    /**
     * Paging state read by setDataList; total and totalPage are recomputed only when a reply
     * arrives while pageIndex is 1.
     */
    private int pageIndex = 1; //列表页
    private int pageSize = 10; //每页记录数
    private int total = 0; //总记录数
    private int totalPage = 1;//默认1后期校正
    private boolean loadFlag = true;//开启加载数据

    /**
     * Created only when the ad reply names the "toponad" platform, so it stays null on every other
     * path; onDestroy checks for that.
     */
    private ATInterstitial mInterstitialAd;
    public static final int REQUEST_CODE_WRITE = 2;
    public static final int REQUEST_CODE_READ = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Styling is applied before setContentView. ButterKnife.bind must follow setContentView
        // because it looks up the bound views in the inflated layout, and binding earlier would
        // not find them.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // activity and context are assigned before the startup block below, which reads them in
        // getPlatformAd and in the ad callbacks.
        activity = this;
        context = this;

        // The global dialog settings are set before showTip so the notice dialog already uses
        // them.
        DialogSettings.use_blur = true;
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 1;
        DialogSettings.dialog_theme = 0;

        showTip();

        // The indicator is attached after the adapter is set so it can read the pager's pages.
        // With five pages, an offscreen limit of 5 keeps every page's fragment alive once it has
        // been created.
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        alphaIndicator.setViewPager(viewPager);
        viewPager.setOffscreenPageLimit(5);

        // A non-empty "advertisement" extra suppresses the platform ad request below.
        String advertisement = getIntent().getStringExtra("advertisement");

        // Every step in this block shares one try. An exception from any step skips the steps
        // after it and is only printed; for example, if addDevice fails, setDataList and initView
        // do not run.
        runOnUiThread(() -> {
            try {
                DeviceUtils.addDevice(this);//云端提交设备
                DeviceUtils.initOssConfig();//初始化云端配置
                ResponseUtils.updateLogin();//刷新登录
                WXPayUtil.registerApp(this);//微信支付
                // The platform ad is requested only when the ad config is open, the user is not a
                // VIP and no "advertisement" extra was passed.
                if (InitAdConfig.isOpenFlag() && !ResponseUtils.isVipUser() && StringUtils.isEmpty(advertisement)) getPlatformAd();//平台广告
                setDataList();
                if (Build.VERSION.SDK_INT >= 21) {
                    // 设置虚拟键背景色(调用setNavigationBarColor需21以上版本)
                    getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.color_333333));
                }

                initView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Runs outside the try block above, so an exception there does not stop the update check.
        initVersion();

    }

    /**
     * 温馨提示
     */
    private void showTip() {
        // The flag defaults to true, so the notice appears on every launch until it is set to
        // false; only the two button callbacks store that false.
        if (SPUtils.getInstance().getBoolean("show_tip", true)) {
            SelectDialog.show(this, "温馨提示", "请您务必遵守相关法律法规，不得利用我们的功能从事违法活动！", "我已了解", (di, i) -> {
                SPUtils.getInstance().put("show_tip", false);
            }, "我已了解", (di, i) -> {
                SPUtils.getInstance().put("show_tip", false);
            }).setCanCancel(true);
        }
    }

    /**
     * 查询附加条件列表，并设置
     */
    private void setDataList() {
        try {

            // Builds a request for the first page of list items in a fixed category; pageSize and
            // pageIndex are sent as strings.
            ReqVideoBean reqBaseBean = new ReqVideoBean();
            reqBaseBean.setCategoryId("3126");//分类-Id
            reqBaseBean.setAppId("artifact");//APP Id/标识
            reqBaseBean.setPageSize(String.valueOf(pageSize));//一页面显示多少
            reqBaseBean.setPageIndex(String.valueOf(pageIndex));//页码
            reqBaseBean.setVideoType("0");
            reqBaseBean.setOrderBy("1");
            RequestGetVideo.getData(reqBaseBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {//返回json
                    // The raw body is unwrapped by getRealResponse before both the success check
                    // and the Gson parsing.
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "ChatGPT---附加条件: " + response);
                    if (ResponseUtils.isSuccess(response)) {
                        RespVideoBean resp = new Gson().fromJson(response, RespVideoBean.class);
                        if (resp != null) {
                            if ("0".equals(resp.getCode())) {
                                if (EmptyUtils.isNotEmpty(resp.getTotal()) && pageIndex == 1) {
                                    total = Integer.valueOf(resp.getTotal());
                                    // Ceiling division: for total = 23 and pageSize = 10, 23 / 10
                                    // = 2 and 23 % 10 = 3 > 0 adds 1, giving 3 pages; total = 20
                                    // gives exactly 2.
                                    totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);//设置总页码
                                }
                                loadFlag = true;
                                // The first four rows give params1..params4; a shorter list stores the rows it has.
                                for (int i = 0; i < 4 && i < resp.getRows().size(); i++) {
                                    SPUtils.getInstance().put("params" + (i + 1), resp.getRows().get(i).getParams1());
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches only exceptions raised while building and sending the request; the callbacks
            // run after this method has returned.
            e.printStackTrace();
        }
    }

    /**
     * 版本升级
     */
    private void initVersion() {
        Log.d(TAG, "initVersion: 应用更新");
        ReqVersion reqBean = new ReqVersion();
        reqBean.setAppId("artifact");
        // Sends the stored channel number, with a fixed fallback when none has been saved.
        reqBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        reqBean.setAppCode("1.2.5");
        reqBean.setPackageName("com.sr.artifact");
        // UpdateChecker performs the request and any prompt itself; this method only assembles the
        // request.
        UpdateChecker.getInstance(this, reqBean).checkForUpdates();
    }


    private void initView() {
        //插入评论数据
        if (SPUtils.getInstance().getBoolean("insert", true)) {
            CommentDataUtil.insert();
            SPUtils.getInstance().put("insert", false);
        }
    }

    //加载平台广告
    private void getPlatformAd() {
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("inscreen");//广告类型
            reqPlatAdBean.setAppId("artifact");//APP Id/标识
            reqPlatAdBean.setAdPosition("index");//广告位置
            // Falls back to a fixed channel when app_channel_no has not been stored; initVersion
            // uses a different fallback for the same key.
            reqPlatAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));//应用的渠道号
            reqPlatAdBean.setAppCode("1.2.5");
            reqPlatAdBean.setAdsenseCode("YOUR_ADSENSE_CODE");
            String deviceNo = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());//设备唯一标识
            String appAoid = SPUtils.getInstance().getString("app_aoid");//推送自定义标识
            // The stored push identifier app_aoid is preferred as the device number; the device
            // UUID is used only when app_aoid is empty.
            reqPlatAdBean.setDeviceNo(!StringUtils.isEmpty(appAoid) ? appAoid : deviceNo);

            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + response);
                    // There are three outcomes. A successful reply with data either starts a TopOn
                    // interstitial or hands the data to AdCommonUtils. A failed reply whose code
                    // is "66" starts a custom in-screen ad, and any other reply does nothing.
                    if (ResponseUtils.isSuccess(response)) {
                        RespPlatAdBean respBean = new Gson().fromJson(response, RespPlatAdBean.class);
                        if (respBean != null && respBean.getData() != null) {
                            if (StringUtils.equalsIgnoreCase(respBean.getData().getAdPlatform(), "toponad")) {
                                // The SDK is initialised from the reply's app id and remark, and
                                // the interstitial is keyed by the reply's code id, so all three
                                // values come from the server.
                                ATSDK.init(getApplicationContext(), respBean.getData().getAdAppId(), respBean.getData().getRemark());
                                mInterstitialAd = new ATInterstitial(context, respBean.getData().getAdCodeId());
                                mInterstitialAd.setAdListener(new ATInterstitialListener() {
                                    @Override
                                    public void onInterstitialAdLoaded() {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdLoaded");
                                        // The ad is shown as soon as it finishes loading, guarded
                                        // by isAdReady. If loading fails, the failure is only
                                        // logged and nothing is shown.
                                        if (mInterstitialAd.isAdReady()) {
                                            mInterstitialAd.show(activity);
                                        }
                                    }

                                    @Override
                                    public void onInterstitialAdLoadFail(AdError adError) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdLoadFail");
                                    }

                                    @Override
                                    public void onInterstitialAdClicked(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdClicked");
                                    }

                                    @Override
                                    public void onInterstitialAdShow(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdShow");
                                    }

                                    @Override
                                    public void onInterstitialAdClose(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdClose");
                                    }

                                    @Override
                                    public void onInterstitialAdVideoStart(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoStart");
                                    }

                                    @Override
                                    public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoEnd");
                                    }

                                    @Override
                                    public void onInterstitialAdVideoError(AdError adError) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoError");
                                    }
                                });
                                //开始请求插屏广告
                                mInterstitialAd.load();
                            } else {
                                // The reply's data object is reused directly as the request
                                // parameters, with permission requests and the download
                                // confirmation turned off.
                                ReqAdParamBean paramBean = respBean.getData();
                                paramBean.setReqPermission(false);//是否申请App权限
                                paramBean.setDownloadPopup(false);//是否需要下载弹窗确认
                                AdCommonUtils.sendAdRequest(paramBean, context, activity, null, null, false);

                            }
                        }
                    } else {
                        // Reached when isSuccess rejects the reply; the body is parsed again as a
                        // generic RespCommon to read its code.
                        RespCommon respCommon = new Gson().fromJson(response, RespCommon.class);
                        String code = respCommon.getCode();
                        if ("66".equals(code)) {
                            //开启自定义广告
                            ReqAdParamBean reqAdParamBean = new ReqAdParamBean();
                            reqAdParamBean.setDownloadPopup(false);
                            reqAdParamBean.setReqPermission(false);
                            reqAdParamBean.setAdType("inscreen");
                            reqAdParamBean.setAdPlatform("customad");

                            // Every callback of this listener is empty, so the outcome of the
                            // custom ad is ignored.
                            AdCommonUtils.sendAdRequest(reqAdParamBean, activity, activity, null, new AdCallBackListener() {
                                @Override
                                public void close(String s) {

                                }

                                @Override
                                public void fail(String s) {

                                }

                                @Override
                                public void error(String s) {

                                }

                                @Override
                                public void success(String s) {

                                }

                                @Override
                                public void onTimeout(String s) {

                                }
                            });
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // For request code 200, the first denied permission opens this app's system settings
            // page and returns, so at most one settings screen is launched however many
            // permissions were denied. If all were granted, nothing happens.
            if (requestCode == 200) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        //提示用户去允许权限

                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        // The settings screen is started with the same code 200; its result
                        // arrives in onActivityResult, which only forwards it to the share API.
                        startActivityForResult(intent, 200);
                        return;
                    }
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded so that the share SDK can complete the login or share flows it
        // started.
        super.onActivityResult(requestCode, resultCode, data);

        /** 友盟需要的 */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause report to MobclickAgent in pairs so that page sessions can be
        // measured.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listeners so the ad object no longer holds the anonymous listener, which
        // captures this activity; mInterstitialAd is null unless the TopOn path ran.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
        }
    }

    @OnClick({R.id.imgComplain, R.id.imgStop})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgComplain) {
            startActivity(new Intent(this, ReportActivity.class));
        } else if (v.getId() == R.id.imgStop) {
            // Hides the complaint bar only for this activity instance; nothing is stored, so the
            // bar shows again when the activity is recreated.
            linComplain.setVisibility(View.GONE);
        }
    }



    /**
     * Static, so it holds no implicit reference to the activity. All five fragments are created in
     * the constructor, and getItem returns these same instances, so a fragment's list position is
     * its pager position.
     */
    private static class MainAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();
        private String titles;

        public MainAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(GiisoFragment.newInstance(titles));
            fragments.add(CompleteFragment.newInstance(titles));
            fragments.add(HomePageFragment.newInstance(titles));
            fragments.add(TemplateFragment.newInstance(titles));
            fragments.add(MyFragment.newInstance(titles));
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
