/*
 * Supplies LiteFlow with the executor for parallel when branches: a Spring thread pool sized from
 * LiteFlow's when settings, wrapped by TransmittableThreadLocal so tasks see thread-local values
 * set by the submitting thread.
 */
package com.calvatro.finance.process.task.b2c;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.ttl.threadpool.TtlExecutors;
import com.yomahub.liteflow.property.LiteflowConfig;
import com.yomahub.liteflow.property.LiteflowConfigGetter;
import com.yomahub.liteflow.thread.ExecutorBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Component;

@Component
public class CustomThreadBuilder implements ExecutorBuilder {

    @Override
    public ExecutorService buildExecutor() {
        LiteflowConfig liteflowConfig = LiteflowConfigGetter.get();
        // Falls back to a default LiteflowConfig when none is available, so the sizing uses its
        // defaults.
        if (ObjectUtil.isNull(liteflowConfig)) {
            liteflowConfig = new LiteflowConfig();
        }
        // 针对WhenLatch，建立自己的线程池
        ThreadPoolTaskExecutor threadPoolTaskExecutor = new ThreadPoolTaskExecutor();
        // 核心线程数取liteflow配置的when最大线程数
        threadPoolTaskExecutor.setCorePoolSize(liteflowConfig.getWhenMaxWorkers());
        // Max size is twice the core size. Extra threads start only after the queue of
        // whenQueueLimit tasks is full, and past that AbortPolicy throws
        // RejectedExecutionException.
        threadPoolTaskExecutor.setMaxPoolSize(liteflowConfig.getWhenMaxWorkers() * 2);
        threadPoolTaskExecutor.setQueueCapacity(liteflowConfig.getWhenQueueLimit());
        threadPoolTaskExecutor.setTaskDecorator(new SystemContextTaskDecorator());
        threadPoolTaskExecutor.setThreadNamePrefix("when-thread-");
        // 线程池满时拒绝并抛出异常
        threadPoolTaskExecutor.setRejectedExecutionHandler(new ThreadPoolExecutor.AbortPolicy());
        threadPoolTaskExecutor.initialize();
        return TtlExecutors.getTtlExecutorService(threadPoolTaskExecutor.getThreadPoolExecutor());
    }
}
