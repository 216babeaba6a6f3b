package com.calvatro.finance.model.vo;

import java.io.Serializable;
import java.util.List;

/**
 * One page of rows and the total row count of the query.
 */
public class PageResponseVO<T> implements Serializable {

    private List<T> listObj;
    private Integer total;

    public List<T> getListObj() {
        return listObj;
    }

    public void setListObj(List<T> listObj) {
        this.listObj = listObj;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
