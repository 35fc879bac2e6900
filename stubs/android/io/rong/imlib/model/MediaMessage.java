// Stand-in for RongCloud IMLib (not served): a picture or video message, kept by its local path.
package io.rong.imlib.model;

public class MediaMessage extends MessageContent {
    private final String label;
    private final String localPath;

    public MediaMessage(String label, String localPath) {
        this.label = label;
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    @Override
    public String summary() {
        return label;
    }
}
