/*
 * Copies sales orders from a paged query into financial statement rows, 500 rows per save. handler
 * builds one query parameter, then loops: it fetches a page of orders, looks up payment numbers,
 * share amounts, order info and partner info for that page's order codes, and maps each order
 * through dataHandel. It assigns ids from ReportUtils.getIds in chunks and saves each chunk
 * through the statements manager. The loop stops at the first empty page, and the result carries
 * the total count the saves report. The three collaborators are looked up from the Spring context
 * on first use and kept in fields.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import ody.soa.util.CommonConstant;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;

public class OrderZyySyncInstruction extends Instruction {
    protected final Logger logger = LogUtils.getLogger(getClass());


    public OrderZyySyncInstruction() {
    }

    public OrderZyySyncInstruction(String id) {
        super(id);
    }
    /**
     * Filled on first use by the getters below, so use those getters rather than these fields.
     */
    private RepSoManage repSoManage;
    private SoFinancialStatementsManage soFinancialStatementsManage;
    private FinSoMapper finSoMapper;


    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        // Built once and reused for every page; each pass overwrites its order code list before
        // the four lookups.
        SoBaseParam baseParam = getSoBaseParam(taskParam);
        // Declared outside the loop and replaced only when a lookup returns rows, so each map
        // object lives across pages.
        Map<String, SoBaseVO> paymentNoMap = new HashMap<>();
        Map<String, SoBaseVO> shareAmountMap =new HashMap<>();
        Map<String, SoBaseVO> soInfoMap = new HashMap<>();
        Map<String, SoBaseVO> soPartnerInfoMap = new HashMap<>();
        // Running total of the counts returned by each save call; it becomes the job result.
        int resultCount = 0;
        do {
            long startTime = System.currentTimeMillis();
            List<SoBaseVO> resultList = this.getFinSoService().getZyySoBasePage(baseParam);
            List<SoFinancialStatementsPO> saveList = new ArrayList<>();
            Long[] ids = null;
            int size = resultList.size();
            // Integer division gives whole seconds, so a query under one second logs 0.
            long s = (System.currentTimeMillis() - startTime) / 1000;

            XxlJobLogger.log("OrderZyySyncInstruction getZyySoBasePage 查询耗时：{} 秒  size:{}", s, size);
            logger.info("OrderZyySyncInstruction getZyySoBasePage 查询耗时：{} 秒  size:{}", s, size);
            // An empty page is the only exit from the loop.
            if (CollectionUtils.isEmpty(resultList)) {
                break;
            }
            List<String> orderCodeList = resultList.stream().map(SoBaseVO::getOrderCode).collect(Collectors.toList());
            // The current page's order codes scope the four lookups below to just these orders.
            baseParam.setOrderCodeList(orderCodeList);
            List<SoBaseVO> paymentNoList = this.getFinSoMapper().getPaymentNoByOrderCode(baseParam);
            if(CollectionUtils.isNotEmpty(paymentNoList)){
                // The merge function keeps the first row for a repeated order code, so duplicates
                // do not make toMap throw IllegalStateException.
                paymentNoMap = paymentNoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
            }
            List<SoBaseVO> shareAmountList = this.getFinSoMapper().getShareAmountByOrderCode(baseParam);
            if(CollectionUtils.isNotEmpty(shareAmountList)){
                shareAmountMap = shareAmountList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
            }
            List<SoBaseVO> soInfoList = this.getFinSoMapper().getSoInfoByOrderCode(baseParam);
            if(CollectionUtils.isNotEmpty(soInfoList)){
                soInfoMap = soInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
            }

            List<SoBaseVO> soPartnerInfoList = this.getFinSoMapper().getSoPartnerInfoByOrderCode(baseParam);
            if(CollectionUtils.isNotEmpty(soPartnerInfoList)){
                soPartnerInfoMap = soPartnerInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
            }

            // Each 500 orders share one id array: it is fetched when ids is null, and cleared
            // after every full save.
            for (int i = 0; i < resultList.size(); i++) {
                SoBaseVO soBaseVO =  resultList.get(i);
                if(null == ids){
                    // Called with the current position and the page size, so each chunk's array
                    // starts at the order that opens it, e.g. i = 0, 500, 1000.
                    ids = ReportUtils.getIds(i, size);
                }
                SoFinancialStatementsPO po = dataHandel(soBaseVO,paymentNoMap,shareAmountMap,soInfoMap,soPartnerInfoMap);
                // For i = 503 the index is 3, the fourth id of the second chunk; the array must
                // therefore hold at least as many ids as the chunk has rows.
                int index  = i % 500;
                po.setId(ids[index]);
                saveList.add(po);
                // A full batch of 500 is written in one call, then the list and ids are reset so
                // the next order fetches a fresh id array.
                if(saveList.size( ) == 500){
                    int count =  this.getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);
                    resultCount = resultCount + count;
                    saveList.clear( );
                    ids = null;
                }
            }

            // Writes the last partial batch, e.g. the final 200 rows of a 10,200-row page.
            if(CollectionUtils.isNotEmpty(saveList)){
                int count =  this.getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);
                resultCount = resultCount + count;
                saveList.clear();
            }



            if (CollectionUtils.isEmpty(resultList)) {
                break;
            }

        } while (true);

        return ExecuteResult.success(resultCount);
    }

    /**
     * 经分销售单维表数据处理
     */
    private SoFinancialStatementsPO dataHandel(SoBaseVO vo,Map<String, SoBaseVO> paymentNoMap,Map<String, SoBaseVO> shareAmountMap,Map<String, SoBaseVO> soInfoMap,Map<String, SoBaseVO> soPartnerInfoMap) {
        SoFinancialStatementsPO po = new SoFinancialStatementsPO();
        // Runs before any arithmetic, with the four lookup maps. Each BigDecimal used below must
        // be non-null after it, or the add and subtract calls throw NullPointerException.
        ReportUtils.ifNullDefaultDataHandel(vo,paymentNoMap,shareAmountMap,soInfoMap,soPartnerInfoMap);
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
        po.setCheckFlag(vo.getCheckFlag());
        po.setAmount(vo.getAmount());

        // Every new row starts with settlement flag 0.
        po.setSettlementFlag(0L);
        //补贴运费=平台优惠运费+商家优惠运费
        BigDecimal sumFreightReducedAmount = vo.getPlatformFreightReducedAmount().add(vo.getDiscountDeliveryFee());
        po.setSumFreightReducedAmount(sumFreightReducedAmount);

        // Original fee less both freight reductions, e.g. 10 - 2 - 3 = 5.
        BigDecimal applyPayFreightAmount = vo.getOriginalDeliveryFee().subtract(vo.getDiscountDeliveryFee()).subtract(vo.getPlatformFreightReducedAmount());
        po.setApplyPayFreightAmount(applyPayFreightAmount);

        BigDecimal sumAmountShareCoupon= vo.getPlatformAmountShareCoupon().add(vo.getSellerAmountShareCoupon());
        po.setSumAmountShareCoupon(sumAmountShareCoupon);
        //进入分账金额=商品价格-促销成本-优惠券分摊-PLUS会员优惠
        BigDecimal sumProductAmount = vo.getProductAmount().subtract(vo.getMktCost()).subtract(vo.getAmountShareCoupon()).subtract(vo.getOrderReferralAmount());
        po.setSumProductAmount(sumProductAmount);

        //平台服务费=(商品价格-平台分摊-商家分摊)*0.2
        BigDecimal serviceFee= vo.getProductAmount().subtract(vo.getPlatformAmountShareCoupon()).subtract(vo.getSellerAmountShareCoupon()).multiply(new BigDecimal("0.2"));
        po.setServiceFee(serviceFee);

        //平台服务费返还=0
        po.setMerchantCutAmount(BigDecimal.ZERO);
        //平台补贴=平台商品补贴+平台运费补贴+平台促销成本
        BigDecimal platformAmountShareCoupon = vo.getSumPlatformShareAmount().add(vo.getPlatformFreightReducedAmount()).add(vo.getMktCostPlatform());
        // Stored in the row's platform coupon field, so the row holds the full platform subsidy,
        // not the coupon share read above.
        po.setPlatformAmountShareCoupon(platformAmountShareCoupon);
        //商家补贴=商家商品补贴+商家运费补贴+商家促销成本
        BigDecimal sellerAmountShareCoupon= vo.getSumSellerShareAmount().add(vo.getDiscountDeliveryFee()) .add(vo.getMktCostSeller());
        po.setSellerAmountShareCoupon(sellerAmountShareCoupon);
        //订单实付
        po.setSumOrderAmount(vo.getSumOrderAmount());
        //应付商家金额
        po.setApplyAmountReceivable(vo.getApplyAmountReceivable());
        // Every row is written as not deleted, available, with task id 0 and the common company
        // id.
        po.setIsDeleted(CommonConst.ZERO);
        po.setIsAvailable(CommonConst.ONE);
        po.setCompanyId(CommonConstant.COMPANY_ID);
        po.setTaskId(0L);
        return po;

    }


    /**
     * Fetches the bean named "repSoManage" on the first call and reuses it after that; the two
     * getters below do the same for their beans.
     */
    private RepSoManage getFinSoService() {
        if (null == this.repSoManage) {
            this.repSoManage = (RepSoManage) SpringApplicationContext.getBean("repSoManage");
        }
        return repSoManage;
    }
    private SoFinancialStatementsManage getSoFinancialStatementsManage() {
        if (null == this.soFinancialStatementsManage) {
            this.soFinancialStatementsManage = (SoFinancialStatementsManage) SpringApplicationContext.getBean("soFinancialStatementsManage");
        }
        return soFinancialStatementsManage;
    }
    private FinSoMapper getFinSoMapper() {
        if (null == this.finSoMapper) {
            this.finSoMapper = (FinSoMapper) SpringApplicationContext.getBean("finSoMapper");
        }
        return finSoMapper;
    }

    private SoBaseParam getSoBaseParam(JobBaseParam taskParam){
        // Starts from the shared base parameters, then narrows them to this job's sources, order
        // statuses, real order types and merchant codes.
        SoBaseParam baseParam = ReportUtils.getSoBaseParam(taskParam);
        baseParam.setSysSourceList(taskParam.getZyySourceList());
        baseParam.setOrderStatusList(taskParam.getOrderStatusList());
        baseParam.setOrderTypeList(ReconciliationConstant.REAL_ORDER_TYPE_LIST);
        baseParam.setMerchantCodeInList(taskParam.getTrtJdMerchantCode());
        baseParam.setOrderPaymentType(ReportEnum.ORDER_PAYMENT_TYPE_1.getStatus());
        baseParam.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_1.getType());
        // Page size for each getZyySoBasePage call; the ids and saves inside a page still work in
        // chunks of 500.
        baseParam.setLimit(10000);
        logger.info("查询参数：{}", JSONObject.toJSONString(baseParam));
        return baseParam;
    }
}
