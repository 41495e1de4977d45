/*
 * Throttles repeated navigation: it remembers the last intent target and when it was seen, and
 * rejects the same target again within 500 ms.
 */
package com.sr.artifact.util;

import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;

public class CheckDoubleClickUtils {

    private static String mActivityJumpTag;
    private static long mClickTime;

    /**
     * 检查是否重复跳转（500毫秒内跳转到同一目标返回false）
     */
    public static boolean CheckDoubleClick(Intent intent) {
        String event = "";
        ComponentName component = intent.getComponent();
        if (component != null) {
            event = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            event = intent.getAction();
        } else {
            // Intents with neither component nor action are always allowed and leave the stored
            // state untouched.
            return true;
        }

        boolean flag = true;
        if (event.equals(mActivityJumpTag) && mClickTime >= (SystemClock.uptimeMillis() - 500)) {
            flag = false;
        }
        // The target and time are stored even when the jump is rejected. So taps every 400 ms on
        // one target keep failing: taps at 1000 and then 1400 fail because 1000 >= 900, and the
        // stored time moves to 1400.
        mActivityJumpTag = event;
        mClickTime = SystemClock.uptimeMillis();
        return flag;
    }

}
