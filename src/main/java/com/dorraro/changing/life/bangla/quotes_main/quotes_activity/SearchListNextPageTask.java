package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

public final class SearchListNextPageTask implements Runnable {
        public final SearchQuotes owner;

        public SearchListNextPageTask(SearchQuotes owner) {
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
