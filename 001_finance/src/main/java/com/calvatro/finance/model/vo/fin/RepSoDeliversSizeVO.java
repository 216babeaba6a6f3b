/*
 * Holds three counts for a set of records: the total, those found normal and those found
 * different. Nothing here checks that normal plus different equals the total, and each count stays
 * null until set.
 */
package com.calvatro.finance.model.vo.fin;

public class RepSoDeliversSizeVO {
    private Integer totalSize;
    private Integer normalSize;
    private Integer differentSize;

    public Integer getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Integer totalSize) {
        this.totalSize = totalSize;
    }

    public Integer getNormalSize() {
        return normalSize;
    }

    public void setNormalSize(Integer normalSize) {
        this.normalSize = normalSize;
    }

    public Integer getDifferentSize() {
        return differentSize;
    }

    public void setDifferentSize(Integer differentSize) {
        this.differentSize = differentSize;
    }
}
