/*
 * Describes one stock log entry: who operated, when, a remark and the content text. Fields are
 * stored as given, and operateTime is a mutable java.util.Date held by reference, so changing that
 * Date after setting it changes this entry too.
 */
package com.calvatro.finance.model.dto.novo;

import java.io.Serializable;
import java.util.Date;

public class NovoStockLogVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String operateName;

    private Date operateTime;

    private String remark;

    private String content;

    public String getOperateName() {
        return operateName;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public Date getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Date operateTime) {
        this.operateTime = operateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
