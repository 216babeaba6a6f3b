// Stand-in for the vendor's web result carrying one page of rows (the list result's data) with
// the total count.
package com.calvatro.project.model.vo;

import com.calvatro.db.query.PageVO;

import java.util.List;

public class PageResult<T> extends ListResult<T> {

    private static final long serialVersionUID = 1L;

    private long total;

    private int totalPages;

    public PageResult() {
    }

    public PageResult(List<T> data) {
        super(data);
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
