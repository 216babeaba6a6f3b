/*
 * Builds one merchant settlement record for each row of aggregated order data in the job's order
 * window. The handler reads two aggregated lists from the financial statements service. Type 0
 * rows are the base. Type 1 rows are limited to the base rows' merchants and channels. Each type 1
 * row is matched to a base row by merchant id concatenated with channel code and merged into it.
 * Nulls are zeroed before any arithmetic, the merged amounts are copied into new records with
 * pre-allocated ids, and all records are inserted in one batch call. Both services are fetched
 * lazily from the Spring context.
 */
package com.calvatro.finance.report.stmMerchantAndDoctorDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.UuidUtils;
import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.merchant.StmMerchantMService;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.stm.supplier.StmSupplierSettlementConst;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.enums.retail.RetailSettlementStatusEnum;
import com.calvatro.finance.model.po.StmMerchantMPO;
import com.calvatro.finance.model.vo.StmMerchantMVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

/**
 *  商家结算单
 */
public class StmMerchantInstruction extends Instruction {
    private final Logger logger = LogUtils.getLogger(getClass());

    /**
     * Starts null and is filled by getSoFinancialStatementsService on first use, so read it only
     * through that getter.
     */
    private SoFinancialStatementsService soFinancialStatementsService;

    /**
     * Starts null and is filled by getStmMerchantMService on first use, so read it only through
     * that getter.
     */
    private StmMerchantMService stmMerchantMService;

    public StmMerchantInstruction(){}

    /**
     * Hands the code unchanged to the Instruction superclass.
     */
    public StmMerchantInstruction(String code){
        super(code);
    }

