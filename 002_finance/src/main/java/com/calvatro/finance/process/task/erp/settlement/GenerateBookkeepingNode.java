/*
 * Turns a month's grouped sales-out figures into detail bookkeeping rows and saves them in one
 * batch. It runs as a LiteFlow node inside a loop, once per settlement element, and only when the
 * element's bill date passes the month-end check. It finds the month's settlement bill to get a
 * settlement code, then picks one or two statistics routines by the rule config type of the
 * element's bookkeeping business. Each routine asks the detail service for include-tax sums
 * grouped by certain columns and builds one or two rows per group on top of a shared common-field
 * builder. The rows from all chosen routines are collected in call order and inserted with one
 * batchAdd call.
 */
package com.calvatro.finance.process.task.erp.settlement;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.erp.ErpSaleOutBookkeepingMapper;
import com.calvatro.finance.model.dto.erp.SaleOutBookkeepingConfigDTO;
import com.calvatro.finance.model.dto.erp.SaleOutSettlementElementDTO;
import com.calvatro.finance.model.enums.channel.CheckPaymentTypeEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingBusinessEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingDataTypeEnum;
import com.calvatro.finance.model.enums.erp.BookkeepingGroupTypeEnum;
import com.calvatro.finance.model.enums.erp.ErpAmountTypeEnum;
import com.calvatro.finance.model.enums.erp.RuleConfigTypeEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.po.erp.ErpSaleOutBookkeepingPO;
import com.calvatro.finance.model.vo.erp.ErpSettlementBillVO;
import com.calvatro.finance.service.erp.ErpSaleoutBookkeepingDetailService;
import com.calvatro.finance.service.erp.ErpSettlementBillService;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

/**
 * Registers the node with LiteFlow under the id "generateBookkeepingNode", which is the name a
 * flow definition must use to call it.
 */
@LiteflowComponent("generateBookkeepingNode")
public class GenerateBookkeepingNode extends NodeComponent {

    /**
     * Supplies the grouped include-tax sums that every statistics routine below turns into rows.
     */
    @Resource
    private ErpSaleoutBookkeepingDetailService erpSaleoutBookkeepingDetailService;
    /**
     * Used once per run to look up the settlement bill whose code is stamped on every generated
     * row.
     */
    @Resource
    private ErpSettlementBillService erpSettlementBillService;
    /**
     * Writes the collected rows in a single batch insert at the end of process.
     */
    @Resource
    private ErpSaleOutBookkeepingMapper erpSaleoutBookkeepingMapper;
    
    /**
     * LiteFlow calls this before process and skips the node when it returns false, so rows are
     * built only for elements whose bill date DateUtils.isMonthEnd accepts. getCurrLoopObj is the
     * element of the enclosing loop, so the node must run inside a loop in the flow.
     */
    @Override
    public boolean isAccess() {
        SaleOutSettlementElementDTO saleOutSettlementElementDTO = this.getCurrLoopObj();
        return DateUtils.isMonthEnd(saleOutSettlementElementDTO.getBillDate());
    }

    /**
     * Builds every row for the current element's month and bookkeeping business, then inserts them
     * together. A rule config type that matches none of the six branches builds no rows and writes
     * nothing.
     */
    @Override
    public void process() throws Exception {
        SaleOutSettlementElementDTO saleOutSettlementElementDTO = this.getCurrLoopObj();
        SaleOutBookkeepingConfigDTO saleOutBookkeepingConfigDTO = saleOutSettlementElementDTO.getSaleOutBookkeepingConfigDTO();
        BookkeepingBusinessEnum bookkeepingBusinessEnum = saleOutBookkeepingConfigDTO.getBookkeepingBusinessEnum();
        RuleConfigTypeEnum ruleConfigTypeEnum = bookkeepingBusinessEnum.getRuleConfigTypeEnum();
        Date billDate = saleOutSettlementElementDTO.getBillDate();
        // The first day of the bill date's month is the key for both the settlement lookup and
        // every statistics query, and it is stored as billMonth on each row.
        Date billMonth = DateUtils.getFirstDayOfMonth(billDate);

        QueryParam queryParam = new Q();
        queryParam.eq("billMonth", billMonth);
        queryParam.eq("bookkeepingBusiness", bookkeepingBusinessEnum.getCode());
        // The bill found for this month and business code gives the settlement code that all rows
        // from this run carry.
        ErpSettlementBillVO erpSettlementBillVO = erpSettlementBillService.get(queryParam);
        String settlementCode = erpSettlementBillVO.getSettlementCode();

        List<ErpSaleOutBookkeepingPO> allPOs = new ArrayList<>();
        // SELF_A gives one include-tax row per customer, then a net row and a tax row per
        // customer, billing type, tax rate and zero-rate flag group.
        if (RuleConfigTypeEnum.SELF_A.equals(ruleConfigTypeEnum)) {
            allPOs.addAll(customNameIncludeTaxStatisticsA(billMonth, bookkeepingBusinessEnum, settlementCode));
            allPOs.addAll(customNameNotIncludeTaxAndTaxStatisticsA(billMonth, bookkeepingBusinessEnum, settlementCode));
        } else if (RuleConfigTypeEnum.SELF_B.equals(ruleConfigTypeEnum)) {
            allPOs.addAll(orderFlagIncludeTaxStatistics(billMonth, bookkeepingBusinessEnum, settlementCode));
            allPOs.addAll(notIncludeTaxAndTaxStatisticsB(billMonth, bookkeepingBusinessEnum, settlementCode));
        } else if (RuleConfigTypeEnum.SUBSIDIARY_B.equals(ruleConfigTypeEnum)) {
            // SUBSIDIARY_B adds the order-flag include-tax amounts as they are and the org-name
            // amounts negated, so matching totals net to zero across the two lists.
            allPOs.addAll(orderFlagIncludeTaxStatistics(billMonth, bookkeepingBusinessEnum, settlementCode));
            allPOs.addAll(orgNameIncludeTaxStatistics(billMonth, bookkeepingBusinessEnum, settlementCode));
        } else if (RuleConfigTypeEnum.SELF_CARRY_OVER_COST.equals(ruleConfigTypeEnum)) {
            // The two cost rule types build only net cost rows and no tax rows.
            allPOs.addAll(notIncludeTaxAndZeroStatisticsCost(billMonth, bookkeepingBusinessEnum, settlementCode));
        } else if (RuleConfigTypeEnum.CONSTITUENT_COMPANY_SALES_REVENUE.equals(ruleConfigTypeEnum)) {
            allPOs.addAll(notIncludeTaxAndTaxStatistics5(billMonth, bookkeepingBusinessEnum, settlementCode));
        } else if (RuleConfigTypeEnum.CONSTITUENT_COMPANY_CARRY_OVER_COST.equals(ruleConfigTypeEnum)) {
            allPOs.addAll(notIncludeTaxAndZeroStatisticsCost6(billMonth, bookkeepingBusinessEnum, settlementCode));
        }
        // The sales-revenue routine always returns at least its total row, so that rule type
        // inserts even when no groups are found.
        if (ObjectUtil.isNotEmpty(allPOs)) {
            erpSaleoutBookkeepingMapper.batchAdd(new BatchInsertParam(allPOs));
        }
    }

