/*
 * Gesture callback that claims each single-tap release, letting GestureDetector report taps.
 */
package app.quotes.data;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