    /**
     * Returns success with no count when the base query is empty. Otherwise it returns success
     * with the number of base rows, which equals the number of records inserted, because each base
     * row yields exactly one record whether or not it has a type 1 match.
     */
    @Override
    protected ExecuteResult handler(JobBaseParam param) {
        SoBaseParam baseParam = this.getSoBaseParam(param);
        // The first query selects type 0 data over the window with no merchant or channel filter.
        ParamsPageData paramsPageData = new ParamsPageData();
        paramsPageData.setOrderEndTime(baseParam.getOrderEndTime());
        paramsPageData.setOrderStartTime(baseParam.getOrderStartTime());
        paramsPageData.setDataType(ReconciliationEnum.SO_FIN_TYPE_0.getType());

        List<StmMerchantMPO> stmMerchantMPOList = new ArrayList<>();
        long startTime = System.currentTimeMillis();
        List<StmMerchantMVO> stmMerchantMPOS = getSoFinancialStatementsService().getStmMerchantInsterDateList(paramsPageData);
        int size = stmMerchantMPOS.size();
        // Integer division truncates the elapsed time to whole seconds, so a 900 ms query logs as
        // 0.
        long s = (System.currentTimeMillis() - startTime)/1000;
        XxlJobLogger.log("StmMerchantInstruction getStmMerchantInsterDateList 查询耗时：{} 秒  size:{}", s, size);
        logger.info("StmMerchantInstruction getStmMerchantInsterDateList 查询耗时：{} 秒  size:{}", s, size);
        if(CollectionUtils.isEmpty(stmMerchantMPOS)){
            return ExecuteResult.success();
        }

        // Keyed by merchantId + channelCode as string concatenation, so merchant 12 on channel "X"
        // gives "12X". A later type 1 row with the same key replaces the earlier one in the map.
        Map<String,StmMerchantMVO> stringStmMerchantMVOHashMap = new HashMap<>();
        // These two lists narrow the second query to merchants and channels that appear in the
        // base rows, with channel codes passed as the system source list. A type 1 row whose key
        // matches no base row is stored in the map but never read.
        List<Long> merchantList = stmMerchantMPOS.stream().map(StmMerchantMVO::getMerchantId).collect(Collectors.toList());
        List<String> channelCodeList = stmMerchantMPOS.stream().map(StmMerchantMVO::getChannelCode).collect(Collectors.toList());


        ParamsPageData paramsPageDataReturn = new ParamsPageData();
        paramsPageDataReturn.setOrderEndTime(baseParam.getOrderEndTime());
        paramsPageDataReturn.setOrderStartTime(baseParam.getOrderStartTime());
        paramsPageDataReturn.setDataType(ReconciliationEnum.SO_FIN_TYPE_1.getType());
        paramsPageDataReturn.setSysSourceList(channelCodeList);
        paramsPageDataReturn.setMerchantIdList(merchantList);
        List<StmMerchantMVO> stmMerchantInsterDateList = getSoFinancialStatementsService().getStmMerchantInsterDateList(paramsPageDataReturn);
        if(CollectionUtils.isNotEmpty(stmMerchantInsterDateList)){
            for (int i = 0; i < stmMerchantInsterDateList.size(); i++) {
                StmMerchantMVO stmMerchantMVO = stmMerchantInsterDateList.get(i);
                // Zeroing nulls in the matched row as well keeps returnDataHandel from hitting a
                // null when it subtracts or adds.
                this.ifnullDataHandel(stmMerchantMVO);
                stringStmMerchantMVOHashMap.put(stmMerchantMVO.getMerchantId()+stmMerchantMVO.getChannelCode(),stmMerchantMVO);
            }
        }
        // One id per base row is fetched up front and used by index, so ids[i] belongs to the i-th
        // base row.
        Long[] ids = UuidUtils.getUuids(stmMerchantMPOS.size());
        for (int i = 0; i < stmMerchantMPOS.size(); i++) {
            StmMerchantMVO soBaseVO = stmMerchantMPOS.get(i);
            this.ifnullDataHandel(soBaseVO);

            // Base rows without a type 1 match keep their own amounts unchanged.
            if(stringStmMerchantMVOHashMap.get(soBaseVO.getMerchantId()+soBaseVO.getChannelCode()) != null){
                StmMerchantMVO stmMerchantMVO = stringStmMerchantMVOHashMap.get(soBaseVO.getMerchantId()+soBaseVO.getChannelCode());
                this.returnDataHandel(soBaseVO,stmMerchantMVO);
            }

            StmMerchantMPO stmMerchantMPO = new StmMerchantMPO();
            stmMerchantMPO.setId(ids[i]);
            stmMerchantMPO.setSettlementType(StmSupplierSettlementConst.SETTLEMENT_TYPE.SELL);
            stmMerchantMPO.setMerchantId(soBaseVO.getMerchantId());
            stmMerchantMPO.setMerchantName(soBaseVO.getMerchantName());
            stmMerchantMPO.setChannelCode(soBaseVO.getChannelCode());
            stmMerchantMPO.setStoreId(soBaseVO.getStoreId());
            stmMerchantMPO.setStoreName(soBaseVO.getStoreName());

            stmMerchantMPO.setOrderPay(soBaseVO.getOrderPay());
            stmMerchantMPO.setProductAmount(soBaseVO.getProductAmount());
            stmMerchantMPO.setSellerAmountShareCoupon(soBaseVO.getSellerAmountShareCoupon());
            stmMerchantMPO.setPlatformAmountShareCoupon(soBaseVO.getPlatformAmountShareCoupon());
            stmMerchantMPO.setOriginalDeliveryFee(soBaseVO.getOriginalDeliveryFee());
            stmMerchantMPO.setSumProductAmount(stmMerchantMPO.getProductAmount().subtract(stmMerchantMPO.getSellerAmountShareCoupon())); // 商品总金额（扣商家优惠总额） = 100(商品总金额)  - 10(卖家优惠)

            stmMerchantMPO.setDeliveryFree(soBaseVO.getDeliveryFree());
            stmMerchantMPO.setSoPaymentFree(soBaseVO.getSoPaymentFree());
            stmMerchantMPO.setMerchantPaymentFree(soBaseVO.getMerchantPaymentFree());
            stmMerchantMPO.setMerchantPlatformServiceFree(soBaseVO.getMerchantPlatformServiceFree());
            stmMerchantMPO.setMerchantReplaceOperateFree(soBaseVO.getMerchantReplaceOperateFree());
            stmMerchantMPO.setMerchantPayableAmount(soBaseVO.getMerchantPayableAmount());
            stmMerchantMPO.setMerchantReceivableAmount(soBaseVO.getMerchantReceivableAmount());

            stmMerchantMPO.setMerchantPrescriptionNoteFree(soBaseVO.getMerchantPrescriptionNoteFree());
            stmMerchantMPO.setMerchantDeliveryFree(soBaseVO.getMerchantDeliveryFree());

            stmMerchantMPO.setOrderCostAmount(soBaseVO.getOrderCostAmount());

            // The settlement number is the formatDateDays output followed by the merchant id and
            // channel code, the same concatenation used as the map key.
            stmMerchantMPO.setSettlementNo(FinDateUtils.formatDateDays() + soBaseVO.getMerchantId()+soBaseVO.getChannelCode());
            stmMerchantMPO.setSettlementStatus(RetailSettlementStatusEnum.NOT_SETTLED.getKey());
            // The billing cycle bounds are converted from the window's start and end. The
            // settlement month is taken from the start date only, so the record is filed under the
            // month the window starts in.
            stmMerchantMPO.setBillingCycleEnd(FinDateUtils.getDateFormatString(baseParam.getOrderEndTime()));
            Date orderStartTime = FinDateUtils.getDateFormatString(baseParam.getOrderStartTime());
            stmMerchantMPO.setBillingCycleStart(orderStartTime);
            stmMerchantMPO.setIsDeleted(CommonConst.ZERO);
            stmMerchantMPO.setSettlementMonth(FinDateUtils.formatDateToMonth(orderStartTime));
            stmMerchantMPO.setQuantity(soBaseVO.getQuantity()); // 商品总数
            stmMerchantMPOList.add(stmMerchantMPO);
        }
        // Every record goes into a single batch insert after the loop, so nothing is written if
        // building any record throws.
        getStmMerchantMService().batchAddStmMerchantMWithTx(stmMerchantMPOList);
        return ExecuteResult.success(stmMerchantMPOS.size());
    }



