// Stand-in for the vendor's MQ Producer: there is no broker here; a sent message is written to the log.
package com.calvatro.mq.producer;

import com.alibaba.fastjson.JSON;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.message.Destination;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Producer {

    private static final Logger logger = LoggerFactory.getLogger(Producer.class);

    private final Destination destination;

    public Producer(Destination destination) {
        this.destination = destination;
    }

    /**
     * Logs the message and returns a message id.
     */
    public String sendMessage(Object content, ProtocolType protocolType) {
        return sendMessage(content, null, protocolType);
    }

    public String sendMessage(Object content, String type, ProtocolType protocolType) {
        String id = UUID.randomUUID().toString();
        logger.info("MQ message {} to {} (type {}, {}): {}", id, destination, type, protocolType, JSON.toJSONString(content));
        return id;
    }

    public void close() {
        logger.debug("MQ producer for {} closed", destination);
    }
}
