/*
 * Turns a numeric rating string into exactly five characters, filled or hollow stars.
 */
package com.sr.artifact.util;

/**
 * 热度星级
 */
public class StarUtils {

    /*"3" -> "★★★☆☆"；无法解析时原样返回*/
    public static String setStar(String star) {
        try {
            long n = Math.round(Double.parseDouble(star.trim()));
            // Rounds, then clamps to 0..5: "3.6" gives 4 filled stars, "-2" none and "9" five; a
            // null star throws on trim and comes back as null.
            n = Math.max(0, Math.min(5, n));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 5; i++) {
                sb.append(i < n ? "★" : "☆");
            }
            return sb.toString();
        } catch (Exception e) {
            return star;
        }
    }
}
