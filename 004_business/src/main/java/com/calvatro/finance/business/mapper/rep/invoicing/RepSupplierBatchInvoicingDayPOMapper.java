/*
 * Reads the daily supplier batch invoicing report. Each method takes a
 * RepSupplierBatchInvoicingDayPO filter and returns that type, either as lists of summary or
 * detail rows or as single objects holding the net value and book value totals.
 */
package com.calvatro.finance.business.mapper.rep.invoicing;

import com.calvatro.finance.model.po.report.invoicing.RepSupplierBatchInvoicingDayPO;

import java.util.List;

public interface RepSupplierBatchInvoicingDayPOMapper{

    /**
     * 根据查询条件、页数和页面大小       查询汇总数据
     */
    List<RepSupplierBatchInvoicingDayPO> selectTotalByParam(RepSupplierBatchInvoicingDayPO queryParam);

    /**
     * 根据查询条件、页数和页面大小        查询详情数据
     */
    List<RepSupplierBatchInvoicingDayPO> selectDetailByParam(RepSupplierBatchInvoicingDayPO queryParam);

    /**
     * 汇总   期末存货净值
     */
    RepSupplierBatchInvoicingDayPO sumSupplierBatchInvoicingAmount(RepSupplierBatchInvoicingDayPO queryParam);

    /**
     * 汇总   存货账面价值
     */
    RepSupplierBatchInvoicingDayPO sumSupplierBatchInvoicingSaleAmount(RepSupplierBatchInvoicingDayPO queryParam);
}
