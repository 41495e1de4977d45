/*
 * Formats and parses dates with SimpleDateFormat patterns, building a new formatter on each call,
 * and computes whole-day differences. The helpers fail in different ways: some return an empty
 * string, differentDays returns 0, and parseDate throws.
 */
package com.sr.artifact.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * 日期转换成指定格式字符串
     */
    public static String date2Str(Date date, String format) {
        // The pattern is compiled outside the try, so a bad pattern throws. Only a failure inside
        // format, such as a null date, returns "".
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 字符串转化为日期格式
     */
    public static Date parseDate(String date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(date);
        } catch (ParseException e) {
            // The ParseException is replaced by an unchecked exception that does not carry it as
            // the cause.
            throw new RuntimeException("日期转化错误");
        }
    }

    public static String dateToString(String date) {
        return dateToString(date, "yyyy-MM-dd");
    }

    public static String dateToString(String date, String format) {
        String dateStr = "";
        try {
            // Null or empty input, or text that does not parse, gives "".
            if (EmptyUtils.isNotEmpty(date)) {
                if (EmptyUtils.isEmpty(format)) {
                    format = "yyyy-MM-dd";
                }
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                // Parsing and then formatting with the same pattern normalizes the text. With the
                // default lenient parsing, a month written as 3 comes back as 03.
                Date d = sdf.parse(date);
                sdf = new SimpleDateFormat(format);
                dateStr = sdf.format(d);
            }
        } catch (ParseException e) {
        }
        return dateStr;
    }

    /**
     * 返回日期差（天）
     */
    public static long differentDays(Date startDate, Date endDate) {
        try {
            // Integer division turns epoch milliseconds into whole UTC days, so the result counts
            // midnights crossed. From 23:00 on one day to 01:00 the next gives 1, while 01:00 to
            // 23:00 on the same day gives 0. A null date lands in the catch and gives 0.
            long beginTime = endDate.getTime() / 1000 / 3600 / 24;
            long endTime = startDate.getTime() / 1000 / 3600 / 24;
            return beginTime - endTime;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 时间转换
     */
    public static String dataToString(Date date, String dataFormat) {
        String dateStr = "";
        try {
            // The formatter is built inside the try here, so a bad pattern returns "" and prints
            // the stack trace.
            if (EmptyUtils.isEmpty(dataFormat)) dataFormat = "yyyy-MM-dd HH:mm:ss";
            if (date != null) {
                SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
                dateStr = sdf.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }


}
