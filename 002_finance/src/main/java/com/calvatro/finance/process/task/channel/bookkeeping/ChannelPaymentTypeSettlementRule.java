/*
 * Holds one payment type's settlement settings in ten private fields with no setters, so a rule
 * does not change after construction. The first constructor takes all ten values. The four shorter
 * ones delegate to it and fill the values they omit with null, or with false for the null-key
 * flag.
 */
package com.calvatro.finance.process.task.channel.bookkeeping;

import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.ComputeAmountTypeEnum;
import com.calvatro.finance.model.enums.channel.FinalBusinessTypeRuleEnum;
import com.calvatro.finance.model.enums.channel.MergeKeyTypeEnum;
import com.calvatro.finance.model.enums.channel.SplitDetailTypeEnum;

/**
 * How one channel payment type is settled: whether and how its flows are merged per order,
 * whether the merged orders are split into tax details, how the amounts are computed and how the
 * final business type is named.
 */
public class ChannelPaymentTypeSettlementRule {

    /**
     * 是否按订单合并
     */
    private boolean mergeOrderFlag;

    /**
     * 合并订单取值字段（流水上的属性名）
     */
    private String mergeOrderField;

    /**
     * 合并键类型
     */
    private MergeKeyTypeEnum mergeKeyTypeEnum;

    /**
     * 合并键为空的流水是否也加入合并数据
     */
    private Boolean nullKeyAddToMergeData;

    /**
     * 是否拆分税额明细
     */
    private boolean splitDetailFlag;

    /**
     * 拆分明细类型
     */
    private SplitDetailTypeEnum splitDetailTypeEnum;

    /**
     * 金额计算方式
     */
    private ComputeAmountTypeEnum computeAmountTypeEnum;

    /**
     * 拆分出的另一部分金额记入的渠道支付类型
     */
    private ChannelPaymentTypeEnum splitOutChannelPaymentTypeEnum;

    /**
     * 最终业务类型命名规则
     */
    private FinalBusinessTypeRuleEnum finalBusinessTypeRuleEnum;

    /**
     * 固定的业务类型名称
     */
    private String fixFinalBusinessType;

    /**
     * Full constructor, where every other constructor ends. nullKeyAddToMergeData is taken as a
     * primitive boolean, so the Boolean field is never null through any constructor.
     */
    public ChannelPaymentTypeSettlementRule(boolean mergeOrderFlag, String mergeOrderField, MergeKeyTypeEnum mergeKeyTypeEnum,
                                            boolean nullKeyAddToMergeData, boolean splitDetailFlag, SplitDetailTypeEnum splitDetailTypeEnum,
                                            ComputeAmountTypeEnum computeAmountTypeEnum, ChannelPaymentTypeEnum splitOutChannelPaymentTypeEnum,
                                            FinalBusinessTypeRuleEnum finalBusinessTypeRuleEnum, String fixFinalBusinessType) {
        this.mergeOrderFlag = mergeOrderFlag;
        this.mergeOrderField = mergeOrderField;
        this.mergeKeyTypeEnum = mergeKeyTypeEnum;
        this.nullKeyAddToMergeData = nullKeyAddToMergeData;
        this.splitDetailFlag = splitDetailFlag;
        this.splitDetailTypeEnum = splitDetailTypeEnum;
        this.computeAmountTypeEnum = computeAmountTypeEnum;
        this.splitOutChannelPaymentTypeEnum = splitOutChannelPaymentTypeEnum;
        this.finalBusinessTypeRuleEnum = finalBusinessTypeRuleEnum;
        this.fixFinalBusinessType = fixFinalBusinessType;
    }

    /**
     * Same as the full constructor without splitOutChannelPaymentTypeEnum, which is left null.
     */
    public ChannelPaymentTypeSettlementRule(boolean mergeOrderFlag, String mergeOrderField, MergeKeyTypeEnum mergeKeyTypeEnum,
                                            boolean nullKeyAddToMergeData, boolean splitDetailFlag, SplitDetailTypeEnum splitDetailTypeEnum,
                                            ComputeAmountTypeEnum computeAmountTypeEnum, FinalBusinessTypeRuleEnum finalBusinessTypeRuleEnum,
                                            String fixFinalBusinessType) {
        this(mergeOrderFlag, mergeOrderField, mergeKeyTypeEnum, nullKeyAddToMergeData, splitDetailFlag, splitDetailTypeEnum,
                computeAmountTypeEnum, null, finalBusinessTypeRuleEnum, fixFinalBusinessType);
    }

