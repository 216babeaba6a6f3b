/*
 * Scheduled job that turns warehouse inventory log records into batch inventory entries. Each run
 * reprocesses logs created in the last 1000 minutes, and once per calendar day it also sweeps logs
 * from the last 60 days. Both passes go through batchInventoryDeal, which pages through matching
 * logs, fills missing currency codes with the company's base currency and hands each log to the
 * helper. A failure on one record is written back to that record and does not stop the run.
 */
package com.calvatro.finance.process.task.inventory;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.facade.facade.OSCServiceFacade;
import com.calvatro.finance.business.manage.common.currency.CurrencyTypeManage;
import com.calvatro.finance.business.manage.inventory.BatchInventoryManage;
import com.calvatro.finance.business.manage.inventory.strategy.BatchInventoryHelper;
import com.calvatro.finance.model.dto.common.currency.CurrencyTypeDTO;
import com.calvatro.finance.model.po.com.currency.CurrencyTypePO;
import com.calvatro.finance.model.po.inventory.FinWarehouseInventoryLogPO;
import com.calvatro.finance.process.FinanceBaseJob;
import com.calvatro.project.support.session.SessionHelper;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description:按流水批次出入库
 */
@JobHandler("batchInventoryDealTask")
@Service
public class BatchInventoryDealTask extends FinanceBaseJob {

    private static final transient Logger log = LogUtils.getLogger( BatchInventoryDealTask.class);
    /**
     * Time of the last 60-day sweep, shared by all runs in this JVM. It starts at class load time,
     * so the first sweep happens only after the day of year changes.
     */
    private static Calendar lastDealAllDataTime = Calendar.getInstance();

    @Resource(name ="batchInventoryManage")
    private BatchInventoryManage batchInventoryManage;
    @Resource(name = "batchInventoryHelper")
    private BatchInventoryHelper batchInventoryHelper;
    @Resource(name ="currencyTypeManage")
    private CurrencyTypeManage currencyTypeManage;

    @Autowired
    private OSCServiceFacade oscServiceFacade;

    @Override
    protected void doExecute(String s) throws Exception {
        Calendar startTime = Calendar.getInstance();
        // 1000 minutes is about 16.7 hours, so the windows of consecutive runs overlap.
        startTime.add(Calendar.MINUTE, -1000);
        Calendar endTime = Calendar.getInstance();
        batchInventoryDeal(startTime.getTime(),endTime.getTime());

        //lastDealAllDataTime不为空,且lastDealAllDataTime和当前日期不是同一天才执行这段逻辑
        if (lastDealAllDataTime !=null && (lastDealAllDataTime.get(Calendar.DAY_OF_YEAR) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR))) {
            Calendar dealAllStartTime = Calendar.getInstance();
            dealAllStartTime.add(Calendar.DAY_OF_MONTH, -60);
            Calendar dealAllEndTime = Calendar.getInstance();
            // Both bounds of the sweep go through FinDateUtils.getStartTime before the query.
            batchInventoryDeal(FinDateUtils.getStartTime(dealAllStartTime.getTime()), FinDateUtils.getStartTime(dealAllEndTime.getTime()));
            // Recorded only after batchInventoryDeal returns. If that call throws, the timestamp
            // is unchanged and the next run attempts the 60-day sweep again.
            lastDealAllDataTime = dealAllEndTime;
        }

    }

    /**
     * 集中处理
     * @param startTime
     * @param endTime
     */
    public void batchInventoryDeal(Date startTime, Date endTime) throws Exception {

        // A null bound ends the call with nothing processed.
        if (startTime ==null || endTime ==null) {
            return;
        }

        CurrencyTypeDTO currencyTypeDTO = new CurrencyTypeDTO();
        currencyTypeDTO.setCompanyId(SessionHelper.getCompanyId());
        // The base currency is looked up once per call for the session's company. If none is
        // found, logs with missing currency codes are passed on unchanged.
        CurrencyTypePO currencyReturn = currencyTypeManage.getBaseCurrencyType(currencyTypeDTO);

        // Copies the session company id into SystemContext before any page is queried.
        SystemContext.setCompanyId(SessionHelper.getCompanyId());
        //分页去处理
        AtomicInteger currentPage = new AtomicInteger(1);
        // Loops until a page comes back empty. With 1000 items per page, 2500 matching logs fill
        // pages 1 to 3 and the loop stops on the empty page 4.
        while (true) {
            //保证方法内循环查询 按照单据生成时间，创建时间
            FinWarehouseInventoryLogPO query = new FinWarehouseInventoryLogPO();
            query.setCreateTimeStart(startTime);
            query.setCreateTimeEnd(endTime);
            query.setCurrentPage(currentPage.getAndIncrement());
            query.setItemsPerPage(1000);
            List<FinWarehouseInventoryLogPO> resultWhseInvLogList = batchInventoryManage.queryWhseInvtLogListForCreateBatchInvt(query);
            if (CollectionUtils.isEmpty(resultWhseInvLogList)) {
                break;
            }
            for (FinWarehouseInventoryLogPO resultWhseInvLog : resultWhseInvLogList) {
                try {
                    if(currencyReturn != null) {
                        // The transaction currency code and the base currency code each default to
                        // the company base currency, and only when null.
                        if(resultWhseInvLog.getCurrencyCode() == null) {
                            resultWhseInvLog.setCurrencyCode(currencyReturn.getCurrencyCode());
                        }
                        if(resultWhseInvLog.getBcCurrencyCode() == null) {
                            resultWhseInvLog.setBcCurrencyCode(currencyReturn.getCurrencyCode());
                        }
                    }
                    batchInventoryHelper.dealWarehouseInventoryLog(resultWhseInvLog);
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    log.error("batchInventoryDeal dealWarehouseInventoryLog error" + e.getMessage(), e);
                    // On failure the record gets status -1 and the exception message. The update
                    // is wrapped in its own try, so a failure there is only logged and the loop
                    // moves on to the next record.
                    resultWhseInvLog.setBatchInventoryCeateStatus(-1);
                    resultWhseInvLog.setBatchInventoryErrorMsg(e.getMessage());
                    try {
                        batchInventoryManage.updateWarehouseInventoryLogWithTx(resultWhseInvLog);
                    } catch (Exception e1) {
                        OdyExceptionFactory.log(e1);
                        log.error("batchInventoryDeal updateWarehouseInventoryLogWithTx" + e1.getMessage(), e1);
                    }
                }
            }
        }
    }
    
}
