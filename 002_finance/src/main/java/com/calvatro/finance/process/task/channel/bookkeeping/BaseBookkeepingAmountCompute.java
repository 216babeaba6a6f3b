/*
 * Computes bookkeeping rows for one settlement bill and one channel payment type, and saves them
 * to the channel bookkeeping table. The constructor fetches the mappers from the Spring context
 * and builds three query-parameter maps from the bill date, the channel, the store and the
 * configured business types. computeAndSave runs the subclass's innerCompute and then merges the
 * returned rows into the table. A returned row that matches a stored one gets the stored amount
 * added and is updated by id; every other row is inserted. Subclasses create rows through
 * buildChannelBookkeepingPO, and taxAmountSplit turns one tax-inclusive amount into a net row and
 * a tax row.
 */
package com.calvatro.finance.process.task.channel.bookkeeping;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateTimeUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingMapper;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingOrderMergeMapper;
import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingOrderTaxDetailMapper;
import com.calvatro.finance.model.constant.CommonConst;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.AmountTypeEnum;
import com.calvatro.finance.model.enums.channel.BusinessTypeGroupEnum;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.FinalBusinessTypeRuleEnum;
import com.calvatro.finance.model.enums.channel.TmallCustomCommissionTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckStorePO;
import com.calvatro.finance.process.task.AmountCompute;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 渠道账单记账相关结算指标计算父类
 **/
public abstract class BaseBookkeepingAmountCompute implements AmountCompute {

    /**
     * Built from getClass(), so log lines carry the concrete subclass's name.
     */
    protected Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 渠道实际流水 Mapper
     */
    protected ChannelActualPayFlowMapper channelActualPayFlowMapper;
    /**
     * 渠道实际流水导入 Mapper
     */
    protected ChannelActualFlowImportMapper channelActualFlowImportMapper;

    /**
     * 渠道订单结算单 Mapper
     */
    protected ChannelBookkeepingOrderMergeMapper channelBookkeepingOrderMergeMapper;
    /**
     * 渠道订单结算单税额明细
     */
    protected ChannelBookkeepingOrderTaxDetailMapper channelBookkeepingOrderTaxDetailMapper;

    /**
     * Read and written by updateOrSaveBookkeeping to merge computed rows with rows already stored
     * for the same bill.
     */
    protected ChannelBookkeepingMapper channelBookkeepingMapper;

    /**
     * 结算参数
     */
    protected ChannelSettlementParamDTO settlementParamDTO;

    /**
     * 业务类型
     */
    protected ChannelPaymentTypeEnum channelPaymentTypeEnum;

    /**
     * Created empty here and filled with the common channel, store, month and time-range
     * parameters as the constructor's last step.
     */
    protected Map<String, Object> splitDetailQueryParams = new HashMap<>();

    /**
     * 线上流水查询条件
     */
    protected Map<String, Object> onlineFlowParams;

    /**
     * 线下流水查询条件
     */
    protected Map<String, Object> offlineFlowParams;


    /**
     *
     * 渠道验算门店信息
     */
    protected Map<Integer, ChannelBookkeepingRuleCheckStorePO> ruleCheckStorePOMap;



