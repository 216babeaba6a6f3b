/*
 * Declares the commission tax report service: a paged query and a standalone count over the same
 * filter DTO, both reporting failures as FinanceException.
 */
package com.calvatro.finance.business.manage.report.ditributor;

import com.calvatro.finance.model.dto.report.DistributorTaxReportDTO;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.page.PageResult;

/**
 * 佣金税金报表查询服务
 */
public interface DistributorTaxReportManage {

    PageResult<DistributorTaxReportDTO> queryTaxReportPage(DistributorTaxReportDTO taxReportDTO) throws FinanceException;

    Integer countTaxReport(DistributorTaxReportDTO taxReportDTO) throws FinanceException;
}
