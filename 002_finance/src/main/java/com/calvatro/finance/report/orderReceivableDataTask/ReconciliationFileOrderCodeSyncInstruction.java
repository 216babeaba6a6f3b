/*
 * Fills in order_code on reconciliation file rows by running five matching passes in a fixed
 * order: by outside number, by ZfbStreamNo, by OutOrderNo as compensation, by ZfbStreamNo with
 * cost type as compensation, and by merchant order number. Each pass repeatedly asks
 * ReconciliationFileManage for up to 10000 candidate rows and hands them to batchUpdateOrderCode,
 * which writes them in transactional groups of up to 500. The paging parameters never change
 * between queries, so a pass stops only once a query returns fewer than 10000 rows. The manage
 * bean is fetched from the Spring context on first use and cached. handler logs each pass's count
 * and returns their sum.
 */
package com.calvatro.finance.report.orderReceivableDataTask;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.bill.ReconciliationFileManage;
import com.calvatro.finance.model.po.bill.ReconciliationFilePO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.util.spring.SpringApplicationContext;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

/**
 * @Description 运营报表更新orderCode
 */
public class ReconciliationFileOrderCodeSyncInstruction extends Instruction {
    /**
     * Null until getReconciliationFileManage first runs.
     */
    private ReconciliationFileManage reconciliationFileManage;
    protected final Logger logger = LogUtils.getLogger(getClass());

    public ReconciliationFileOrderCodeSyncInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        /**流水表 根据外部单号 匹配订单号 order_code**/
        int updateOrderCodeByOutsideNoCount = updateOrderCodeByOutsideNo();
        logger.info("运营流水表 根据外部单号 匹配订单号 order_code,count:{}", updateOrderCodeByOutsideNoCount);
        /**支付宝流水表 根据流水号匹配订单号 order_code**/
        int updateOrderCodeByZfbStreamNoCount = updateOrderCodeByZfbStreamNo();
        logger.info("运营报表流水表 根据流水号匹配订单号 order_code,count:{}", updateOrderCodeByZfbStreamNoCount);
        /**智药云 订单号 - 补偿**/
        int updateOrderCodeByOutOrderNoCount = updateOrderCodeByOutOrderNo();
        logger.info("运营报表智药云匹配 订单号-补偿,count:{}", updateOrderCodeByOutOrderNoCount);
        /**支付流水号匹配订单号 - 补偿**/
        int updateOrderCodeByZfbStreamNoANDCostTypeCount = updateOrderCodeByZfbStreamNoANDCostType();
        logger.info("根据支付流水号匹配订单号-补偿,count:{}", updateOrderCodeByZfbStreamNoANDCostTypeCount);
        /**流水表 根据商户订单号匹配订单号**/
        int updateOrderCodeByMerchantOrderNoCount = updateOrderCodeByMerchantOrderNo();
        logger.info("流水表 根据商户订单号 匹配订单号,count:{}", updateOrderCodeByMerchantOrderNoCount);
        // The sum counts rows handed to batch updates across all five passes, not rows the
        // database reports as changed.
        return ExecuteResult.success(updateOrderCodeByOutsideNoCount + updateOrderCodeByZfbStreamNoCount + updateOrderCodeByOutOrderNoCount + updateOrderCodeByZfbStreamNoANDCostTypeCount + updateOrderCodeByMerchantOrderNoCount);
    }

    private int updateOrderCodeByMerchantOrderNo() {
        ParamsPageData paramsPageData = new ParamsPageData();
        int resultCount = 0;
        // currentPage is never set and itemsPerPage is reset to the same 10000 on every iteration,
        // so each iteration sends the same query. The loop ends only when that query returns fewer
        // than 10000 rows; for example, pages of 10000 then 3000 stop after the second query.
        while (true) {
            paramsPageData.setItemsPerPage(10000);
            List<ReconciliationFilePO> reconciliationFileVOS = getReconciliationFileManage().queryUpdateOrderCodeByMerchantOrderNo(paramsPageData);
            int count = batchUpdateOrderCode(reconciliationFileVOS);
            resultCount = resultCount + count;
            // A page of exactly 10000 rows triggers another query. An empty result adds 0 and ends
            // the pass.
            if (reconciliationFileVOS.size() != 10000) {
                break;
            }
        }
        return resultCount;
    }

    private int updateOrderCodeByZfbStreamNoANDCostType() {
        ParamsPageData paramsPageData = new ParamsPageData();
        int resultCount = 0;
        // Same repeat-until-short-page loop as the merchant order number pass, using the
        // ZfbStreamNo and cost type query.
        while (true) {
            paramsPageData.setItemsPerPage(10000);
            List<ReconciliationFilePO> reconciliationFileVOS = getReconciliationFileManage().queryUpdateOrderCodeByZfbStreamNoANDCostType(paramsPageData);
            int count = batchUpdateOrderCode(reconciliationFileVOS);
            resultCount = resultCount + count;
            if (reconciliationFileVOS.size() != 10000) {
                break;
            }
        }
        return resultCount;
    }

    private int updateOrderCodeByOutOrderNo() {
        ParamsPageData paramsPageData = new ParamsPageData();
        int resultCount = 0;
        // Same repeat-until-short-page loop, using the OutOrderNo query.
        while (true) {
            paramsPageData.setItemsPerPage(10000);
            List<ReconciliationFilePO> reconciliationFileVOS = getReconciliationFileManage().queryUpdateOrderCodeByOutOrderNo(paramsPageData);
            int count = batchUpdateOrderCode(reconciliationFileVOS);
            resultCount = resultCount + count;
            if (reconciliationFileVOS.size() != 10000) {
                break;
            }
        }
        return resultCount;
    }

    private int updateOrderCodeByZfbStreamNo() {
        ParamsPageData paramsPageData = new ParamsPageData();
        int resultCount = 0;
        // Same repeat-until-short-page loop, using the ZfbStreamNo query.
        while (true) {
            paramsPageData.setItemsPerPage(10000);
            List<ReconciliationFilePO> reconciliationFileVOS = getReconciliationFileManage().queryUpdateOrderCodeByZfbStreamNo(paramsPageData);
            int count = batchUpdateOrderCode(reconciliationFileVOS);
            resultCount = resultCount + count;
            if (reconciliationFileVOS.size() != 10000) {
                break;
            }
        }
        return resultCount;
    }

    private int updateOrderCodeByOutsideNo() {
        int resultCount = 0;
        ParamsPageData paramsPageData = new ParamsPageData();
        // Same repeat-until-short-page loop, using the outside number query; this is the first
        // pass handler runs.
        while (true) {
            paramsPageData.setItemsPerPage(10000);
            List<ReconciliationFilePO> reconciliationFileVOS = getReconciliationFileManage().queryUpdateOrderCodeByOutsideNo(paramsPageData);
            int count = batchUpdateOrderCode(reconciliationFileVOS);
            resultCount = resultCount + count;
            if (reconciliationFileVOS.size() != 10000) {
                break;
            }
        }
        return resultCount;
    }

    private int batchUpdateOrderCode(List<ReconciliationFilePO> reconciliationFileVOS) {
        List<ReconciliationFilePO> updateList = new ArrayList<>();
        int resultCount = 0;

        for (ReconciliationFilePO soBaseVO : reconciliationFileVOS) {
            updateList.add(soBaseVO);
            // Every 500th row flushes the group through batchUpdateOrderWithTx and clears the list
            // for reuse. A page of 10000 rows gives exactly 20 calls here and leaves nothing for
            // the tail flush.
            if (updateList.size() == 500) {
                getReconciliationFileManage().batchUpdateOrderWithTx(updateList);
                resultCount = resultCount + updateList.size();
                updateList.clear();
            }
        }
        // Writes the rows left after the last full group of 500. For 3000 rows none remain; for
        // 3200 rows, 200 remain. An empty input makes no call and returns 0.
        if (CollectionUtils.isNotEmpty(updateList)) {
            getReconciliationFileManage().batchUpdateOrderWithTx(updateList);
            resultCount = resultCount + updateList.size();
            updateList.clear();
        }

        return resultCount;
    }


    private ReconciliationFileManage getReconciliationFileManage() {
        // Looks up the bean named reconciliationFileManage once and reuses it for every later
        // query and update.
        if (null == reconciliationFileManage) {
            reconciliationFileManage = (ReconciliationFileManage) SpringApplicationContext.getBean("reconciliationFileManage");
        }
        return reconciliationFileManage;
    }

}
