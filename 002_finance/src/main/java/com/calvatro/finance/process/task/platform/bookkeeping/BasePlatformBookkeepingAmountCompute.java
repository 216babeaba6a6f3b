/*
 * Turns one platform settlement run into bookkeeping records and batch-inserts them.
 * computeAndSave calls initSelfField, which looks up the mappers from the Spring context and
 * copies the settlement parameters into instance fields. It then asks the subclass's innerCompute
 * for records and inserts them when there are any. Subclasses can call taxAmountSplit, which
 * splits a tax-inclusive amount into a not-include-tax record and a tax record. Each record is
 * built by buildChannelBookkeepingPO on top of the shared header from
 * buildCommonChannelBookkeepingPO. All builders read the instance fields, so initSelfField must
 * run first in each run.
 */
package com.calvatro.finance.process.task.platform.bookkeeping;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.mapper.platform.PlatformActualPayFlowMapper;
import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingMapper;
import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingOrderMergeMapper;
import com.calvatro.finance.business.mapper.platform.PlatformBookkeepingOrderTaxDetailMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.platform.PlatformBookkeepingProcessDTO;
import com.calvatro.finance.model.dto.platform.PlatformParamDTO;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.BaseConfigEnum;
import com.calvatro.finance.model.enums.channel.BusinessTypeGroupEnum;
import com.calvatro.finance.model.enums.channel.CheckPaymentPlatformTypeEnum;
import com.calvatro.finance.model.enums.channel.CheckPaymentTypeEnum;
import com.calvatro.finance.model.enums.platform.PlatformBusinessAliPayEnum;
import com.calvatro.finance.model.enums.platform.PlatformBusinessWxEnum;
import com.calvatro.finance.model.enums.platform.PlatformPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.model.po.platform.PlatformBookkeepingPO;
import com.calvatro.finance.process.task.BookkeepingAmountCompute;
import com.calvatro.finance.process.task.platform.PlatformSettlementParamDTO;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 算账相关记账
 *
 */
public abstract class BasePlatformBookkeepingAmountCompute implements BookkeepingAmountCompute<PlatformSettlementParamDTO> {
    /**
     * getClass() gives the runtime subclass, so log lines carry the concrete computation's name.
     */
    protected Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * These four mappers are not injected; they stay null until initSelfField fetches them from
     * the Spring context.
     */
    protected PlatformBookkeepingOrderTaxDetailMapper platformBookkeepingOrderTaxDetailMapper;
    protected PlatformBookkeepingOrderMergeMapper platformBookkeepingOrderMergeMapper;
    protected PlatformActualPayFlowMapper platformActualPayFlowMapper;
    protected PlatformBookkeepingMapper platformBookkeepingMapper;
    //  平台业务类型
    protected PlatformPaymentTypeEnum platformPaymentTypeEnum;
    // 账期
    protected Date billDate;
    // 结算单编码
    protected String settlementBillCode;
    // 支付平台类型
    protected Integer paymentPlatformType;
    // 支付平台名称
    protected String paymentPlatformName;
    // 商户账号
    protected String merchantAccountNo;
    // 结算主体
    protected Integer accountMain;
    // 结算主体名称
    protected String accountMainName;
    // 业务代码对应渠道
    public Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup;
    /**
     * Business type keys configured for this instance's platform payment type. When no channel
     * rule exists it holds a one-element list containing -1, and it stays null when the
     * constructor got no enum.
     */
    protected List<Integer> inBusinessTypeEnums;

    /**
     * The enum may be null; initSelfField then skips building inBusinessTypeEnums.
     */
    public BasePlatformBookkeepingAmountCompute(PlatformPaymentTypeEnum platformPaymentTypeEnum) {
        this.platformPaymentTypeEnum = platformPaymentTypeEnum;
    }