    /**
     * Merges a type 1 row into its base row in place. Product amount, both coupon shares and the
     * original delivery fee are subtracted. Order pay, the delivery, payment, platform service,
     * replace-operate and prescription-note fees, receivable, payable and cost are added. For
     * example, product amount 100 with 20 in the type 1 row becomes 80, and seller coupon 10 with
     * 2 becomes 8, so the record's sumProductAmount is 72. Order pay 90 with 5 becomes 95.
     * merchantDeliveryFree, quantity and the name and store fields are left as the base row had
     * them.
     */
    private void returnDataHandel(StmMerchantMVO soBaseVO, StmMerchantMVO stmMerchantMVOReturn) {
        soBaseVO.setProductAmount(soBaseVO.getProductAmount().subtract(stmMerchantMVOReturn.getProductAmount()));
        soBaseVO.setSellerAmountShareCoupon(soBaseVO.getSellerAmountShareCoupon().subtract(stmMerchantMVOReturn.getSellerAmountShareCoupon()));
        soBaseVO.setPlatformAmountShareCoupon(soBaseVO.getPlatformAmountShareCoupon().subtract(stmMerchantMVOReturn.getPlatformAmountShareCoupon()));
        soBaseVO.setOriginalDeliveryFee(soBaseVO.getOriginalDeliveryFee().subtract(stmMerchantMVOReturn.getOriginalDeliveryFee()));

        soBaseVO.setOrderPay(soBaseVO.getOrderPay().add(stmMerchantMVOReturn.getOrderPay()));
        soBaseVO.setDeliveryFree(soBaseVO.getDeliveryFree().add(stmMerchantMVOReturn.getDeliveryFree()));
        soBaseVO.setSoPaymentFree(soBaseVO.getSoPaymentFree().add(stmMerchantMVOReturn.getSoPaymentFree()));
        soBaseVO.setMerchantPaymentFree(soBaseVO.getMerchantPaymentFree().add(stmMerchantMVOReturn.getMerchantPaymentFree()));
        soBaseVO.setMerchantPlatformServiceFree(soBaseVO.getMerchantPlatformServiceFree().add(stmMerchantMVOReturn.getMerchantPlatformServiceFree()));
        soBaseVO.setMerchantReplaceOperateFree(soBaseVO.getMerchantReplaceOperateFree().add(stmMerchantMVOReturn.getMerchantReplaceOperateFree()));

        soBaseVO.setMerchantPrescriptionNoteFree(soBaseVO.getMerchantPrescriptionNoteFree().add(stmMerchantMVOReturn.getMerchantPrescriptionNoteFree()));
        soBaseVO.setMerchantReceivableAmount(soBaseVO.getMerchantReceivableAmount().add(stmMerchantMVOReturn.getMerchantReceivableAmount()));
        soBaseVO.setMerchantPayableAmount(soBaseVO.getMerchantPayableAmount().add(stmMerchantMVOReturn.getMerchantPayableAmount()));

        soBaseVO.setOrderCostAmount(soBaseVO.getOrderCostAmount().add(stmMerchantMVOReturn.getOrderCostAmount()));
    }

