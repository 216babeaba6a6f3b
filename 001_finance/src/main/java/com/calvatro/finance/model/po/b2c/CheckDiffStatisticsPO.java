package com.calvatro.finance.model.po.b2c;

import java.io.Serializable;

/**
 * Row of table check_diff_statistics; the statistics columns come from CommonStatisticsPO.
 */
public class CheckDiffStatisticsPO extends CommonStatisticsPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer generateStatus;

    public Integer getGenerateStatus() {
        return generateStatus;
    }

    public void setGenerateStatus(Integer generateStatus) {
        this.generateStatus = generateStatus;
    }
}