    /**
     * Also leaves fixFinalBusinessType null, so only the naming rule enum is given.
     */
    public ChannelPaymentTypeSettlementRule(boolean mergeOrderFlag, String mergeOrderField, MergeKeyTypeEnum mergeKeyTypeEnum,
                                            boolean nullKeyAddToMergeData, boolean splitDetailFlag, SplitDetailTypeEnum splitDetailTypeEnum,
                                            ComputeAmountTypeEnum computeAmountTypeEnum, FinalBusinessTypeRuleEnum finalBusinessTypeRuleEnum) {
        this(mergeOrderFlag, mergeOrderField, mergeKeyTypeEnum, nullKeyAddToMergeData, splitDetailFlag, splitDetailTypeEnum,
                computeAmountTypeEnum, null, finalBusinessTypeRuleEnum, null);
    }

    /**
     * Short form without merge details: mergeOrderField and mergeKeyTypeEnum are null and
     * nullKeyAddToMergeData is false. A rule built this way with mergeOrderFlag true therefore
     * names no field or key type to merge on. splitDetailTypeEnum and the split-out payment type
     * are null too.
     */
    public ChannelPaymentTypeSettlementRule(boolean mergeOrderFlag, boolean splitDetailFlag, ComputeAmountTypeEnum computeAmountTypeEnum,
                                            FinalBusinessTypeRuleEnum finalBusinessTypeRuleEnum, String fixFinalBusinessType) {
        this(mergeOrderFlag, null, null, false, splitDetailFlag, null, computeAmountTypeEnum, null, finalBusinessTypeRuleEnum,
                fixFinalBusinessType);
    }

    /**
     * Like the previous short form, but fixFinalBusinessType is also null. For example, (false,
     * false, c, r) gives a rule that neither merges nor splits, computes amounts by c and names
     * the business type by r.
     */
    public ChannelPaymentTypeSettlementRule(boolean mergeOrderFlag, boolean splitDetailFlag, ComputeAmountTypeEnum computeAmountTypeEnum,
                                            FinalBusinessTypeRuleEnum finalBusinessTypeRuleEnum) {
        this(mergeOrderFlag, null, null, false, splitDetailFlag, null, computeAmountTypeEnum, null, finalBusinessTypeRuleEnum, null);
    }

    public boolean getMergeOrderFlag() {
        return mergeOrderFlag;
    }

    public String getMergeOrderField() {
        return mergeOrderField;
    }

    public MergeKeyTypeEnum getMergeKeyTypeEnum() {
        return mergeKeyTypeEnum;
    }

    /**
     * The return type is boxed, but the field is always filled from a primitive, so callers can
     * unbox it without a null check.
     */
    public Boolean getNullKeyAddToMergeData() {
        return nullKeyAddToMergeData;
    }

    public boolean getSplitDetailFlag() {
        return splitDetailFlag;
    }

    public SplitDetailTypeEnum getSplitDetailTypeEnum() {
        return splitDetailTypeEnum;
    }

    public ComputeAmountTypeEnum getComputeAmountTypeEnum() {
        return computeAmountTypeEnum;
    }

    /**
     * Null for rules built by any constructor other than the full one.
     */
    public ChannelPaymentTypeEnum getSplitOutChannelPaymentTypeEnum() {
        return splitOutChannelPaymentTypeEnum;
    }

    public FinalBusinessTypeRuleEnum getFinalBusinessTypeRuleEnum() {
        return finalBusinessTypeRuleEnum;
    }

    /**
     * Null unless a constructor that takes fixFinalBusinessType received a value.
     */
    public String getFixFinalBusinessType() {
        return fixFinalBusinessType;
    }
}
