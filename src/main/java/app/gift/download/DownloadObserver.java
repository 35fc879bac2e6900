package app.gift.download;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Base observer for downloads. onNext receives every update, including the first one sent before any
 * bytes are read.
 */
public abstract class DownloadObserver implements Observer<DownloadTask> {
    public DownloadTask task;

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    // Keeps the latest progress update
    public void onNext(DownloadTask task) {
        this.task = task;
    }
}
