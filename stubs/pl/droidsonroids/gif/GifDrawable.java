// Stands in for android-gif-drawable's GifDrawable (native code that does not load on the JVM): shows a GIF file's first frame.
package pl.droidsonroids.gif;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * A GIF file's first frame as a drawable.
 */
public class GifDrawable extends BitmapDrawable {

    public GifDrawable(String path) throws IOException {
        super(BitmapFactory.decodeFile(path));
    }
}
