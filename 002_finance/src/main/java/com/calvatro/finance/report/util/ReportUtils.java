/*
 * Builds query windows and paging parameters for reporting jobs, parses job parameter strings, and
 * fills order and return report rows with defaults. A job string goes through parsingParam into a
 * JobBaseParam, and the date-window builders turn that into start and end strings: either the
 * explicit times given, or times derived from a day offset relative to now. For each row, the
 * ifNull*DataHandel methods merge values from lookup maps keyed by order code, stamp status and
 * timestamp fields, and replace null amounts with zero. For returns, setSoReturnItem must fill the
 * item map before ifNullDefaultReturnDataHandel reads it. All members are static and keep no
 * shared state; each call reads the clock itself.
 */
package com.calvatro.finance.report.util;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.business.common.utils.UuidUtils;
import com.calvatro.finance.model.dto.report.SoBaseParam;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.po.fin.OrderNetReceiptsPO;
import com.calvatro.finance.model.vo.fin.NetReceiptsSumAmountVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.model.vo.report.SoBaseVO;
import com.calvatro.finance.report.param.JobBaseParam;
import com.calvatro.finance.utils.DateUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

/**
 * @Description: 报表-工具类
 */
public class ReportUtils {

    private static final int DEFAULT_BEFORE_DAY = 1;

    /**
     * Builds the order-time window for a job, and always copies timeType across. An explicit
     * window is used only when both orderStartTime and orderEndTime are non-empty; if either is
     * missing, both are derived from beforeDay.
     */
    public static SoBaseParam getSoBaseParam(JobBaseParam taskParam){
        Date ctime = new Date();
        SoBaseParam baseParam = new SoBaseParam();
        baseParam.setTimeType(taskParam.getTimeType());
        // If only one bound is supplied, it is ignored and the whole window falls back to the day
        // offset.
        if (StringUtils.isNotEmpty(taskParam.getOrderStartTime()) && StringUtils.isNotEmpty(taskParam.getOrderEndTime())) {
            baseParam.setOrderStartTime(taskParam.getOrderStartTime());
            baseParam.setOrderEndTime(taskParam.getOrderEndTime());
        } else {
            Integer beforeDay = taskParam.getBeforeDay();
            if (null == beforeDay) {
                //设定默认处理30天内数据
                beforeDay = 30;
            }
            // Goes back beforeDay whole days from now, then drops the time of day. For example,
            // beforeDay 30 run at 10:15 starts at 00:00:00 thirty days ago and ends at 10:15
            // today. A negative beforeDay would push the start into the future.
            Date date = DateUtils.addNDays(new Date(), -beforeDay);
            String orderStartTime = DateUtils.dateToStr(date, "yyyy-MM-dd 00:00:00");
            // The end is the moment captured at method entry, with seconds, not the start of
            // today.
            String orderEndTime = DateUtils.dateToStr(ctime, "yyyy-MM-dd HH:mm:ss");
            baseParam.setOrderStartTime(orderStartTime);
            baseParam.setOrderEndTime(orderEndTime);
        }
        return baseParam;
    }

    /**
     * Builds an update-time window from updateDay only. When updateDay is null the returned object
     * has no start or end set, so callers get an unbounded page parameter rather than a default
     * range.
     */
    public static ParamsPageData getUpdateDateParam(JobBaseParam taskParam){
        ParamsPageData baseParam = new ParamsPageData();
        Date ctime = new Date();
        // Same derivation as getSoBaseParam: the start is midnight updateDay days ago and the end
        // is the current time to the second.
        if (null != taskParam.getUpdateDay()) {
            Integer updateDay = taskParam.getUpdateDay();
            Date date = DateUtils.addNDays(new Date(), -updateDay);
            String orderStartTime = DateUtils.dateToStr(date, "yyyy-MM-dd 00:00:00");
            String orderEndTime = DateUtils.dateToStr(ctime, "yyyy-MM-dd HH:mm:ss");
            baseParam.setOrderStartTime(orderStartTime);
            baseParam.setOrderEndTime(orderEndTime);
        }
        return baseParam;
    }

    /**
     * Always derives the window from beforeDay and ignores any explicit order times. It defaults
     * to one day, giving midnight yesterday up to now.
     */
    public static SoBaseParam getSoBaseDate(JobBaseParam taskParam){
        SoBaseParam baseParam = new SoBaseParam();
        Date ctime = new Date();
        // Writes the default back into taskParam, so the caller's object afterwards reports
        // beforeDay 1 instead of null.
        if(null == taskParam.getBeforeDay()){
            taskParam.setBeforeDay(1);
        }
        Integer beforeDay = taskParam.getBeforeDay();
        Date date = DateUtils.addNDays(new Date(), -beforeDay);
        String orderStartTime = DateUtils.dateToStr(date, "yyyy-MM-dd 00:00:00");
        String orderEndTime = DateUtils.dateToStr(ctime, "yyyy-MM-dd HH:mm:ss");
        baseParam.setOrderStartTime(orderStartTime);
        baseParam.setOrderEndTime(orderEndTime);
        return baseParam;
    }

    /**
     * Builds paging parameters for statement-type-1 data: a page limit of 10000, updateTime set to
     * now, and createTime set to midnight sixty days ago.
     */
    public static ParamsPageData getParamsPageData() {
        ParamsPageData paramsPageData = new ParamsPageData();
        // Fixed page size; callers that need every row must page through the results in chunks of
        // this size.
        paramsPageData.setLimit(10000);
        paramsPageData.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_1.getType());

        // updateTime and createTime are taken from separate clock reads, so they can differ by a
        // few milliseconds.
        String updateTime = DateUtils.dateToStr(new Date(), "yyyy-MM-dd HH:mm:ss");
        paramsPageData.setUpdateTime(updateTime);

