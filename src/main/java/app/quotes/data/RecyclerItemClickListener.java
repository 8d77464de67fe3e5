/*
 * Turns single taps on RecyclerView rows into adapter-position callbacks. The RecyclerView passes
 * each touch to onInterceptTouchEvent. That method hit-tests the row and feeds the event to a
 * GestureDetector, whose SingleTapListener reports a completed tap.
 */
package app.quotes.data;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public final OnItemClickListener listener;
    public final GestureDetector gestureDetector;

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
        gestureDetector = new GestureDetector(context, new SingleTapListener());
    }


    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Null when the touch lands outside every row, which skips the callback.
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The detector returns true only for the up event that ends a single tap, so one tap gives
        // one callback.
        if (child != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {
            listener.onItemClick(recyclerView.getChildAdapterPosition(child));
        }
        // Returning false never claims the gesture, so scrolling and child views keep receiving
        // events.
        return false;
    }


    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }


}
