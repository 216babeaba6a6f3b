/*
 * Reads and rebuilds the daily Mp invoicing report. Each list method (summary, detail, and summary
 * without end fields) has a Long count declared just before it that takes the same
 * RepMpInvoicingDayPO filter. Two sum methods return single objects of totals. Methods that take a
 * RepInvoicingDTO delete, insert and update the report rows.
 */
package com.calvatro.finance.business.mapper.rep.invoicing;

import com.calvatro.finance.model.dto.report.invoicing.RepInvoicingDTO;
import com.calvatro.finance.model.po.report.invoicing.RepMpInvoicingDayPO;

import java.util.List;

public interface RepMpInvoicingDayPOMapper {

    /**
     * 根据查询条件、页数和页面大小       查询汇总数据
     */
    Long countTotalByParam(RepMpInvoicingDayPO queryParam);
    /**
     * Lists the summary rows for the same filter that countTotalByParam counts.
     */
    List<RepMpInvoicingDayPO> selectTotalByParam(RepMpInvoicingDayPO queryParam);

    /**
     * 汇总   期末库存总金额
     */
    RepMpInvoicingDayPO sumMpInvoicingEndAmount(RepMpInvoicingDayPO queryParam);

    /**
     * 汇总   当期变化总金额和不含税金额
     */
    RepMpInvoicingDayPO sumMpInvoicingChangeAmount(RepMpInvoicingDayPO queryParam);

    /**
     * 根据查询条件、页数和页面大小        查询详情数据
     */
    Long countDetailByParam(RepMpInvoicingDayPO queryParam);
    /**
     * Lists the detail rows for the same filter that countDetailByParam counts.
     */
    List<RepMpInvoicingDayPO> selectDetailByParam(RepMpInvoicingDayPO queryParam);

    /**
     * 根据查询条件、页数和页面大小       查询汇总数据（不包含期末字段）
     */
    Long countTotalWithoutEndAmountByParam(RepMpInvoicingDayPO queryParam);
    /**
     * Lists the rows for the same filter that countTotalWithoutEndAmountByParam counts.
     */
    List<RepMpInvoicingDayPO> selectTotalWithoutEncAmountByParam(RepMpInvoicingDayPO queryParam);

    /**
     * Deletes the matching rows and returns an int result, whereas insertRepMpInvoicingByParameter
     * returns nothing.
     */
    public int deleteRepMpInvoicingByParameter(RepInvoicingDTO repInvoicingDTO);

    public void insertRepMpInvoicingByParameter(RepInvoicingDTO repInvoicingDTO);

    /**
     * The change, beginning, end and gross updates each take the same RepInvoicingDTO and return
     * an int.
     */
    public int updateRepMpInvoicingChangeInfoByParameter(RepInvoicingDTO repInvoicingDTO);

    public int updateRepMpInvoicingBeginningInfoByParameter(RepInvoicingDTO repInvoicingDTO);

    public int updateRepMpInvoicingEndInfoByParameter(RepInvoicingDTO repInvoicingDTO);

    public int updateRepMpInvoicingGrossInfoByParameter(RepInvoicingDTO repInvoicingDTO);
}
