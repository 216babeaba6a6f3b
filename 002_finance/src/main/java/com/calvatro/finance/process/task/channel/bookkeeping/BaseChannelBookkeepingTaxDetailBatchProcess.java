/*
 * Splits each channel bookkeeping merge row of one bill month, channel, store and payment method
 * into tax detail rows. The constructor points the base batch at merge rows through queryParam and
 * at the tax detail table as the result. innerBatchProcess receives a list of merge rows and loads
 * ERP order lines for their external order codes. It stamps each line with its order's summed
 * tax-inclusive amount and passes the grouped lines to the subclass's buildTaxDetailList, whose
 * rows are appended to toAddResultList. The helpers turn one merge row into one detail per ERP
 * line, or into a single config-based detail when no usable order matches.
 */
package com.calvatro.finance.process.task.channel.bookkeeping;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingOrderMergeMapper;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingOrderTaxDetailMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.channel.ChannelErpOrderInfoDTO;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelTaxSplitDTO;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.CheckProjectTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderMergePO;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderTaxDetailPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckStorePO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.util.spring.SpringApplicationContext;
import com.xxl.job.core.util.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 渠道入账单税目明细批处理
 */
public abstract class BaseChannelBookkeepingTaxDetailBatchProcess extends AbstractBatchProcess<ChannelBookkeepingOrderMergePO, ChannelBookkeepingOrderTaxDetailPO> {

    /**
     * The same mapper type as resultMapper, kept under its own type so
     * getErpOrderInfoByOutOrderCodes can be called.
     */
    protected ChannelBookkeepingOrderTaxDetailMapper channelBookkeepingOrderTaxDetailMapper;
    protected ChannelPaymentTypeEnum channelPaymentTypeEnum;    // 渠道支付方式枚举
    /**
     * Keyed by CheckProjectTypeEnum key. Its TAX_RATE and INVENTORY_SORT entries supply the
     * fallback tax rate and billing type for merge rows without ERP lines, and they must be
     * present whenever that fallback runs.
     */
    protected Map<Integer, ChannelBookkeepingRuleCheckStorePO> ruleCheckStorePOMap;   // 对账规则稽查控制配置Map
    private Map<String, Object> params = new HashMap<>(8);
    protected ChannelSettlementParamDTO settlementParamDTO;     // 对账控制DTO

    public BaseChannelBookkeepingTaxDetailBatchProcess(ChannelSettlementParamDTO settlementParamDTO, ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        this.channelPaymentTypeEnum = channelPaymentTypeEnum;
        this.selectMapper = SpringApplicationContext.getBean(ChannelBookkeepingOrderMergeMapper.class);
        this.resultMapper = SpringApplicationContext.getBean(ChannelBookkeepingOrderTaxDetailMapper.class);
        this.channelBookkeepingOrderTaxDetailMapper = SpringApplicationContext.getBean(ChannelBookkeepingOrderTaxDetailMapper.class);
        this.settlementParamDTO = settlementParamDTO;
        Date billDate = settlementParamDTO.getBillDate();
        ChannelParamDTO channelParamDTO = settlementParamDTO.getChannelParamDTO();
        this.ruleCheckStorePOMap = channelParamDTO.getRuleCheckStorePOMap();

        // Merge rows are read for the whole bill month, keyed by its first day, rather than for
        // the bill date alone, and filtered to this channel, store and payment method.
        this.queryParam.eq("billMonth", DateUtils.getFirstDayOfMonth(billDate));
        this.queryParam.eq("channelCode", channelParamDTO.getChannelCode());
        this.queryParam.eq("storeId", channelParamDTO.getStoreId());
        this.queryParam.eq("channelPaymentType", channelPaymentTypeEnum.getKey());
    }

    /**
     * 更新字段
     *
     * @return 更新字段
     */
    @Override
    public String[] getUpdateFields() {
        // Empty, since results here are only added through toAddResultList and no existing detail
        // row is updated.
        return new String[0];
    }

