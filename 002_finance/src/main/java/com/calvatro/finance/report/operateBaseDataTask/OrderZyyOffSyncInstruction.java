/*
 * Copies completed physical orders from the listed source systems into financial statement records
 * of statement type 3, one page at a time, and returns how many records were saved. handler builds
 * the query once through getSoBaseParam and then loops. Each pass loads up to 10000 base rows and
 * narrows four per-order lookups to that page's order codes. dataHandel turns each row into a
 * record, and the records are saved in transactional batches of 500. The loop stops when a query
 * returns no rows. The three collaborators are fetched lazily from the Spring context, so the
 * instance can be created with new.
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

/**
 *
 * @Description: (zyy已签收订单同步到财务对账单)
 */
public class OrderZyyOffSyncInstruction extends Instruction {
    protected final Logger logger = LogUtils.getLogger(this.getClass());
    /**
     * Filled on first use by getFinSoService and reused for every later page.
     */
    private RepSoManage repSoManage;
    private SoFinancialStatementsManage soFinancialStatementsManage;
    private FinSoMapper finSoMapper;
    /**
     * The no-argument and named constructors only pass through to Instruction, so no collaborator
     * is available until its getter runs.
     */
    public OrderZyyOffSyncInstruction() {
    }

    public OrderZyyOffSyncInstruction(String name) {
        super(name);
    }


    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        // Built once: every loop pass reuses this object, and it also carries each page's
        // order-code list into the four lookups.
        SoBaseParam baseParam = getSoBaseParam(taskParam);

        // These maps are declared outside the loop and keyed by order code. Each one is replaced
        // only when its lookup for the current page returns rows.
        Map<String,SoBaseVO> paymentNoMap = new HashMap<>();
        Map<String,SoBaseVO> shareAmountMap = new HashMap<>();
        Map<String,SoBaseVO> soInfoMap = new HashMap<>();
        Map<String,SoBaseVO> soPartnerInfoMap=new HashMap<>();
        int resultCount = 0;
        // The loop has no exit condition of its own: it ends only at the return, which is reached
        // when a query returns an empty list.
        while (true ) {
            long startTime = System.currentTimeMillis();
            List<SoBaseVO> resultList = getFinSoService().getZyySoBasePage(baseParam);
            List<SoFinancialStatementsPO> saveList = new ArrayList<>();
            Long[] ids = null;
            int i = 0;
            int size = resultList.size();
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("OrderZyyOffSyncInstruction getZyySoBasePage 查询耗时：{} 秒  size:{}",s,size);
            logger.info("OrderZyyOffSyncInstruction getZyySoBasePage 查询耗时：{} 秒  size:{}",s,size);
            if (!CollectionUtils.isEmpty(resultList)) {
                // Setting the page's order codes on the shared parameter limits each of the four
                // lookups below to the orders just fetched.
                List<String> orderCodeList = resultList.stream().map(SoBaseVO::getOrderCode).collect(Collectors.toList());
                baseParam.setOrderCodeList(orderCodeList);

                //支付单号明细查询
                List<SoBaseVO> paymentNoList = getFinSoMapper().getPaymentNoByOrderCode(baseParam);
                if (CollectionUtils.isNotEmpty(paymentNoList)) {
                    // When a lookup returns several rows for one order code, the merge function
                    // keeps the first row and drops the rest, so toMap does not throw on
                    // duplicates.
                    paymentNoMap = paymentNoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }
                //分摊金额明细查询
                List<SoBaseVO> shareAmountList = getFinSoMapper().getShareAmountByOrderCode(baseParam);
                if (CollectionUtils.isNotEmpty(shareAmountList)) {
                    shareAmountMap = shareAmountList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }
                //so订单信息明细查询
                List<SoBaseVO> soInfoList = getFinSoMapper().getSoInfoByOrderCode(baseParam);
                if (CollectionUtils.isNotEmpty(soInfoList)) {
                    soInfoMap = soInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }
                //so_partner信息明细查询
                List<SoBaseVO> soPartnerInfoList = getFinSoMapper().getSoPartnerInfoByOrderCode(baseParam);
                if (CollectionUtils.isNotEmpty(soPartnerInfoList)){
                    soPartnerInfoMap=soPartnerInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode,Function.identity(),(k1,k2)->k1));
                }

