/*
 * Copies a filtered set of orders into financial statement rows, one page at a time. handler
 * builds one query parameter, fetches a page of up to 10000 base rows, and loads payment,
 * share-amount, order-info and partner-info rows for that page's order codes into maps keyed by
 * order code. dataHandel turns each base row into a statement PO using those maps. The POs are
 * saved in transactional batches of 500 until a page comes back empty. The query and save
 * collaborators are fetched from the Spring context by bean name on first use and cached in
 * fields.
 */
package com.calvatro.finance.report.operateBaseDataTask;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.common.utils.UuidUtils;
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
import org.slf4j.Logger;

/**
 * 订单数据同步
 */
public class OrderHdhekqSyncInstruction extends Instruction {

    protected final Logger logger = LogUtils.getLogger(getClass());

    /**
     * Cached after the first getFinSoService call; null until then.
     */
    private RepSoManage repSoManage;

    /**
     * Cached after the first getSoFinancialStatementsManage call; null until then.
     */
    private SoFinancialStatementsManage soFinancialStatementsManage;

    /**
     * Cached after the first getFinSoMapper call; the four per-page lookups go through it.
     */
    private FinSoMapper finSoMapper;

    public OrderHdhekqSyncInstruction(){}

    public OrderHdhekqSyncInstruction(String name){super(name);}

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        // The same parameter object serves every page query and is changed below when each page's
        // order codes are set on it.
        SoBaseParam baseParam = getSoBaseParam(taskParam);

