/*
 * Returns a process-wide singleton whose UUID is read from private preferences if one was saved.
 * Otherwise it is derived by name-based hashing of the system Android ID, or drawn at random when
 * that ID is missing or the known bad value, and then saved so later runs reuse it.
 */
package com.sr.artifact.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 设备唯一标识：首次生成后保存在 device_id.xml，此后不变。
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    /*部分设备共用的错误 ANDROID_ID*/
    private static final String BAD_ANDROID_ID = "9774d56d682e549c";

    private static volatile DeviceUuidFactory instance;
    private final UUID uuid;

    public static DeviceUuidFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceUuidFactory.class) {
                if (instance == null) {
                    // Keeps the application context rather than the caller's; the second check
                    // under the class lock prevents two constructions on concurrent first calls.
                    instance = new DeviceUuidFactory(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id != null) {
            uuid = UUID.fromString(id);
        } else {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null && !BAD_ANDROID_ID.equals(androidId)) {
                // Name-based UUIDs are deterministic, so the same Android ID yields the same UUID.
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
            } else {
                uuid = UUID.randomUUID();
            }
            prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
        }
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