    /**
     * The Spring context must be running when this is constructed, because the mappers are looked
     * up from it. settlementParamDTO must supply a channel parameter DTO, a settlement config and
     * a business-channel group map. Each of these is dereferenced without a null check.
     */
    public BaseBookkeepingAmountCompute(ChannelSettlementParamDTO settlementParamDTO, ChannelPaymentTypeEnum channelPaymentTypeEnum) {

        this.channelActualPayFlowMapper = SpringApplicationContext.getBean(ChannelActualPayFlowMapper.class);
        this.channelActualFlowImportMapper = SpringApplicationContext.getBean(ChannelActualFlowImportMapper.class);
        this.channelBookkeepingOrderMergeMapper = SpringApplicationContext.getBean(ChannelBookkeepingOrderMergeMapper.class);
        this.channelBookkeepingOrderTaxDetailMapper = SpringApplicationContext.getBean(ChannelBookkeepingOrderTaxDetailMapper.class);
        this.channelBookkeepingMapper = SpringApplicationContext.getBean(ChannelBookkeepingMapper.class);
        this.settlementParamDTO = settlementParamDTO;
        this.channelPaymentTypeEnum = channelPaymentTypeEnum;

        ChannelParamDTO channelParamDTO = settlementParamDTO.getChannelParamDTO() ;
        // 渠道验算门店信息
        this.ruleCheckStorePOMap = channelParamDTO.getRuleCheckStorePOMap();
        Date billDate = settlementParamDTO.getBillDate();
        SettlementConfig settlementConfig = settlementParamDTO.getSettlementConfig();
        Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> businessChannelGroup = settlementParamDTO.getBusinessChannelGroup();
        // Business channels are grouped by payment-type key, so this payment type may have no
        // entry and the list can be null.
        List<ChannelBookkeepingRuleBusinessChannelPO> businessChannelPOList = businessChannelGroup.get(channelPaymentTypeEnum.getKey());
        // The fallback is a single -1, so inBusinessTypeEnums is never an empty list when no
        // business channel is configured for this payment type.
        List<Integer> businessTypeEnums  = Collections.singletonList(-1);
        if (ObjectUtil.isNotEmpty(businessChannelPOList)){
            businessTypeEnums = businessChannelPOList.stream().map(ChannelBookkeepingRuleBusinessChannelPO::getBusinessTypeEnum).collect(Collectors.toList());
        }

        // 通用的渠道付款方式,账单月,时间和渠道编码以及门店id
        Map<String, Object> commonParams = new HashMap<>();
        commonParams.put("channelPaymentType", channelPaymentTypeEnum.getKey());
        // All three time values come from the bill date. They cover the first day of the bill's
        // month up to the end of the bill date itself, so a query is month-to-date rather than the
        // whole month.
        commonParams.put("billMonth", DateUtils.getFirstDayOfMonth(billDate));
        commonParams.put("startTime", FinDateUtils.getStartTime(DateUtils.getFirstDayOfMonth(billDate)));
        commonParams.put("endTime", FinDateUtils.getEndTime(billDate));
        commonParams.put("channelCode", channelParamDTO.getChannelCode());
        commonParams.put("storeId", channelParamDTO.getStoreId());

        // 线上流水查询条件是通用的,再加上渠道配置的业务类型
        this.onlineFlowParams = new HashMap<>(commonParams);
        // Online flows are filtered only by the business types configured for this payment type's
        // channels.
        this.onlineFlowParams.put("inBusinessTypeEnums", businessTypeEnums);

        // 线下流水查询条件是通用的,需要配置化具体要留什么业务类型
        this.offlineFlowParams = new HashMap<>(commonParams);
        // Imported flows keep only business types that are both configured for import and
        // configured for the channel. For example, import list [1,2,5] with channel list [2,3]
        // leaves [2].
        if (CollectionUtil.isNotEmpty(settlementConfig.getImportFlowInBusinessTypeEnums())){
            // retainAll runs on a new list, so the configured import list itself is not changed.
            List<Integer> retainList = new ArrayList<>(settlementConfig.getImportFlowInBusinessTypeEnums());
            retainList.retainAll(businessTypeEnums);
            // An empty intersection falls back to -1, as with the channel list, so the filter
            // value is never an empty list.
            if (CollectionUtil.isEmpty(retainList)){
                retainList = Collections.singletonList(-1);
            }
            offlineFlowParams.put("inBusinessTypeEnums",retainList);
        } else {
            // With no import-specific list, imported flows use the same business types as online
            // flows.
            offlineFlowParams.put("inBusinessTypeEnums",businessTypeEnums);
        }

        // Each exclusion or billing-type filter is added only when its configured list is
        // non-empty. If a list is absent, its key is not placed in the map at all.
        if (CollectionUtil.isNotEmpty(settlementConfig.getImportFlowNotInBusinessTypeEnums())){
            offlineFlowParams.put("noBusinessTypeEnums",settlementConfig.getImportFlowNotInBusinessTypeEnums());
        }
        if (CollectionUtil.isNotEmpty(settlementConfig.getImportFlowInBillingTypeEnums())){
            offlineFlowParams.put("inBillingTypeEnums",settlementConfig.getImportFlowInBillingTypeEnums());
        }
        if (CollectionUtil.isNotEmpty(settlementConfig.getImportFlowNotInBillintTypeEnums())){
            offlineFlowParams.put("noBillingTypeEnums",settlementConfig.getImportFlowNotInBillintTypeEnums());
        }

        // The split-detail parameters are only the common ones, without any business-type or
        // billing-type filters.
        splitDetailQueryParams.putAll(commonParams);

    }

