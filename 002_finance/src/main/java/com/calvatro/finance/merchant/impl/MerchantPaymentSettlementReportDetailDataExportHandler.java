/*
 * Produces the rows of the merchant payment settlement detail export, one batch at a time, for the
 * DataTaskExportHandler base class. Each listExportData call takes the request VO stored under
 * "requestVO" in the export parameters and pages it with PageHelper. It runs the settlement report
 * query, loads the channel map once for the batch, and then rewrites every row in place. Null
 * amounts become zero, numeric codes become Chinese labels and ratios become percent strings. The
 * three getters give the base class its storage, its async export callback and the export type
 * key.
 */
package com.calvatro.finance.merchant.impl;

import com.calvatro.finance.business.mapper.fin.merchant.StmMerchantRulesMapper;
import com.calvatro.finance.merchant.SoFinancialStatementsService;
import com.calvatro.finance.model.enums.ReconciliationEnum;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.SoFinancialStatementsVO;
import com.calvatro.project.support.cache.DictUtils;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.impl.DataTaskExportHandler;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.soa.InputDTO;
import com.github.pagehelper.PageHelper;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.merchant.ChannelService;
import ody.soa.merchant.request.ChannelQueryChannelRequest;
import ody.soa.merchant.response.ChannelQueryChannelResponse;

import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @Description 商家支付结算报表明细导出
 */
@Component
public class MerchantPaymentSettlementReportDetailDataExportHandler extends DataTaskExportHandler<SoFinancialStatementsVO> {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Storage handed to the base handler through getDataStorage; nothing in this class writes to
     * it directly.
     */
    @Resource
    private IDataStorage dataStorage;

    /**
     * Async export callback handed to the base handler through getAsyncDataExportAware.
     */
    @Resource
    private IAsyncDataExportAware dataExportAware;


    /**
     * Queried once per batch to map each row's sysSource to a channel name.
     */
    @Resource
    ChannelService channelService;

    /**
     * Source of the report rows; its query must be the first one run after PageHelper.startPage on
     * this thread.
     */
    @Resource
    private SoFinancialStatementsService service;

    @Resource
    private StmMerchantRulesMapper stmMerchantRulesMapper;

