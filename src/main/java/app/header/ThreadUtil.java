/*
 * Keeps one lazily created, process-wide thread pool for fire-and-forget tasks: getInstance builds
 * it on first call, execute hands it work, and shutdownThreads stops it and drops the singleton so
 * the next getInstance makes a fresh pool.
 */
package app.header;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtil {
    /**
     * Volatile so the unsynchronized first read in getInstance sees a fully built instance.
     */
    public static volatile ThreadUtil instance;
    public BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue();
    public ExecutorService executor = null;

    public ThreadUtil() {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // With 4 processors this gives 4 core threads and at most 8, extra ones idling out after
        // one second; rejected tasks throw, which execute catches.
        this.executor = new ThreadPoolExecutor(availableProcessors, availableProcessors * 2, 1, TimeUnit.SECONDS, this.taskQueue, new NamedThreadFactory("AMapThreadUtil"), new ThreadPoolExecutor.AbortPolicy());
    }


    public static ThreadUtil getInstance() {
        ThreadUtil threadUtil = instance;
        if (threadUtil == null) {
            synchronized (ThreadUtil.class) {
                threadUtil = instance;
                if (threadUtil == null) {
                    threadUtil = new ThreadUtil();
                    instance = threadUtil;
                }
            }
        }
        return threadUtil;
    }

    public static void shutdownThreads() {
        if (instance != null) {
            try {
                instance.executor.shutdownNow();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            instance.executor = null;
            instance = null;
        }
    }

    public void execute(Runnable runnable) {
        // Read once so a concurrent shutdown nulling the field cannot slip in between check and
        // call; with no executor the task is dropped silently.
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            try {
                executorService.execute(runnable);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
