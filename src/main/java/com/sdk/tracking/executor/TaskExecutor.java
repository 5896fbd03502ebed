/*
 * Creates its single instance lazily under the class lock. Every caller gets the same
 * single-thread executor, so tasks run one at a time in submission order, and nothing here shuts
 * it down.
 */
package com.sdk.tracking.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide singleton holding the one background thread that tracking sends are queued on.
 */
public class TaskExecutor {
    private static TaskExecutor instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
