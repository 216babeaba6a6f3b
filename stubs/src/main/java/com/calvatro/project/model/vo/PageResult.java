// Stand-in for the vendor's web result carrying one page of rows with the total count.
package com.calvatro.project.model.vo;

import com.calvatro.db.query.PageVO;

import java.util.List;

public class PageResult<T> extends Result {

    private static final long serialVersionUID = 1L;

    private List<T> data;

    private long total;

    private int totalPages;

    public PageResult() {
    }

    public PageResult(List<T> data) {
        super(SUCCESS_CODE, "success");
        this.data = data;
        this.total = data == null ? 0 : data.size();
    }

    public static <T> PageResult<T> ok(PageVO<T> page) {
        PageResult<T> result = new PageResult<>(page.getList());
        result.setTotal(page.getTotal());
        result.setTotalPages(page.getTotalPages());
        return result;
    }

    public static <T> PageResult<T> ok(List<T> list) {
        return new PageResult<>(list);
    }

    public PageResult<T> withTotal(long total) {
        this.total = total;
        return this;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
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
