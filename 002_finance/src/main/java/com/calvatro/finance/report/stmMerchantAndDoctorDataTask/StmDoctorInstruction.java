/*
 * Loads every doctor settlement row for the job's order time window in one query. Each row is
 * stamped with the billing cycle, settlement month, a settlement number, a pre-fetched id and a
 * tax amount picked from profit brackets, and all rows are then inserted in one batch. Along the
 * way it collects the distinct doctor and organ codes and stores them on the job parameter, where
 * StmDoctorStaInstruction reads its doctor and organ filters. Both services come lazily from the
 * Spring context through their getters.
 */
package com.calvatro.finance.report.stmMerchantAndDoctorDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.common.utils.UuidUtils;
import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.ReconciliationConstant;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.retail.RetailSettlementStatusEnum;
import com.calvatro.finance.model.po.StmDoctorMPO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.practitioner.StmDoctorMService;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

public class StmDoctorInstruction extends Instruction {

    private final Logger logger = LogUtils.getLogger(getClass());

    /**
     * Null until the matching getter fetches the bean from the Spring context; the handler reads
     * it only through that getter.
     */
    private SoFinancialStatementsService soFinancialStatementsService;

    private StmDoctorMService stmDoctorMService;

    public StmDoctorInstruction() {
    }

    public StmDoctorInstruction(String name) {
        super(name);
    }