    /**
     * 处理方法
     *
     * @param toProcessList 待处理的数据
     */
    @Override
    public void innerBatchProcess(List<ChannelBookkeepingOrderMergePO> toProcessList) {
        // An empty batch returns before any ERP query.
        if (CollectionUtil.isEmpty(toProcessList)) {
            return;
        }
        Date billDate = settlementParamDTO.getBillDate();
        ChannelParamDTO channelParamDTO = settlementParamDTO.getChannelParamDTO();
        String channelCode = channelParamDTO.getChannelCode();
        // Blank order codes are dropped before the ERP query. If none remain, the query is skipped
        // and the group map stays empty, which sends every merge row to the config fallback.
        List<String> outOrders = toProcessList.stream().map(ChannelBookkeepingOrderMergePO::getOutOrderCode).filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
        List<ChannelErpOrderInfoDTO> erpOrderInfoDTOS = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(outOrders)) {
            // The ERP lookup window runs from six months before the first day of the bill month
            // through the bill date, so a bill date within month M searches from the start of
            // month M-6.
            String beginDate = FinDateUtils.transferDateStr(DateUtil.addMonths(FinDateUtils.getStartTimeOfMonth(billDate), -6));
            String endDate = FinDateUtils.transferDateStr(billDate);
            erpOrderInfoDTOS = channelBookkeepingOrderTaxDetailMapper.getErpOrderInfoByOutOrderCodes(outOrders, channelCode, beginDate, endDate);
        }
        // Lines are grouped by platform order number, which buildInnerTaxDetailList matches
        // against each merge row's outOrderCode; a null platform order number makes groupingBy
        // throw.
        Map<String, List<ChannelErpOrderInfoDTO>> erpOrderInfoGroup = erpOrderInfoDTOS.stream().collect(Collectors.groupingBy(ChannelErpOrderInfoDTO::getPlatformOrderNumber));
        // 订单税额总额
        erpOrderInfoGroup.forEach((s, channelErpOrderInfoDTOS) -> {
            // Every line of an order gets the same order-wide sum, so lines of 30 and 70 both
            // carry 100; that sum is the denominator of the proportional split.
            BigDecimal totalTaxAmount = channelErpOrderInfoDTOS.stream().map(ChannelErpOrderInfoDTO::getTaxamount).reduce(BigDecimal.ZERO, BigDecimal::add);
            channelErpOrderInfoDTOS.forEach(p -> p.setOrderTaxAmountSum(totalTaxAmount));
        });
        // The subclass decides how each merge row maps to detail rows; all of them are queued for
        // insertion.
        this.toAddResultList.addAll(buildTaxDetailList(toProcessList, erpOrderInfoGroup));
    }

    /**
     * 构建税目明细list
     *
     * @param toProcessList     待处理的入账单
     * @param erpOrderInfoGroup ERP订单信息
     * @return List<ChannelBookkeepingOrderTaxDetailPO>
     */
    public abstract List<ChannelBookkeepingOrderTaxDetailPO> buildTaxDetailList(List<ChannelBookkeepingOrderMergePO> toProcessList, Map<String,
            List<ChannelErpOrderInfoDTO>> erpOrderInfoGroup);

    /**
     * 构建入账单明细list
     *
     * @param totalAmount        金额
     * @param mergePO            台账单
     * @param erpOrderInfoGroup  ERP订单信息
     * @return List<ChannelBookkeepingOrderTaxDetailPO>
     */
    public List<ChannelBookkeepingOrderTaxDetailPO> buildInnerTaxDetailList(BigDecimal totalAmount, ChannelBookkeepingOrderMergePO mergePO,
                                                                            Map<String, List<ChannelErpOrderInfoDTO>> erpOrderInfoGroup) {
        String outOrderCode = mergePO.getOutOrderCode();
        List<ChannelBookkeepingOrderTaxDetailPO> saveList = new ArrayList<>();
        // The ERP path needs a non-empty order code, at least one ERP line for it and a non-zero
        // order sum. The sum is read from the first line because all lines of an order share it.
        if (ObjectUtil.isNotEmpty(outOrderCode) && erpOrderInfoGroup.containsKey(outOrderCode)
                && BigDecimal.ZERO.compareTo(erpOrderInfoGroup.get(outOrderCode).get(0).getOrderTaxAmountSum()) != 0) {
            List<ChannelErpOrderInfoDTO> erpOrderInfos = erpOrderInfoGroup.get(outOrderCode);
            BigDecimal totalAmountAdd = BigDecimal.ZERO;
            for (int i = 0; i < erpOrderInfos.size(); i++) {
                ChannelErpOrderInfoDTO erpOrderInfo = erpOrderInfos.get(i);
                BigDecimal kkShlv = erpOrderInfo.getKkShlv();
                BigDecimal taxamount = erpOrderInfo.getTaxamount();
                BigDecimal orderPrice = erpOrderInfo.getOrderTaxAmountSum();
                // Every line of one order carries the same sum; an order whose sum is zero
                // takes the config fallback below instead.
                if (BigDecimal.ZERO.compareTo(orderPrice) != 0) {
                    BigDecimal totalAmountCurr;
                    // Each line except the last takes totalAmount × line amount / order sum,
                    // rounded half-up (mode 4) at the CHANNEL_SETTLEMENT_ACCURACY_2 scale. The
                    // last line takes whatever remains, so the shares add up to totalAmount
                    // exactly; with two-decimal rounding, 10 over three equal lines gives 3.33,
                    // 3.33 and 3.34.
                    if (i < erpOrderInfos.size() - 1) {
                        // 计算当前入账单比例
                        totalAmountCurr = taxamount.multiply(totalAmount).divide(orderPrice, CommonConst.CHANNEL_SETTLEMENT_ACCURACY_2.intValue(), 4);
                        totalAmountAdd = totalAmountAdd.add(totalAmountCurr);
                    } else {
                        totalAmountCurr = totalAmount.subtract(totalAmountAdd);
                    }
                    // Each share is split with the line's own tax rate kkShlv at the
                    // CHANNEL_SETTLEMENT_ACCURACY_12 scale, and the whole totalAmount is passed on
                    // as every detail's preferential amount.
                    ChannelTaxSplitDTO channelTaxSplitDTO = splitTaxAmount(totalAmountCurr, CommonConst.CHANNEL_SETTLEMENT_ACCURACY_12, kkShlv);
                    ChannelBookkeepingOrderTaxDetailPO orderTaxDetailPO = buildOrderTaxDetailPO(mergePO, erpOrderInfo, channelTaxSplitDTO, totalAmount);
                    saveList.add(orderTaxDetailPO);
                }
            }

        } else {
            // 未关联上订单（或订单含税总额为0），取对账稽查配置中的数据
            ChannelTaxSplitDTO channelTaxSplitDTO = splitTaxAmount(totalAmount, CommonConst.CHANNEL_SETTLEMENT_ACCURACY_12,
                    new BigDecimal(ruleCheckStorePOMap.get(CheckProjectTypeEnum.TAX_RATE.getKey()).getCheckName().replace("%", "")));
            // One detail row carries the whole amount at the TAX_RATE config rate, read from
            // checkName with any percent sign removed, so "13%" parses as 13; a checkName that is
            // still not numeric throws NumberFormatException.
            ChannelBookkeepingOrderTaxDetailPO orderTaxDetailPO = buildOrderTaxDetailPO(mergePO, null, channelTaxSplitDTO, totalAmount);
            saveList.add(orderTaxDetailPO);
        }
        return saveList;
    }

    /**
     * 分离税额
     *
     * @param includeTaxAmount 含税金额
     * @param scale            精度
     * @param kkShlv           税率
     */
    public ChannelTaxSplitDTO splitTaxAmount(BigDecimal includeTaxAmount, int scale, BigDecimal kkShlv) {
        // 不含税金额
        BigDecimal notIncludeTaxAmount = includeTaxAmount.divide(
                kkShlv.divide(new BigDecimal(100), CommonConst.CHANNEL_SETTLEMENT_ACCURACY_4.intValue(), 4).add(new BigDecimal(1)), scale, 4);
        // 税额
        BigDecimal taxAmount = includeTaxAmount.subtract(notIncludeTaxAmount);
        // The rate is a percentage: rate/100 is rounded half-up to CHANNEL_SETTLEMENT_ACCURACY_4
        // decimals and 1 is added. The amount is divided by that factor at the given scale, and
        // the tax is the remainder, so the two parts always sum to the inclusive amount. At rate
        // 13, an amount of 113 gives divisor 1.13, net 100 and tax 13.
        ChannelTaxSplitDTO channelTaxSplitDTO = new ChannelTaxSplitDTO();
        channelTaxSplitDTO.setIncludeTaxAmount(includeTaxAmount);
        channelTaxSplitDTO.setNotIncludeTaxAmount(notIncludeTaxAmount);
        channelTaxSplitDTO.setTaxAmount(taxAmount);
        return channelTaxSplitDTO;
    }

    /**
     * 构建渠道入账单税目明细对象
     *
     * @param mergePO           台账数据
     * @param erpOrderInfo      erp订单信息
     * @param channelTaxSplitDTO 税额信息
     */
    protected ChannelBookkeepingOrderTaxDetailPO buildOrderTaxDetailPO(ChannelBookkeepingOrderMergePO mergePO, ChannelErpOrderInfoDTO erpOrderInfo,
                                                                       ChannelTaxSplitDTO channelTaxSplitDTO, BigDecimal freightAmount) {
        // Dimensions come from the settlement parameters and the merge row, amounts come from the
        // split, and freightAmount is stored as preferentialAmount.
        Date billDate = settlementParamDTO.getBillDate();
        ChannelParamDTO channelParamDTO = settlementParamDTO.getChannelParamDTO();
        String channelCode = channelParamDTO.getChannelCode();
        String channelName = channelParamDTO.getChannelName();
        Long storeId = channelParamDTO.getStoreId();
        String storeCode = channelParamDTO.getStoreCode();
        String storeName = channelParamDTO.getStoreName();
        BigDecimal totalAmount = ObjectUtil.defaultIfNull(mergePO.getTotalAmount(), BigDecimal.ZERO);
        Date billMonth = DateUtils.getFirstDayOfMonth(billDate);

        ChannelBookkeepingOrderTaxDetailPO orderTaxDetailPO = new ChannelBookkeepingOrderTaxDetailPO();
        orderTaxDetailPO.setBillMonth(billMonth);                           // 账单月份
        orderTaxDetailPO.setMergeId(mergePO.getId());                       // 台账id
        orderTaxDetailPO.setChannelCode(channelCode);                       // 渠道编码
        orderTaxDetailPO.setChannelName(channelName);                       // 渠道名称
        orderTaxDetailPO.setStoreId(storeId);                               // 公司主体id
        orderTaxDetailPO.setStoreCode(storeCode);                           // 公司主体code
        orderTaxDetailPO.setStoreName(storeName);                           // 公司主体名称
        orderTaxDetailPO.setChannelPaymentType(mergePO.getChannelPaymentType());  // 渠道支付方式
        orderTaxDetailPO.setChannelPaymentTypeName(ChannelPaymentTypeEnum.getByKey(mergePO.getChannelPaymentType()).getValue());  // 渠道支付方式名称
        orderTaxDetailPO.setBusinessTypeEnum(mergePO.getBusinessTypeEnum());    // 业务类型编码
        orderTaxDetailPO.setBusinessType(mergePO.getBusinessType());        // 业务类型
        // With an ERP line, the product, billing types, rate and ERP amount are copied from it,
        // and a blank new financial category becomes "未知". Without one, the ERP amount is zero,
        // and the category and rate come from the INVENTORY_SORT and TAX_RATE config entries.
        if (ObjectUtil.isNotEmpty(erpOrderInfo)) {
            orderTaxDetailPO.setErpBillingType(erpOrderInfo.getKkCwfl());// 原开票分类（ERP分类）
            orderTaxDetailPO.setErpKOrderdtId(erpOrderInfo.getErpKOrderdtId());// ERP订单明细id
            orderTaxDetailPO.setErpNewBillingType((ObjectUtil.isEmpty(erpOrderInfo.getKkNewcwfl()) ? "未知" : erpOrderInfo.getKkNewcwfl()));// 新财务分类（期望）
            orderTaxDetailPO.setOrderFlag(erpOrderInfo.getOrderFlag());             // 订单标志
            orderTaxDetailPO.setDate(erpOrderInfo.getDates());                          // 日期
            orderTaxDetailPO.setGoodsCode(erpOrderInfo.getGoodscode());             // 商品编码
            orderTaxDetailPO.setGoodsName(erpOrderInfo.getGoodsname());             // 商品名称
            orderTaxDetailPO.setTaxRate(erpOrderInfo.getKkShlv());             // 原开票税率
            orderTaxDetailPO.setErpIncludeTaxAmount(erpOrderInfo.getTaxamount());          // ERP订单含税额（ERP）
            orderTaxDetailPO.setIsThird(erpOrderInfo.getKkIssf());             // 是否第三方
            orderTaxDetailPO.setSupportUser(erpOrderInfo.getKkZcg());             // 支持用户帐号即支持工程师
        } else {
            // 取对账稽查配置数据
            orderTaxDetailPO.setErpIncludeTaxAmount(BigDecimal.ZERO);          // ERP订单含税金额
            orderTaxDetailPO.setErpNewBillingType(ruleCheckStorePOMap.get(CheckProjectTypeEnum.INVENTORY_SORT.getKey()).getCheckName());// 新财务分类（期望）
            orderTaxDetailPO.setTaxRate(new BigDecimal(ruleCheckStorePOMap.get(CheckProjectTypeEnum.TAX_RATE.getKey()).getCheckName().replace("%", "")));             // 税率
        }
        orderTaxDetailPO.setOutOrderCode(mergePO.getOutOrderCode());       // 渠道外部订单号
        orderTaxDetailPO.setPreferentialAmount(freightAmount);          // 含税优惠金额
        orderTaxDetailPO.setIncludeTaxAmount(channelTaxSplitDTO.getIncludeTaxAmount());          // 含税金额
        orderTaxDetailPO.setNotIncludeTaxAmount(channelTaxSplitDTO.getNotIncludeTaxAmount());    // 不含税金额
        orderTaxDetailPO.setTaxAmount(channelTaxSplitDTO.getTaxAmount());             // 税额
        orderTaxDetailPO.setRemark("");            // 备注
        return orderTaxDetailPO;
    }
}
