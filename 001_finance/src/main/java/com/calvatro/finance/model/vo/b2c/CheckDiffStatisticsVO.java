/*
 * Adds a generation status code to the statistics fields inherited from CommonStatisticsVO; the
 * Integer stays null until set.
 */
package com.calvatro.finance.model.vo.b2c;

public class CheckDiffStatisticsVO extends CommonStatisticsVO{

    /**
     * 生成状态
     */
    private Integer generateStatus;

    public Integer getGenerateStatus() {
        return generateStatus;
    }

    public void setGenerateStatus(Integer generateStatus) {
        this.generateStatus = generateStatus;
    }
}
