package com.zsxf.framework.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.request.RequestLogin;

import okhttp3.Call;

/*
 * Replaces com.zsxf.framework.ui.LoginBaseActivity (the sign-in screen) from the app maker's framework
 * (com.zsxf.framework, published nowhere). A phone number field and a button: logs in through
 * user/login (no SMS) and returns the token under the extra named by "resultKey". Back = RESULT_CANCELED.
 */
public class LoginBaseActivity extends AppCompatActivity {

    private EditText editPhone;
    private Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        editPhone = new EditText(this);
        editPhone.setHint("请输入手机号");
        editPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        btnLogin = new Button(this);
        btnLogin.setText("登录");
        btnLogin.setOnClickListener(v -> login());
        root.addView(editPhone, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(btnLogin, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void login() {
        String phone = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        ReqLoginBean bean = new ReqLoginBean();
        bean.setAccountType("1");
        bean.setLoginAccount(phone);
        bean.setNickName(phone);
        bean.setAppId(getIntent().getStringExtra("myAppId"));
        btnLogin.setEnabled(false);
        RequestLogin.login(bean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                btnLogin.setEnabled(true);
                Toast.makeText(LoginBaseActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                btnLogin.setEnabled(true);
                RespLoginBean resp = null;
                try {
                    resp = new Gson().fromJson(response, RespLoginBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resp != null && "0".equals(resp.getCode())) {
                    String key = getIntent().getStringExtra("resultKey");
                    Intent data = new Intent();
                    data.putExtra(TextUtils.isEmpty(key) ? "resultKey" : key, resp.getData());
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    String msg = resp != null ? resp.getMsg() : null;
                    Toast.makeText(LoginBaseActivity.this, TextUtils.isEmpty(msg) ? "登录失败" : msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
