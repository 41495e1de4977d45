/*
 * Reads and writes four values in the default SPUtils store: two ints (frequency and function)
 * defaulting to 0, a recording time string defaulting to "0", and a positive flag defaulting to
 * false. Each getter returns its default until the matching setter has run.
 */
package com.sr.artifact.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * Description: 用户音乐辅助工具类</p>
 */
public class MusicBeanUtils {

    /**
     * @return 获取音乐类数据
     */

    public static int getFrequency(){
        return SPUtils.getInstance().getInt("frequency",0);
    }

    public static void setFrequency(int frequency) {
        SPUtils.getInstance().put("frequency",frequency);
    }

    public static int getUserFunction() {
        return SPUtils.getInstance().getInt("function",0);
    }

    public static void setUserFunction(int function) {
        SPUtils.getInstance().put("function",function);
    }

    public static String getRecordingTime() {
        // Stored as a string, so the default is the text "0" rather than a number.
        return SPUtils.getInstance().getString("recording","0");
    }

    public static void setRecordingTime(String recordingTime) {
        SPUtils.getInstance().put("recording",recordingTime);
    }

    public static boolean getPositive() {
        return SPUtils.getInstance().getBoolean("positive",false);
    }

    public static void setPositive(boolean positive) {
        SPUtils.getInstance().put("positive",positive);
    }
}
