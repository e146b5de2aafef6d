/*
 * Shared background executor: executeTask submits a Runnable to one static pool and returns its
 * Future, and cancelTask cancels through that Future. shutdown and shutdownNow stop the pool for
 * every caller at once, after which further executeTask calls are rejected with
 * RejectedExecutionException by the pool's default handler.
 */
package com.cyrabex.easeui.utils;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncTaskExecutors {

    static {
        // thread factory that is created but never handed to the pool
        new ThreadFactory() {
            public final AtomicInteger threadCount = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, "AsyncTask #" + threadCount.getAndIncrement());
            }
        };
    }

    /**
     * With no core threads, an unbounded maximum and a SynchronousQueue that stores nothing, each
     * task goes straight to an idle thread or starts a new one, so tasks never wait in a queue;
     * idle threads exit after one second.
     */
    public static final AsyncThreadPool executor = new AsyncThreadPool(
            0,
            Integer.MAX_VALUE,
            1,
            TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>());

    public static class AsyncThreadPool extends ThreadPoolExecutor {

        public AsyncThreadPool(int corePoolSize,
                               int maximumPoolSize,
                               long keepAliveTime,
                               TimeUnit unit,
                               BlockingQueue<Runnable> workQueue) {

            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);

        }

        public final void prepareSubmit(boolean clock) {

        }

        /**
         * Synchronized on the pool instance, so concurrent submissions are handed over one at a
         * time.
         */
        public synchronized Future<?> submitTask(Runnable task) {
            prepareSubmit(true);
            return submit(task);
        }

    }

    public static Future<?> executeTask(Runnable task) {
        return executor.submitTask(task);
    }

    public static void cancelTask(Future<?> task, boolean mayInterruptIfRunning) {
        task.cancel(mayInterruptIfRunning);
    }

    public static void cancelTask(Future<?> task) {
        cancelTask(task, true);
    }

    public static void shutdown() {
        executor.shutdown();
    }

    /**
     * A SynchronousQueue holds no elements, so the returned list of never-started tasks is empty;
     * running tasks are interrupted.
     */
    public static List<Runnable> shutdownNow() {
        return executor.shutdownNow();
    }

}
