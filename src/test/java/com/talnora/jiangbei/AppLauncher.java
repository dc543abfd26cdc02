package com.talnora.jiangbei;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.talnora.jiangbei.function.splash.SplashActivity;
import com.talnora.jiangbei.support.TestBackend;
import com.talnora.jiangbei.support.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start command (README): the host's part and no more. Starts the backend stand-in, starts SplashActivity
 * under Robolectric, lets the splash hand over, prints the screen that shows and its visible text, and saves a PNG
 * of it under target/. Not a test: surefire runs it only when named (-Dtest=AppLauncher).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        System.out.println("Backend stand-in at " + TestBackend.server().port());
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity shown = Ui.follow(app);
        Ui.settle(1500);
        View root = shown.getWindow().getDecorView();
        System.out.println("Showing: " + shown.getClass().getSimpleName());
        System.out.println(Ui.visibleText(root));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen-" + shown.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getPath());
    }
}
