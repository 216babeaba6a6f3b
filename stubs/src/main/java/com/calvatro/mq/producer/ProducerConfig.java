// Stand-in for the vendor's ProducerConfig: MQ producer settings (kept, not used by the logging producer).
package com.calvatro.mq.producer;

public class ProducerConfig {

    private SendMode mode;

    private int asyncRetryTimes;

    private int threadPoolSize;

    public void setMode(SendMode mode) {
        this.mode = mode;
    }

    public void setAsyncRetryTimes(int asyncRetryTimes) {
        this.asyncRetryTimes = asyncRetryTimes;
    }

    public void setThreadPoolSize(int threadPoolSize) {
        this.threadPoolSize = threadPoolSize;
    }
}
