/*
 * Two paths lead to clipAndReturn: a given path is decoded straight from onCreate, otherwise the
 * gallery reply arrives in onActivityResult and is decoded from its content URI. Each branch ends
 * with setResult and finish, giving RESULT_OK with a one-item path list, or RESULT_CANCELED when
 * the pick, the decode or the write fails.
 */
package com.talnora.jiangbei.function.imageselector.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.talnora.jiangbei.function.imageselector.utils.ImageSelectorUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * No-layout step behind ImageSelectorUtils: with no "path" extra it asks the gallery for one image;
 * then it clips the image to its centred square (at most 800 px a side), saves it as a JPEG under
 * the app's files directory (kept when the cache is cleared) and returns the saved path.
 */
public class ClipImageActivity extends Activity {
    private static final String EXTRA_PATH = "path";
    /**
     * Private code for the gallery request; onActivityResult ignores any other code.
     */
    private static final int REQUEST_PICK = 0x101;
    /**
     * Example: a 3000x4000 photo is cropped to 3000x3000 from y 500, then scaled to 800x800; a
     * 600x900 one is cropped from y 150 and kept at 600.
     */
    private static final int MAX_SIZE = 800;

    public static void openActivity(Activity activity, int requestCode, String path) {
        Intent intent = new Intent(activity, ClipImageActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // On re-creation the gallery request is already pending, so it is not started again;
            // its reply still reaches onActivityResult.
            return;
        }
        String path = getIntent().getStringExtra(EXTRA_PATH);
        if (path != null) {
            // decodeFile yields null for an unreadable or non-image file, which clipAndReturn
            // turns into RESULT_CANCELED.
            clipAndReturn(BitmapFactory.decodeFile(path));
        } else {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        clipAndReturn(decodeUri(data.getData()));
    }

    private Bitmap decodeUri(Uri uri) {
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void clipAndReturn(Bitmap source) {
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        // Integer division centres the crop; an odd surplus leaves the extra pixel out on the
        // right or bottom.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        if (size > MAX_SIZE) {
            square = Bitmap.createScaledBitmap(square, MAX_SIZE, MAX_SIZE, true);
        }
        File dir = new File(getFilesDir(), "clip");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            // JPEG at quality 90; the stream is closed in finally before the path is returned.
            square.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // A one-element list, since SELECT_RESULT is defined as a list of paths.
        ArrayList<String> images = new ArrayList<>();
        images.add(out.getAbsolutePath());
        Intent result = new Intent();
        result.putStringArrayListExtra(ImageSelectorUtils.SELECT_RESULT, images);
        setResult(RESULT_OK, result);
        finish();
    }
}
