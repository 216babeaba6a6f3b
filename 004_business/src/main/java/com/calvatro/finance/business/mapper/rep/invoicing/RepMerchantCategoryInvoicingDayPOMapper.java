/*
 * Reads the daily merchant category invoicing report. Each method takes a
 * RepMerchantCategoryInvoicingDayPO as its filter and returns that same type, either as lists of
 * summary and detail rows or as a single object for each of the two sums.
 */
package com.calvatro.finance.business.mapper.rep.invoicing;

import com.calvatro.finance.model.po.report.invoicing.RepMerchantCategoryInvoicingDayPO;

import java.util.List;

public interface RepMerchantCategoryInvoicingDayPOMapper {

    /**
     * 根据查询条件、页数和页面大小       查询汇总数据
     */
    List<RepMerchantCategoryInvoicingDayPO> selectTotalByParam(RepMerchantCategoryInvoicingDayPO queryParam);

    /**
     * 根据查询条件、页数和页面大小        查询详情数据
     */
    List<RepMerchantCategoryInvoicingDayPO> selectDetailByParam(RepMerchantCategoryInvoicingDayPO queryParam);

    /**
     * 汇总   期末存货净值
     */
    RepMerchantCategoryInvoicingDayPO sumCategoryInvoicingAmount(RepMerchantCategoryInvoicingDayPO queryParam);

    /**
     * 汇总   存货账面价值
     */
    RepMerchantCategoryInvoicingDayPO sumCategoryInvoicingSaleAmount(RepMerchantCategoryInvoicingDayPO queryParam);
}
