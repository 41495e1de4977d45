/*
 * Fetches feedback entries and their replies for this device and shows them in a list. getList
 * builds a ReqFeedBack with an app id, a device identifier, the app code, the channel and the user
 * token, then sends it through RequsetFeedBack.getList. Both callback paths end in showList, which
 * replaces the adapter data and toggles the empty view. A network error shows a "failed, try
 * later" message. A successful but empty or unreadable answer shows the "no records" message in
 * the same empty view. The adapter starts with an empty list, so the screen draws before the
 * request returns.
 */
package com.sr.artifact.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.sr.artifact.R;
import com.sr.artifact.ui.adapter.FeedBackListAdapter;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.ResponseUtils;
import com.sr.artifact.util.StatusBarUtil;
import com.sr.artifact.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.FeedBackBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.request.RequsetFeedBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的反馈：按设备号从反馈接口取回本机提交过的反馈及回复。
 */
public class FeedBackResultActivity extends AppCompatActivity {

    private static String TAG = "FeedBackResultActivity";
    private FeedBackListAdapter adapter;
    private View noneView;
    private TextView noneText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        setContentView(R.layout.activity_feed_back_result);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.topBar), this);
        findViewById(R.id.imageBack).setOnClickListener(v -> supportFinishAfterTransition());
        noneView = findViewById(R.id.none_view);
        noneText = findViewById(R.id.none_text);

        RecyclerView feedbackView = findViewById(R.id.feedbackView);
        feedbackView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedBackListAdapter(this, new ArrayList<>());
        feedbackView.setAdapter(adapter);
        getList();
    }

    private void getList() {
        try {
            ReqFeedBack params = new ReqFeedBack();
            params.setAppId("artifact");
            params.setApp_id("artifact");
            // A stored app_aoid value is preferred as the device identifier; only when it is empty
            // is the DeviceUuidFactory UUID used, turned into a string.
            String aoid = SPUtils.getInstance().getString("app_aoid", "");
            params.setImei(StringUtils.isEmpty(aoid) ? String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid()) : aoid);
            params.setAppCode("1.2.5");
            // The channel number comes from storage, with a literal default when nothing is
            // stored.
            params.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            params.setToken(ResponseUtils.getUserToken());
            RequsetFeedBack.getList(params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e.getMessage());
                    showList(new ArrayList<>(), "加载失败，请稍后再试");
                }

                @Override
                public void onResponse(String response, int id) {
                    // The body first passes through ResponseBaseUtils.getRealResponse; its result
                    // is what gets logged, checked and parsed.
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "onResponse: " + response);
                    List<FeedBackBean> list = null;
                    try {
                        // list is set only when the response counts as successful and its data
                        // member is a JSON array. A failed status, a missing data member, an
                        // object such as {"data":{}} or a parse exception all leave list null.
                        if (ResponseUtils.isSuccess(response)) {
                            JsonObject json = new Gson().fromJson(response, JsonObject.class);
                            if (json.has("data") && json.get("data").isJsonArray()) {
                                list = new Gson().fromJson(json.get("data"), new TypeToken<List<FeedBackBean>>() {
                                }.getType());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A null list becomes an empty one, so showList can call isEmpty without a
                    // null check.
                    showList(list == null ? new ArrayList<>() : list, "暂无反馈记录");
                }
            });
        } catch (Exception ex) {
            // A failure while building or sending the request is only printed. The adapter then
            // keeps its initial empty list, and the empty view stays as the layout defines it.
            ex.printStackTrace();
        }
    }

    private void showList(List<FeedBackBean> list, String emptyText) {
        adapter.updateData(list);
        // The message is set on every call but can only be seen when the list is empty.
        noneText.setText(emptyText);
        noneView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (CheckDoubleClickUtils.CheckDoubleClick(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