    @Override
    public void computeAndSave() {
        // The elapsed time is measured from System.nanoTime before innerCompute to the moment of
        // the second log line.
        logger.info("{}.{}调用前", this.getClass().getSimpleName(), "computeAndSave");
        Long startTime = System.nanoTime();
        List<ChannelBookkeepingPO> bookkeepingPOS = innerCompute();
        // A null or empty result skips the database step entirely, so nothing is queried or
        // written.
        if (CollectionUtil.isNotEmpty(bookkeepingPOS)){
            updateOrSaveBookkeeping(bookkeepingPOS);
        }
        logger.info("{}.{}调用后耗时：{}, 返回值为：{}", this.getClass().getSimpleName(), "computeAndSave", FinDateTimeUtils.convertSeconds(System.nanoTime(), startTime), "void");
    }


    // 更新记账表中的数据
    private void updateOrSaveBookkeeping(List<ChannelBookkeepingPO> bookkeepingPOS) {
        // 根据渠道编码+结算单号+支付方式 去查询是否有存在的数据
        List<ChannelBookkeepingPO> exisitBookkeepingPOS = channelBookkeepingMapper.list(new Q()
                .eq("channelCode", settlementParamDTO.getChannelParamDTO().getChannelCode())
                .eq("settlementBillCode", settlementParamDTO.getSettlementBillCode())
                .in("channelPaymentType", bookkeepingPOS.stream().map(ChannelBookkeepingPO::getChannelPaymentType).distinct().collect(Collectors.toList()))
        );
        // Stored rows are fetched for this channel and settlement bill, limited to the payment
        // types in the new rows, and grouped by payment type for matching.
        Map<Integer, List<ChannelBookkeepingPO>> exisitBookkeepingPOMapGroup = exisitBookkeepingPOS.stream().collect(Collectors.groupingBy(ChannelBookkeepingPO::getChannelPaymentType));

        List<ChannelBookkeepingPO> toUpdate = new ArrayList<>();
        List<ChannelBookkeepingPO> toAdd = new ArrayList<>();

        // Each new row goes to either toUpdate or toAdd. When it matches a stored row, it takes
        // the stored row's id and gets the stored amount added to its own. For example, a computed
        // 100 with a stored 40 is written as 140.
        bookkeepingPOS.forEach(channelBookkeepingPO -> {
            List<ChannelBookkeepingPO> channelBookkeepingPOList = exisitBookkeepingPOMapGroup.get(channelBookkeepingPO.getChannelPaymentType());
            if (exisitBookkeepingPOMapGroup.containsKey(channelBookkeepingPO.getChannelPaymentType())){ // 数组不为空,说明能覆盖
                // This test reads the business type name, but matching is done on
                // businessTypeEnum. Stored rows without an enum are left out of the grouping and
                // can never match here.
                if (ObjectUtil.isNotEmpty(channelBookkeepingPO.getBusinessType())){ // 针对有业务类型的需要更新金额
                    Map<Integer, List<ChannelBookkeepingPO>> businessBookkeepingGroup = channelBookkeepingPOList.stream()
                            .filter(o -> ObjectUtil.isNotEmpty(o.getBusinessTypeEnum()))
                            .collect(Collectors.groupingBy(ChannelBookkeepingPO::getBusinessTypeEnum));
                    if (businessBookkeepingGroup.containsKey(channelBookkeepingPO.getBusinessTypeEnum())){ // key存在说明能覆盖
                        List<ChannelBookkeepingPO> realResult = businessBookkeepingGroup.get(channelBookkeepingPO.getBusinessTypeEnum());
                        // If several stored rows share the business type, only the first one
                        // returned gives its id and amount.
                        ChannelBookkeepingPO result = realResult.get(0);
                        channelBookkeepingPO.setId(result.getId());
                        channelBookkeepingPO.setAmount(channelBookkeepingPO.getAmount().add(result.getAmount()));
                        toUpdate.add(channelBookkeepingPO);
                    } else { // key不存在就是要新增
                        toAdd.add(channelBookkeepingPO);
                    }
                } else {
                    // A row without a business type matches the first stored row of the same
                    // payment type that also has no business type name.
                    Optional<ChannelBookkeepingPO> stored = channelBookkeepingPOList.stream()
                            .filter(o -> ObjectUtil.isEmpty(o.getBusinessType())).findFirst();
                    if (stored.isPresent()){
                        channelBookkeepingPO.setId(stored.get().getId());
                        channelBookkeepingPO.setAmount(channelBookkeepingPO.getAmount().add(stored.get().getAmount()));
                        toUpdate.add(channelBookkeepingPO);
                    } else {
                        toAdd.add(channelBookkeepingPO);
                    }
                }
            } else { // 数组为空说明要新增
                toAdd.add(channelBookkeepingPO);
            }
        });

        // Inserts run before updates, and each batch call is made only when its list is non-empty.
        if (CollectionUtil.isNotEmpty(toAdd)){
            channelBookkeepingMapper.batchAdd(new BatchInsertParam(toAdd));
        }

        if (CollectionUtil.isNotEmpty(toUpdate)){
            // The update is keyed on the id copied from the matching stored row in the loop above.
            channelBookkeepingMapper.batchUpdate(new BatchUpdateParam(toUpdate).withSkipNullValueFilter(true).eqField("id"));
        }

    }

