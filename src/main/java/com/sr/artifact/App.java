/*
 * Holds process-wide state: the one Application instance, a single greenDAO session over the
 * artifact.db file, and a list of live activities that the lifecycle callbacks keep current.
 * onCreate must run before getInstance or getDaoSession return anything but null. initUtils and
 * initConfig are separate static steps for after consent. initConfig reads package metadata
 * through instance, so it also depends on onCreate having run. exitAPP finishes every tracked
 * activity, starting with the newest.
 */
package com.sr.artifact;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.sr.artifact.entity.dao.DaoMaster;
import com.sr.artifact.entity.dao.DaoSession;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Application: the database session, the open activities and the setup run after privacy
 * consent (initUtils, initConfig).
 */
public class App extends Application {
    /**
     * Set in onCreate and null before that, so static callers such as initConfig must run after
     * the Application has been created.
     */
    private static App instance;
    /**
     * One session shared by every database caller. newSession() gives it the Session identity
     * scope, so loading the same row id twice returns the same cached object.
     */
    private static DaoSession daoSession;
    /*当前打开的Activity，用于退出应用*/
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // SPUtils is read before consent, so blankj must be ready first.
        Utils.init(this);
        // Built here, not lazily: util.DB reads getDaoSession() once when it loads.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "artifact.db").getWritableDb()).newSession();
        // Each activity is added when it is created and removed when it is destroyed, so the list
        // holds the activities not yet destroyed, in creation order.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static App getInstance() {
        return instance;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 退出应用：关闭所有Activity
     */
    public static void exitAPP() {
        // Copied first because finish() may remove entries through onActivityDestroyed.
        List<Activity> list = new ArrayList<>(activities);
        // Walking from the end finishes the most recently created activity first. Activities that
        // are already finishing are skipped, so finish is not called on them twice.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!list.get(i).isFinishing()) list.get(i).finish();
        }
    }

    /**
     * 初始化工具（同意隐私政策后调用）
     */
    public static void initUtils() {
        // Cleared first so that a second splash in the same process does not log everything twice.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // Connections time out after 15 s and reads and writes after 30 s each. This client is
        // then installed as the shared client of OkHttpUtils.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * 初始化配置：渠道号。支付/第三方登录未配置应用id，InitPayConfig 的开关保持关闭。
     */
    public static void initConfig() {
        // Fallback value, kept when the metadata entry is absent, empty or cannot be read.
        String channel = "Umeng";
        try {
            ApplicationInfo info = instance.getPackageManager().getApplicationInfo(instance.getPackageName(), PackageManager.GET_META_DATA);
            // get() is used instead of getString(), which returns null for a non-String value, so
            // a numeric entry still counts; String.valueOf turns, for example, 1001 into "1001".
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                String value = String.valueOf(info.metaData.get("UMENG_CHANNEL"));
                if (!StringUtils.isEmpty(value)) channel = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored under app_channel_no so later setup code can read the channel from preferences
        // without querying the package manager again.
        SPUtils.getInstance().put("app_channel_no", channel);
    }
}
