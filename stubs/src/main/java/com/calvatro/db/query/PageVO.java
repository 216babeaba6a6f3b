// Stand-in for the vendor's page of rows: the rows, the total row count and the page count.
package com.calvatro.db.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PageVO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private long total;

    private int totalPages;

    private List<T> list = new ArrayList<>();

    public PageVO() {
    }

    public PageVO(long total, List<T> list) {
        this.total = total;
        this.list = list;
    }

    public PageVO(long total, int totalPages, List<T> list) {
        this.total = total;
        this.totalPages = totalPages;
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
