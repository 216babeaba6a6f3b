// Stand-in for the vendor's LogType: the kinds of trace logging; all are on by default in production.
package com.calvatro.architecture.trace.constant;

public enum LogType {
    SOA, DB, OCACHE, TOMCAT, MQ, SHARDINGJDBC, MVC, ASPECT, CLOUD;

    public Boolean isDefaultProdStatus() {
        return Boolean.TRUE;
    }
}
