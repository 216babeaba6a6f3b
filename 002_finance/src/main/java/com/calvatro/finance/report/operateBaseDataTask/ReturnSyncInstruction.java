/*
 * Copies return orders into financial-statement rows, page by page, for a scheduled job. handler
 * builds one query parameter through getSoBaseParam and fetches a page of return records. It then
 * looks up the matching original orders' share amounts, base info, partner info, return items and
 * coupon splits in bulk, keyed by order code. dataHandel merges each record with those lookups
 * into a row with negated amounts, and rows are saved in transactional batches of 500 using ids
 * from ReportUtils. Service and mapper beans are resolved lazily from the Spring context and
 * cached in fields.
 */
package com.calvatro.finance.report.operateBaseDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.manage.fin.RepSoDeliversService;
import com.calvatro.finance.business.manage.report.SoFinancialStatementsManage;
import com.calvatro.finance.business.manage.report.so.RepSoManage;
import com.calvatro.finance.business.mapper.report.so.FinSoMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.SoFinancialStatementsPO;
import com.calvatro.finance.model.vo.fin.RepSoDeliversVO;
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
 * @description:退款单基础数据同步
 **/
public class ReturnSyncInstruction extends Instruction {
    protected final Logger logger = LogUtils.getLogger(this.getClass());
    private RepSoManage repSoManage;
    private SoFinancialStatementsManage soFinancialStatementsManage;
    private FinSoMapper finSoMapper;
    private RepSoDeliversService repSoDeliversManage;


    public ReturnSyncInstruction() {
    }

    public ReturnSyncInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {

        // Built once and reused for every page; only its order-code and return-code lists change
        // between iterations.
        SoBaseParam baseParam = getSoBaseParam(taskParam);
        int resultCount = 0;
        // These lookup maps live outside the page loop, and each is replaced only when its query
        // returns rows, so a page whose lookup comes back empty keeps the previous page's map.
        Map<String, SoBaseVO> shareAmountMap = new HashMap<>();
        Map<String, SoBaseVO> soInfoMap = new HashMap<>();
        Map<String, SoBaseVO> soPartnerInfoMap = new HashMap<>();
        Map<String, SoBaseVO> soItemfoMap = new HashMap<>();
        Map<String, RepSoDeliversVO> soDeliversVOMap = new HashMap<>();
        do {
            long startTime = System.currentTimeMillis();
            // Each call uses the same limit of 10000, and this method advances no offset, so what
            // the next page holds is decided entirely by getSoReturnBasePage.
            List<SoBaseVO> resultList = getFinSoService().getSoReturnBasePage(baseParam);
            List<SoFinancialStatementsPO> saveList = new ArrayList<>();
            //批量ID
            Long[] ids = null;
            int size = resultList.size();
            // Integer division truncates, so a 1999 ms query is logged as 1 second.
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("ReturnSyncInstruction getSoReturnBasePage 查询耗时：{} 秒  size:{}", s, size);
            logger.info("ReturnSyncInstruction getSoReturnBasePage 查询耗时：{} 秒  size:{}", s, size);
            //如果为空，无需执行
            if (!CollectionUtils.isEmpty(resultList)) {
                // Original order codes key the share, info, partner and coupon lookups, while the
                // return's own codes key the item lookup.
                List<String> orderCodeList = resultList.stream().map(SoBaseVO::getOrigOrderCode).collect(Collectors.toList());
                List<String> returnCodeList = resultList.stream().map(SoBaseVO::getOrderCode).collect(Collectors.toList());
                //分摊金额
                baseParam.setOrderCodeList(orderCodeList);
                List<SoBaseVO> shareAmountList = getFinSoMapper().getShareAmountByOrderCode(baseParam);
                if (CollectionUtils.isNotEmpty(shareAmountList)) {
                    // The merge function keeps the first row for a repeated order code instead of
                    // letting toMap throw IllegalStateException on duplicates.
                    shareAmountMap = shareAmountList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }
                //订单基础信息
                List<SoBaseVO> soInfoList = getFinSoMapper().getSoInfoByOrderCode(baseParam);
                if (CollectionUtils.isNotEmpty(soInfoList)) {
                    soInfoMap = soInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }
                //SoPartne平台金额补充字段
                List<SoBaseVO> soPartnerInfoList = getFinSoMapper().getSoPartnerInfoByOrderCode(baseParam);
                if (CollectionUtils.isNotEmpty(soPartnerInfoList)) {
                    soPartnerInfoMap = soPartnerInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }

                //SoItem
                baseParam.setReturnCodeList(returnCodeList);
                List<SoBaseVO> soItemList = getFinSoMapper().getReturnSoItem(baseParam);
                if(CollectionUtils.isNotEmpty(soItemList)){
                    // The map is handed to ReportUtils together with the items and the task
                    // parameters; dataHandel reads it by way of ifNullDefaultReturnDataHandel.
                    ReportUtils.setSoReturnItem(soItemfoMap,soItemList,taskParam);
                }
                //优惠券分摊金额
                List<RepSoDeliversVO> soCouponItemByOrderCode = this.getFinSoDeliversService().getSoCouponItemByOrderCode(orderCodeList);
                if (CollectionUtils.isNotEmpty(soCouponItemByOrderCode)) {
                    soDeliversVOMap = soCouponItemByOrderCode.stream().collect(Collectors.toMap(RepSoDeliversVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }
                for (int i = 0; i < size; i++) {
                    SoBaseVO soBaseVO = resultList.get(i);
                    // A new id block is fetched at i = 0, 500, 1000 and so on, which are exactly
                    // the positions where index restarts at 0, so each batch consumes its own ids
                    // array from the start.
                    if (null == ids) {
                        ids = ReportUtils.getIds(i, size);
                    }
                    SoFinancialStatementsPO po = dataHandel(soBaseVO, shareAmountMap, soInfoMap, soPartnerInfoMap,soItemfoMap, soDeliversVOMap);
                    // For example, i = 503 falls in the second batch and takes ids[3].
                    int index = i % 500;
                    po.setId(ids[index]);
                    saveList.add(po);
                    // Saving at exactly 500 keeps each transactional save the same size as one id
                    // block.
                    if (saveList.size() == 500) {
                        //批量保存
                        int count = this.getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);
                        resultCount += count;
                        saveList.clear();
                        // Clearing ids forces a fresh block for the next record, so ids from a
                        // saved batch are not reused.
                        ids = null;
                    }

                }
                //待续数据
                if (CollectionUtils.isNotEmpty(saveList)) {
                    //批量保存
                    int count = this.getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);
                    resultCount += count;
                    saveList.clear();
                }
            }
            // This is the only exit, so the job keeps querying until a page returns no rows.
            if (CollectionUtils.isEmpty(resultList)) {
                break;
            }
        } while (true);

        // The total is the sum of the counts reported by each batch save, not the number of
        // records read.
        return ExecuteResult.success(resultCount);
    }

