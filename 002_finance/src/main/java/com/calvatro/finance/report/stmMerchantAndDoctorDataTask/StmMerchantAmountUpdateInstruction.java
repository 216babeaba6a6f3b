/*
 * Recomputes the merchant and doctor fee and amount fields of financial statement rows within the
 * job's order time window and writes them back. handler pages through the rows that
 * getStmMerchantAmountUpdateList returns, 10000 at a time. Each row goes through three steps in a
 * fixed order. First ifNullDateHandel replaces null amounts with zero. Then doDateHandel derives
 * the settlement flag, the fees and the payable and receivable amounts. Last, for rows of type
 * SO_FIN_TYPE_1 only, doReturnDateHandel turns positive amounts negative. Rows are sent to
 * batchUpdateSoStatementsReturnWithTx in chunks of at most 500, and the number sent is reported as
 * the result.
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
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

public class StmMerchantAmountUpdateInstruction extends Instruction {

    private final Logger logger = LogUtils.getLogger(getClass());

    /**
     * Looked up lazily through getSoFinancialStatementsService, because the task builds this
     * instruction with new in a static block rather than getting it from Spring injection.
     */
    private SoFinancialStatementsService soFinancialStatementsService;

    public StmMerchantAmountUpdateInstruction() {

    }

    public StmMerchantAmountUpdateInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam param) {

        // The order start and end times from the job parameters bound every page query below.
        SoBaseParam baseParam = getSoBaseParam(param);
        ParamsPageData paramsPageData = new ParamsPageData();
        paramsPageData.setItemsPerPage(10000);
        paramsPageData.setOrderEndTime(baseParam.getOrderEndTime());
        paramsPageData.setOrderStartTime(baseParam.getOrderStartTime());
        int resultCount = 0;
        // This value advances by 10000 each round, not by 1, so each query is passed 0, 10000,
        // 20000 and so on.
        int currentPage = 0;
        do {
            long start = System.currentTimeMillis();
            paramsPageData.setCurrentPage(currentPage);
            List<SoFinancialStatementsPO> soFinancialStatementsPOS = getSoFinancialStatementsService().getStmMerchantAmountUpdateList(paramsPageData);
            int size = soFinancialStatementsPOS.size();
            long times = (System.currentTimeMillis() - start)/1000;
            XxlJobLogger.log("StmMerchantAmountUpdateInstruction getStmMerchantAmountUpdateList 查询耗时：{} 秒  size:{}", times, size);
            logger.info("StmMerchantAmountUpdateInstruction getStmMerchantAmountUpdateList 查询耗时：{} 秒  size:{}", times, size);

            // An empty page ends the loop. This is how the loop stops when the total row count is
            // an exact multiple of 10000.
            if(!CollectionUtils.isEmpty(soFinancialStatementsPOS)){
                int itemsPerPage = soFinancialStatementsPOS.size();
                List<SoFinancialStatementsPO> saveList = new ArrayList<>();
                for (SoFinancialStatementsPO soBaseVO : soFinancialStatementsPOS) {
                    // 如果有空的，要赋予0
                    ifNullDateHandel(soBaseVO);
                    // 计算各字段的金额
                    doDateHandel(soBaseVO);
                    // Sign flipping runs after doDateHandel because doDateHandel rebuilds the fees
                    // from the amounts and would overwrite any negation done earlier.
                    if (Objects.equals(soBaseVO.getType(), ReconciliationEnum.SO_FIN_TYPE_1.getType())) {
                        doReturnDateHandel(soBaseVO);
                    }
                    saveList.add(soBaseVO);

                    // Flushing every 500 rows keeps each transactional batch update bounded.
                    // resultCount counts the rows handed to the update, not the rows the database
                    // reports as changed.
                    if(saveList.size() == 500){
                        getSoFinancialStatementsService().batchUpdateSoStatementsReturnWithTx(saveList);
                        resultCount += saveList.size();
                        saveList.clear();
                    }
                }
                // This writes the remainder smaller than 500. For example, 1234 rows go out as
                // 500, 500 and 234.
                if (CollectionUtils.isNotEmpty(saveList)) {
                    getSoFinancialStatementsService().batchUpdateSoStatementsReturnWithTx(saveList);
                    resultCount += saveList.size();
                    saveList.clear();
                }

                currentPage = currentPage + 10000;
                // Any page whose size differs from 10000 is treated as the last page, so a short
                // page such as 3721 rows ends paging without one more query.
                if(itemsPerPage != 10000){
                    break;
                }
            }else{
                break;
            }
        }while (true);

        return ExecuteResult.success(resultCount);
    }

    /**
     * Only strictly positive values are negated, so zero and amounts that are already negative
     * keep their value. For example, 12.50 becomes -12.50 and -3.00 stays -3.00. This relies on
     * ifNullDateHandel having made every one of these thirteen fields non-null.
     */
    private void doReturnDateHandel(SoFinancialStatementsPO soBaseVO) {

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
     * Defaults fifteen amount fields to zero. The ratios and the type, source and method codes
     * that doDateHandel reads are not defaulted, so those must already be non-null.
     */
    private void ifNullDateHandel(SoFinancialStatementsPO soBaseVO) {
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
        if (soBaseVO.getOrderCostAmount() == null) {
            soBaseVO.setOrderCostAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getDoctorPaymentFree() == null) {
            soBaseVO.setDoctorPaymentFree(BigDecimal.ZERO);
        }
        if (soBaseVO.getDoctorTotalAmount() == null) {
            soBaseVO.setDoctorTotalAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getDoctorProfitAmount() == null) {
            soBaseVO.setDoctorProfitAmount(BigDecimal.ZERO);
        }
    }


    /**
     * Each branch overwrites the stored fees with values recomputed from the ratios. Only the
     * prescription note fee, the delivery fee and the channel payment fee are kept as loaded.
     */
    private void doDateHandel(SoFinancialStatementsPO soBaseVO) {
        // With settlement type 1, 2 is added to the existing flag, or the flag is set to 2 when it
        // is null. For example, a flag of 4 becomes 6. Type 2 adds 4 in the same way. Any other
        // type clears the flag.
        if (soBaseVO.getSettlementType().intValue() == 1 && soBaseVO.getSettlementFlag() == null) {
            soBaseVO.setSettlementFlag(2L);
        } else if (soBaseVO.getSettlementType().intValue() == 1) {
            if (soBaseVO.getSettlementFlag() != null) {
                soBaseVO.setSettlementFlag(soBaseVO.getSettlementFlag() + 2L);
            } else {
                soBaseVO.setSettlementFlag(2L);
            }
        } else if (soBaseVO.getSettlementType().intValue() == 2 && soBaseVO.getSettlementFlag() == null) {
            soBaseVO.setSettlementFlag(4L);
        } else if (soBaseVO.getSettlementType().intValue() == 2) {
            if (soBaseVO.getSettlementFlag() != null) {
                soBaseVO.setSettlementFlag(soBaseVO.getSettlementFlag() + 4L);
            } else {
                soBaseVO.setSettlementFlag(4L);
            }
        } else {
            soBaseVO.setSettlementFlag(null);
        }
        // The fee base is the order total for source 1 and the product amount for source 2. Any
        // other source gives a fee of zero.
        if (soBaseVO.getPlatformServiceSource().intValue() == 1) {
            // The ratio goes through intValue(), so only its integer part counts. For example, a
            // total of 123.45 at ratio 6 gives 740.70 / 100 = 7.407, which rounds half up to 7.41.
            // Dividing by 100 always terminates, so divide without a scale does not throw here.
            soBaseVO.setMerchantPlatformServiceFree(soBaseVO.getSumOrderAmount().multiply(new BigDecimal(soBaseVO.getPlatformServiceRatio().intValue())).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP));
        } else if (soBaseVO.getPlatformServiceSource().intValue() == 2) {
            soBaseVO.setMerchantPlatformServiceFree(soBaseVO.getProductAmount().multiply(new BigDecimal(soBaseVO.getPlatformServiceRatio().intValue())).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            soBaseVO.setMerchantPlatformServiceFree(BigDecimal.ZERO);
        }
        // The source here is compared as the strings "1" and "2", unlike the numeric codes above.
        // A null source throws a NullPointerException.
        if (soBaseVO.getReplaceOperateRource().equals("1")) {
            soBaseVO.setMerchantReplaceOperateFree(soBaseVO.getSumOrderAmount().multiply(new BigDecimal(soBaseVO.getReplaceOperateRatio())).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP));
        } else if (soBaseVO.getReplaceOperateRource().equals("2")) {
            soBaseVO.setMerchantReplaceOperateFree(soBaseVO.getProductAmount().multiply(new BigDecimal(soBaseVO.getReplaceOperateRatio())).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            soBaseVO.setMerchantReplaceOperateFree(BigDecimal.ZERO);
        }
        //计算商家的承担支付费用 paymentChannelFree  * (merchantPaymentFreeRatio/100)
        soBaseVO.setMerchantPaymentFree(soBaseVO.getPaymentChannelFree().multiply(new BigDecimal(soBaseVO.getMerchantPaymentFreeRatio().intValue())).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP));

        // The platform bears whatever part of the channel fee the merchant does not. For example,
        // a channel fee of 10.00 at a merchant ratio of 60 gives 6.00 for the merchant and 4.00
        // for the platform.
        soBaseVO.setPlatformPaymentFree(soBaseVO.getPaymentChannelFree().subtract(soBaseVO.getMerchantPaymentFree()));


        //平台服务费+商家支付费用+随方操作费+处方笺费+配送费
        BigDecimal editAmount = soBaseVO.getMerchantPlatformServiceFree().add(soBaseVO.getMerchantPaymentFree()).add(soBaseVO.getMerchantReplaceOperateFree()).add(soBaseVO.getMerchantPrescriptionNoteFree()).add(soBaseVO.getMerchantDeliveryFree());
        // Settlement method 1 with order payment type 2 has nothing payable to the merchant. Under
        // method 1 otherwise, the whole base is payable, and the charges are collected as
        // receivable instead.
        if (soBaseVO.getSettlementMethod().intValue() == 1 && soBaseVO.getOrderPaymentType().intValue() == 2) {
            soBaseVO.setMerchantPayableAmount(BigDecimal.ZERO);
        } else if (soBaseVO.getSettlementMethod().intValue() == 1) {
            if (soBaseVO.getSettlementSource().intValue() == 1) {
                soBaseVO.setMerchantPayableAmount(soBaseVO.getSumOrderAmount());
            } else if (soBaseVO.getSettlementSource().intValue() == 2) {
                soBaseVO.setMerchantPayableAmount(soBaseVO.getProductAmount());
            } else {
                soBaseVO.setMerchantPayableAmount(BigDecimal.ZERO);
            }
        } else if (soBaseVO.getSettlementMethod().intValue() == 2) {
            if (soBaseVO.getSettlementSource().intValue() == 1) {
                soBaseVO.setMerchantPayableAmount(soBaseVO.getSumOrderAmount().subtract(editAmount));
            } else if (soBaseVO.getSettlementSource().intValue() == 2) {
                soBaseVO.setMerchantPayableAmount(soBaseVO.getProductAmount().subtract(editAmount));
            } else {
                soBaseVO.setMerchantPayableAmount(BigDecimal.ZERO);
            }
        }
        // settlementMethod为1时，商家应收 = 平台服务费+商家支付费用+随方操作费+处方笺费+配送费
        if (soBaseVO.getSettlementMethod().intValue() == 1) {
            soBaseVO.setMerchantReceivableAmount(editAmount);
        }else {
            soBaseVO.setMerchantReceivableAmount(BigDecimal.ZERO);
        }
    }

    /**
     * The bean is looked up by name once and then cached in the field for later calls.
     */
    private SoFinancialStatementsService getSoFinancialStatementsService() {
        if (null == soFinancialStatementsService) {
            soFinancialStatementsService = (SoFinancialStatementsService) SpringApplicationContext.getBean("soFinancialStatementsService");
        }

        return soFinancialStatementsService;
    }

    /**
     * Builds the query window from the job parameters through ReportUtils.getStmBaseParam and logs
     * it as JSON, to help trace which period a run covered.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getStmBaseParam(taskParam);
        logger.info("查询参数：{}", JSONObject.toJSONString(baseParam));
        return baseParam;
    }
}
