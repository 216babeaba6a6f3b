/*
 * Reads wholesale report data. For one filter DTO it returns a row list and a single summed DTO,
 * settlement order ids looked up by wholesale and outbound ids, and rows read from the report.
 */
package com.calvatro.finance.business.mapper.rep;

import com.calvatro.finance.model.dto.report.statement.WholesaleReportDTO;

import java.util.List;

public interface WholesaleReportPOMapper {

    public List<WholesaleReportDTO> querySaleReport (WholesaleReportDTO param);

    /**
     * Returns a single DTO of totals for the same filter type that querySaleReport takes.
     */
    public WholesaleReportDTO sumSaleReport(WholesaleReportDTO param);

    /**
     * 根据批发单id和出库单id查询视图中的结算订单id
     * @param param
     * @return
     */
    public List<Long> queryWholesaleIds(WholesaleReportDTO param);

    public List<WholesaleReportDTO> queryDataFromReport (WholesaleReportDTO param);
}
