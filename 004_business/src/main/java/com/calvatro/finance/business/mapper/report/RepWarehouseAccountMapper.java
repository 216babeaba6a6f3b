/*
 * Reads warehouse account report rows; one DTO type is the filter, each list element, and the
 * result of the lookup by id.
 */
package com.calvatro.finance.business.mapper.report;

import com.calvatro.finance.model.dto.report.RepWarehouseAccountReportDTO;

import java.util.List;

public interface RepWarehouseAccountMapper {

    List<RepWarehouseAccountReportDTO> queryWarehouseAccountReportList(RepWarehouseAccountReportDTO param);

    RepWarehouseAccountReportDTO queryWarehouseAccountReportById(RepWarehouseAccountReportDTO param);

}
