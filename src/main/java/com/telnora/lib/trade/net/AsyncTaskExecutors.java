/*
 * Keeps one process-wide thread pool for background work, with static wrappers to submit, cancel
 * and shut down tasks. With zero core threads, a maximum of Integer.MAX_VALUE and a
 * SynchronousQueue, each submission goes straight to an idle thread or a new one, and a thread
 * that stays idle for one second ends.
 */
package com.telnora.lib.trade.net;

import com.telnora.lib.trade.utils.T;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncTaskExecutors {
	public static final CachedThreadPool executor;

	static {
		new ThreadFactory() {
			private final AtomicInteger counter = new AtomicInteger(1);

			@Override
			public Thread newThread(Runnable r) {
				return new Thread(r, "AsyncTask #" + this.counter.getAndIncrement());
			}
		};
		// A SynchronousQueue stores no tasks, so work is never held in a queue; a thread must take
		// it at once.
		executor = new CachedThreadPool(0, Integer.MAX_VALUE, 1L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
	}

	public static void shutdown() {
		executor.shutdown();
	}

	public static List<Runnable> shutdownNow() {
		return executor.shutdownNow();
	}

	/**
	 * mayInterruptIfRunning decides whether a task that has already started is interrupted; the
	 * single-argument overload passes true.
	 */
	public static void cancelTask(Future<?> task, boolean mayInterruptIfRunning) {
		task.cancel(mayInterruptIfRunning);
	}

	public static void cancelTask(Future<?> task) {
		cancelTask(task, true);
	}

	public static Future<?> executeTask(Runnable task) {
		return executor.submitTask(task);
	}

	public static class CachedThreadPool extends ThreadPoolExecutor {
		public CachedThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
			super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
		}

		public final void logTaskStats(boolean add) {
			T.w("=====================AsyncTaskExecutors add: " + add + "  runTaskCount: = " + getTaskCount() + " getActiveCount: = " + getActiveCount());
		}

		/**
		 * Synchronized so each call logs and submits as one step; the counts are logged before
		 * submit, so they do not yet include this task.
		 */
		public synchronized Future<?> submitTask(Runnable task) {
			logTaskStats(true);
			return submit(task);
		}
	}
}