    @Override
    public void initSelfField(PlatformSettlementParamDTO dto){
        // The beans are looked up again on every initSelfField call, so each run picks up the
        // current context beans.
        platformBookkeepingOrderTaxDetailMapper = SpringApplicationContext.getBean(PlatformBookkeepingOrderTaxDetailMapper.class);
        platformBookkeepingOrderMergeMapper = SpringApplicationContext.getBean(PlatformBookkeepingOrderMergeMapper.class);
        platformActualPayFlowMapper = SpringApplicationContext.getBean(PlatformActualPayFlowMapper.class);
        platformBookkeepingMapper = SpringApplicationContext.getBean(PlatformBookkeepingMapper.class);
        billDate = dto.getBillDate();
        PlatformParamDTO platformParamDTO = dto.getPlatformParamDTO();

        // When platformPaymentTypeEnum is set, this map must be non-null, because get is called on
        // it below.
        businessChannelGroup = platformParamDTO.getBusinessChannelPOMapGroup();
        this.settlementBillCode = dto.getSettlementBillCode();
        this.paymentPlatformType = platformParamDTO.getPaymentPlatformType();
        this.paymentPlatformName = platformParamDTO.getPaymentPlatformName();
        this.merchantAccountNo = platformParamDTO.getMerchantAccountNo();
        this.accountMain = platformParamDTO.getAccountMain();
        this.accountMainName = platformParamDTO.getAccountMainName();
        this.businessChannelGroup = platformParamDTO.getBusinessChannelPOMapGroup();
        // For an enum value this is only a null check.
        if (ObjectUtil.isNotEmpty(platformPaymentTypeEnum)) {
            // The lookup uses the constructor enum's key, so each subclass sees only the business
            // types configured for its own payment type.
            List<ChannelBookkeepingRuleBusinessChannelPO> businessChannelPOS = businessChannelGroup.get(platformPaymentTypeEnum.getKey());
            if (CollectionUtil.isNotEmpty(businessChannelPOS)) {
                inBusinessTypeEnums = businessChannelPOS.stream().map(ChannelBookkeepingRuleBusinessChannelPO::getBusinessTypeEnum).collect(Collectors.toList());
            } else {
                inBusinessTypeEnums = Collections.singletonList(-1);
            }
        }
    }

