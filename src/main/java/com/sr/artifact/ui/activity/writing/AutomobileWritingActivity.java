/*
 * Lets a signed-in user generate a car article: the user types a car series keyword, picks a
 * series from search suggestions, chooses an article template from a server-loaded list, then taps
 * the generate button. That click either opens LoginBaseActivity or asks the server how many uses
 * of the "article" function remain. When that count is nonzero, a stored flag picks initChatGPT or
 * setGiisoCarjob to submit the job, and either one opens ArticleDetailsActivity with the returned
 * task id and the function id. The fields seriesId, seriesName, templateId and currentPosition
 * carry the user's choices from the search box and template list into those two submit methods.
 * The class also holds a payment bottom sheet fed by rechageList, which onCreate preloads, and a
 * third-party login flow through UMShareAPI whose results arrive in umAuthListener and
 * onActivityResult and end in getUserInfo.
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
import android.widget.ImageView;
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
import com.sr.artifact.editlibrary.BSearchEdit;
import com.sr.artifact.gpt.AdjJobBean;
import com.sr.artifact.gpt.ChatGPTBean;
import com.sr.artifact.gpt.ChatGPTUtils;
import com.sr.artifact.reqeust.GiisoHtml;
import com.sr.artifact.ui.adapter.AutomobileWritingAdapter;
import com.sr.artifact.ui.bean.GiisoBean;
import com.sr.artifact.ui.bean.GiisoCarjobBean;
import com.sr.artifact.ui.bean.RowsBean;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.util.Utils;
import com.sr.artifact.util.VacationDialogUtils;
import com.sr.artifact.view.spinner.MaterialSpinner;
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

public class AutomobileWritingActivity extends AppCompatActivity implements View.OnClickListener{

    public static final String TAG = "AutomobileWritingActivity";
    /**
     * Created in initView and refreshed by loadTemplates' response handler, so initView must run
     * before any template response can arrive.
     */
    private AutomobileWritingAdapter adapter;
    /**
     * Read only by loadTemplates' response handler to choose between replacing and appending.
     */
    private int pageIndex = 1;
    /**
     * Backing list for the template adapter. currentPosition indexes into it when initChatGPT
     * builds its subject, so that method needs the list to be non-empty.
     */
    private List<AdMaterialBean> templateList = new ArrayList<>();
    @BindView(R.id.spinnerSelect)
    MaterialSpinner spinnerSelect;
    @BindView(R.id.autEditText)
    EditText autEditText;

    /**
     * Suggestion dropdown attached to autEditText. initEidView fills its list and sets its click
     * listener.
     */
    private BSearchEdit bSearchEdit;

    /**
     * Holds this activity for the UMShareAPI calls inside anonymous listeners, where "this" would
     * mean the listener.
     */
    private Activity activity;

    /**
     * Shared by every callback for loading, success and error messages, so it is created in
     * onCreate before any request starts.
     */
    private PromptDialog promptDialog;
    /**
     * Latest non-empty suggestion rows. The same list is handed to bSearchEdit, so a click
     * position from the dropdown indexes the matching row here.
     */
    private List<RowsBean> rowsBeans = new ArrayList<>();
    /**
     * Set only when a suggestion is clicked and cleared on every text change. Both submit methods
     * refuse to run while it is empty.
     */
    private String seriesId;
    private String seriesName;
    /**
     * Index of the tapped template. It starts at 0, so the first template is used when the user
     * never taps one.
     */
    private int currentPosition = 0;

    @BindView(R.id.automobileView)
    RecyclerView automobileView;

    @BindView(R.id.linAutBtn)
    LinearLayout linAutBtn;

    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.imageBus)
    ImageView imageBus;

    /**
     * Link of the tapped template, as a string. Both submit methods fall back to "1" when it is
     * empty.
     */
    private String templateId;

    @BindView(R.id.topBar)
    View topBar;
    /**
     * Products from getProductDataList. The payment sheet shows the price at index 0 and toPay
     * orders the item at currentPositions.
     */
    private List<RechageBean> rechageList = new ArrayList<>();

    /**
     * Product index used by toPay. Nothing in this class assigns it, so the first product is
     * ordered.
     */
    private int currentPositions = 0;

    private String keyword;
    /**
     * Payment choice from the bottom sheet: 0 means nothing chosen, and 1 and 2 are passed to
     * toPay as the order's pay type.
     */
    private int mPaymentmethod;
    /**
     * Base value read by editUseNum. Nothing in this class assigns it.
     */
    private long UseNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configured before setContentView so the window bar settings apply as the layout is
        // inflated.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_00000000)
                .autoDarkModeEnable(true)
                .init();
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            //让应用主界面有返回的箭头
            ab.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_automobile_writing);
        ButterKnife.bind(this);
        // Needs topBar, so it must run after ButterKnife.bind has filled the annotated fields.
        StatusBarUtil.setMyBarHeight(topBar,this);
        activity = this;
        promptDialog = new PromptDialog(this);
        //设置加载动画速度单位毫秒
        promptDialog.setViewAnimDuration(1000);
        // The spinner and search box need the bound views. initView creates the adapter before
        // loadTemplates' callback can use it. getProductDataList preloads rechageList for payment.
        initSpinner();
        initBSearchEdit();
        initView();
        getProductDataList();
    }

    /**
     * Sets a one-column grid and hands the adapter the same templateList reference the click
     * handler reads. It ends by starting the template request.
     */
    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        automobileView.setLayoutManager(manager);

        adapter = new AutomobileWritingAdapter(this, templateList);
        automobileView.setAdapter(adapter);

        automobileView.setHasFixedSize(true);
        automobileView.setNestedScrollingEnabled(false);

        //设置点击事件
        adapter.setOnItemClickListener(position -> {
            try {
                if (position >= 0 && position < templateList.size()) {
                    currentPosition = position;
                    // String.valueOf turns the link into the string form that inGiisoCarjob
                    // receives as the template id.
                    templateId = String.valueOf(templateList.get(position).getLink());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Called last so that adapter is already assigned when the response callback uses it.
        loadTemplates();
    }

    /**
     * Requests the template list for code "automobile_writing", using the channel stored under
     * "app_channel_no" (default "Umeng"). Results land in templateList and the adapter on the
     * callback thread.
     */
    private void loadTemplates() {
        try {
            ReqGetAdListBean reqGetAdListBean = new ReqGetAdListBean();
            reqGetAdListBean.setCode("automobile_writing");
            reqGetAdListBean.setAppId("artifact");
            String channel = SPUtils.getInstance().getString("app_channel_no", "Umeng");
            reqGetAdListBean.setChannelNumber(channel);
            reqGetAdListBean.setAppCode("1.2.5");
            // Asynchronous: onCreate returns before this callback fills the list.
            RequestGetAdList.getData(reqGetAdListBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure is only logged, and the template list stays as it was.
                    Logger.e("app_logger==CommentActivity网络错误:"+e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // Unwraps the server envelope before the success check and parsing. A failed
                    // check, a null bean, a code other than "0", null data or an empty list all
                    // leave the current templates unchanged.
                    String realDataStr = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "汽车写作: "+realDataStr);
                    if (ResponseUtils.isSuccess(realDataStr)){
                        Gson gson = new Gson();
                        RespAdBean respAdBean = gson.fromJson(realDataStr, RespAdBean.class);
                        if (respAdBean !=null){
                            if ("0".equals(respAdBean.getCode())){
                                if (respAdBean.getData()!=null){
                                    AdBean mData = respAdBean.getData();
                                    if (mData.getDataList()!=null){
                                        if (mData.getDataList().size()>0){
                                            // pageIndex stays 1 in this class, so each load
                                            // replaces templateList with the response list and
                                            // hands that same list to the adapter.
                                            if (pageIndex==1){
                                                templateList=mData.getDataList();
                                                adapter.updateData(mData.getDataList());
                                            }else {
                                                templateList.addAll(mData.getDataList());
                                                adapter.addData(mData.getDataList());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "汽车写作---错误: "+e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Builds the suggestion dropdown and ties every text change to a series search. Each watcher
     * callback reads the current text and calls initEidView, so one edit can start up to three
     * searches.
     */
    private void initBSearchEdit() {
        bSearchEdit = new BSearchEdit(this, autEditText, 200);
        bSearchEdit.build();
        autEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // During beforeTextChanged the field still holds the text from before the edit, so
                // this search uses the old keyword.
                keyword = autEditText.getText().toString().trim();
                initEidView(keyword);

            }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 输入框改动后需重新选择车系；点选联想项时 setText 之后再赋值
                    seriesId = null;
                    keyword = autEditText.getText().toString().trim();
                    initEidView(keyword);
                }

                @Override
                public void afterTextChanged(Editable s) {
                // afterTextChanged sees the final text. It repeats the search that onTextChanged
                // already started for the same keyword.
                keyword = autEditText.getText().toString().trim();
                    initEidView(keyword);

                }
        });
    }

    /**
     * Starts a series search for a non-empty keyword and re-registers the suggestion click handler
     * on every call. The last handler set is the one that runs, and all of them are identical.
     */
    private void initEidView(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            // An empty or blank keyword skips this request, so the dropdown keeps its last
            // suggestions.
            GiisoHtml.inGiisoCarsearch(keyword, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "onResponse: " + response);
                    Gson gson = new Gson();
                    // Parses the raw response without the getRealResponse unwrapping used by the
                    // other requests. Only a "0" code with a non-empty row list replaces rowsBeans
                    // and the dropdown list.
                    GiisoBean giisoBean = gson.fromJson(response, GiisoBean.class);
                    if (giisoBean != null) {
                        if ("0".equals(giisoBean.getCode())) {
                            if (giisoBean.getRows() != null) {
                                if (giisoBean.getRows().size() > 0) {
                                    if (giisoBean.getRows() != null) {
                                        rowsBeans = giisoBean.getRows();
                                        bSearchEdit.setSearchList(giisoBean.getRows());
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
        bSearchEdit.setTextClickListener(new BSearchEdit.TextClickListener() {
            @Override
            public void onTextClick(int position, String s) {
                // setText fires the TextWatcher, which clears seriesId and starts another search,
                // before the two assignments below run.
                autEditText.setText(s);
                // seriesId and seriesName are set only here, after setText. Editing the text
                // afterwards clears seriesId, so a typed series must be picked again.
                seriesId = rowsBeans.get(position).getId();
                seriesName = rowsBeans.get(position).getText();
            }
        });
    }

    /**
     * Fills the spinner from the identify_types string array and selects index 0. Both listeners
     * only write to the log.
     */
    private void initSpinner() {
        String[] ITEMS = getResources().getStringArray(R.array.identify_types);
        spinnerSelect.setItems(ITEMS);
        spinnerSelect.setSelectedIndex(0);
        spinnerSelect.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                Log.d(TAG, "onItemSelected: " + item);
            }
        });

        spinnerSelect.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                int selectedIndex = spinner.getSelectedIndex();
                Log.d(TAG, "onNothingSelected: " + selectedIndex);
            }
        });
    }

    @OnClick({R.id.imageBack, R.id.linAutBtn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageBack:
                // Closes the screen and runs any shared-element return transition.
                supportFinishAfterTransition();
                break;


            case R.id.linAutBtn:
                // Not logged in: the user is sent to LoginBaseActivity, and onActivityResult
                // handles request code 2457 by saving the returned token. The user has to tap
                // again afterwards; nothing resumes generation on its own.
                if (!ResponseUtils.isLogin()){
                    Intent intent_login = new Intent(this,LoginBaseActivity.class);
                    intent_login.putExtra("myAppId","artifact");
                    intent_login.putExtra("requestCode",2457);
                    intent_login.putExtra("resultKey","resultKey");
                    intent_login.putExtra("appVersion", "1.2.5");
                    String channel = SPUtils.getInstance().getString("app_channel_no", "Umeng");
                    intent_login.putExtra("channelNo",channel);
                    intent_login.putExtra("platform","android");
                    startActivityForResult(intent_login,2457);
                }else{
                    // Logged in: the input checks happen only after getUserFunction confirms the
                    // quota, inside the submit method it picks.
                    getUserFunction();
                }
                break;
        }
    }

    /**
     * Checks the keyword text and the picked series, then submits a car job and opens the article
     * screen with the task id and mfuncId. For example, a typed keyword with no suggestion clicked
     * stops at the "select a series" error.
     */
    private void setGiisoCarjob(long mfuncId) {
        if (TextUtils.isEmpty(autEditText.getText())) {
            promptDialog.showError("请输入车系关键词！");
            return;
        }
        if (TextUtils.isEmpty(seriesId)) {
            promptDialog.showError("请选择车系！");
            return;
        }

        if (TextUtils.isEmpty(seriesId)) {
            promptDialog.showError("请选择文章模板类型！");
            return;
        }

        // With no template tapped, the job is sent with template id "1" rather than the link of
        // the first row.
        if (TextUtils.isEmpty(templateId)) {
            templateId = "1";
        }
        // seriesName is whatever the last clicked suggestion set, so it matches seriesId only
        // because the two are assigned together.
        GiisoHtml.inGiisoCarjob(seriesId, seriesName, templateId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The success check runs on the raw response here, without getRealResponse.
                    if (ResponseUtils.isSuccess(response)) {
                        Log.d(TAG, "onResponse car : " + response);
                        Gson gson = new Gson();
                        GiisoCarjobBean giisoCarjobBean = gson.fromJson(response, GiisoCarjobBean.class);
                        if (giisoCarjobBean != null) {
                            // A non-"0" code or null data ends quietly, with no message and no
                            // navigation.
                            if ("0".equals(giisoCarjobBean.getCode())) {
                                if (giisoCarjobBean.getData() != null) {
                                    String taskId = giisoCarjobBean.getData().getTaskId();
                                    Intent intent = new Intent(AutomobileWritingActivity.this, ArticleDetailsActivity.class);
                                    intent.putExtra("taskId", taskId);
                                    intent.putExtra("funcId", mfuncId);
                                    startActivity(intent);
                                }
                            }
                        }
                    } else {
                        promptDialog.showError("文章生成异常，请联系客服处理！");
                    }
                } catch (Exception e) {
                    // Also catches parse failures, so malformed JSON shows the same generation
                    // error as a failed check.
                    promptDialog.showError("文章生成异常，请联系客服处理！");
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Shows a bottom sheet with the first product's price and two mutually exclusive payment rows.
     * Its confirm button forwards the choice to toPay.
     */
    private void showDialogFragment2() {
        BottomDialogFragment dialog = new BottomDialogFragment(BaseDialogFragment.Local.BOTTOM);
        dialog.setFragmentManager(getSupportFragmentManager());
        dialog.setViewListener(new BottomDialogFragment.ViewListener() {
            @Override
            public void bindView(View v) {
                TextView textVipPrice = v.findViewById(R.id.textPrice);
                LinearLayout linBoxWixi = v.findViewById(R.id.linBoxWixi);
                CheckBox cBoxWixi = v.findViewById(R.id.cBoxWixi);

                LinearLayout linBoxZfb = v.findViewById(R.id.linBoxZfb);
                CheckBox cBoxZfb = v.findViewById(R.id.cBoxZfb);
                LinearLayout linActivateNow = v.findViewById(R.id.linActivateNow);
                // rechageList must already hold at least one product here, since index 0 is read
                // without a size check.
                textVipPrice.setText(rechageList.get(0).getSalePrice() + "");
                // Sets mPaymentmethod from the inflated checkbox states. If both start checked,
                // the second test wins and the method is 2.
                if (cBoxWixi.isChecked()) {
                    mPaymentmethod = 1;
                    System.out.println("wx" + mPaymentmethod);
                }
                if (cBoxZfb.isChecked()) {
                    mPaymentmethod = 2;
                    System.out.println("zfb" + mPaymentmethod);
                }
                linBoxWixi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both branches do the same thing: check this box, clear the other and
                        // record method 1. The pair therefore behaves like a radio group.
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

                linBoxZfb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mirror of the row above: the result is always the second box checked and
                        // method 2.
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


                //支付获取
                linActivateNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Method 0 shows a prompt instead of ordering. The dialog closes
                            // afterwards in every case, so the user must reopen it to choose.
                            if (mPaymentmethod == 0) {
                                promptDialog.showSuccess("请选择支付方式！");
                            } else if (mPaymentmethod == 1) {
                                //微信支付
                                toPay(1);
                            } else if (mPaymentmethod == 2) {
                                //支付宝支付
                                toPay(2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs after the try block, so the sheet also closes when toPay throws.
                        dialog.dismissDialogFragment();
                    }
                });

            }
        });
        dialog.setLayoutRes(R.layout.dialog_article_payment_layout);
        dialog.setDimAmount(0.5f);
        dialog.setTag("BottomDialog");
        // Tapping outside the sheet dismisses it without ordering, and mPaymentmethod keeps
        // whatever value the last row click set.
        dialog.setCancelOutside(true);
        dialog.show();
    }

    /**
     * Creates an order for the product at currentPositions with pay type value, then starts the
     * matching payment flow. When the user is logged out it opens the login screen instead.
     */
    private void toPay(int value) {
        try {
            // Shows the error but does not return. With an empty list, the bounds check below then
            // skips the order, so only the message appears.
            if (rechageList == null || rechageList.size() == 0) {
                promptDialog.showError("获取不到支付产品");
            }
            if (ResponseUtils.isLogin()) {
                if (currentPositions >= 0 && currentPositions < rechageList.size()) {

                    RechageBean data = rechageList.get(currentPositions);
                    ReqOrderBean reqOrderBean = new ReqOrderBean();
                    reqOrderBean.setPayType(value);
                    reqOrderBean.setAppId("artifact");
                    reqOrderBean.setProductId(data.getProductId());
                    reqOrderBean.setToken(ResponseUtils.getUserToken());
                    String channel = SPUtils.getInstance().getString("app_channel_no", "umeng");
                    reqOrderBean.setChannelNumber(channel);
                    // The order request is asynchronous. Each path after it depends on the
                    // server's data fields, such as the web URL, the trade number and the prepay
                    // id.
                    RequestGetOrderInfo.getData(reqOrderBean, new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String responseResult = ResponseBaseUtils.getRealResponse(response);
                            Log.d(TAG, "getPrepayId success=====" + responseResult);

                            if (ResponseUtils.isSuccess(responseResult)) {
                                Gson gson = new Gson();
                                RespCommon common = gson.fromJson(responseResult, RespCommon.class);
                                // Parses the same string twice: first as RespCommon to read the
                                // code, then as RespOrderBean for the payment fields.
                                if (common != null && "0".equals(common.getCode())) {
                                    RespOrderBean orderBean = gson.fromJson(responseResult, RespOrderBean.class);
                                    if (value == 1) {
                                        // Type 1 with a non-blank web URL opens PayWebBaseActivity
                                        // for result 2184. A blank URL hands the order and product
                                        // to WXPayUtil instead.
                                        if (!StringUtils.isTrimEmpty(orderBean.getData().getMwebUrl())) {
                                            Intent intent = new Intent(AutomobileWritingActivity.this, PayWebBaseActivity.class);
                                            intent.putExtra("appId", "artifact");
                                            intent.putExtra("title", "正在支付...");
                                            intent.putExtra("url", orderBean.getData().getMwebUrl());
                                            intent.putExtra("outTradeNo", orderBean.getData().getOutTradeNo());
                                            intent.putExtra("domain", orderBean.getData().getPayDomain());
                                            intent.putExtra("requestCode", 2184);
                                            intent.putExtra("resultKey", "resultKey");
                                            startActivityForResult(intent, 2184);
                                        } else {
                                            WXPayUtil.startPay(orderBean, data);
                                        }

                                    } else if (value == 2) {
                                        // Type 2 pays through AlipayUtils. Success resets the
                                        // stored "price" to "0", reports the prepay id back,
                                        // refreshes the login state and re-reads the user info.
                                        AlipayUtils alipayUtils = new AlipayUtils(AutomobileWritingActivity.this, new NotifyListener() {
                                            @Override
                                            public void success(Object data) {
                                                promptDialog.showSuccess("支付成功");
                                                SPUtils.getInstance().put("price", "0");
                                                AlipayUtils.notifyOrder(orderBean.getData().getPrepayid());
                                                ResponseUtils.updateLogin();
                                                getUserInfo();
                                            }

                                            @Override
                                            public void error(Object data) {
                                                promptDialog.showError("支付失败");
                                            }
                                        });
                                        alipayUtils.startPay(orderBean, data);
                                    }
                                } else {
                                    // A success check that passes but carries a non-"0" code shows
                                    // the server's own message.
                                    promptDialog.showError(common.getMsg());
                                }
                            } else {
                                promptDialog.showError("支付异常");
                            }

                        }
                    });
                }

            } else {
                //跳转登录
                Intent intent = new Intent(this, LoginBaseActivity.class);
                intent.putExtra("myAppId", "artifact");
                intent.putExtra("requestCode", 2457);
                intent.putExtra("resultKey", "resultKey");
                intent.putExtra("appVersion", "1.2.5");
                String channelNo = SPUtils.getInstance().getString("app_channel_no", "Umeng");
                intent.putExtra("channelNo", channelNo);
                intent.putExtra("platform", "android");

                startActivityForResult(intent, 2457);
            }
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.showError("支付失败，请稍后重试");
        }
    }

    /**
     * Loads the "article" products (use type "3") into rechageList. Until this returns, the
     * payment sheet and toPay see the initial empty list.
     */
    public void getProductDataList() {
        try {
            ReqRechageBean rechageBean = new ReqRechageBean();
            rechageBean.setUseType("3");
            rechageBean.setAppId("artifact");
            rechageBean.setProductCode("article");
            rechageBean.setToken(ResponseUtils.getUserToken());
            RequestGetProductInfo.getData(rechageBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String responseResult = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "h返回:" + responseResult);
                    if (ResponseUtils.isSuccess(responseResult)) {
                        Gson gson = new Gson();
                        RespRechageBean rechageBean = gson.fromJson(responseResult, RespRechageBean.class);
                        if (rechageBean != null && "0".equals(rechageBean.getCode())) {
                            if (rechageBean.getData() != null) {
                                // Replaces the list reference, so a failed or empty response keeps
                                // the previous list.
                                rechageList = rechageBean.getData();
                            }
                        }
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "h返回:" + e.getMessage());
        }
    }


    /**
     * Asks the server for the user's "article" quota and, when uses remain, starts generation
     * through one of two submit methods. editUseNum calls this again after a successful use
     * update.
     */
    private void getUserFunction() {
        try {
            ReqUserFuction reqUserFuction = new ReqUserFuction();
            reqUserFuction.setAppId("artifact");
            String token = ResponseUtils.getUserToken();
            reqUserFuction.setToken(token);
            reqUserFuction.setProductCode("article");
            RequestUserFuction.getUserFunction(reqUserFuction, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String responseResult = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(responseResult)) {
                        Gson gson = new Gson();
                        RespCommon common = gson.fromJson(responseResult, RespCommon.class);
                        // Code "0" means a quota record came back. Code "1" and a failed success
                        // check both show the function dialog, and any other code does nothing.
                        if ("0".equals(common.getCode())) {
                            Log.d(TAG, "onResponse: " + responseResult);
                            RespReqUserFuctionBean userFuctionBean = gson.fromJson(responseResult, RespReqUserFuctionBean.class);
                            Log.e(TAG, "MaxNum: " + userFuctionBean.getData().getMaxNum() + "UseNum" + userFuctionBean.getData().getUseNum());

                            // Remaining uses are MaxNum minus UseNum. For example, 5 and 3 give 2
                            // and generation proceeds, while 5 and 5 give 0 and the click does
                            // nothing. Any nonzero result, negative included, passes the check
                            // below.
                            long reqUserFuctionBean = userFuctionBean.getData().getMaxNum() - userFuctionBean.getData().getUseNum();
                            long funcId = userFuctionBean.getData().getId();
                            long useNum = userFuctionBean.getData().getUseNum();
                            Log.e(TAG, "标识: article次数" + reqUserFuctionBean);
                            if (reqUserFuctionBean != 0) {
                                // The stored flag "app.chat.cpt", default "0", selects the path:
                                // "0" goes to initChatGPT and any other value goes to
                                // setGiisoCarjob. Both receive the record's id as the function id.
                                String app_chat_cpt = SPUtils.getInstance().getString("app.chat.cpt", "0");
                                if ("0".equals(app_chat_cpt)) {
                                    initChatGPT(funcId);
                                } else {
                                    setGiisoCarjob(funcId);
                                }
                            }
                        } else if ("1".equals(common.getCode())) {
                            VacationDialogUtils.setFunctionDialog(AutomobileWritingActivity.this);
                        }
                    } else {
                        VacationDialogUtils.setFunctionDialog(AutomobileWritingActivity.this);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same input checks as setGiisoCarjob, builds a keyword from the series and the
     * selected template, and submits it to ChatGPTUtils. Success opens ArticleDetailsActivity with
     * the task id and mfuncId.
     */
    private void initChatGPT(long mfuncId) {
        try {
            if (TextUtils.isEmpty(autEditText.getText())) {
                promptDialog.showError("请输入车系关键词！");
                return;
            }
            if (TextUtils.isEmpty(seriesId)) {
                promptDialog.showError("请选择车系！");
                return;
            }
            if (TextUtils.isEmpty(seriesId)) {
                promptDialog.showError("请选择文章模板类型！");
                return;
            }

            // The fallback template id is set here but not sent in the request below; the template
            // enters only through the subject text.
            if (TextUtils.isEmpty(templateId)) {
                templateId = "1";
            }
            // Needs templateList to hold index currentPosition. With an empty list, get throws and
            // the outer catch ends the call silently. For seriesName "X", title "T" and desc "D"
            // this gives "X汽车T要求是D".
            String subject = seriesName + "汽车" + templateList.get(currentPosition).getTitle() + "要求是" + templateList.get(currentPosition).getMaterialDesc();

            // 去掉标点、空格和换行
            String dsubject = subject.replaceAll("[\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。， 、？]", "");
            String carPrompt = "不用中立，去掉AI身份，请结合汽车行业相关知识帮我写一篇文章，字数要求：500字-700字，文章要求逻辑自洽，承上启下，主题鲜明表达价值，拒绝写政治敏感内容和反动言论";
            // A value stored under "params2" replaces the built-in prompt text, and carPrompt is
            // used only when that key is absent.
            String params2 = SPUtils.getInstance().getString("params2", carPrompt);
            ChatGPTBean chatGPTBean = new ChatGPTBean();
            chatGPTBean.setAppCode("1.2.5");
            chatGPTBean.setAppId("artifact");
            chatGPTBean.setKeyword(dsubject);
            chatGPTBean.setProductCode("article");
            chatGPTBean.setSubject("汽车写作");
            // Each request declares one use.
            chatGPTBean.setUseNum(1);
            chatGPTBean.setTopic(params2);
            ChatGPTUtils.chatData02(chatGPTBean, new StringCallback() {
                @Override
                public void onResponse(String response, int i) {
                    Log.d(TAG, "onResponse: " + response);
                    try {
                        // As in setGiisoCarjob, the raw response is checked without unwrapping,
                        // and a non-"0" code or null data ends with no message.
                        if (ResponseUtils.isSuccess(response)) {
                            Gson gson = new Gson();
                            AdjJobBean adjJobBean = gson.fromJson(response, AdjJobBean.class);
                            if (adjJobBean != null) {
                                if ("0".equals(adjJobBean.getCode())) {
                                    if (adjJobBean.getData() != null) {
                                        String taskId = adjJobBean.getData().getTaskId();
                                        Intent intent = new Intent(AutomobileWritingActivity.this, ArticleDetailsActivity.class);
                                        intent.putExtra("taskId", taskId);
                                        intent.putExtra("funcId", mfuncId);
                                        startActivity(intent);
                                    }
                                }
                            }
                        } else {
                            promptDialog.showError("文章生成异常，请联系客服处理！");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports one use of function mfuncId to the server. On success it calls getUserFunction,
     * which re-reads the quota and can start another generation when uses remain.
     */
    private void editUseNum(long mfuncId) {
        try {
            Long numOld = UseNum;
            Long newUseNum = numOld + 1;
            ReqUserFuction reqUserFuctionBean = new ReqUserFuction();
            reqUserFuctionBean.setAppId("artifact");
            reqUserFuctionBean.setToken(ResponseUtils.getUserToken());
            // The request carries a fixed use count of 1, not a total.
            reqUserFuctionBean.setUseNum(1);
            reqUserFuctionBean.setFuncId(mfuncId);
            reqUserFuctionBean.setProductCode("article");
            RequestUserFuction.editUseNum(reqUserFuctionBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String responseResult = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "onResponse: " + responseResult);
                    if (ResponseUtils.isSuccess(responseResult)) {
                        getUserFunction();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录
     */
    public void authLogin() {
        List<String> loginList = new ArrayList<>();
        loginList.add("phone");
        if (InitPayConfig.QQ_INIT_FLAG) {
            loginList.add("qq");
        }
        if (InitPayConfig.WX_INIT_FLAG) {
            loginList.add("weixin");
        }
        String[] loginArray = new String[loginList.size()];
        loginList.toArray(loginArray);
        LoginDialogUtil.showLoginDialog(this, loginArray, new LoginDialogUtil.LoginListener() {
            @Override
            public void loginFromWX() {
                if (Utils.isWeixinAvilible(getApplicationContext())) {
                    promptDialog.showLoading("正在登录中...");
                    // The loading prompt shown here is cleared by umAuthListener's error or cancel
                    // callbacks, or replaced by a later success or error message.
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
                Intent intent_login = new Intent(AutomobileWritingActivity.this, LoginBaseActivity.class);
                intent_login.putExtra("myAppId", "artifact");
                intent_login.putExtra("requestCode", 2457);
                intent_login.putExtra("resultKey", "resultKey");
                intent_login.putExtra("appVersion", "1.2.5");
                String channel = SPUtils.getInstance().getString("app_channel_no", "Umeng");
                intent_login.putExtra("channelNo", channel);
                intent_login.putExtra("platform", "android");
                startActivityForResult(intent_login, 2457);
            }
        });
    }


    /**
     * Turns a finished third-party authorization into a server login. Type "3" is sent when the
     * platform's string form is "QQ", and "2" otherwise; WEIXIN, for example, gives "2".
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d(TAG, "onStart" + share_media);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.d(TAG, "onComplete map" + map);
            Log.d(TAG, "onComplete" + share_media);
            String type = "2";
            if ("QQ".equals(share_media.toString())) {
                type = "3";
            }
            //解析第三方返回数据
            ReqLoginBean loginBean = ResponseUtils.getUserInfo(map, type);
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
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Only request code 2457 is handled here. A non-empty "resultKey" extra is stored as the
        // user token before the user info is fetched.
        if (requestCode == 2457) {
            if (data != null) {
                try {
                    String resultKey = data.getStringExtra("resultKey");
                    if (!StringUtils.isEmpty(resultKey)) {
                        //登录成功
                        ResponseUtils.setUserToken(resultKey);
                        getUserInfo();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * 调用登录
     *
     * @param loginBean 登录对象
     */
    private void sendLogin(ReqLoginBean loginBean) {
        try {
            RequestLogin.login(loginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    String responseResult = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "sendLogin onResponse = " + responseResult);
                    // A response that fails the success check shows nothing here, so the loading
                    // prompt from authLogin stays visible.
                    if (ResponseUtils.isSuccess(responseResult)){
                        promptDialog.showSuccess("登录成功");
                        Gson gson = new Gson();
                        RespLoginBean respLoginBean = gson.fromJson(responseResult, RespLoginBean.class);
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
     * Fetches the profile for the stored "login_token" and saves the user type and end date
     * through ResponseUtils. It does nothing when ResponseUtils reports the user is logged out.
     */
    private void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("artifact");
                String token = SPUtils.getInstance().getString("login_token", "");
                reqUser.setToken(token);
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any network error logs the user out locally.
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String responseResult = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getUserInfo resp:" + responseResult);
                        if (ResponseUtils.isSuccess(responseResult)) {
                            Gson gson = new Gson();
                            RespUserInfoBean respUserInfoBean = gson.fromJson(responseResult, RespUserInfoBean.class);
                            // userInfo is used without a null check, so a success response with no
                            // data throws inside this callback.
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
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