        // 下单时间-往前推60天
        Date date = DateUtils.addNDays(new Date(), -60);
        String createTime = DateUtils.dateToStr(date, "yyyy-MM-dd 00:00:00");
        paramsPageData.setCreateTime(createTime);
        return paramsPageData;
    }

    /**
     * Builds a settlement window covering the previous calendar month unless both explicit order
     * times are supplied. Like getSoBaseParam, a single supplied bound is ignored.
     */
    public static SoBaseParam getStmBaseParam(JobBaseParam taskParam){
        SoBaseParam baseParam = new SoBaseParam();
        if (StringUtils.isNotEmpty(taskParam.getOrderStartTime()) && StringUtils.isNotEmpty(taskParam.getOrderEndTime())) {
            baseParam.setOrderStartTime(taskParam.getOrderStartTime());
            baseParam.setOrderEndTime(taskParam.getOrderEndTime());
        } else {
            //处理上个月的一号到这个月的一号
            Calendar calStart=Calendar.getInstance();
            // Month arithmetic comes before setting the day. Run on the 31st, Calendar clamps to
            // the last day of the previous month, and setting the day to 1 then yields the first
            // of that month, so the start is always the previous month's first day.
            calStart.add(Calendar.MONTH,-1);
            calStart.set(Calendar.DATE,1);
            // In SimpleDateFormat the characters 0 and : are literals, so this pattern keeps the
            // date and prints a fixed 00:00:00 time.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
            String orderStartTime = formatter.format(calStart.getTime());
            baseParam.setOrderStartTime(orderStartTime);

            Calendar calEnd=Calendar.getInstance();
            // The end is the first day of the current month at 00:00:00, so the two bounds are
            // exactly one calendar month apart.
            calEnd.set(Calendar.DATE,1);
            SimpleDateFormat formatterEnd = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
            String orderEndTime = formatterEnd.format(calEnd.getTime());
            baseParam.setOrderEndTime(orderEndTime);
        }
        return baseParam;
    }

    /**
     * Maps one aggregated amount row to an OrderNetReceiptsPO; costType decides which target
     * fields are filled and how. Any BigDecimal operand that is null makes the add or subtract
     * throw NullPointerException.
     */
    public static OrderNetReceiptsPO netDataHandel(Integer costType, NetReceiptsSumAmountVO soBaseVO) {
        OrderNetReceiptsPO netReceiptsPO = new OrderNetReceiptsPO();
        // orderCode is copied for every cost type, including ones that match no branch.
        netReceiptsPO.setOrderCode(soBaseVO.getOrderCode());

        // Type 1 sets payment and net receipts to pay plus income. Type 2 puts that sum into
        // claims and adds it onto the existing net receipts. Type 4 fills commission only. Type 5
        // adds pay and income minus the WeChat fee onto the existing user payment and net
        // receipts, and adds the fee to commission. Example for type 5: userPayPrice 100, pay 20,
        // income -5, fee 0.6 gives 114.4, and commission 3 becomes 3.6.
        if (Objects.equals(costType, ReconciliationEnum.COST_TYPE_1.getType())) {
            // 用户实付金额
            netReceiptsPO.setUserPayPrice(soBaseVO.getPayAmount().add(soBaseVO.getIncomeAmount()));
            // 实收净货款（收+退）
            netReceiptsPO.setNetReceiptsSumAmount(soBaseVO.getPayAmount().add(soBaseVO.getIncomeAmount()));
        } else if (Objects.equals(costType, ReconciliationEnum.COST_TYPE_2.getType())) {
            // 平台索赔 金额
            netReceiptsPO.setPlatformClaimsAmount(soBaseVO.getPayAmount().add(soBaseVO.getIncomeAmount()));
            // 实收净货款（收+退），在已有的值基础上累加
            netReceiptsPO.setNetReceiptsSumAmount(soBaseVO.getNetReceiptsSumAmount().add(soBaseVO.getPayAmount()).add(soBaseVO.getIncomeAmount()));
        } else if (Objects.equals(costType, ReconciliationEnum.COST_TYPE_4.getType())) {
            // 平台佣金金额
            netReceiptsPO.setPlatformCommissionAmount(soBaseVO.getPayAmount().add(soBaseVO.getIncomeAmount()));
        } else if (Objects.equals(costType, ReconciliationEnum.COST_TYPE_5.getType())) {
            // 用户实付金额
            netReceiptsPO.setUserPayPrice(soBaseVO.getUserPayPrice().add(soBaseVO.getPayAmount()).add(soBaseVO.getIncomeAmount()).subtract(soBaseVO.getServiceChargeWx()));
            // 实收净货款（收+退），在已有的值基础上累加
            netReceiptsPO.setNetReceiptsSumAmount(soBaseVO.getNetReceiptsSumAmount().add(soBaseVO.getPayAmount()).add(soBaseVO.getIncomeAmount()).subtract(soBaseVO.getServiceChargeWx()));
            // 微信费用
            netReceiptsPO.setPlatformCommissionAmount(soBaseVO.getPlatformCommissionAmount().add(soBaseVO.getServiceChargeWx()));
        }
        // For a cost type outside 1, 2, 4 and 5, only orderCode is set and every amount field
        // stays unset.
        return netReceiptsPO;
    }

    /**
     * Builds an update-time window for delivery data. An explicit window is used only when both
     * update bounds are non-empty; otherwise the window is derived from updateDay, which defaults
     * to 30.
     */
    public static SoBaseParam getDeliversBaseParam(JobBaseParam taskParam){
        Date ctime = new Date();
        SoBaseParam baseParam = new SoBaseParam();
        if (StringUtils.isNotEmpty(taskParam.getUpdateStartTime()) && StringUtils.isNotEmpty(taskParam.getUpdateEndTime())) {
            baseParam.setUpdateStartTime(taskParam.getUpdateStartTime());
            baseParam.setUpdateEndTime(taskParam.getUpdateEndTime());
        } else {
            // The offset is taken from updateDay, not beforeDay, so a job that sets only beforeDay
            // still gets the 30-day default here.
            Integer afterDay = taskParam.getUpdateDay();
            if (null == afterDay) {
                //设定默认处理30天内数据
                afterDay = 30;
            }
            Date date = DateUtils.addNDays(new Date(), -afterDay);
            String updateStartTime = DateUtils.dateToStr(date, "yyyy-MM-dd 00:00:00");
            // Unlike the order windows, the end is formatted with the midnight pattern, so it is
            // today at 00:00:00 rather than the current time.
            String updateEndTime = DateUtils.dateToStr(ctime, "yyyy-MM-dd 00:00:00");
            baseParam.setUpdateStartTime(updateStartTime);
            baseParam.setUpdateEndTime(updateEndTime);
        }
        return baseParam;
    }

    /**
     * Parses a job string of name=value pairs joined by & into a JobBaseParam. It returns null
     * when no valid pair precedes the first invalid one, for example on an empty string. A null
     * jobParam throws NullPointerException at the split.
     */
    public static JobBaseParam parsingParam(String jobParam){
        JobBaseParam jobBaseParam = null;
        // List-valued parameters use commas inside a value, because & is reserved as the pair
        // separator.
        String[] arr = jobParam.split("&");
        for (String s : arr) {
            String[] itemArr = s.split("=");
            // Parsing stops at the first malformed pair, and every later pair is silently dropped.
            // A pair is malformed if it has no =, has more than one =, or, since String.split
            // drops trailing empty strings, ends with = and so has no value.
            if (itemArr.length != 2) {
                break;
            }
            String name = itemArr[0];
            String value = itemArr[1];
            // A pair with an empty value also ends parsing rather than being skipped.
            if (StringUtils.isEmpty(value)) {
                break;
            }
            // The object is created lazily, so an unrecognised but well-formed name still yields a
            // non-null result with no fields set.
            if (null == jobBaseParam) {
                jobBaseParam = new JobBaseParam();
            }
            // Names are matched case-sensitively, and a repeated name overwrites the earlier
            // value.
            if ("taskCode".equals(name)) {
                jobBaseParam.setTaskCode(value);
            } else if ("orderStartTime".equals(name)) {
                jobBaseParam.setOrderStartTime(value);
            } else if ("orderEndTime".equals(name)) {
                jobBaseParam.setOrderEndTime(value);
            } else if ("updateStartTime".equals(name)) {
                jobBaseParam.setUpdateStartTime(value);
            } else if ("updateEndTime".equals(name)) {
                jobBaseParam.setUpdateEndTime(value);
            } else if ("beforeDay".equals(name)) {
                // Numeric fields use Integer.parseInt, so a non-numeric value throws
                // NumberFormatException and aborts the whole parse.
                jobBaseParam.setBeforeDay(Integer.parseInt(value));
            } else if ("updateDay".equals(name)) {
                jobBaseParam.setUpdateDay(Integer.parseInt(value));
            } else if ("mayiSourceList".equals(name)) {
                // Source and code lists are split on commas into fixed-size lists via
                // strToStrList.
                jobBaseParam.setMayiSourceList(strToStrList(value));
            } else if ("mjkSourceList".equals(name)) {
                jobBaseParam.setMjkSourceList(strToStrList(value));
            } else if ("wzSourceList".equals(name)) {
                jobBaseParam.setWzSourceList(strToStrList(value));
            } else if ("zyySourceList".equals(name)) {
                jobBaseParam.setZyySourceList(strToStrList(value));
            } else if ("deliverSourceList".equals(name)) {
                jobBaseParam.setDeliverSourceList(strToStrList(value));
            } else if ("orderStatusList".equals(name)) {
                // Status lists are converted to integers and skip empty entries, so "1,,2" yields
                // [1, 2].
                jobBaseParam.setOrderStatusList(strToIntList(value));
            } else if ("returnStatusList".equals(name)) {
                jobBaseParam.setReturnStatusList(strToIntList(value));
            } else if ("cjykMerchantCode".equals(name)) {
                jobBaseParam.setCjykMerchantCode(strToStrList(value));
            } else if ("hdnekqMerchantCode".equals(name)) {
                jobBaseParam.setHdnekqMerchantCode(strToStrList(value));
            } else if ("trtJdMerchantCode".equals(name)) {
                jobBaseParam.setTrtJdMerchantCode(strToStrList(value));
            } else if ("instructions".equals(name)) {
                jobBaseParam.setInstructions(strToStrList(value));
            }else if ("billBizType".equals(name)) {
                jobBaseParam.setBillBizType(Integer.parseInt(value));
            }else if ("freeRatio".equals(name)) {
                // BigDecimal parsing throws NumberFormatException on a malformed ratio.
                jobBaseParam.setFreeRatio(new BigDecimal(value));
            } else if ("historyFlag".equals(name)) {
                jobBaseParam.setHistoryFlag(Integer.parseInt(value));
            } else if ("timeType".equals(name)) {
                jobBaseParam.setTimeType(Integer.parseInt(value));
            } else if ("productNameList".equals(name)) {
                jobBaseParam.setProductNameList(ReportUtils.strToStrList(value));
            } else if ("doctorCodeList".equals(name)) {
                jobBaseParam.setDoctorCodeList(ReportUtils.strToStrList(value));
            }else if ("organCodeList".equals(name)) {
                jobBaseParam.setOrganCodeList(ReportUtils.strToStrList(value));
            }
        }
        // May be null; callers must check before reading fields.
        return jobBaseParam;
    }

    /**
     * @param soBaseVO           查询的实体
     * @param paymentNoMap        交易流水数据map
     * @param shareAmountMap      分摊金额数据map
     * @param soInfoMap           订单中间表数据map
     * @param soPartnerInfoMap    订单合伙人数据map
     */
    public static void ifNullDefaultDataHandel(SoBaseVO soBaseVO,Map<String, SoBaseVO> paymentNoMap,Map<String, SoBaseVO> shareAmountMap,
                                                                        Map<String, SoBaseVO> soInfoMap, Map<String, SoBaseVO> soPartnerInfoMap){
        // Enriches one sales row in place from four lookup maps keyed by its orderCode, then
        // stamps default status fields and zero-fills null amounts. All four maps must be
        // non-null.
        String orderCode = soBaseVO.getOrderCode();

        // When there is no payment entry, paymentNo keeps whatever value the row already had.
        if(paymentNoMap.containsKey(orderCode)){
            SoBaseVO payment = paymentNoMap.get(orderCode);
            soBaseVO.setPaymentNo(payment.getPaymentNo());
        }
        // Copied amounts may themselves be null; the null checks further down turn those into
        // zero.
        if(shareAmountMap.containsKey(orderCode)){
            SoBaseVO shareAmount = shareAmountMap.get(orderCode);
            soBaseVO.setPlatformFreightReducedAmount(shareAmount.getPlatformFreightReducedAmount());
            soBaseVO.setMktCostPlatform(shareAmount.getMktCostPlatform());
            soBaseVO.setMktCostSeller(shareAmount.getMktCostSeller());
            soBaseVO.setPlatformAmountShareCoupon(shareAmount.getPlatformAmountShareCoupon());
            soBaseVO.setSellerAmountShareCoupon(shareAmount.getSellerAmountShareCoupon());
            soBaseVO.setMktCost(shareAmount.getMktCost());
            soBaseVO.setAmountShareCoupon(shareAmount.getAmountShareCoupon());
            soBaseVO.setOrderReferralAmount(shareAmount.getOrderReferralAmount());
            soBaseVO.setPlatformGoodsReducedAmount(shareAmount.getPlatformGoodsReducedAmount());
            soBaseVO.setThirdFreightReducedAmount(shareAmount.getThirdFreightReducedAmount());
            soBaseVO.setOrderCostAmount(shareAmount.getOrderCostAmount());
        }else{
            soBaseVO.setPlatformFreightReducedAmount(BigDecimal.ZERO);
            soBaseVO.setMktCostPlatform(BigDecimal.ZERO);
            soBaseVO.setMktCostSeller(BigDecimal.ZERO);
            soBaseVO.setPlatformAmountShareCoupon(BigDecimal.ZERO);
            soBaseVO.setSellerAmountShareCoupon(BigDecimal.ZERO);
            soBaseVO.setMktCost(BigDecimal.ZERO);
            soBaseVO.setAmountShareCoupon(BigDecimal.ZERO);
            soBaseVO.setOrderReferralAmount(BigDecimal.ZERO);
            soBaseVO.setPlatformGoodsReducedAmount(BigDecimal.ZERO);
            soBaseVO.setThirdFreightReducedAmount(BigDecimal.ZERO);
            soBaseVO.setOrderCostAmount(BigDecimal.ZERO);
        }

        // A missing info entry zeroes the two payment amounts but leaves orderInfoType untouched.
        if(soInfoMap.containsKey(orderCode)){
            SoBaseVO soInfo = soInfoMap.get(orderCode);
            soBaseVO.setHealthPayAmount(soInfo.getHealthPayAmount());
            soBaseVO.setPersonPay(soInfo.getPersonPay());
            soBaseVO.setOrderInfoType(soInfo.getOrderInfoType());
        }else{
            soBaseVO.setHealthPayAmount(BigDecimal.ZERO);
            soBaseVO.setPersonPay(BigDecimal.ZERO);
        }

        // Without a partner entry, the doctor and organisation fields keep their existing values.
        if(soPartnerInfoMap.containsKey(orderCode)){
            SoBaseVO soPartnerInfo = soPartnerInfoMap.get(orderCode);
            soBaseVO.setDoctorId(soPartnerInfo.getDoctorId());
            soBaseVO.setDoctorCode(soPartnerInfo.getDoctorCode());
            soBaseVO.setDoctorName(soPartnerInfo.getDoctorName());
            soBaseVO.setOrganName(soPartnerInfo.getOrganName());
            soBaseVO.setOrganCode(soPartnerInfo.getOrganCode());
        }

        // One timestamp is shared by createTime and syncTime, so both carry the same instant.
        Date ctime = new Date();
        // These totals and merchantPayableAmount are reset to zero on every call, whatever the row
        // held before.
        soBaseVO.setSumPlatformShareAmount(BigDecimal.ZERO);
        soBaseVO.setSumSellerShareAmount(BigDecimal.ZERO);
        soBaseVO.setType(ReconciliationEnum.SO_FIN_TYPE_0.getType());
        soBaseVO.setCreateTime(ctime);
        //结算标记-未结算
        soBaseVO.setSettlementFlag(0L);
        //对账状态-未对账
        soBaseVO.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_0.getType());
        //未归档
        soBaseVO.setPlaceOnFileFlag(ReconciliationEnum.RECONCILIATION_STATUS_0.getType());
        soBaseVO.setSyncTime(ctime);
        //核单状态默认值：0-未核单
        soBaseVO.setCheckFlag(ReconciliationEnum.CHECK_FLAG_0.getType());
        soBaseVO.setMerchantPayableAmount(BigDecimal.ZERO);
        // Only a missing statement type is defaulted to type 1; an existing value is kept, unlike
        // the merchant variant, which always forces type 2.
        if (null == soBaseVO.getStatementsType()) {
            soBaseVO.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_1.getType());
        }

        // 配送费相关字段处理
        if (soBaseVO.getOrderDeliveryFee() == null) {
            soBaseVO.setOrderDeliveryFee(BigDecimal.ZERO);
        }
        if (soBaseVO.getDiscountDeliveryFee() == null) {
            soBaseVO.setDiscountDeliveryFee(BigDecimal.ZERO);
        }
        if (soBaseVO.getOriginalDeliveryFee() == null) {
            soBaseVO.setOriginalDeliveryFee(BigDecimal.ZERO);
        }

        // 空值默认置0
        if (soBaseVO.getPlatformFreightReducedAmount() == null) {
            soBaseVO.setPlatformFreightReducedAmount(BigDecimal.ZERO);
        }
        // These null-to-zero checks must run before the closing steps. Those steps call
        // getMktCost().toString() and copy amountShareCoupon into couponAmount, so moving them
        // earlier risks a NullPointerException or a null coupon.
        if (soBaseVO.getProductAmount() == null) {
            soBaseVO.setProductAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getMktCostPlatform() == null) {
            soBaseVO.setMktCostPlatform(BigDecimal.ZERO);
        }
        if (soBaseVO.getMktCostSeller() == null) {
            soBaseVO.setMktCostSeller(BigDecimal.ZERO);
        }
        if (soBaseVO.getPlatformAmountShareCoupon() == null) {
            soBaseVO.setPlatformAmountShareCoupon(BigDecimal.ZERO);
        }
        if (soBaseVO.getSellerAmountShareCoupon() == null) {
            soBaseVO.setSellerAmountShareCoupon(BigDecimal.ZERO);
        }
        if (soBaseVO.getMktCost() == null) {
            soBaseVO.setMktCost(BigDecimal.ZERO);
        }
        if (soBaseVO.getAmountShareCoupon() == null) {
            soBaseVO.setAmountShareCoupon(BigDecimal.ZERO);
        }
        if (soBaseVO.getOrderReferralAmount() == null) {
            soBaseVO.setOrderReferralAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getOrderBeforeAmount() == null) {
            soBaseVO.setOrderBeforeAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getPlatformGoodsReducedAmount() == null) {
            soBaseVO.setPlatformGoodsReducedAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getThirdFreightReducedAmount() == null) {
            soBaseVO.setThirdFreightReducedAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getAmount() == null) {
            soBaseVO.setAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getAmount() == null) {
            soBaseVO.setAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getSumOrderAmount() == null) {
            soBaseVO.setSumOrderAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getApplyAmountReceivable() == null) {
            soBaseVO.setApplyAmountReceivable(BigDecimal.ZERO);
        }
        if (soBaseVO.getHealthPayAmount() == null) {
            soBaseVO.setHealthPayAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getOrderCostAmount() == null) {
            soBaseVO.setOrderCostAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getPersonPay() == null) {
            soBaseVO.setPersonPay(BigDecimal.ZERO);
        }
        // 营销成本写入扩展字段4
        soBaseVO.setExtField4(soBaseVO.getMktCost().toString());

        // 优惠金额取分摊的优惠券金额
        soBaseVO.setCouponAmount(soBaseVO.getAmountShareCoupon());

    }


    /**
     * Merchant-statement version of the sales enrichment. It reads a narrower set of share
     * amounts, takes the platform goods discount from the info map instead of the share map, and
     * always marks the row as statement type 2.
     */
    public static void ifNullMerchantDefaultDataHandel(SoBaseVO soBaseVO,Map<String, SoBaseVO> paymentNoMap,Map<String, SoBaseVO> shareAmountMap,
                                               Map<String, SoBaseVO> soInfoMap, Map<String, SoBaseVO> soPartnerInfoMap){
        String orderCode = soBaseVO.getOrderCode();

        if(paymentNoMap.containsKey(orderCode)){
            SoBaseVO payment = paymentNoMap.get(orderCode);
            soBaseVO.setPaymentNo(payment.getPaymentNo());
        }
        // The seller coupon share feeds both sellerAmountShareCoupon and sumAmountShareCoupon, and
        // the total coupon share feeds both amountShareCoupon and couponAmount.
        if(shareAmountMap.containsKey(orderCode)){
            SoBaseVO shareAmount = shareAmountMap.get(orderCode);
            soBaseVO.setPlatformFreightReducedAmount(shareAmount.getPlatformFreightReducedAmount());
            soBaseVO.setSellerAmountShareCoupon(shareAmount.getSellerAmountShareCoupon());
            soBaseVO.setSumAmountShareCoupon(shareAmount.getSellerAmountShareCoupon());
            soBaseVO.setOrderCostAmount(shareAmount.getOrderCostAmount());
            soBaseVO.setMktCost(shareAmount.getMktCost());
            soBaseVO.setAmountShareCoupon(shareAmount.getAmountShareCoupon());
            soBaseVO.setCouponAmount(shareAmount.getAmountShareCoupon());
        }else{
            soBaseVO.setPlatformFreightReducedAmount(BigDecimal.ZERO);
            soBaseVO.setSellerAmountShareCoupon(BigDecimal.ZERO);
            soBaseVO.setSumAmountShareCoupon(BigDecimal.ZERO);
            soBaseVO.setOrderCostAmount(BigDecimal.ZERO);
            soBaseVO.setMktCost(BigDecimal.ZERO);
            soBaseVO.setAmountShareCoupon(BigDecimal.ZERO);
            soBaseVO.setCouponAmount(BigDecimal.ZERO);
        }

        // Without an info entry, the goods discount and both payment amounts become zero, while
        // orderInfoType is left as it was.
        if(soInfoMap.containsKey(orderCode)){
            SoBaseVO soInfo = soInfoMap.get(orderCode);
            soBaseVO.setPlatformGoodsReducedAmount(soInfo.getPlatformGoodsReducedAmount());
            soBaseVO.setHealthPayAmount(soInfo.getHealthPayAmount());
            soBaseVO.setPersonPay(soInfo.getPersonPay());
            soBaseVO.setOrderInfoType(soInfo.getOrderInfoType());
        }else{
            soBaseVO.setPlatformGoodsReducedAmount(BigDecimal.ZERO);
            soBaseVO.setHealthPayAmount(BigDecimal.ZERO);
            soBaseVO.setPersonPay(BigDecimal.ZERO);
        }

        if(soPartnerInfoMap.containsKey(orderCode)){
            SoBaseVO soPartnerInfo = soPartnerInfoMap.get(orderCode);
            soBaseVO.setDoctorId(soPartnerInfo.getDoctorId());
            soBaseVO.setDoctorCode(soPartnerInfo.getDoctorCode());
            soBaseVO.setDoctorName(soPartnerInfo.getDoctorName());
            soBaseVO.setOrganName(soPartnerInfo.getOrganName());
            soBaseVO.setOrganCode(soPartnerInfo.getOrganCode());
        }

        Date ctime = new Date();
        // The platform coupon share is always zero for merchant rows, whatever the maps contain.
        soBaseVO.setPlatformAmountShareCoupon(BigDecimal.ZERO);

        //对账状态-未对账
        soBaseVO.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_0.getType());
        soBaseVO.setType(ReconciliationEnum.SO_FIN_TYPE_0.getType());
        soBaseVO.setCreateTime(ctime);
        //结算标记-未结算
        soBaseVO.setSettlementFlag(0L);
        //未归档
        soBaseVO.setPlaceOnFileFlag(ReconciliationEnum.RECONCILIATION_STATUS_0.getType());
        soBaseVO.setSyncTime(ctime);
        //核单状态默认值：0-未核单
        soBaseVO.setCheckFlag(ReconciliationEnum.CHECK_FLAG_0.getType());
        // Overwrites any existing statement type, unlike the other two handlers, which only
        // default a null.
        soBaseVO.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_2.getType());

        // 配送费相关字段处理
        if (soBaseVO.getOrderDeliveryFee() == null) {
            soBaseVO.setOrderDeliveryFee(BigDecimal.ZERO);
        }
        if (soBaseVO.getDiscountDeliveryFee() == null) {
            soBaseVO.setDiscountDeliveryFee(BigDecimal.ZERO);
        }
        if (soBaseVO.getOriginalDeliveryFee() == null) {
            soBaseVO.setOriginalDeliveryFee(BigDecimal.ZERO);
        }


        // 空值默认置0
        if (soBaseVO.getProductAmount() == null) {
            // Zero-filling must finish before the final line reads getMktCost().toString().
            soBaseVO.setProductAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getOrderAmount() == null) {
            soBaseVO.setOrderAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getAmount() == null) {
            soBaseVO.setAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getServiceFee() == null) {

            soBaseVO.setServiceFee(BigDecimal.ZERO);
        }
        if (soBaseVO.getPlatformFreightReducedAmount() == null) {
            soBaseVO.setPlatformFreightReducedAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getSellerAmountShareCoupon() == null) {
            soBaseVO.setSellerAmountShareCoupon(BigDecimal.ZERO);
        }
        if (soBaseVO.getSumAmountShareCoupon() == null) {
            soBaseVO.setSumAmountShareCoupon(BigDecimal.ZERO);
        }
        if (soBaseVO.getOrderCostAmount() == null) {
            soBaseVO.setOrderCostAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getMktCost() == null) {
            soBaseVO.setMktCost(BigDecimal.ZERO);
        }
        if (soBaseVO.getAmountShareCoupon() == null) {
            soBaseVO.setAmountShareCoupon(BigDecimal.ZERO);
        }
        if (soBaseVO.getCouponAmount() == null) {
            soBaseVO.setCouponAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getPlatformGoodsReducedAmount() == null) {
            soBaseVO.setPlatformGoodsReducedAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getHealthPayAmount() == null) {
            soBaseVO.setHealthPayAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getPersonPay() == null) {
            soBaseVO.setPersonPay(BigDecimal.ZERO);
        }
        // 营销成本写入扩展字段4
        soBaseVO.setExtField4(soBaseVO.getMktCost().toString());
    }

    /**
     * Enriches one return row in place. The share, info and partner maps are keyed by the original
     * order code, while the item map is keyed by the return's own order code. setSoReturnItem must
     * have filled soItemfoMap beforehand.
     */
    public static void ifNullDefaultReturnDataHandel(SoBaseVO soBaseVO,Map<String, SoBaseVO> shareAmountMap,
                                                     Map<String, SoBaseVO> soInfoMap, Map<String, SoBaseVO> soPartnerInfoMap, Map<String, SoBaseVO> soItemfoMap){
        // Looks up by origOrderCode, so discounts and partner data come from the order that was
        // returned, not from the return record.
        String orderCode = soBaseVO.getOrigOrderCode();
        // 优惠信息相关
        if(shareAmountMap.containsKey(orderCode)){
            SoBaseVO shareAmount = shareAmountMap.get(orderCode);
            soBaseVO.setPlatformFreightReducedAmount(shareAmount.getPlatformFreightReducedAmount());
            soBaseVO.setMktCost(shareAmount.getMktCost());
            soBaseVO.setMktCostSeller(shareAmount.getMktCostSeller());
            soBaseVO.setMktCostPlatform(shareAmount.getMktCostPlatform());
            soBaseVO.setAmountShareCoupon(shareAmount.getAmountShareCoupon());
            soBaseVO.setCouponAmount(shareAmount.getAmountShareCoupon());
            soBaseVO.setPlatformAmountShareCoupon(shareAmount.getPlatformAmountShareCoupon());

        }else{
            soBaseVO.setPlatformFreightReducedAmount(BigDecimal.ZERO);
            soBaseVO.setMktCost(BigDecimal.ZERO);
            soBaseVO.setMktCostSeller(BigDecimal.ZERO);
            soBaseVO.setMktCostPlatform(BigDecimal.ZERO);
            soBaseVO.setAmountShareCoupon(BigDecimal.ZERO);
            soBaseVO.setCouponAmount(BigDecimal.ZERO);
            soBaseVO.setPlatformAmountShareCoupon(BigDecimal.ZERO);
        }
        // Only orderInfoType is taken from the info map for returns; payment amounts are not
        // touched.
        if(soInfoMap.containsKey(orderCode)){
            SoBaseVO soInfo = soInfoMap.get(orderCode);
            soBaseVO.setOrderInfoType(soInfo.getOrderInfoType());
        }
        if(soPartnerInfoMap.containsKey(orderCode)){
            SoBaseVO soPartnerInfo = soPartnerInfoMap.get(orderCode);
            soBaseVO.setDoctorId(soPartnerInfo.getDoctorId());
            soBaseVO.setDoctorCode(soPartnerInfo.getDoctorCode());
            soBaseVO.setDoctorName(soPartnerInfo.getDoctorName());
            soBaseVO.setOrganName(soPartnerInfo.getOrganName());
            soBaseVO.setOrganCode(soPartnerInfo.getOrganCode());
        }

        // 退货单商品汇总信息：商品名称、采购成本、原金额汇总
        String returnCode = soBaseVO.getOrderCode();
        // Item keys come from setSoReturnItem, which groups items by their orderCode, so that
        // value must equal the return row's orderCode.
        if(soItemfoMap.containsKey(returnCode)){
            SoBaseVO item = soItemfoMap.get(returnCode);
            soBaseVO.setExtField5(item.getExtField5());
            soBaseVO.setOrderCostAmount(item.getOrderCostAmount());
            soBaseVO.setSumProductAmount(item.getSumProductAmount());
        }else{
            // Without item data, the product name becomes an empty string and both summed amounts
            // become zero.
            soBaseVO.setExtField5("");
            soBaseVO.setOrderCostAmount(BigDecimal.ZERO);
            soBaseVO.setSumProductAmount(BigDecimal.ZERO);
        }

        // createTime and syncTime share this one instant.
        Date ctime = new Date();
        //商品优惠价
        soBaseVO.setPlatformGoodsReducedAmount(BigDecimal.ZERO);
        //结算标记-未结算
        soBaseVO.setSettlementFlag(0L);
        // Marks the row as a return type, in contrast to the sales handlers' type 0.
        soBaseVO.setType(ReconciliationEnum.SO_FIN_TYPE_1.getType());
        soBaseVO.setReconciliationStatus(ReconciliationEnum.RECONCILIATION_STATUS_0.getType());
        //核单状态默认值：0-未核单
        soBaseVO.setCheckFlag(ReconciliationEnum.CHECK_FLAG_0.getType());
        soBaseVO.setCreateTime(ctime);
        soBaseVO.setSyncTime(ctime);
        //归档状态默认值-未归档
        soBaseVO.setPlaceOnFileFlag(ReconciliationEnum.RECONCILIATION_STATUS_0.getType());
        //结算单类型为空时默认为正常结算单
        if (null == soBaseVO.getStatementsType()) {
            soBaseVO.setStatementsType(ReconciliationEnum.STATEMENTS_TYPE_1.getType());
        }
        //订单完成时间取值
        if (null != soBaseVO.getCompletionTime()) {
            // A non-null completionTime always wins. If it and any existing orderCompleteDate are
            // both null, the next check falls back to updateTime, which itself may be null.
            soBaseVO.setOrderCompleteDate(soBaseVO.getCompletionTime());
        }
        if (null == soBaseVO.getOrderCompleteDate()) {
            soBaseVO.setOrderCompleteDate(soBaseVO.getUpdateTime());
        }

        //平台承担运费优惠
        if(null == soBaseVO.getPlatformFreightReducedAmount()){
            soBaseVO.setPlatformFreightReducedAmount(BigDecimal.ZERO);
        }
        // These defaults run before ExtField4 is built, so getMktCost() is non-null by then.
        if (soBaseVO.getActualReturnAmount() == null) {
            soBaseVO.setActualReturnAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getFreight() == null) {
            soBaseVO.setFreight(BigDecimal.ZERO);
        }
        if (soBaseVO.getApplyReturnAmount() == null) {
            soBaseVO.setApplyReturnAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getOriginalDeliveryFee() == null) {
            soBaseVO.setOriginalDeliveryFee(BigDecimal.ZERO);
        }
        if (soBaseVO.getPlatformFreightReducedAmount() == null) {
            soBaseVO.setPlatformFreightReducedAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getCouponAmount() == null) {
            soBaseVO.setCouponAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getProductAmount() == null) {
            soBaseVO.setProductAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getMktCost() == null) {
            soBaseVO.setMktCost(BigDecimal.ZERO);
        }
        if (soBaseVO.getDiscountDeliveryFee() == null) {
            soBaseVO.setDiscountDeliveryFee(BigDecimal.ZERO);
        }
        if (soBaseVO.getMktCostSeller() == null) {
            soBaseVO.setMktCostSeller(BigDecimal.ZERO);
        }
        if (soBaseVO.getMktCostPlatform() == null) {
            soBaseVO.setMktCostPlatform(BigDecimal.ZERO);
        }
        if (soBaseVO.getPlatformAmountShareCoupon() == null) {
            soBaseVO.setPlatformAmountShareCoupon(BigDecimal.ZERO);
        }
        if (soBaseVO.getOrderCostAmount() == null) {
            soBaseVO.setOrderCostAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getSumProductAmount() == null) {
            soBaseVO.setSumProductAmount(BigDecimal.ZERO);
        }
        if (soBaseVO.getAmountShareCoupon() == null) {
            soBaseVO.setAmountShareCoupon(BigDecimal.ZERO);
        }
        // 营销成本写入扩展字段4
        soBaseVO.setExtField4(soBaseVO.getMktCost().toString());
    }

    /**
     * Sums returned items per return code into soItemfoMap, which ifNullDefaultReturnDataHandel
     * then reads. Each return code gets a new VO that replaces any entry already in the map.
     */
    public static void setSoReturnItem(Map<String, SoBaseVO> soItemfoMap,List<SoBaseVO> soItemList,JobBaseParam taskParam){
        // groupingBy throws NullPointerException if an item has a null orderCode.
        Map<String, List<SoBaseVO>> groupMap = soItemList.stream().collect(Collectors.groupingBy(vo -> vo.getOrderCode(), Collectors.toList()));

        for (Map.Entry<String, List<SoBaseVO>> map : groupMap.entrySet()) {
            SoBaseVO soBaseVO = new SoBaseVO();
            String returnCode = map.getKey();
            List<SoBaseVO> valueList = map.getValue();
            // The product name is taken from the first item of each group only, and only when that
            // item's source is in the zyy or wz lists. Both lists must be non-null here, whereas
            // the mayi list below is checked for emptiness first.
            SoBaseVO value = valueList.get(0);

            // These start at an empty string and zero, so a group whose items carry no prices
            // still produces an entry with zero totals.
            String productName = "";
            BigDecimal orderCostAmount = BigDecimal.ZERO;
            BigDecimal sumProductAmount = BigDecimal.ZERO;

            // zyy 和 wz 来源的订单取商品名称
            if(taskParam.getZyySourceList().contains(value.getSysSource()) || taskParam.getWzSourceList().contains(value.getSysSource())){
                productName = value.getExtField5();
            }
            // - 采购成本公式：(采购价*退货商品数量)
            // - 原金额汇总公式：如商品来源为蚂蚁的话，公式为：（原价*退货商品数量），否则为：（实际销售价*退货商品数量）
            for(SoBaseVO baseVO : valueList) {
                // Items without a purchase price add nothing to cost; a null return quantity with
                // a non-null price throws NullPointerException. Example: items 10×2 and 5×1 give a
                // cost of 25.
                if(null != baseVO.getPurchasePrice()){
                    BigDecimal purchaseAmount =  baseVO.getPurchasePrice().multiply(baseVO.getReturnProductItemNum());
                    orderCostAmount = orderCostAmount.add(purchaseAmount);
                }
                // The price base is chosen per item, so a mixed group sums original prices for
                // mayi items and sale prices for the rest. Example: sale prices 12×2 and 6×1 give
                // 30.
                if (CollectionUtils.isNotEmpty(taskParam.getMayiSourceList()) && taskParam.getMayiSourceList().contains(baseVO.getSysSource())) {
                    if (null != baseVO.getProductPriceOriginal()) {
                        BigDecimal originalAmount = baseVO.getProductPriceOriginal().multiply(baseVO.getReturnProductItemNum());
                        sumProductAmount = sumProductAmount.add(originalAmount);
                    }
                } else {
                    if (null != baseVO.getProductPriceSale()) {
                        BigDecimal originalAmount = baseVO.getProductPriceSale().multiply(baseVO.getReturnProductItemNum());
                        sumProductAmount = sumProductAmount.add(originalAmount);
                    }
                }

            }
            // The product name, cost and summed amount written here are what the return handler
            // later copies onto the return row.
            soBaseVO.setExtField5(productName);
            soBaseVO.setOrderCostAmount(orderCostAmount);
            soBaseVO.setSumProductAmount(sumProductAmount);
            // Keyed by return code, matching the orderCode lookup in
            // ifNullDefaultReturnDataHandel.
            soItemfoMap.put(returnCode,soBaseVO);
        }
    }

    /**
     * Splits a comma-separated string into integers and skips empty tokens. A non-numeric or
     * space-padded token throws NumberFormatException.
     */
    private static List<Integer> strToIntList(String value){
        List<Integer> result = new ArrayList<>();
        // String.split drops trailing empty strings, and the isEmpty check skips the interior
        // ones.
        String[] strArr = value.split(",");
        for(String s : strArr){
            if(!StringUtils.isEmpty(s)){
                Integer num = Integer.parseInt(s);
                result.add(num);
            }
        }
        return result;
    }

    /**
     * Splits a comma-separated string into strings and keeps interior empty tokens, unlike
     * strToIntList.
     */
    private static  List<String> strToStrList(String value){
        String[] strArr = value.split(",");
        // Arrays.asList returns a fixed-size list backed by the array, so add or remove on the
        // result throws UnsupportedOperationException.
        List<String> result = Arrays.asList(strArr);

        return result;
    }

    /**
     * Returns a batch of generated ids for a batch of up to 500 rows starting at index i of size
     * rows.
     */
    public static Long[] getIds(int i,int size){
        Long[] ids = null;
        // Small sets below 500 always receive a full batch of 500 ids, more than they use.
        if (size < 500) {
            ids = UuidUtils.getUuids(500);
        }else{
            // Large sets get 500 ids per batch and only the remainder for the last one. For
            // example, size 1200 at i 1000 gives 200 ids. An i beyond size would request a
            // negative count.
            if (size - i >= 500) {
                ids = UuidUtils.getUuids(500);
            } else {
                ids = UuidUtils.getUuids(size - i);
            }
        }
        return ids;
    }

    /**
     * Parses a sample parameter string with parsingParam and prints the result as JSON using
     * fastjson.
     */
    public static void main(String[] args) {
        String param = "taskCode=OperateBaseDataTask," +
                "beforeDay=30," +
                "orderStartTime=2022-01-01 00:00:00," +
                "orderEndTime=2022-02-01 00:00:00," +
                "instructions=vue&abc," +
                "mjkSourceList=110001&110003&110101," +
                "mayiSourceList=210011&210012," +
                "zyySourceList=110103," +
                "vOrderTypeList=104&105&108," +
                "rOrderTypeList=101&102&103&106&107," +
                "returnStatusList=4099," +
                "trtJdMerchantCode=96LJYQ&3IL6BZ," +
                "cjykMerchantCode=CJYK," +
                "hdnekqMerchantCode=HDNEKQ," +
                "orderStatusList=1999&1060&1070," +
                "productNameList=问诊&服务包";

        JobBaseParam re = ReportUtils.parsingParam(param);
        System.out.println("查询参数：" + JSONObject.toJSONString(re));
    }
}
