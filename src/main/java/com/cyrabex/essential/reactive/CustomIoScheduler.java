/*
 * One lazily built scheduler wraps a single-thread executor, so submitted jobs run in submission
 * order and never overlap.
 */
package com.cyrabex.essential.reactive;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * A single background thread, so the jobs given to it (e.g. printing) run one after another.
 */
public class CustomIoScheduler {

    private static volatile Scheduler instance;

    public static Scheduler getInstance() {
        // Double-checked locking: the volatile field makes the finished scheduler visible to other
        // threads, and the lock makes sure it is built only once.
        if (instance == null) {
            synchronized (CustomIoScheduler.class) {
                if (instance == null) {
                    ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
                        Thread t = new Thread(r, "custom-io");
                        // A daemon thread does not keep the process from exiting.
                        t.setDaemon(true);
                        return t;
                    });
                    instance = Schedulers.from(executor);
                }
            }
        }
        return instance;
    }
}
