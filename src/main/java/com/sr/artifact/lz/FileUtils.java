/*
 * Writes text files into a named folder under the app's cache directory. createCacheFile resolves
 * the folder through createCachePath and then overwrites the file with the content encoded as
 * UTF-8.
 */
package com.sr.artifact.lz;

import com.sr.artifact.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 缓存目录下的文件（分享用的 html/doc 放在 share 目录，FileProvider 的路径覆盖缓存目录）
 */
public class FileUtils {

    /*写入文件（UTF-8，覆盖），返回绝对路径，失败返回空串*/
    public static String createCacheFile(String folder, String name, String content) {
        File file = new File(createCachePath(folder), name);
        try (OutputStream out = new FileOutputStream(file, false)) {
            // A null content still produces an empty file instead of failing.
            out.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /*创建目录，返回其绝对路径*/
    public static String createCachePath(String folder) {
        File root = App.getInstance().getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache directory serves as the fallback root.
        if (root == null) root = App.getInstance().getCacheDir();
        File dir = new File(root, folder);
        // If mkdirs fails, the later FileOutputStream throws, and createCacheFile reports this by
        // returning the empty string.
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
