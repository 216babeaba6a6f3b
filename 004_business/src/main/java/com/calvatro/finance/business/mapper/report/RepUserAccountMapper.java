/*
 * Reads user account report data as monthly distributor view objects at summary and detail level.
 * Each list query has an int count query that takes the same DTO, so both can apply one filter.
 */
package com.calvatro.finance.business.mapper.report;

import com.calvatro.finance.model.dto.report.RepUserAccountReportDTO;
import com.calvatro.finance.model.vo.report.MDistributorMonthRepVO;

import java.sql.SQLException;
import java.util.List;

public interface RepUserAccountMapper {

    List<MDistributorMonthRepVO> queryUserAccountReportList(RepUserAccountReportDTO param) throws SQLException;

    int queryUserAccountReportListCount(RepUserAccountReportDTO param) throws SQLException;

    List<MDistributorMonthRepVO> queryUserAccountReportDetailList(RepUserAccountReportDTO param) throws SQLException;

    int queryUserAccountReportDetailListCount(RepUserAccountReportDTO param) throws SQLException;

}
