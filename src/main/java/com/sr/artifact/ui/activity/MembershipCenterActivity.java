/*
 * Shows the membership screen, where a user picks a paid plan and a payment method, places an
 * order and starts payment, after which the VIP header is refreshed. onCreate binds the views and
 * sets which payment rows show from the InitPayConfig flags, then either shows a login prompt or
 * loads user info; initView requests the product list and sets up the plan row. The product
 * response and each plan click update the shared state read by checkout: rechageList,
 * currentPosition and mPaymentmethod. The activate button checks the payment method and the
 * agreement checkbox, then toPay creates an order and sends it to WeChat (native or web page) or
 * Alipay. Every activity launch goes through the overridden startActivityForResult, which can drop
 * it.
 */
package com.sr.artifact.ui.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.sr.artifact.R;
import com.sr.artifact.ui.adapter.MembershipCenterAdapter;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.EmptyUtils;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.bean.req.ReqRechageBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.pay.alipay.AlipayUtils;
import com.zsxf.framework.pay.alipay.NotifyListener;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestGetOrderInfo;
import com.zsxf.framework.request.RequestGetProductInfo;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.framework.ui.PayWebBaseActivity;
import com.sr.artifact.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class MembershipCenterActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.my_topbar)
    View my_topbar;

    @BindView(R.id.linSignIn)
    LinearLayout linSignIn;

    @BindView(R.id.linRenewBox)
    LinearLayout linRenewBox;

    @BindView(R.id.linActivateNow)
    LinearLayout linActivateNow;
    @BindView(R.id.linBoxWixi)
    LinearLayout linBoxWixi;

    @BindView(R.id.linBoxZfb)
    LinearLayout linBoxZfb;

    @BindView(R.id.linRenewal)
    LinearLayout linRenewal;

    @BindView(R.id.rechage_rec_view)
    RecyclerView rechagerecview;

    @BindView(R.id.img_user_vip)
    ImageView imgUserVip;
    @BindView(R.id.vipName)
    TextView vipName;
    @BindView(R.id.vipData)
    TextView vipData;
    @BindView(R.id.imageBack)
    ImageView imageBack;

    /**
     * Holds a reference to this activity; it is set in onCreate.
     */
    private Activity activity;
    private String head_portrait;
    private String nickname;
    /**
     * Shared prompt for success and error messages from click handling, ordering and payment
     * callbacks; it is created in onCreate, before any of them can run.
     */
    private PromptDialog promptDialog;
    private MembershipCenterAdapter adapter;
    /**
     * Index into rechageList of the selected plan, read by toPay; it starts at 0, so the first
     * product is used until the user taps another one.
     */
    private int currentPosition = 0;
    private int currentPositions = 0;
    private String userDescString = "未开通";
    /**
     * List the adapter is built with; the product response replaces it with the server list, so
     * click handling and toPay read the fetched plans.
     */
    private List<RechageBean> rechageList = new ArrayList<>();
    private List<RechageBean> mRechageList = new ArrayList<>();
    private int saleType = 0;

    //1 微信   2 支付宝
    private int mPaymentmethod;
    private int mPaymentmethods;
    @BindView(R.id.cBoxWixi)
    CheckBox cBoxWixi;

    @BindView(R.id.cBoxZfb)
    CheckBox cBoxZfb;

    /**
     * Agreement checkbox; setVipPay only lets payment go ahead while it is ticked, and each plan
     * click unticks it.
     */
    @BindView(R.id.renewBox)
    AnimCheckBox renewBox;
    @BindView(R.id.textPrice)
    TextView textPrice;
    @BindView(R.id.textIdentification)
    TextView textIdentification;
    @BindView(R.id.textRenewal)
    TextView textRenewal;

    @BindView(R.id.txtRenewalContent)
    TextView txtRenewalContent;

    @BindView(R.id.textVipProtocol)
    TextView textVipProtocol;

    /**
     * Template for the auto-renewal notice; its one %s gets the selected plan's getSingleAmount(),
     * so an amount of 15 shows as "15元/月" at the start of the text.
     */
    private final String renewal = "体验结束后%s元/月，自动续期可随时取消确认购买后，将向您的支付宝账户收款。购买连续包月项目，将自动续订，您的当前账户会在到期前24小时内扣费。在此之前，您可以在系统支付宝 我的>设置>支付设置>免密支付/自动扣款>找到对应的APP里进行退订。";
    @BindView(R.id.textPrivacy)
    TextView textPrivacy;

    @BindView(R.id.textProtocol)
    TextView textProtocol;

    /**
     * Log tag used by the network callbacks.
     */
    private static String TAG = "MembershipCenterActivity";
    private String salePrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ImmersionBar setup below makes the navigation bar transparent and turns on its auto
        // dark mode before the layout is set.
        super.onCreate(savedInstanceState);
        // 沉浸式状态栏
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);  // 显示返回按钮
        }

        // setContentView must run before ButterKnife.bind, or the bound views are not found.
        setContentView(R.layout.activity_membership_center);
        ButterKnife.bind(this);
        activity = this;

        // Sizes the custom top bar to the status bar height, because the immersive bar draws
        // content under it.
        StatusBarUtil.setMyBarHeight(my_topbar,this);
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(300);
        // Sets the starting payment method from the checkboxes' initial checked state; if both
        // start checked, Alipay (2) wins because it is set second, and if neither is checked the
        // value stays 0.
        if (cBoxWixi.isChecked()){
            mPaymentmethod = 1;
        }
        if (cBoxZfb.isChecked()){
            mPaymentmethod = 2;
        }

        // The WeChat row shows if either the native or the H5 WeChat setup is on; the product
        // response and plan clicks can change this again.
        if (InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG){
            linBoxWixi.setVisibility(View.VISIBLE);
        }else {
            linBoxWixi.setVisibility(View.GONE);
        }

        if (InitPayConfig.ALI_INIT_FLAG){
            linBoxZfb.setVisibility(View.VISIBLE);
        }else {
            linBoxZfb.setVisibility(View.GONE);
        }

        try{
            // A logged-out user sees a login prompt and a default icon; a logged-in user's name,
            // avatar and expiry come from the server through getUserInfo.
            if (!ResponseUtils.isLogin()){
                vipName.setText("登录/注册");
                vipData.setText("登录后查看更多");
                Glide.with(this)
                        .load(R.mipmap.icon_sonter)
                        .fitCenter().into(imgUserVip);
            }else{
                getUserInfo();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs last, after the views are bound, because initView and its product callback write to
        // them.
        initView();
    }

    /**
     * 绑定点击事件
     *
     * @param view 视图
     */
    @OnClick({R.id.linSignIn, R.id.linRenewBox, R.id.linActivateNow, R.id.textRenewal, R.id.imageBack, R.id.linBoxWixi
            ,R.id.linBoxZfb, R.id.img_user_vip, R.id.cBoxWixi, R.id.cBoxZfb, R.id.textPrivacy, R.id.textProtocol, R.id.textVipProtocol})
    @Override
    public void onClick(View view) {
        Intent intent = null;
        // Handles each clickable view by id; several pairs (row and its checkbox, header label and
        // avatar) share one branch, so tapping either does the same thing.
        switch (view.getId()) {
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
            case R.id.linSignIn:
            // Opens the login screen only when logged out; when logged in, a tap does nothing. The
            // result comes back in onActivityResult under request code 2457.
            case R.id.img_user_vip:{
                if (!ResponseUtils.isLogin()){
                    intent = new Intent(this, LoginBaseActivity.class);
                    intent.putExtra("myAppId", "artifact");
                    intent.putExtra("requestCode", 2457);
                    intent.putExtra("resultKey", "resultKey");
                    intent.putExtra("appVersion", "1.2.5");
                    intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no","Umeng"));
                    intent.putExtra("platform", "android");
                    startActivityForResult(intent, 2457);
                }
            }
            break;
            case R.id.linBoxWixi:
            // The WeChat and Alipay checkboxes act as a radio pair: choosing one unticks the other
            // and sets mPaymentmethod, which the activate button reads.
            case R.id.cBoxWixi:{
                cBoxWixi.setChecked(true);
                cBoxZfb.setChecked(false);
                mPaymentmethod = 1;
            }
            break;

            case R.id.linBoxZfb:
            case R.id.cBoxZfb:{
                cBoxWixi.setChecked(false);
                cBoxZfb.setChecked(true);
                mPaymentmethod = 2;

            }
            break;

            // Checkout entry point: a method of 0 (none chosen) shows a prompt and stops; 1 and 2
            // both go to setVipPay, which checks the agreement first.
            case R.id.linActivateNow:{
                try{
                    if (mPaymentmethod == 0){
                        promptDialog.showSuccess("请选择支付方式！");
                        return;
                    }

                    if (mPaymentmethod == 1){
                        setVipPay(1);
                        return;
                    }
                    if (mPaymentmethod == 2){
                        setVipPay(2);
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            break;

            case R.id.linRenewBox:{
                // Toggles the agreement checkbox when its whole row is tapped, not only the box.
                renewBox.setChecked(!renewBox.isChecked());
            }
            break;

            case R.id.textRenewal:{
                //会员自动续费协议
                intent = new Intent(this, RenewalActivity.class);
                intent.putExtra("agreement","app.renewal.agreement");
                startActivity(intent);
            }
            break;

            case R.id.textVipProtocol:{
                intent = new Intent(this, ServiceProtocolActivity.class);
                intent.putExtra("protocol","app.vip.service.protocol");
                intent.putExtra("txtTitle","会员服务协议");
                startActivity(intent);
            }
            break;

            case R.id.textPrivacy:{
                intent = new Intent( this, AgreementActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("keyword", "app.privacy.url");
                // Shares the tapped label with the next screen under the transition name "zc"; the
                // scene transition needs API 21, so older devices start the screen plainly.
                Pair<View, String> pairs = new Pair<>(textPrivacy,"zc");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, pairs).toBundle());
                } else {
                    startActivity(intent);
                }
            }
            break;

            case R.id.textProtocol:{
                intent = new Intent( this, AgreementActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("keyword", "app.protocol.url");

                // Same shared-element launch as the privacy link, with transition name "xy".
                Pair<View, String> pairs = new Pair<>(textProtocol,"xy");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, pairs).toBundle());
                } else {
                    startActivity(intent);
                }
            }
            break;

            default:
                break;
        }
    }


    /**
     * 初始化view
     */
    private void initView() {
        // Starts the product request before the adapter is made; this works because the network
        // callback runs later and only then calls adapter.updateData.
        getProductDataList();
        // Plans are laid out in a horizontal row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rechagerecview.setLayoutManager(linearLayoutManager);
        adapter = new MembershipCenterAdapter(this, rechageList);
        rechagerecview.setAdapter(adapter);
        // A plan click stores the index, shows its name and price, unticks the agreement, and sets
        // which payment options show. Indexes outside rechageList are ignored.
        adapter.setOnItemClickListener(position -> {
            try{
                if (position >= 0 && position < rechageList.size()) {
                    currentPosition = position;
                    RechageBean rechageBean = rechageList.get(position);
                    textIdentification.setText(rechageBean.getName());
                    textPrice.setText(""+rechageBean.getSalePrice());
                    salePrice = String.valueOf(rechageList.get(currentPosition).getSalePrice());
                    renewBox.setChecked(false);
                    // Sign type 1 plans are shown as Alipay-only, with the renewal notice and
                    // renewal agreement link, and the method is forced to 2.
                    if (rechageList.get(position).getSignType() == 1){
                        linBoxWixi.setVisibility(View.GONE);
                        linBoxZfb.setVisibility(View.VISIBLE);
                        textRenewal.setVisibility(View.VISIBLE);
                        textVipProtocol.setVisibility(View.GONE);
                        txtRenewalContent.setVisibility(View.VISIBLE);
                        txtRenewalContent.setText(String.format(renewal,rechageList.get(position).getSingleAmount()));
                        cBoxWixi.setChecked(false);
                        cBoxZfb.setChecked(true);
                        mPaymentmethod = 2;
                    }else {
                        // Other plans show both rows when Alipay is set up but keep the current
                        // method, so after picking a sign-type-1 plan Alipay stays chosen; without
                        // Alipay, WeChat is forced as method 1.
                        if (InitPayConfig.ALI_INIT_FLAG){
                            linBoxWixi.setVisibility(View.VISIBLE);
                            linBoxZfb.setVisibility(View.VISIBLE);
                            textRenewal.setVisibility(View.GONE);
                            textVipProtocol.setVisibility(View.VISIBLE);
                            txtRenewalContent.setVisibility(View.GONE);
                        }else {
                            linBoxWixi.setVisibility(View.VISIBLE);
                            linBoxZfb.setVisibility(View.GONE);
                            textRenewal.setVisibility(View.GONE);
                            textVipProtocol.setVisibility(View.VISIBLE);
                            txtRenewalContent.setVisibility(View.GONE);
                            cBoxWixi.setChecked(true);
                            cBoxZfb.setChecked(false);
                            mPaymentmethod = 1;
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        });
    }

    private void setVipPay(int payMethod) {
        try{
            // Payment only goes ahead with the agreement ticked; otherwise a short toast asks the
            // user to tick it.
            if (renewBox.isChecked()){
                toPay(payMethod);
            }else {
                Toast.makeText(this, "请勾选相关协议", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取产品数据
     */
    public void getProductDataList() {
        try{
            ReqRechageBean reqRechageBean = new ReqRechageBean();
            // Asks for products for this app and channel; unlike the other reads, this channel
            // lookup gives no default value.
            reqRechageBean.setUseType("0");
            reqRechageBean.setAppId("artifact");
            reqRechageBean.setAppCode("1.2.5");
            String channelNo = SPUtils.getInstance().getString("app_channel_no");
            reqRechageBean.setChannelNumber(channelNo);
            RequestGetProductInfo.getData(reqRechageBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:"+e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // Unwraps the server envelope before Gson parsing; code "0" means success, and
                    // a null or empty data list leaves the screen unchanged.
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "h返回:"+resp);
                    RespRechageBean data = new Gson().fromJson(resp, RespRechageBean.class);
                    if(data != null&&"0".equals(data.getCode())){
                        if(data.getData()!=null && !data.getData().isEmpty()){
                            // Replaces the list the click handler and toPay read, and hands the
                            // same data to the adapter so the row and the lookups agree.
                            rechageList = data.getData();
                            adapter.updateData(data.getData());
                            // Shows the first plan, matching the default currentPosition of 0; it
                            // uses the same sign-type rules as a plan click but leaves the
                            // agreement checkbox alone.
                            textIdentification.setText(data.getData().get(0).getName());
                            textPrice.setText(""+data.getData().get(0).getSalePrice());

                            if (data.getData().get(0).getSignType() == 1){
                                linBoxWixi.setVisibility(View.GONE);
                                linBoxZfb.setVisibility(View.VISIBLE);
                                textRenewal.setVisibility(View.VISIBLE);
                                textVipProtocol.setVisibility(View.GONE);
                                txtRenewalContent.setVisibility(View.VISIBLE);
                                txtRenewalContent.setText(String.format(renewal, data.getData().get(0).getSingleAmount()));
                                cBoxWixi.setChecked(false);
                                cBoxZfb.setChecked(true);
                                mPaymentmethod = 2;
                            }else {
                                if (InitPayConfig.ALI_INIT_FLAG){
                                    linBoxWixi.setVisibility(View.VISIBLE);
                                    linBoxZfb.setVisibility(View.VISIBLE);
                                    textRenewal.setVisibility(View.GONE);
                                    textVipProtocol.setVisibility(View.VISIBLE);
                                    txtRenewalContent.setVisibility(View.GONE);
                                }else {
                                    linBoxWixi.setVisibility(View.VISIBLE);
                                    linBoxZfb.setVisibility(View.GONE);
                                    textRenewal.setVisibility(View.GONE);
                                    textVipProtocol.setVisibility(View.VISIBLE);
                                    txtRenewalContent.setVisibility(View.GONE);
                                    cBoxWixi.setChecked(true);
                                    cBoxZfb.setChecked(false);
                                    mPaymentmethod = 1;
                                }

                            }
                        }
                    }
                }
            });
        }catch (Exception e){
            Log.e(TAG, "h返回:"+e );

        }

    }

    /**
     * 参数说明
     * <p>
     * 支付类型：1-微信 2-支付宝
     *
     * @param payType 支付类型
     */
    private void toPay(final int payType) {
        try {
            // Bounds-checks currentPosition against rechageList before building the order, so a
            // stale index returns without placing one.
            if (rechageList == null || rechageList.size() == 0) {
                promptDialog.showError("获取不到支付产品");
            }

            // Orders need a login token; when logged out, the else branch opens the login screen
            // with the same extras as the header tap.
            if (ResponseUtils.isLogin()) {
                if (currentPosition < 0 || currentPosition >= rechageList.size()) {
                    return;
                }
                final RechageBean rechageBean = rechageList.get(currentPosition);
                ReqOrderBean reqOrderBean = new ReqOrderBean();// 构建订单Bean
                reqOrderBean.setPayType(payType);
                reqOrderBean.setAppId("artifact");
                reqOrderBean.setAppCode("1.2.5");
                reqOrderBean.setProductId(rechageBean.getProductId());
                reqOrderBean.setToken(ResponseUtils.getUserToken());

                // The channel number falls back to "umeng" when nothing is stored, while the login
                // extras use "Umeng".
                String channelNo = SPUtils.getInstance().getString("app_channel_no","umeng");
                reqOrderBean.setChannelNumber(channelNo);

                // Creates the order on the server; its response decides which payment flow starts,
                // keyed by the payType captured when checkout began.
                RequestGetOrderInfo.getData(reqOrderBean, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 获取订单失败
                        Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // 获取订单成功
                        String json = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getPrepayId success=====" + json);
                        if (EmptyUtils.isNotEmpty(json)) {
                            // The body is parsed twice: first as RespCommon to read the code and
                            // message, then, only on code "0", as RespOrderBean to get the order
                            // data.
                            RespCommon respCommon = new Gson().fromJson(json, RespCommon.class);
                            if (respCommon != null && "0".equals(respCommon.getCode())) {
                                RespOrderBean orderBean = new Gson().fromJson(json, RespOrderBean.class);
                                if (payType == 1) {
                                    // For WeChat, an empty web-payment URL (blank or whitespace)
                                    // means the native SDK pays; otherwise the order opens in a
                                    // web page with its trade number and domain.
                                    if(StringUtils.isTrimEmpty(orderBean.getData().getMwebUrl())){
                                        WXPayUtil.startPay(orderBean, rechageBean);
                                    }else{
                                        Intent intent2 = new Intent(MembershipCenterActivity.this,PayWebBaseActivity.class);
                                        intent2.putExtra("appId","artifact");
                                        intent2.putExtra("title","正在支付...");
                                        intent2.putExtra("url",orderBean.getData().getMwebUrl());
                                        intent2.putExtra("outTradeNo",orderBean.getData().getOutTradeNo());
                                        intent2.putExtra("domain",orderBean.getData().getPayDomain());
                                        intent2.putExtra("requestCode", 2184);
                                        intent2.putExtra("resultKey", "resultKey");
                                        // Request code 2184 is not handled by this activity's
                                        // onActivityResult, which only acts on 2457.
                                        startActivityForResult(intent2,2184);
                                    }

                                } else if (payType == 2) {
                                    // The Alipay listener is created per order and keeps
                                    // orderBean, so a success can report that order's prepay id to
                                    // the server.
                                    AlipayUtils alipayUtils = new AlipayUtils(MembershipCenterActivity.this, new NotifyListener() {
                                        @Override
                                        public void success(Object obj) {
                                            promptDialog.showSuccess("支付成功");

                                            //支付成功通知服务器
                                            AlipayUtils.notifyOrder(orderBean.getData().getPrepayid());

                                            //刷新账号
                                            ResponseUtils.updateLogin();
                                            getUserInfo();
                                        }

                                        @Override
                                        public void error(Object obj) {
                                            promptDialog.showError("支付失败");
                                        }
                                    });
                                    alipayUtils.startPay(orderBean, rechageBean);
                                }
                            } else {
                                // A non-"0" code shows the server's own message.
                                promptDialog.showError(respCommon.getMsg());
                            }
                        } else {
                            // An empty unwrapped response counts as a payment error.
                            promptDialog.showError("支付异常");
                        }
                    }
                });

            }else{
                Intent intent = new Intent(this, LoginBaseActivity.class);
                intent.putExtra("myAppId", "artifact");
                intent.putExtra("requestCode", 2457);
                intent.putExtra("resultKey", "resultKey");
                intent.putExtra("appVersion", "1.2.5");
                intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no","Umeng"));
                intent.putExtra("platform", "android");
                startActivityForResult(intent, 2457);
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any exception while building or sending the order shows a generic "try again later"
            // error.
            promptDialog.showError("支付失败，请稍后重试");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the UMeng share SDK first, whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only the login screen's result (2457) is handled here: its "resultKey" extra is stored
        // as the user token, and user info is then fetched. A missing bundle or empty string
        // changes nothing.
        if (requestCode == 2457 && data != null) {
            try {
                String strJson = "";
                Bundle bd = data.getExtras();
                if (bd != null) {
                    strJson = bd.getString("resultKey");
                }
                if (!StringUtils.isEmpty(strJson)) {
                    ResponseUtils.setUserToken(strJson);
                    getUserInfo();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        try {
            // Does nothing when logged out; getUserInfo is called from onCreate, after login and
            // after an Alipay success.
            if (ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("artifact");
                reqUser.setToken(ResponseUtils.getUserToken());
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any network error on this call clears the local login.
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String resp = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getUserInfo resp:" + resp);
                        // On success the profile fields are saved through ResponseUtils, with the
                        // update flag set to "1", before the header is redrawn.
                        if (ResponseUtils.isSuccess(resp)) {
                            RespUserInfoBean respUserInfoBean = new Gson().fromJson(resp, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = respUserInfoBean.getData();
                            ResponseUtils.setUserName(userInfo.getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getAvatar());
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                            ResponseUtils.setUserDataUpdate("1");
                            vipName.setText(userInfo.getUserName());
                            // Falls back to the bundled icon when the avatar is empty.
                            if (StringUtils.isEmpty(userInfo.getAvatar())) {
                                Glide.with(MembershipCenterActivity.this)
                                        .load(R.mipmap.icon_sonter)
                                        .fitCenter().into(imgUserVip);
                            } else {
                                Glide.with(MembershipCenterActivity.this)
                                        .load(userInfo.getAvatar())
                                        .fitCenter().into(imgUserVip);
                            }

                            // User type "1" shows the expiry date. The stored date is read as
                            // yyyy-MM-dd, parsed and formatted again in the same pattern, so
                            // "2030-01-05" shows unchanged inside the message.
                            if("1".equals(userInfo.getUserType())) {
                                String expiresDate = ResponseUtils.getExpiresDate("yyyy-MM-dd");
                                if (EmptyUtils.isNotEmpty(expiresDate)) {
                                    Date expireDate = DateUtils.parseDate(expiresDate, "yyyy-MM-dd");
                                    String expireDateFormat = new SimpleDateFormat("yyyy-MM-dd").format(expireDate);
                                    vipData.setText("将于 " + expireDateFormat + " 日到期");
                                }
                            }else if(EmptyUtils.isNotEmpty(userInfo.getEndDate())){
                                vipData.setText("开通会员，纵享专属服务！");
                            }
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Uses the transition-aware finish so any return scene transition plays, for both the back
        // key and the back image.
        supportFinishAfterTransition();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Every launch from this screen passes through here, because startActivity and the
        // two-argument startActivityForResult both reach this three-argument form. It goes ahead
        // only when CheckDoubleClickUtils.CheckDoubleClick(intent) returns true; otherwise it is
        // dropped without notice.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
