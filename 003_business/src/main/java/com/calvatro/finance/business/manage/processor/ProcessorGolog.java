/*
 * Runs log-task processing off the caller's thread on shared static pools. addTask submits a
 * GologTask straight to the bounded pool, while addFeatureTask first waits on a work-stealing
 * thread for the phaser's phase to advance and submits only nodes with DML. process wraps each run
 * so exceptions are logged rather than propagated.
 */
package com.calvatro.finance.business.manage.processor;

import golog.core.GologTask;
import golog.core.Processor;
import golog.core.StackNode;
import golog.core.task.AbstractTaskHandler;
import golog.util.GologThreadFactory;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Phaser;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProcessorGolog extends Processor {

    private static final Logger LOGGER = LoggerFactory.getLogger(Processor.class);
    /**
     * A quarter of the processors, but at least 2, e.g. 16 processors gives max(2, 4)
     * = 4.
     */
    private static final int THREADS = Math.max(2, Runtime.getRuntime().availableProcessors() >> 2);
    /**
     * Beyond THREADS running and 128 queued tasks, new tasks are silently dropped, not run or reported.
     */
    private static final Executor PROCESS_POOL = new ThreadPoolExecutor(THREADS, THREADS, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(128), new GologThreadFactory(), new ThreadPoolExecutor.DiscardPolicy());


    /**
     * The GologTask is built before the wait, and each call holds a PENDING_POOL thread blocked
     * until every registered party arrives.
     */
    public static void addFeatureTask(StackNode node, Phaser phaser) {
        GologTask task = new GologTask(node);
        PENDING_POOL.execute(() -> {
            phaser.arriveAndAwaitAdvance();
            if (node.hasDML())
                PROCESS_POOL.execute(() -> process(task));
        });
    }

    public static void addTask(StackNode node) {
        GologTask task = new GologTask(node);
        PROCESS_POOL.execute(() -> process(task));
    }

    /**
     * A failure is logged as a warning and not rethrown, so the pool thread sees no exception.
     */
    static void process(GologTask task) {
        try {
            AbstractTaskHandler.process(task);
        } catch (Exception e) {
            LOGGER.warn("异步处理日志任务时异常", e);
        }
    }

    /**
     * Static initialization finishes before any static method runs, so declaring this after its
     * use is harmless.
     */
    private static final ExecutorService PENDING_POOL = Executors.newWorkStealingPool();

}