    /**
     * 查询医生结算数据，计算税金后批量入库
     */
    @Override
    protected ExecuteResult handler(JobBaseParam param) {
        SoBaseParam baseParam = getSoBaseParam(param);
        ParamsPageData paramsPageData = new ParamsPageData();
        // query条件
        paramsPageData.setOrderEndTime( baseParam.getOrderEndTime() );
        paramsPageData.setOrderStartTime( baseParam.getOrderStartTime() );
        // Timing covers only the query; integer division by 1000 means anything under one second
        // logs as 0.
        long startTime = System.currentTimeMillis();
        List<StmDoctorMPO> stmDoctorMPOS = getSoFinancialStatementsService().getStmDoctorInsterDateList(paramsPageData);
        int size = stmDoctorMPOS.size();
        long s = (System.currentTimeMillis() - startTime) / 1000;
        XxlJobLogger.log("StmDoctorInstruction getStmDoctorInsterDateList 查询耗时：{} 秒  size:{}",s,size);
        logger.info("StmDoctorInstruction getStmDoctorInsterDateList 查询耗时：{} 秒  size:{}",s,size);
        // An empty result returns success without a count and leaves the job parameter's code
        // lists untouched.
        if (CollectionUtils.isEmpty(stmDoctorMPOS)) {
            return ExecuteResult.success();
        }
        List<String>doctorCodeList = new ArrayList<>();
        List<String>organCodeList = new ArrayList<>();
        // One id per row is fetched up front and row i takes ids[i], so the array must be as long
        // as the list.
        Long[] ids = UuidUtils.getUuids(stmDoctorMPOS.size());
        //处理数据
        for (int i = 0; i < stmDoctorMPOS.size(); i++) {
            StmDoctorMPO stmDoctorMPO = stmDoctorMPOS.get(i);
            // Missing profit becomes zero before the bracket comparisons below, which would
            // otherwise throw.
            if (stmDoctorMPO.getProfitAmount() == null){
                stmDoctorMPO.setProfitAmount(BigDecimal.ZERO);
            }
            // Both cycle dates come from the same job window, so every row gets identical cycle
            // start, cycle end and settlement month.
            Date orderEndTime = FinDateUtils.getDateFormatString(baseParam.getOrderEndTime());
            stmDoctorMPO.setBillingCycleEnd(orderEndTime);
            Date orderStartTime = FinDateUtils.getDateFormatString(baseParam.getOrderStartTime());
            stmDoctorMPO.setBillingCycleStart(orderStartTime);
            stmDoctorMPO.setSettlementMonth(FinDateUtils.formatDateToMonth(orderStartTime));
            stmDoctorMPO.setPaymentType(CommonConst.ONE);
            stmDoctorMPO.setSettlementStatus(RetailSettlementStatusEnum.NOT_SETTLED.getKey());
            // The number joins start and end as formatted by FinDateUtils.formatDateToMonth2, a
            // hyphen, then the doctor code.
            stmDoctorMPO.setSettlementNo(FinDateUtils.formatDateToMonth2(orderStartTime) +FinDateUtils.formatDateToMonth2(orderEndTime)+"-"+stmDoctorMPO.getDoctorCode());
            // 收集医生编码和机构编码，供后续统计使用
            if (!doctorCodeList.contains(stmDoctorMPO.getDoctorCode())){
                doctorCodeList.add(stmDoctorMPO.getDoctorCode());
            }
            // As with doctor codes, an organ code is added only if not already present, so both
            // lists hold distinct codes in first-seen order.
            if (!organCodeList.contains(stmDoctorMPO.getOrganCode())){
                organCodeList.add(stmDoctorMPO.getOrganCode());
            }
            // 设置id
            stmDoctorMPO.setId(ids[i]);
            // 设置税金-非工资
            if (stmDoctorMPO.getProfitAmount().compareTo(ReconciliationConstant.A_AMOUNT) <= 0){
                // Brackets are tested in order: at or below A_AMOUNT no tax; below C_AMOUNT the
                // part above A_AMOUNT times B_RATE; up to E_AMOUNT the whole profit times A_RATE;
                // up to F_AMOUNT profit times C_RATE less B_AMOUNT; above that profit times D_RATE
                // less D_AMOUNT.
                stmDoctorMPO.setTaxAmount(BigDecimal.ZERO);
            }else if (stmDoctorMPO.getProfitAmount().compareTo(ReconciliationConstant.C_AMOUNT) < 0){
                stmDoctorMPO.setTaxAmount(stmDoctorMPO.getProfitAmount().subtract(ReconciliationConstant.A_AMOUNT).multiply(ReconciliationConstant.B_RATE));
            }else if (stmDoctorMPO.getProfitAmount().compareTo(ReconciliationConstant.E_AMOUNT) <= 0){
                stmDoctorMPO.setTaxAmount(stmDoctorMPO.getProfitAmount().multiply(ReconciliationConstant.A_RATE));
            }else if (stmDoctorMPO.getProfitAmount().compareTo(ReconciliationConstant.F_AMOUNT) <= 0){
                stmDoctorMPO.setTaxAmount(stmDoctorMPO.getProfitAmount().multiply(ReconciliationConstant.C_RATE).subtract(ReconciliationConstant.B_AMOUNT));
            }else if (stmDoctorMPO.getProfitAmount().compareTo(ReconciliationConstant.F_AMOUNT) > 0){
                // The else-if chain means each row falls into exactly one branch, since profit is
                // either at most F_AMOUNT or above it.
                stmDoctorMPO.setTaxAmount(stmDoctorMPO.getProfitAmount().multiply(ReconciliationConstant.D_RATE).subtract(ReconciliationConstant.D_AMOUNT));
            }
        }
        //批量入库
        getStmDoctorMService().batchAddStmDoctorMWithTx(stmDoctorMPOS);
        // The codes reach the job parameter only after the insert returns, so an insert that
        // throws leaves them unset; StmDoctorStaInstruction narrows its doctor query to them when
        // present.
        if (CollectionUtils.isNotEmpty(doctorCodeList)){
            param.setDoctorCodeList(doctorCodeList);
            param.setOrganCodeList(organCodeList);
        }
        return ExecuteResult.success(stmDoctorMPOS.size());
    }

    /**
     * Fetches the bean by name only while the cached field is null, then keeps returning that
     * instance.
     */
    private SoFinancialStatementsService getSoFinancialStatementsService() {
        if (null == soFinancialStatementsService) {
            soFinancialStatementsService = (SoFinancialStatementsService) SpringApplicationContext.getBean("soFinancialStatementsService");
        }
        return soFinancialStatementsService;
    }

    /**
     * Same lazy lookup as the other getter, for the bean named stmDoctorMService.
     */
    private StmDoctorMService getStmDoctorMService() {
        if (null == stmDoctorMService) {
            stmDoctorMService = (StmDoctorMService) SpringApplicationContext.getBean("stmDoctorMService");
        }
        return stmDoctorMService;
    }

    /**
     * Builds the order time window through ReportUtils.getStmBaseParam and logs it as JSON before
     * the query uses it.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getStmBaseParam(taskParam);
        logger.info("查询参数：{}", JSONObject.toJSONString(baseParam));
        return baseParam;
    }
}
