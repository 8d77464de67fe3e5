/*
 * Handles the server's reply to a text-quote delete, keeping a loading dialog up in between. A
 * confirmed delete removes the quote from the QuoteRegistry and from the owner's list and pager,
 * then posts a QuoteDeletedEvent tagged "text".
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.widget.Toast;

import com.dorraro.changing.life.bangla.R;

import callbacks.ActionResultListener;

import models.Quote;

import org.greenrobot.eventbus.EventBus;
import events.QuoteDeletedEvent;
import app.quotes.data.QuoteRegistry;

/**
 * Applies the server's reply to deleting the quote at position in owner.quotes. Local lists change
 * only when both status and success are "1".
 */
public final class TextDeleteCallback implements ActionResultListener {
    public final QuoteDetailsText owner;
    public final int position;

    public TextDeleteCallback(QuoteDetailsText owner, int position) {
        this.owner    = owner;
        this.position = position;
    }

    @Override public void onStart() { owner.loadingDialog.show(); }

    @Override
    public void onActionResult(String status, String success, String msg) {
        owner.loadingDialog.dismiss();

        if (status.equals("1")) {
            if (success.equals("1")) {
                // The lookup runs while owner.quotes still holds the quote at position, since the
                // list is shortened two steps later.
                final int index = QuoteDetailsText.registryIndex(owner,
                        owner.quotes.get(position));
                QuoteRegistry registry = QuoteRegistry.instance;
                registry.loadedItems.remove(index);

                final Quote removed = owner.quotes.get(position);
                owner.quotes.remove(position);
                // Reassigning the same adapter forces the pager to re-read the list after the
                // removal.
                owner.viewPager.setAdapter(owner.pagerAdapter);

                // If the deleted quote was the last page, the previous page is shown. For example,
                // 5 quotes with position 4 leaves 4 quotes, so page 3 is shown.
                if (position >= owner.quotes.size()) {
                    owner.viewPager.setCurrentItem(position - 1);
                } else {
                    owner.viewPager.setCurrentItem(position);
                }

                // The pending list is reset to a copy of what remains in owner.quotes.
                registry.pendingItems.clear();
                registry.pendingItems.addAll(owner.quotes);

                EventBus.getDefault().post(new QuoteDeletedEvent(removed, position, "text"));
            }
            Toast.makeText(owner, msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(owner, owner.getString(R.string.err_server), Toast.LENGTH_SHORT).show();
        }
    }
}
