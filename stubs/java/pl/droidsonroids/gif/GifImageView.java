/*
 * Stand-in for android-gif-drawable's GifImageView: the library decodes GIFs in a native part that
 * Robolectric, the app's host here, cannot load. This plain ImageView shows the first frame (or
 * any drawable) as the platform does.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
