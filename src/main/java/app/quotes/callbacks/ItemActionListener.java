package app.quotes.callbacks;

/** Receives ApiClient.openQuote's taps: the item's position and the action (a section name, "list", "share"…). */
public interface ItemActionListener {
    void onAction(int position, String action);
}
