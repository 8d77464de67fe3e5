package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

public final class SearchRefreshTaskB implements Runnable {
        public final SearchQuotes owner;

        public SearchRefreshTaskB(SearchQuotes owner) {
            this.owner = owner;
        }

        /**
         * Sets loadingMore before loadSearchResults, so the next page is appended to the list.
         */
        @Override public void run() {
            owner.loadingMore = true;
            owner.loadSearchResults();
        }
    }
