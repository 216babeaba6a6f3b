/*
 * Declares the distributor aging analysis service, one paged query whose request DTO holds both
 * filter and paging values.
 */
package com.calvatro.finance.business.manage.report.ditributor;

import com.calvatro.finance.model.dto.report.RepDistributorAgingDTO;
import com.calvatro.finance.model.vo.PagerResponseVO;

/**
 * 账龄分析报表服务
 */
public interface DistributorAgingReportManage {

    PagerResponseVO<RepDistributorAgingDTO> queryDistributorAgingList(RepDistributorAgingDTO request) throws Exception;

}
