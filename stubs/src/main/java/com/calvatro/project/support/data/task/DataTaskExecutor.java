// Stand-in part of the vendor's task framework: the thread pool that runs exports and imports
// after the caller has got its data task back.
package com.calvatro.project.support.data.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.PreDestroy;

import org.springframework.stereotype.Component;

@Component("dataTaskExecutor")
public class DataTaskExecutor {

    private static final int THREADS = 4;

    private final AtomicInteger threadNo = new AtomicInteger();

    private final ExecutorService executor;

    public DataTaskExecutor() {
        ThreadFactory factory = r -> {
            Thread t = new Thread(r, "data-task-" + threadNo.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
        executor = new ThreadPoolExecutor(THREADS, THREADS, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), factory);
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    @PreDestroy
    public void shutdown() {
        executor.shutdown();
    }
}