                for (i = 0; i < resultList.size(); i ++) {
                    SoBaseVO soBaseVO = resultList.get(i);
                    // A fresh id block is requested at the first row and again after each saved
                    // batch, since ids is reset to null. With 1200 rows, getIds runs at rows 0,
                    // 500 and 1000, and index restarts at 0 each time.
                    if (null == ids) {
                        ids = ReportUtils.getIds(i, size);
                    }
                    SoFinancialStatementsPO po = dataHandel(soBaseVO,paymentNoMap,shareAmountMap,soInfoMap,soPartnerInfoMap);
                    //id
                    int index =i % 500;
                    po.setId(ids[index]);
                    saveList.add(po);
                    //每满500条保存一次
                    if (saveList.size() == 500) {
                        // The count the save returns is added to the total, rather than the batch
                        // size.
                        int count =  getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);
                        resultCount += count;
                        saveList.clear();
                        ids =null;
                    }
                }
                // Saves the remainder: with 1200 rows, two batches of 500 are saved inside the
                // loop and the last 200 are saved here.
                if (CollectionUtils.isNotEmpty(saveList)) {
                    int count =getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);
                    resultCount += count;
                    saveList.clear();
                }
                if (CollectionUtils.isNotEmpty(resultList)) {
                    continue;
                }
            }

            return ExecuteResult.success(resultCount);
        }
    }

    /**
     * Builds one statement record from a base row. It reads extra values that the four lookup maps
     * supply for the row's order code, copies most fields directly and computes the freight,
     * coupon, product and fee totals.
     */
    private SoFinancialStatementsPO dataHandel(SoBaseVO vo, Map<String,SoBaseVO> paymentNoMap,Map<String,SoBaseVO> shareAmountMap,Map<String,SoBaseVO> soInfoMap,Map<String,SoBaseVO> soPartnerInfoMap) {
        SoFinancialStatementsPO po = new SoFinancialStatementsPO();
        // The statement type is set on the row before the defaults helper runs, and it is later
        // copied from the row into the record.
        vo.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_3.getType());
        // All BigDecimal arithmetic below depends on this call having filled the row's fields from
        // the maps, because add and subtract are called directly on the getters.
        ReportUtils.ifNullDefaultDataHandel(vo, paymentNoMap, shareAmountMap, soInfoMap, soPartnerInfoMap);
        po.setOrderCreateTime(vo.getOrderCreateTime());
        po.setOrderCompleteDate(vo.getOrderCompleteDate());
        //对账时间取订单完成时间
        po.setCheckTime(vo.getOrderCompleteDate());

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
        po.setOrganCode(vo.getOrganCode());
        po.setOrganName(vo.getOrganName());
        po.setDoctorServiceType(vo.getDoctorServiceType());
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
        po.setCheckFlag(ReconciliationEnum.CHECK_FLAG_1.getType());
        po.setAmount(vo.getAmount());
        // Every record starts with settlement flag 0, check flag 1 and task id 0.
        po.setSettlementFlag(0L);
        //运费减免总额=平台运费减免+商家优惠运费
        BigDecimal sumFreightReducedAmount = vo.getPlatformFreightReducedAmount().add(vo.getDiscountDeliveryFee());
        po.setSumFreightReducedAmount(sumFreightReducedAmount);
        //应付运费=原商品运费-商家优惠运费-平台运费减免
        BigDecimal applyPayFreightAmount = vo.getOriginalDeliveryFee().subtract(vo.getDiscountDeliveryFee()).subtract(vo.getPlatformFreightReducedAmount());
        po.setApplyPayFreightAmount(applyPayFreightAmount);
        //分摊优惠券总和=平台优惠券+商家券
        BigDecimal sumAmountShareCoupon = vo.getPlatformAmountShareCoupon().add(vo.getSellerAmountShareCoupon());
        po.setSumAmountShareCoupon(sumAmountShareCoupon);
        //商品总价=商品价格-分摊营销成本-分摊优惠券总额-订单推荐金额
        BigDecimal sumProductAmount = vo.getProductAmount().subtract(vo.getMktCost()).subtract(vo.getAmountShareCoupon()).subtract(vo.getOrderReferralAmount());
        po.setSumProductAmount(sumProductAmount);

        //服务费=(商品价格-平台优惠券-商家券)*0.2
        BigDecimal serviceFee = vo.getProductAmount().subtract(vo.getPlatformAmountShareCoupon()).subtract(vo.getSellerAmountShareCoupon()).multiply(new BigDecimal("0.2"));
        po.setServiceFee(serviceFee);
        po.setMerchantCutAmount(BigDecimal.ZERO);

        //分摊平台优惠券= 平台分摊优惠券+平台运费减免+分摊营销成本平台应承担
        BigDecimal platformAmountShareCoupon = vo.getSumPlatformShareAmount().add(vo.getPlatformFreightReducedAmount()).add(vo.getMktCostPlatform());
        po.setPlatformAmountShareCoupon(platformAmountShareCoupon);
        //分摊商家优惠券=商家分摊优惠券+商家优惠运费+分摊营销成本商家应承担
        BigDecimal sellerAmountShareCoupon = vo.getSumSellerShareAmount().add(vo.getDiscountDeliveryFee()).add(vo.getMktCostSeller());
        po.setSellerAmountShareCoupon(sellerAmountShareCoupon);
        po.setSumOrderAmount(vo.getSumOrderAmount());
        //应摊商家应收
        po.setApplyAmountReceivable(vo.getApplyAmountReceivable());

        po.setIsDeleted(CommonConst.ZERO);
        po.setIsAvailable(CommonConst.ONE);
        po.setCompanyId(CommonConstant.COMPANY_ID);
        po.setTaskId(0L);
        return po;
    }


    /**
     * Lazy lookup of the page query bean by name. Later calls return the cached instance.
     */
    private RepSoManage getFinSoService() {
        if (null == repSoManage) {
            repSoManage = (RepSoManage) SpringApplicationContext.getBean("repSoManage");
        }
        return repSoManage;
    }

    private SoFinancialStatementsManage getSoFinancialStatementsManage() {
        if (null ==  soFinancialStatementsManage) {
            soFinancialStatementsManage = (SoFinancialStatementsManage) SpringApplicationContext.getBean("soFinancialStatementsManage");
        }
        return soFinancialStatementsManage;
    }
    private FinSoMapper getFinSoMapper() {
        if (null ==  finSoMapper) {
            finSoMapper = (FinSoMapper) SpringApplicationContext.getBean("finSoMapper");
        }
        return finSoMapper;
    }

    /**
     * Starts from the common job parameters and then narrows them to this job: the source systems
     * taken from the job parameter, completed status only, physical order types, payment type 2
     * and statement type 3.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        //统一公共参数
        SoBaseParam baseParam = ReportUtils.getSoBaseParam(taskParam);
        //sysSource差异化设置
        baseParam.setSysSourceList(taskParam.getZyySourceList());
        //仅抽取签收
        baseParam.setOrderStatusList(Arrays.asList(OrderStatusEnum.OD_ORDER_COMPLETED.getCode()));
        //仅抽取实物订单类型
        baseParam.setOrderTypeList(ReconciliationConstant.REAL_ORDER_TYPE_LIST);
        baseParam.setOrderPaymentType(ReportEnum.ORDER_PAYMENT_TYPE_2.getStatus());
        baseParam.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_3.getType());
        // The page size for getZyySoBasePage. Each page is saved in batches of 500, so a full page
        // makes 20 saves.
        baseParam.setLimit(10000);
        logger.info("查询参数：{}", JSONObject.toJSONString(baseParam));
        return baseParam;
    }
}