    /**
     * Used for SELF_CARRY_OVER_COST: each billing type, tax rate and zero-rate flag group gives
     * two rows with the same net amount, one under NOT_INCLUDE_COST_MAIN and one under
     * NOT_INCLUDE_COST_GOODS.
     */
    private List<ErpSaleOutBookkeepingPO> notIncludeTaxAndZeroStatisticsCost(Date billMonth, BookkeepingBusinessEnum bookkeepingBusinessEnum, String settlementCode) {
        List<ErpSaleOutBookkeepingPO> bookkeepingPOList = new ArrayList<>();
        // Each returned map holds the group columns named here plus an includeTaxAmount sum; the
        // code reads taxRate as BigDecimal and isComputeZeroRate as Integer, so the service must
        // return those types or the casts fail.
        List<Map<String, Object>> statisticsList = erpSaleoutBookkeepingDetailService.statisticsByDiffGroup(new String[]{"erpBillingType", "taxRate", "isComputeZeroRate"}, billMonth, bookkeepingBusinessEnum);
        for (Map<String, Object> one : statisticsList) {
            BigDecimal includeTaxAmount = (BigDecimal) one.get("includeTaxAmount");
            Integer isComputeZeroRate = (Integer) one.get("isComputeZeroRate");
            BigDecimal taxRate = (BigDecimal) one.get("taxRate");
            // Computed once per group and used for both rows, so the pair always carries equal
            // amounts.
            BigDecimal notIncludeTaxAmount = computeNotIncludeTaxAmount(isComputeZeroRate, includeTaxAmount, taxRate);

            ErpSaleOutBookkeepingPO bookkeepingPO1 = buildDetailCommonBookkeepingPO(settlementCode, bookkeepingBusinessEnum, billMonth, one);
            bookkeepingPO1.setGroupType(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getCode());
            bookkeepingPO1.setGroupTypeName(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getName());
            bookkeepingPO1.setBasePaymentType(CheckPaymentTypeEnum.NOT_INCLUDE_COST_MAIN.getKey());
            bookkeepingPO1.setBasePaymentName(CheckPaymentTypeEnum.NOT_INCLUDE_COST_MAIN.getValue());
            // stripTrailingZeros drops the scale from the rate text, so a rate of 13.00 gives a
            // label like "<billing type>-13%-不含税成本金额" and 6.50 gives "6.5%".
            String businessTypeFinalName1 = (bookkeepingPO1.getErpBillingType() + "-" + bookkeepingPO1.getTaxRate().stripTrailingZeros().toPlainString() + "%-不含税成本金额");
            bookkeepingPO1.setBusinessTypeFinalName(businessTypeFinalName1);
            bookkeepingPO1.setAmountType(ErpAmountTypeEnum.NOT_INCLUDE_TAX.getKey());
            bookkeepingPO1.setAmount(notIncludeTaxAmount);
            bookkeepingPOList.add(bookkeepingPO1);

            ErpSaleOutBookkeepingPO bookkeepingPO2 = buildDetailCommonBookkeepingPO(settlementCode, bookkeepingBusinessEnum, billMonth, one);
            bookkeepingPO2.setGroupType(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getCode());
            bookkeepingPO2.setGroupTypeName(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getName());
            bookkeepingPO2.setBasePaymentType(CheckPaymentTypeEnum.NOT_INCLUDE_COST_GOODS.getKey());
            bookkeepingPO2.setBasePaymentName(CheckPaymentTypeEnum.NOT_INCLUDE_COST_GOODS.getValue());
            String businessTypeFinalName2 = (bookkeepingPO2.getErpBillingType() + "-" + bookkeepingPO2.getTaxRate().stripTrailingZeros().toPlainString() + "%-不含税成本金额");
            bookkeepingPO2.setBusinessTypeFinalName(businessTypeFinalName2);
            bookkeepingPO2.setAmountType(ErpAmountTypeEnum.NOT_INCLUDE_TAX.getKey());
            bookkeepingPO2.setAmount(notIncludeTaxAmount);
            bookkeepingPOList.add(bookkeepingPO2);
        }
        return bookkeepingPOList;
    }