    /**
     * Each getter looks the bean up by name only on first use and caches it in its field; no
     * synchronization is applied.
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

    private RepSoDeliversService getFinSoDeliversService() {
        if (null == repSoDeliversManage) {
            repSoDeliversManage = (RepSoDeliversService) SpringApplicationContext.getBean("repSoDeliversService");
        }
        return repSoDeliversManage;
    }


    /**
     * Fills defaults, picks the coupon-split source, copies the descriptive fields, and then
     * writes the monetary fields as negatives so that returns subtract from order totals. The maps
     * are only read here, apart from what ReportUtils does to them.
     */
    public SoFinancialStatementsPO dataHandel(SoBaseVO vo, Map<String, SoBaseVO> shareAmountMap, Map<String, SoBaseVO> soInfoMap, Map<String, SoBaseVO> soPartnerInfoMap, Map<String, SoBaseVO> soItemfoMap, Map<String, RepSoDeliversVO> stringRepSoDeliversVOMap) {
        SoFinancialStatementsPO po = new SoFinancialStatementsPO();

        //默认空值处理
        ReportUtils.ifNullDefaultReturnDataHandel(vo, shareAmountMap, soInfoMap, soPartnerInfoMap,soItemfoMap);

        // When a coupon split exists for the original order, its platform and seller sums replace
        // the coupon figures carried on the record; the later platform and seller totals read
        // these values back from vo.
        if (stringRepSoDeliversVOMap.get(vo.getOrigOrderCode()) != null) {
            //平台承担的分享金额
            BigDecimal sumPlatformShareAmount = stringRepSoDeliversVOMap.get(vo.getOrigOrderCode()).getSumPlatformShareAmount();
            // 商家承担分享的金额
            BigDecimal sumSellerShareAmount = stringRepSoDeliversVOMap.get(vo.getOrigOrderCode()).getSumSellerShareAmount();
            vo.setSumPlatformShareAmount(sumPlatformShareAmount);
            vo.setSumSellerShareAmount(sumSellerShareAmount);
            // This value does not survive: couponAmount is set again further down to the negated
            // amountShareCoupon.
            po.setCouponAmount(sumSellerShareAmount);
        } else {
            vo.setSumPlatformShareAmount(vo.getPlatformAmountShareCoupon());
            vo.setSumSellerShareAmount(vo.getAmountShareCoupon());
            po.setCouponAmount(vo.getAmountShareCoupon());
        }
        //***************************退单基础信息***************************************************
        po.setOrderCreateTime(vo.getOrderCreateTime());
        po.setOrderCompleteDate(vo.getOrderCompleteDate());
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
        // Return rows always start with a settlement flag of 0.
        po.setSettlementFlag(0L);

        // The value copied here is overwritten with "0" below, so the stored extField4 is always
        // "0".
        po.setExtField4(vo.getExtField4());

        po.setType(vo.getType());
        po.setReconciliationStatus(vo.getReconciliationStatus());
        po.setStatementsType(vo.getStatementsType());
        po.setCheckFlag(vo.getCheckFlag());
        po.setSoOrderType(vo.getSoOrderType());
        po.setBusinessType(vo.getBusinessType());

        po.setOrderCostAmount(vo.getOrderCostAmount());
        po.setSumProductAmount(vo.getSumProductAmount());
        //金额取负数，便于最后的计算统一规则
        BigDecimal sumOrderAmount = vo.getActualReturnAmount().add(vo.getFreight()).negate();
        po.setSumOrderAmount(sumOrderAmount);
        //金额取负数，便于最后的计算统一规则
        po.setAmount(sumOrderAmount);
        po.setApplyAmountReceivable(sumOrderAmount);

        // The return amount and freight are also stored separately, each negated, so they add back
        // up to sumOrderAmount.
        BigDecimal actualReturnAmount=vo.getActualReturnAmount().negate();
        po.setActualReturnAmount(actualReturnAmount);
        BigDecimal applyPayFreightAmount=vo.getFreight().negate();
        po.setApplyPayFreightAmount(applyPayFreightAmount);

        BigDecimal originalDeliveryFee=vo.getOriginalDeliveryFee().negate();
        po.setOriginalDeliveryFee(originalDeliveryFee);
        // This final assignment decides the stored couponAmount, whichever branch ran above.
        BigDecimal couponAmount=vo.getAmountShareCoupon().negate();
        po.setCouponAmount(couponAmount);


        //***************************订单退款报表没有平台免运费，折扣******************
        po.setPlatformFreightReducedAmount(BigDecimal.ZERO);
        po.setPlatformGoodsReducedAmount(BigDecimal.ZERO);
        po.setExtField4("0");

        // 平台承担的分摊金额 = 平台承担总优惠+运费优惠+市场活动平台承担
        BigDecimal platformAmountShareCoupon = vo.getSumPlatformShareAmount().add(vo.getPlatformFreightReducedAmount()).add(vo.getMktCostPlatform());
        po.setPlatformAmountShareCoupon(platformAmountShareCoupon);
        // 商家承担的分摊金额 = 商家承担总优惠+商家运费承担+商家市场活动承担
        BigDecimal sellerAmountShareCoupon = vo.getSumSellerShareAmount().add(vo.getDiscountDeliveryFee()).add(vo.getMktCostSeller());
        po.setSellerAmountShareCoupon(sellerAmountShareCoupon);

        //****************************公共非空字段赋值****************************
        po.setIsDeleted(CommonConst.ZERO);
        po.setIsAvailable(CommonConst.ONE);
        po.setCompanyId(CommonConstant.COMPANY_ID);
        po.setTaskId(0L);
        return po;
    }

