/*
 * Registers two executor beans with Spring: a fixed-size pool named insertBillExe and a Spring
 * task executor named asyncTaskExecutor1 that keeps its default settings.
 */
package com.calvatro.finance.business.manage.channel;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

@Configuration
public class ThreadPoolService {
    private final static int INSERT_DEFAULT_CORE_SIZE = 20;
    /**
     * Used both as the maximum pool size and as the base of the queue capacity.
     */
    private final static int INSERT_MAX_QUEUE_SIZE = 40;
    private final static int INSERT_MAX_WAIT_TIME = 60;

    @Bean(value = "insertBillExe")
    public ThreadPoolExecutor clearPharmcycistData() {
        // Runs up to 20 threads and queues up to 200 (40 * 5) tasks. Threads beyond 20, up to 40,
        // start only once the queue is full, and end after 60 idle seconds. Tasks are rejected
        // after that.
        ThreadPoolExecutor threadPoolExecutor =
                new ThreadPoolExecutor(INSERT_DEFAULT_CORE_SIZE, INSERT_MAX_QUEUE_SIZE, INSERT_MAX_WAIT_TIME,
                        TimeUnit.SECONDS, new LinkedBlockingDeque<>(INSERT_MAX_QUEUE_SIZE * 5),
                        Executors.defaultThreadFactory());
        return threadPoolExecutor;
    }

    @Bean(value = "asyncTaskExecutor1")
    public ThreadPoolTaskExecutor asyncTaskExecutor1() {
        // No sizes are set, so Spring's defaults apply.
        return new ThreadPoolTaskExecutor();
    }
}
