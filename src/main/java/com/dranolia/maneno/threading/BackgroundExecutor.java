package com.dranolia.maneno.threading;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Simple pool that queues Runnables for background execution using a pool of threads. Uses 5 core
 * threads (at most 8); threads above the core size are kept alive up to 15 seconds when idle.
 * Thread names start with com_dranolia_maneno followed by a running number.
 */
@Singleton
public class BackgroundExecutor implements Executor {
    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

    private final ThreadPoolExecutor pool;

    @Inject
    public BackgroundExecutor() {
        // Threads beyond the 5 core ones start only when the queue refuses a task. This queue has
        // no capacity limit, so extra tasks wait in it instead.
        pool = new ThreadPoolExecutor(5, 8, 15, KEEP_ALIVE_UNIT,
                new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory());
    }

    @Override
    public void execute(Runnable runnable) {
        // Null is rejected with IllegalArgumentException before the pool sees it.
        if (runnable == null) {
            throw new IllegalArgumentException("Cannot execute null runnable.");
        }
        pool.execute(runnable);
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private static int threadCount = 0;

        @Override
        public Thread newThread(Runnable runnable) {
            // Numbering starts at 0, so the first thread is named com_dranolia_maneno0.
            return new Thread(runnable, "com_dranolia_maneno" + threadCount++);
        }
    }
}
