package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

public final class CategoryRefreshTaskB implements Runnable {
        public final QuotesByCategory.QuotesLoadCallback owner;

        public CategoryRefreshTaskB(QuotesByCategory.QuotesLoadCallback owner) {
            this.owner = owner;
        }

        /**
         * Sets recyclerAttached before loadQuotes runs, so that the reload sees the flag already
         * true.
         */
        @Override public void run() {
            owner.outer.recyclerAttached = true;
            owner.outer.loadQuotes();
        }
    }
