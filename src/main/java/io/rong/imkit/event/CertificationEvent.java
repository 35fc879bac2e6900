package io.rong.imkit.event;

/**
 * A tap on a numbered link in a system message; the number says what the link opens.
 */
public class CertificationEvent {
    private final int hrefType;

    public CertificationEvent(int hrefType) {
        this.hrefType = hrefType;
    }

    /**
     * Set once in the constructor and never changes.
     */
    public int getHrefType() {
        return hrefType;
    }
}
