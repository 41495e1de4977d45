/*
 * Runs a screen that turns a chosen city and a chosen template into a weather forecast article,
 * and sells paid use of that feature when free uses run out. onCreate starts three asynchronous
 * loads: the product list used for payment, the template list shown in the grid, and the city
 * suggestion box. On each edit, the typed text is sent as a city search. Tapping a suggestion
 * stores its id, which setWeatherJob needs. The generate button goes through login, then
 * getUserFunction. Depending on remaining uses and the reply code, that call either starts the
 * job, shows a limit dialog, or opens the bottom payment sheet that leads to toPay. Login results,
 * whether from the account screen or third-party auth, store a token and then refresh the user's
 * type and expiry through getUserInfo.
 */
package com.sr.artifact.ui.activity.writing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.pedaily.yc.ycdialoglib.fragment.BaseDialogFragment;
import com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment;
import com.sr.artifact.R;
import com.sr.artifact.editlibrary.ASearchEdit;
import com.sr.artifact.reqeust.GiisoHtml;
import com.sr.artifact.ui.adapter.WeatherForecastAdapter;
import com.sr.artifact.ui.bean.GiisoCarjobBean;
import com.sr.artifact.ui.bean.WeatherBean;
import com.sr.artifact.ui.bean.WeatherList;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.util.Utils;
import com.sr.artifact.util.VacationDialogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.AdMaterialBean;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqGetAdListBean;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.bean.req.ReqRechageBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.req.ReqUserFuction;
import com.zsxf.framework.bean.resp.RespAdBean;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.bean.resp.RespReqUserFuctionBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.component.LoginDialogUtil;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.pay.alipay.AlipayUtils;
import com.zsxf.framework.pay.alipay.NotifyListener;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestGetAdList;
import com.zsxf.framework.request.RequestGetOrderInfo;
import com.zsxf.framework.request.RequestGetProductInfo;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.request.RequestUserFuction;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.framework.ui.PayWebBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class WeatherForecastActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "WeatherForecastActivity";
    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.weaEditText)
    EditText weaEditText;
    @BindView(R.id.linWeatherBtn)
    LinearLayout linWeatherBtn;
    /**
     * Holds the rows of the latest successful city search, in the same order passed to
     * aSearchEdit, so a suggestion tap position can be used to look up its id and display name
     * here.
     */
    private List<WeatherList> rowsBeans = new ArrayList<>();
    private ASearchEdit aSearchEdit;
    private String keyword;
    /**
     * Set only when a suggestion is tapped, and cleared again when the text is edited, so typing a
     * city without tapping leaves it null and the job asks to pick one.
     */
    private String seriesId, seriesName;
    private PromptDialog promptDialog;
    /**
     * Holds this activity so the anonymous login callbacks can pass it to UMShareAPI, which needs
     * the activity itself rather than an inner-class this.
     */
    private Activity activity;
    /**
     * Starts as an empty list so the adapter has something to bind before the template request
     * returns; it is replaced by the server list on the first page.
     */
    private List<AdMaterialBean> templateList = new ArrayList<>();
    private WeatherForecastAdapter adapter;
    /**
     * Set by template taps and read by toPay as an index into rechageList; it starts at 0 so the
     * first entry is used when nothing was tapped.
     */
    private int currentPosition = 0;
    /**
     * Comes from the tapped template's link value; when still empty at job time, setWeatherJob
     * falls back to "1".
     */
    private String templateId;
    /**
     * Selects between replacing and appending the template list in loadTemplates; page 1 replaces.
     */
    private int pageIndex = 1;
    /**
     * Tracks the payment method across the sheet's listeners: 0 means none chosen, 1 routes to the
     * WXPayUtil path and 2 to the AlipayUtils path. Being a field, it keeps its last value if the
     * sheet is opened again.
     */
    private int mPaymentmethod;
    /**
     * Filled by getProductDataList. The payment sheet reads entry 0 for the displayed price, and
     * toPay reads the entry at currentPosition. It stays empty if the product request fails.
     */
    private List<RechageBean> rechageList = new ArrayList<>();
    @BindView(R.id.weatherView)
    RecyclerView weatherView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar setup runs before setContentView, and the status bar height is then applied to
        // topBar so content starts below it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_00000000)
                .autoDarkModeEnable(true)
                .init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //显示返回箭头
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_weather_forecast);
        // Binding must happen before StatusBarUtil, initView and initBSearchEdit, because all
        // three use the @BindView fields.
        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(topBar, this);
        activity = this;
        promptDialog = new PromptDialog(this);
        //设置自定义属性
        promptDialog.setViewAnimDuration(1000);
        // The product list is fetched up front so the payment sheet and toPay find prices already
        // loaded; if the reply arrives late, the list is still empty when they run.
        getProductDataList();
        initView();
        initBSearchEdit();
    }

    private void initView() {
        // The template request is asynchronous; its callback uses adapter, which is created a few
        // lines below before any reply can be handled here.
        loadTemplates();
        // A grid with span 1 lays the templates out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        weatherView.setLayoutManager(gridLayoutManager);
        adapter = new WeatherForecastAdapter(this, templateList);
        weatherView.setAdapter(adapter);
        weatherView.setHasFixedSize(true);
        weatherView.setNestedScrollingEnabled(false);

        // A position outside templateList is ignored, leaving the previous template selected.
        adapter.setOnItemClickListener(position -> {
            try {
                if (position >= 0 && position < templateList.size()) {
                    currentPosition = position;
                    templateId = String.valueOf(templateList.get(position).getLink());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Fetches the weather_forecast template list, identified by the app id, channel number and
     * version. On a success code with a non-empty data list, the grid is filled from it. Errors,
     * failed codes and empty lists leave the current templates unchanged.
     */
    private void loadTemplates() {
        try {
            ReqGetAdListBean getAdListBean = new ReqGetAdListBean();
            getAdListBean.setCode("weather_forecast");
            getAdListBean.setAppId("artifact");
            getAdListBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            getAdListBean.setAppCode("1.2.5");
            RequestGetAdList.getData(getAdListBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Logger.e("homan_logger==CommentActivity网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int i) {
                    // The raw reply is unwrapped by ResponseBaseUtils before the success check and
                    // the Gson parse, so both see the same content.
                    String content = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(content)) {
                        RespAdBean bean = new Gson().fromJson(content, RespAdBean.class);
                        if (bean != null &&
                                "0".equals(bean.getCode())
                                && bean.getData() != null) {
                            AdBean adBean = bean.getData();
                            if (adBean.getDataList() != null && adBean.getDataList().size() > 0) {
                                if (pageIndex == 1) {
                                    // templateList is pointed at the same list given to the
                                    // adapter, so click positions index the data that is shown.
                                    templateList = adBean.getDataList();
                                    adapter.updateData(adBean.getDataList());
                                } else {
                                    // For later pages, both the field and the adapter get the new
                                    // rows appended, keeping click positions aligned with what is
                                    // shown.
                                    templateList.addAll(adBean.getDataList());
                                    adapter.addData(adBean.getDataList());
                                }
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
     * Wires the suggestion box to the edit text and runs a city search on every text change. All
     * three watcher callbacks read the field's current text themselves, so beforeTextChanged sends
     * the text as it was before the edit. A single keystroke can therefore trigger up to three
     * searches.
     */
    private void initBSearchEdit() {
        aSearchEdit = new ASearchEdit(this, weaEditText, 200);
        aSearchEdit.build();
        weaEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // At this point the field still holds the old text, so this search uses the
                // previous keyword.
                keyword = weaEditText.getText().toString().trim();
                initEidView(keyword);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入框改动后需重新选择城市；点选联想项时 setText 之后再赋值
                seriesId = null;
                // The keyword is re-read from the field, not taken from s, and trimmed, so "
                // Beijing " and "Beijing" search the same.
                keyword = weaEditText.getText().toString().trim();
                initEidView(keyword);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                keyword = weaEditText.getText().toString().trim();
                initEidView(keyword);
            }
        });
    }


    /**
     * Empty or whitespace-only text sends nothing and keeps the last suggestions.
     */
    private void initEidView(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            GiisoHtml.inGiisoCitysearch(keyword, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "onResponse: " + response);
                    WeatherBean weatherBean = new Gson().fromJson(response, WeatherBean.class);
                    if (weatherBean != null &&
                            "0".equals(weatherBean.getCode()) &&
                            weatherBean.getData() != null &&
                            weatherBean.getRows() != null &&
                            weatherBean.getRows().size() > 0 &&
                            weatherBean.getData() != null) {

                        // rowsBeans and the suggestion list are set from the same rows, in the
                        // same order, which the tap handler below depends on.
                        rowsBeans = weatherBean.getRows();

                        aSearchEdit.setSearchList(weatherBean.getRows());
                    }
                }
            });
            aSearchEdit.setTextClickListener(new ASearchEdit.TextClickListener() {
                @Override
                public void onTextClick(int position, String s) {
                    // setText fires the watcher, which clears seriesId; the id is only assigned
                    // after this call, so the picked city survives the change.
                    weaEditText.setText(s);
                    // position indexes rowsBeans, matching the list passed to
                    // setSearchList.
                    seriesId = rowsBeans.get(position).getId();
                    seriesName = rowsBeans.get(position).getCityShowName();
                }
            });
        }
    }

    @OnClick({R.id.imageBack, R.id.linWeatherBtn})
    @Override
    public void onClick(View v) {
        // Back finishes with any shared-element transition. Generate requires a login first:
        // without one it opens the login screen with request code 2457, whose result
        // onActivityResult handles; with one it checks the user's quota through getUserFunction.
        switch (v.getId()) {
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
            case R.id.linWeatherBtn:
                boolean isLogin = ResponseUtils.isLogin();
                if (!isLogin) {
                    Intent intent = new Intent(this, LoginBaseActivity.class);
                    intent.putExtra("myAppId", "artifact");
                    intent.putExtra("requestCode", 2457);
                    intent.putExtra("resultKey", "resultKey");
                    intent.putExtra("appVersion", "1.2.5");
                    intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                    intent.putExtra("platform", "android");
                    // The start goes through the double-click guard in the startActivityForResult
                    // override, so a fast repeat tap does not open two login screens.
                    startActivityForResult(intent, 2457);
                } else {
                    getUserFunction();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Starts article generation for the picked city and template, and on success opens the article
     * screen with the returned taskId and the functionId from the quota reply. The city checks run
     * in order: an empty field shows one error, while text without a picked suggestion shows the
     * other and sends nothing.
     */
    private void setWeatherJob(long functionId) {
        if (TextUtils.isEmpty(templateId)) {
            // No tapped template means the job goes out with template "1".
            templateId = "1";
        }
        // The field text is checked first, then that a suggestion was picked for it.
        if (TextUtils.isEmpty(weaEditText.getText())) {
            promptDialog.showError("请输入城市名称！");
            return;
        }
        if (TextUtils.isEmpty(seriesId)) {
            promptDialog.showError("请选择城市！");
            return;
        }
        GiisoHtml.inGiisoWeatherJob(seriesId, templateId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // A reply that fails the success check, or throws while parsing, shows the
                    // generation error. A success reply whose code is not 0 or whose data is null
                    // does nothing visible.
                    if (ResponseUtils.isSuccess(response)) {
                        Log.d(TAG, "onResponse car : " + response);
                        GiisoCarjobBean giisoJobBean = new Gson().fromJson(response, GiisoCarjobBean.class);

                        if (giisoJobBean != null &&
                                "0".equals(giisoJobBean.getCode()) &&
                                giisoJobBean.getData() != null
                        ) {
                            String taskId = giisoJobBean.getData().getTaskId();
                            Intent intent = new Intent(WeatherForecastActivity.this, ArticleDetailsActivity.class);
                            intent.putExtra("taskId", taskId);
                            intent.putExtra("funcId", functionId);
                            WeatherForecastActivity.this.startActivity(intent);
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
    }

    /**
     * Shows the bottom payment sheet. It shows the price of the first product, lets the user pick
     * one of two mutually exclusive payment methods, and on the activate button calls toPay with
     * the chosen method.
     */
    private void showDialogFragment2() {
        final BottomDialogFragment dialog = new BottomDialogFragment(BaseDialogFragment.Local.BOTTOM);
        dialog.setFragmentManager(getSupportFragmentManager());
        dialog.setViewListener(new BottomDialogFragment.ViewListener() {
            @Override
            public void bindView(View v) {
                TextView textPrice = (TextView) v.findViewById(R.id.textPrice);
                LinearLayout linBoxWixi = (LinearLayout) v.findViewById(R.id.linBoxWixi);
                CheckBox cBoxWixi = (CheckBox) v.findViewById(R.id.cBoxWixi);
                LinearLayout linBoxZfb = (LinearLayout) v.findViewById(R.id.linBoxZfb);
                CheckBox cBoxZfb = (CheckBox) v.findViewById(R.id.cBoxZfb);
                LinearLayout linActivateNow = (LinearLayout) v.findViewById(R.id.linActivateNow);

                // The price comes from entry 0 of rechageList, so the product list must already
                // have loaded when this sheet opens.
                textPrice.setText(rechageList.get(0).getSalePrice() + "");
                // The method is first seeded from the layout's initial checkbox states. If both
                // start checked, the later check wins and the method is 2.
                if (cBoxWixi.isChecked()) {
                    mPaymentmethod = 1;
                    System.out.println("wx" + mPaymentmethod);
                }
                if (cBoxZfb.isChecked()) {
                    mPaymentmethod = 2;
                    System.out.println("zfb" + mPaymentmethod);
                }

                // Both branches set the same state: tapping the row always checks this box,
                // unchecks the other and sets method 1, whatever was checked before.
                linBoxWixi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (cBoxZfb.isChecked()) {
                            System.out.println("你选中了wx取消zfb");
                            cBoxWixi.setChecked(true);
                            cBoxZfb.setChecked(false);
                            mPaymentmethod = 1;
                            System.out.println("wx" + mPaymentmethod);
                        } else {
                            System.out.println("你选中了wx");
                            cBoxWixi.setChecked(true);
                            cBoxZfb.setChecked(false);
                            mPaymentmethod = 1;
                            System.out.println("wx" + mPaymentmethod);
                        }
                    }
                });
                // Mirrors the row above: tapping always selects method 2 and clears the other box.
                linBoxZfb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (cBoxWixi.isChecked()) {
                            System.out.println("你选中了zfb取消wx");
                            cBoxWixi.setChecked(false);
                            cBoxZfb.setChecked(true);
                            mPaymentmethod = 2;
                            System.out.println("zfb" + mPaymentmethod);
                        } else {
                            System.out.println("你选中了zfb");
                            cBoxWixi.setChecked(false);
                            cBoxZfb.setChecked(true);
                            mPaymentmethod = 2;
                            System.out.println("zfb" + mPaymentmethod);
                        }
                    }
                });
                // With no method chosen (0), only a prompt is shown; 1 or 2 go to toPay. The sheet
                // is dismissed in every case, including after an exception in toPay.
                linActivateNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (mPaymentmethod == 0) {
                                promptDialog.showSuccess("请选择支付方式！");
                            } else if (mPaymentmethod == 1) {
                                toPay(1);
                            } else if (mPaymentmethod == 2) {
                                toPay(2);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismissDialogFragment();
                    }
                });
            }
        });
        dialog.setLayoutRes(R.layout.dialog_article_payment_layout);
        dialog.setDimAmount(0.5f);
        dialog.setTag("BottomDialog");
        dialog.setCancelOutside(true);
        dialog.show();
    }

    /**
     * Creates an order for the product at currentPosition and starts payment by payType. Type 1
     * opens the web pay page with request code 2184 when the order has a non-blank web URL, and
     * otherwise hands off to WXPayUtil. Type 2 pays through AlipayUtils. Without a login, it opens
     * the login screen instead. When currentPosition is outside rechageList, no order is sent.
     */
    private void toPay(int payType) {
        try {
            if (rechageList == null || rechageList.size() == 0) {
                promptDialog.showError("获取不到支付产品");
            }
            if (ResponseUtils.isLogin()) {
                if (currentPosition >= 0 && currentPosition < rechageList.size()) {
                    RechageBean rechageBean = rechageList.get(currentPosition);
                    ReqOrderBean orderBean = new ReqOrderBean();
                    orderBean.setPayType(payType);
                    orderBean.setAppId("artifact");
                    orderBean.setProductId(rechageBean.getProductId());
                    orderBean.setToken(ResponseUtils.getUserToken());
                    // The channel number falls back to lowercase "umeng" here, while the other
                    // requests in this class use "Umeng".
                    orderBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "umeng"));
                    RequestGetOrderInfo.getData(orderBean, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            String content = ResponseBaseUtils.getRealResponse(response);
                            if (ResponseUtils.isSuccess(content)) {
                                RespCommon respCommon = new Gson().fromJson(content, RespCommon.class);
                                if (respCommon != null && "0".equals(respCommon.getCode())) {
                                    // The same content is parsed twice: first as RespCommon to
                                    // check the code, then as RespOrderBean to read the payment
                                    // fields.
                                    RespOrderBean orderBean = new Gson().fromJson(content, RespOrderBean.class);
                                    if (payType == 1) {
                                        // A non-blank web URL selects the web page flow over the
                                        // SDK flow; for example, an order carrying a web URL opens
                                        // PayWebBaseActivity even though payType is 1.
                                        if (!StringUtils.isTrimEmpty(orderBean.getData().getMwebUrl())) {
                                            Intent intent = new Intent(WeatherForecastActivity.this, PayWebBaseActivity.class);
                                            intent.putExtra("appId", "artifact");
                                            intent.putExtra("title", "正在支付...");
                                            intent.putExtra("url", orderBean.getData().getMwebUrl());
                                            intent.putExtra("outTradeNo", orderBean.getData().getOutTradeNo());
                                            intent.putExtra("domain", orderBean.getData().getPayDomain());
                                            intent.putExtra("requestCode", 2184);
                                            intent.putExtra("resultKey", "resultKey");
                                            startActivityForResult(intent, 2184);
                                        } else {
                                            WXPayUtil.startPay(orderBean, rechageBean);
                                        }
                                    } else if (payType == 2) {
                                        // On success the listener resets the stored "price" to
                                        // "0", notifies the order by its prepay id, updates the
                                        // login state and then refreshes the user info so the new
                                        // user type and expiry are stored. On failure it only
                                        // shows an error.
                                        AlipayUtils alipayUtils = new AlipayUtils(WeatherForecastActivity.this, new NotifyListener() {
                                            @Override
                                            public void success(Object o) {
                                                promptDialog.showSuccess("支付成功");
                                                SPUtils.getInstance().put("price", "0");
                                                AlipayUtils.notifyOrder(orderBean.getData().getPrepayid());
                                                ResponseUtils.updateLogin();
                                                getUserInfo();
                                            }

                                            @Override
                                            public void error(Object o) {
                                                promptDialog.showError("支付失败");
                                            }
                                        });
                                        // The same order and product beans built above are passed
                                        // to the SDK start call, so the listener's notifyOrder
                                        // uses the prepay id of this order.
                                        alipayUtils.startPay(orderBean, rechageBean);
                                    }
                                } else {
                                    promptDialog.showError(respCommon.getMsg());
                                }
                            } else {
                                promptDialog.showError("支付异常");
                            }
                        }
                    });
                }
            } else {
                Intent intent = new Intent(this, LoginBaseActivity.class);
                intent.putExtra("myAppId", "artifact");
                intent.putExtra("requestCode", 2457);
                intent.putExtra("resultKey", "resultKey");
                intent.putExtra("appVersion", "1.2.5");
                intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                intent.putExtra("platform", "android");
                startActivityForResult(intent, 2457);
            }
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.showError("支付失败，请稍后重试");
        }
    }

    /**
     * 获取会员产品信息
     */
    public void getProductDataList() {
        try {
            ReqRechageBean rechageBean = new ReqRechageBean();
            rechageBean.setUseType("3");
            rechageBean.setAppId("artifact");
            rechageBean.setProductCode("article");
            rechageBean.setToken(ResponseUtils.getUserToken());
            //请求获取产品信息
            RequestGetProductInfo.getData(rechageBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int i) {
                    String content = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "h返回:" + content);
                    if (ResponseUtils.isSuccess(content)) {
                        RespRechageBean rechageBean = new Gson().fromJson(content, RespRechageBean.class);
                        if (rechageBean != null &&
                                "0".equals(rechageBean.getCode())
                                && rechageBean.getData() != null) {
                            rechageList = rechageBean.getData();
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "h返回:" + e);
        }
    }

    /**
     * 用户是否免费
     */
    private void getUserFunction() {
        try {
            ReqUserFuction userFuction = new ReqUserFuction();
            userFuction.setAppId("artifact");
            userFuction.setToken(ResponseUtils.getUserToken());
            userFuction.setProductCode("article");
            RequestUserFuction.getUserFunction(userFuction, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int i) {
                    String content = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(content)) {
                        RespCommon common = new Gson().fromJson(content, RespCommon.class);
                        if ("0".equals(common.getCode())) {
                            Log.d(TAG, "onResponse: " + content);
                            RespReqUserFuctionBean rechageBean = new Gson().fromJson(content, RespReqUserFuctionBean.class);
                            Log.e(TAG, "MaxNum: " + rechageBean.getData().getMaxNum() + "UseNum" + rechageBean.getData().getUseNum());
                            // Remaining uses are max minus used; for example, max 5 and used 3
                            // gives 2 and the job starts, while max 5 and used 5 gives 0 and the
                            // limit dialog opens instead.
                            long MaxNum = rechageBean.getData().getMaxNum() - rechageBean.getData().getUseNum();
                            // This id is passed through setWeatherJob to the article screen as
                            // funcId.
                            long funcId = rechageBean.getData().getId();
                            long UseNum = rechageBean.getData().getUseNum();
                            Log.e(TAG, "标识: article次数" + MaxNum);
                            if (MaxNum != 0) {
                                setWeatherJob(funcId);
                            } else {
                                VacationDialogUtils.setFunctionDialog(WeatherForecastActivity.this);
                            }

                        } else if ("1".equals(common.getCode())) {
                            showDialogFragment2();
                        }
                    } else {
                        showDialogFragment2();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 第三方登陆
     */
    public void authLogin() {
        List<String> dataList = new ArrayList<>();
        dataList.add("phone");
        if (InitPayConfig.QQ_INIT_FLAG) {
            dataList.add("qq");
        }
        if (InitPayConfig.WX_INIT_FLAG) {
            dataList.add("weixin");
        }

        LoginDialogUtil.showLoginDialog(this, dataList.toArray(new String[dataList.size()]), new LoginDialogUtil.LoginListener() {
            @Override
            public void loginFromWX() {
                // The platform app must be installed before auth starts. The loading prompt stays
                // up until umAuthListener ends it, either through sendLogin's result or through
                // dismiss on error or cancel.
                if (Utils.isWeixinAvilible(getApplicationContext())) {
                    promptDialog.showLoading("正在登录中...");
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
                Intent intent = new Intent(WeatherForecastActivity.this, LoginBaseActivity.class);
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
     * Receives the third-party auth result, converts the returned map into a login request and
     * sends it. Error and cancel only dismiss the loading prompt.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d(TAG, "onStart" + share_media);
        }

        @Override
        public void onComplete(final SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // the map carries auth tokens, so only its keys are logged
            Log.d(TAG, "onComplete map" + (map == null ? null : map.keySet()));
            Log.d(TAG, "onComplete" + share_media);
            // Login type is "2" unless the platform's string form is exactly "QQ", in which case
            // it is "3".
            String loginType = "2";
            if ("QQ".equals(share_media.toString())) {
                loginType = "3";
            }
            ReqLoginBean loginBean = ResponseUtils.getUserInfo(map, loginType);
            sendLogin(loginBean);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.d(TAG, "onError" + share_media);
            promptDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.d(TAG, "onCancel" + share_media);
            promptDialog.dismiss();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Only the login screen's result (2457) is handled here. Its token comes back under the
        // "resultKey" extra that was set on the outgoing intent, and an empty token leaves the
        // login state unchanged.
        if (requestCode == 2457 && data != null) {
            try {
                String loginToken = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(loginToken)) {
                    ResponseUtils.setUserToken(loginToken);
                    getUserInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sends the third-party login. On success it stores the returned token, marks user data for
     * update and refreshes the user info. A response that fails the success check shows nothing,
     * while a network error shows the login failure.
     */
    private void sendLogin(ReqLoginBean loginBean) {
        try {
            RequestLogin.login(loginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int i) {

                    String content = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(content)) {
                        promptDialog.showSuccess("登录成功");
                        RespLoginBean loginBean = new Gson().fromJson(content, RespLoginBean.class);
                        String loginToken = loginBean.getData();
                        ResponseUtils.setUserToken(loginToken);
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
     * Fetches the logged-in user's profile and stores its user type and end date through
     * ResponseUtils. A network error logs the user out. When no login is present, nothing is sent.
     */
    private void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser user = new ReqUser();
                user.setAppId("artifact");
                // This request reads the token straight from the "login_token" preference rather
                // than through ResponseUtils.getUserToken.
                user.setToken(SPUtils.getInstance().getString("login_token", ""));
                RequestGetUserInfo.getUserInfo(user, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        String content = ResponseBaseUtils.getRealResponse(response);
                        if (ResponseUtils.isSuccess(content)) {
                            RespUserInfoBean userInfoBean = new Gson().fromJson(content, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo data = userInfoBean.getData();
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
     * Every start with a request code in this class passes through here, and the two-argument
     * calls reach this override through the framework. CheckDoubleClickUtils decides per intent
     * whether the launch goes ahead, so a rejected repeat is dropped with no result callback.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // 防止暴力点击
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
