// Stand-in for android-gif-drawable's GifImageView: the served library needs its own native code,
// which Robolectric cannot load, so this view shows the image (a GIF's first frame) as an ImageView.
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