    /**
     * Turns the base handler's offset and limit into a page number, so start should be a multiple
     * of limit. For example, start 200 with limit 100 gives page 3, while start 250 also gives
     * page 3. A limit of zero throws ArithmeticException on the division.
     */
    @Override
    public List<SoFinancialStatementsVO> listExportData(int start, int limit, DataExportParam dataExportParam) {
        // The cast is unchecked, and a missing "requestVO" entry fails on the next line. The same
        // VO object is shared by every batch of one export, so each call overwrites its page
        // fields.
        PagerRequestVO<SoFinancialStatementsVO> param = (PagerRequestVO<SoFinancialStatementsVO>) dataExportParam.getParameters().get("requestVO");
        param.getObj().setCurrentPage(start / limit + 1);
        param.getObj().setItemsPerPage(limit);
        // The report query has no LIMIT of its own, so the batch is paged through PageHelper.
        PageHelper.startPage(start / limit + 1, limit, false);
        // PageHelper binds the page to the current thread and applies it to the next query only,
        // so no other query may run between startPage and this call. The false argument skips the
        // count query.
        List<SoFinancialStatementsVO> result = service.getMerchantPaymentSettlementReport(param);

        InputDTO<ChannelQueryChannelRequest> inputDTO = new InputDTO<>();
        ChannelQueryChannelRequest channelQueryChannelRequest = new ChannelQueryChannelRequest();
        inputDTO.setData(channelQueryChannelRequest);
        // The request carries no fields set here. The returned map is keyed by the value that rows
        // hold in sysSource, and getData may be null, which the check below covers.
        Map<String, ChannelQueryChannelResponse> invoke = channelService.queryChannel(inputDTO).getData();
        // When the channel lookup returns nothing, rows are still formatted but keep channelName
        // unset.
        if(org.apache.commons.collections.MapUtils.isEmpty(invoke)){
            // An empty map lets the per-row lookups further down run without null checks.
            invoke = Collections.emptyMap();
        }


        //前端展示数据处理
        for (SoFinancialStatementsVO orderCostExportDatum : result) {
            // Objects.equals tolerates a null type; such rows, or rows of any other type, keep
            // typeStr unset.
            if (Objects.equals(orderCostExportDatum.getType(), ReconciliationEnum.SO_FIN_TYPE_0.getType())) {
                orderCostExportDatum.setTypeStr("订单");
            } else if (Objects.equals(orderCostExportDatum.getType(), ReconciliationEnum.SO_FIN_TYPE_1.getType())) {
                orderCostExportDatum.setTypeStr("售后单");
            }
            //订单支付金额
            if (orderCostExportDatum.getOrderPay() == null) {
                // Each amount block writes the Str copy only when the amount was null. A row that
                // already has an amount keeps whatever display string the query gave it.
                orderCostExportDatum.setOrderPay(BigDecimal.ZERO);
                orderCostExportDatum.setOrderPayStr(BigDecimal.ZERO.toString());
            }
            //商品原价金额
            if (orderCostExportDatum.getProductAmount() == null) {
                orderCostExportDatum.setProductAmount(BigDecimal.ZERO);
                orderCostExportDatum.setProductAmountStr(BigDecimal.ZERO.toString());
            }
            //店铺优惠分摊金额
            if (orderCostExportDatum.getSellerAmountShareCoupon() == null) {
                orderCostExportDatum.setSellerAmountShareCoupon(BigDecimal.ZERO);
                orderCostExportDatum.setSellerAmountShareCouponStr(BigDecimal.ZERO.toString());
            }
            //商品支付金额 = 原价金额减去店铺优惠分摊金额
            orderCostExportDatum.setSumProductAmount((orderCostExportDatum.getProductAmount()).subtract(orderCostExportDatum.getSellerAmountShareCoupon()));
            // Both operands of the subtraction were defaulted just above, so it never meets null.
            // For example, product 100.00 minus shop coupon 15.50 gives 84.50, and toString keeps
            // the BigDecimal scale.
            orderCostExportDatum.setSumProductAmountStr(orderCostExportDatum.getSumProductAmount().toString());
            //包邮金额为0,空值处理
            if (orderCostExportDatum.getPlatformFreightReducedAmount() == null) {
                orderCostExportDatum.setPlatformFreightReducedAmount(BigDecimal.ZERO);
            }
            //用户支付配送费,空处理
            if (orderCostExportDatum.getOriginalDeliveryFee() == null) {
                orderCostExportDatum.setOriginalDeliveryFee(BigDecimal.ZERO);
            }
            //订单支付配送费
            if (orderCostExportDatum.getOrderDeliveryFee() == null) {
                orderCostExportDatum.setOrderDeliveryFee(BigDecimal.ZERO);
            }
            //原用户支付配送费展示值
            if (Objects.equals(orderCostExportDatum.getType(), ReconciliationEnum.SO_FIN_TYPE_0.getType())) {
                // Order rows keep their own user-paid delivery fee, while after-sale rows take the
                // order delivery fee instead. Rows of any other type keep the defaulted value.
                orderCostExportDatum.setOriginalDeliveryFee(orderCostExportDatum.getOriginalDeliveryFee());
            } else if (Objects.equals(orderCostExportDatum.getType(), ReconciliationEnum.SO_FIN_TYPE_1.getType())) {
                orderCostExportDatum.setOriginalDeliveryFee(orderCostExportDatum.getOrderDeliveryFee());
            }
            orderCostExportDatum.setOriginalDeliveryFeeStr(orderCostExportDatum.getOrderDeliveryFee().toString());
            // The display string follows the value chosen above, so an after-sale row shows its
            // orderDeliveryFee here.
            orderCostExportDatum.setOriginalDeliveryFeeStr(orderCostExportDatum.getOriginalDeliveryFee().toString());
            //支付渠道费-空处理
            if (orderCostExportDatum.getPaymentChannelFree() == null) {
                orderCostExportDatum.setPaymentChannelFree(BigDecimal.ZERO);
                orderCostExportDatum.setPaymentChannelFreeStr(BigDecimal.ZERO.toString());
            }
            //平台优惠金额,空值处理
            if (orderCostExportDatum.getPlatformAmountShareCoupon() == null) {
                orderCostExportDatum.setPlatformAmountShareCoupon(BigDecimal.ZERO);
                orderCostExportDatum.setPlatformAmountShareCouponStr(BigDecimal.ZERO.toString());
            }
            //平台应付（支付渠道费应付）,空处理
            if (orderCostExportDatum.getPlatformPaymentFree() == null) {
                orderCostExportDatum.setPlatformPaymentFree(BigDecimal.ZERO);
                orderCostExportDatum.setPlatformPaymentFreeStr(BigDecimal.ZERO.toString());
            }
            //商家应付（支付渠道费应付）,空值处理
            if (orderCostExportDatum.getMerchantPaymentFree() == null) {
                orderCostExportDatum.setMerchantPaymentFree(BigDecimal.ZERO);
                orderCostExportDatum.setMerchantPaymentFreeStr(BigDecimal.ZERO.toString());
                //商家应付（支付渠道费应付）展示值,空值处理
                orderCostExportDatum.setMerchantPaymentFreeSt(BigDecimal.ZERO.toString());
            }
            //商家应付（平台服务费）,空处理
            if (orderCostExportDatum.getMerchantPlatformServiceFree() == null) {
                orderCostExportDatum.setMerchantPlatformServiceFree(BigDecimal.ZERO);
                orderCostExportDatum.setMerchantPlatformServiceFreeStr(BigDecimal.ZERO.toString());
                //商家应付（平台服务费）展示值,空处理,导出使用
                orderCostExportDatum.setMerchantPlatformServiceFreeSt(BigDecimal.ZERO.toString());
            }

            //商家应付（代操作费）,空处理
            if (orderCostExportDatum.getMerchantReplaceOperateFree() == null) {
                orderCostExportDatum.setMerchantReplaceOperateFree(BigDecimal.ZERO);
                orderCostExportDatum.setMerchantReplaceOperateFreeStr(BigDecimal.ZERO.toString());
                //展示值
                orderCostExportDatum.setMerchantReplaceOperateFreeSt(BigDecimal.ZERO.toString());
            }

            //商家应付（处方笺费）,空处理
            if (orderCostExportDatum.getMerchantPrescriptionNoteFree() == null) {
                orderCostExportDatum.setMerchantPrescriptionNoteFree(BigDecimal.ZERO);
                orderCostExportDatum.setMerchantPrescriptionNoteFreeS(BigDecimal.ZERO.toString());
                //展示值
                orderCostExportDatum.setMerchantPrescriptionNoteFreeSt(BigDecimal.ZERO.toString());
            }
            //商家应付（配送费）,空值处理
            if (orderCostExportDatum.getMerchantDeliveryFree() == null) {
                orderCostExportDatum.setMerchantDeliveryFree(BigDecimal.ZERO);
                //商家应付（配送费）展示值,空值处理,导出使用
                orderCostExportDatum.setMerchantDeliveryFreeSt(BigDecimal.ZERO.toString());
                orderCostExportDatum.setMerchantDeliveryFreeStr(BigDecimal.ZERO.toString());
            }
            //商家应付金额,空值处理
            if (orderCostExportDatum.getMerchantPayableAmount() == null) {
                orderCostExportDatum.setMerchantPayableAmount(BigDecimal.ZERO);
                orderCostExportDatum.setMerchantPayableAmountStr(BigDecimal.ZERO.toString());
            }
            //商家应得,空值处理
            if (orderCostExportDatum.getMerchantReceivableAmount() == null) {
                orderCostExportDatum.setMerchantReceivableAmount(BigDecimal.ZERO);
                orderCostExportDatum.setMerchantReceivableAmountStr(BigDecimal.ZERO.toString());
            }
            //实时佣金（平台服务费）,空处理
            if (orderCostExportDatum.getMerchantPlatformServiceFree() == null) {
                orderCostExportDatum.setMerchantPlatformServiceFree(BigDecimal.ZERO);
            }
            //商品成本金额,空处理
            if (orderCostExportDatum.getOrderCostAmount() == null) {
                orderCostExportDatum.setOrderCostAmount(BigDecimal.ZERO);
                orderCostExportDatum.setOrderCostAmountStr(BigDecimal.ZERO.toString());
            }
            //数据库查出来的内容处理为String便于导出使用
            //结算方式
            if (Objects.equals(orderCostExportDatum.getSettlementMethod(), 1)) {
                // This single label is replaced later in the loop once settlementMethod is 1 or 2
                // and settlementSource is 1 or 2. It survives only for other source values.
                orderCostExportDatum.setSettlementMethodStr("全额结算法");
            } else if (Objects.equals(orderCostExportDatum.getSettlementMethod(), 2)) {
                orderCostExportDatum.setSettlementMethodStr("净额结算法");
            }
            //结算来源
            if (Objects.equals(orderCostExportDatum.getSettlementSource(), 1)) {
                orderCostExportDatum.setSettlementSourceStr("订单金额");
            } else if (Objects.equals(orderCostExportDatum.getSettlementSource(), 2)) {
                orderCostExportDatum.setSettlementSourceStr("商品原价");
            }
            //商家应付支付渠道费比例（%）
            if (orderCostExportDatum.getMerchantPaymentFreeRatio() == null) {
                // A missing merchant ratio counts as 0, so the platform share set next is 100. A
                // merchant ratio of 30 gives a platform ratio of 70.
                orderCostExportDatum.setMerchantPaymentFreeRatio(0);
            }
            //平台应付支付手续费比例=100-商家应付支付手续费比例
            orderCostExportDatum.setPtPaymentFreeRatio(100 - orderCostExportDatum.getMerchantPaymentFreeRatio());
            //平台服务费来源
            if (Objects.equals(orderCostExportDatum.getPlatformServiceSource(), 1)) {
                orderCostExportDatum.setPlatformServiceSourceStr("订单金额");
            } else if (Objects.equals(orderCostExportDatum.getPlatformServiceSource(), 2)) {
                orderCostExportDatum.setPlatformServiceSourceStr("商品原价");
            }
            //代操作费来源
            if (Objects.equals(orderCostExportDatum.getReplaceOperateRource(), String.valueOf(1))) {
                // The code field is overwritten in place with its label. A row passed through this
                // loop a second time would no longer match "1" or "2".
                orderCostExportDatum.setReplaceOperateRource("订单金额");
            } else if (Objects.equals(orderCostExportDatum.getReplaceOperateRource(), String.valueOf(2))) {
                orderCostExportDatum.setReplaceOperateRource("商品原价");
            }
            //如果结算方式是净额结算法，则导出商家应得=0
            if (null != orderCostExportDatum.getSettlementMethod()) {
                if (Objects.equals(orderCostExportDatum.getSettlementMethod(), 2)) {
                    // Only the exported string is zeroed for net settlement; the numeric
                    // merchantReceivableAmount keeps its value.
                    orderCostExportDatum.setMerchantReceivableAmountStr("0.00");
                }
            }

            if (ReconciliationEnum.SO_FIN_TYPE_1.getType().equals(orderCostExportDatum.getType())) {
                // 售后单 金额为负时取正
                if (orderCostExportDatum.getOrderPay().compareTo(BigDecimal.ZERO) < 0) {
                    BigDecimal negate = orderCostExportDatum.getOrderPay().negate();
                    orderCostExportDatum.setOrderPay(negate);
                    orderCostExportDatum.setOrderPayStr(negate.toString());
                }

            }

            //支付方式
            if (orderCostExportDatum.getOrderPaymentType() !=null){
                // The payment type code is translated through the cached "PAY_METHOD" dictionary.
                // Rows without a code keep orderPaymentTypeStr unset.
                String s = DictUtils.getName("PAY_METHOD",orderCostExportDatum.getOrderPaymentType());
                orderCostExportDatum.setOrderPaymentTypeStr(s);
            }

            // Rows whose sysSource has no entry in the channel map keep channelName unset.
            if (invoke.get(orderCostExportDatum.getSysSource()) !=null){
                orderCostExportDatum.setChannelName(invoke.get(orderCostExportDatum.getSysSource()).getChannelName());
            }


            // ptPaymentFreeRatio was assigned from an int expression above, so for example 70
            // becomes "70%".
            if (null != orderCostExportDatum.getPtPaymentFreeRatio()) {
                orderCostExportDatum.setPtPaymentFreeRatioStr(orderCostExportDatum.getPtPaymentFreeRatio() + "%");
            } else {
                orderCostExportDatum.setPtPaymentFreeRatioStr("");
            }

            // The merchant ratio was defaulted to 0 above, so a missing value is shown as "0%".
            if (null != orderCostExportDatum.getMerchantPaymentFreeRatio()) {
                orderCostExportDatum.setMerchantPaymentFreeRatioStr(orderCostExportDatum.getMerchantPaymentFreeRatio() + "%");
            } else {
                orderCostExportDatum.setMerchantPaymentFreeRatioStr("");
            }
            // The operate and platform service ratios get no default, so a null ratio is exported
            // as an empty string rather than "0%".
            if (null != orderCostExportDatum.getReplaceOperateRatio()) {
                orderCostExportDatum.setReplaceOperateRatioStr(orderCostExportDatum.getReplaceOperateRatio() + "%");
            } else {
                orderCostExportDatum.setReplaceOperateRatioStr("");
            }
            if (null != orderCostExportDatum.getPlatformServiceRatio()) {
                orderCostExportDatum.setPlatformServiceRatioStr(orderCostExportDatum.getPlatformServiceRatio() + "%");
            } else {
                orderCostExportDatum.setPlatformServiceRatioStr("");
            }

            // 结算方式与结算来源组合展示

            if (null != orderCostExportDatum.getSettlementMethod()) {

                // The combined label overrides the single method label set earlier. For example,
                // method 2 with source 1 gives "净额结算法、订单金额". The comparisons unbox
                // settlementSource.
                if (orderCostExportDatum.getSettlementMethod() == 1) {

                    if (orderCostExportDatum.getSettlementSource() == 1) {
                        orderCostExportDatum.setSettlementMethodStr("全额结算法、订单金额");

                    } else if (orderCostExportDatum.getSettlementSource() == 2) {
                        orderCostExportDatum.setSettlementMethodStr("全额结算法、商品原价");

                    }

                } else if (orderCostExportDatum.getSettlementMethod() == 2) {
                    if (orderCostExportDatum.getSettlementSource() == 1) {
                        orderCostExportDatum.setSettlementMethodStr("净额结算法、订单金额");

                    } else if (orderCostExportDatum.getSettlementSource() == 2) {
                        orderCostExportDatum.setSettlementMethodStr("净额结算法、商品原价");

                    }
                }

            } else {
                // A null settlement method always exports an empty combined label.
                orderCostExportDatum.setSettlementMethodStr("");
            }

        }

        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                System.out.println(result);
            }
        }
        // The rows returned are the service's list objects, reformatted in place and kept in query
        // order.
        return result;
    }

    @Override
    protected IDataStorage getDataStorage() {
        // Lets the base handler reach the injected storage.
        return dataStorage;
    }

    @Override
    public IAsyncDataExportAware getAsyncDataExportAware() {
        // Lets the base handler reach the injected async export callback.
        return dataExportAware;
    }

    @Override
    public String getExportType() {
        // Key under which the base handler registers this export type.
        return "merchantExport";
    }

}
