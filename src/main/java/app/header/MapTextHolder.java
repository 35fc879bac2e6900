/*
 * Holds one mutable text string; the tag name, hint and summary setters accept a value but discard
 * it.
 */
package app.header;

public class MapTextHolder {
    public String text;

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTagName(String value) {
    }

    public void setHint(String value) {
    }

    public void setSummary(String value) {
    }
}
