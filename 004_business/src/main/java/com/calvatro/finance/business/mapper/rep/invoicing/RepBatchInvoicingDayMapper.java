/*
 * Reads the daily batch invoicing report using a RepBatchInvoicingDayPO filter and returns DTO
 * rows. The summary, detail and summary-without-closing-amount lists each have a Long count method
 * that takes the same filter. Two sum methods each return a single DTO of totals.
 */
package com.calvatro.finance.business.mapper.rep.invoicing;

import com.calvatro.finance.model.dto.report.invoicing.RepBatchInvoicingDayDTO;
import com.calvatro.finance.model.po.report.invoicing.RepBatchInvoicingDayPO;

import java.util.List;

public interface RepBatchInvoicingDayMapper {

    /**
     * 根据查询条件、页数和页面大小       查询汇总数据
     */
    List<RepBatchInvoicingDayDTO> selectTotalByParam(RepBatchInvoicingDayPO queryParam);
    /**
     * Returns a Long count for the same filter that selectTotalByParam takes, so the caller can
     * report the full total next to one page of rows.
     */
    Long countTotalByParam(RepBatchInvoicingDayPO queryParam);

    /**
     * 汇总   期末库存总金额
     */
    RepBatchInvoicingDayDTO sumBatchInvoicingEndAmount(RepBatchInvoicingDayPO queryParam);

    /**
     * 汇总   当期变化总金额和不含税金额
     */
    RepBatchInvoicingDayDTO sumBatchInvoicingChangeAmount(RepBatchInvoicingDayPO queryParam);

    /**
     * 根据查询条件、页数和页面大小        查询详情数据
     */
    List<RepBatchInvoicingDayDTO> selectDetailByParam(RepBatchInvoicingDayPO queryParam);
    /**
     * Count paired with selectDetailByParam and taking the same filter.
     */
    Long countDetailByParam(RepBatchInvoicingDayPO queryParam);

    /**
     * 根据查询条件、页数和页面大小       查询汇总数据（不包含期末字段）
     */
    List<RepBatchInvoicingDayDTO> selectTotalWithoutEndAmountByParam(RepBatchInvoicingDayPO queryParam);
    /**
     * Count paired with selectTotalWithoutEndAmountByParam and taking the same filter.
     */
    Long countTotalWithoutEndAmountByParam(RepBatchInvoicingDayPO queryParam);


}
