/*
 * Pages through settlement statement rows of type ReconciliationEnum.SO_FIN_TYPE_1, selected by
 * the order start and end times in the job parameters, turns each positive amount on them into its
 * negative and writes the rows back in batches. handler drives the loop. For each row,
 * ifNullDateHandel first fills missing merchant amounts with zero, then doDateHandel flips the
 * signs. The service returned by getSoFinancialStatementsService does both the reading and the
 * batched writing. The result reports how many rows were sent to the update.
 */
package com.calvatro.finance.report.stmMerchantAndDoctorDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

public class SoStatementsUpdateReturnInstruction extends Instruction {

    private final Logger logger = LogUtils.getLogger(getClass());

    /**
     * Null until getSoFinancialStatementsService first looks it up in the Spring context; the
     * handler reads it only through that getter.
     */
    private SoFinancialStatementsService soFinancialStatementsService;

    public SoStatementsUpdateReturnInstruction() {
    }

    public SoStatementsUpdateReturnInstruction(String name) {
        super(name);
    }


    /**
     * 分页查询退货相关的结算数据，将金额转为负数后批量更新
     */
    @Override
    protected ExecuteResult handler(JobBaseParam param) {
        // The order time window comes from getSoBaseParam, which also logs it before any query
        // runs.
        SoBaseParam baseParam = getSoBaseParam(param);

        // One query object is reused for every round: up to 10000 rows of type SO_FIN_TYPE_1
        // between the job's start and end times, with only the page value changing.
        ParamsPageData paramsPageData = new ParamsPageData();
        paramsPageData.setItemsPerPage(10000);
        paramsPageData.setOrderEndTime( baseParam.getOrderEndTime() );
        paramsPageData.setOrderStartTime( baseParam.getOrderStartTime() );
        paramsPageData.setDataType(ReconciliationEnum.SO_FIN_TYPE_1.getType());
        int resultCount = 0;
        int currentPage = 0;
        // Ends when a page comes back empty, or when a page holds fewer than 10000 rows; a full
        // page means more rows may follow.
        while (true) {
            paramsPageData.setCurrentPage(currentPage);
            List<SoFinancialStatementsPO> soFinancialStatementsPOS = getSoFinancialStatementsService().getStmMerchantAmountUpdateList(paramsPageData);
            if (CollectionUtils.isEmpty(soFinancialStatementsPOS)){
                break;
            }
            // Actual row count of this page, compared against 10000 below to decide whether
            // another page is fetched.
            int itemsPerPage = soFinancialStatementsPOS.size();
            List<SoFinancialStatementsPO> saveList = new ArrayList<>();
            for (SoFinancialStatementsPO soBaseVO : soFinancialStatementsPOS) {

                // Rows are changed in place, so saveList holds the same objects the query
                // returned.
                doDateHandel(soBaseVO);
                saveList.add(soBaseVO);
                // Flushes every 500 rows so one update call carries at most 500; e.g. a page of
                // 1234 rows goes out as 500 and 500 here, then 234 in the flush after the loop,
                // adding 1234 to resultCount.
                if (saveList.size() == 500) {
                    getSoFinancialStatementsService().batchUpdateSoStatementsReturnWithTx(saveList);
                    resultCount += saveList.size();
                    saveList.clear();
                }
            }
            // Sends the remainder under 500 that the loop did not flush, so no row of the page is
            // left out of the update.
            if (CollectionUtils.isNotEmpty(saveList)) {
                getSoFinancialStatementsService().batchUpdateSoStatementsReturnWithTx(saveList);
                resultCount += saveList.size();
                saveList.clear();
            }
            // The page value moves forward by the page size rather than by one, so the service
            // receives 0, 10000, 20000 and so on.
            currentPage += 10000;
            if(itemsPerPage == 10000){
                continue;
            }
            break;
        }
        return ExecuteResult.success(resultCount);
    }


    /**
     * 如果相应数据为空，则赋值0
     */
    private void ifNullDateHandel(SoFinancialStatementsPO soBaseVO) {
        // Sets each of the eleven amounts it checks to zero when null, so the sign checks in
        // doDateHandel can call compareTo on them; values already present are left unchanged.
        if (soBaseVO.getMerchantPlatformServiceFree() == null) {
            soBaseVO.setMerchantPlatformServiceFree(BigDecimal.ZERO);
        }
        if (soBaseVO.getSumOrderAmount() == null) {
            soBaseVO.setSumOrderAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getProductAmount() == null) {
            soBaseVO.setProductAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getMerchantReplaceOperateFree() == null) {
            soBaseVO.setMerchantReplaceOperateFree(BigDecimal.ZERO);
        }
        if (soBaseVO.getMerchantPaymentFree() == null) {
            soBaseVO.setMerchantPaymentFree(BigDecimal.ZERO);
        }
        if (soBaseVO.getPaymentChannelFree() == null) {
            soBaseVO.setPaymentChannelFree(BigDecimal.ZERO);
        }
        if (soBaseVO.getPlatformPaymentFree() == null) {
            soBaseVO.setPlatformPaymentFree(BigDecimal.ZERO);
        }
        if (soBaseVO.getMerchantPayableAmount() == null) {
            soBaseVO.setMerchantPayableAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getMerchantPrescriptionNoteFree() == null) {
            soBaseVO.setMerchantPrescriptionNoteFree(BigDecimal.ZERO);
        }
        if (soBaseVO.getMerchantDeliveryFree() == null) {
            soBaseVO.setMerchantDeliveryFree(BigDecimal.ZERO);
        }
        if (soBaseVO.getMerchantReceivableAmount() == null) {
            soBaseVO.setMerchantReceivableAmount(BigDecimal.ZERO);
        }
    }

