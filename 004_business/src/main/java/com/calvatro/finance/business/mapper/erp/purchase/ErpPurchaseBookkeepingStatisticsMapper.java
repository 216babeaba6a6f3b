/*
 * Purchase bookkeeping statistics with two report views. Each view is a PageHelper Page of summary
 * VOs, paired with a method that returns one summary VO of totals for the same DTO, and
 * billDetailList gives the detail rows. Page is the PageHelper list type that also carries the
 * total row count when paging was started before the call.
 */
package com.calvatro.finance.business.mapper.erp.purchase;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.calvatro.finance.model.dto.erp.purchase.ErpPurchaseBookkeepingBillDTO;
import com.calvatro.finance.model.po.erp.purchase.ErpPurchaseBookkeepingStatisticsPO;
import com.calvatro.finance.model.vo.erp.purchase.ErpPurchaseBookkeepingBillVO;
import com.github.pagehelper.Page;

import java.util.List;

/**
 * 采购记账统计 Mapper
 */
public interface ErpPurchaseBookkeepingStatisticsMapper extends BaseJdbcMapper<ErpPurchaseBookkeepingStatisticsPO, Long>, BaseCheckDelDataMapper {
    Page<ErpPurchaseBookkeepingBillVO.ErpPurchaseBookkeepingBillSummaryVO> billPage(ErpPurchaseBookkeepingBillDTO query);

    ErpPurchaseBookkeepingBillVO.ErpPurchaseBookkeepingBillSummaryVO billPageTotalAmount(ErpPurchaseBookkeepingBillDTO query);

    Page<ErpPurchaseBookkeepingBillVO.BillingTypeTaxRateSummaryVO> billingTypeTaxRatePage(ErpPurchaseBookkeepingBillDTO query);

    ErpPurchaseBookkeepingBillVO.BillingTypeTaxRateSummaryVO billingTypeTaxRatePageTotalAmount(ErpPurchaseBookkeepingBillDTO query);

    List<ErpPurchaseBookkeepingBillVO.Detail> billDetailList(ErpPurchaseBookkeepingBillDTO query);
}
