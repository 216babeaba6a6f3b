/*
 * Holds a single subject name over BaseVO; the getter returns whatever was last set, null until
 * then.
 */
package com.calvatro.finance.model.vo.stm.store;

import com.calvatro.project.support.base.model.BaseVO;

public class ComReceiptSubjectVO extends BaseVO {
    private String subjectName;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
