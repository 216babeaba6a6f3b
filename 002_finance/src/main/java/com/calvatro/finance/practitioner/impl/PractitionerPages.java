/*
 * Runs a mapper report query with PageHelper paging for the practitioner service implementations.
 * page starts a PageHelper page, runs the query on the filter map from filters, and copies the
 * list and PageHelper's total into a PageResult.
 */
package com.calvatro.finance.practitioner.impl;

import com.calvatro.page.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Pages a report query of the practitioner services by the page's filters (1-based page number).
 */
final class PractitionerPages {

    private PractitionerPages() {
    }

    static Map<String, Object> filters(PageQueryArgs args) {
        return args == null || args.getFilters() == null ? new HashMap<String, Object>() : args.getFilters();
    }

    static <T> PageResult<T> page(PageQueryArgs args, Function<Map<String, Object>, List<T>> query) {
        // Missing args, page or limit default to page 1 with 10 rows.
        int pageNum = args == null || args.getPage() == null ? 1 : args.getPage();
        int limit = args == null || args.getLimit() == null ? 10 : args.getLimit();
        // startPage must come right before the query, because PageHelper pages the next query run
        // on this thread. Any other query placed in between would be paged instead.
        Page<T> page = PageHelper.startPage(pageNum, limit);
        List<T> list = query.apply(filters(args));
        PageResult<T> result = new PageResult<>();
        result.setListObj(list);
        // The total is narrowed to int for PageResult.
        result.setTotal((int) page.getTotal());
        return result;
    }
}
