package events;

import models.Quote;

/** An own quote deleted on a details screen: the quote, its position there and its type ("image"/"text"). */
public final class QuoteDeletedEvent {
    public final Quote quote;
    public final int position;
    public final String type;

    public QuoteDeletedEvent(Quote quote, int position, String type) {
        this.quote = quote;
        this.position = position;
        this.type = type;
    }
}
