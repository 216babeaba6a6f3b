/*
 * Declares data access for the distributor payment report: a listing and a count that take the
 * same condition object, a bulk insert of report rows, a deletion keyed by the report time held in
 * a PO, and a lookup by period driven by a parameter map.
 */
package com.calvatro.finance.business.mapper.report;

import com.calvatro.finance.model.dto.report.DistributorPayReportDTO;
import com.calvatro.finance.model.po.report.DistributorPayReportPO;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public interface DistributorPayReportMapper {

    List<DistributorPayReportPO> queryList(DistributorPayReportDTO condition) throws SQLException;

    Integer queryCount(DistributorPayReportDTO condition) throws SQLException;

    void batchInsert(List<DistributorPayReportPO> distributorPayReportPOS) throws SQLException;

    void deleteByReportTime(DistributorPayReportPO distributorPayReportPO) throws SQLException;

    List<DistributorPayReportPO> selectDistributorPayInfoByPeriod(Map<String, Object> paramMap) throws SQLException;

}