    /**
     * Shared by every routine that needs a net amount, so a change here alters net and tax rows
     * for all rule types at once.
     */
    private static BigDecimal computeNotIncludeTaxAmount(Integer isComputeZeroRate, BigDecimal includeTaxAmount, BigDecimal taxRate) {
        BigDecimal notIncludeTaxAmount;
        // 按零税率计算时，不含税与含税金额相同
        if (FinCommonEnum.NORMAL.getKey().equals(isComputeZeroRate)) {
            // Any flag other than the NORMAL key, including null, falls through to the division
            // branch.
            notIncludeTaxAmount = includeTaxAmount;
        } else {
            // 否则对含税金额取不含税价，即 含税金额 / (1 + 税率 / 100)
            BigDecimal hundred = new BigDecimal("100");
            // The rate share is rounded to 4 places before the add and the result to 2 places,
            // both HALF_UP: 113.00 at rate 13 gives 113.00 / 1.1300 = 100.00, and 100.00 at rate
            // 13 gives 88.4955… rounded to 88.50.
            notIncludeTaxAmount = includeTaxAmount.divide(BigDecimal.ONE.add(taxRate.divide(hundred, 4, RoundingMode.HALF_UP)), 2, RoundingMode.HALF_UP);
        }
        return notIncludeTaxAmount;
    }

