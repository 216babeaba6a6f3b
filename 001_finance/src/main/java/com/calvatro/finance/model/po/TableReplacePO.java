package com.calvatro.finance.model.po;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BasePO;

public class TableReplacePO extends BasePO {

    /**
     * This is the only field in these PO classes marked with the Transient annotation from the
     * calvatro db package.
     */
    @Transient
    private String tableReplaceFeild;

    public String getTableReplaceFeild() {
        return tableReplaceFeild;
    }

    public void setTableReplaceFeild(String tableReplaceFeild) {
        this.tableReplaceFeild = tableReplaceFeild;
    }
}
