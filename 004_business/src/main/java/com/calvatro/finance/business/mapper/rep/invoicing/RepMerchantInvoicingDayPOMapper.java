/*
 * Reads and rebuilds the daily merchant invoicing report. The summary and detail lists and one sum
 * take a RepMerchantInvoicingDayPO. The delete, the insert and four update methods take a
 * RepInvoicingDTO.
 */
package com.calvatro.finance.business.mapper.rep.invoicing;

import com.calvatro.finance.model.dto.report.invoicing.RepInvoicingDTO;
import com.calvatro.finance.model.po.report.invoicing.RepMerchantInvoicingDayPO;

import java.util.List;

public interface RepMerchantInvoicingDayPOMapper {

    /**
     * 根据查询条件、页数和页面大小       查询汇总数据
     */
    List<RepMerchantInvoicingDayPO> selectTotalByParam(RepMerchantInvoicingDayPO queryParam);

    /**
     * 根据查询条件、页数和页面大小        查询详情数据
     */
    List<RepMerchantInvoicingDayPO> selectDetailByParam(RepMerchantInvoicingDayPO queryParam);

    /**
     * 汇总   期末存货净值
     */
    RepMerchantInvoicingDayPO sumMerchantInvoicingAmount(RepMerchantInvoicingDayPO queryParam);

    /**
     * The rebuild group is declared in the order delete, insert, then change, beginning, end and
     * gross updates. The interface itself does not enforce any calling order.
     */
    public int deleteRepMerchantInvoicingByParameter(RepInvoicingDTO repInvoicingDTO);

    /**
     * Returns void, so it gives no row count, unlike the delete and update methods.
     */
    public void insertRepMerchantInvoicingByParameter(RepInvoicingDTO repInvoicingDTO);

    public int updateRepMerchantInvoicingChangeInfoByParameter(RepInvoicingDTO repInvoicingDTO);

    public int updateRepMerchantInvoicingBeginningInfoByParameter(RepInvoicingDTO repInvoicingDTO);

    public int updateRepMerchantInvoicingEndInfoByParameter(RepInvoicingDTO repInvoicingDTO);

    public int updateRepMerchantInvoicingGrossInfoByParameter(RepInvoicingDTO repInvoicingDTO);
}
