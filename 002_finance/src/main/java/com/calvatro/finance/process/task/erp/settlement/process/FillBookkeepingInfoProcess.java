/*
 * Fills in the accounting fields of sale-out bookkeeping rows in batches and queues them for
 * write-back. The constructor sets query conditions for one bookkeeping business and one bill
 * month, and both mappers are taken from the Spring context. For each row, the payment-type rule
 * in the shared config gives the direction, subject, main project code and the side the amount
 * goes on. The configured check-project types then resolve into VoucherSupportDTO entries, which
 * are stored as JSON and as text. A voucher abstract is built from a static template table.
 */
package com.calvatro.finance.process.task.erp.settlement.process;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.finance.business.mapper.channel.config.CompanyBookkeepingBaseRuleMapper;
import com.calvatro.finance.business.mapper.erp.ErpSaleOutBookkeepingMapper;
import com.calvatro.finance.model.dto.erp.ErpBookkeepingConfigDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementElementDTO;
import com.calvatro.finance.model.dto.kingdee.VoucherSupportDTO;
import com.calvatro.finance.model.enums.channel.BaseConfigEnum;
import com.calvatro.finance.model.enums.channel.ChannelBorrowEnum;
import com.calvatro.finance.model.enums.channel.CheckPaymentTypeEnum;
import com.calvatro.finance.model.enums.channel.CheckProjectTypeEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingGroupTypeEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingTypeEnum;
import com.calvatro.finance.model.enums.erp.RuleConfigTypeEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckBasePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePaymentBasePO;
import com.calvatro.finance.model.po.channel.config.CompanyBookkeepingBaseRulePO;
import com.calvatro.finance.model.po.erp.ErpSaleOutBookkeepingPO;
import com.calvatro.finance.model.vo.erp.ErpSaleOutRangeConfigVO;
import com.calvatro.finance.process.task.AbstractBatchProcess;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.spring.SpringApplicationContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections4.map.MultiKeyMap;

public class FillBookkeepingInfoProcess extends AbstractBatchProcess<ErpSaleOutBookkeepingPO, ErpSaleOutBookkeepingPO> {

    /**
     * 凭证摘要模板
     *    1.记账业务 + 分组类型
     *    2.记账类型
     */
    private static final MultiKeyMap<Integer, String> VOUCHER_ABSTRACT_TEMPLATE = new MultiKeyMap<>();

    static {
        VOUCHER_ABSTRACT_TEMPLATE.put(BookkeepingBusinessEnum.SELF_A.getCode(), BookkeepingGroupTypeEnum.CUSTOMER.getCode(), "{billMonth}示例医药销售商品一批");
        VOUCHER_ABSTRACT_TEMPLATE.put(BookkeepingBusinessEnum.SELF_A.getCode(), BookkeepingGroupTypeEnum.CUSTOMER_ERPBILLTYPE_ERPRATE.getCode(), "{billMonth}示例医药销售商品一批");
        VOUCHER_ABSTRACT_TEMPLATE.put(BookkeepingBusinessEnum.SELF_B.getCode(), BookkeepingGroupTypeEnum.ORDER_FLAG.getCode(), "{billMonth}示例医药销售商品一批-{orderFlag}");
        VOUCHER_ABSTRACT_TEMPLATE.put(BookkeepingBusinessEnum.SELF_B.getCode(), BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getCode(), "{billMonth}示例医药销售商品一批");
        VOUCHER_ABSTRACT_TEMPLATE.put(BookkeepingBusinessEnum.SUBSIDIARY_B.getCode(), BookkeepingGroupTypeEnum.ORDER_FLAG.getCode(), "{billMonth}各平台分子公司发货（双方应收应付往来同时与示例医药挂账) -{orderFlag}");
        VOUCHER_ABSTRACT_TEMPLATE.put(BookkeepingBusinessEnum.SUBSIDIARY_B.getCode(), BookkeepingGroupTypeEnum.ORGNAME.getCode(), "{billMonth}各平台分子公司发货（双方应收应付往来同时与示例医药挂账) ");
        VOUCHER_ABSTRACT_TEMPLATE.put(BookkeepingBusinessEnum.SELF_CARRY_OVER_COST.getCode(), BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getCode(), "结转{billMonth}月份成本");

        // These null-group entries are used only when no template exists for the row's business
        // and group type pair.
        VOUCHER_ABSTRACT_TEMPLATE.put(BookkeepingTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE.getCode(), null, "{billMonth}销售商品一批");
        VOUCHER_ABSTRACT_TEMPLATE.put(BookkeepingTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST.getCode(), null, "{billMonth}结转成本");
    }

