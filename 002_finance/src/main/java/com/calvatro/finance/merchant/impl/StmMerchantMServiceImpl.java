/*
 * Serves the merchant payment settlement report over StmMerchantMMapper. Paging runs two mapper
 * queries, one for the rows of the requested page and one for the total, and assembles them into a
 * PageHelper Page; the count query is also exposed on its own. The batch insert goes through the
 * inherited batchAddWithTx inside one transaction, so an exception rolls back the whole batch.
 */
package com.calvatro.finance.merchant.impl;

import com.calvatro.finance.business.mapper.fin.merchant.StmMerchantMMapper;
import com.calvatro.finance.merchant.StmMerchantMService;
import com.calvatro.finance.model.po.StmMerchantMPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.StmMerchantMVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.github.pagehelper.Page;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 商家付款结算 服务实现: the merchant payment settlement report (paged with its count) and the batch
 * insert of the rows the report task builds.
 */
@Service("stmMerchantMService")
public class StmMerchantMServiceImpl extends OdyEntityService<StmMerchantMPO, StmMerchantMVO, PageQueryArgs, QueryArgs, StmMerchantMMapper>
        implements StmMerchantMService {

    @Resource
    private StmMerchantMMapper stmMerchantMMapper;

    @Override
    protected StmMerchantMMapper getMapper() {
        return stmMerchantMMapper;
    }

    /**
     * One page of the report: page is the 1-based page number, limit the page size; the page
     * total is the full match count.
     */
    @Override
    public Page<StmMerchantMVO> getStmMerchantMPO(PagerRequestVO<StmMerchantMVO> pagerRequestVO) {
        // Missing paging values default to page 1 and 10 rows, and the mapper receives the page
        // number and size as they are, so any offset is worked out in its query. For example, a
        // null currentPage with itemsPerPage 20 queries page 1 with 20 rows.
        int pageNum = pagerRequestVO.getCurrentPage() == null ? 1 : pagerRequestVO.getCurrentPage();
        int limit = pagerRequestVO.getItemsPerPage() == null ? 10 : pagerRequestVO.getItemsPerPage();
        List<StmMerchantMVO> list = stmMerchantMMapper.getStmMerchantMPO(pagerRequestVO.getObj(), pageNum, limit);
        // The Page is filled by hand with the rows already fetched, and its total comes from the
        // separate count query below; a null count becomes 0.
        Page<StmMerchantMVO> page = new Page<>(pageNum, limit);
        page.addAll(list);
        Long total = stmMerchantMMapper.getStmMerchantMPOCount(pagerRequestVO.getObj());
        page.setTotal(total == null ? 0L : total);
        return page;
    }

    /**
     * Runs only the count query of the report and maps a null count to 0.
     */
    @Override
    public Long getStmMerchantMPOCount(PagerRequestVO<StmMerchantMVO> pagerRequestVO) {
        Long total = stmMerchantMMapper.getStmMerchantMPOCount(pagerRequestVO.getObj());
        return total == null ? 0L : total;
    }

    /**
     * With rollbackFor = Exception.class, checked exceptions roll the batch back as well, whereas
     * Spring by default rolls back only on unchecked ones.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int batchAddStmMerchantMWithTx(List<StmMerchantMPO> params) {
        // A null or empty list returns 0 before the base insert is reached.
        if (params == null || params.isEmpty()) {
            return 0;
        }
        return this.batchAddWithTx(params).length;
    }
}
