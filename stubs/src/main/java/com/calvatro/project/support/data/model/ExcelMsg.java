// Stand-in for the vendor's ExcelMsg: one rejected import row (sheet row number and reason).
// Import handlers return these; the importer records them on the data task as its failed rows.
package com.calvatro.project.support.data.model;

import java.io.Serializable;

public class ExcelMsg implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer row;

    private String msg;

    public ExcelMsg() {
    }

    public ExcelMsg(Integer row, String msg) {
        this.row = row;
        this.msg = msg;
    }

    public Integer getRow() {
        return row;
    }

    public void setRow(Integer row) {
        this.row = row;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ExcelMsg{row=" + row + ", msg='" + msg + "'}";
    }
}
