package app.quotes.callbacks;

import java.util.ArrayList;

import models.Quote;

/**
 * The result of HomeQuotesTask: the home sections when the reply was read, otherwise the status
 * ("0" unread, or the server's success such as "-1"/"-2") and the server's message.
 */
public interface HomeQuotesListener {
    void onStart();

    void onSuccess(ArrayList<Quote> latest, ArrayList<Quote> popular, ArrayList<Quote> top,
                   ArrayList<Quote> quoteOfDay, ArrayList<Quote> featured, ArrayList<Quote> text);

    void onFailure(String status, String message);
}
