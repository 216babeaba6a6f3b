/*
 * Spring bean named "financeConfig" that holds two string switches: developer mode, and whether
 * the first job group is open. Each defaults to "true" until a setter replaces it. The boolean
 * readers report true only for the exact string "true".
 */
package com.calvatro.finance.business.common.utils;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;

@Component("financeConfig")
public class FinConfig {

    private String devMode = "true";

    public void setDevMode(String devMode) {
        this.devMode = devMode;
    }

    private String jobGroupOneOpen = "true";

    public String getJobGroupOneOpen() {
        return jobGroupOneOpen;
    }

    public void setJobGroupOneOpen(String jobGroupOneOpen) {
        this.jobGroupOneOpen = jobGroupOneOpen;
    }

    /**
     * 代码调试
     */
    public boolean isDevMode() {
        boolean result = false;
        // The match is case-sensitive and untrimmed, so "TRUE", " true" or null all give false.
        if (!StringUtils.isEmpty(devMode) && "true".equals(devMode)) {
            result = true;
        }
        return result;
    }

    /**
     * 第一组job是否打开
     */
    public boolean isJobGroupOneOpen() {
        boolean result = false;
        if (!StringUtils.isEmpty(jobGroupOneOpen) && "true".equals(jobGroupOneOpen)) {
            result = true;
        }
        return result;
    }
}