        // The lookup maps are declared outside the loop and passed to dataHandel for every row;
        // each is replaced only when its lookup returns rows.
        Map<String,SoBaseVO> paymentNoMap = new HashMap<>();
        Map<String,SoBaseVO> shareAmountMap = new HashMap<>();
        Map<String,SoBaseVO> soInfoMap = new HashMap<>();
        Map<String,SoBaseVO> soPartnerInfoMap = new HashMap<>();
        // Sums the counts returned by the batch saves, not the number of rows read.
        int resultCount = 0;
        // Exits only through the return below, which is reached on the first empty page.
        while (true){
            long startTime = System.currentTimeMillis();
            List<SoBaseVO> resultList = getFinSoService().getHdhekqSoBasePage(baseParam);
            List<SoFinancialStatementsPO> saveList = new ArrayList<>();
            // A null array means the current 500-row batch has no ids yet.
            Long[] ids = null;
            int size = resultList.size();
            // Integer division truncates, so 1999 ms is logged as 1 second.
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("OrderHdhekqSyncInstruction getHdhekqSoBasePage 查询耗时：{} 秒  size:{}",s,size);
            logger.info("OrderHdhekqSyncInstruction getHdhekqSoBasePage 查询耗时：{} 秒  size:{}",s,size);
            if (!CollectionUtils.isEmpty(resultList)){
                // These codes key all four lookups below, so each lookup covers only the current
                // page.
                List<String> orderCodeList =  resultList.stream().map(SoBaseVO::getOrderCode).collect(Collectors.toList());
                baseParam.setOrderCodeList(orderCodeList);
                List<SoBaseVO> paymentNoList = getFinSoMapper().getPaymentNoByOrderCode(baseParam);
                if (CollectionUtils.isNotEmpty(paymentNoList)){
                    // The merge function keeps the first row for a repeated order code; without
                    // it, toMap would throw IllegalStateException on a duplicate key.
                    paymentNoMap = paymentNoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }
                List<SoBaseVO> shareAmountList = getFinSoMapper().getShareAmountByOrderCode(baseParam);
                if (CollectionUtils.isNotEmpty(shareAmountList)){
                    shareAmountMap = shareAmountList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }
                List<SoBaseVO> soInfoList = getFinSoMapper().getSoInfoByOrderCode(baseParam);
                if (CollectionUtils.isNotEmpty(soInfoList)){
                    soInfoMap = soInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }
                List<SoBaseVO> soPartnerInfoList = getFinSoMapper().getSoPartnerInfoByOrderCode(baseParam);
                if (CollectionUtils.isNotEmpty(soPartnerInfoList)){
                    soPartnerInfoMap = soPartnerInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }
                for (int i = 0; i < resultList.size(); i++) {
                    SoBaseVO soBaseVO = resultList.get(i);
                    if (null == ids){
                        // Ids are fetched at the first row of each batch. For a page of 1200 rows
                        // this happens at i = 0, 500 and 1000, because ids is reset to null after
                        // each full save.
                        ids = ReportUtils.getIds(i, size);
                    }
                    SoFinancialStatementsPO po = dataHandel(soBaseVO,paymentNoMap,shareAmountMap,soInfoMap,soPartnerInfoMap);
                    // The row's position inside its 500-row batch, for example i = 730 gives index
                    // 230. This id replaces the UUID that dataHandel set.
                    int index = i % 500;
                    po.setId(ids[index]);
                    saveList.add(po);
                    // A batch is written as soon as it holds 500 rows, so no transaction covers
                    // more than 500 rows.
                    if (saveList.size() == 500){
                        int count =  getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);
                        resultCount = resultCount + count;
                        saveList.clear();
                        ids = null;
                    }
                }
                // Writes the remainder. For 1200 rows that is 200, after two full batches of 500.
                if (CollectionUtils.isNotEmpty(saveList)){
                    int count =  getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);
                    resultCount = resultCount + count;
                    saveList.clear();
                }
                // Always true inside this branch, so any non-empty page leads to another query.
                if (CollectionUtils.isNotEmpty(resultList)){
                    continue;
                }
            }
            // Reached only when a page is empty. It reports the total saved over all pages, which
            // is 0 if the first page is empty.
            return ExecuteResult.success(resultCount);
        }
    }



    // ============================对象构建=============================================



    private  SoFinancialStatementsPO dataHandel(SoBaseVO vo,Map<String,SoBaseVO> paymentNoMap,Map<String,SoBaseVO> shareAmountMap,Map<String,SoBaseVO> soInfoMap,Map<String,SoBaseVO> soPartnerInfoMap) {
        SoFinancialStatementsPO po = new SoFinancialStatementsPO();
        // Runs before any field is read, with the four page maps. The add and subtract calls below
        // would throw NullPointerException if any amount they use were still null.
        ReportUtils.ifNullDefaultDataHandel(vo,paymentNoMap,shareAmountMap,soInfoMap,soPartnerInfoMap);
        // Overwritten in handler by an id from ReportUtils.getIds.
        po.setId(UuidUtils.getUuid());
        po.setOrderCreateTime(vo.getOrderCreateTime());
        po.setOrderCompleteDate(vo.getOrderCompleteDate());
        po.setOrderCode(vo.getOrderCode());
        po.setPaymentNo(vo.getPaymentNo());
        po.setOrderStatus(vo.getOrderStatus());
        po.setReturnStatus(vo.getReturnStatus());
        po.setSysSource(vo.getSysSource());
        po.setOrgName(vo.getOrgName());
        po.setOrderDeliveryFee(vo.getOrderDeliveryFee());
        po.setDiscountDeliveryFee(vo.getDiscountDeliveryFee());
        po.setOriginalDeliveryFee(vo.getOriginalDeliveryFee());
        po.setPlatformFreightReducedAmount(vo.getPlatformFreightReducedAmount());
        po.setProductAmount(vo.getProductAmount());
        po.setPlatformGoodsReducedAmount(vo.getPlatformGoodsReducedAmount());
        po.setMerchantId(vo.getMerchantId());
        po.setOutOrderNo(vo.getOutOrderNo());
        po.setBusinessType(vo.getBusinessType());
        po.setStoreId(vo.getStoreId());
        po.setStoreName(vo.getStoreName());
        po.setHealthPayAmount(vo.getHealthPayAmount());
        po.setPersonPay(vo.getPersonPay());
        po.setOrderInfoType(vo.getOrderInfoType());
        po.setDoctorId(vo.getDoctorId());
        po.setDoctorCode(vo.getDoctorCode());
        po.setDoctorName(vo.getDoctorName());
        po.setDoctorServiceType(vo.getDoctorServiceType());
        po.setOrganCode(vo.getOrganCode());
        po.setOrganName(vo.getOrganName());
        po.setOrderCostAmount(vo.getOrderCostAmount());
        po.setType(vo.getType());
        po.setCreateTime(vo.getCreateTime());
        po.setReconciliationStatus(vo.getReconciliationStatus());
        po.setSoOrderType(vo.getSoOrderType());
        po.setSoOrderSource(vo.getSoOrderSource());
        po.setOrderPaymentType(vo.getOrderPaymentType());
        po.setExtField5(vo.getExtField5());
        po.setExtField4(vo.getExtField4());
        po.setMerchantPayableAmount(vo.getMerchantPayableAmount());
        po.setStatementsType(vo.getStatementsType());
        po.setCheckFlag(vo.getCheckFlag());
        po.setAmount(vo.getAmount());
        // Every new row starts with settlement flag 0.
        po.setSettlementFlag(0L);
        // 运费优惠总额
        BigDecimal sumFreightReducedAmount =vo.getPlatformFreightReducedAmount().add(vo.getDiscountDeliveryFee());
        po.setSumFreightReducedAmount(sumFreightReducedAmount);
        // 申请付邮费
        BigDecimal applyPayFreightAmount =vo.getOriginalDeliveryFee().subtract(vo.getDiscountDeliveryFee()).subtract(vo.getPlatformFreightReducedAmount());
        po.setApplyPayFreightAmount(applyPayFreightAmount);
        // Platform and seller coupon shares added together.
        BigDecimal sumAmountShareCoupon = vo.getPlatformAmountShareCoupon().add(vo.getSellerAmountShareCoupon());
        po.setSumAmountShareCoupon(sumAmountShareCoupon);
        // 商品总额
        BigDecimal sumProductAmount =vo.getProductAmount().subtract(vo.getMktCost()).subtract(vo.getAmountShareCoupon()).subtract(vo.getOrderReferralAmount());
        po.setSumProductAmount(sumProductAmount);
        //服务费：扣除平台和商家优惠后的商品金额的20%
        BigDecimal serviceFee =vo.getProductAmount().subtract(vo.getPlatformAmountShareCoupon())
                .subtract(vo.getSellerAmountShareCoupon()).multiply(new BigDecimal("0.2"));
        po.setServiceFee(serviceFee);
        //商家所切的金额
        po.setMerchantCutAmount(BigDecimal.ZERO);
        //平台承担的营销总额
        BigDecimal platformAmountShareCoupon = vo.getSumPlatformShareAmount().add(vo.getPlatformFreightReducedAmount()).add(vo.getMktCostPlatform());
        po.setPlatformAmountShareCoupon(platformAmountShareCoupon);
        // 商家承担的营销总额
        BigDecimal sellerAmountShareCoupon = vo.getSumSellerShareAmount().add(vo.getDiscountDeliveryFee()).add(vo.getMktCostSeller());
        po.setSellerAmountShareCoupon(sellerAmountShareCoupon);
        // 订单总额
        po.setSumOrderAmount(vo.getSumOrderAmount());
        // 申请应收货款
        po.setApplyAmountReceivable(vo.getApplyAmountReceivable());

        // New rows are stored as not deleted and available, with task id 0.
        po.setIsDeleted(CommonConst.ZERO);
        po.setIsAvailable(CommonConst.ONE);
        po.setCompanyId(CommonConstant.COMPANY_ID);
        po.setTaskId(0L);
        return po;
    }


    // =============================基础数据===============================================

    private  RepSoManage getFinSoService(){
        if (null == repSoManage){
            repSoManage = (RepSoManage) SpringApplicationContext.getBean("repSoManage");
        }
        return repSoManage;
    }


    /**
     * Same lazy lookup as getFinSoService; its batch save returns the count that handler adds to
     * its total.
     */
    private  SoFinancialStatementsManage getSoFinancialStatementsManage(){
        if (null == soFinancialStatementsManage){
            soFinancialStatementsManage = (SoFinancialStatementsManage) SpringApplicationContext.getBean("soFinancialStatementsManage");
        }
        return soFinancialStatementsManage;
    }

    /**
     * Same lazy lookup; handler calls it four times per page.
     */
    private FinSoMapper getFinSoMapper(){
        if (null == finSoMapper){
            finSoMapper = (FinSoMapper) SpringApplicationContext.getBean("finSoMapper");
        }
        return finSoMapper;
    }

    /**
     * Starts from the shared ReportUtils parameter and narrows it by source system, order status,
     * a fixed virtual order type list, merchant codes and product names taken from the job
     * parameter.
     */
    private   SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getSoBaseParam(taskParam);
        baseParam.setSysSourceList(taskParam.getZyySourceList());
        baseParam.setOrderStatusList(taskParam.getOrderStatusList());
        baseParam.setOrderTypeList(ReconciliationConstant.VIRTUAL_ORDER_TYPE_LIST);
        baseParam.setMerchantCodeInList(taskParam.getHdnekqMerchantCode());
        baseParam.setProductNameList(taskParam.getProductNameList());
        // Page size for getHdhekqSoBasePage. One page can therefore produce up to 20 save batches
        // of 500.
        baseParam.setLimit(10000);
        return baseParam;
    }
}
