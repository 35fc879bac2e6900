package app.gift.download;

/**
 * Map step of the download chain. It fills the task from the file already on disk and passes the
 * same task on.
 */
public final class GiftFileMapper implements h.a.q.e_2 {
    public final GiftDownloader downloader;

    public GiftFileMapper(GiftDownloader giftDownloader) {
        this.downloader = giftDownloader;
    }

    @Override
    public final Object a(Object obj) {
        DownloadTask downloadTask = (DownloadTask) obj;
        this.downloader.prepareTask(downloadTask);
        return downloadTask;
    }
}
