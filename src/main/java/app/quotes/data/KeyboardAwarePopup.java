/*
 * Uses a zero-width, full-height popup to detect the on-screen keyboard and resize the quote
 * editor above it. A global layout listener on the popup's content subtracts the bottom of the
 * visible window frame from the display height and takes the difference as the keyboard height.
 * When that height is positive and a listener is set, the listener must be a MakeQuotesActivity.
 * Its editor layout is then shrunk to fit between the status bar view and the keyboard.
 */
package app.quotes.data;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.MakeQuotesActivity;

import callbacks.MakeQuotesListener;
import android.content.Context;
import android.view.ViewGroup;

public final class KeyboardAwarePopup extends PopupWindow {
    public final Activity activity;
    public final View contentView;
    public final View anchorView;
    public MakeQuotesListener listener;

    public KeyboardAwarePopup(Activity activity) {
        super(activity);
        this.activity = activity;
        View inflatedView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow, null, false);
        contentView = inflatedView;
        setContentView(inflatedView);
        // Adjust-resize mode lets the popup's visible frame shrink when the keyboard appears,
        // which is what the layout listener measures.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        anchorView = activity.findViewById(android.R.id.content);
        // Zero width keeps the popup from covering any of the activity's content.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                KeyboardAwarePopup popup = KeyboardAwarePopup.this;
                if (popup.contentView != null) {
                    Point point = new Point();
                    Activity hostActivity = popup.activity;
                    hostActivity.getWindowManager().getDefaultDisplay().getSize(point);
                    Rect rect = new Rect();
                    popup.contentView.getWindowVisibleDisplayFrame(rect);
                    // For example, a display 2000 pixels tall with the visible frame ending at
                    // 1200 gives a keyboard height of 800. A height of 0 means no keyboard, and
                    // then nothing is changed.
                    int keyboardHeight = point.y - rect.bottom;
                    MakeQuotesListener keyboardListener = popup.listener;
                    if (keyboardListener != null) {
                        MakeQuotesActivity makeQuotesActivity = (MakeQuotesActivity) keyboardListener;
                        if (keyboardHeight > 0) {
                            View statusBarView = makeQuotesActivity.findViewById(R.id.statusBarView);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) makeQuotesActivity.editorLayout.getLayoutParams();
                            Display defaultDisplay = ((WindowManager) makeQuotesActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                            Point point2 = new Point();
                            point2.y = defaultDisplay.getHeight();
                            // With that 800-pixel keyboard and a 60-pixel status bar view, the
                            // editor gets 2000 − (60 + 800) = 1140 pixels. editorLayout must use
                            // RelativeLayout parameters or the cast fails.
                            layoutParams.height = point2.y - (statusBarView.getHeight() + keyboardHeight);
                            makeQuotesActivity.editorLayout.setLayoutParams(layoutParams);
                        }
                    }
                }
            }
        });
    }
}
