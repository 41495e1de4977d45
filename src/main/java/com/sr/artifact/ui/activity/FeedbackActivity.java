/*
 * Shows a feedback form with a free-text comment and a contact (phone or email), and posts both to
 * a feedback endpoint, reporting progress and results in a PromptDialog. onCreate styles the bars,
 * binds the views through ButterKnife and builds the dialog, then initView adds a live character
 * counter and a length cap to the comment field. A tap on submit runs submitFeedBack, which
 * validates the form and then, after a 500 ms delay, calls sendMsg to build the request and handle
 * the reply. Both fields are cleared only when the server answers with code 0. The "more" button
 * opens the result screen, and that launch passes through the double-click gate in
 * startActivityForResult.
 */
package com.sr.artifact.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.sr.artifact.R;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.EmptyUtils;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.request.RequsetFeedBack;
import com.zsxf.framework.util.ValidUtils;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * 反馈
 */
public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {

    private static String TAG = "FeedbackActivity";
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.et_contact)
    EditText eTcontact;
    @BindView(R.id.tv_submit)
    TextView mSubmit;
    @BindView(R.id.my_topbar)
    View my_topbar;
    @BindView(R.id.feedback_more_btn)
    TextView feedbackMoreBtn;
    @BindView(R.id.leftNum)
    TextView leftNum;

    private PromptDialog promptDialog;
    /**
     * Maximum length of the comment. The counter label and the trimming in afterTextChanged both
     * read it, so changing it changes both.
     */
    private int wordLimitNum = 200;//字数限制的数量

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status-bar icons and a transparent navigation bar. Automatic dark-mode handling is
        // switched on.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_feed_back);
        // Binding must come after setContentView, because the binding searches the window's decor
        // view for the ids. StatusBarUtil and initView both use bound fields, so they must run
        // after this call.
        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(my_topbar, FeedbackActivity.this);

        // One dialog instance serves every validation error, the loading spinner and the final
        // success or failure message.
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000);
        initView();
    }


    private void initView() {
        commentEdit.addTextChangedListener(new TextWatcher() {
            // onTextChanged stores the whole current text here. afterTextChanged then reads it to
            // decide whether the limit was passed.
            private CharSequence enterWords; //记录输入的内容
            private int remainingWords;  //记录还能输入的字数
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                enterWords = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //计算输入的字数和还能输入的字数
                remainingWords = wordLimitNum - editable.length();
                // wordLimitNum - remainingWords equals editable.length(), so the counter shows the
                // characters used, not the characters left.
                leftNum.setText((wordLimitNum-remainingWords)+"/"+wordLimitNum+"字");
                // The cursor position is read after the edit. It decides which character is
                // removed when the text is too long.
                selectionStart = commentEdit.getSelectionStart();
                selectionEnd = commentEdit.getSelectionEnd();
                // When the text passes the limit, the character just before the cursor is deleted.
                // The trimmed text is then written back into the field, and the cursor is placed
                // again.
                if(enterWords.length()>wordLimitNum){
                    editable.delete(selectionStart-1, selectionEnd);
                    int tempSelection = selectionEnd;
                    commentEdit.setText(editable);
                    commentEdit.setSelection(tempSelection);
                }
            }
        });
    }

    @OnClick({R.id.tv_submit, R.id.imageBack, R.id.feedback_more_btn})
    @Override
    public void onClick(View v) {
        // One handler serves all three bound click targets, chosen by view id.
        switch (v.getId()) {
            case R.id.imageBack:
                // Closes the screen, running any shared-element exit transition first.
                supportFinishAfterTransition();
                break;
            case R.id.tv_submit:
                submitFeedBack();
                break;
            case R.id.feedback_more_btn:
                // Activity.startActivity goes through startActivityForResult, so this launch is
                // subject to the double-click check in the override below.
                startActivity(new Intent(this, FeedBackResultActivity.class));
                break;
        }
    }

    private void submitFeedBack() {
        Log.d("submitFeedBack -- ", "=====");
        // The checks run in order: empty comment, empty contact, then contact format. The first
        // that fails shows its own message and returns, so the user sees only one error at a time.
        if (TextUtils.isEmpty(commentEdit.getText())) {
            promptDialog.showError("意见描述不能为空");
            return;
        }
        if (TextUtils.isEmpty(eTcontact.getText())) {
            promptDialog.showError("联系方式不能为空");
            return;
        }
        // The contact passes if ValidUtils accepts it as either a phone number or an email
        // address. It fails only when both checks reject it.
        if (!ValidUtils.isPhone(String.valueOf(eTcontact.getText())) && !ValidUtils.isEmail(String.valueOf(eTcontact.getText()))) {
            promptDialog.showError("请输入正确的联系方式");
            return;
        }
        // A Handler built with no looper uses the current thread's looper, which here is the main
        // thread. sendMsg therefore runs on the UI thread about 500 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                sendMsg();
            }
        }, 500);
    }

    private void sendMsg() {
        try {
            // The loading dialog stays up until either callback dismisses it, before the result
            // message is shown.
            promptDialog.showLoading("提交中...");
            ReqFeedBack params = new ReqFeedBack();
            params.setAppId("artifact");
            params.setApp_id("artifact");
            params.setFeed_back(commentEdit.getText().toString());
            params.setPhone_num(eTcontact.getText().toString());

            String deviceUuid = String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid());//获取设备Id

            // The stored "app_aoid" preference is preferred as the device identifier. When it is
            // unset (default "") or empty, the device UUID is sent instead.
            String aoid = SPUtils.getInstance().getString("app_aoid", "");
            String imei = StringUtils.isEmpty(aoid) ? deviceUuid : aoid;

            params.setImei(imei);
            params.setAppCode("1.2.5");
            params.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            params.setToken(ResponseUtils.getUserToken());
            Log.d(TAG, "params: " + params.toString());

            RequsetFeedBack.addData(params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    promptDialog.showError("反馈失败");
                    Log.e(TAG, "errr:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    promptDialog.dismiss();
                    // The raw body is unwrapped by ResponseBaseUtils before it is parsed as JSON.
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "resp : " + response);
                    if(!EmptyUtils.isEmpty(response)){
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                        // The reply must carry a numeric "code" field. Only 0 counts as success,
                        // and any other value shows the failure message.
                        int code = jsonObject.get("code").getAsInt();
                        if(code == 0){
                            promptDialog.showSuccess("反馈成功");
                            commentEdit.setText("");
                            eTcontact.setText("");
                        }else{
                            promptDialog.showError("反馈失败");
                        }
                    }else{
                        promptDialog.showError("反馈失败");
                    }
                }
            });
        } catch (Exception ex) {
            // This catches exceptions thrown while the request is built or dispatched. Failures
            // reported by the network go to onError instead.
            Log.d(TAG, "Exception: " + ex.getMessage());
            promptDialog.showError("反馈失败");
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // When CheckDoubleClick rejects the intent, nothing is launched and no error is shown.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }

    }

}
