package app.gift.download;

import h.a.k_2;
import h.a.o.b_2;

/**
 * Base observer for downloads. c receives every update, including the first one sent before any
 * bytes are read.
 */
public abstract class DownloadObserver implements k_2<DownloadTask> {
    public DownloadTask task;

    @Override
    public void e(b_2 disposable) {
    }

    @Override
    public void a(Throwable e) {
        e.printStackTrace();
    }

    // Keeps the latest progress update
    public void c(DownloadTask task) {
        this.task = task;
    }
}
