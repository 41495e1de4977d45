package com.zsxf.framework.util;

import java.util.regex.Pattern;

/*
 * Replaces com.zsxf.framework.util.ValidUtils from the app maker's framework (com.zsxf.framework, published nowhere).
 * Checks of the feedback contact field.
 */
public class ValidUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** 11 digits starting with 1. */
    public static boolean isPhone(String s) {
        return s != null && PHONE.matcher(s.trim()).matches();
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s.trim()).matches();
    }
}