    private final ErpBookkeepingConfigDTO erpBookkeepingConfig;

    private final SaleOutSettlementElementDTO saleOutSettlementElementDTO;

    private final CompanyBookkeepingBaseRuleMapper companyBookkeepingBaseRuleMapper;

    public FillBookkeepingInfoProcess(SaleOutSettlementElementDTO saleOutSettlementElementDTO, ErpBookkeepingConfigDTO erpBookkeepingConfig) throws Exception {
        this.erpBookkeepingConfig = erpBookkeepingConfig;
        this.saleOutSettlementElementDTO = saleOutSettlementElementDTO;
        // The same mapper bean serves as both select and result mapper, so rows are read from and
        // written back through one mapper.
        this.selectMapper = SpringApplicationContext.getBean(ErpSaleOutBookkeepingMapper.class);
        this.resultMapper = SpringApplicationContext.getBean(ErpSaleOutBookkeepingMapper.class);

        companyBookkeepingBaseRuleMapper = SpringApplicationContext.getBean(CompanyBookkeepingBaseRuleMapper.class);

        // Only rows of the configured bookkeeping business are selected. Their billMonth must
        // equal the first-day-of-month value derived from the settlement bill date.
        queryParam.eq("bookkeepingBusiness", saleOutSettlementElementDTO.getSaleOutBookkeepingConfigDTO().getBookkeepingBusinessEnum().getCode());
        queryParam.eq("billMonth", DateUtils.getFirstDayOfMonth(saleOutSettlementElementDTO.getBillDate()));
    }

    @Override
    protected String[] getUpdateFields() {
        // Each name listed here matches a value that fillBookkeepingInfo sets on every row,
        // including the fixed cashType and the fresh updateTime.
        return new String[]{
                "bookkeepingSubjectCode", "subjectName",
                "bookkeepingDirection",
                "debitAmount", "creditAmount",
                "checkProjectJson", "checkProjectText", "mainProjectCode",
                "cashType", "voucherAbstract",
                "updateTime"
        };
    }

    @Override
    protected void innerBatchProcess(List<ErpSaleOutBookkeepingPO> toProcessList) {
        //填充核算信息
        fillBookkeepingInfo(toProcessList);


        // Rows are changed in place by fillBookkeepingInfo and then queued as a whole for update.
        toUpdateResultList.addAll(toProcessList);
    }

