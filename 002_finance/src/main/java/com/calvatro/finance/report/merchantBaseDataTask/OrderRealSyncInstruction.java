/*
 * Copies real internet-hospital orders, page by page, into so_financial_statements rows. handler
 * fetches a page of base rows, loads payment numbers, share amounts, order info and partner info
 * for those order codes into maps, builds each row in dataHandel, and saves the rows in batches of
 * 500, using ids from ReportUtils.getIds. Beans are looked up lazily from the Spring context by
 * name, because MerchantBaseDataTask creates these instances with new. The returned result carries
 * the total of the counts reported by the save calls.
 */
package com.calvatro.finance.report.merchantBaseDataTask;

import com.calvatro.finance.business.manage.report.SoFinancialStatementsManage;
import com.calvatro.finance.business.manage.report.so.RepSoManage;
import com.calvatro.finance.business.mapper.report.so.FinSoMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.constant.ReconciliationConstant;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.vo.report.SoBaseVO;
import com.calvatro.finance.report.Instruction;
import com.calvatro.finance.report.model.ExecuteResult;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.report.util.ReportUtils;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import ody.soa.util.CommonConstant;

import org.apache.commons.collections.CollectionUtils;

public class OrderRealSyncInstruction extends Instruction {

    /**
     * Cached bean references, filled on first use by the getters near the end of the class; no
     * constructor sets them.
     */
    private RepSoManage repSoManage;
    private SoFinancialStatementsManage soFinancialStatementsManage;
    private FinSoMapper finSoMapper;

    public OrderRealSyncInstruction() {

    }

    public OrderRealSyncInstruction(String name) {
        super(name);
    }

