// Stand-in for the vendor's SendMode: how the MQ producer sends.
package com.calvatro.mq.producer;

public enum SendMode {
    ASYNC_MODE
}
