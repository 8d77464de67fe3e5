/*
 * Drives the stylish text screen. Typing into the first tab restyles the text in each row, and
 * tapping a row shows a toast whose Lottie animation ends with the styled text copied. Back shows
 * the interstitial before the screen finishes. A second test checks that the emoticon tab's list
 * keeps its full count after its view is destroyed and rebuilt. Rows are read by laying the list
 * out at a phone size, so their view holders are bound.
 */
package com.dorraro.changing.life.bangla.styletext;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorraro.changing.life.bangla.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.fonts.FontAdapter;
import app.fragment.EmoticonFragment;
import app.fragment.StylishFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StylishFontActivityTest {
    static void idle() {
        // Runs the main looper two seconds ahead, which covers the posted and delayed UI work
        // these tests wait on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void typedTextIsStyledPerRowTapCopiesAndBackShowsTheInterstitial() throws InterruptedException {
        StylishFontActivity activity = Robolectric.buildActivity(StylishFontActivity.class).setup().get();
        idle();
        // The screen has three tabs: stylish text first and emoticons at position 2.
        assertEquals(3, activity.tabLayout.getTabCount());

        StylishFragment stylish = (StylishFragment) activity.pagerAdapter.getItem(0);
        stylish.editText.setText("ab c");
        idle();
        RecyclerView list = stylish.recyclerView;
        // Row 0 turns each letter into a circled form and keeps the space; row 7 puts a heart
        // after each letter but not after the space.
        assertEquals("ⓐⓑ ⓒ", row(list, 0).description.getText().toString());
        assertEquals("a♥b♥ c♥", row(list, 7).description.getText().toString());

        // A tap shows the toast; the system shows its view, whose animation ends with the copy.
        row(list, 7).cardView.performClick();
        View toastView = ShadowToast.getLatestToast().getView();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(toastView);
        // The toast's animation loads on a background thread before it plays.
        LottieAnimationView animation = toastView.findViewById(R.id.rewardAnimation);
        // Up to a hundred rounds of looper time and 50 ms sleeps give the background load roughly
        // five seconds to finish.
        for (int i = 0; i < 100 && animation.getComposition() == null; i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("a♥b♥ c♥", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The interstitial is loaded while the screen is up; back shows it, clears the field and
        // finishes.
        assertNotNull(activity.adHelper.interstitialAd);
        activity.onBackPressed();
        idle();
        assertNull(activity.adHelper.interstitialAd);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theEmoticonsAreAllBackWhenTheirTabIsShownAgain() {
        StylishFontActivity activity = Robolectric.buildActivity(StylishFontActivity.class).setup().get();
        EmoticonFragment emoticons = (EmoticonFragment) activity.pagerAdapter.getItem(2);
        activity.viewPager.setCurrentItem(2, false);
        idle();
        // The count is taken while the tab is shown, to compare against after the rebuild.
        int shown = emoticons.recyclerView.getAdapter().getItemCount();
        // The first tab is two pages away, so the emoticons' view is let go and made again.
        activity.viewPager.setCurrentItem(0, false);
        idle();
        activity.viewPager.setCurrentItem(2, false);
        idle();
        assertEquals(shown, emoticons.recyclerView.getAdapter().getItemCount());
    }

    static FontAdapter.ViewHolder row(RecyclerView list, int position) {
        // Scrolling alone binds nothing; the measure and layout at 1080 by 1920 make the row's
        // holder exist.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (FontAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }
}
