package app.gift.download;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import k.a0;
import k.c0;
import k.e_2;
import k.x;

/**
 * Process-wide instance that shares one HTTP client with 8-second timeouts.
 */
public class GiftDownloader {
    public static final AtomicReference<GiftDownloader> sInstance = new AtomicReference<>();

    public final ConcurrentHashMap<String, e_2> pendingCalls = new ConcurrentHashMap<>();
    public final x httpClient;

    public GiftDownloader() {
        x.b_2 builder = new x.b_2();
        builder.e(8, TimeUnit.SECONDS)
                .h(8, TimeUnit.SECONDS)
                .j(8, TimeUnit.SECONDS);
        httpClient = builder.c();
    }

    public static GiftDownloader getInstance() {
        // Lock-free lazy creation. If two threads race, the losing instance is discarded and both
        // threads get the winner.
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

    public final DownloadTask buildTask(final String url) {
            DownloadTask task = new DownloadTask(url);
            task.setDownloadedLength(this.fetchContentLength(url));
            task.setFileName(String.format("%s", g.z.a.h.p.g_2.s(url)));
            return task;
    }

    /**
     * A URL that still has an entry in pendingCalls is filtered out, so nothing is emitted for it.
     */
    public void download(final String url, final DownloadObserver downloadObserver)  {

        h.a.f_2.C(url)
                .s(s -> !pendingCalls.containsKey(s))
                .t(s -> h.a.f_2.C(buildTask(s)))
                .D(new GiftFileMapper(this))
                .t(downloadTask -> h.a.f_2.m(new DownloadEmitter(downloadTask)))
                .E(h.a.n.b.a_2.a())
                .P(h.a.u.a_2.b())
                .b(downloadObserver);
    }

    /**
     * Returns -1 when the request throws or its success check fails. A zero length is also
     * reported as -1, so an empty body counts as unknown size.
     */
    public final long fetchContentLength(String url) {
        a0.a_2 builder = new a0.a_2();
        a0 req = builder.i(url).b();
        c0 response = null;
        try {
            response = httpClient.a(req).S();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (response != null) {
            if (response.H()) {
                long len = response.g().y();
                response.close();
                return (len == 0) ? -1 : len;
            }
        }
        return -1;
    }

    /**
     * The length of the existing local file becomes the resume offset. A missing file gives 0.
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

    public class DownloadEmitter implements h.a.h_2<DownloadTask> {

        public final DownloadTask task;

        public DownloadEmitter(DownloadTask downloadTask) {
            this.task = downloadTask;
        }

        @Override
        public void a(h.a.g_2<DownloadTask> emitter) throws Exception {
            FileOutputStream fileOutputStream = null;
            InputStream inputStream = null;
            String url = task.getUrl();
            long start = task.getTotalLength();
            long end = task.getDownloadedLength();
            emitter.c(task);
            // Nothing is requested when the local file is already at least as long as the remote
            // one. This also holds when the remote size is -1: a start of 0 is >= -1.
            if (start >= end) {
                emitter.onComplete();
                return;
            }
            // Resume after the bytes already written to the file
            a0.a_2 builder = new a0.a_2();
            // For example, 1000 bytes on disk and a content length of 5000 gives
            // "bytes=1000-5000".
            String range = start + "-" + end;
            builder.a("RANGE", "bytes=" + range);
            a0 req = builder.i(url).b();

            e_2 e = httpClient.a(req);
            pendingCalls.put(url, e);
            File file = new File(getGiftDir(), task.getFileName());
            try {
                c0 response = e.S();
                // An error reply is not the file's bytes, so none of it is appended.
                if (!response.H()) {
                    response.close();
                    throw new IOException("gift download failed: " + url);
                }
                inputStream = response.g().g();
                // Opened in append mode so the new bytes follow the ones already in the file.
                fileOutputStream = new FileOutputStream(file, true);
                byte[] buff = new byte[2 * 1024];
                int len = -1;
                long currentLength = start;
                while ((len = inputStream.read(buff)) != -1) {
                    fileOutputStream.write(buff, 0, len);
                    currentLength += len;
                    task.setTotalLength(currentLength);
                    emitter.c(task);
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
     * Creates the directory under external storage on first use.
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
