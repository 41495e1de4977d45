/*
 * Reads a whole asset file into memory and returns it as UTF-8 text.
 */
package com.sr.artifact.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取assets中的json文件
 */
public class GetJsonDataUitls {

    /*返回整个文件内容（UTF-8），出错时返回空串*/
    public static String getJson(Context context, String fileName) {
        // try-with-resources closes the stream on every path; a missing file throws here and falls
        // through to the final return.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4096-byte chunks until read returns -1, so a file of any size is read in
            // full.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
