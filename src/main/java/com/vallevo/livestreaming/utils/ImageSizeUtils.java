/*
 * Scales an image so that its longer side equals a target size while keeping its aspect ratio, and
 * returns the result as an immutable width/height pair.
 */
package com.vallevo.livestreaming.utils;

/**
 * 消息图片大小相关工具类
 */
public final class ImageSizeUtils {

    private ImageSizeUtils() {
    }

    /**
     * 按等比例缩放图片.
     */
    public static Size computeSize(int originalWidth, int originalHeight, int newImageSize) {
        // For 800x400 with a target of 200, the ratio is 2, giving 200x100; for 400x800 the ratio
        // is 0.5, giving 100x200. The casts truncate, and a zero height makes the float ratio
        // infinite, so the height comes out as 0.
        float ratio = (float) originalWidth / (float) originalHeight;
        int width;
        int height;
        if (ratio >= 1) {
            width = newImageSize;
            height = (int) ((float) width / ratio);
        } else {
            height = newImageSize;
            width = (int) ((float) height * ratio);
        }
        return new Size(width, height);
    }

    /**
     * 图片大小
     */
    public static final class Size {

        // 宽度
        private final int width;
        // 高度
        private final int height;

        Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
