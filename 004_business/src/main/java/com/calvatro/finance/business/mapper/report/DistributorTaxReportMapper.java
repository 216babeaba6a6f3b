/*
 * Reads the distributor tax report with a list query and a count query that take one shared DTO
 * parameter, so the same filter values drive both results.
 */
package com.calvatro.finance.business.mapper.report;

import com.calvatro.finance.model.dto.report.DistributorTaxReportDTO;

import java.sql.SQLException;
import java.util.List;

public interface DistributorTaxReportMapper {

    List<DistributorTaxReportDTO> queryTaxReportList(DistributorTaxReportDTO param) throws SQLException;

    /**
     * 查询报表数量
     *
     * @param param
     * @return
     * @throws SQLException
     */
    Integer countTaxReport(DistributorTaxReportDTO param) throws SQLException;

}
