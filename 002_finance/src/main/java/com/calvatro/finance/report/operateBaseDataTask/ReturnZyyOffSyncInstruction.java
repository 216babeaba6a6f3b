/*
 * Copies return orders for the sources in the task's zyy source list into SoFinancialStatementsPO
 * rows. The filters are order status OD_ORDER_COMPLETED and payment type ORDER_PAYMENT_TYPE_2, and
 * the rows are marked STATEMENTS_TYPE_3 and CHECK_FLAG_1. handler builds one SoBaseParam, then
 * pages return rows through RepSoManage. It enriches each page with share amounts, order info,
 * partner info and return items from FinSoMapper. dataHandel turns each row into a PO, and the POs
 * are saved in transactional chunks of up to 500. The reported count is the sum of what those save
 * calls return.
 */
package com.calvatro.finance.report.operateBaseDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.report.SoFinancialStatementsManage;
import com.calvatro.finance.business.manage.report.so.RepSoManage;
import com.calvatro.finance.business.mapper.report.so.FinSoMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.ReconciliationConstant;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.OrderStatusEnum;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.vo.report.SoBaseVO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.constant.ReportEnum;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import ody.soa.util.CommonConstant;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

public class ReturnZyyOffSyncInstruction extends Instruction {
    protected final Logger logger = LogUtils.getLogger(getClass());

    /**
     * Each collaborator field stays null until its getter first runs; the getter then fetches the
     * bean from the Spring context by name and caches it here.
     */
    private RepSoManage repSoManage;

    private SoFinancialStatementsManage soFinancialStatementsManage;

    private FinSoMapper finSoMapper;

    public ReturnZyyOffSyncInstruction() {
    }

    public ReturnZyyOffSyncInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        // One baseParam serves every iteration; the code-list setters below overwrite its order
        // and return code lists for each page.
        SoBaseParam baseParam = getSoBaseParam(taskParam);

        // These maps outlive a page. Each is replaced only when its own query returns rows, so
        // after an empty lookup the previous page's entries are still used. soItemfoMap is one
        // instance that ReportUtils.setSoReturnItem fills page after page.
        Map<String, SoBaseVO> shareAmountMap = new HashMap<>();
        Map<String, SoBaseVO> soInfoMap = new HashMap<>();
        Map<String, SoBaseVO> soPartnerInfoMap = new HashMap<>();
        Map<String, SoBaseVO> soItemfoMap = new HashMap<>();

