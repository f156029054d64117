/*
 * Lazily creates one cached pool that starts threads as needed and reuses idle ones; synchronized
 * so that first calls made at the same time share one pool.
 */
package com.peltelor.browser.tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared cached thread pool for background work.
 */
public class ThreadUtils {
    private static ExecutorService cachedPool;

    public static synchronized ExecutorService getCachedPool() {
        if (cachedPool == null) {
            cachedPool = Executors.newCachedThreadPool();
        }
        return cachedPool;
    }
}
