/*
 * Reads merchant account report data in two ways: a filtered list that returns output DTOs, and a
 * single report row looked up by a code string.
 */
package com.calvatro.finance.business.mapper.report;

import com.calvatro.finance.model.dto.report.RepMerchantAccountReportDTO;
import com.calvatro.finance.model.dto.report.RepMerchantAccountReportOutDTO;
import com.calvatro.finance.model.po.report.RepMerchantAccountReportPO;

import java.sql.SQLException;
import java.util.List;

public interface RepMerchantAccountMapper {

    List<RepMerchantAccountReportOutDTO> queryMerchantAccountReportList(RepMerchantAccountReportDTO param) throws SQLException;

    /**
     * Returns the PO type rather than the output DTO used by the list query.
     */
    RepMerchantAccountReportPO queryMerchantAccountReportByCode(String code) throws SQLException;

}
