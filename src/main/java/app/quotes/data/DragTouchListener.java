/*
 * Implements drag-to-move and drag-to-delete for a text view on the quote editor canvas. A press
 * becomes a click unless the finger moves more than 10 pixels, which starts a drag. While
 * dragging, moves reposition the view inside its parent and test whether the finger is over the
 * delete image, scaling both views to signal a pending delete. Release or cancel ends the drag
 * and, if the finger is over the image, removes the text item from the activity's list and canvas.
 * The listener works through MakeQuotesActivity's TextDragListener, whose view tag and selection
 * state it reads and changes.
 */
package app.quotes.data;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.MakeQuotesActivity;

/** Lets a text view be dragged inside its parent and dropped onto a delete target. */
public final class DragTouchListener implements View.OnTouchListener {
    public View textView;
    public View parentView;
    public View imageView;

    /**
     * dragging picks between the press-detection branch and the drag branch of onTouch.
     * pressPending stays true from ACTION_DOWN until the press turns into a click or a drag.
     */
    public boolean dragging;
    public boolean pressPending;

    /**
     * View and parent sizes are measured once, on the first drag, and reused for every later drag.
     */
    public boolean initialized;
    public int viewWidth;
    public int viewHeight;
    public float maxX;
    public float maxY;
    public float startX;
    public float startY;

    public int bottomMargin;

    /**
     * Offset from the finger's raw position to the view's x/y at drag start, so the view keeps its
     * grab point as it follows the finger.
     */
    public float offsetX;
    public float offsetY;
    /**
     * wasExpanded and lastExpanded make the enlarge animation run once on entering the delete area
     * and the shrink animation once on leaving it. expanded records whether the view is over the
     * area now and decides deletion on release.
     */
    public Boolean wasExpanded = false;
    public Boolean lastExpanded = true;
    public Boolean expanded = false;
    public DragListener listener;

