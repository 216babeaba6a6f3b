// Stand-in for the vendor's Destination: where an MQ message goes (a topic name).
package com.calvatro.mq.common.message;

public class Destination {

    private final String name;

    private Destination(String name) {
        this.name = name;
    }

    public static Destination topic(String name) {
        return new Destination(name);
    }

    @Override
    public String toString() {
        return "topic:" + name;
    }
}
