// Stand-in for RongCloud IMLib (not served): a picture or video message, shown by its label.
package io.rong.imlib.model;

public class MediaMessage extends MessageContent {
    private final String label;

    /**
     * The local path is not kept in this stub.
     */
    public MediaMessage(String label, String localPath) {
        this.label = label;
    }

    @Override
    public String summary() {
        return label;
    }
}
