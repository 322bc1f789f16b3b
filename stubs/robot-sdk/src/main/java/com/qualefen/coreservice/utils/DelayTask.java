/*
 * Stand-in for the robot vendor's SDK utility of the same name (a device SDK, served nowhere); only
 * the called member: runs submitted work in order on one background thread.
 */
package com.qualefen.coreservice.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DelayTask {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DelayTask");
        thread.setDaemon(true);
        return thread;
    });

    public static void submit(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
