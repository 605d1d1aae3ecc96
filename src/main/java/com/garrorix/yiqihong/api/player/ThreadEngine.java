/*
 * Passes runnables to one shared single-thread executor through a lazily created singleton, so
 * posted tasks run one at a time, in the order posted, on a background thread.
 */
package com.garrorix.yiqihong.api.player;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @describe 线程引擎
 */
public class ThreadEngine {

    private static ExecutorService threadPool = Executors.newSingleThreadExecutor();
    private static ThreadEngine instance;

    private ThreadEngine() {
    }

    public static ThreadEngine getTe() {

        if (instance == null) {
            instance = new ThreadEngine();
        }
        return instance;
    }

    public void postRunnable(Runnable runnable) {
        threadPool.execute(runnable);
    }
}
