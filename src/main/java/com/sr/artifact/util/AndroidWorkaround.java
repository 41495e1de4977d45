/*
 * Makes an activity's content extend under the status and navigation bars. On devices judged to
 * show an on-screen navigation bar, it also keeps the content view's height matched to the visible
 * part of the window. setNavbarColor asks checkDeviceHasNavigationBar first, then hands the
 * content view to assistActivity, whose instance re-sizes that view on each global layout pass.
 * The instance keeps the view, its layout params and the last applied height between passes.
 */
package com.sr.artifact.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class AndroidWorkaround {
    private View mChildOfContent;
    /**
     * Last height written to the layout params; it starts at 0, so the first layout pass always
     * applies a height.
     */
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    /**
     * 设置app导航栏颜色（包括虚拟导航栏）
     * 需要Android版本高于API21
     *
     * @param activity 当前Activity
     */
    public static void setNavbarColor(Activity activity) {
        //获取是否有虚拟导航按键，如果有就添加下面的代码，没有就不设置
        if (checkDeviceHasNavigationBar(activity)) {
            View mContentView = activity.findViewById(android.R.id.content);
            assistActivity(mContentView);
        }
        Window window = activity.getWindow();
        //取消半透明状态栏和导航栏，布局延伸到系统栏下
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // These flags let content draw behind both system bars, which is why the bottom of the
        // visible frame can serve directly as the content height below.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //导航栏也加上FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS标志位
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public static void assistActivity(View content) {
        // The new instance is not stored; it stays reachable through the listener it registers on
        // the view's tree observer.
        new AndroidWorkaround(content);
    }

    private AndroidWorkaround(View content) {
        mChildOfContent = content;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Writing and requesting layout only on a change keeps a pass with an unchanged height
        // from requesting yet another pass.
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Returns the bottom edge, not bottom minus top, so the height also covers the area behind
        // the status bar. For example, if the keyboard covers the lowest 800 px of a 1920 px
        // screen, the bottom is 1120 and the content view is set to 1120 px tall.
        return (r.bottom);
    }

    /**
     * 判断是否有导航栏：
     * config_showNavigationBar = true,代表有导航栏，反之则无
     * <p>
     * 再读取系统属性 qemu.hw.mainkeys 覆盖上面的结果：
     * 1表示有物理按键（无导航栏），0表示无物理按键（有导航栏）
     */
    public static boolean checkDeviceHasNavigationBar(Context activity) {
        Resources rs = activity.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        // Starts false, so a missing resource means no bar unless the property below overrides it.
        boolean hasNavigation = false;
        if (id > 0) {
            hasNavigation = rs.getBoolean(id);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The hidden class is reached by reflection, and get is static, so the first invoke
            // argument is ignored. If any step throws, the resource value stands. Only "1" and "0"
            // override it; any other value, including null, leaves it unchanged.
            String mainKeys = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(mainKeys)) {
                hasNavigation = false;
            } else if ("0".equals(mainKeys)) {
                hasNavigation = true;
            }
        } catch (Exception e) {

        }
        return hasNavigation;
    }

}
