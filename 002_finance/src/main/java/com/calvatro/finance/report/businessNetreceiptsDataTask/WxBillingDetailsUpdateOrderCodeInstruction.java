/*
 * Fills in this system's order code on WeChat billing detail rows in two passes: first rows
 * matched by outward order code, then rows matched by WeChat journal number. Each pass queries up
 * to 10000 rows at a time, hands them to batchUpdateOrderCode, and stops when a query returns
 * nothing. Rows with data type 1 get their outward order code copied into order code before being
 * written in transactional batches of 500. The service comes from the Spring context on first use,
 * and the job reports the sum of rows updated by both passes.
 */
package com.calvatro.finance.report.businessNetreceiptsDataTask;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.po.WxBillingDetailsPO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.service.fin.WxBillingDetailsService;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

/**
 * 微信对账流水表 更新本系统订单号
 */
public class WxBillingDetailsUpdateOrderCodeInstruction extends Instruction {

    private final Logger logger = LogUtils.getLogger(getClass());
    
    private WxBillingDetailsService wxBillingDetailsService;

    public WxBillingDetailsUpdateOrderCodeInstruction() {
    }

    public WxBillingDetailsUpdateOrderCodeInstruction(String taskName) {
        super(taskName);
    }

    /**
     * The outward-order-code pass runs before the journal-number pass; the result is their two
     * counts added together.
     */
    @Override
    protected ExecuteResult handler(JobBaseParam param) {
        int updateOrderCodeBySoFinancialStatementsCount = this.updateOrderCodeBySoFinancialStatements();
        logger.info("运营流水表 根据外部单号 匹配订单号 order_code,count:" + updateOrderCodeBySoFinancialStatementsCount);
        int updateOrderCodeByWxBillingDetailsCount = this.updateOrderCodeByWxBillingDetails();
        logger.info("运营报表流水表 根据流水号匹配订单号 order_code,count:" + updateOrderCodeByWxBillingDetailsCount);
        return ExecuteResult.success(updateOrderCodeBySoFinancialStatementsCount + updateOrderCodeByWxBillingDetailsCount);
    }


    /**
     * 运营流水表 根据外部单号 匹配订单号 order_code
     */
    private int updateOrderCodeBySoFinancialStatements() {
        int resultCount = 0;
        ParamsPageData pageData = new ParamsPageData();
        // The same pageData, with no page number set, is passed on every round, so each query
        // starts from the same point and the loop ends only once a query returns no rows.
        pageData.setItemsPerPage(10000);
        List<WxBillingDetailsPO> wxBillingDetailsPOS;
        do {
            long startTime = System.currentTimeMillis();
            wxBillingDetailsPOS = this.getWxBillingDetailsService().queryUpdateOrderCodeByOutwardOrderCode(pageData);
            long seconds = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("WxBillingDetailsUpdateOrderCodeInstruction queryUpdateOrderCodeByOutwardOrderCode 查询耗时：{} 秒  size:{}", seconds, wxBillingDetailsPOS.size());
            logger.info("WxBillingDetailsUpdateOrderCodeInstruction queryUpdateOrderCodeByOutwardOrderCode 查询耗时：{} 秒  size:{}", seconds, wxBillingDetailsPOS.size());
            int count = this.batchUpdateOrderCode(wxBillingDetailsPOS);
            resultCount = resultCount + count;
        } while (CollectionUtils.isNotEmpty(wxBillingDetailsPOS));
        return resultCount;
    }


    /**
     * 运营报表流水表 根据流水号匹配订单号 order_code
     */
    private int updateOrderCodeByWxBillingDetails() {
        int resultCount = 0;
        ParamsPageData pageData = new ParamsPageData();
        // Same paging as the first pass: a fixed size, no page advance, and a stop on an empty
        // result.
        pageData.setItemsPerPage(10000);
        List<WxBillingDetailsPO> wxBillingDetailsPOS;
        do {
            long startTime = System.currentTimeMillis();
            wxBillingDetailsPOS = this.getWxBillingDetailsService().queryUpdateOrderCodeByWxJournalNumber(pageData);
            long seconds = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("WxBillingDetailsUpdateOrderCodeInstruction updateOrderCodeByWxBillingDetails 查询耗时：{} 秒  size:{}", seconds, wxBillingDetailsPOS.size());
            logger.info("WxBillingDetailsUpdateOrderCodeInstruction updateOrderCodeByWxBillingDetails 查询耗时：{} 秒  size:{}", seconds, wxBillingDetailsPOS.size());
            int count = this.batchUpdateOrderCode(wxBillingDetailsPOS);
            resultCount = resultCount + count;
        } while (CollectionUtils.isNotEmpty(wxBillingDetailsPOS));
        return resultCount;
    }

    /**
     * Returns how many rows were sent to the service; e.g. 1234 rows go out as batches of 500, 500
     * and 234.
     */
    private int batchUpdateOrderCode(List<WxBillingDetailsPO> wxBillingDetailsPOS) {
        List<WxBillingDetailsPO> updateList = new ArrayList<>();
        int resultCount = 0;
        for (WxBillingDetailsPO wxPO : wxBillingDetailsPOS) {
            // Changes the row in place, so its return value is not needed here.
            this.dataHandel(wxPO);
            updateList.add(wxPO);
            if (updateList.size() == 500) {
                this.getWxBillingDetailsService().batchUpdateOrderWithTx(updateList);
                resultCount = resultCount + updateList.size();
                updateList.clear();
            }
        }
        if (CollectionUtils.isNotEmpty(updateList)) {
            this.getWxBillingDetailsService().batchUpdateOrderWithTx(updateList);
            resultCount = resultCount + updateList.size();
            updateList.clear();
        }
        return resultCount;
    }

    private WxBillingDetailsPO dataHandel(WxBillingDetailsPO wxPO) {
        // Only data type 1 rows take order code from outward order code; other rows are written
        // with the order code they were loaded with.
        if (null != wxPO.getDataType() && wxPO.getDataType() == 1) {
            wxPO.setOrderCode(wxPO.getOutwardOrderCode());
        }
        return wxPO;
    }


    /**
     * Fetched by bean name on the first call and cached in the field.
     */
    private WxBillingDetailsService getWxBillingDetailsService() {
        if (null == wxBillingDetailsService) {
            wxBillingDetailsService = (WxBillingDetailsService) SpringApplicationContext.getBean("wxBillingDetailsService");
        }
        return wxBillingDetailsService;
    }
}