    /**
     * Replaces each null amount with zero so the later subtract and add calls cannot throw.
     * sumProductAmount is reset to zero every time, since handler computes the record's own sum
     * from product amount and seller coupon instead. Quantity and the descriptive fields are not
     * checked.
     */
    private void ifnullDataHandel(StmMerchantMVO soBaseVO) {
        soBaseVO.setSumProductAmount(BigDecimal.ZERO);
        if(soBaseVO.getOrderPay() == null){
            soBaseVO.setOrderPay(BigDecimal.ZERO);
        }
        if(soBaseVO.getProductAmount() == null){
            soBaseVO.setProductAmount(BigDecimal.ZERO);
        }
        if(soBaseVO.getSellerAmountShareCoupon() == null){
            soBaseVO.setSellerAmountShareCoupon(BigDecimal.ZERO);
        }
        if(soBaseVO.getPlatformAmountShareCoupon() == null){
            soBaseVO.setPlatformAmountShareCoupon(BigDecimal.ZERO);
        }
        if(soBaseVO.getOriginalDeliveryFee() == null){
            soBaseVO.setOriginalDeliveryFee(BigDecimal.ZERO);
        }
        if(soBaseVO.getDeliveryFree() == null){
            soBaseVO.setDeliveryFree(BigDecimal.ZERO);
        }
        if(soBaseVO.getSoPaymentFree() == null){
            soBaseVO.setSoPaymentFree(BigDecimal.ZERO);
        }
        if(soBaseVO.getMerchantPaymentFree() == null){
            soBaseVO.setMerchantPaymentFree(BigDecimal.ZERO);
        }
        if(soBaseVO.getMerchantPlatformServiceFree() == null){
            soBaseVO.setMerchantPlatformServiceFree(BigDecimal.ZERO);
        }
        if(soBaseVO.getMerchantReplaceOperateFree() == null){
            soBaseVO.setMerchantReplaceOperateFree(BigDecimal.ZERO);
        }
        if(soBaseVO.getMerchantPrescriptionNoteFree() == null){
            soBaseVO.setMerchantPrescriptionNoteFree(BigDecimal.ZERO);
        }
        if(soBaseVO.getMerchantDeliveryFree() == null){
            soBaseVO.setMerchantDeliveryFree(BigDecimal.ZERO);
        }
        if(soBaseVO.getMerchantReceivableAmount() == null){
            soBaseVO.setMerchantReceivableAmount(BigDecimal.ZERO);
        }
        if(soBaseVO.getMerchantPayableAmount() == null){
            soBaseVO.setMerchantPayableAmount(BigDecimal.ZERO);
        }
        if(soBaseVO.getOrderCostAmount() == null){
            soBaseVO.setOrderCostAmount(BigDecimal.ZERO);
        }
    }

    /**
     * Looks the bean up by name on first call and caches it in the field for the rest of this
     * instance's life.
     */
    private SoFinancialStatementsService getSoFinancialStatementsService(){
        if(null == soFinancialStatementsService){
            soFinancialStatementsService = (SoFinancialStatementsService)SpringApplicationContext.getBean("soFinancialStatementsService");
        }
        return soFinancialStatementsService;
    }

    /**
     * Uses the same lazy lookup for the settlement record service that performs the batch insert.
     */
    private StmMerchantMService getStmMerchantMService(){
        if(null == stmMerchantMService){
            stmMerchantMService = (StmMerchantMService)SpringApplicationContext.getBean("stmMerchantMService");
        }
        return stmMerchantMService;
    }

    /**
     * Converts the job parameter into the order window used by both queries and logs the result as
     * JSON.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getStmBaseParam(taskParam);
        logger.info("查询参数：{}", JSONObject.toJSONString(baseParam));
        return baseParam;
    }


}
