/*
 * Returns the result of an import check as a list of ExcelMsg errors alongside a list of parsed
 * rows of type T.
 */
package com.calvatro.finance.model.dto.channel;

import com.calvatro.project.support.data.model.ExcelMsg;

import java.io.Serializable;
import java.util.List;

public class ValidateImportDTO<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ExcelMsg> errorMsg;

    /**
     * Serializing this object succeeds only if the T elements are serializable too.
     */
    private List<T> list;

    public List<ExcelMsg> getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(List<ExcelMsg> errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
