/*
 * Declares the merchant account report service. It offers a paged list query driven by a filter
 * DTO, and a lookup of one merchant's report row by merchant code.
 */
package com.calvatro.finance.business.manage.report.cap;

import com.calvatro.finance.model.dto.report.RepMerchantAccountReportDTO;
import com.calvatro.finance.model.dto.report.RepMerchantAccountReportOutDTO;
import com.calvatro.finance.model.po.report.RepMerchantAccountReportPO;
import com.calvatro.page.PageResult;

/**
 * 商户账户报表服务
 */
public interface MerchantAccountManage {

    PageResult<RepMerchantAccountReportOutDTO> getMerchantReportPageListByParam(RepMerchantAccountReportDTO merchantAccountReportDTO) throws Exception;

    RepMerchantAccountReportPO queryMerchantAccountReportByCode(String merchantCode) throws Exception;

}
