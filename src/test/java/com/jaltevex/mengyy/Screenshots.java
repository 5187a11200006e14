/*
 * Draws an activity's decor view into an ARGB_8888 bitmap the size of the window and writes it as
 * a PNG. It creates the parent directories first and returns the file it wrote.
 */
package com.jaltevex.mengyy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Draws an activity's window into a PNG. Needs @GraphicsMode(NATIVE) on the test (real Skia canvas). */
public final class Screenshots {
    private Screenshots() {}

    public static File save(Activity activity, File file) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();               // let pending layout / posts run
        View decor = activity.getWindow().getDecorView();
        // A zero-size decor would make createBitmap throw. Failing here instead names the likely
        // cause.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            throw new IllegalStateException("window not laid out; call visible() on the controller");
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality 100 has no effect for PNG, which is lossless. A false return from
            // compress becomes an IOException, and try-with-resources closes the stream.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("compress failed");
        }
        return file;
    }
}
