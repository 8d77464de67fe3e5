/*
 * Checks FontAdapter's rows under Robolectric through show, which binds a chosen row and reads
 * back its description text; the expected strings pin each style to a row position.
 */
package app.fonts;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import model.FontItem;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FontAdapterTest {
    /** Binds the text at a row twice, as a keystroke's refresh does, and returns what the row shows. */
    static String show(String text, int position) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<FontItem> fonts = new ArrayList<>();
        // Fills rows 0 through position with the same text, so the bound position is in range:
        // position 4 gives five items.
        for (int i = 0; i <= position; i++) {
            FontItem item = new FontItem();
            item.text = text;
            fonts.add(item);
        }
        FontAdapter adapter = new FontAdapter(fonts, activity);
        FontAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // The second bind would expose a style applied on top of the already styled text instead
        // of on the item's text.
        adapter.onBindViewHolder(holder, position);
        adapter.onBindViewHolder(holder, position);
        return holder.description.getText().toString();
    }

    @Test
    public void characterRowsMapEachLetterAndIgnoreCase() {
        assertEquals("ⒶⓑⒸ", show("AbC", 0));
        assertEquals("αα", show("Aa", 4));
        assertEquals("1 2", show("1 2", 4));
    }

    @Test
    public void decoratingRowsMarkEveryNonSpaceCharacterOnce() {
        // Row 7 puts a heart after every non-space character and leaves the space bare, as the ♥
        // after the final t shows.
        assertEquals("S♥t♥y♥l♥i♥s♥h♥ F♥o♥n♥t♥", show("Stylish Font", 7));
        assertEquals("【a】【b】 【c】", show("ab c", 8));
        assertEquals("【a】【b】 ", show("ab ", 8));
        assertEquals("【S】【t】【y】【l】【i】【s】【h】 【F】【o】【n】【t】", show("Stylish Font", 8));
    }

    @Test
    public void rowsPastTheStylesShowTheTextAsTyped() {
        assertEquals("ab c", show("ab c", 40));
    }
}
