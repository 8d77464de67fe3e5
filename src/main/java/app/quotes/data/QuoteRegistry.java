/*
 * Single process-wide instance holding two mutable quote lists, pending and loaded, shared by any
 * code that reads instance.
 */
package app.quotes.data;

import models.Quote;

import java.util.ArrayList;

public final class QuoteRegistry {
    public static final QuoteRegistry instance = new QuoteRegistry();
    public final ArrayList<Quote> pendingItems = new ArrayList<>();
    public final ArrayList<Quote> loadedItems = new ArrayList<>();
}
