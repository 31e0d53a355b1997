/*
 * Builds PaintApp under Robolectric's native graphics mode so real drawing code runs, then draws
 * the laid-out window into a bitmap and saves it as a PNG file.
 */
package com.ixbeza.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts PaintApp in its host, Robolectric, and draws its window into target/PaintApp.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        PaintApp app = Robolectric.buildActivity(PaintApp.class).setup().get();
        View window = app.getWindow().getDecorView();
        // setup() has already laid out the window, so its size is known. createBitmap rejects a
        // width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/PaintApp.png")) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
