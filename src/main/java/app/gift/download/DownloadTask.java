/*
 * Mutable progress record for one URL: GiftDownloader stores the server's content length in
 * downloadedLength and the bytes present in the local file in totalLength, then raises totalLength
 * as bytes are appended.
 */
package app.gift.download;

public class DownloadTask {
    public final String url;

    public long downloadedLength;

    public long totalLength;

    public String fileName;

    public DownloadTask(String url){
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public long getDownloadedLength() {
        return downloadedLength;
    }

    public String getUrl() {
        return url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public void setDownloadedLength(long downloadedLength) {
        this.downloadedLength = downloadedLength;
    }
}
