/*
 * Turns one channel's settlement parameters into bookkeeping ledger rows and batch-inserts them,
 * with subclasses supplying the per-payment-type calculation. computeAndSave first copies the
 * mappers, dates, store and channel identity out of the parameters into instance fields, then
 * calls the subclass's innerCompute, then writes the returned rows. Subclasses build rows through
 * taxAmountSplit and buildChannelBookkeepingPO, which read those shared fields, so they are only
 * valid after initSelfField has run. Each row gets a base payment type, a display name and an
 * amount chosen from its channel payment type and amount type.
 */
package com.calvatro.finance.process.task.channel.bookkeeping;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingMapper;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingOrderMergeMapper;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingOrderTaxDetailMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.BusinessTypeGroupEnum;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.CheckPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.TmallCustomCommissionTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.process.task.channel.ChannelBookkeepingAmountCompute;
import com.calvatro.finance.process.task.channel.ChannelSettlement;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds per-run mutable state in instance fields, so one instance serves one settlement call at a
 * time; every field read by the builders is filled by initSelfField.
 */
public abstract class BaseChannelBookkeepingAmountCompute implements ChannelBookkeepingAmountCompute<ChannelSettlementParamDTO> {

    /**
     * Built from getClass(), so log lines carry the concrete subclass name rather than this base
     * class.
     */
    protected Logger logger = LoggerFactory.getLogger(getClass());

    protected ChannelBookkeepingOrderTaxDetailMapper channelBookkeepingOrderTaxDetailMapper;
    protected ChannelBookkeepingOrderMergeMapper channelBookkeepingOrderMergeMapper;

    protected ChannelActualPayFlowMapper channelActualPayFlowMapper;

    protected ChannelBookkeepingMapper channelBookkeepingMapper;

    protected ChannelPaymentTypeEnum channelPaymentTypeEnum;

    protected Date billDate;
    protected String channelCode;
    protected String channelName;
    protected Long storeId;
    protected String storeCode;
    protected String storeName;
    protected String settlementBillCode;

    protected ChannelSettlement channelSettlement;

    /**
     * Rule rows grouped by channel payment type key; initSelfField uses the entry for this
     * instance's own payment type to derive inBusinessTypeEnums.
     */
    public Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup;
    /**
     * Business type keys taken from the rule rows of this payment type; left unset when the
     * constructor was given a null payment type.
     */
    protected List<Integer> inBusinessTypeEnums;

    /**
     * Map from Long keys to default tax rates, copied as-is from the settlement parameters.
     */
    public Map<Long, BigDecimal> storeDefaultTaxRateMap;


    /**
     * The payment type may be null, in which case initSelfField skips the business-type lookup.
     */
    public BaseChannelBookkeepingAmountCompute(ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        this.channelPaymentTypeEnum = channelPaymentTypeEnum;
    }

    @Override
    public void initSelfField(ChannelSettlementParamDTO channelSettlementParamDTO) {
        // Mappers are fetched from the Spring context on every call instead of being injected, so
        // this class can be created with plain new by subclasses.
        channelBookkeepingOrderTaxDetailMapper = SpringApplicationContext.getBean(ChannelBookkeepingOrderTaxDetailMapper.class);
        channelBookkeepingOrderMergeMapper = SpringApplicationContext.getBean(ChannelBookkeepingOrderMergeMapper.class);
        channelActualPayFlowMapper = SpringApplicationContext.getBean(ChannelActualPayFlowMapper.class);
        channelBookkeepingMapper = SpringApplicationContext.getBean(ChannelBookkeepingMapper.class);

        billDate = channelSettlementParamDTO.getBillDate();
        ChannelParamDTO channelParamDTO = channelSettlementParamDTO.getChannelParamDTO();
        channelCode = channelParamDTO.getChannelCode();
        channelName = channelParamDTO.getChannelName();
        storeId = channelParamDTO.getStoreId();
        storeCode = channelParamDTO.getStoreCode();
        storeName = channelParamDTO.getStoreName();
        // The map and the grouped rule rows are shared by reference with the parameter object, not
        // copied.
        storeDefaultTaxRateMap = channelSettlementParamDTO.getStoreDefaultTaxRateMap();
        settlementBillCode = channelSettlementParamDTO.getSettlementBillCode();

        channelSettlement = channelSettlementParamDTO.getChannelSettlement();
        businessChannelGroup = channelSettlementParamDTO.getBusinessChannelGroup();

        // For an enum, isNotEmpty is a null check; with no payment type the previous value of
        // inBusinessTypeEnums is kept.
        if ( ObjectUtil.isNotEmpty(channelPaymentTypeEnum) ) {
            // 当前解析的这种类型的费用，所包含的互相冲抵的业务
            List<ChannelBookkeepingRuleBusinessChannelPO> businessChannelPOS = channelSettlementParamDTO.getBusinessChannelGroup().get(channelPaymentTypeEnum.getKey());
            if ( CollectionUtil.isNotEmpty(businessChannelPOS) ) {
                // Collects the business type key of each rule row in order; duplicate keys are
                // kept.
                inBusinessTypeEnums = businessChannelPOS.stream().map(ChannelBookkeepingRuleBusinessChannelPO::getBusinessTypeEnum).collect(Collectors.toList());
            } else {
                // With no matching rule rows the list holds the single value -1 instead of being
                // empty, so the field is never an empty list after this branch.
                inBusinessTypeEnums = Collections.singletonList(-1);
            }

        }
    }

