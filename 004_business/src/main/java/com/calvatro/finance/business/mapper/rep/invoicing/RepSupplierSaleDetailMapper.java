package com.calvatro.finance.business.mapper.rep.invoicing;

import com.calvatro.finance.model.po.report.invoicing.RepBatchInvoicingDayPO;

import java.util.List;

/**
 * 批次销售明细Mapper
 *
 */
public interface RepSupplierSaleDetailMapper {

    /**
     * 根据查询条件、页数和页面大小       查询汇总数据
     */
    List<RepBatchInvoicingDayPO> selectTotalByParam(RepBatchInvoicingDayPO queryParam);

    /**
     * 根据查询条件、页数和页面大小        查询详情数据
     */
    List<RepBatchInvoicingDayPO> selectDetailByParam(RepBatchInvoicingDayPO queryParam);

    /**
     * 汇总   销售额
     */
    RepBatchInvoicingDayPO sumTotalAmount(RepBatchInvoicingDayPO queryParam);
}
