/*
 * Adapts GiftDownloader.prepareTask to an RxJava map step, setting the resume offset and returning
 * the same task object.
 */
package app.gift.download;

import io.reactivex.functions.Function;

public final class GiftFileMapper implements Function<DownloadTask, DownloadTask> {
    public final GiftDownloader downloader;

    public GiftFileMapper(GiftDownloader giftDownloader) {
        this.downloader = giftDownloader;
    }

    @Override
    public final DownloadTask apply(DownloadTask downloadTask) {
        this.downloader.prepareTask(downloadTask);
        return downloadTask;
    }
}