    /**
     * Used for SUBSIDIARY_B: one row per org name, tagged INCLUDE_TAX_A_PAY under the ORGNAME
     * group type.
     */
    private List<ErpSaleOutBookkeepingPO> orgNameIncludeTaxStatistics(Date billMonth, BookkeepingBusinessEnum bookkeepingBusinessEnum, String settlementCode) {
        List<ErpSaleOutBookkeepingPO> bookkeepingPOList = new ArrayList<>();
        List<Map<String, Object>> statisticsList = erpSaleoutBookkeepingDetailService.statisticsByDiffGroup(new String[]{"orgName"}, billMonth, bookkeepingBusinessEnum);
        for (Map<String, Object> one : statisticsList) {
            ErpSaleOutBookkeepingPO bookkeepingPO = buildDetailCommonBookkeepingPO(settlementCode, bookkeepingBusinessEnum, billMonth, one);
            bookkeepingPO.setGroupType(BookkeepingGroupTypeEnum.ORGNAME.getCode());
            bookkeepingPO.setGroupTypeName(BookkeepingGroupTypeEnum.ORGNAME.getName());
            bookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.INCLUDE_TAX_A_PAY.getKey());
            bookkeepingPO.setBasePaymentName(CheckPaymentTypeEnum.INCLUDE_TAX_A_PAY.getValue());
            String businessTypeFinalName = bookkeepingPO.getOrgName() + "-含税销售额";
            bookkeepingPO.setBusinessTypeFinalName(businessTypeFinalName);
            bookkeepingPO.setAmountType(ErpAmountTypeEnum.INCLUDE_TAX.getKey());
            // The sign is flipped, so an org group summing to 500.00 is stored as -500.00.
            bookkeepingPO.setAmount(((BigDecimal) one.get("includeTaxAmount")).negate());
            bookkeepingPOList.add(bookkeepingPO);
        }
        return bookkeepingPOList;
    }

    /**
     * 会计自建B会计明细 - 不含税与税金统计
     */
    private List<ErpSaleOutBookkeepingPO> notIncludeTaxAndTaxStatisticsB(Date billMonth, BookkeepingBusinessEnum bookkeepingBusinessEnum, String settlementCode) {
        // Each billing type, tax rate and zero-rate flag group gives a NOT_INCLUDE_TAX_B net row
        // and a tax row tagged by whether the rate is 3.
        List<ErpSaleOutBookkeepingPO> bookkeepingPOList = new ArrayList<>();
        List<Map<String, Object>> statisticsList = erpSaleoutBookkeepingDetailService.statisticsByDiffGroup(new String[]{"erpBillingType",
                "taxRate", "isComputeZeroRate"}, billMonth, bookkeepingBusinessEnum);
        for (Map<String, Object> one : statisticsList) {
            BigDecimal includeTaxAmount = (BigDecimal) one.get("includeTaxAmount");
            // erpBillingType taxRate isComputeZeroRate includeTaxAmount
            ErpSaleOutBookkeepingPO bookkeepingPO1 = buildDetailCommonBookkeepingPO(settlementCode, bookkeepingBusinessEnum, billMonth, one);
            bookkeepingPO1.setGroupType(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getCode());
            bookkeepingPO1.setGroupTypeName(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getName());
            bookkeepingPO1.setBasePaymentType(CheckPaymentTypeEnum.NOT_INCLUDE_TAX_B.getKey());
            bookkeepingPO1.setBasePaymentName(CheckPaymentTypeEnum.NOT_INCLUDE_TAX_B.getValue());
            String businessTypeFinalName1 = (bookkeepingPO1.getErpBillingType() + "-" + bookkeepingPO1.getTaxRate().stripTrailingZeros().toPlainString() + "%-不含税销售额");
            bookkeepingPO1.setBusinessTypeFinalName(businessTypeFinalName1);
            bookkeepingPO1.setAmountType(ErpAmountTypeEnum.NOT_INCLUDE_TAX.getKey());
            Integer isComputeZeroRate = (Integer) one.get("isComputeZeroRate");
            BigDecimal taxRate = (BigDecimal) one.get("taxRate");
            // For 113.00 at rate 13 with the flag not NORMAL this is 100.00; with the flag NORMAL
            // it stays 113.00, and the tax row below becomes 0.
            BigDecimal notIncludeTaxAmount = computeNotIncludeTaxAmount(isComputeZeroRate, includeTaxAmount, taxRate);
            bookkeepingPO1.setAmount(notIncludeTaxAmount);
            bookkeepingPOList.add(bookkeepingPO1);

            // erpBillingType taxRate isComputeZeroRate taxAmount
            ErpSaleOutBookkeepingPO bookkeepingPO2 = buildDetailCommonBookkeepingPO(settlementCode, bookkeepingBusinessEnum, billMonth, one);
            bookkeepingPO2.setGroupType(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getCode());
            bookkeepingPO2.setGroupTypeName(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getName());
            // compareTo ignores scale, so a stored rate of 3.00 still counts as 3 and takes the
            // SALE_THREE_RATE branch; any other rate, including 0, takes SALE_NOT_THREE_RATE.
            if (BigDecimal.valueOf(3).compareTo(bookkeepingPO2.getTaxRate()) != 0) {
                bookkeepingPO2.setBasePaymentType(CheckPaymentTypeEnum.SALE_NOT_THREE_RATE.getKey());
                bookkeepingPO2.setBasePaymentName(CheckPaymentTypeEnum.SALE_NOT_THREE_RATE.getValue());
            } else {
                bookkeepingPO2.setBasePaymentType(CheckPaymentTypeEnum.SALE_THREE_RATE.getKey());
                bookkeepingPO2.setBasePaymentName(CheckPaymentTypeEnum.SALE_THREE_RATE.getValue());
            }
            String businessTypeFinalName2 = (bookkeepingPO2.getErpBillingType() + "-" + bookkeepingPO2.getTaxRate().stripTrailingZeros().toPlainString() + "%-税额");
            bookkeepingPO2.setBusinessTypeFinalName(businessTypeFinalName2);
            bookkeepingPO2.setAmountType(ErpAmountTypeEnum.TAX.getKey());
            // Tax is the remainder rather than a separate rate calculation, so net plus tax always
            // equals the group's include-tax sum exactly: 113.00 gives 100.00 and 13.00, and
            // 100.00 at rate 13 gives 88.50 and 11.50.
            bookkeepingPO2.setAmount(includeTaxAmount.subtract(notIncludeTaxAmount));
            bookkeepingPOList.add(bookkeepingPO2);
        }
        return bookkeepingPOList;
    }

    /**
     * 会计自建B会计明细 - 含税金额统计
     */
    private List<ErpSaleOutBookkeepingPO> orderFlagIncludeTaxStatistics(Date billMonth, BookkeepingBusinessEnum bookkeepingBusinessEnum, String settlementCode) {
        // One row per order flag with the include-tax sum kept positive; shared by SELF_B and
        // SUBSIDIARY_B.
        List<ErpSaleOutBookkeepingPO> bookkeepingPOList = new ArrayList<>();
        List<Map<String, Object>> statisticsList = erpSaleoutBookkeepingDetailService.statisticsByDiffGroup(new String[]{"orderFlag"}, billMonth, bookkeepingBusinessEnum);
        for (Map<String, Object> one : statisticsList) {
            ErpSaleOutBookkeepingPO bookkeepingPO = buildDetailCommonBookkeepingPO(settlementCode, bookkeepingBusinessEnum, billMonth, one);
            bookkeepingPO.setGroupType(BookkeepingGroupTypeEnum.ORDER_FLAG.getCode());
            bookkeepingPO.setGroupTypeName(BookkeepingGroupTypeEnum.ORDER_FLAG.getName());
            bookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.INCLUDE_TAX_B.getKey());
            bookkeepingPO.setBasePaymentName(CheckPaymentTypeEnum.INCLUDE_TAX_B.getValue());
            // The label is the order flag plus "-含税销售额", so a group with a null flag gets the text
            // "null" at its start.
            String businessTypeFinalName = bookkeepingPO.getOrderFlag() + "-含税销售额";
            bookkeepingPO.setBusinessTypeFinalName(businessTypeFinalName);
            bookkeepingPO.setAmountType(ErpAmountTypeEnum.INCLUDE_TAX.getKey());
            bookkeepingPO.setAmount((BigDecimal) one.get("includeTaxAmount"));
            bookkeepingPOList.add(bookkeepingPO);
        }
        return bookkeepingPOList;
    }

    /**
     * 会计自建A销售单会计分录
     * @param billMonth 账单年月
     * @param bookkeepingBusinessEnum 账务业务类型
     * @param settlementCode 结算单号
     * @return 会计自建A销售单会计分录列表
     */
    private List<ErpSaleOutBookkeepingPO> customNameNotIncludeTaxAndTaxStatisticsA(Date billMonth, BookkeepingBusinessEnum bookkeepingBusinessEnum, String settlementCode) {
        // The customer name is added to the grouping, so the same billing type and rate split into
        // one net/tax pair per customer.
        List<ErpSaleOutBookkeepingPO> bookkeepingPOList = new ArrayList<>();
        List<Map<String, Object>> statisticsList = erpSaleoutBookkeepingDetailService.statisticsByDiffGroup(new String[]{"customName", "erpBillingType",
                "taxRate", "isComputeZeroRate"}, billMonth, bookkeepingBusinessEnum);
        for (Map<String, Object> one : statisticsList) {
            BigDecimal includeTaxAmount = (BigDecimal) one.get("includeTaxAmount");

            ErpSaleOutBookkeepingPO bookkeepingPO1 = buildDetailCommonBookkeepingPO(settlementCode, bookkeepingBusinessEnum, billMonth, one);
            bookkeepingPO1.setGroupType(BookkeepingGroupTypeEnum.CUSTOMER_ERPBILLTYPE_ERPRATE.getCode());
            bookkeepingPO1.setGroupTypeName(BookkeepingGroupTypeEnum.CUSTOMER_ERPBILLTYPE_ERPRATE.getName());
            bookkeepingPO1.setBasePaymentType(CheckPaymentTypeEnum.NOT_INCLUDE_TAX_A.getKey());
            bookkeepingPO1.setBasePaymentName(CheckPaymentTypeEnum.NOT_INCLUDE_TAX_A.getValue());
            // The label puts the customer name first, then billing type and trimmed rate, e.g.
            // "<customer>-<billing type>-13%-不含税销售额".
            String businessTypeFinalName1 = (bookkeepingPO1.getCustomName() + "-" + bookkeepingPO1.getErpBillingType() + "-" + bookkeepingPO1.getTaxRate().stripTrailingZeros().toPlainString() + "%-不含税销售额");
            bookkeepingPO1.setBusinessTypeFinalName(businessTypeFinalName1);
            bookkeepingPO1.setAmountType(ErpAmountTypeEnum.NOT_INCLUDE_TAX.getKey());
            Integer isComputeZeroRate = (Integer) one.get("isComputeZeroRate");
            BigDecimal taxRate = (BigDecimal) one.get("taxRate");
            BigDecimal notIncludeTaxAmount = computeNotIncludeTaxAmount(isComputeZeroRate, includeTaxAmount, taxRate);
            bookkeepingPO1.setAmount(notIncludeTaxAmount);
            bookkeepingPOList.add(bookkeepingPO1);

            ErpSaleOutBookkeepingPO bookkeepingPO2 = buildDetailCommonBookkeepingPO(settlementCode, bookkeepingBusinessEnum, billMonth, one);
            bookkeepingPO2.setGroupType(BookkeepingGroupTypeEnum.CUSTOMER_ERPBILLTYPE_ERPRATE.getCode());
            bookkeepingPO2.setGroupTypeName(BookkeepingGroupTypeEnum.CUSTOMER_ERPBILLTYPE_ERPRATE.getName());
            // Same 3-rate test as the SELF_B tax rows, with compareTo ignoring scale, and the same
            // SALE_THREE_RATE and SALE_NOT_THREE_RATE payment types.
            if (BigDecimal.valueOf(3).compareTo(bookkeepingPO2.getTaxRate()) != 0) {
                bookkeepingPO2.setBasePaymentType(CheckPaymentTypeEnum.SALE_NOT_THREE_RATE.getKey());
                bookkeepingPO2.setBasePaymentName(CheckPaymentTypeEnum.SALE_NOT_THREE_RATE.getValue());
            } else {
                bookkeepingPO2.setBasePaymentType(CheckPaymentTypeEnum.SALE_THREE_RATE.getKey());
                bookkeepingPO2.setBasePaymentName(CheckPaymentTypeEnum.SALE_THREE_RATE.getValue());
            }
            String businessTypeFinalName2 = (bookkeepingPO2.getCustomName() + "-" + bookkeepingPO2.getErpBillingType() + "-" + bookkeepingPO2.getTaxRate().stripTrailingZeros().toPlainString() + "%-税额");
            bookkeepingPO2.setBusinessTypeFinalName(businessTypeFinalName2);
            bookkeepingPO2.setAmountType(ErpAmountTypeEnum.TAX.getKey());
            // The remainder keeps each customer's net and tax rows summing to that customer
            // group's include-tax sum.
            bookkeepingPO2.setAmount(includeTaxAmount.subtract(notIncludeTaxAmount));
            bookkeepingPOList.add(bookkeepingPO2);
        }
        return bookkeepingPOList;
    }

    /**
     * 会计自建A销售单会计分录
     * @param billMonth 账单年月
     * @param bookkeepingBusinessEnum 账务业务类型
     * @param settlementCode 结算单号
     * @return 会计自建A销售单会计分录列表
     */
    private List<ErpSaleOutBookkeepingPO> customNameIncludeTaxStatisticsA(Date billMonth, BookkeepingBusinessEnum bookkeepingBusinessEnum, String settlementCode) {
        // Gives the customer-level include-tax rows that come first in the SELF_A list, before the
        // net and tax rows.
        List<ErpSaleOutBookkeepingPO> bookkeepingPOList = new ArrayList<>();
        List<Map<String, Object>> statisticsList = erpSaleoutBookkeepingDetailService.statisticsByDiffGroup(new String[]{"customName"}, billMonth, bookkeepingBusinessEnum);
        for (Map<String, Object> one : statisticsList) {
            ErpSaleOutBookkeepingPO bookkeepingPO = buildDetailCommonBookkeepingPO(settlementCode, bookkeepingBusinessEnum, billMonth, one);
            bookkeepingPO.setGroupType(BookkeepingGroupTypeEnum.CUSTOMER.getCode());
            bookkeepingPO.setGroupTypeName(BookkeepingGroupTypeEnum.CUSTOMER.getName());
            bookkeepingPO.setBasePaymentType(CheckPaymentTypeEnum.INCLUDE_TAX_A.getKey());
            bookkeepingPO.setBasePaymentName(CheckPaymentTypeEnum.INCLUDE_TAX_A.getValue());
            String businessTypeFinalName = bookkeepingPO.getCustomName() + "-含税销售额";
            bookkeepingPO.setBusinessTypeFinalName(businessTypeFinalName);
            bookkeepingPO.setAmountType(ErpAmountTypeEnum.INCLUDE_TAX.getKey());
            // The amount is passed through unchanged and keeps the sign the service returned.
            bookkeepingPO.setAmount((BigDecimal) one.get("includeTaxAmount"));
            bookkeepingPOList.add(bookkeepingPO);
        }
        return bookkeepingPOList;
    }

    /**
     * 组成公司销售收入
     */
    private List<ErpSaleOutBookkeepingPO> notIncludeTaxAndTaxStatistics5(Date billMonth, BookkeepingBusinessEnum bookkeepingBusinessEnum, String settlementCode) {
        // For CONSTITUENT_COMPANY_SALES_REVENUE: net and tax rows per billing type and rate, plus
        // one total row of all include-tax sums.
        List<ErpSaleOutBookkeepingPO> bookkeepingPOList = new ArrayList<>();
        ErpSaleOutBookkeepingPO statisticsPO = new ErpSaleOutBookkeepingPO();
        BigDecimal totalIncludeTaxAmount = BigDecimal.ZERO;
        // The total row is added before the loop so it is first in the list and first in the batch
        // insert; its fields are filled only after the loop, once the total is known.
        bookkeepingPOList.add(statisticsPO);
        List<Map<String, Object>> statisticsList = erpSaleoutBookkeepingDetailService.statisticsByDiffGroup(new String[]{"erpBillingType", "taxRate", "isComputeZeroRate"}, billMonth, bookkeepingBusinessEnum);
        for (Map<String, Object> one : statisticsList) {
            BigDecimal includeTaxAmount = (BigDecimal) one.get("includeTaxAmount");
            // The running total is taken from the raw include-tax sums, so it equals the sum of
            // every net and tax row below: groups of 113.00 at 13 and 103.00 at 3 give 216.00 =
            // 100.00 + 13.00 + 100.00 + 3.00.
            totalIncludeTaxAmount = totalIncludeTaxAmount.add(includeTaxAmount);
            ErpSaleOutBookkeepingPO bookkeepingPO1 = buildDetailCommonBookkeepingPO(settlementCode, bookkeepingBusinessEnum, billMonth, one);
            bookkeepingPO1.setGroupType(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getCode());
            bookkeepingPO1.setGroupTypeName(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getName());
            bookkeepingPO1.setBasePaymentType(CheckPaymentTypeEnum.SUB_COMPANY_NOT_INCLUDE_TAX.getKey());
            bookkeepingPO1.setBasePaymentName(CheckPaymentTypeEnum.SUB_COMPANY_NOT_INCLUDE_TAX.getValue());
            String businessTypeFinalName1 = (bookkeepingPO1.getErpBillingType() + "-" + bookkeepingPO1.getTaxRate().stripTrailingZeros().toPlainString() + "%-不含税销售额");
            bookkeepingPO1.setBusinessTypeFinalName(businessTypeFinalName1);
            bookkeepingPO1.setAmountType(ErpAmountTypeEnum.NOT_INCLUDE_TAX.getKey());
            Integer isComputeZeroRate = (Integer) one.get("isComputeZeroRate");
            BigDecimal taxRate = (BigDecimal) one.get("taxRate");
            BigDecimal notIncludeTaxAmount = computeNotIncludeTaxAmount(isComputeZeroRate, includeTaxAmount, taxRate);
            bookkeepingPO1.setAmount(notIncludeTaxAmount);
            bookkeepingPOList.add(bookkeepingPO1);

            ErpSaleOutBookkeepingPO bookkeepingPO2 = buildDetailCommonBookkeepingPO(settlementCode, bookkeepingBusinessEnum, billMonth, one);
            bookkeepingPO2.setGroupType(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getCode());
            bookkeepingPO2.setGroupTypeName(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getName());
            // A rate equal to 3 in value goes to SUB_COMPANY_TAX_3 and any other rate goes to
            // SUB_COMPANY_NOT_TAX_3.
            if (BigDecimal.valueOf(3).compareTo(bookkeepingPO2.getTaxRate()) != 0) {
                bookkeepingPO2.setBasePaymentType(CheckPaymentTypeEnum.SUB_COMPANY_NOT_TAX_3.getKey());
                bookkeepingPO2.setBasePaymentName(CheckPaymentTypeEnum.SUB_COMPANY_NOT_TAX_3.getValue());
            } else {
                bookkeepingPO2.setBasePaymentType(CheckPaymentTypeEnum.SUB_COMPANY_TAX_3.getKey());
                bookkeepingPO2.setBasePaymentName(CheckPaymentTypeEnum.SUB_COMPANY_TAX_3.getValue());
            }
            String businessTypeFinalName2 = (bookkeepingPO2.getErpBillingType() + "-" + bookkeepingPO2.getTaxRate().stripTrailingZeros().toPlainString() + "%-税额");
            bookkeepingPO2.setBusinessTypeFinalName(businessTypeFinalName2);
            bookkeepingPO2.setAmountType(ErpAmountTypeEnum.TAX.getKey());
            bookkeepingPO2.setAmount(includeTaxAmount.subtract(notIncludeTaxAmount));
            bookkeepingPOList.add(bookkeepingPO2);
        }
        // The total row is set up by hand instead of through the common builder, so it has no org,
        // customer, billing type or tax rate, and bigDecimalNullToZero is not run on it.
        statisticsPO.setGroupType(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getCode());
        statisticsPO.setGroupTypeName(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getName());
        statisticsPO.setBasePaymentType(CheckPaymentTypeEnum.SUB_COMPANY_INCLUDE_TAX.getKey());
        statisticsPO.setBasePaymentName(CheckPaymentTypeEnum.SUB_COMPANY_INCLUDE_TAX.getValue());
        // With no groups the loop never runs, and this row is still returned with a zero amount.
        statisticsPO.setAmount(totalIncludeTaxAmount);
        statisticsPO.setAmountType(ErpAmountTypeEnum.INCLUDE_TAX.getKey());
        statisticsPO.setSettlementCode(settlementCode);
        statisticsPO.setBusinessTypeFinalName("含税销售额合计");
        statisticsPO.setBookkeepingType(bookkeepingBusinessEnum.getTypeEnum().getCode());
        statisticsPO.setBookkeepingBusiness(bookkeepingBusinessEnum.getCode());
        statisticsPO.setBillMonth(billMonth);
        statisticsPO.setDataType(BookkeepingDataTypeEnum.DETAIL.getCode());
        return bookkeepingPOList;
    }

    /**
     * 组成公司结转成本
     */
    private List<ErpSaleOutBookkeepingPO> notIncludeTaxAndZeroStatisticsCost6(Date billMonth, BookkeepingBusinessEnum bookkeepingBusinessEnum, String settlementCode) {
        // For CONSTITUENT_COMPANY_CARRY_OVER_COST: the same two-equal-rows shape as the self
        // carry-over cost routine, but tagged with the subsidiary payment types.
        List<ErpSaleOutBookkeepingPO> bookkeepingPOList = new ArrayList<>();
        List<Map<String, Object>> statisticsList = erpSaleoutBookkeepingDetailService.statisticsByDiffGroup(new String[]{"erpBillingType", "taxRate", "isComputeZeroRate"}, billMonth, bookkeepingBusinessEnum);
        for (Map<String, Object> one : statisticsList) {
            BigDecimal includeTaxAmount = (BigDecimal) one.get("includeTaxAmount");
            Integer isComputeZeroRate = (Integer) one.get("isComputeZeroRate");
            BigDecimal taxRate = (BigDecimal) one.get("taxRate");
            // One net amount per group feeds both rows, so the operating-cost and inventory rows
            // match.
            BigDecimal notIncludeTaxAmount = computeNotIncludeTaxAmount(isComputeZeroRate, includeTaxAmount, taxRate);

            ErpSaleOutBookkeepingPO bookkeepingPO1 = buildDetailCommonBookkeepingPO(settlementCode, bookkeepingBusinessEnum, billMonth, one);
            bookkeepingPO1.setGroupType(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getCode());
            bookkeepingPO1.setGroupTypeName(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getName());
            // The first row of each pair is the main operating cost entry.
            bookkeepingPO1.setBasePaymentType(CheckPaymentTypeEnum.SUB_COMPANY_MAIN_OPERATING_COSTS.getKey());
            bookkeepingPO1.setBasePaymentName(CheckPaymentTypeEnum.SUB_COMPANY_MAIN_OPERATING_COSTS.getValue());
            String businessTypeFinalName1 = (bookkeepingPO1.getErpBillingType() + "-" + bookkeepingPO1.getTaxRate().stripTrailingZeros().toPlainString() + "%-不含税成本金额");
            bookkeepingPO1.setBusinessTypeFinalName(businessTypeFinalName1);
            bookkeepingPO1.setAmountType(ErpAmountTypeEnum.NOT_INCLUDE_TAX.getKey());
            bookkeepingPO1.setAmount(notIncludeTaxAmount);
            bookkeepingPOList.add(bookkeepingPO1);

            ErpSaleOutBookkeepingPO bookkeepingPO2 = buildDetailCommonBookkeepingPO(settlementCode, bookkeepingBusinessEnum, billMonth, one);
            bookkeepingPO2.setGroupType(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getCode());
            bookkeepingPO2.setGroupTypeName(BookkeepingGroupTypeEnum.ERPBILLTYPE_ERPRATE.getName());
            // The second row is the inventory entry, carrying the same amount.
            bookkeepingPO2.setBasePaymentType(CheckPaymentTypeEnum.SUB_COMPANY_INVENTORY_ITEMS.getKey());
            bookkeepingPO2.setBasePaymentName(CheckPaymentTypeEnum.SUB_COMPANY_INVENTORY_ITEMS.getValue());
            String businessTypeFinalName2 = (bookkeepingPO2.getErpBillingType() + "-" + bookkeepingPO2.getTaxRate().stripTrailingZeros().toPlainString() + "%-不含税成本金额");
            bookkeepingPO2.setBusinessTypeFinalName(businessTypeFinalName2);
            bookkeepingPO2.setAmountType(ErpAmountTypeEnum.NOT_INCLUDE_TAX.getKey());
            bookkeepingPO2.setAmount(notIncludeTaxAmount);
            bookkeepingPOList.add(bookkeepingPO2);
        }
        return bookkeepingPOList;
    }

    /**
     * 以下字段无需设值
     * groupType
     * groupTypeName
     * basePaymentType
     * basePaymentName
     * businessTypeFinalName
     * amountType
     * amount
     */
    private ErpSaleOutBookkeepingPO buildDetailCommonBookkeepingPO(String settlementCode, BookkeepingBusinessEnum bookkeepingBusinessEnum, Date billMonth, Map<String, Object> one) {
        // Fills the fields that all detail rows share from the call arguments and the grouped map;
        // the caller then sets the group, payment, label and amount fields.
        ErpSaleOutBookkeepingPO bookkeepingPO = new ErpSaleOutBookkeepingPO();
        bookkeepingPO.setSettlementCode(settlementCode);
        bookkeepingPO.setBookkeepingType(bookkeepingBusinessEnum.getTypeEnum().getCode());
        bookkeepingPO.setBookkeepingBusiness(bookkeepingBusinessEnum.getCode());
        bookkeepingPO.setBillMonth(billMonth);
        bookkeepingPO.setDataType(BookkeepingDataTypeEnum.DETAIL.getCode());
        // A column that was not part of the query's grouping is not in the map, so Map.get leaves
        // the matching field null; for example, org-name rows have no customer or billing type.
        bookkeepingPO.setOrgName((String)one.get("orgName"));
        bookkeepingPO.setCustomCode((String)one.get("customCode"));
        bookkeepingPO.setCustomName((String)one.get("customName"));
        bookkeepingPO.setOrderFlag((String)one.get("orderFlag"));
        bookkeepingPO.setStoreName((String)one.get("storeName"));
        bookkeepingPO.setErpBillingType((String)one.get("erpBillingType"));
        BigDecimal taxRate = (BigDecimal)one.get("taxRate");
        // The rate is copied only when the row has one, which leaves the row's taxRate unset for
        // groupings without taxRate.
        if (ObjectUtil.isNotEmpty(taxRate))  {
            bookkeepingPO.setTaxRate(taxRate);
        }

        Integer isComputeZeroRate = (Integer)one.get("isComputeZeroRate");
        // This must run after the taxRate copy, because it takes the value just set as the default
        // tax rate for the bookkeeping entry.
        bookkeepingPO.setBookkeepingTaxRate(bookkeepingPO.getTaxRate());
        // 自管A免抵退 计提税率为0
        if (BookkeepingBusinessEnum.SELF_A.equals(bookkeepingBusinessEnum) && FinCommonEnum.NORMAL.getKey().equals(isComputeZeroRate)) {
            // The test uses the bookkeeping business enum, not the rule config type, so only the
            // SELF_A business with the NORMAL zero-rate flag gets a 0 rate here; the row's own
            // taxRate keeps the grouped value.
            bookkeepingPO.setBookkeepingTaxRate(BigDecimal.ZERO);
        }
        // Runs after every BigDecimal field this builder sets, so it sees the row's final values
        // before the caller adds the amount.
        BigDecimalUtils.bigDecimalNullToZero(bookkeepingPO);
        return bookkeepingPO;
    }
}
