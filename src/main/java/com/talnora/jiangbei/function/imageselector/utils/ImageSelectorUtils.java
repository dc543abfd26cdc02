package com.talnora.jiangbei.function.imageselector.utils;

import android.app.Activity;

import com.talnora.jiangbei.function.imageselector.view.ClipImageActivity;

/**
 * Picks an image and clips it to a square. The caller's onActivityResult receives, under
 * requestCode, an Intent whose "select_result" extra is an ArrayList&lt;String&gt; holding the path
 * of the clipped JPEG; a cancelled pick returns RESULT_CANCELED with no data.
 */
public class ImageSelectorUtils {

    /**
     * Intent extra of the result: ArrayList&lt;String&gt; of image paths.
     */
    public static final String SELECT_RESULT = "select_result";

    /**
     * Chooses one image from the gallery, then clips it.
     */
    public static void openPhotoAndClip(Activity activity, int requestCode) {
        ClipImageActivity.openActivity(activity, requestCode, null);
    }

    /**
     * Clips the image already at path (for example a camera shot).
     */
    public static void singlePhotoAndClip(Activity activity, int requestCode, String path) {
        ClipImageActivity.openActivity(activity, requestCode, path);
    }
}