    /**
     * 处理数据库的数据：正数金额取反
     */
    private void doDateHandel(SoFinancialStatementsPO soBaseVO) {
        // Defaults must run first, because the nine merchant and fee amounts below are read with
        // compareTo and would throw on null; sum order amount and product amount are defaulted
        // here but are not negated.
        ifNullDateHandel(soBaseVO);

        // Only values above zero flip sign, so running this again on the same row does not undo
        // it: 12.50 becomes -12.50, while 0 and -3 stay as they are.
        if (soBaseVO.getPaymentChannelFree().compareTo(BigDecimal.ZERO) > 0) {
            soBaseVO.setPaymentChannelFree(soBaseVO.getPaymentChannelFree().negate());
        }
        if (soBaseVO.getPlatformPaymentFree().compareTo(BigDecimal.ZERO) > 0) {
            soBaseVO.setPlatformPaymentFree(soBaseVO.getPlatformPaymentFree().negate());
        }
        if (soBaseVO.getMerchantPaymentFree().compareTo(BigDecimal.ZERO) > 0) {
            soBaseVO.setMerchantPaymentFree(soBaseVO.getMerchantPaymentFree().negate());
        }
        if (soBaseVO.getMerchantPlatformServiceFree().compareTo(BigDecimal.ZERO) > 0) {
            soBaseVO.setMerchantPlatformServiceFree(soBaseVO.getMerchantPlatformServiceFree().negate());
        }
        if (soBaseVO.getMerchantReplaceOperateFree().compareTo(BigDecimal.ZERO) > 0) {
            soBaseVO.setMerchantReplaceOperateFree(soBaseVO.getMerchantReplaceOperateFree().negate());
        }
        if (soBaseVO.getMerchantPrescriptionNoteFree().compareTo(BigDecimal.ZERO) > 0) {
            soBaseVO.setMerchantPrescriptionNoteFree(soBaseVO.getMerchantPrescriptionNoteFree().negate());
        }
        if (soBaseVO.getMerchantDeliveryFree().compareTo(BigDecimal.ZERO) > 0) {
            soBaseVO.setMerchantDeliveryFree(soBaseVO.getMerchantDeliveryFree().negate());
        }
        if (soBaseVO.getMerchantPayableAmount().compareTo(BigDecimal.ZERO) > 0) {
            soBaseVO.setMerchantPayableAmount(soBaseVO.getMerchantPayableAmount().negate());
        }
        if (soBaseVO.getMerchantReceivableAmount().compareTo(BigDecimal.ZERO) > 0) {
            soBaseVO.setMerchantReceivableAmount(soBaseVO.getMerchantReceivableAmount().negate());
        }


        // Order cost and the three doctor amounts are not defaulted by ifNullDateHandel, so each
        // must already be non-null on the row or compareTo throws.
        if (soBaseVO.getOrderCostAmount().compareTo(BigDecimal.ZERO) > 0) {
            soBaseVO.setOrderCostAmount(soBaseVO.getOrderCostAmount().negate());
        }
        if (soBaseVO.getDoctorPaymentFree().compareTo(BigDecimal.ZERO) > 0) {
            soBaseVO.setDoctorPaymentFree(soBaseVO.getDoctorPaymentFree().negate());
        }
        if (soBaseVO.getDoctorTotalAmount().compareTo(BigDecimal.ZERO) > 0) {
            soBaseVO.setDoctorTotalAmount(soBaseVO.getDoctorTotalAmount().negate());
        }
        if (soBaseVO.getDoctorProfitAmount().compareTo(BigDecimal.ZERO) > 0) {
            soBaseVO.setDoctorProfitAmount(soBaseVO.getDoctorProfitAmount().negate());
        }

    }



    /**
     * Looks the bean up by the name soFinancialStatementsService only while the field is null and
     * caches it, so later calls reuse the same instance.
     */
    private SoFinancialStatementsService getSoFinancialStatementsService() {
        if (null == soFinancialStatementsService) {
            soFinancialStatementsService = (SoFinancialStatementsService) SpringApplicationContext.getBean("soFinancialStatementsService");
        }
        return soFinancialStatementsService;
    }

    /**
     * Builds the order time window from the job parameter through ReportUtils.getStmBaseParam and
     * logs it as JSON before the query uses it.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getStmBaseParam(taskParam);
        logger.info("查询参数：{}", JSONObject.toJSONString(baseParam));
        return baseParam;
    }
}
