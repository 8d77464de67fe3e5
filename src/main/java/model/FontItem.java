package model;

/**
 * One row of the stylish-font lists: the text the row shows, "Stylish Font" until the user types.
 */
public class FontItem {
    public String text = "Stylish Font";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