    @Override
    public void computeAndSave(ChannelSettlementParamDTO channelSettlementParamDTO) {
        // Logs the full parameter object as JSON with dates formatted as year-month-day before any
        // work starts.
        logger.info("调用前：{}：{},传递的参数为：{}", getClass().getName(), "computeAndSave", JSON.toJSONStringWithDateFormat(channelSettlementParamDTO, "yyyy-MM-dd"));
        // Start mark for the elapsed time logged at the end; nanoTime is only meaningful as a
        // difference.
        Long startTime = System.nanoTime();

        // 初始化每个类自己的参数
        initSelfField(channelSettlementParamDTO);
        // 加载计算执行数据
        List<ChannelBookkeepingPO> bookkeepingPOS = innerCompute();

        // 保存入库
        if ( CollectionUtil.isNotEmpty(bookkeepingPOS) ) {
            // Only a non-null, non-empty result reaches the insert, so a subclass may return null
            // or an empty list to write nothing.
            channelBookkeepingMapper.batchAdd(new BatchInsertParam(bookkeepingPOS));
        }

        // Passes the current nanoTime first and the start mark second to the helper that turns the
        // gap into seconds.
        logger.info("调用后：{}：{}, 耗时：{}, 返回值为：{}", getClass().getName(), "computeAndSave", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), "void");
    }

    /**
     * 内部具体计算执行
     * @return 返回最终入库的数据
     */
    public abstract List<ChannelBookkeepingPO> innerCompute();


    /**
     * 将含税金额拆分为不含税金额和税额，金额为0的不返回
     */
    public List<ChannelBookkeepingPO> taxAmountSplit(ChannelBookkeepingProcessDTO processDTO) {
        // 含税金额
        BigDecimal totalAmount = processDTO.getTotalAmount();
        // 税率
        BigDecimal taxRate = processDTO.getTaxRate();
        // 最多2条：不含税金额和税额
        List<ChannelBookkeepingPO> list = new ArrayList<>();

        // 不含税金额
        ChannelBookkeepingProcessDTO notIncludeProcess = new ChannelBookkeepingProcessDTO();
        // Copies every matching property, so the net row keeps the source's payment type, business
        // type and billing type.
        BeanUtil.copyProperties(processDTO, notIncludeProcess);
        // Divisor is 1 + rate/100; dividing by 100 always terminates, so the scale-less divide
        // cannot throw. At a 6 rate the divisor is 1.06.
        BigDecimal temp = taxRate.divide(new BigDecimal("100")).add(BigDecimal.ONE);
        // Rounding mode 4 is BigDecimal's ROUND_HALF_UP, applied at the scale held in the accuracy
        // constant. Example: 106 at rate 6 gives 106 / 1.06 = 100; at two places, 100 at rate 6
        // gives 94.3396, rounded to 94.34.
        BigDecimal notIncludeTax  = totalAmount.divide(temp, CommonConst.CHANNEL_SETTLEMENT_ACCURACY_2.intValue(), 4);
        notIncludeProcess.setTaxRate(taxRate);
        notIncludeProcess.setNotIncludeTaxAmount(notIncludeTax);
        ChannelBookkeepingPO notInclude = buildChannelBookkeepingPO(AmountTypeEnum.NOT_INCLUDE_TAX, notIncludeProcess);

        // 税额
        ChannelBookkeepingProcessDTO taxProcess = new ChannelBookkeepingProcessDTO();
        // A second independent copy so the tax row's fields do not share the net row's DTO.
        BeanUtil.copyProperties(processDTO, taxProcess);
        taxProcess.setTaxRate(taxRate);
        // Tax is the remainder rather than total × rate, so net plus tax always equals the
        // original total and any rounding lands in the tax. From 100 at rate 6 the tax is 100 −
        // 94.34 = 5.66.
        taxProcess.setTaxAmount(totalAmount.subtract(notIncludeTax));
        ChannelBookkeepingPO tax = buildChannelBookkeepingPO(AmountTypeEnum.TAX, taxProcess);

        // compareTo treats 0.00 and 0 as equal. A zero total yields an empty list, and a zero rate
        // yields only the net row because its tax is 0.
        if ( BigDecimal.ZERO.compareTo(notInclude.getAmount()) != 0 ) {
            list.add(notInclude);
        }
        if ( BigDecimal.ZERO.compareTo(tax.getAmount()) != 0 ) {
            list.add(tax);
        }
        return list;
    }

    /**
     * 初始化构建 出账台账对象
     */
    public ChannelBookkeepingPO buildChannelBookkeepingPO(AmountTypeEnum amountTypeEnum, ChannelBookkeepingProcessDTO processDTO) {
        // Compared with compareTo below, so a rate of 3, 3.0 or 3.00 all count as three percent.
        BigDecimal three = new BigDecimal("3");
        // 设置基本信息
        ChannelBookkeepingPO channelBookkeepingPO = buildCommonChannelBookkeepingPO();

        channelBookkeepingPO.setChannelPaymentType(processDTO.getChannelPaymentType());

        // Resolves the row's own payment type from the DTO, which may differ from this instance's
        // channelPaymentTypeEnum. If no enum matches, no branch below sets a base payment type and
        // the name falls to the last else.
        ChannelPaymentTypeEnum currentChannelPaymentTypeEnum = ChannelPaymentTypeEnum.getByKey(processDTO.getChannelPaymentType());
        if ( ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN.equals(currentChannelPaymentTypeEnum) ) {
            // 基本类型
            channelBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.LOAN_COLLECTION.getKey());

        } else if ( ChannelPaymentTypeEnum.INCLUDING_TAX_FREIGHT_INCOME.equals(currentChannelPaymentTypeEnum) ||
                ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME.equals(currentChannelPaymentTypeEnum) ) {
            // 基本类型
            if ( AmountTypeEnum.NOT_INCLUDE_TAX.equals(amountTypeEnum) ) {
                // For freight income only the net and tax amount types get a base payment type;
                // any other amount type leaves it unset.
                channelBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.FREIGHT_REVENUE.getKey());
            }
            if ( AmountTypeEnum.TAX.equals(amountTypeEnum) ) {
                if ( three.compareTo(processDTO.getTaxRate()) == 0 ) {
                    channelBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.PERCENTAGE_THREE_TAX_RATE.getKey());
                } else {
                    channelBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.NOT_PERCENTAGE_THREE_TAX_RATE.getKey());
                }
            }

        } else if ( ChannelPaymentTypeEnum.INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME.equals(currentChannelPaymentTypeEnum) ) {
            // 基本类型
            if ( AmountTypeEnum.NOT_INCLUDE_TAX.equals(amountTypeEnum) ) {
                // Same mapping as the combined wait-invoicing branch below: net goes to main
                // business, and any other amount type is classed by whether the rate is exactly 3.
                channelBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.MAIN_BUSINESS.getKey());
            } else {
                if ( three.compareTo(processDTO.getTaxRate()) == 0 ) {
                    channelBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.PERCENTAGE_THREE_TAX_RATE.getKey());
                } else {
                    channelBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.NOT_PERCENTAGE_THREE_TAX_RATE.getKey());
                }
            }
        } else if ( ChannelPaymentTypeEnum.WAIT_INVOICING_COST_AND_INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME.equals(currentChannelPaymentTypeEnum) ) {
            // 基本类型
            if ( AmountTypeEnum.NOT_INCLUDE_TAX.equals(amountTypeEnum) ) {
                channelBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.MAIN_BUSINESS.getKey());
            } else {
                if ( three.compareTo(processDTO.getTaxRate()) == 0 ) {
                    channelBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.PERCENTAGE_THREE_TAX_RATE.getKey());
                } else {
                    channelBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.NOT_PERCENTAGE_THREE_TAX_RATE.getKey());
                }
            }
        } else if ( ChannelPaymentTypeEnum.WAIT_INVOICING_COST.equals(currentChannelPaymentTypeEnum) ) {
            // 基本类型
            channelBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.WAIT_INVOICING_COST.getKey());
        } else if ( ChannelPaymentTypeEnum.TRADE_OUT_INCOME.equals(currentChannelPaymentTypeEnum) ) {
            // 基本类型
            channelBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.NON_BUSINESS_INCOME.getKey());
        } else if ( ChannelPaymentTypeEnum.TRADE_OUT_PAY.equals(currentChannelPaymentTypeEnum) ) {
            // 基本类型
            channelBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.NON_BUSINESS_EXPENDITURE.getKey());
        } else if ( ChannelPaymentTypeEnum.PLATFORM_BOND.equals(currentChannelPaymentTypeEnum) ) {
            // 基本类型
            channelBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.PLATFORM_BOND.getKey());
        }

        // businessTypeGroupEnum 业务类型
        channelBookkeepingPO.setBusinessTypeGroupEnum(BusinessTypeGroupEnum.TRANS_TOTAL_CLASS.getKey());
        // Every row built here gets the same business type group, whatever its payment type.
        channelBookkeepingPO.setBusinessTypeGroup(BusinessTypeGroupEnum.TRANS_TOTAL_CLASS.getValue());

        // businessType
        channelBookkeepingPO.setBusinessTypeEnum(processDTO.getBusinessTypeEnum());
        // The readable business type comes from channelSettlement, so initSelfField must have set
        // it before any row is built.
        channelBookkeepingPO.setBusinessType(channelSettlement.getBusinessType(processDTO.getBusinessTypeEnum()));

        // newBillType
        channelBookkeepingPO.setErpNewBillingType(processDTO.getErpNewBillingType());

        // taxRate
        channelBookkeepingPO.setTaxRate(processDTO.getTaxRate());

        // amountTypeEnum
        channelBookkeepingPO.setAmountType(amountTypeEnum.getKey());

        // businessTypeFinalName
        String businessTypeFinalName;
        // This chain is checked in a different order from the base-type chain above, and each
        // payment type has its own label rule; a type not listed falls to the last else.
        if ( ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN.equals(currentChannelPaymentTypeEnum) ) {
            businessTypeFinalName = "货款";
            // businessType-newBillType（税率）-tax
        } else if ( ChannelPaymentTypeEnum.INCLUDING_TAX_FREIGHT_INCOME.equals(currentChannelPaymentTypeEnum) ) {
            // stripTrailingZeros with toPlainString prints a rate of 6.00 as "6" and 10 as "10"
            // rather than "1E+1". Example: business type X, billing type Y, rate 6.00 gives
            // "X-Y（税率6%）-" followed by the amount type's value.
            businessTypeFinalName = channelBookkeepingPO.getBusinessType() + "-" + processDTO.getErpNewBillingType() + "（税率" + processDTO.getTaxRate().stripTrailingZeros().toPlainString() + "%）-" + amountTypeEnum.getValue();
            // 运费-newBillType（税率）-tax
        } else if ( ChannelPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME.equals(currentChannelPaymentTypeEnum) ) {
            businessTypeFinalName = "运费-" + processDTO.getErpNewBillingType() + "（税率" + processDTO.getTaxRate().stripTrailingZeros().toPlainString() + "%）-" + amountTypeEnum.getValue();
            // 淘宝客优惠-newBillType（税率）-tax
        } else if ( ChannelPaymentTypeEnum.WAIT_INVOICING_COST_AND_INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME.equals(currentChannelPaymentTypeEnum) ) {
            businessTypeFinalName = "淘宝客优惠-" + processDTO.getErpNewBillingType() + "（税率" + processDTO.getTaxRate().stripTrailingZeros().toPlainString() + "%）-" + amountTypeEnum.getValue();
            // 淘宝客佣金取 commissionTypeEnum 名称，其他取 businessType 中 "|" 后面部分
        } else if ( ChannelPaymentTypeEnum.WAIT_INVOICING_COST.equals(currentChannelPaymentTypeEnum) ) {
            // Commission rows are named from the commission type in the DTO rather than the
            // business type.
            if ( AmountTypeEnum.TB_COMMISSION.equals(amountTypeEnum) ) {
                businessTypeFinalName = "淘宝客（" + TmallCustomCommissionTypeEnum.getName(processDTO.getCommissionTypeEnum()) + "）";
            } else {
                // split takes a regex, hence the escaped bar; index 1 is the text between the
                // first and second bar, so "A|B" gives "B" and "A|B|C" also gives "B".
                businessTypeFinalName = channelBookkeepingPO.getBusinessType().contains("|") ? channelBookkeepingPO.getBusinessType().split("\\|")[1] : channelBookkeepingPO.getBusinessType();
            }

            // 公益宝贝-newBillType（税率）-tax
        } else if ( ChannelPaymentTypeEnum.INCLUDING_TAX_DEDUCT_MAIN_BUSINESS_INCOME.equals(currentChannelPaymentTypeEnum) ) {
            // The label depends on this instance's channel code, not on a field of the DTO.
            if ( ChannelEnum.TMALL.getCode().equals(channelCode) ) {
                businessTypeFinalName = "公益宝贝-" + processDTO.getErpNewBillingType() + "（税率" + processDTO.getTaxRate().stripTrailingZeros().toPlainString() + "%）-" + amountTypeEnum.getValue();
                // 其他包含tax
            } else {
                // Uses the same after-the-bar segment as the other branches, then appends the
                // amount type's value, e.g. "A|B" with the tax amount type gives "B-" plus that
                // value.
                businessTypeFinalName = (channelBookkeepingPO.getBusinessType().contains("|") ? channelBookkeepingPO.getBusinessType().split("\\|")[1] : channelBookkeepingPO.getBusinessType()) + "-" + amountTypeEnum.getValue();
            }
            // 取businessType中 "|" 后面部分
        } else {
            // Default for every other payment type, including an unmatched key.
            businessTypeFinalName = channelBookkeepingPO.getBusinessType().contains("|") ? channelBookkeepingPO.getBusinessType().split("\\|")[1] : channelBookkeepingPO.getBusinessType();
        }
        channelBookkeepingPO.setBusinessTypeFinalName(businessTypeFinalName);

        // 金额
        if ( AmountTypeEnum.NOT_INCLUDE_TAX.equals(amountTypeEnum) ) {
            // Net and tax rows read their own split fields; any other amount type, such as the
            // commission type, takes the full total.
            channelBookkeepingPO.setAmount(processDTO.getNotIncludeTaxAmount());
        } else if ( AmountTypeEnum.TAX.equals(amountTypeEnum) ) {
            channelBookkeepingPO.setAmount(processDTO.getTaxAmount());
        } else {
            channelBookkeepingPO.setAmount(processDTO.getTotalAmount());
        }

        // 备注
        channelBookkeepingPO.setRemark("");

        // The caller owns the returned row; no field on this instance is changed by building it.
        return channelBookkeepingPO;
    }

    /**
     * 构建 出账台账对象 公共部分
     */
    public ChannelBookkeepingPO buildCommonChannelBookkeepingPO () {
        // Fills only the fields shared by every row of this run, all taken from state set in
        // initSelfField.
        ChannelBookkeepingPO channelBookkeepingPO = new ChannelBookkeepingPO();
        channelBookkeepingPO.setSettlementBillCode(settlementBillCode);
        // The bill month is the first day of the month that contains billDate.
        channelBookkeepingPO.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));

        channelBookkeepingPO.setChannelCode(channelCode);
        channelBookkeepingPO.setChannelName(channelName);
        channelBookkeepingPO.setStoreId(storeId);
        channelBookkeepingPO.setStoreCode(storeCode);
        channelBookkeepingPO.setStoreName(storeName);
        return channelBookkeepingPO;
    }
}
