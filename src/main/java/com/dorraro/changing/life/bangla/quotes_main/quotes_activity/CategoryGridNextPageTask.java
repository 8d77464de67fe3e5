package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

public final class CategoryGridNextPageTask implements Runnable {
        public final QuotesByCategory owner;

        public CategoryGridNextPageTask(QuotesByCategory owner) {
            this.owner = owner;
        }

        /**
         * Sets adapterAttached before loadQuotes runs, so that the reload sees the flag already
         * true.
         */
        @Override public void run() {
            owner.adapterAttached = true;
            owner.loadQuotes();
        }
    }
