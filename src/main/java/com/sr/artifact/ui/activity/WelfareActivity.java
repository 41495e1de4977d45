/*
 * Shows a promotional offer, takes a phone number, lets the user pick WeChat or Alipay, and then
 * runs a two-step server flow: it checks the number against a product, and if that passes it
 * creates an order and hands it to the chosen payment route. rechageList, filled by
 * getProductDataList, supplies the product, and only its first entry is read. The order of calls
 * matters: confirmWelfare stores mobile and shows the payment picker, and confirm_pay_btn then
 * calls toCheckMobile, which calls toPay on success. payType and mobile are shared between the
 * click handlers and the network callbacks.
 */
package com.sr.artifact.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.sr.artifact.R;
import com.sr.artifact.ui.bean.DataBean;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.EmptyUtils;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.view.ImageTitleHolder;
import com.sr.artifact.view.JustifyTextView;
import com.youth.banner.adapter.BannerAdapter;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqCheckMobile;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.bean.req.ReqRechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.pay.alipay.AlipayUtils;
import com.zsxf.framework.pay.alipay.NotifyListener;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestCheckMoblieConfig;
import com.zsxf.framework.request.RequestGetOrderInfo;
import com.zsxf.framework.request.RequestGetProductInfo;
import com.zsxf.framework.ui.PayWebBaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/***
 * 福利页面
 */
