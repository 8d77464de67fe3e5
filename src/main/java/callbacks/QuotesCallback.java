package callbacks;

import java.util.ArrayList;

import models.Quote;

/** A page of quotes from QuoteListTask: read status, server success and msg, the quotes, the total (-1 if unknown). */
public interface QuotesCallback {
    void onStart();

    void onResult(String status, String success, String msg, ArrayList<Quote> quotes, int total);
}
