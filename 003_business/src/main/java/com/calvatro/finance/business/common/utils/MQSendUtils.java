/*
 * Sends objects as JSON messages to MQ topics through one cached asynchronous producer per topic.
 * Producers are held in producerMap together with the time of their last use. Each send refreshes
 * that time, and it recreates the producer when the topic has been idle longer than TIMEOUT. A JVM
 * shutdown hook closes every cached producer. Send failures are logged and swallowed, so callers
 * never see them.
 */
package com.calvatro.finance.business.common.utils;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.mq.producer.ProducerConfig;
import com.calvatro.mq.producer.SendMode;
import com.calvatro.mq.producer.impl.ProducerFactoryImpl;

import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MQSendUtils {

    private static Logger log = LoggerFactory.getLogger(MQSendUtils.class);

    /**
     * 60 * 1000 * 10 = 600,000 ms, the ten minutes of idle time after which a topic's producer is
     * closed and replaced.
     */
    private final static long TIMEOUT = 60 * 1000 * 10l;

    /**
     * Keyed by topic only, so both send methods share one producer per topic; the Long is the
     * millisecond time of the last send.
     */
    private static Map<String, Pair<Long, Producer>> producerMap = Maps.newConcurrentMap();

    static {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (!producerMap.isEmpty()) {
                for (Pair<Long, Producer> pair : producerMap.values()) {
                    pair.getRight().close();
                }
                producerMap.clear();
            }
        }));
    }

    private MQSendUtils(){}


    public static void sendMessageMQ(Object content, String topic) {
        // A fresh config is built on every call, but it is only used when compute creates a new
        // producer.
        ProducerConfig config = new ProducerConfig();
        config.setMode(SendMode.ASYNC_MODE);
        config.setAsyncRetryTimes(5);
        config.setThreadPoolSize(10);

        // compute runs atomically per key, so concurrent sends to one topic do not create two
        // producers. Because the stored time becomes now on every reuse, a topic sent to every
        // five minutes keeps its producer, while one idle for eleven minutes gets it closed and
        // rebuilt.
        Pair<Long, Producer> pair = producerMap.compute(topic, (k, v) -> {
            long now = System.currentTimeMillis();
            if (v != null) {
                long ctime = v.getLeft();
                //10分钟，直接重新创建
                if (now - ctime > TIMEOUT) {
                    v.getRight().close();
                    return Pair.of(now, ProducerFactoryImpl.getInstance().createProducer(Destination.topic(k), config));
                }
                return Pair.of(now, v.getRight());
            }
            return Pair.of(now, ProducerFactoryImpl.getInstance().createProducer(Destination.topic(k), config));
        });

        try {
            log.error("发送omq消息topic:"+topic+" content:"+ JSON.toJSONString(content));
            // Sending is asynchronous with five retries set in the config; the returned string is
            // only logged.
            String result = pair.getRight().sendMessage(content, ProtocolType.JSON);
            log.error("发送omq消息返回:{}", result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("发送omq消息异常:", e);
        }


    }

    /**
     * Same caching and error handling as sendMessageMQ, except the message type is passed to the
     * producer along with the content.
     */
    public static void sendMessageTypeMQ(Object content, String topic, String type) {
        ProducerConfig config = new ProducerConfig();
        config.setMode(SendMode.ASYNC_MODE);
        config.setAsyncRetryTimes(5);
        config.setThreadPoolSize(10);

        Pair<Long, Producer> pair = producerMap.compute(topic, (k, v) -> {
            long now = System.currentTimeMillis();
            if (v != null) {
                long ctime = v.getLeft();
                //10分钟，直接重新创建
                if (now - ctime > TIMEOUT) {
                    v.getRight().close();
                    return Pair.of(now, ProducerFactoryImpl.getInstance().createProducer(Destination.topic(k), config));
                }
                return Pair.of(now, v.getRight());
            }
            return Pair.of(now, ProducerFactoryImpl.getInstance().createProducer(Destination.topic(k), config));
        });

        try {
            log.error("发送omq消息topic:"+topic+" content:"+ JSON.toJSONString(content));
            String result = pair.getRight().sendMessage(content, type, ProtocolType.JSON);
            log.error("发送omq消息返回:{}", result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("发送omq消息异常:", e);
        }
    }
}
