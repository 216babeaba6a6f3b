package com.calvatro.finance.model.vo.common;

import com.calvatro.finance.model.po.common.SysConfigLogPO;

/**
 * A config log row as the pages show it: the row's own fields (some pages read the list rows as the
 * row type itself) plus the display text and remark.
 */
public class SysConfigLogVO extends SysConfigLogPO {

    private String content;
    private String remark;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
