/*
 * Builds one financial-statement row for each matching sales order and saves the rows in batches.
 * The handler pages through base order rows using one shared SoBaseParam. For each page it runs
 * several lookups keyed by order code: coupon shares, payment numbers, platform and merchant share
 * amounts, order info, partner info, and extField5 details for orders whose sysSource is in the wz
 * list. It loads each lookup into a map. dataHandel then merges the maps into each order and
 * computes the derived amounts. The rows are saved 500 at a time with ids from ReportUtils.getIds.
 * The Spring beans are looked up on first use and cached in the fields.
 */
package com.calvatro.finance.report.operateBaseDataTask;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.business.manage.fin.RepSoDeliversService;
import com.calvatro.finance.business.manage.report.SoFinancialStatementsManage;
import com.calvatro.finance.business.manage.report.so.RepSoManage;
import com.calvatro.finance.business.mapper.report.so.FinSoMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.report.SoBaseParam;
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

public class OrderSyncInstruction extends Instruction {
    /**
     * These four beans are null after either constructor and are filled by the matching get method
     * the first time it is called.
     */
    private RepSoManage repSoManage;
    private SoFinancialStatementsManage soFinancialStatementsManage;
    private RepSoDeliversService repSoDeliversManage;
    private FinSoMapper finSoMapper;

    public OrderSyncInstruction() {
    }

    public OrderSyncInstruction(String name) {
        super(name);
    }

