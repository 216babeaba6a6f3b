// Stand-in for the vendor's paged query args: query args plus a 1-based page and a page size.
package com.calvatro.project.query;

import com.calvatro.db.query.IPage;

public class PageQueryArgs extends QueryArgs implements IPage {

    private static final long serialVersionUID = 1L;

    private Integer page = 1;

    private Integer limit = 10;

    public PageQueryArgs() {
    }

    public PageQueryArgs(int page, int limit) {
        this.page = page;
        this.limit = limit;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }
}
