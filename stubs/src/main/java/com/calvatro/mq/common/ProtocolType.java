// Stand-in for the vendor's ProtocolType: message encodings of the MQ producer.
package com.calvatro.mq.common;

public enum ProtocolType {
    JSON
}