public class WelfareActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag used by every Log call in this activity.
     */
    private String TAG = "WelfareActivity";
    /**
     * Set to this activity in onCreate; the XPopup builders inside anonymous callbacks use it
     * because `this` there refers to the callback object.
     */
    private Context mcontext;
    private ImageView ivBack;
    private TextView page_title;
    private JustifyTextView tv_desc;
    private ImageView to_pay_img;
    private EditText mobile_text;
    private ImageView confirm_btn;
    private RelativeLayout select_pay_item;
    private TextView cancel_pay_btn;
    private TextView confirm_pay_btn;
    private PromptDialog promptDialog;
    private FrameLayout rechage_wxpay_btn;
    private FrameLayout rechage_alipay_btn;
    private ImageView rechage_wxpay_img;
    private ImageView rechage_alipay_img;
    private ScrollView reading_choices_scroll;
    private TextView to_pay_desc;


    /**
     * Products from the server, replaced by getProductDataList; it starts empty, so confirmWelfare
     * refuses to continue until a non-empty list arrives, and every later step reads index 0 only.
     */
    private List<RechageBean> rechageList = new ArrayList<>();
    /**
     * 1 selects the WeChat branch and 2 the Alipay branch in toPay; the default of 1 means WeChat
     * is used unless the Alipay button is tapped.
     */
    private int payType = 1;
    /**
     * Copied from the input by confirmWelfare, and confirm_pay_btn passes this stored value, so
     * edits made after the picker opens are not sent.
     */
    private String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare);
        // A single PromptDialog is reused for every error message, including those shown from
        // network callbacks.
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000);
        mcontext = this;
        // Views are looked up only after setContentView, because findViewById returns null before
        // the layout is inflated.
        initView();
    }


    /**
     * Styles the status and navigation bars, looks up views, and routes every clickable view to
     * this activity's onClick.
     */
    private void initView() {
        StatusBarUtil.setNavbarColor(WelfareActivity.this);
        StatusBarUtil.setStatusBar(WelfareActivity.this, R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        page_title = findViewById(R.id.page_title);
        tv_desc = findViewById(R.id.tv_desc);
        // Must follow the page_title and tv_desc lookups, because initParams writes to both;
        // calling it earlier would hit null fields.
        initParams();
        to_pay_img = findViewById(R.id.to_pay_img);
        to_pay_img.setOnClickListener(this);
        mobile_text = findViewById(R.id.mobile_text);
        mobile_text.setOnClickListener(this);
        confirm_btn = findViewById(R.id.confirm_btn);
        confirm_btn.setOnClickListener(this);
        select_pay_item = findViewById(R.id.select_pay_item);
        select_pay_item.setOnClickListener(this);
        cancel_pay_btn = findViewById(R.id.cancel_pay_btn);
        cancel_pay_btn.setOnClickListener(this);
        confirm_pay_btn = findViewById(R.id.confirm_pay_btn);
        confirm_pay_btn.setOnClickListener(this);
        rechage_wxpay_btn = findViewById(R.id.rechage_wxpay_btn);
        rechage_wxpay_btn.setOnClickListener(this);
        rechage_alipay_btn = findViewById(R.id.rechage_alipay_btn);
        rechage_alipay_btn.setOnClickListener(this);

        rechage_wxpay_img = findViewById(R.id.rechage_wxpay_img);
        rechage_alipay_img = findViewById(R.id.rechage_alipay_img);
        reading_choices_scroll = findViewById(R.id.reading_choices_scroll);
        to_pay_desc = findViewById(R.id.to_pay_desc);

    }

    /**
     * Optional intent extras override the layout's title and description; a missing or empty extra
     * leaves the layout text in place.
     */
    private void initParams() {
        String sourceTitle = getIntent().getStringExtra("sourceTitle");
        if (!TextUtils.isEmpty(sourceTitle)) {
            page_title.setText(sourceTitle);
        }
        String sourceDesc = getIntent().getStringExtra("sourceDesc");
        Log.d(TAG, "sourceDesc = " + sourceDesc);
        if (!TextUtils.isEmpty(sourceDesc)) {
            tv_desc.setText(sourceDesc);
        }
    }


    @Override
    public void onClick(View v) {
        // A single dispatcher keyed on view id; ids not listed here are ignored.
        switch (v.getId()) {
            // The checkmark images and payType are always updated together, so the visible choice
            // matches what toPay will use.
            case R.id.rechage_wxpay_btn:
                updatePayBtnCss(1);
                payType = 1;
                break;
            case R.id.rechage_alipay_btn:
                updatePayBtnCss(2);
                payType = 2;
                break;
            case R.id.iv_back:
                // Finishes with any shared-element transition reversed, the same as the system
                // back press.
                supportFinishAfterTransition();
                break;
            case R.id.to_pay_img:
                // Scrolls to a fixed 850 px offset and focuses the phone field so it comes into
                // view.
                reading_choices_scroll.scrollTo(0, 850);
                mobile_text.requestFocus();
                break;
            case R.id.confirm_pay_btn:
                // The picker is hidden before the network check starts, so a second tap on confirm
                // cannot start a second check from this dialog.
                select_pay_item.setVisibility(View.GONE);
                toCheckMobile(payType, mobile);
                break;
            case R.id.cancel_pay_btn:
                select_pay_item.setVisibility(View.GONE);
                break;
            case R.id.mobile_text:
                // Tapping the phone field closes the picker so the number can be edited before
                // confirming again.
                select_pay_item.setVisibility(View.GONE);
                break;
            case R.id.confirm_btn:
                confirmWelfare();
                break;
        }
    }

    /**
     * Loads the checked image into the selected method's icon and the unchecked image into the
     * other; 1 marks WeChat, 2 marks Alipay, and any other value falls back to WeChat.
     */
    private void updatePayBtnCss(int type) {
        Integer defImg = R.mipmap.unchecked;
        Integer checkImg = R.mipmap.select;

        if (type == 1) {
            Glide.with(this).load(checkImg).into(rechage_wxpay_img);
            Glide.with(this).load(defImg).into(rechage_alipay_img);
        } else if (type == 2) {
            Glide.with(this).load(checkImg).into(rechage_alipay_img);
            Glide.with(this).load(defImg).into(rechage_wxpay_img);
        } else {
            Glide.with(this).load(checkImg).into(rechage_wxpay_img);
            Glide.with(this).load(defImg).into(rechage_alipay_img);
        }
    }


    @Override
    public void onBackPressed() {
        // Same exit path as the back arrow, so both ways out run the transition-aware finish.
        supportFinishAfterTransition();
    }


    /**
     * Requests the product list for useType "1" and appId "artifact". On success it replaces
     * rechageList and shows the first product's description and remark. Network errors are only
     * logged, and in that case rechageList keeps its previous contents.
     */
    public void getProductDataList() {
        try {
            ReqRechageBean req = new ReqRechageBean();
            req.setUseType("1");
            req.setAppId("artifact");
            RequestGetProductInfo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped by getRealResponse before the success check and
                    // the JSON parse, so both see the same payload.
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "h返回:" + response);
                    if (ResponseUtils.isSuccess(response)) {
                        RespRechageBean result = new Gson().fromJson(response, RespRechageBean.class);
                        if (result != null && "0".equals(result.getCode()) && (result.getData() != null)) {
                            // The list is replaced even when the server returns an empty array,
                            // and confirmWelfare then reports that no product is available.
                            rechageList = result.getData();
                            if (rechageList != null && rechageList.size() > 0) {
                                RechageBean rechageBean = rechageList.get(0);
                                String description = rechageBean.getDescription();
                                String remark = rechageBean.getRemark();
                                // Blank or whitespace-only fields are skipped, so the text set by
                                // the layout or initParams stays; the remark overwrites the
                                // sourceDesc extra in tv_desc.
                                if (!StringUtils.isTrimEmpty(description)) {
                                    to_pay_desc.setText(description);
                                }
                                if (!StringUtils.isTrimEmpty(remark)) {
                                    tv_desc.setText(remark);
                                }
                            }
                        }

                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "h返回:" + e);
        }
    }


    /**
     * Only validates input and opens the payment picker; no request is sent until confirm_pay_btn
     * is tapped.
     */
    private void confirmWelfare() {
        if (TextUtils.isEmpty(mobile_text.getText())){
            promptDialog.showError("请填写手机号码");
            return;
        }
        // Saved into the field here so that onClick can pass it to toCheckMobile later.
        mobile = mobile_text.getText().toString();


        // Checked after the number so that an empty phone field is reported first, even when no
        // product is loaded.
        if (rechageList == null || rechageList.size() == 0) {
            promptDialog.showError("获取不到支付产品");
            return;
        }
        mobile_text.clearFocus();
        // A fresh View is passed only to reach this activity's input method service through its
        // context.
        hideKeyboard(new View(this));
        select_pay_item.setVisibility(View.VISIBLE);
    }


    /***
     * 充值前检查手机号码
     */
    private void toCheckMobile(final int payType, final String mobile) {
        try {
            // If rechageList is empty, get(0) throws IndexOutOfBoundsException, and the catch
            // below shows the generic failure message.
            final RechageBean rechageBean = rechageList.get(0);
            ReqCheckMobile req = new ReqCheckMobile();
            req.setMobile(mobile);
            req.setProductId(rechageBean.getProductId() + "");
            // The server validates the number for this product; only code "0" proceeds to toPay,
            // and otherwise the server's msg is shown, or a fallback text when msg is empty.
            RequestCheckMoblieConfig.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure is only logged, so the user sees no dialog and the flow
                    // stops here.
                    Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "getPrepayId success=====" + response);
                    if (ResponseUtils.isSuccess(response)) {
                        RespCommon result = new Gson().fromJson(response, RespCommon.class);
                        if (result != null && "0".equals(result.getCode())) {
                            toPay(payType, mobile);
                        } else {
                            String showMsg = "请求异常";
                            promptDialog.showError(EmptyUtils.isNotEmpty(result.getMsg()) ? result.getMsg() : showMsg);
                        }
                    } else {
                        promptDialog.showError("请求异常");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.showError("支付失败，请稍后重试");
        }
    }

    /***
     * 充值
     */
    private void toPay(final int payType, String mobile) {
        try {
            // Uses the same first product as toCheckMobile, so the check and the order always
            // refer to one product.
            final RechageBean selectBean = rechageList.get(0);
            ReqOrderBean req = new ReqOrderBean();
            req.setMobile(mobile);
            req.setPayType(payType);
            req.setAppId("artifact");
            req.setProductId(selectBean.getProductId());
            req.setToken(ResponseUtils.getUserToken());
            // The channel number is read from SPUtils under "app_channel_no", and "umeng" is used
            // when nothing is stored.
            String channelNumber = SPUtils.getInstance().getString("app_channel_no", "umeng");
            req.setChannelNumber(channelNumber);
            RequestGetOrderInfo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(response)) {
                        // The body is parsed twice: first as RespCommon to read the code, then as
                        // RespOrderBean for the payment fields, which are only read after code
                        // "0".
                        RespCommon result = new Gson().fromJson(response, RespCommon.class);
                        if (result != null && "0".equals(result.getCode())) {
                            RespOrderBean dataResult = new Gson().fromJson(response, RespOrderBean.class);
                            // WeChat with a non-blank mwebUrl opens a web payment page in
                            // PayWebBaseActivity; without one, WXPayUtil.startPay receives the
                            // order and the product.
                            if (payType == 1) {
                                String mwebUrl = dataResult.getData().getMwebUrl();
                                if (!StringUtils.isTrimEmpty(mwebUrl)) {
                                    Intent intent = new Intent(WelfareActivity.this, PayWebBaseActivity.class);
                                    intent.putExtra("appId", "artifact");
                                    intent.putExtra("title", "正在支付...");
                                    intent.putExtra("url", dataResult.getData().getMwebUrl());
                                    intent.putExtra("outTradeNo", dataResult.getData().getOutTradeNo());
                                    intent.putExtra("domain", dataResult.getData().getPayDomain());
                                    // The same value 2184 is sent both as an extra and as the
                                    // request code to startActivityForResult.
                                    intent.putExtra("requestCode", 2184);
                                    intent.putExtra("resultKey", "resultKey");
                                    // Goes through the startActivityForResult override below,
                                    // which launches only when CheckDoubleClick accepts the
                                    // intent.
                                    startActivityForResult(intent, 2184);
                                } else {
                                    WXPayUtil.startPay(dataResult, selectBean);
                                }
                            } else if (payType == 2) {
                                // Alipay reports through NotifyListener: success first sends the
                                // order's prepayid to notifyOrder and then shows a success popup,
                                // while error shows a failure popup. Both popups have empty
                                // handlers, so they only inform the user.
                                AlipayUtils aliPayUtils = new AlipayUtils(WelfareActivity.this, new NotifyListener() {
                                    @Override
                                    public void success(Object obj) {
                                        AlipayUtils.notifyOrder(dataResult.getData().getPrepayid());
                                        new XPopup.Builder(mcontext).asConfirm("提示", "支付成功", "", "确定", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {

                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {

                                            }
                                        }, false).show();
                                    }

                                    @Override
                                    public void error(Object obj) {
                                        new XPopup.Builder(mcontext).asConfirm("提示", "支付失败", "", "确定", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {

                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {

                                            }
                                        }, false).show();
                                    }
                                });
                                // Payment starts only after the listener is built, so both
                                // outcomes have a handler before the SDK is called.
                                aliPayUtils.startPay(dataResult, selectBean);
                            }

                        } else {
                            // A non-"0" code shows the server's msg directly, without a fallback
                            // text.
                            promptDialog.showError(result.getMsg());
                        }
                    } else {
                        // When the response fails the success check, the user sees both a prompt
                        // and a confirm popup.
                        promptDialog.showError("支付异常");
                        new XPopup.Builder(mcontext).asConfirm("提示", "支付异常,请稍微重试", "", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, false).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.showError("支付失败，请稍后重试");
        }
    }


    /**
     * Static so it works with any view, since it needs only the view's context and window token;
     * the null check skips the call when no input method service is returned.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Activity routes the two-argument startActivityForResult through this three-argument form, so
     * every launch for a result here is gated by CheckDoubleClick, and a rejected intent is
     * silently not started.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }


    /**
     * Banner adapter that inflates banner_image_title for each page and fills its image and three
     * text fields from a DataBean.
     */
    public static class ImageTitleAdapter extends BannerAdapter<DataBean, ImageTitleHolder> {
        private Context mContext;

        public ImageTitleAdapter(Context context, List<DataBean> mDatas) {
            super(mDatas);
            // The constructor's context is used for Glide loads in onBindView, not the parent's
            // context.
            mContext = context;
        }


        @Override
        public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because the banner's RecyclerView attaches the
            // holder's view itself.
            return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
        }

        @Override
        public void onBindView(ImageTitleHolder holder, DataBean data, int position, int size) {
            // An exception while binding is only printed, which can leave the page partly filled,
            // for example with the image requested but no title set.
            try {
                Glide.with(mContext).load(data.imageUrl).fitCenter().into(holder.imageView);
                holder.title.setText(data.title);
                holder.textDescribe.setText(data.describe);
                holder.classification.setText(data.classification);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
