package events;

/** A like toggled on a details screen: the quote's position in the list it came from, its id and type ("image"/"text"). */
public final class LikeChangeEvent {
    public final int position;
    public final String quoteId, type;

    public LikeChangeEvent(int position, String quoteId, String type) {
        this.position = position;
        this.quoteId = quoteId;
        this.type = type;
    }
}
