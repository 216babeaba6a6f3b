/*
 * Measures elapsed wall time and heap use for stretches of code. Construction starts the clock.
 * Each printSection reports the change since the previous section, or since the start, and then
 * moves that marker forward. printTotal reports from the start without moving any marker. When
 * isPrint is true, results are logged at error level, and they are always returned.
 */
package com.calvatro.finance.business.common.utils;

import com.calvatro.common.utils.log.LogUtils;

import java.text.DecimalFormat;

import org.slf4j.Logger;

public class DebugTimerUtils {
    private static Logger logger = LogUtils.getLogger(DebugTimerUtils.class);
    private long startTime;
    private long previousTime;
    private double startMem;
    private double previousMem;
    private String namespace;
    
    /**
     * An empty namespace makes reports start with a dot, as in ".load cost:...".
     */
    public DebugTimerUtils() {
        this("");
    }

    public DebugTimerUtils(String namespace) {
        this.namespace = namespace;
        this.startTimer();
    }

    /**
     * Calling this again restarts both the total and the section markers.
     */
    public void startTimer() {
        this.startTime = this.getCurrentTime();
        this.previousTime = this.startTime;
        this.startMem = getCurrentMemoryUsageInMega();
        this.previousMem = this.startMem;
    }

    private long getCurrentTime() { return System.nanoTime(); }


    private String getTimeCost(long startTime, long toTime) {
        DecimalFormat format = new DecimalFormat("#,##0.00");
        // Converts nanoseconds to seconds: 1,500,000,000 ns formats as 1.50s.
        double cost = (toTime - startTime) / 1_000_000_000.0;
        return format.format(cost) + "s";
    }

    private static double getCurrentMemoryUsageInMega() {
        // Used heap is total minus free, in decimal megabytes, so a delta can be negative when
        // garbage collection runs between two readings.
        return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1_000_000.00;
    }

    public static String getMemCost(double startMem, double toMem) {
        DecimalFormat format = new DecimalFormat("#,##0.00");
        return "MemUsed:" + format.format(toMem - startMem) + "M";
    }

    public String printSection(String section) {
        return this.printSection(section, true);
    }

    /**
     * 使用情况，用于某段代码运行之时或之后
     */
    public String printSection(String section, boolean isPrint) {
        long currentTime = this.getCurrentTime();
        double currentMem = getCurrentMemoryUsageInMega();

        String result = this.namespace + "." + section + " cost:" + this.getTimeCost(this.previousTime, currentTime)
                        + ", memUsed:" + this.getMemCost(this.previousMem, currentMem);
        if(isPrint){
            logger.error(result);
        }

        this.previousTime = currentTime;
        this.previousMem = currentMem;
        return result;
    }

    public String printTotal() {
        return this.printTotal(true);
    }

    /**
     * 使用情况
     */
    public String printTotal(boolean isPrint) {
        String result = this.namespace + ".total cost:" + this.getTimeCost(this.startTime, this.getCurrentTime())
                        + ", memUsed:" + this.getMemCost(this.startMem, getCurrentMemoryUsageInMega());
        if(isPrint) {
            logger.error(result);
        }
        return result;
    }

}