    /**
     * The loop ends only when a base page query returns an empty list. Moving from one page to the
     * next depends on getMerchantSoRealBasePage and on baseParam, which this method changes only
     * by setting its order code list.
     */
    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        SoBaseParam baseParam = getSoBaseParam(taskParam);
        // Keyed by order code and passed to dataHandel for every row. Each map is filled from its
        // lookup query below.
        Map<String, SoBaseVO> paymentNoMap = new HashMap<>();
        Map<String, SoBaseVO> shareAmountMap = new HashMap<>();
        Map<String, SoBaseVO> soInfoMap = new HashMap<>();
        Map<String, SoBaseVO> soPartnerInfoMap = new HashMap<>();
        // Running sum of the counts returned by each batch save, not of the rows read.
        int resultCount = 0;
        while (true) {
            long start = System.currentTimeMillis();
            List<SoBaseVO> resultList = getFinSoService().getMerchantSoRealBasePage(baseParam);

            List<SoFinancialStatementsPO> saveList = new ArrayList<>();
            Long[] ids = null;
            int size = resultList.size();
            long end = System.currentTimeMillis();
            // Measured in whole seconds, so a query that takes under one second logs 0.
            long times = (end - start) / 1000;

            XxlJobLogger.log("OrderRealSyncInstruction getMerchantSoRealBasePage 查询耗时：{} 秒  size:{}", times, size);
            logger.info("OrderRealSyncInstruction getMerchantSoRealBasePage 查询耗时：{} 秒  size:{}", times, size);
            if (CollectionUtils.isEmpty(resultList)) {
                break;
            }
            // Each lookup below receives baseParam carrying this page's order codes, so the
            // lookups cover exactly the orders in this page.
            List<String> orderCodeList = resultList.stream().map(SoBaseVO::getOrderCode).collect(Collectors.toList());
            baseParam.setOrderCodeList(orderCodeList);
            List<SoBaseVO> paymentNoList = getFinSoMapper().getPaymentNoByOrderCode(baseParam);
            if (CollectionUtils.isNotEmpty(paymentNoList)) {
                // When an order code appears twice, the merge function keeps the first row, so
                // duplicates do not make toMap throw IllegalStateException.
                paymentNoMap = paymentNoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
            }
            List<SoBaseVO> shareAmountList = getFinSoMapper().getShareAmountByOrderCode(baseParam);
            if (CollectionUtils.isNotEmpty(shareAmountList)) {
                shareAmountMap = shareAmountList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
            }
            List<SoBaseVO> soInfoList = getFinSoMapper().getSoInfoByOrderCode(baseParam);
            if (CollectionUtils.isNotEmpty(soInfoList)) {
                soInfoMap = soInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
            }
            List<SoBaseVO> soPartnerInfoList = getFinSoMapper().getSoPartnerInfoByOrderCode(baseParam);
            if (CollectionUtils.isNotEmpty(soPartnerInfoList)) {
                soPartnerInfoMap = soPartnerInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
            }
            // ids holds one block of ids per batch of 500. It is fetched at i = 0 and again after
            // each flush resets it, and i % 500 indexes into it. Example: a page of 1200 rows
            // saves rows 0–499 and 500–999 inside the loop, each with a fresh block, then saves
            // rows 1000–1199 after the loop using the third block at indexes 0–199.
            for (int i = 0; i < size; i++) {
                SoBaseVO soBaseVO = resultList.get(i);
                if (null == ids) {
                    ids = ReportUtils.getIds(i, size);
                }
                SoFinancialStatementsPO po = dataHandel(soBaseVO, paymentNoMap, shareAmountMap, soInfoMap, soPartnerInfoMap);
                int index = i % 500;
                po.setId(ids[index]);
                saveList.add(po);
                if (saveList.size() == 500) {
                    int count = getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);
                    resultCount += count;
                    saveList.clear();
                    ids = null;
                }
            }
            // Flushes the last partial batch of fewer than 500 rows. ids is declared inside the
            // loop, so the next page starts with a new block.
            if (CollectionUtils.isNotEmpty(saveList)) {
                int count = getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);
                resultCount += count;
                saveList.clear();
            }
            if (CollectionUtils.isEmpty(resultList)) {
                break;
            }
        }
        return ExecuteResult.success(resultCount);
    }

    /**
     * Builds one statements row from the base row, copying most fields unchanged and deriving four
     * amounts. The ReportUtils call on the next line receives vo and all four lookup maps before
     * any field is read.
     */
    private SoFinancialStatementsPO dataHandel(SoBaseVO vo, Map<String, SoBaseVO> paymentNoMap, Map<String, SoBaseVO> shareAmountMap, Map<String, SoBaseVO> soInfoMap, Map<String, SoBaseVO> soPartnerInfoMap) {
        SoFinancialStatementsPO po = new SoFinancialStatementsPO();
        ReportUtils.ifNullMerchantDefaultDataHandel(vo, paymentNoMap, shareAmountMap, soInfoMap, soPartnerInfoMap);
        po.setOrderCreateTime(vo.getOrderCreateTime());
        po.setOrderCompleteDate(vo.getOrderCompleteDate());
        po.setOrderCode(vo.getOrderCode());
        po.setPaymentNo(vo.getPaymentNo());
        po.setOrderStatus(vo.getOrderStatus());
        po.setSysSource(vo.getSysSource());
        po.setOrgName(vo.getOrgName());
        po.setOrderDeliveryFee(vo.getOrderDeliveryFee());
        po.setDiscountDeliveryFee(vo.getDiscountDeliveryFee());
        po.setOriginalDeliveryFee(vo.getOriginalDeliveryFee());
        po.setPlatformFreightReducedAmount(vo.getPlatformFreightReducedAmount());
        po.setProductAmount(vo.getProductAmount());
        po.setPlatformAmountShareCoupon(vo.getPlatformAmountShareCoupon());
        po.setPlatformGoodsReducedAmount(vo.getPlatformGoodsReducedAmount());
        po.setSellerAmountShareCoupon(vo.getSellerAmountShareCoupon());
        po.setSumAmountShareCoupon(vo.getSumAmountShareCoupon());
        po.setServiceFee(vo.getServiceFee());
        po.setPlatformGoodsReducedAmount(vo.getPlatformGoodsReducedAmount());
        po.setHealthPayAmount(vo.getHealthPayAmount());
        po.setCouponAmount(vo.getCouponAmount());
        po.setMerchantId(vo.getMerchantId());
        po.setOutOrderNo(vo.getOutOrderNo());
        po.setBusinessType(vo.getBusinessType());
        po.setStoreId(vo.getStoreId());
        po.setStoreName(vo.getStoreName());
        po.setPersonPay(vo.getPersonPay());
        po.setOrderInfoType(vo.getOrderInfoType());
        po.setDoctorId(vo.getDoctorId());
        po.setOrganCode(vo.getOrganCode());
        po.setOrganName(vo.getOrganName());
        po.setDoctorCode(vo.getDoctorCode());
        po.setDoctorName(vo.getDoctorName());
        po.setDoctorServiceType(vo.getDoctorServiceType());
        po.setOrderCostAmount(vo.getOrderCostAmount());
        po.setSoOrderSource(vo.getSoOrderSource());
        po.setSoOrderType(vo.getSoOrderType());
        po.setOrderPaymentType(vo.getOrderPaymentType());

        po.setExtField4(vo.getExtField4());
        po.setExtField5(vo.getExtField5());

        po.setReconciliationStatus(vo.getReconciliationStatus());

        po.setType(vo.getType());
        po.setStatementsType(vo.getStatementsType());
        po.setCheckFlag(vo.getCheckFlag());

        po.setAmount(vo.getAmount());

        // BigDecimal.add throws NullPointerException on a null operand, so each input amount used
        // in these derivations must be non-null here. Example: platform freight reduction 3 plus
        // delivery discount 2 gives 5.
        BigDecimal sumFreightReducedAmount = vo.getPlatformFreightReducedAmount().add(vo.getDiscountDeliveryFee());
        po.setSumFreightReducedAmount(sumFreightReducedAmount);

        // Example: original delivery fee 10, plus delivery discount 2, plus platform freight
        // reduction 3, gives 15.
        BigDecimal applyPayFreightAmount = vo.getOriginalDeliveryFee().add(vo.getDiscountDeliveryFee()).add(vo.getPlatformFreightReducedAmount());
        po.setApplyPayFreightAmount(applyPayFreightAmount);

        // Example: amount 100 minus order delivery fee 10 gives a product amount of 90.
        BigDecimal sumProductAmount = vo.getAmount().subtract(vo.getOrderDeliveryFee());
        po.setSumProductAmount(sumProductAmount);

        // Example: order amount 100, plus delivery fee 10, plus platform goods reduction 5, minus
        // service fee 2, plus platform freight reduction 3, gives 116.
        BigDecimal applyAmountReceivable = vo.getOrderAmount().add(vo.getOrderDeliveryFee()).add(vo.getPlatformGoodsReducedAmount()).subtract(vo.getServiceFee()).add(vo.getPlatformFreightReducedAmount());
        po.setApplyAmountReceivable(applyAmountReceivable);

        // Same value as amount, stored in a second column.
        po.setSumOrderAmount(vo.getAmount());

        // Fixed bookkeeping values set on every synced row: not deleted, available, the common
        // company id, and task id 0.
        po.setIsDeleted(CommonConst.ZERO);
        po.setIsAvailable(CommonConst.ONE);
        po.setCompanyId(CommonConstant.COMPANY_ID);
        po.setTaskId(0L);
        return po;
    }


    /**
     * Looks the bean up from the Spring context by name on the first call and caches it in the
     * field; the two getters below follow the same pattern.
     */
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
     * Starts from the common parameters built by ReportUtils.getSoBaseParam. It narrows them to
     * the source list, merchant codes, real order types and order statuses, which are the same
     * fields MerchantBaseDataTask.checkParam defaults. 10000 is the limit set for each base page
     * query.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getSoBaseParam(taskParam);
        List<String> sysSourList = taskParam.getZyySourceList();
        baseParam.setSysSourceList(sysSourList);
        baseParam.setMerchantCodeInList(taskParam.getHdnekqMerchantCode());
        baseParam.setOrderTypeList(ReconciliationConstant.REAL_ORDER_TYPE_LIST);
        baseParam.setOrderStatusList(taskParam.getOrderStatusList());
        baseParam.setLimit(10000);
        return baseParam;
    }

}