        int resultCount = 0;
        // 持续按批查询，直到查询结果为空
        while (true) {
            long startTime = System.currentTimeMillis();
            // The loop exits only when this call returns an empty list; every call receives the
            // same baseParam, so moving on to new rows depends on getSoReturnBasePage.
            List<SoBaseVO> resultList = getFinSoService().getSoReturnBasePage(baseParam);
            List<SoFinancialStatementsPO> saveList = new ArrayList<>();
            Long[] ids = null;
            int size = resultList.size();
            // Elapsed time in whole seconds, truncated: 1,999 ms is logged as 1.
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("ReturnZyyOffSyncInstruction getSoReturnBasePage 查询耗时：{} 秒  size:{}", s, size);
            logger.info("ReturnZyyOffSyncInstruction getSoReturnBasePage 查询耗时：{} 秒  size:{}", s, size);
            if (!CollectionUtils.isEmpty(resultList)) {
                // The share, order-info and partner lookups key on each return's original order
                // code; the item lookup uses the return's own order code.
                List<String> orderCodeList = resultList.stream().map(SoBaseVO::getOrigOrderCode).collect(Collectors.toList());
                List<String> returnCodeList = resultList.stream().map(SoBaseVO::getOrderCode).collect(Collectors.toList());

                // 根据订单号获取分摊金额
                baseParam.setOrderCodeList(orderCodeList);
                List<SoBaseVO> shareAmountList = getFinSoMapper().getShareAmountByOrderCode(baseParam);
                if (CollectionUtils.isNotEmpty(shareAmountList)) {
                    // If an order code repeats, the merge function keeps the first row and drops
                    // the rest instead of letting toMap throw IllegalStateException.
                    shareAmountMap = shareAmountList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }

                // 补全单价 数量信息 使用父订单号
                List<SoBaseVO> soInfoList = getFinSoMapper().getSoInfoByOrderCode(baseParam);
                if (CollectionUtils.isNotEmpty(soInfoList)) {
                    soInfoMap = soInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }

                // 补全站点信息 使用父订单号
                List<SoBaseVO> soPartnerInfoList = getFinSoMapper().getSoPartnerInfoByOrderCode(baseParam);
                if (CollectionUtils.isNotEmpty(soPartnerInfoList)) {
                    soPartnerInfoMap = soPartnerInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }

                // 根据返回单号获取返回单商品信息
                baseParam.setReturnCodeList(returnCodeList);
                // getReturnSoItem reads the return code list set just above, so that setter must
                // stay before this call.
                List<SoBaseVO> soItemList = getFinSoMapper().getReturnSoItem(baseParam);
                if (CollectionUtils.isNotEmpty(soItemList)) {
                    ReportUtils.setSoReturnItem(soItemfoMap, soItemList, taskParam);
                }

                for (int i = 0; i < resultList.size(); i++) {
                    SoBaseVO soBaseVO = resultList.get(i);
                    if (null == ids) {
                        // A new id block is requested at the start of each 500-row chunk and i %
                        // 500 picks the slot. For 1,200 rows the blocks are fetched at i = 0, 500
                        // and 1000, with slots 0–499, 0–499 and 0–199.
                        ids = ReportUtils.getIds(i, size);
                    }
                    SoFinancialStatementsPO po = dataHandel(soBaseVO, shareAmountMap, soInfoMap, soPartnerInfoMap, soItemfoMap);
                    int index = i % 500;
                    po.setId(ids[index]);
                    saveList.add(po);
                    // A full chunk is saved in one call, and ids is cleared so the next row
                    // requests a fresh block.
                    if (saveList.size() == 500) {
                        int count = getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);
                        resultCount += count;
                        saveList.clear();
                        ids = null;
                    }
                }
                // Saves the remainder below 500; with 1,200 rows this is the last 200.
                if (CollectionUtils.isNotEmpty(saveList)) {
                    int count = getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);
                    resultCount += count;
                    saveList.clear();
                }
            }
            if (CollectionUtils.isEmpty(resultList)) {
                break;
            }

        }
        // The result is the sum of counts reported by the save calls, not the number of rows read.
        return ExecuteResult.success(resultCount);
    }

    /**
     * Builds one PO per return row. Money fields are stored negated, so a return enters the
     * statement as a negative amount.
     */
    public SoFinancialStatementsPO dataHandel(SoBaseVO vo, Map<String, SoBaseVO> shareAmountMap,
                                              Map<String, SoBaseVO> soInfoMap,
                                              Map<String, SoBaseVO> soPartnerInfoMap,
                                              Map<String, SoBaseVO> soItemfoMap) {
        SoFinancialStatementsPO po = new SoFinancialStatementsPO();
        // 对账单类型
        vo.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_3.getType());
        // vo 空值数据处理
        ReportUtils.ifNullDefaultReturnDataHandel(vo, shareAmountMap, soInfoMap, soPartnerInfoMap, soItemfoMap);
        po.setOrderCreateTime(vo.getOrderCreateTime());
        po.setOrderCompleteDate(vo.getOrderCompleteDate());
        // CheckTime reuses the order completion date.
        po.setCheckTime(vo.getOrderCompleteDate());
        po.setOrderCode(vo.getOrderCode());
        po.setOrigOrderCode(vo.getOrigOrderCode());
        po.setOutOrderNo(vo.getOutOrderNo());
        po.setOrderStatus(vo.getOrderStatus());
        po.setSysSource(vo.getSysSource());
        po.setOrgName(vo.getOrgName());
        po.setMerchantId(vo.getMerchantId());
        po.setApplyReturnAmount(vo.getApplyReturnAmount());
        po.setOrderInfoType(vo.getOrderInfoType());
        po.setSoOrderSource(vo.getSoOrderSource());
        po.setExtField5(vo.getExtField5());
        po.setProductAmount(vo.getProductAmount());
        po.setStoreId(vo.getStoreId());
        po.setStoreName(vo.getStoreName());
        po.setDoctorId(vo.getDoctorId());
        po.setDoctorCode(vo.getDoctorCode());
        po.setOrganCode(vo.getOrganCode());
        po.setOrganName(vo.getOrganName());
        po.setDoctorName(vo.getDoctorName());
        po.setOrderPaymentType(vo.getOrderPaymentType());
        po.setSettlementFlag(0L);
        po.setExtField4(vo.getExtField4());
        po.setType(vo.getType());
        po.setReconciliationStatus(vo.getReconciliationStatus());
        po.setStatementsType(vo.getStatementsType());
        // CheckFlag is fixed to CHECK_FLAG_1 instead of being copied from vo.
        po.setCheckFlag(ReconciliationEnum.CHECK_FLAG_1.getType());
        po.setSoOrderType(vo.getSoOrderType());
        po.setBusinessType(vo.getBusinessType());
        // The BigDecimal getters from here on are dereferenced, so the defaulting call must stay
        // above them. Example: an actual return of 80.00 plus freight of 5.00 gives -85.00 for
        // sum, amount and receivable.
        BigDecimal sumOrderAmount = vo.getActualReturnAmount().add(vo.getFreight()).negate();
        po.setSumOrderAmount(sumOrderAmount);
        po.setAmount(sumOrderAmount);
        po.setApplyAmountReceivable(sumOrderAmount);
        BigDecimal actualReturnAmount = vo.getActualReturnAmount().negate();
        po.setActualReturnAmount(actualReturnAmount);
        BigDecimal applyPayFreightAmount = vo.getFreight().negate();
        po.setApplyPayFreightAmount(applyPayFreightAmount);
        BigDecimal originalDeliveryFee = vo.getOriginalDeliveryFee().negate();
        po.setOriginalDeliveryFee(originalDeliveryFee);
        BigDecimal couponAmount = vo.getAmountShareCoupon().negate();
        po.setCouponAmount(couponAmount);
        // Overwrites the extField4 copied earlier with the negated getMktCost() as text: 3.50
        // becomes "-3.50".
        String extField4 = vo.getMktCost().negate().toString();
        po.setExtField4(extField4);
        po.setIsDeleted(CommonConst.ZERO);
        po.setIsAvailable(CommonConst.ONE);
        po.setCompanyId(CommonConstant.COMPANY_ID);
        po.setTaskId(0L);
        return po;
    }

    private RepSoManage getFinSoService() {
        if (null == repSoManage) {
            repSoManage = (RepSoManage) SpringApplicationContext.getBean("repSoManage");
        }
        return repSoManage;
    }

    private SoFinancialStatementsManage getSoFinancialStatementsManage() {
        if (null == soFinancialStatementsManage) {
            soFinancialStatementsManage = (SoFinancialStatementsManage) SpringApplicationContext.getBean("soFinancialStatementsManage");
        }
        return soFinancialStatementsManage;
    }

    private FinSoMapper getFinSoMapper() {
        if (null == finSoMapper) {
            finSoMapper = (FinSoMapper) SpringApplicationContext.getBean("finSoMapper");
        }
        return finSoMapper;
    }

    /**
     * Page size 10,000 means one page can produce up to 20 save calls of 500. The task supplies
     * the sources and return statuses; the order status, order types, payment type and statements
     * type are fixed here.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getSoBaseParam(taskParam);
        baseParam.setSysSourceList(taskParam.getZyySourceList());
        baseParam.setOrderStatusList(Arrays.asList(new Integer[]{OrderStatusEnum.OD_ORDER_COMPLETED.getCode()}));
        baseParam.setReturnStatusList(taskParam.getReturnStatusList());
        baseParam.setOrderTypeList(ReconciliationConstant.REAL_ORDER_TYPE_LIST);
        baseParam.setOrderPaymentType(ReportEnum.ORDER_PAYMENT_TYPE_2.getStatus());
        baseParam.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_3.getType());
        baseParam.setLimit(10000);
        logger.info("查询参数：{}", JSONObject.toJSONString(baseParam));
        return baseParam;
    }
}