    public DragTouchListener(TextView textView, RoundedImageView imageView, int bottomMargin, DragListener listener) {
        this.textView = textView;
        this.parentView = (View) textView.getParent();
        this.imageView = imageView;
        dragging = false;
        initialized = false;
        this.bottomMargin = bottomMargin;
        this.listener = listener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Before a drag starts, ACTION_DOWN, ACTION_UP and ACTION_MOVE are consumed, and any other
        // action returns false.
        if (!dragging) {
            int action = event.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action != MotionEvent.ACTION_MOVE) {
                        return false;
                    }
                    // Moving more than 10 pixels on either axis from the down point starts a drag.
                    // For example, down at (100,100) and a move to (105,112) starts one, because y
                    // changed by 12.
                    if (pressPending && (Math.abs(startX - event.getX()) > 10.0f || Math.abs(startY - event.getY()) > 10.0f)) {
                        pressPending = false;
                        dragging = true;

                        if (!initialized) {
                            viewWidth = textView.getWidth();
                            offsetX = 0.0f;
                            viewHeight = textView.getHeight();
                            offsetY = 0.0f;
                            maxX = parentView.getWidth() + 0.0f;
                            maxY = parentView.getHeight() + 0.0f;
                            initialized = true;
                        }

                        offsetX = view.getX() - event.getRawX();
                        offsetY = view.getY() - event.getRawY();
                        DragListener currentListener = listener;
                        if (currentListener != null) {
                            MakeQuotesActivity.TextDragListener textDragListener = (MakeQuotesActivity.TextDragListener) currentListener;
                            View draggedView = textDragListener.view;
                            draggedView.bringToFront();

                            // The view tag must hold the item's index as a decimal string, or
                            // parseInt throws. The delete path renumbers tags to keep this true.
                            int index = Integer.parseInt(draggedView.getTag().toString());
                            MakeQuotesActivity makeQuotesActivity = textDragListener.activity;
                            makeQuotesActivity.selectedIndex = index;

                            makeQuotesActivity.bottomToolbar.setVisibility(View.GONE);
                            makeQuotesActivity.deleteButton.setVisibility(View.VISIBLE);
                        }
                    }
                    return true;
                }
                // Lifting the finger before the threshold is crossed counts as a tap and is
                // delivered as a click.
                if (pressPending) {
                    view.performClick();
                    pressPending = false;
                }
            } else {
                startX = event.getX();
                startY = event.getY();
                pressPending = true;
            }
            return true;
        }
        int action2 = event.getAction();
        if (action2 != MotionEvent.ACTION_UP) {
            if (action2 == MotionEvent.ACTION_MOVE) {
                // The new position is the raw finger point plus the grab offset, clamped so the
                // whole view stays in the parent. With maxX 1080 and viewWidth 300, an x of 900
                // becomes 780, and a negative x becomes 0.
                float centerX = event.getRawX() + offsetX;
                float[] arrCenterCoor = {centerX, 0.0f, 0.0f, 0.0f};
                arrCenterCoor[1] = event.getRawY() + offsetY;
                if (arrCenterCoor[0] < 0.0f) {
                    arrCenterCoor[0] = 0.0f;
                }
                if (arrCenterCoor[0] + viewWidth > maxX) {
                    arrCenterCoor[2] = maxX;
                    arrCenterCoor[0] = maxX - viewWidth;
                }
                if (arrCenterCoor[1] < 0.0f) {
                    arrCenterCoor[1] = 0.0f;
                }
                if (arrCenterCoor[1] + viewHeight > maxY) {
                    arrCenterCoor[3] = maxY;
                    arrCenterCoor[1] = maxY - viewHeight;
                }

                textView.animate().x(arrCenterCoor[0]).y(arrCenterCoor[1]).setDuration(0L).start();

                float rawX = event.getRawX();
                float rawY = event.getRawY();
                // The finger is over the delete image when its raw x lies between the image's left
                // and right edges and its raw y lies in a band as tall as the image that ends
                // bottomMargin above the parent's bottom. With a parent bottom of 1800, an image
                // height of 100 and a margin of 50, the band runs from 1650 to 1750.
                boolean isOvelappingTrash =
                        rawX >= imageView.getLeft() && rawX <= imageView.getRight() && rawY >= (parentView.getBottom() - (imageView.getBottom() - imageView.getTop())) - bottomMargin && rawY <= parentView.getBottom() - bottomMargin;

                if (isOvelappingTrash) {
                    if (!wasExpanded) {
                        expanded = true;
                        imageView.animate().scaleX(1.5f).setDuration(200L).setInterpolator(new OvershootInterpolator()).start();
                        imageView.animate().scaleY(1.5f).setDuration(200L).setInterpolator(new OvershootInterpolator()).start();
                        textView.animate().scaleX(0.3f).setDuration(200L).setInterpolator(new OvershootInterpolator()).start();
                        textView.animate().scaleY(0.3f).setDuration(200L).setInterpolator(new OvershootInterpolator()).start();
                        wasExpanded = true;
                        lastExpanded = false;
                    } else {
                        return true;
                    }
                } else if (!lastExpanded) {
                    expanded = false;
                    imageView.animate().scaleX(1.0f).setDuration(200L).setInterpolator(new OvershootInterpolator()).start();
                    imageView.animate().scaleY(1.0f).setDuration(200L).setInterpolator(new OvershootInterpolator()).start();
                    textView.animate().scaleX(1.0f).setDuration(200L).setInterpolator(new OvershootInterpolator()).start();
                    textView.animate().scaleY(1.0f).setDuration(200L).setInterpolator(new OvershootInterpolator()).start();
                    wasExpanded = false;
                    lastExpanded = true;
                } else {
                    return true;
                }
                return true;
            }
            // Only ACTION_UP and ACTION_CANCEL reach the release code below; any other action
            // during a drag is consumed with no effect.
            if (action2 != MotionEvent.ACTION_CANCEL) {
                return true;
            }
        }
        boolean droppedOnTrash = expanded;
        DragListener releaseListener = listener;
        if (releaseListener != null) {
            MakeQuotesActivity.TextDragListener dragListener = (MakeQuotesActivity.TextDragListener) releaseListener;
            MakeQuotesActivity makeQuotesActivity = dragListener.activity;
            makeQuotesActivity.bottomToolbar.setVisibility(View.VISIBLE);
            makeQuotesActivity.deleteButton.setVisibility(View.GONE);
            // Deleting clears the view's touch listener, removes the view and drops the item, then
            // renumbers the tags of the items that shifted down so each tag again equals its list
            // index. If the removed item was last, selectedIndex steps back one unless it is
            // already 0.
            if (droppedOnTrash) {
                try {
                    makeQuotesActivity.textItems.get(makeQuotesActivity.selectedIndex).view.setOnTouchListener(null);
                    makeQuotesActivity.canvasLayout.removeView(makeQuotesActivity.textItems.get(makeQuotesActivity.selectedIndex).view);
                    makeQuotesActivity.textItems.remove(makeQuotesActivity.selectedIndex);
                    if (makeQuotesActivity.selectedIndex < makeQuotesActivity.textItems.size()) {
                        for (int i = makeQuotesActivity.selectedIndex; i < makeQuotesActivity.textItems.size(); i++) {
                            makeQuotesActivity.textItems.get(i).view.setTag(String.valueOf(i));
                        }
                    } else if (makeQuotesActivity.selectedIndex != 0) {
                        makeQuotesActivity.selectedIndex--;
                    }

                    makeQuotesActivity.deleteButton.animate().scaleX(1.0f).setDuration(200L).setInterpolator(new OvershootInterpolator()).start();
                    makeQuotesActivity.deleteButton.animate().scaleY(1.0f).setDuration(200L).setInterpolator(new OvershootInterpolator()).start();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Resetting the offsets and dragging returns the listener to press detection for the next
        // gesture.
        offsetX = 0.0f;
        offsetY = 0.0f;
        dragging = false;
        return true;
    }

    /**
     * Marker type with no methods. onTouch casts any non-null listener to
     * MakeQuotesActivity.TextDragListener, so any other implementation throws ClassCastException.
     */
    public interface DragListener {
    }
}