    @Override
    public void computeAndSave(PlatformSettlementParamDTO dto) {
        // Logs the incoming DTO as JSON with dates written as yyyy-MM-dd.
        logger.info("{}.{}调用前传递的参数为：{}", this.getClass().getSimpleName(),"computeAndSave", JSON.toJSONStringWithDateFormat(dto,"yyyy-MM-dd"));
        // Start mark for the elapsed time; convertSeconds below takes the end time first, then
        // this start.
        Long startTime = System.nanoTime();
        // Must come before innerCompute, since the subclass and the builders read the mappers and
        // header fields it sets.
        this.initSelfField(dto);
        List<PlatformBookkeepingPO> bookkeepingPOS = this.innerCompute();
        // A null or empty result skips the insert, so a run that yields nothing writes no rows.
        if(CollectionUtil.isNotEmpty(bookkeepingPOS)){
            platformBookkeepingMapper.batchAdd(new BatchInsertParam(bookkeepingPOS));
        }
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(),"computeAndSave", FinDateTimeUtils.convertSeconds(System.nanoTime(),startTime),"void");
    }

    /**
     * Returns the records for this run; they are built from the fields set by initSelfField, and
     * the list is saved in one batch by computeAndSave.
     */
    public abstract List<PlatformBookkeepingPO> innerCompute();

    /**
     * 某一笔交易算账金额拆分，拆分成不含税金额、税额两笔交易记录
     *
     */
    public List<PlatformBookkeepingPO> taxAmountSplit(PlatformBookkeepingProcessDTO processDTO) {
        // Neither value is null-checked, so a null total or rate fails in the arithmetic below.
        BigDecimal total = processDTO.getTotalAmount();
        BigDecimal taxRate = processDTO.getTaxRate();
        List<PlatformBookkeepingPO> list = new ArrayList<>();

        PlatformBookkeepingProcessDTO notIncludeProcess = new PlatformBookkeepingProcessDTO();
        // Each output record gets its own copy of the DTO, so setting its amount fields leaves the
        // caller's processDTO untouched.
        BeanUtil.copyProperties(processDTO, notIncludeProcess);

        // temp is 1 + rate/100, kept at the rate's own scale plus CHANNEL_SETTLEMENT_ACCURACY_2
        // extra digits so the divisor is not rounded too early; a rate of 6 gives 1.06.
        BigDecimal temp = taxRate.divide(new BigDecimal("100"), taxRate.scale() + CommonConst.CHANNEL_SETTLEMENT_ACCURACY_2, RoundingMode.HALF_UP).add(BigDecimal.ONE);
        // For a total of 100 at rate 6, 100 / 1.06 = 94.339..., rounded HALF_UP to
        // CHANNEL_SETTLEMENT_ACCURACY_2 places.
        BigDecimal notIncludeTax = total.divide(temp, CommonConst.CHANNEL_SETTLEMENT_ACCURACY_2, RoundingMode.HALF_UP);
        notIncludeProcess.setTaxRate(taxRate);
        notIncludeProcess.setNotIncludeTaxAmount(notIncludeTax);
        // The rate is set again on the copy, and the NOT_INCLUDE_TAX type makes the builder take
        // the amount from notIncludeTaxAmount.
        PlatformBookkeepingPO notInclude = buildChannelBookkeepingPO(AmountTypeEnum.NOT_INCLUDE_TAX, notIncludeProcess);

        PlatformBookkeepingProcessDTO taxProcess = new PlatformBookkeepingProcessDTO();
        BeanUtil.copyProperties(processDTO, taxProcess);
        taxProcess.setTaxRate(taxRate);
        // The tax is the remainder rather than rate times base, so the two records always add up
        // to the original total exactly, with rounding landing in the tax.
        taxProcess.setTaxAmount(total.subtract(notIncludeTax));
        PlatformBookkeepingPO tax = buildChannelBookkeepingPO(AmountTypeEnum.TAX, taxProcess);

        // Zero-amount records are dropped, compared with compareTo so 0.00 also counts as zero. A
        // rate of 0 yields only the not-include-tax record, and a zero total yields an empty list.
        if(BigDecimal.ZERO.compareTo(notInclude.getAmount()) !=0){
            list.add(notInclude);
        }
        if(BigDecimal.ZERO.compareTo(tax.getAmount()) !=0){
            list.add(tax);
        }

        return list;
    }

    /**
     * 构建平台记账模型
     *
     */
    public PlatformBookkeepingPO buildChannelBookkeepingPO(AmountTypeEnum amountTypeEnum, PlatformBookkeepingProcessDTO processDTO){
        // Used to spot a 3% rate with compareTo, so 3, 3.0 and 3.00 all match.
        BigDecimal three = new BigDecimal("3");
        // Starts from the header fields shared by every record of this run.
        PlatformBookkeepingPO platformBookkeepingPO = buildCommonChannelBookkeepingPO();
        platformBookkeepingPO.setChannelCode(processDTO.getChannelCode());
        platformBookkeepingPO.setChannelName(processDTO.getChannelName());

        platformBookkeepingPO.setStoreId(processDTO.getStoreId());
        platformBookkeepingPO.setStoreCode(processDTO.getStoreCode());
        platformBookkeepingPO.setStoreName(processDTO.getStoreName());

        platformBookkeepingPO.setPlatformPaymentType(processDTO.getPlatformPaymentType());
        platformBookkeepingPO.setPlatformPaymentTypeName(PlatformPaymentTypeEnum.getName(processDTO.getPlatformPaymentType()));
        // The classification below uses the payment type carried by processDTO, not the enum this
        // instance was built with.
        PlatformPaymentTypeEnum currentPlatformPaymentTypeEnum = PlatformPaymentTypeEnum.getByKey(processDTO.getPlatformPaymentType());

        // Every record built here is put in the TRANS_TOTAL_CLASS group.
        platformBookkeepingPO.setBusinessTypeGroupEnum(BusinessTypeGroupEnum.TRANS_TOTAL_CLASS.getKey());
        platformBookkeepingPO.setBusinessTypeGroup(BusinessTypeGroupEnum.TRANS_TOTAL_CLASS.getValue());
        platformBookkeepingPO.setBusinessTypeEnum(processDTO.getBusinessTypeEnum());
        // The instance's payment platform type picks the name table; any value other than ALIPAY
        // falls back to the Wx business names.
        if (BaseConfigEnum.PlatformPayConfig.ALIPAY.equals(paymentPlatformType)) {
            platformBookkeepingPO.setBusinessType(PlatformBusinessAliPayEnum.getName(processDTO.getBusinessTypeEnum()));
        } else {
            platformBookkeepingPO.setBusinessType(PlatformBusinessWxEnum.getName(processDTO.getBusinessTypeEnum()));
        }
        platformBookkeepingPO.setErpNewBillingType(processDTO.getErpNewBillingType());
        platformBookkeepingPO.setTaxRate(processDTO.getTaxRate());
        platformBookkeepingPO.setAmountType(amountTypeEnum.getKey());

        // 开票内容 收款类型-通道商类目
        String businessTypeFinalName = ObjectUtil.isNotEmpty(platformBookkeepingPO.getBusinessType()) && platformBookkeepingPO.getBusinessType().contains("|")  ? platformBookkeepingPO.getBusinessType().split("\\|")[1] : platformBookkeepingPO.getBusinessType();
        // 收款类型(指定结算主体)
        if (BaseConfigEnum.CompanyRuleConfig.BEIJING_GOOD_PHARMACIST.equals(accountMain)) {
            // For the BEIJING_GOOD_PHARMACIST settlement entity with a freight-including return,
            // the amount type decides the category. Not-include-tax is freight revenue, tax is
            // freight tax split by whether the rate is 3, and any other amount type is a goods
            // collection.
            if (PlatformPaymentTypeEnum.GOODS_PAYMENT_RETURN_AND_INCLUDING_TAX_FREIGHT_INCOME.equals(currentPlatformPaymentTypeEnum)) {
                // 金额类型为不含税，那么即为运费收入
                if (AmountTypeEnum.NOT_INCLUDE_TAX.equals(amountTypeEnum)) {
                    platformBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.FREIGHT_REVENUE.getKey());
                    // The invoice text includes the rate with trailing zeros removed, so 6.00
                    // shows as 6%; a null tax rate would fail here.
                    businessTypeFinalName = "运费" + "-" + processDTO.getErpNewBillingType() + "（税率" + processDTO.getTaxRate().stripTrailingZeros().toPlainString() + "%）" + "-" + amountTypeEnum.getValue() + "-" + processDTO.getChannelName() + "-" + processDTO.getStoreName();
                } else if (AmountTypeEnum.TAX.equals(amountTypeEnum)) {
                    // 金额类型为税，那么即为运费收入(3%)
                    if (three.compareTo(processDTO.getTaxRate()) == 0) {
                        // Only an exact 3 rate reaches this category; every other rate, including
                        // 0, goes to the non-3% one.
                        platformBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.FREIGHT_REVENUE_THREE_TAX_RATE.getKey());
                    } else {
                        // 金额类型为税，那么即为运费收入(非3%)
                        platformBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.FREIGHT_REVENUE_NOT_THREE_TAX_RATE.getKey());
                    }
                    businessTypeFinalName = "运费" + "-" + processDTO.getErpNewBillingType() + "（税率" + processDTO.getTaxRate().stripTrailingZeros().toPlainString() + "%）" + "-" + amountTypeEnum.getValue() + "-" + processDTO.getChannelName() + "-" + processDTO.getStoreName();
                } else {
                    // Reached for amount types other than NOT_INCLUDE_TAX and TAX, and the text
                    // names only channel and store.
                    platformBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.LOAN_COLLECTION.getKey());
                    businessTypeFinalName = "货款" + "-" + processDTO.getChannelName() + "-" + processDTO.getStoreName();
                }
            } else if (PlatformPaymentTypeEnum.GOODS_PAYMENT_RETURN.equals(currentPlatformPaymentTypeEnum)) {
                // Plain returns keep the default invoice text taken from the business type name.
                platformBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.LOAN_COLLECTION.getKey());
            } else if (PlatformPaymentTypeEnum.NON_BUSINESS_INCOME.equals(currentPlatformPaymentTypeEnum)) {
                platformBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.NON_BUSINESS_INCOME.getKey());
            } else if (PlatformPaymentTypeEnum.WAIT_INVOICING_COST.equals(currentPlatformPaymentTypeEnum)) {
                platformBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.WAIT_INVOICING_COST.getKey());
            } else if (PlatformPaymentTypeEnum.INTEREST_INCOME.equals(currentPlatformPaymentTypeEnum)) {
                platformBookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.INTEREST_INCOME.getKey());
            }
            // If no branch above matched, basePaymentType stays unset before this name lookup.
            platformBookkeepingPO.setBasePaymentTypeName(CheckPaymentTypeEnum.getAllStatus().get(platformBookkeepingPO.getBasePaymentType()));
        } else {
            // All other settlement entities classify with CheckPaymentPlatformTypeEnum instead of
            // CheckPaymentTypeEnum.
            if (PlatformPaymentTypeEnum.NON_BUSINESS_INCOME.equals(currentPlatformPaymentTypeEnum)) {
                platformBookkeepingPO.setBasePaymentType(CheckPaymentPlatformTypeEnum.TRADE_OUT_INCOME.getKey());
            } else if (PlatformPaymentTypeEnum.WAIT_INVOICING_COST.equals(currentPlatformPaymentTypeEnum)) {
                platformBookkeepingPO.setBasePaymentType(CheckPaymentPlatformTypeEnum.WAIT_INVOICING_COST.getKey());
            } else if (PlatformPaymentTypeEnum.INTEREST_INCOME.equals(currentPlatformPaymentTypeEnum)) {
                platformBookkeepingPO.setBasePaymentType(CheckPaymentPlatformTypeEnum.INTEREST_INCOME.getKey());
            } else if (PlatformPaymentTypeEnum.OTHER_DUES.equals(currentPlatformPaymentTypeEnum)) {
                // Other dues replace the invoice text entirely with a fixed trade-payment prefix
                // plus channel and store.
                platformBookkeepingPO.setBasePaymentType(CheckPaymentPlatformTypeEnum.OTHER_DUES.getKey());
                // 开票内容
                businessTypeFinalName = "交易款"  + "-" + processDTO.getChannelName() +"-" + processDTO.getStoreName();
            } else if (PlatformPaymentTypeEnum.OTHER_RECEIVABLES.equals(currentPlatformPaymentTypeEnum)) {
                // Other receivables keep the derived business name and append channel and store to
                // it.
                platformBookkeepingPO.setBasePaymentType(CheckPaymentPlatformTypeEnum.OTHER_RECEIVABLES.getKey());
                // 开票内容
                businessTypeFinalName = businessTypeFinalName+ "-" + processDTO.getChannelName() +"-" + processDTO.getStoreName();
            }
            // The name comes from the platform enum's table, matching the key chosen in this
            // branch.
            platformBookkeepingPO.setBasePaymentTypeName(CheckPaymentPlatformTypeEnum.getAllStatus().get(platformBookkeepingPO.getBasePaymentType()));
        }
        // Unless a branch overrode it, this holds the business type name, or only the part after
        // the first "|" when it has one, so "A|B" becomes "B".
        platformBookkeepingPO.setBusinessTypeFinalName(businessTypeFinalName);
        // 金额相关字段
        if(AmountTypeEnum.NOT_INCLUDE_TAX.equals(amountTypeEnum)){
            // 不含税金额
            platformBookkeepingPO.setAmount(processDTO.getNotIncludeTaxAmount());
        }else if(AmountTypeEnum.TAX.equals(amountTypeEnum)){
            // 税
            platformBookkeepingPO.setAmount(processDTO.getTaxAmount());
        }else{
            // 含税
            platformBookkeepingPO.setAmount(processDTO.getTotalAmount());
        }
        // Remark is always set to an empty string rather than left null.
        platformBookkeepingPO.setRemark("");
        return platformBookkeepingPO;
    }

    /**
     * 构建渠道公共属性
     *
     */
    public PlatformBookkeepingPO  buildCommonChannelBookkeepingPO(){
        // Header fields come from instance state, so they are null if initSelfField has not run.
        PlatformBookkeepingPO platformBookkeepingPO = new PlatformBookkeepingPO();
        platformBookkeepingPO.setSettlementBillCode(settlementBillCode);
        // Records are keyed by month: any bill date within a month maps to that month's first day.
        platformBookkeepingPO.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));
        // 支付平台类型
        platformBookkeepingPO.setPaymentPlatformType(paymentPlatformType);
        platformBookkeepingPO.setPaymentPlatformName(paymentPlatformName);
        platformBookkeepingPO.setMerchantAccountNo(merchantAccountNo);
        platformBookkeepingPO.setAccountMain(accountMain);
        platformBookkeepingPO.setAccountMainName(accountMainName);
        // Callers fill in the channel, store, classification and amount fields on top of this
        // header.
        return platformBookkeepingPO;
    }

}
