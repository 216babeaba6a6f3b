/*
 * Adds one boxed Boolean flag, starting false, to the inherited statistics fields.
 */
package com.calvatro.finance.model.vo.b2c;

public class CheckSnapshotStatisticsVO extends CommonStatisticsVO
{
    /**
     * A row that is never set reads false rather than null.
     */
    private Boolean isMaxCheckMonth = false;

    /**
     * The accessors drop the is prefix, so bean tools see the property as maxCheckMonth.
     */
    public Boolean getMaxCheckMonth() {
        return isMaxCheckMonth;
    }

    public void setMaxCheckMonth(Boolean maxCheckMonth) {
        isMaxCheckMonth = maxCheckMonth;
    }
}
