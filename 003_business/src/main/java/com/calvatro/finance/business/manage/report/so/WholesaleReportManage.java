/*
 * Declares the wholesale sale report: a paged row query and a single summed row over the same
 * filters.
 */
package com.calvatro.finance.business.manage.report.so;

import com.calvatro.finance.model.dto.report.statement.WholesaleReportDTO;
import com.calvatro.page.PageResult;

/** 
 * @description: oms卖方报表：直接销售明细报表
 **/

public interface WholesaleReportManage {

    /**
     * 直接销售明细报表信息
     */
    PageResult<WholesaleReportDTO> queryWholesaleReport(WholesaleReportDTO requestDTO) throws Exception;

    /**
     * Returns one DTO of totals rather than a page; the implementation gives an empty DTO when no
     * wholesale ids match.
     */
    WholesaleReportDTO sumWholesaleReport(WholesaleReportDTO requestVO)throws Exception;


}