    /**
     * Returns the rows to merge into the bookkeeping table. A null or empty list means nothing is
     * saved.
     */
    protected abstract List<ChannelBookkeepingPO> innerCompute() ;

    /**
     * 构建渠道记账表公共属性的PO
     *
     */
    protected ChannelBookkeepingPO buildCommonChannelBookkeepingPO(){
        // Sets only the fields shared by every row: bill code, bill month (first day of the
        // month), and channel and store identity. Callers fill in the amount and classification
        // fields.
        ChannelBookkeepingPO channelBookkeepingPO = new ChannelBookkeepingPO();
        // 构建必须设置的字段
        channelBookkeepingPO.setSettlementBillCode(settlementParamDTO.getSettlementBillCode());
        channelBookkeepingPO.setBillMonth(DateUtils.getFirstDayOfMonth(settlementParamDTO.getBillDate()));
        // 渠道参数
        ChannelParamDTO channelParamDTO = settlementParamDTO.getChannelParamDTO();
        channelBookkeepingPO.setChannelCode(channelParamDTO.getChannelCode());
        channelBookkeepingPO.setChannelName(channelParamDTO.getChannelName());
        channelBookkeepingPO.setStoreId(channelParamDTO.getStoreId());
        channelBookkeepingPO.setStoreCode(channelParamDTO.getStoreCode());
        channelBookkeepingPO.setStoreName(channelParamDTO.getStoreName());
        return channelBookkeepingPO;
    }


