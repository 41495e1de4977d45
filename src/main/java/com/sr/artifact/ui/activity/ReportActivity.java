/*
 * Collects complaint text and a contact, checks them on the device, and sends them through the
 * shared feedback request. onCreate binds the views, prepares the prompt dialog, and attaches a
 * watcher that both caps the text and updates the counter. A submit tap runs submitReport. It
 * validates the input, shows a loading prompt, builds the request from the input plus stored
 * preferences, and lets the asynchronous callback replace the prompt with success or failure.
 * Every activity launch from this screen passes the duplicate-launch check in
 * startActivityForResult.
 */
package com.sr.artifact.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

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
 * 投诉举报：内容（200字以内）和联系方式，通过反馈接口提交，内容前加"举报:"。
 */
public class ReportActivity extends AppCompatActivity implements View.OnClickListener {

    private static String TAG = "ReportActivity";

    // 由 ReportActivity_ViewBinding 绑定
    ImageView imageBack;
    EditText commentEdit;
    EditText contactEdit;
    TextView textSubmit;
    TextView leftNum;
    View topBar;

    private PromptDialog promptDialog;
    /**
     * Maximum complaint length in characters. The watcher uses it both to truncate and to print
     * the counter, so changing it changes both.
     */
    private int wordLimitNum = 200;//字数限制的数量

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        setContentView(R.layout.activity_report);
        // Must follow setContentView, because the binding looks views up in the window; the view
        // fields stay null until this runs.
        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(topBar, this);

        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000);

        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 超出字数时截掉多余部分
                if (editable.length() > wordLimitNum) {
                    // Deleting inside afterTextChanged calls this watcher again, and the nested
                    // pass finds the length at the limit and only refreshes the counter. Example:
                    // pasting 230 characters keeps the first 200 and shows "200/200字".
                    editable.delete(wordLimitNum, editable.length());
                }
                // Runs on every change, including deletions, so the counter always tracks the
                // current length.
                leftNum.setText(editable.length() + "/" + wordLimitNum + "字");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back and submit ids are handled; any other view id is ignored.
        switch (v.getId()) {
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
            case R.id.textSubmit:
                submitReport();
                break;
        }
    }

    private void submitReport() {
        // Both inputs are trimmed, so whitespace-only input counts as empty. Checks stop at the
        // first failure and show one error: content, then contact presence, then contact format.
        String content = commentEdit.getText().toString().trim();
        String contact = contactEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            promptDialog.showError("举报内容不能为空");
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            promptDialog.showError("联系方式不能为空");
            return;
        }
        // The contact passes if ValidUtils accepts it as either a phone number or an email
        // address.
        if (!ValidUtils.isPhone(contact) && !ValidUtils.isEmail(contact)) {
            promptDialog.showError("请输入正确的联系方式");
            return;
        }
        // This try covers building and sending the request; an exception here replaces the loading
        // prompt with the failure message.
        try {
            promptDialog.showLoading("提交中...");
            ReqFeedBack params = new ReqFeedBack();
            params.setAppId("artifact");
            // Both app-id setters receive the same value.
            params.setApp_id("artifact");
            // Content is already capped at 200 characters by the watcher, so with the
            // three-character prefix the sent text is at most 203 characters.
            params.setFeed_back("举报:" + content);
            params.setPhone_num(contact);
            String aoid = SPUtils.getInstance().getString("app_aoid", "");
            // Uses the stored "app_aoid" when it is non-empty, otherwise the device UUID from
            // DeviceUuidFactory converted to a string.
            params.setImei(StringUtils.isEmpty(aoid) ? String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid()) : aoid);
            params.setAppCode("1.2.5");
            // Falls back to "Umeng" when no channel number has been stored.
            params.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            params.setToken(ResponseUtils.getUserToken());
            RequsetFeedBack.addData(params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a transport failure the inputs are kept, so the user can tap submit again
                    // without retyping.
                    Log.e(TAG, "onError: " + e.getMessage());
                    promptDialog.showError("提交失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body goes through getRealResponse before it is logged and parsed.
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onResponse: " + response);
                    try {
                        // Success needs a non-empty body whose JSON "code" is 0. A missing field,
                        // a non-JSON body or any other code falls through to the failure prompt
                        // after the try.
                        if (!EmptyUtils.isEmpty(response)
                                && new Gson().fromJson(response, JsonObject.class).get("code").getAsInt() == 0) {
                            promptDialog.showSuccess("举报成功，我们会尽快处理");
                            // Inputs are cleared only on success, and clearing the content also
                            // resets the counter to "0/200字" through the watcher.
                            commentEdit.setText("");
                            contactEdit.setText("");
                            // Returning here skips the failure prompt that follows the try.
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    promptDialog.showError("提交失败");
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            promptDialog.showError("提交失败");
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // The launch goes ahead only when CheckDoubleClickUtils accepts the intent.
        // Activity.startActivity routes through this method, so plain launches are checked too.
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
