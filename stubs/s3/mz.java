package s3;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the Mobile Ads native ad implementation; c is its icon image (b = Drawable).
 */
public abstract class mz extends b3.b_2 {
    public Image c;

    public static final class Image {
        public Drawable b;
    }
}
