package models;

import java.io.Serializable;

/** A quote category: its id, name and image URLs. */
public final class Category implements Serializable {
    public final String id, name, imageUrl, thumbUrl;

    public Category(String id, String name, String imageUrl, String thumbUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
    }
}
