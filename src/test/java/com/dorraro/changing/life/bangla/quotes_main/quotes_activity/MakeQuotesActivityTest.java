/*
 * Robolectric tests of MakeQuotesActivity in native graphics mode, so font widths and the pixels
 * of the saved PNG are really rendered. Typed text becomes a TextItem on canvasLayout, styled by
 * the font dialog, the colour list, the size slider and bold. Items are dragged by raw
 * MotionEvents, deleted on the trash, edited in place, and saved or shared as a picture. The
 * helpers form layers: send dispatches one event, touch also idles, tap presses and releases at a
 * row's centre, and add types text, clicks add and returns the newest item. idle advances the main
 * looper clock by one second so posted and delayed work runs between steps.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorraro.changing.life.bangla.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeQuotesActivityTest {
    /**
     * ARGB value that the test expects the third swatch of colorList (index 2) to give the text.
     */
    static final int YELLOW = 0xFFFFEB3B;

    static void idle() {
        // Advances the looper clock by 1 s, so runnables posted with delays up to that time also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static MakeQuotesActivity start() {
        // setup() takes the activity through create, start and resume, and the following idle lets
        // its posted layout work finish.
        MakeQuotesActivity activity = Robolectric.buildActivity(MakeQuotesActivity.class).setup().get();
        idle();
        return activity;
    }

    static void send(View view, int action, float x, float y) {
        // Down time and event time are the same instant; the coordinates are relative to the view
        // that receives the event.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static void touch(View view, int action, float x, float y) {
        send(view, action, x, y);
        idle();
    }

    /** A tap on a list row, through the list's RecyclerItemClickListener. */
    static void tap(RecyclerView list, int position) {
        // The row must already be laid out; otherwise findViewHolderForAdapterPosition returns
        // null and this throws.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // getLeft and getTop are relative to the list, so this centre is in the list's
        // coordinates, as its touch events need.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // A down and an up at the same point count as a tap; the looper idles only after the up.
        send(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
    }

    static MakeQuotesActivity.TextItem add(MakeQuotesActivity activity, String text) {
        activity.editText.setText(text);
        activity.addButton.performClick();
        idle();
        // The newest item is the last one in the list. If the text is refused, this returns an
        // older item, or throws on an empty list.
        return activity.textItems.get(activity.textItems.size() - 1);
    }

    @Test
    public void typedTextBecomesAStyledItemThatDragsAndSavesAndSharesAsPng() throws IOException {
        MakeQuotesActivity activity = start();
        activity.editText.setText("Hello");
        // Clicking the current font page opens the font dialog.
        activity.viewPager.getChildAt(0).performClick();
        idle();
        assertTrue(activity.fontDialog.isShowing());
        // The dialog's list is found as the parent of a row view. Tapping row 2 closes the dialog
        // and sets DejaVuSerif.ttf for the current page.
        tap((RecyclerView) activity.fontDialog.findViewById(R.id.tv_bottom_font).getParent(), 2);
        assertFalse(activity.fontDialog.isShowing());
        assertEquals("DejaVuSerif.ttf", activity.fontFiles.get(activity.viewPager.getCurrentItem()));
        tap(activity.findViewById(R.id.colorList), 2);
        // The slider is in sp, so 48 becomes 48 sp in pixels on the view, as checked below, while
        // item.textSize keeps 48.
        activity.textSizeSlider.setValue(48f);
        activity.boldButton.performClick();
        activity.addButton.performClick();
        idle();

        MakeQuotesActivity.TextItem item = activity.textItems.get(0);
        assertEquals("Hello", item.textView.getText().toString());
        assertEquals("", activity.editText.getText().toString());
        assertEquals(YELLOW, item.textView.getCurrentTextColor());
        assertEquals(48f, item.textSize, 0f);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 48f, activity.getResources().getDisplayMetrics()),
                item.textView.getTextSize(), 0.01f);
        assertTrue(item.isBold);
        // Compares measured widths with a paint using the same asset font in bold, which proves
        // the typeface itself was applied and not just a bold flag.
        Paint serifBold = new Paint();
        serifBold.setTypeface(Typeface.create(Typeface.createFromAsset(activity.getAssets(), "fonts/DejaVuSerif.ttf"), Typeface.BOLD));
        serifBold.setTextSize(item.textView.getTextSize());
        assertEquals(serifBold.measureText("Hello"), item.textView.getPaint().measureText("Hello"), 0.01f);

        // Expects a shift of (40, 20), the step from the first move (30, 30) to the last (70, 50),
        // not from the down point (10, 10).
        float x = item.view.getX();
        float y = item.view.getY();
        touch(item.view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(item.view, MotionEvent.ACTION_MOVE, 30, 30);
        touch(item.view, MotionEvent.ACTION_MOVE, 70, 50);
        touch(item.view, MotionEvent.ACTION_UP, 70, 50);
        assertEquals(x + 40, item.view.getX(), 0.5f);
        assertEquals(y + 20, item.view.getY(), 0.5f);
        // The drag neither drops nor copies the item.
        assertEquals(1, activity.textItems.size());

        activity.findViewById(R.id.saveButton).performClick();
        // The toast reads "Saved: " followed by the file path, so the prefix is cut off to get the
        // path.
        String saved = ShadowToast.getTextOfLatestToast().substring("Saved: ".length());
        File file = new File(saved);
        // The picture goes to the app's own Pictures directory and is not empty.
        assertTrue(file.getParentFile().equals(activity.getExternalFilesDir("Pictures")) && file.length() > 0);
        byte[] bytes = Files.readAllBytes(file.toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The PNG has the canvas width, so the whole canvas is drawn at one pixel per pixel.
        assertEquals(activity.canvasLayout.getWidth(), png.getWidth());
        // At least one pixel of exactly the item's colour shows the text was drawn into the
        // picture.
        assertTrue(holds(png, YELLOW));

        activity.findViewById(R.id.shareButton).performClick();
        // Share starts a chooser; its EXTRA_INTENT holds the ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The image is passed through the app's FileProvider authority, not as a file path.
        assertEquals("com.dorraro.changing.life.bangla.fileprovider", stream.getAuthority());
    }

    /**
     * Scans row by row and returns on the first exact ARGB match. A bitmap with no match costs
     * width × height getPixel calls; a zero-sized one returns false.
     */
    static boolean holds(Bitmap bitmap, int color) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void emptyTextIsRefused() {
        MakeQuotesActivity activity = start();
        // Text made only of spaces is refused like empty text.
        activity.editText.setText("  ");
        activity.addButton.performClick();
        assertTrue(activity.textItems.isEmpty());
        // Nothing reaches the canvas either, and a toast asks for text.
        assertEquals(0, activity.canvasLayout.getChildCount());
        assertEquals(activity.getString(R.string.enter_quote_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void droppingAnItemOnTheTrashDeletesItAndRenumbersTheRest() {
        MakeQuotesActivity activity = start();
        MakeQuotesActivity.TextItem first = add(activity, "one");
        add(activity, "two");
        add(activity, "three");

        touch(first.view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(first.view, MotionEvent.ACTION_MOVE, 30, 30);
        // Once a drag starts, the bottom toolbar hides and the trash button takes its place.
        assertEquals(View.GONE, activity.bottomToolbar.getVisibility());
        assertEquals(View.VISIBLE, activity.deleteButton.getVisibility());
        View trash = activity.deleteButton;
        // Moves and releases the item at the trash button's centre.
        touch(first.view, MotionEvent.ACTION_MOVE, trash.getLeft() + trash.getWidth() / 2f, trash.getTop() + trash.getHeight() / 2f);
        touch(first.view, MotionEvent.ACTION_UP, trash.getLeft() + trash.getWidth() / 2f, trash.getTop() + trash.getHeight() / 2f);

        assertEquals(View.VISIBLE, activity.bottomToolbar.getVisibility());
        assertEquals(View.GONE, activity.deleteButton.getVisibility());
        // The item leaves both the list and the canvas.
        assertEquals(2, activity.textItems.size());
        assertEquals(2, activity.canvasLayout.getChildCount());
        assertEquals("two", activity.textItems.get(0).textView.getText().toString());
        // View tags are renumbered from 0 in list order: "two" had tag "1" and now has "0", and
        // "three" goes from "2" to "1".
        assertEquals("0", activity.textItems.get(0).view.getTag());
        assertEquals("1", activity.textItems.get(1).view.getTag());
    }

    @Test
    public void editingAnItemDoneKeepsTheEditAndBackDropsIt() {
        MakeQuotesActivity activity = start();
        add(activity, "one");
        MakeQuotesActivity.TextItem second = add(activity, "two");

        // Clicking an item starts editing and loads its text into editText.
        second.view.performClick();
        assertTrue(activity.editing);
        assertEquals("two", activity.editText.getText().toString());
        activity.editText.setText("2");
        activity.textSizeSlider.setValue(20f);
        // While editing, the add button updates that item in place, so the count stays at 2 and
        // editing ends.
        activity.addButton.performClick();
        assertEquals(2, activity.textItems.size());
        assertEquals("2", second.textView.getText().toString());
        assertEquals(20f, second.textSize, 0f);
        assertFalse(activity.editing);

        second.view.performClick();
        activity.editText.setText("changed");
        activity.boldButton.performClick();
        activity.textSizeSlider.setValue(50f);
        // Back before the IME ends editing and drops the changes: the text, size and bold go back
        // to the item's values, and the item is untouched.
        activity.editText.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.editing);
        assertEquals("2", activity.editText.getText().toString());
        assertEquals(20f, activity.textSizeSlider.getValue(), 0f);
        assertFalse(activity.isBoldOn());
        assertEquals("2", second.textView.getText().toString());
    }
}