    @Override
    protected ExecuteResult handler(JobBaseParam taskParam) {
        // The same baseParam object is reused for every page and every lookup, so anything set on
        // it in one step, such as orderCodeList, is still there for the next call.
        SoBaseParam baseParam = getSoBaseParam(taskParam);
        //获取优惠券数据
        Map<String, RepSoDeliversVO> soDeliversVOMap = new HashMap<>();
        //获取支付单号
        Map<String, SoBaseVO> paymentNoMap = new HashMap<>();
        //获取平台和商家分摊金额
        Map<String, SoBaseVO> shareAmountMap = new HashMap<>();
        //获取订单信息
        Map<String, SoBaseVO> soInfoMap = new HashMap<>();
        //获取订单合作方信息
        Map<String, SoBaseVO> soPartnerInfoMap = new HashMap<>();
        //获取wz渠道订单明细（extField5）
        Map<String, SoBaseVO> soItemMap = new HashMap<>();
        // Adds up the counts returned by each batch save across all pages; it becomes the result
        // of the job.
        int resultCount = 0;
        // Ends only at the break, which is reached when a page comes back empty.
        while (true) {
            long startTime = System.currentTimeMillis();
            List<SoBaseVO> resultList = getFinSoService().getSoBasePage(baseParam);
            List<SoFinancialStatementsPO> saveList = new ArrayList<>();
            Long[] ids = null;
            int size = resultList.size();
            // Integer division truncates to whole seconds, so a query that takes 1999 ms is logged
            // as 1.
            long s = (System.currentTimeMillis() - startTime) / 1000;
            XxlJobLogger.log("OrderSyncInstruction getSoBasePage 查询耗时：{} 秒  size:{}", s, size);
            logger.info("OrderSyncInstruction getSoBasePage 查询耗时：{} 秒  size:{}", s, size);
            if (!CollectionUtils.isEmpty(resultList)) {
                // Keeps only the orders whose sysSource is in the wz source list; only these get
                // the extra item lookup below.
                List<String> wzOrderCodeList = resultList.stream().filter(soBaseVO1 -> taskParam.getWzSourceList().contains(soBaseVO1.getSysSource()))
                        .map(SoBaseVO::getOrderCode).collect(Collectors.toList());
                List<String> orderCodeList = resultList.stream().map(SoBaseVO::getOrderCode).collect(Collectors.toList());
                //获取优惠券数据
                List<RepSoDeliversVO> soCouponItemByOrderCode = getFinSoDeliversService().getSoCouponItemByOrderCode(orderCodeList);
                if (CollectionUtils.isNotEmpty(soCouponItemByOrderCode)) {
                    // The merge function keeps the first row when two rows share an order code, so
                    // toMap does not throw IllegalStateException on duplicates. If the query
                    // returns nothing, the map from the previous page is kept.
                    soDeliversVOMap = soCouponItemByOrderCode.stream().collect(Collectors.toMap(RepSoDeliversVO::getOrderCode,
                            Function.identity(), (k1, k2) -> k1));
                }
                // The four mapper lookups that follow filter by this page's order codes. They must
                // run before the list is replaced by the wz codes further down.
                baseParam.setOrderCodeList(orderCodeList);
                //获取交易流水号
                List<SoBaseVO> paymentNoList = getFinSoMapper().getPaymentNoByOrderCode(baseParam);
                if (CollectionUtils.isNotEmpty(paymentNoList)) {
                    paymentNoMap = paymentNoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                }
                //获取平台和商家分摊金额
                List<SoBaseVO> shareAmountList = getFinSoMapper().getShareAmountByOrderCode(baseParam);
                if (CollectionUtils.isNotEmpty(shareAmountList)) {
                    shareAmountMap = shareAmountList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(),
                            (k1, k2) -> k1));
                }
                //获取订单信息
                List<SoBaseVO> soInfoList = getFinSoMapper().getSoInfoByOrderCode(baseParam);
                if (CollectionUtils.isNotEmpty(soInfoList)) {
                    soInfoMap = soInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(),
                            (k1, k2) -> k1));
                }
                //获取订单合作方信息
                List<SoBaseVO> soPartnerInfoList = getFinSoMapper().getSoPartnerInfoByOrderCode(baseParam);
                if (CollectionUtils.isNotEmpty(soPartnerInfoList)) {
                    soPartnerInfoMap = soPartnerInfoList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(),
                            (k1, k2) -> k1));
                }
                //获取wz渠道订单明细（extField5）
                if (CollectionUtils.isNotEmpty(wzOrderCodeList)) {
                    // Narrows orderCodeList to the wz orders only. It stays narrowed on baseParam
                    // until the next page sets it again.
                    baseParam.setOrderCodeList(wzOrderCodeList);
                    List<SoBaseVO> soItemList = getFinSoMapper().getSoItemByOrderCode(baseParam);
                    if (CollectionUtils.isNotEmpty(soItemList)) {
                        soItemMap = soItemList.stream().collect(Collectors.toMap(SoBaseVO::getOrderCode, Function.identity(), (k1, k2) -> k1));
                    }
                }
                for (int i = 0; i < resultList.size(); i++) {
                    SoBaseVO soBaseVO = resultList.get(i);
                    // ids is null at the start of each page and after every 500-row flush. A new
                    // id array is fetched from the current position i and the page size: at i=0,
                    // and again at i=500, 1000 and so on.
                    if (null == ids) {
                        ids = ReportUtils.getIds(i, size);
                    }
                    SoFinancialStatementsPO po = dataHandel(soBaseVO, soDeliversVOMap, paymentNoMap, shareAmountMap
                            , soInfoMap, soPartnerInfoMap, soItemMap);
                    // The id is picked by position within the current 500-row chunk. For example,
                    // i=0 and i=500 both use ids[0], and i=499 uses ids[499].
                    int index = i % 500;
                    po.setId(ids[index]);
                    saveList.add(po);
                    // Once the chunk reaches 500 rows it is saved in one call. The list is then
                    // cleared and ids reset, so the next row starts a new chunk with a new id
                    // array.
                    if (saveList.size() == 500) {
                        int count = getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);
                        resultCount += count;
                        saveList.clear();
                        ids = null;
                    }
                }
                // Saves the last chunk of the page when the page size is not a multiple of 500.
                // For example, 1203 rows give saves of 500, 500 and 203.
                if (CollectionUtils.isNotEmpty(saveList)) {
                    int count = getSoFinancialStatementsManage().saveSoFinancialStatementsPOListWithTx(saveList);
                    resultCount += count;
                    saveList.clear();
                }
                // A non-empty page always reaches here, so the loop asks for the next page. Only
                // an empty page falls through to the break.
                if (CollectionUtils.isNotEmpty(resultList)) {
                    continue;
                }
            }
            break;
        }
        // The reported count is the sum of what each save call returned, not the number of rows
        // read.
        return ExecuteResult.success(resultCount);
    }

    /**
     * 数据处理
     *
     * @param vo
     * @param stringRepSoDeliversVOMap
     * @param paymentNoMap
     * @param shareAmountMap
     * @param soInfoMap
     * @param soPartnerInfoMap
     * @param soItemMap
     * @return
     */
    private SoFinancialStatementsPO dataHandel(SoBaseVO vo, Map<String, RepSoDeliversVO> stringRepSoDeliversVOMap, Map<String, SoBaseVO> paymentNoMap,
                                               Map<String, SoBaseVO> shareAmountMap, Map<String, SoBaseVO> soInfoMap, Map<String,
            SoBaseVO> soPartnerInfoMap, Map<String, SoBaseVO> soItemMap) {
        // Builds a new PO from one order row and the lookup maps. It also writes the coupon share
        // sums and extField5 back onto vo, and the later formulas read those values.
        String orderCode = vo.getOrderCode();
        SoFinancialStatementsPO po = new SoFinancialStatementsPO();
        // For wz orders, copies extField5 from the item lookup onto vo before defaults are applied
        // and fields are copied.
        if (soItemMap.containsKey(orderCode)) {
            SoBaseVO soItem = soItemMap.get(orderCode);
            vo.setExtField5(soItem.getExtField5());
        }
        // Passes vo and four of the lookup maps to ReportUtils.ifNullDefaultDataHandel before any
        // copying. Whatever it sets on vo is therefore what lands in the PO and what the formulas
        // below use.
        ReportUtils.ifNullDefaultDataHandel(vo, paymentNoMap, shareAmountMap, soInfoMap, soPartnerInfoMap);
        po.setOrderCreateTime(vo.getOrderCreateTime());
        po.setOrderCompleteDate(vo.getOrderCompleteDate());
        po.setOrderCode(vo.getOrderCode());
        po.setPaymentNo(vo.getPaymentNo());//交易单号(支付流水号)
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
        po.setOrganCode(vo.getOrganCode());
        po.setOrganName(vo.getOrganName());
        po.setDoctorCode(vo.getDoctorCode());
        po.setDoctorName(vo.getDoctorName());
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
        // Set here from vo but always overwritten by the coupon branch below.
        po.setCouponAmount(vo.getCouponAmount());

        //商家券金额取商家承担的优惠券分摊金额
        po.setSettlementFlag(0L);
        // If there is a coupon row for this order, the merchant coupon amount and both share sums
        // come from its summed platform and seller shares. Otherwise they come from the order's
        // own platformAmountShareCoupon and amountShareCoupon.
        if (stringRepSoDeliversVOMap.get(vo.getOrderCode()) != null) {
            BigDecimal sumPlatformShareAmount = stringRepSoDeliversVOMap.get(vo.getOrderCode()).getSumPlatformShareAmount();
            BigDecimal sumSellerShareAmount = stringRepSoDeliversVOMap.get(vo.getOrderCode()).getSumSellerShareAmount();
            vo.setSumPlatformShareAmount(sumPlatformShareAmount);
            vo.setSumSellerShareAmount(sumSellerShareAmount);
            po.setCouponAmount(sumSellerShareAmount);
        } else {
            vo.setSumPlatformShareAmount(vo.getPlatformAmountShareCoupon());
            vo.setSumSellerShareAmount(vo.getAmountShareCoupon());
            po.setCouponAmount(vo.getAmountShareCoupon());
        }
        // 减免运费总额
        BigDecimal sumFreightReducedAmount = vo.getPlatformFreightReducedAmount().add(vo.getDiscountDeliveryFee());
        // Example: platform freight reduction 3 plus discounted delivery fee 2 gives 5. Each
        // BigDecimal operand in these formulas must be non-null, or add and subtract throw
        // NullPointerException.
        po.setSumFreightReducedAmount(sumFreightReducedAmount);
        // 应付运费总额：原运费-运费优惠后金额-配送费减免金额
        BigDecimal applyPayFreightAmount = vo.getOriginalDeliveryFee().subtract(vo.getDiscountDeliveryFee())
                .subtract(vo.getPlatformFreightReducedAmount());
        // Example: original fee 10, minus discounted delivery fee 2, minus platform freight
        // reduction 3, gives 5.
        po.setApplyPayFreightAmount(applyPayFreightAmount);
        // 优惠券-电子券：平台金额分担+商家金额分担
        BigDecimal sumAmountShareCoupon = vo.getPlatformAmountShareCoupon().add(vo.getSellerAmountShareCoupon());
        // Adds the platform and seller coupon shares read directly from vo, not the summed shares
        // chosen in the coupon branch above.
        po.setSumAmountShareCoupon(sumAmountShareCoupon);
        // 订单总金额：销售商品总额 - 电子券-平台 - 电子券-商家 - 商家运费 - 平台运费 - 平台商品减免 - 第三方运费减免 - 平台营销费用 - 商家营销费用 + 原运费
        BigDecimal sumOrderAmount = vo.getProductAmount()
                .subtract(vo.getPlatformAmountShareCoupon())
                .subtract(vo.getSellerAmountShareCoupon())
                .subtract(vo.getDiscountDeliveryFee())
                .subtract(vo.getPlatformFreightReducedAmount())
                .subtract(vo.getPlatformGoodsReducedAmount())
                .subtract(vo.getThirdFreightReducedAmount())
                .subtract(vo.getMktCostPlatform())
                .subtract(vo.getMktCostSeller())
                .add(vo.getOriginalDeliveryFee());
        // Starts from the product amount, subtracts both coupon shares and all freight, goods and
        // marketing reductions, then adds back the original delivery fee.
        po.setSumOrderAmount(sumOrderAmount);
        // 加入体系-商家服务费：（商品总额-电子券-商家-电子券-平台）*商家服务费率（20%）
        BigDecimal serviceFee = vo.getProductAmount()
                .subtract(vo.getPlatformAmountShareCoupon())
                .subtract(vo.getSellerAmountShareCoupon())
                .multiply(new BigDecimal("0.2"));
        // Example: product 100.00, platform coupon 10.00, seller coupon 5.00 gives 85.00 × 0.2 =
        // 17.000. The scale grows by one digit because the literal 0.2 has scale 1.
        po.setServiceFee(serviceFee);
        // 应结算商家金额：（订单实付金额 + 用户支付运费 + 平台商品减免 - 商家服务费 + 卡包券-平台 + 平台运费减免）
        BigDecimal applyAmountReceivable = vo.getAmount()
                .add(vo.getOrderDeliveryFee())
                .add(vo.getPlatformGoodsReducedAmount())
                .subtract(serviceFee)
                .add(vo.getPlatformAmountShareCoupon())
                .add(vo.getPlatformFreightReducedAmount());
        // Continuing the example with amount 80.00, delivery fee 5.00, platform goods reduction 0,
        // serviceFee 17.000, platform coupon 10.00 and platform freight reduction 3.00: the result
        // is 81.000.
        po.setApplyAmountReceivable(applyAmountReceivable);
        // 商家切割金额
        po.setMerchantCutAmount(BigDecimal.ZERO);
        // 应开票商家金额：（商品总额 - 营销费用 - 优惠券_商券 - 商家切割金额）
        BigDecimal sumProductAmount = vo.getProductAmount()
                .subtract(vo.getMktCost())
                .subtract(po.getCouponAmount())
                .subtract(po.getMerchantCutAmount());
        // Reads couponAmount and merchantCutAmount back from the PO. These lines must stay after
        // the coupon branch and the zero cut amount, or they would use the earlier values.
        po.setSumProductAmount(sumProductAmount);
        // Uses the platform share sum chosen in the coupon branch, plus the platform freight
        // reduction and platform marketing cost. So it depends on vo having been updated above.
        BigDecimal platformAmountShareCoupon = vo.getSumPlatformShareAmount().add(vo.getPlatformFreightReducedAmount()).add(vo.getMktCostPlatform());
        po.setPlatformAmountShareCoupon(platformAmountShareCoupon);
        // The merchant-side total is built the same way: the seller share sum plus the discounted
        // delivery fee plus the seller marketing cost.
        BigDecimal sellerAmountShareCoupon = vo.getSumSellerShareAmount().add(vo.getDiscountDeliveryFee()).add(vo.getMktCostSeller());
        po.setSellerAmountShareCoupon(sellerAmountShareCoupon);
        // Every new row is written as not deleted, available, under the fixed company id and with
        // task id 0.
        po.setIsDeleted(CommonConst.ZERO);
        po.setIsAvailable(CommonConst.ONE);
        po.setCompanyId(CommonConstant.COMPANY_ID);
        po.setTaskId(0L);
        return po;
    }

    /**
     * Looks up the bean by name from the Spring context on the first call and caches it in the
     * field for later calls. The three getters below work the same way.
     */
    private RepSoManage getFinSoService() {
        if (null == repSoManage) {
            repSoManage = ((RepSoManage) SpringApplicationContext.getBean("repSoManage"));
        }
        return repSoManage;
    }

    private SoFinancialStatementsManage getSoFinancialStatementsManage() {
        if (null == soFinancialStatementsManage) {
            soFinancialStatementsManage = ((SoFinancialStatementsManage) SpringApplicationContext.getBean("soFinancialStatementsManage"));
        }
        return soFinancialStatementsManage;
    }

    private RepSoDeliversService getFinSoDeliversService() {
        if (null == repSoDeliversManage) {
            repSoDeliversManage = ((RepSoDeliversService) SpringApplicationContext.getBean("repSoDeliversService"));
        }
        return repSoDeliversManage;
    }

    private FinSoMapper getFinSoMapper() {
        if (null == finSoMapper) {
            finSoMapper = ((FinSoMapper) SpringApplicationContext.getBean("finSoMapper"));
        }
        return finSoMapper;
    }

    /**
     * Starts from the common parameters built by ReportUtils.getSoBaseParam. It then limits the
     * query to the combined mayi, mjk and wz sources, the configured order statuses, and the
     * merchant codes to exclude. It also sets a limit of 10000 on the shared parameter object.
     */
    private SoBaseParam getSoBaseParam(JobBaseParam taskParam) {
        SoBaseParam baseParam = ReportUtils.getSoBaseParam(taskParam);
        List<String> sysSourList = new ArrayList<>();
        // addAll throws NullPointerException if any of the three source lists is null.
        sysSourList.addAll(taskParam.getMayiSourceList());
        sysSourList.addAll(taskParam.getMjkSourceList());
        sysSourList.addAll(taskParam.getWzSourceList());
        baseParam.setSysSourceList(sysSourList);
        baseParam.setOrderStatusList(taskParam.getOrderStatusList());
        baseParam.setMerchantCodeNotInList(taskParam.getCjykMerchantCode());
        baseParam.setLimit(10000);
        logger.info("查询参数：{}", JSONObject.toJSONString(baseParam));
        return baseParam;
    }
}
