/*
 * Keeps per-thread trace logging overrides, one on/off value per log type. record reports whether
 * a type is traced on the calling thread, using the stored override if there is one and the type's
 * default production status if not. setSwitch and the off helpers store overrides, and remove
 * empties them. Overrides stay on the thread until cleared.
 */
package com.calvatro.finance.utils;

import com.calvatro.architecture.trace.constant.LogType;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelfCurrentTempTraceSwitch {

    private static final Logger logger = LoggerFactory.getLogger(SelfCurrentTempTraceSwitch.class);

    /**
     * Each thread gets its own map, which stays absent until the first setSwitch or remove on that
     * thread.
     */
    final static ThreadLocal<Map<LogType, Boolean>> switchContextMap = new ThreadLocal<>();

    public static boolean record(LogType logType) {
        Map<LogType, Boolean> switchMap = switchContextMap.get();
        if (null == switchMap || switchMap.isEmpty()) {
            return logType.isDefaultProdStatus();
        }
        if (!switchMap.containsKey(logType)){
            return logType.isDefaultProdStatus();
        }
        // A stored override wins over the default, whether it is true or false.
        return switchMap.get(logType);
    }

    public static void setSwitch(LogType switchType, Boolean value){
        Map<LogType, Boolean> switchMap = switchContextMap.get();
        // The map is created only when absent, so overrides already set on this thread are kept.
        if (null == switchMap){
            switchContextReset();
        }
        switchContextMap.get().put(switchType, value);
    }

    public static void remove(){
        // The thread keeps an empty map rather than losing it, so later record calls fall back to
        // the defaults.
        switchContextReset();
    }

    public static void offSOA(){
        setSwitch(LogType.SOA, false);
    }
    public static void offDB(){
        setSwitch(LogType.DB, false);
    }

    public static void offOCACHE(){
        setSwitch(LogType.OCACHE, false);
    }
    public static void offTOMCAT(){
        setSwitch(LogType.TOMCAT, false);
    }
    public static void offMQ(){
        setSwitch(LogType.MQ, false);
    }
    public static void offSHARDINGJDBC(){
        setSwitch(LogType.SHARDINGJDBC, false);
    }
    public static void offMVC(){
        setSwitch(LogType.MVC, false);
    }
    public static void offASPECT(){
        setSwitch(LogType.ASPECT, false);
    }
    public static void offCLOUD(){
        setSwitch(LogType.CLOUD, false);
    }
    /**
     * Creates the map if it is missing, and otherwise clears the existing one in place.
     */
    private static void switchContextReset(){
        if (null == switchContextMap.get()) {
            Map<LogType, Boolean> map = new HashMap<>();
            switchContextMap.set(map);
        } else {
            switchContextMap.get().clear();
        }
    }
}