    /**
     * 收入的不含税和税额拆分
     * 默认传过来的金额是含税的
     *
     */
    public List<ChannelBookkeepingPO> taxAmountSplit(ChannelBookkeepingProcessDTO processDTO){
        // The total is treated as tax-inclusive. Both values must be non-null, because they are
        // used arithmetically without a check.
        BigDecimal total = processDTO.getTotalAmount();
        BigDecimal taxRate = processDTO.getTaxRate();

        List<ChannelBookkeepingPO> list = new ArrayList<>();
        ChannelBookkeepingProcessDTO notIncludeProcess = new ChannelBookkeepingProcessDTO();
        // Each output row is built from its own copy of the DTO, so the caller's processDTO is
        // never modified.
        BeanUtil.copyProperties(processDTO, notIncludeProcess);
        // The divisor is 1 + rate/100. Using a scale of the rate's scale + 2 keeps the division by
        // 100 exact. For example, a rate of 6 gives 0.06 and 1.06, and a rate of 6.5 gives 0.065
        // and 1.065.
        BigDecimal temp = taxRate.divide(new BigDecimal("100"), taxRate.scale() + 2, RoundingMode.HALF_UP).add(BigDecimal.ONE);

        // Rounded half-up at the scale held in CHANNEL_SETTLEMENT_ACCURACY_2. For example, 106
        // with a rate of 6 gives 106 / 1.06 = 100.
        BigDecimal notIncludeTax = total.divide(temp, CommonConst.CHANNEL_SETTLEMENT_ACCURACY_2.intValue(), RoundingMode.HALF_UP);
        notIncludeProcess.setTaxRate(taxRate);
        notIncludeProcess.setNotIncludeTaxAmount(notIncludeTax);
        ChannelBookkeepingPO notInclude = buildChannelBookkeepingPO(AmountTypeEnum.NOT_INCLUDE_TAX, notIncludeProcess);

        ChannelBookkeepingProcessDTO taxProcess = new ChannelBookkeepingProcessDTO();
        BeanUtil.copyProperties(processDTO, taxProcess);
        taxProcess.setTaxRate(taxRate);
        // Tax is taken as total minus net rather than computed from the rate, so the two rows
        // always add up exactly to the total. In the example, 106 − 100 = 6.
        taxProcess.setTaxAmount(total.subtract(notIncludeTax));
        ChannelBookkeepingPO tax = buildChannelBookkeepingPO(AmountTypeEnum.TAX, taxProcess);
        // Zero-amount rows are dropped. A zero total returns an empty list, and a zero rate keeps
        // only the net row.
        if (BigDecimal.ZERO.compareTo(notInclude.getAmount()) != 0){
            list.add(notInclude);
        }
        if (BigDecimal.ZERO.compareTo(tax.getAmount()) != 0){
            list.add(tax);
        }
        return list;
    }

