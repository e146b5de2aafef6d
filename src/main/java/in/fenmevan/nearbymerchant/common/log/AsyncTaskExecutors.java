/*
 * Runs background tasks one at a time on a shared single-thread executor, so tasks execute in the
 * order they were submitted. executeTask replaces an executor that has been shut down, so calling
 * shutdown or shutdownNow and then submitting a new task starts a fresh thread instead of failing
 * with RejectedExecutionException.
 */
package in.fenmevan.nearbymerchant.common.log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AsyncTaskExecutors {
    public static ExecutorService executor = Executors.newSingleThreadExecutor();

    public static Future<?> executeTask(Runnable task) {
        if (null == executor || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor.submit(task);
    }

    /**
     * Cancels with interruption allowed, so a task that is already running gets its thread
     * interrupted.
     */
    public static void cancelTask(Future<?> task) {
        cancelTask(task, true);
    }

    public static void cancelTask(Future<?> task, boolean mayInterruptIfRunning) {
        task.cancel(mayInterruptIfRunning);
    }

    public static void shutdown() {
        executor.shutdown();
    }

    public static List<Runnable> shutdownNow() {
        return executor.shutdownNow();
    }
}
