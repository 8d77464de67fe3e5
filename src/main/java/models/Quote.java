package models;

import java.io.Serializable;

/**
 * One image or text quote as the server lists it. Serializable, since screens pass lists of them
 * in intent extras.
 */
public final class Quote implements Serializable {
    public String id, imageUrl, smallImageUrl, text, likeCount, viewCount, downloadCount, background, font,
            fontColor;
    public boolean liked, favorite, quoteStatus;

    /** An image quote. */
    public Quote(String id, String imageUrl, String smallImageUrl, String likeCount, Boolean liked, Boolean favorite,
                 String viewCount, String downloadCount) {
        this(id, imageUrl, smallImageUrl, "", likeCount, liked, favorite, viewCount, downloadCount, "", "", "");
    }

    /** A text quote (or an image quote with its text fields). */
    public Quote(String id, String imageUrl, String smallImageUrl, String text, String likeCount, Boolean liked,
                 Boolean favorite, String viewCount, String downloadCount, String background, String font,
                 String fontColor) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.smallImageUrl = smallImageUrl;
        this.text = text;
        this.likeCount = likeCount;
        this.liked = liked;
        this.favorite = favorite;
        this.viewCount = viewCount;
        this.downloadCount = downloadCount;
        this.background = background;
        this.font = font;
        this.fontColor = fontColor;
    }
}
