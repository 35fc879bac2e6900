/*
 * Downloads gift resource files into a folder on external storage, resuming from the bytes already
 * saved. download runs a chain that skips a URL whose call is in progress, asks the server for the
 * content length, reads the local file's size, then streams the missing range and appends it. Each
 * step is reported to the observer on the main thread. The chain and the emitter share
 * pendingCalls, keyed by URL, and getInstance hands out one shared downloader.
 */
package app.gift.download;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GiftDownloader {
    public static final AtomicReference<GiftDownloader> sInstance = new AtomicReference<>();

    public final ConcurrentHashMap<String, Call> pendingCalls = new ConcurrentHashMap<>();
    public final OkHttpClient httpClient;

    public GiftDownloader() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(8, TimeUnit.SECONDS)
                .readTimeout(8, TimeUnit.SECONDS)
                .writeTimeout(8, TimeUnit.SECONDS);
        httpClient = builder.build();
    }

    /**
     * Lazy singleton without locks: if two threads race, the losing instance is discarded and both
     * return the one stored by compareAndSet.
     */
    public static GiftDownloader getInstance() {
        while (true) {
            GiftDownloader current = sInstance.get();
            if (current != null) {
                return current;
            }
            current = new GiftDownloader();
            if (sInstance.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    /**
     * Blocks on a network request, which download runs on the io scheduler; the file name is the
     * formatted result of g.z.a.h.p.g_2.s on the URL.
     */
    public final DownloadTask buildTask(final String url) {
            DownloadTask task = new DownloadTask(url);
            task.setDownloadedLength(this.fetchContentLength(url));
            task.setFileName(String.format("%s", g.z.a.h.p.g_2.s(url)));
            return task;
    }

    public void download(final String url, final DownloadObserver downloadObserver)  {

        // A URL already in pendingCalls is filtered out, so the observer gets onComplete with no
        // onNext. subscribeOn moves the whole chain, including the blocking length request, to the
        // io scheduler, and observeOn delivers results on the main thread.
        Observable.just(url)
                .filter(s -> !pendingCalls.containsKey(s))
                .flatMap(s -> Observable.just(buildTask(s)))
                .map(new GiftFileMapper(this))
                .flatMap(downloadTask -> Observable.create(new DownloadEmitter(downloadTask)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(downloadObserver);
    }

    /**
     * Sends a plain GET and reads only the Content-Length before closing the response. Returns -1
     * on an IOException, a non-success status or a length of 0; OkHttp also reports an unknown
     * length as -1.
     */
    public final long fetchContentLength(String url) {
        Request.Builder builder = new Request.Builder();
        Request req = builder.url(url).build();
        Response response = null;
        try {
            response = httpClient.newCall(req).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (response != null) {
            if (response.isSuccessful()) {
                long len = response.body().contentLength();
                response.close();
                return (len == 0) ? -1 : len;
            }
        }
        return -1;
    }

    /**
     * Records the local file's current size in totalLength as the resume offset, or 0 when the
     * file does not exist; file.getName() keeps only the last path segment of the stored name.
     */
    public final DownloadTask prepareTask(final DownloadTask task) {
        String fileName = task.getFileName();
        long start = task.getDownloadedLength();
        File file = new File(getGiftDir(), fileName);
        long fileLen = file.exists() ? file.length() : 0;
        task.setTotalLength(fileLen);
        task.setFileName(file.getName());
        return task;
    }

    public class DownloadEmitter implements ObservableOnSubscribe<DownloadTask> {

        public final DownloadTask task;

        public DownloadEmitter(DownloadTask downloadTask) {
            this.task = downloadTask;
        }

        @Override
        public void subscribe(ObservableEmitter<DownloadTask> emitter) throws Exception {
            FileOutputStream fileOutputStream = null;
            InputStream inputStream = null;
            String url = task.getUrl();
            // start is the count of bytes already saved and end is the server length. For example,
            // 2000 bytes on disk and a length of 5000 request bytes=2000-5000 and report progress
            // from 2000.
            long start = task.getTotalLength();
            long end = task.getDownloadedLength();
            // The first emission reports the starting offset before any request is made.
            emitter.onNext(task);
            // Covers a complete file and also an unknown length: with end at -1, even an empty
            // file gives 0 >= -1, so nothing is requested.
            if (start >= end) {
                emitter.onComplete();
                return;
            }
            // Resume after the bytes already written to the file
            Request.Builder builder = new Request.Builder();
            String range = start + "-" + end;
            builder.addHeader("RANGE", "bytes=" + range);
            Request req = builder.url(url).build();

            Call call = httpClient.newCall(req);
            // Registered only now, after the length request, and removed again in finally.
            pendingCalls.put(url, call);
            File file = new File(getGiftDir(), task.getFileName());
            try {
                Response response = call.execute();
                // An error reply is not the file's bytes, so none of it is appended.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("gift download failed: " + url);
                }
                inputStream = response.body().byteStream();
                // Opened in append mode, so the new bytes follow the saved ones.
                fileOutputStream = new FileOutputStream(file, true);
                byte[] buff = new byte[2 * 1024];
                int len = -1;
                long currentLength = start;
                while ((len = inputStream.read(buff)) != -1) {
                    fileOutputStream.write(buff, 0, len);
                    currentLength += len;
                    // Each read of up to 2 KB emits the same mutated task object, so the observer
                    // sees whatever total it holds when read.
                    task.setTotalLength(currentLength);
                    emitter.onNext(task);
                }
                fileOutputStream.flush();
            } finally {
                // The URL leaves pendingCalls however the copy ends, so a later request can retry.
                pendingCalls.remove(url);
                IoUtils.closeAll(inputStream, fileOutputStream);
            }
            emitter.onComplete();
        }
    }

    /**
     * Creates the folder on first use; each download file is placed inside it.
     */
    public static String getGiftDir() {
        String giftDir = Environment.getExternalStorageDirectory() + "/giftResourcezip";
        File dir = new File(giftDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return giftDir;
    }

}
