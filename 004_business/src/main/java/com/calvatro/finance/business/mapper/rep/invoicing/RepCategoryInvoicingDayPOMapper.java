/*
 * Reads and rebuilds the daily category invoicing report. The read methods take and return
 * RepCategoryInvoicingDayPO, as lists of summary or detail rows or as single objects of totals.
 * The rebuild methods take a RepInvoicingDTO and cover a delete, an insert, and updates of change,
 * beginning, end and gross information.
 */
package com.calvatro.finance.business.mapper.rep.invoicing;

import com.calvatro.finance.model.dto.report.invoicing.RepInvoicingDTO;
import com.calvatro.finance.model.po.report.invoicing.RepCategoryInvoicingDayPO;

import java.util.List;

public interface RepCategoryInvoicingDayPOMapper{

    /**
     * 根据查询条件、页数和页面大小       查询汇总数据
     */
    List<RepCategoryInvoicingDayPO> selectTotalByParam(RepCategoryInvoicingDayPO queryParam);

    /**
     * 根据查询条件、页数和页面大小        查询详情数据
     */
    List<RepCategoryInvoicingDayPO> selectDetailByParam(RepCategoryInvoicingDayPO queryParam);

    /**
     * 汇总   期末存货净值
     */
    RepCategoryInvoicingDayPO sumCategoryInvoicingAmount(RepCategoryInvoicingDayPO queryParam);

    /**
     * 汇总   存货账面价值
     */
    RepCategoryInvoicingDayPO sumCategoryInvoicingSaleAmount(RepCategoryInvoicingDayPO queryParam);

    /**
     * Deletes the report rows that match the DTO and returns the int result from the mapper.
     */
    public int deleteRepCategoryInvoicingByParameter(RepInvoicingDTO repInvoicingDTO);

    /**
     * The insert returns void, unlike the delete and update methods, which return an int.
     */
    public void insertRepCategoryInvoicingByParameter(RepInvoicingDTO repInvoicingDTO);

    /**
     * The four update methods share the RepInvoicingDTO parameter, and each is named for the
     * information it updates.
     */
    public int updateRepCategoryInvoicingChangeInfoByParameter(RepInvoicingDTO repInvoicingDTO);

    public int updateRepCategoryInvoicingBeginningInfoByParameter(RepInvoicingDTO repInvoicingDTO);

    public int updateRepCategoryInvoicingEndInfoByParameter(RepInvoicingDTO repInvoicingDTO);

    public int updateRepCategoryInvoicingGrossInfoByParameter(RepInvoicingDTO repInvoicingDTO);
}
