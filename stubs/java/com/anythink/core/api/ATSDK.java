// Stand-in for TopOn/AnyThink's ATSDK (com.anythink.core.api), an ad service that can't be had here:
// set-up calls do nothing.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    public interface DeviceInfoCallback {
        void deviceInfo(String deviceInfo);
    }

    public static void init(Context context, String appId, String appKey) {
    }

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
    }
}
