/*
 * Builds the two paged bookkeeping statistics reports by delegating to
 * ErpPurchaseBookkeepingStatisticsMapper. Each report method first asks the mapper for a totals
 * row over the whole filter. It then starts PageHelper paging, runs the page query and numbers the
 * rows by their absolute position. Finally it appends the totals row, labelled 合计, to the page's
 * result list. The order matters: PageHelper.startPage applies to the next query, so the totals
 * query must run before it or it would be paged too.
 */
package com.calvatro.finance.service.erp.purchase.impl;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.erp.purchase.ErpPurchaseBookkeepingStatisticsMapper;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseBookkeepingBillDTO;
import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingTypeEnum;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingStatisticsPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.erp.purchase.ErpPurchaseBookkeepingBillVO;
import com.calvatro.finance.service.erp.purchase.ErpPurchaseBookkeepingStatisticsService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ErpPurchaseBookkeepingStatisticsServiceImpl extends OdyEntityService<ErpPurchaseBookkeepingStatisticsPO, ErpPurchaseBookkeepingStatisticsPO, PageQueryArgs, QueryArgs, ErpPurchaseBookkeepingStatisticsMapper> implements ErpPurchaseBookkeepingStatisticsService{


    /**
     * The same mapper is returned by getMapper, so the inherited generic operations and the report
     * methods share one mapper.
     */
    @Resource
    private ErpPurchaseBookkeepingStatisticsMapper erpPurchaseBookkeepingStatisticsMapper;

    @Override
    protected ErpPurchaseBookkeepingStatisticsMapper getMapper() {
        return erpPurchaseBookkeepingStatisticsMapper;
    }


    @Override
    public PageVO<ErpPurchaseBookkeepingBillVO.ErpPurchaseBookkeepingBillSummaryVO> billPage(PagerRequestVO<ErpPurchaseBookkeepingBillDTO> query) {
        // The totals query runs before startPage, so it covers the whole filter. If it returns
        // null, no totals row is added.
        ErpPurchaseBookkeepingBillVO.ErpPurchaseBookkeepingBillSummaryVO billSummaryVO = erpPurchaseBookkeepingStatisticsMapper.billPageTotalAmount(query.getObj());
        PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());
        Page<ErpPurchaseBookkeepingBillVO.ErpPurchaseBookkeepingBillSummaryVO> data = erpPurchaseBookkeepingStatisticsMapper.billPage(query.getObj());
        // Numbering continues across pages. For example, page 3 with 20 rows per page starts i at
        // 40, so the rows get 41, 42 and so on. The cast widens before the multiply, so the
        // product is computed as a long.
        long i = (long) (query.getCurrentPage() - 1) * query.getItemsPerPage();
        for (ErpPurchaseBookkeepingBillVO.ErpPurchaseBookkeepingBillSummaryVO summaryVO : data.getResult()) {
            // Type and business codes are turned into display names by looking them up in
            // queryAllEnums() of the matching enum.
            summaryVO.setBookkeepingTypeName(BookkeepingTypeEnum.queryAllEnums().get(summaryVO.getBookkeepingType()));
            summaryVO.setBookkeepingBusinessName(BookkeepingBusinessEnum.queryAllEnums().get(summaryVO.getBookkeepingBusiness()));
            summaryVO.setSeq(++i);
        }
        // The totals row is appended after numbering, so it gets no seq and sits after the page's
        // rows. getTotal and getPages still count only the queried rows, not this extra one.
        if(billSummaryVO !=null ) {
            billSummaryVO.setBusinessTypeFinalName("合计");
            data.getResult().add(billSummaryVO);
        }
        return new PageVO<>(data.getTotal(), data.getPages(), data.getResult());
    }

    @Override
    public PageVO<ErpPurchaseBookkeepingBillVO.BillingTypeTaxRateSummaryVO> billingTypeTaxRatePage(PagerRequestVO<ErpPurchaseBookkeepingBillDTO> query) {
        ErpPurchaseBookkeepingBillVO.BillingTypeTaxRateSummaryVO billingTypeTaxRateSummaryVO = erpPurchaseBookkeepingStatisticsMapper.billingTypeTaxRatePageTotalAmount(query.getObj());
        PageHelper.startPage(query.getCurrentPage(), query.getItemsPerPage());
        Page<ErpPurchaseBookkeepingBillVO.BillingTypeTaxRateSummaryVO> data = erpPurchaseBookkeepingStatisticsMapper.billingTypeTaxRatePage(query.getObj());
        // Same absolute numbering as billPage, done through the shared setSeq helper.
        setSeq(data, query.getCurrentPage(), query.getItemsPerPage());
        if(billingTypeTaxRateSummaryVO !=null) {
            // In this report the 合计 label goes in supplierNo instead of businessTypeFinalName.
            billingTypeTaxRateSummaryVO.setSupplierNo("合计");
            data.getResult().add(billingTypeTaxRateSummaryVO);
        }
        return new PageVO<>(data.getTotal(), data.getPages(), data.getResult());
    }

    /**
     * Numbers any list of SqeBase rows starting from (currentPage - 1) * itemsPerPage + 1. Both
     * arguments must be non-null, or unboxing throws a NullPointerException.
     */
    private <T extends ErpPurchaseBookkeepingBillVO.SqeBase> void setSeq(List<T> list, Integer currentPage, Integer itemsPerPage) {
        long i = (long) (currentPage - 1) * itemsPerPage;
        for (T t : list) {
            t.setSeq(++i);
        }
    }
}
