/*
 * Sets status bar transparency, color and icon tone on an Activity's Window, passes navigation bar
 * coloring on to AndroidWorkaround, and sizes a placeholder view to the system status bar height.
 */
package com.sr.artifact.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Status bar helpers. Layouts draw under the status bar and put a placeholder view at the top,
 * sized by setMyBarHeight.
 */
public class StatusBarUtil {

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Replaces every system UI visibility flag at once, so a light-status-bar flag set earlier
        // is dropped here.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 设置导航栏颜色，同 AndroidWorkaround.setNavbarColor
     */
    public static void setNavbarColor(Activity activity) {
        AndroidWorkaround.setNavbarColor(activity);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBar(Activity activity, @ColorRes int color) {
        // Defaults to light icons, because the three-argument form clears the light-status-bar
        // flag.
        setStatusBar(activity, color, false);
    }

    /**
     * 设置状态栏颜色
     *
     * @param darkFont true 时状态栏使用深色文字图标
     */
    public static void setStatusBar(Activity activity, @ColorRes int color, boolean darkFont) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // color is a resource id resolved here; passing a raw ARGB value instead makes the lookup
        // throw.
        window.setStatusBarColor(ContextCompat.getColor(activity, color));
        View decorView = window.getDecorView();
        // The layout flags set by setNavbarColor are kept.
        int flags = decorView.getSystemUiVisibility();
        if (darkFont) {
            // Dark icons take effect from API 23; on earlier versions the flag is ignored.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing only this bit leaves every other flag as it was.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 将占位View的高度设为状态栏高度
     */
    public static void setMyBarHeight(View bar, Context context) {
        if (bar == null || context == null) return;
        // Looks up the platform dimension by name; when it is missing, resId is 0 and the height
        // becomes 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        // A view that has not been attached to a parent may have no LayoutParams, so new
        // full-width ones are made.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        bar.setLayoutParams(params);
    }
}