    /**
     * 获取基础查询参数
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        // Starts from the common parameters produced by ReportUtils and then narrows them to
        // return-order sync for the configured sources.
        SoBaseParam baseParam = ReportUtils.getSoBaseParam(taskParam);
        List<String> sysSourList = new ArrayList<>();
        // ArrayList.addAll throws NullPointerException on a null collection, so all three source
        // lists on taskParam must be non-null.
        sysSourList.addAll(taskParam.getMayiSourceList());
        sysSourList.addAll(taskParam.getMjkSourceList());
        sysSourList.addAll(taskParam.getWzSourceList());
        baseParam.setSysSourceList(sysSourList);
        baseParam.setSysSourceList(sysSourList);
        baseParam.setOrderStatusList(taskParam.getOrderStatusList());
        baseParam.setReturnStatusList(taskParam.getReturnStatusList());
        // Merchants in the getCjykMerchantCode list are excluded from the query.
        baseParam.setMerchantCodeNotInList(taskParam.getCjykMerchantCode());
        //收单同步
        baseParam.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_1.getType());
        // This caps each page at 10000 return records, which handler then splits into save batches
        // of 500.
        baseParam.setLimit(10000);
        logger.info("查询参数：{}", JSONObject.toJSONString(baseParam));
        return baseParam;
    }
}
