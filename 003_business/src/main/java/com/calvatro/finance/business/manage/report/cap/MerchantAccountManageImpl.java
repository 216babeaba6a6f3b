/*
 * Implements the merchant account report service on top of one mapper. The paged query first
 * rejects a null filter. It then asks PageHelper to page the next mapper call and copies the page
 * rows and total into a PageResult. Any failure inside that step is logged and rethrown as a
 * business exception. The code lookup passes straight through to the mapper.
 */
package com.calvatro.finance.business.manage.report.cap;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.mapper.report.RepMerchantAccountMapper;
import com.calvatro.finance.model.dto.report.RepMerchantAccountReportDTO;
import com.calvatro.finance.model.dto.report.RepMerchantAccountReportOutDTO;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.po.report.RepMerchantAccountReportPO;
import com.calvatro.page.PageResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("merchantAccountReportManage")
public class MerchantAccountManageImpl implements MerchantAccountManage {

    @Autowired
    private RepMerchantAccountMapper repMerchantAccountReportMapper;

    @Override
    public PageResult<RepMerchantAccountReportOutDTO> getMerchantReportPageListByParam(RepMerchantAccountReportDTO repMerchantAccountReportDTO) throws Exception {

        // A null filter fails before the try block, so it surfaces with its own code instead of
        // being wrapped as a query failure.
        if (repMerchantAccountReportDTO == null) {
            throw OdyExceptionFactory.businessException("060055");
        }
        try {
            List<RepMerchantAccountReportOutDTO> resultList = null;
            // PageHelper applies this page setting to the next query on the thread, so it must
            // come directly before the mapper call. That interception is also why the result can
            // be cast to Page, which carries the total.
            PageHelper.startPage(repMerchantAccountReportDTO.getCurrentPage(), repMerchantAccountReportDTO.getItemsPerPage());
            Page<RepMerchantAccountReportOutDTO> page1 =  (Page<RepMerchantAccountReportOutDTO>)repMerchantAccountReportMapper.queryMerchantAccountReportList(repMerchantAccountReportDTO);
            PageResult<RepMerchantAccountReportOutDTO> resPage =  new PageResult<>();
            resPage.setListObj(page1.getResult());
            resPage.setTotal((int)page1.getTotal());
            return resPage;
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(getClass()).error(FinExceptionEnum.QUERY_CONSUMER_PAY_MONTH_EXCEPTION.getName(), e);
            throw OdyExceptionFactory.businessException(e, "060440");
        }

    }

    @Override
    public RepMerchantAccountReportPO queryMerchantAccountReportByCode(String merchantCode) throws Exception {
        // Returns the mapper's result as is, with no null check.
        return repMerchantAccountReportMapper.queryMerchantAccountReportByCode(merchantCode);
    }
}
