/*
 * Declares the warehouse reconciliation summary service: a paged list query over a filter DTO, and
 * a single-report lookup keyed by a DTO.
 */
package com.calvatro.finance.business.manage.report.cap;

import com.calvatro.finance.model.dto.report.RepWarehouseAccountReportDTO;
import com.calvatro.page.PageResult;

/**
 * 仓商对账汇总处理类
 */
public interface WarehouseAccountManage {

    PageResult<RepWarehouseAccountReportDTO> queryWarehouseAccountReportList(RepWarehouseAccountReportDTO selectParamDTO) throws Exception;

    RepWarehouseAccountReportDTO queryWarehouseAccountReportById(RepWarehouseAccountReportDTO warehouseAccountReportDTO) throws Exception;
}
