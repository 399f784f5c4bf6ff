/*
 * Builds absolute paths under a yolo folder on external storage, split into a cache and an image
 * subfolder, and creates a folder before returning its path if it is missing. Every path getter
 * except getPrivateDir goes through getCacheDir or getImageDir, so those calls may create
 * directories. resetCacheDir deletes the cache tree depth-first and then recreates it.
 */
package com.vallevo.common.utils.io;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 聊天本地文件夹管理类
 *
 */
public final class ChatService {
    private final static String emptyName = "";
    private static final String appName = "yolo";
    /**
     * This path is relative to the external storage root, and both folder paths start with
     * appName, so changing appName moves both folders.
     */
    private static final String cacheDirPath = appName + File.separator + "cache";
    private static final String imageDirPath = appName + File.separator + "image";
    private static final String coverFileName = "cover.png";
    private static final String logoFileName = "logo.png";

    private ChatService() {

    }

    /**
     * 判断SD是是否存在并可读写
     */
    public static boolean isExternalStorageMounted() {
        // Only the MEDIA_MOUNTED state counts, so a read-only mount returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取缓存目录
     * @return 返回缓存目录文件地址
     */
    public static String getCacheDir() {
        String dirPathRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        File cacheDir = new File(dirPathRoot + File.separator + cacheDirPath);
        if(!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return dirPathRoot + File.separator + cacheDirPath;
    }

    /**
     * 获取临时文件的绝对路径
     */
    public static String getTempFilePath() {
        // The name is the current time in milliseconds, so two calls in the same millisecond
        // return the same path.
        return getCacheDir() + File.separator + System.currentTimeMillis() + emptyName;
    }

    /**
     * 获取头像
     */
    public static String getAvatarPath() {
        return getCacheDir() + File.separator + "avatar.jpeg";
    }

    /**
     * 获取图片缓存路径
     */
    public static String getImageDir() {
        String dirPathRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        File cacheDir = new File(dirPathRoot + File.separator + imageDirPath);
        if(!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return dirPathRoot + File.separator + imageDirPath;
    }

    public static String getCoverPath() {
        return getImageDir() + File.separator + coverFileName;
    }

    public static String getLogoPath(){
        File dir = new File(getImageDir());
        dir.mkdirs();
        return getImageDir() + File.separator + logoFileName;
    }

    /**
     * 获取缓存文件的绝对路径
     */
    public static String getCacheFilePath(String fileName) {
        return getCacheDir() + File.separator + "" + fileName;
    }

    /**
     * 获取应用内部存储的路径
     */
    public static String getPrivateDir(Context context){
        File dir = context.getDir("",Context.MODE_PRIVATE);
        return dir.getAbsolutePath();
    }

    /**
     * 清空并重建缓存目录
     * @return 缓存目录路径，目录无法创建时返回空字符串
     */
    public static String resetCacheDir() {
        String cacheDirPath = getCacheDir();
        File cacheDir = new File(cacheDirPath);
        if(cacheDir.exists() && cacheDir.length() > 0) {//目录存在并且不为空
            deleteRecursively(cacheDir);
        }
        // Deleting the tree also removes the cache folder itself, so mkdirs recreates it, and the
        // empty string tells the caller that no folder is available.
        if(cacheDir.exists() || (!cacheDir.exists() && cacheDir.mkdirs())) {//目录存在或者创建目录成功的时候返回该目录
            return cacheDirPath;
        } else {
            return "";
        }
    }

    /**
     * Deletes children before their parent, because a non-empty directory can't be deleted, and
     * stops at the first failure, returning false.
     */
    private static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (String child : file.list()) {
                if(!deleteRecursively(new File(file, child))) {
                    return false;
                }
            }
        }
        return file.delete();
    }

}