    /**
     * 构建渠道记账表的PO
     *
     */
    public ChannelBookkeepingPO buildChannelBookkeepingPO(AmountTypeEnum amountTypeEnum, ChannelBookkeepingProcessDTO processDTO){
        SettlementConfig settlementConfig = settlementParamDTO.getSettlementConfig();
        // The rule is looked up by the payment type carried in processDTO, not by this instance's
        // channelPaymentTypeEnum. A rule must exist for that type, because it is dereferenced
        // without a check when the final name is built.
        ChannelPaymentTypeSettlementRule channelPaymentTypeSettlementRule = settlementConfig.getChannelPaymentTypeSettlementRuleMap().get(ChannelPaymentTypeEnum.getByKey(processDTO.getChannelPaymentType()));

        // Used only to test whether the tax rate is exactly 3 when choosing a tax base payment
        // type. compareTo ignores scale, so 3.00 also counts.
        BigDecimal three = new BigDecimal("3");
        ChannelBookkeepingPO channelBookkeepingPO = this.buildCommonChannelBookkeepingPO();
        // Every row built here goes into the same business type group.
        channelBookkeepingPO.setBusinessTypeGroupEnum(BusinessTypeGroupEnum.TRANS_TOTAL_CLASS.getKey());
        channelBookkeepingPO.setBusinessTypeGroup(BusinessTypeGroupEnum.TRANS_TOTAL_CLASS.getValue());

        Integer businessTypeEnum = processDTO.getBusinessTypeEnum();
        Integer channelPaymentType = processDTO.getChannelPaymentType();
        if (ObjectUtil.isNotEmpty(businessTypeEnum)){
            channelBookkeepingPO.setBusinessTypeEnum(businessTypeEnum);
            // The business type name comes from the config's mapping function. Rows without a
            // business type enum keep a null name.
            channelBookkeepingPO.setBusinessType(settlementConfig.getBusinessTypeMapping().apply(businessTypeEnum));
        }
        //平台补贴服务费收入特殊处理，开票类型是固定值
        String erpNewBillingType = ChannelPaymentTypeEnum.PLATFORM_SUBSIDY_SERVICE_REVENUE.getKey().equals(channelPaymentType)?"营改增项目":processDTO.getErpNewBillingType();
        channelBookkeepingPO.setErpNewBillingType(erpNewBillingType);

        channelBookkeepingPO.setTaxRate(processDTO.getTaxRate());
        channelBookkeepingPO.setChannelPaymentType(channelPaymentType);
        // If the key has no enum constant, the payment type name is an empty string rather than
        // null.
        channelBookkeepingPO.setChannelPaymentTypeName(Optional.ofNullable(ChannelPaymentTypeEnum.getByKey(channelPaymentType)).map(ChannelPaymentTypeEnum::getValue).orElse(""));
        channelBookkeepingPO.setAmountType(amountTypeEnum.getKey());

        // 获取最终业务名称
        String businessTypeFinalName = "";
        FinalBusinessTypeRuleEnum finalBusinessTypeRuleEnum = channelPaymentTypeSettlementRule.getFinalBusinessTypeRuleEnum();
        // Picks how the final business name is formed. An enum value with no case leaves an empty
        // string. Several cases concatenate or split the business type name, so they depend on a
        // business type having been set.
        switch (finalBusinessTypeRuleEnum ){
            case FIX:
                businessTypeFinalName = channelPaymentTypeSettlementRule.getFixFinalBusinessType();
                break;
            case BUSINESS_TYPE:
                businessTypeFinalName = channelBookkeepingPO.getBusinessType();
                break;
            case BUSINESS_TYPE_NEW_TAXRATE_AMOUNT_TYPE:
                // Example: business type X, billing type Y, rate 6.00 and amount-type value Z give
                // "X-Y（税率6%）-Z". stripTrailingZeros removes the ".00".
                businessTypeFinalName = channelBookkeepingPO.getBusinessType() + "-" +   processDTO.getErpNewBillingType() + "（税率" + processDTO.getTaxRate().stripTrailingZeros().toPlainString() + "%）-" + amountTypeEnum.getValue();
                break;
            case BUSINESS_TYPE_AMOUNT_TYPE:
                businessTypeFinalName = channelBookkeepingPO.getBusinessType() + "_" + amountTypeEnum.getValue();
                break;
            case BUSINESS_TYPE_BY_SPLIT_AMOUNT_TYPE:
                //业务类型按照| 进行拆分，拆分后的第二段+金额类型枚举的价值合并到一起，如果没有就用原始业务类型
                businessTypeFinalName  = (channelBookkeepingPO.getBusinessType().contains("|"))?channelBookkeepingPO.getBusinessType().split("\\|")[1]+"_"+amountTypeEnum.getValue():channelBookkeepingPO.getBusinessType()+"_"+amountTypeEnum.getValue();
                break;
            case FIX_NEW_TAXRATE_AMOUNT_TYPE:
                // Same format as the tax-rate case above, but it starts with the configured fixed
                // name instead of the business type.
                businessTypeFinalName = channelPaymentTypeSettlementRule.getFixFinalBusinessType() + "-" +   processDTO.getErpNewBillingType() + "（税率" + processDTO.getTaxRate().stripTrailingZeros().toPlainString() + "%）-" + amountTypeEnum.getValue();
                break;
            case BUSINESS_TYPE_BY_SPLIT:
                // Same splitting as above, but without the amount-type suffix: "A|B" gives "B" and
                // "A" stays "A".
                businessTypeFinalName =  channelBookkeepingPO.getBusinessType().contains("|")?channelBookkeepingPO.getBusinessType().split("\\|")[1]:channelBookkeepingPO.getBusinessType();
                break;
            case AMOUNT_TYPE_DIFF_FIX_SPLIT:
                // Commission amounts get the fixed name with the commission type's name in
                // full-width parentheses. Every other amount type falls back to the same "|" split
                // as BUSINESS_TYPE_BY_SPLIT.
                businessTypeFinalName  =   (AmountTypeEnum.TB_COMMISSION.equals(amountTypeEnum))?channelPaymentTypeSettlementRule.getFixFinalBusinessType() + "（"+TmallCustomCommissionTypeEnum.getName(processDTO.getCommissionTypeEnum())+"）":channelBookkeepingPO.getBusinessType().contains("|")?channelBookkeepingPO.getBusinessType().split("\\|")[1]:channelBookkeepingPO.getBusinessType();
                break;
        }
        channelBookkeepingPO.setBusinessTypeFinalName(businessTypeFinalName);
        // 这个计算好了就不需要再计算了
        if(AmountTypeEnum.NOT_INCLUDE_TAX.equals(amountTypeEnum)){
            channelBookkeepingPO.setAmount(processDTO.getNotIncludeTaxAmount());
        } else if (AmountTypeEnum.TAX.equals(amountTypeEnum)){
            channelBookkeepingPO.setAmount(processDTO.getTaxAmount());
        } else {
            channelBookkeepingPO.setAmount(processDTO.getTotalAmount());
        }

        // 获取基础付款方式
        List<BasePaymentTypeRule> basePaymentTypeRuleList = settlementConfig.getBasePaymentTypeRuleList();
        // Rules for other payment types are skipped, and the first rule that matches wins. If none
        // matches, the base payment type fields stay unset.
        for (BasePaymentTypeRule basePaymentTypeRule : basePaymentTypeRuleList) {
            if (!basePaymentTypeRule.getChannelPaymentTypeEnum().getKey().equals(processDTO.getChannelPaymentType())){
                continue;
            }
            // 去判断条件是否一致
            if (AmountTypeEnum.NOT_INCLUDE_TAX.equals(amountTypeEnum) && AmountTypeEnum.NOT_INCLUDE_TAX.equals(basePaymentTypeRule.getAmountTypeEnum())){
                channelBookkeepingPO.setBasePaymentType(basePaymentTypeRule.getCheckPaymentTypeEnum().getKey());
                channelBookkeepingPO.setBasePaymentTypeName(basePaymentTypeRule.getCheckPaymentTypeEnum().getValue());
                break;
            }
            // Any non-tax amount takes the first non-tax rule of its payment type. The order of
            // the configured list therefore decides the result.
            if (!AmountTypeEnum.TAX.equals(amountTypeEnum) && !AmountTypeEnum.TAX.equals(basePaymentTypeRule.getAmountTypeEnum())){
                channelBookkeepingPO.setBasePaymentType(basePaymentTypeRule.getCheckPaymentTypeEnum().getKey());
                channelBookkeepingPO.setBasePaymentTypeName(basePaymentTypeRule.getCheckPaymentTypeEnum().getValue());
                break;
            }
            // A tax amount needs a tax rule whose three-rate flag equals whether the row's rate is
            // exactly 3. The flag must be non-null, because equals is called on it.
            if (AmountTypeEnum.TAX.equals(amountTypeEnum) && AmountTypeEnum.TAX.equals(basePaymentTypeRule.getAmountTypeEnum()) && basePaymentTypeRule.getThreeRateFlag().equals(three.compareTo(processDTO.getTaxRate()) == 0)){
                channelBookkeepingPO.setBasePaymentType(basePaymentTypeRule.getCheckPaymentTypeEnum().getKey());
                channelBookkeepingPO.setBasePaymentTypeName(basePaymentTypeRule.getCheckPaymentTypeEnum().getValue());
                break;
            }
        }

        // The remark is always set to an empty string instead of being left null.
        channelBookkeepingPO.setRemark("");

        return channelBookkeepingPO;
    }

}
