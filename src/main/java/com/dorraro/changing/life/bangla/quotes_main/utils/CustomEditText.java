/*
 * Edit field that, when the back key reaches it before the input method, ends editing in the quote
 * maker and resets the field and its controls from the selected text item. The registered listener
 * is used only to reach its activity, whose editText, textItems, selectedIndex, boldChanged,
 * boldButton and textSizeSlider are read and written directly, so that activity must hold a valid
 * selection when back is pressed.
 */
package com.dorraro.changing.life.bangla.quotes_main.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.MakeQuotesActivity;

public class CustomEditText extends AppCompatEditText {

    /**
     * Stays null until setKeyImeChangeListener is called; while null, key events pass through
     * untouched.
     */
    public KeyImeChangeListener listener;

    public CustomEditText( Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyImeChangeListener(final KeyImeChangeListener listener) {
        this.listener = listener;
    }

    public interface KeyImeChangeListener {

    }

    @Override
    public final boolean onKeyPreIme(final int keyCode, final KeyEvent event) {
        if (listener != null) {

            // Any listener other than a MakeQuotesKeyImeListener makes this cast throw a
            // ClassCastException.
            final MakeQuotesActivity.MakeQuotesKeyImeListener makeQuotesKeyImeListener = (MakeQuotesActivity.MakeQuotesKeyImeListener) listener;

            // Back key while typing: leave edit mode and restore the selected text's look
            if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {

                final var disabled = Boolean.FALSE;
                MakeQuotesActivity makeQuotesActivity = makeQuotesKeyImeListener.activity;
                makeQuotesActivity.setEditing(disabled);
                makeQuotesActivity.editText.clearFocus();

                // Text is copied back from the item's view, so edits not yet applied to the item
                // are dropped.
                makeQuotesActivity.editText.setText(makeQuotesActivity.textItems.get(makeQuotesActivity.selectedIndex).textView.getText());

                makeQuotesActivity.editText.setTextColor(makeQuotesActivity.textItems.get(makeQuotesActivity.selectedIndex).textView.getTextColors());


                // Typeface and button tint are reset only when bold was toggled during this edit;
                // a bold item gets an untinted button, a plain one a gray tint.
                if (makeQuotesActivity.boldChanged) {
                    if (makeQuotesActivity.textItems.get(makeQuotesActivity.selectedIndex).isBold) {
                        makeQuotesActivity.boldButton.setColorFilter(null);
                        makeQuotesActivity.editText.setTypeface(makeQuotesActivity.textItems.get(makeQuotesActivity.selectedIndex).textView.getTypeface(), Typeface.BOLD);
                    } else {
                        makeQuotesActivity.boldButton.setColorFilter(Color.GRAY);
                        makeQuotesActivity.editText.setTypeface(makeQuotesActivity.textItems.get(makeQuotesActivity.selectedIndex).textView.getTypeface(), Typeface.NORMAL);
                    }
                }

                makeQuotesActivity.boldChanged = disabled;

                makeQuotesActivity.textSizeSlider.setValue(makeQuotesActivity.textItems.get(makeQuotesActivity.selectedIndex).textSize);

                makeQuotesActivity.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, makeQuotesActivity.textItems.get(makeQuotesActivity.selectedIndex).textSize);


                makeQuotesActivity.refreshViews();


            }

        }
        // Returning false never consumes the event, so the back key keeps its usual effect after
        // this reset.
        return false;
    }
}
