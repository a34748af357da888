package com.base.xuewen.utils;

import android.content.Context;
import android.os.Environment;

import com.base.xuewen.base.BaseApplication;

import java.io.File;
import java.text.DecimalFormat;

/**
 * The app's folders under "xuewen" on external storage (the app's files folder when no storage is
 * mounted), plus file sizes and deletion.
 */
public class FileUtils {
    /**
     * Folder of everything the user may clear as cache (HTTP and image caches).
     */
    public static final String defult = "cache";
    public static final String defultHttpCaches = "cache/http";
    private static final String IMG = "cache/img";
    private static final String DOWNLOAD = "download";

    /**
     * "" when no external storage is mounted.
     */
    public static String getSDCardPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return "";
    }

    private static String getRootPath() {
        String sd = getSDCardPath();
        if (sd.length() > 0) {
            return sd + "/xuewen";
        }
        Context context = BaseApplication.getContext();
        return context.getFilesDir().getAbsolutePath() + "/xuewen";
    }

    public static String getSavePath(String folder) {
        return getRootPath() + "/" + folder;
    }

    /**
     * The folder, created when missing.
     */
    public static File getSaveFolder(String folder) {
        File file = new File(getSavePath(folder));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * The folder, or null while it does not exist.
     */
    public static File getSaveFolders(String folder) {
        File file = new File(getSavePath(folder));
        return file.exists() ? file : null;
    }

    public static String getSaveImgPath() {
        return getSaveFolder(IMG).getAbsolutePath();
    }

    public static String getDownPath() {
        return getSaveFolder(DOWNLOAD).getAbsolutePath();
    }

    public static boolean isApkFile(String name) {
        return name != null && name.toLowerCase().endsWith(".apk");
    }

    /**
     * Size in bytes of a file, or of everything under a folder.
     */
    public static long calculateSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += calculateSize(child);
            }
        }
        return size;
    }

    public static long getFileSize(File file) {
        return calculateSize(file);
    }

    /**
     * Megabytes with one decimal, e.g. "1.5MB".
     */
    public static String formatSizeMb(long size) {
        return new DecimalFormat("0.0").format(size / 1024.0 / 1024.0) + "MB";
    }

    /**
     * B, KB, MB or GB with two decimals above bytes, e.g. "2.50MB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / 1024.0 / 1024.0) + "MB";
        }
        return df.format(size / 1024.0 / 1024.0 / 1024.0) + "GB";
    }

    /**
     * Deletes what the folder holds and keeps the folder; true when nothing is left in it.
     */
    public static boolean deleteDirectoryAllFile(String path) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteCacheDirFile(child);
            }
        }
        children = dir.listFiles();
        return children == null || children.length == 0;
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static boolean deleteCacheDirFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteCacheDirFile(child);
            }
        }
        return file.delete();
    }
}