    /**
     * (1) 填充科目 与 业务配置 一致
     * (2) 填充方向、 直接使用科目对照表填充借贷方方向
     * (3) 填充借贷方金额
     * (4) 填充核算项目（填充企业账套、子公司、内部往来公司 对应核算项目）
     * (5) 现金流
     * (6) 凭证摘要
     */
    public void fillBookkeepingInfo(List<ErpSaleOutBookkeepingPO> erpSaleOutBookkeepingList) {
        // Every row's base payment type must have a rule in the config's basePaymentInfoMap,
        // because the rule's getters are called without a null check.
        for (ErpSaleOutBookkeepingPO erpSaleOutBookkeeping : erpSaleOutBookkeepingList) {
            // 付款类型对应的记账规则
            ChannelBookkeepingRulePaymentBasePO channelBookkeepingRulePayment = erpBookkeepingConfig.getBasePaymentInfoMap().get(erpSaleOutBookkeeping.getBasePaymentType());
            // The multiplier stays 1 unless the rule's own payment type (not the row's) is
            // SUB_COMPANY_INCLUDE_TAX. In that case it is -1, so a DEBIT rule with amount 100
            // yields debitAmount -100 and creditAmount 0.
            BigDecimal negate = BigDecimal.ONE;
            // (2) 填充方向
            erpSaleOutBookkeeping.setBookkeepingDirection(channelBookkeepingRulePayment.getBookkeepingDirection());
            // (3) 填充借贷方金额，子公司包含税按照-1反算
            if (CheckPaymentTypeEnum.SUB_COMPANY_INCLUDE_TAX.getKey().equals(channelBookkeepingRulePayment.getBasePaymentType())) {
                negate = new BigDecimal(-1);
            };
            // (1) 填充科目
            erpSaleOutBookkeeping.setBookkeepingSubjectCode(channelBookkeepingRulePayment.getBookkeepingSubjectCode());
            erpSaleOutBookkeeping.setSubjectName(channelBookkeepingRulePayment.getSubjectName());
            erpSaleOutBookkeeping.setMainProjectCode(channelBookkeepingRulePayment.getMainProjectCode());
            // Only DEBIT and CREDIT are handled. For any other direction value, debitAmount and
            // creditAmount are left as they were loaded.
            if (ChannelBorrowEnum.DEBIT.getKey().equals(channelBookkeepingRulePayment.getBookkeepingDirection())) {
                erpSaleOutBookkeeping.setDebitAmount(erpSaleOutBookkeeping.getAmount().multiply(negate));
                erpSaleOutBookkeeping.setCreditAmount(BigDecimal.ZERO);
            } else if (ChannelBorrowEnum.CREDIT.getKey().equals(channelBookkeepingRulePayment.getBookkeepingDirection())) {
                erpSaleOutBookkeeping.setDebitAmount(BigDecimal.ZERO);
                erpSaleOutBookkeeping.setCreditAmount(erpSaleOutBookkeeping.getAmount().multiply(negate));
            }
            // (4) 核算项目
            int[] checkProjectTypeArr = StrUtil.splitToInt(channelBookkeepingRulePayment.getCheckProjectType(), ",");
            // The rule's check-project types come as a comma-separated string; "1,3" becomes [1,
            // 3]. Each type yields one VoucherSupportDTO in that order, and the list is stored
            // both as a JSON array and as readable text.
            List<VoucherSupportDTO> voucherSupportList = getCheckProject(checkProjectTypeArr, erpSaleOutBookkeeping, erpBookkeepingConfig);
            // 核算项目json
            erpSaleOutBookkeeping.setCheckProjectJson(JSONObject.toJSONString(voucherSupportList.toArray()));
            // 核算项目Text
            erpSaleOutBookkeeping.setCheckProjectText(checkProjectText(voucherSupportList));
            // (5)现金流，固定为0
            erpSaleOutBookkeeping.setCashType(0);
            // (6) 设置摘要
            erpSaleOutBookkeeping.setVoucherAbstract(getVoucherAbstract(erpSaleOutBookkeeping));
            // The timestamp is set for every row, so each processed row counts as updated even if
            // no other value changed.
            erpSaleOutBookkeeping.setUpdateTime(new Date());
        }
    }
    /**
     * Builds "type:number name; " for each entry and keeps the trailing separator. An empty list
     * gives an empty string.
     */
    private String checkProjectText(List<VoucherSupportDTO> voucherSupportList) {
        StringBuilder result = new StringBuilder();
        for (VoucherSupportDTO dto : voucherSupportList) {
            // StringBuilder.append writes a null reference as the text null, so entries whose
            // number or name no branch filled show null here.
            result.append(dto.getAsstActType()).append(":").append(dto.getAsstActNumber()).append(" ").append(dto.getAsstActName()).append("; ");
        }
        return result.toString();
    }
    /**
     * 获取摘要
     * @param erpSaleOutBookkeeping 记账数据，取其billMonth、orderFlag填充模板
     * @return 摘要值
     */
    private String getVoucherAbstract(ErpSaleOutBookkeepingPO erpSaleOutBookkeeping) {
        // Tries the (business, group type) pair first; for example, SELF_B with ORDER_FLAG selects
        // the template ending in -{orderFlag}. If the pair is absent, it falls back to the entry
        // keyed by the row's bookkeeping type with a null group.
        String template = ObjectUtil.defaultIfNull(VOUCHER_ABSTRACT_TEMPLATE.get(erpSaleOutBookkeeping.getBookkeepingBusiness(), erpSaleOutBookkeeping.getGroupType()),
                VOUCHER_ABSTRACT_TEMPLATE.get(erpSaleOutBookkeeping.getBookkeepingType(), null));
        HashMap<String, String> params = new HashMap<>();
        // The month is rendered as a four-digit year, a dot and a two-digit month before
        // substitution.
        params.put("billMonth", DateUtil.format(erpSaleOutBookkeeping.getBillMonth(), "yyyy.MM"));
        // orderFlag is always supplied, but it only appears in templates that contain the
        // {orderFlag} placeholder.
        params.put("orderFlag", erpSaleOutBookkeeping.getOrderFlag());
        return StrUtil.format(template, params);
    }


