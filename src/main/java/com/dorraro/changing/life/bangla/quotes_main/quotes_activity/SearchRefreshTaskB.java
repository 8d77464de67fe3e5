package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

public final class SearchRefreshTaskB implements Runnable {
        public final SearchQuotes.SearchLoadCallback owner;

        public SearchRefreshTaskB(SearchQuotes.SearchLoadCallback owner) {
            this.owner = owner;
        }

        /**
         * Sets pageAdded before loadSearchResults, so the reload sees the flag already true.
         */
        @Override public void run() {
            owner.outer.pageAdded = true;
            owner.outer.loadSearchResults();
        }
    }
