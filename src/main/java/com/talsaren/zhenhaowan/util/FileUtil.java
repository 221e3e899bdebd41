/*
 * Builds paths under the external storage root: a writability probe for its zhenhaowan/db folder,
 * and the APK download folder.
 */
package com.talsaren.zhenhaowan.util;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {
    private static final String PATH_STORAGE_FILE_DOWNLOAD =
            File.separator + "zhenhaowan" + File.separator + "lygame"; // apk下载路径

    public static boolean fileCanWrite() {
        String path = PathUtils.getExternalStoragePath() + "/zhenhaowan/db";
        File file = FileUtils.getFileByPath(path);
        // canWrite is also false when the folder does not exist yet.
        return file.canWrite();
    }

    public static String getApkSavePath() {
        // The path has no trailing separator, so callers add one before a file name.
        return PathUtils.getExternalStoragePath() + PATH_STORAGE_FILE_DOWNLOAD;
    }
}
