/*
 * Pages the offline import rows with PageHelper. queryList fills defaults for missing paging
 * arguments, starts a page, runs selectPage with the raw filter map, copies each row into a VO and
 * returns the total alongside.
 */
package com.calvatro.finance.service.b2c.impl;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.b2c.ErpOfflineImportMapper;
import com.calvatro.finance.model.po.b2c.ErpOfflineImportPO;
import com.calvatro.finance.model.vo.b2c.ErpOfflineImportVO;
import com.calvatro.finance.service.b2c.ErpOfflineImportService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * ERP线下导入流水 服务实现: the imported rows, paged by the page's filters (the mapper's selectPage
 * reads them, platformCode picks the table copy).
 */
@Service
public class ErpOfflineImportServiceImpl extends OdyEntityService<ErpOfflineImportPO, ErpOfflineImportVO, PageQueryArgs, QueryArgs,
        ErpOfflineImportMapper> implements ErpOfflineImportService {

    @Resource
    private ErpOfflineImportMapper erpOfflineImportMapper;

    @Override
    protected ErpOfflineImportMapper getMapper() {
        return erpOfflineImportMapper;
    }

    @Override
    public PageVO<ErpOfflineImportVO> queryList(PageQueryArgs pageQueryArgs) {
        // Missing filters become an empty map and missing paging becomes page 1 of 10 rows; for
        // example, page 3 with limit 20 selects rows 41 to 60.
        Map<String, Object> filters = pageQueryArgs.getFilters() == null ? new HashMap<>() : pageQueryArgs.getFilters();
        int page = pageQueryArgs.getPage() == null ? 1 : pageQueryArgs.getPage();
        int limit = pageQueryArgs.getLimit() == null ? 10 : pageQueryArgs.getLimit();
        // startPage applies only to the next query on this thread, so selectPage must follow
        // directly; the returned Page is read afterwards for the total.
        Page<ErpOfflineImportPO> pageData = PageHelper.startPage(page, limit);
        List<ErpOfflineImportPO> list = erpOfflineImportMapper.selectPage(filters);
        List<ErpOfflineImportVO> voList = list.stream().map(p -> {
            ErpOfflineImportVO vo = new ErpOfflineImportVO();
            BeanUtils.copyProperties(p, vo);
            return vo;
        }).collect(Collectors.toList());
        // The total is the whole filtered count, not the size of voList, so callers can work out
        // the number of pages.
        return new PageVO<>(pageData.getTotal(), voList);
    }
}
