/*
 * Answers the store payment report queries through StmStorePaymentReportMapper. The list query
 * first checks the paging request and stretches the pay-date filter to whole days. It then has
 * PageHelper page the very next mapper call and repackages the resulting Page as a PageResult. The
 * sum query hands its filter to the mapper untouched.
 */
package com.calvatro.finance.business.manage.stm.store.paymentDailyReport;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.stm.store.StmStorePaymentReportMapper;
import com.calvatro.finance.model.dto.stm.store.StmStorePaymentDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StmStorePaymentReportManageImpl implements StmStorePaymentReportManage{
    @Autowired
    private StmStorePaymentReportMapper stmStorePaymentReportMapper;

    @Override
    public PageResult queryStorePaymentList(PagerRequestVO<StmStorePaymentDTO> pagerRequest) {
        if(pagerRequest == null){
            throw OdyExceptionFactory.businessException("060045");
        }
        // Page number and page size are both required by PageHelper.startPage below, so a missing
        // one raises a business exception before any query runs.
        if(pagerRequest.getItemsPerPage() == null || pagerRequest.getCurrentPage() == null){
            throw OdyExceptionFactory.businessException("060084");
        }

        StmStorePaymentDTO queryStorePayment = pagerRequest.getObj();
        // A null filter goes to the mapper as null; otherwise the start date becomes the start of
        // its day and the end date the end of its day, so a single-day range covers every payment
        // made on that day.
        if(queryStorePayment != null){
            queryStorePayment.setPayDateStart(FinDateUtils.getStartTimeOfDay(queryStorePayment.getPayDateStart()));
            queryStorePayment.setPayDateEnd(FinDateUtils.getEndTimeOfDay(queryStorePayment.getPayDateEnd()));
        }
        // This must come right before the mapper call, because PageHelper pages the next query on
        // the current thread; the cast to Page below only holds because of it.
        PageHelper.startPage(pagerRequest.getCurrentPage(),pagerRequest.getItemsPerPage());

        Page<StmStorePaymentDTO> page = (Page<StmStorePaymentDTO>)stmStorePaymentReportMapper.queryStorePaymentList(queryStorePayment);

        List<StmStorePaymentDTO> outputList = page.getResult();

        PageResult<StmStorePaymentDTO> pageResult = new PageResult<>();
        // The total is the full count of matching rows, not the size of this page, narrowed from
        // long to int.
        pageResult.setTotal((int)page.getTotal());
        pageResult.setListObj(outputList);
        return pageResult;
    }

    @Override
    public StmStorePaymentDTO sumPaymentAmt(StmStorePaymentDTO stmStorePayment) {
        // Unlike the list query, there is no null check and no day-boundary adjustment, so the
        // date filter is used exactly as the caller sent it.
        return stmStorePaymentReportMapper.sumPaymentAmt(stmStorePayment);
    }

    private List<StmStorePaymentDTO> handlerOutputDTO(List<StmStorePaymentDTO> result) {
        return null;
    }
}
