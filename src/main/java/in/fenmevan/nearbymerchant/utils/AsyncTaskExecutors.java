/*
 * Runs Runnables on a shared cached pool, which reuses idle threads and starts new ones when
 * needed. The returned Future lets the caller wait for the task or cancel it.
 */
package in.fenmevan.nearbymerchant.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 在后台线程执行任务
 */
public class AsyncTaskExecutors {
    private static ExecutorService executor = Executors.newCachedThreadPool();

    public static Future<?> executeTask(Runnable task) {
        // A pool that has been shut down is replaced with a new one, so the task is not rejected.
        if (executor.isShutdown()) {
            executor = Executors.newCachedThreadPool();
        }
        return executor.submit(task);
    }
}