    /**
     * 获取核算项目的基础数据
     * @param checkProjectTypeList 核算项目types
     * @param erpSaleOutBookkeeping 参数
     * @param configDTO erp结算配置
     * @return 核算项目
     */
    private List<VoucherSupportDTO> getCheckProject(int[] checkProjectTypeList, ErpSaleOutBookkeepingPO erpSaleOutBookkeeping, ErpBookkeepingConfigDTO configDTO) {
        List<VoucherSupportDTO> list = new ArrayList<>();
        // Each int is boxed and mapped to its CheckProjectTypeEnum. A type repeated in the config
        // string yields a repeated entry.
        for (Integer checkProjectType : checkProjectTypeList) {
            // 处理核算项目
            list.add(handleCheckTypeEnum(CheckProjectTypeEnum.getByKey(checkProjectType), erpSaleOutBookkeeping, configDTO));
        }
        return list;
    }

    /**
     * 处理核算类型，填入核算项目基础数据
     * @param checkTypeEnum 核算类型
     * @param erpSaleOutBookkeeping  参数
     * @param erpBookkeepingConfig  核算配置缓存
     */
    private VoucherSupportDTO handleCheckTypeEnum(CheckProjectTypeEnum checkTypeEnum, ErpSaleOutBookkeepingPO erpSaleOutBookkeeping, ErpBookkeepingConfigDTO erpBookkeepingConfig) {
        // The DTO starts from the check type. The branches below only set the number and name, so
        // any unmatched combination returns the DTO as the constructor built it.
        VoucherSupportDTO voucherSupportDTO = new VoucherSupportDTO(checkTypeEnum);
        // 结算配置类型
        Integer bookkeepingBusinessCode = erpSaleOutBookkeeping.getBookkeepingBusiness();
        // The row's business code maps to a RuleConfigTypeEnum, and that type, not the business
        // code, drives every branch. The two booleans below group the constituent-company types
        // and the self-operated/carry-over types.
        BookkeepingBusinessEnum bookkeepingBusinessEnum = BookkeepingBusinessEnum.getEnum(bookkeepingBusinessCode);
        RuleConfigTypeEnum ruleConfigTypeEnum = bookkeepingBusinessEnum.getRuleConfigTypeEnum();
        // 助记码范围
        ErpSaleOutRangeConfigVO erpSaleOutRangeConfigVO = erpBookkeepingConfig.getErpSaleOutRangeConfigVO();
        // 内部往来公司
        boolean isConstituentCompany = RuleConfigTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE.equals(ruleConfigTypeEnum)
                || RuleConfigTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST.equals(ruleConfigTypeEnum);
        // 自营、自营结转成本
        boolean isSelfOrCarryOver = RuleConfigTypeEnum.SELF_A.equals(ruleConfigTypeEnum)
                || RuleConfigTypeEnum.SELF_B.equals(ruleConfigTypeEnum)
                || RuleConfigTypeEnum.SELF_CARRY_OVER_COST.equals(ruleConfigTypeEnum);
        switch (checkTypeEnum) {
            // COMPANY resolution: constituent companies take projectValue from the range config.
            // SELF_A looks up the company rule by customer name. SUBSIDIARY_B with
            // INCLUDE_TAX_A_PAY looks it up by org name.
            case COMPANY:
                // 项目值：内部往来企业
                if (isConstituentCompany) {
                    voucherSupportDTO.setAsstActNumber(erpSaleOutRangeConfigVO.getProjectValue());
                    break;
                }
                // 自营 - 渠道结算
                // 根据订单的客户名称，查找核算公司规则；找到数据，填充核算项目的公司编码与名称
                if (RuleConfigTypeEnum.SELF_A.equals(ruleConfigTypeEnum)) {
                    setCheckCustomerNumber(voucherSupportDTO, erpBookkeepingConfig.getCustomerNameToCheckCompanyConfigMap().get(erpSaleOutBookkeeping.getCustomName()));
                    break;
                }
                // 子公司 - 含税平台付款
                // 根据订单的分子公司名字（OrgName），查找核算公司规则；找到数据，填充核算项目的公司编码与名称
                if (RuleConfigTypeEnum.SUBSIDIARY_B.equals(ruleConfigTypeEnum) && ObjectUtil.equals(CheckPaymentTypeEnum.INCLUDE_TAX_A_PAY.getKey(), erpSaleOutBookkeeping.getBasePaymentType())) {
                    setCheckCustomerNumber(voucherSupportDTO, erpBookkeepingConfig.getOrgNameToCheckCompanyConfigMap().get(erpSaleOutBookkeeping.getOrgName()));
                    break;
                }
                // Any other rule type or payment type leaves the company number and name unset.
                break;
            // CUSTOMER resolution depends on the rule type and payment type. Constituent companies
            // use projectValue2. SELF_A looks up by customer name. SELF_B, and SUBSIDIARY_B with
            // INCLUDE_TAX_B, look up by order flag. SUBSIDIARY_B with INCLUDE_TAX_A_PAY looks up
            // by org name.
            case CUSTOMER:
                // 项目值2：内部往来企业
                if (isConstituentCompany) {
                    voucherSupportDTO.setAsstActNumber(erpSaleOutRangeConfigVO.getProjectValue2());
                    break;
                }
                // 自营 - 渠道结算
                // 根据订单的客户名称，查找客户规则；找到数据，填充核算项目的客户编码与名称
                if (RuleConfigTypeEnum.SELF_A.equals(ruleConfigTypeEnum)) {
                    setCheckCustomerNumber(voucherSupportDTO, erpBookkeepingConfig.getCustomerNameToCheckCustomerConfigMap().get(erpSaleOutBookkeeping.getCustomName()));
                    break;
                }
                // 自营 - 订单标识
                // 根据订单标识（OrderFlag），查找已加载的规则数据；找到数据，填充核算项目的客户编码与名称
                if (RuleConfigTypeEnum.SELF_B.equals(ruleConfigTypeEnum)) {
                    // The order-flag map comes from the instance's saleOutSettlementElementDTO,
                    // not from the erpBookkeepingConfig parameter.
                    setCheckCustomerNumber(voucherSupportDTO, saleOutSettlementElementDTO.getSaleOutBookkeepingConfigDTO().getOrderFlagBookkeepingRuleCheckMap().get(erpSaleOutBookkeeping.getOrderFlag()));
                    break;
                }

                // 子公司
                if (RuleConfigTypeEnum.SUBSIDIARY_B.equals(ruleConfigTypeEnum)) {
                    // 子公司 - 平台付款、A / B 同步挂账
                    // 根据订单标识（OrderFlag），查找已加载的规则数据；找到数据，填充核算项目的客户编码与名称
                    if (ObjectUtil.equals(CheckPaymentTypeEnum.INCLUDE_TAX_B.getKey(), erpSaleOutBookkeeping.getBasePaymentType())) {
                        setCheckCustomerNumber(voucherSupportDTO, saleOutSettlementElementDTO.getSaleOutBookkeepingConfigDTO().getOrderFlagBookkeepingRuleCheckMap().get(erpSaleOutBookkeeping.getOrderFlag()));
                        break;
                    }
                    // 子公司 - 含税平台付款
                    // 根据订单的分子公司名字（OrgName），查找客户规则；找到数据，填充核算项目的客户编码与名称
                    if (ObjectUtil.equals(CheckPaymentTypeEnum.INCLUDE_TAX_A_PAY.getKey(), erpSaleOutBookkeeping.getBasePaymentType())) {
                        setCheckCustomerNumber(voucherSupportDTO, erpBookkeepingConfig.getOrgNameToCheckCustomerConfigMap().get(erpSaleOutBookkeeping.getOrgName()));
                        break;
                    }
                }
                // SUBSIDIARY_B rows with any other payment type, and any remaining rule types,
                // leave the customer fields unset.
                break;
            // The inventory category is keyed by the row's ERP billing type. Unlike
            // setCheckCustomerNumber, the name comes from ruleKey rather than ruleValueName.
            case INVENTORY_SORT:
                // 只处理： 自营 、结转成本、内部交易 的项目核算
                if (isSelfOrCarryOver || isConstituentCompany) {
                    // 根据ErpBillingType取到存货类别，填充到核算项目
                    ChannelBookkeepingRuleCheckBasePO storeSignToCheckCustomer = erpBookkeepingConfig.getBaseNewFinanceTypeMap().get(erpSaleOutBookkeeping.getErpBillingType());
                    if (storeSignToCheckCustomer != null) {
                        voucherSupportDTO.setAsstActNumber(storeSignToCheckCustomer.getRuleValue());
                        voucherSupportDTO.setAsstActName(storeSignToCheckCustomer.getRuleKey());
                    }
                }
                break;
            // For self-operated and carry-over types, the department lookup queries the base rule
            // by the fixed BASE id. This runs a database call for every row that needs a
            // DEPARTMENT entry, and the result is the same each time.
            case DEPARTMENT:
                // 内部往来公司
                if (isConstituentCompany) {
                    // 项目值1：内部往来企业
                    voucherSupportDTO.setAsstActNumber(erpSaleOutRangeConfigVO.getProjectValue1());
                    // Constituent companies take the department number from projectValue1 and set
                    // no name.
                    break;
                }
                // 自营、自营结转成本
                if (isSelfOrCarryOver) {
                    // 取基础配置中的部门编码和名称，填充项目核算的部门
                    CompanyBookkeepingBaseRulePO companyBookkeepingBaseRule = companyBookkeepingBaseRuleMapper.get(new Q()
                            .eq("id", BaseConfigEnum.PaymentBaseConfig.BASE));
                    if (companyBookkeepingBaseRule != null) {
                        voucherSupportDTO.setAsstActNumber(companyBookkeepingBaseRule.getDepartmentCode());
                        voucherSupportDTO.setAsstActName(companyBookkeepingBaseRule.getDepartmentName());
                    }
                    break;
                }
                break;
            // The tax rate is turned into a map key by dropping trailing zeros and appending "%".
            // For example, 13.00 becomes "13%" and 6.50 becomes "6.5%". A row reaching this branch
            // must have a non-null bookkeepingTaxRate.
            case TAX_RATE:
                // 自营、自营结转成本、内部往来公司
                // 根据订单的税率找到对应规则，填充项目核算税率
                if (isSelfOrCarryOver || isConstituentCompany) {
                    ChannelBookkeepingRuleCheckBasePO bookkeepingTaxRate = erpBookkeepingConfig.getBaseTaxRateMap().get(erpSaleOutBookkeeping.getBookkeepingTaxRate().stripTrailingZeros().toPlainString() + "%");
                    if (bookkeepingTaxRate != null) {
                        voucherSupportDTO.setAsstActNumber(bookkeepingTaxRate.getRuleValue());
                        voucherSupportDTO.setAsstActName(bookkeepingTaxRate.getRuleKey());
                    }
                }
                break;
            default:
                // Check types without a branch only log a warning and are still added to the list
                // as constructed.
                logger.warn("核算项目类型 {} 不匹配", checkTypeEnum);
                break;
        }
        return voucherSupportDTO;
    }

    /**
     * A missing rule leaves the DTO untouched. When a rule is found, ruleValue becomes the account
     * number and ruleValueName becomes the displayed name.
     */
    private void setCheckCustomerNumber(VoucherSupportDTO voucherSupportDTO, ChannelBookkeepingRuleCheckBasePO orgNameToCheckCompany) {
        if (orgNameToCheckCompany != null) {
            voucherSupportDTO.setAsstActNumber(orgNameToCheckCompany.getRuleValue());
            voucherSupportDTO.setAsstActName(orgNameToCheckCompany.getRuleValueName());
        }
    }
}
