/*
 * Names the nodes of the sale-out settlement flow, pairing each node's string code with a display
 * name. The nodes cover iteration, generating and filling bookkeeping records, creating and
 * completing the settlement bill, and deleting details, bills and summaries. getByCode turns a
 * stored code back into its constant.
 */
package com.calvatro.finance.model.enums.erp;

import java.util.Arrays;

/**
 * @Description:销售出库节点枚举
 */
public enum SaleOutSettlementNodeEnum {

    ERP_BOOKKEEPING_BUSINESS_ITERATOR_NODE("erpBookkeepingBusinessIteratorNode", "记账业务迭代"),
    ERP_BILL_DATE_ITERATOR_NODE("erpBillDateIteratorNode", "账期迭代"),
    GENERATE_BOOKKEEPING_DETAIL_NODE("generateBookkeepingDetailNode", "生成记账明细"),
    ERP_SETTLEMENT_BILL_GENERATE_NODE("erpSettlementBillGenerateNode","生成结算账单"),
    GENERATE_BOOKKEEPING_NODE("generateBookkeepingNode","生成记账账单"),
    FILL_BOOKKEEPING_INFO_NODE("fillBookkeepingInfoNode","填充记账信息"),
    GENERATE_BOOKKEEPING_STATISTICS_NODE("generateBookkeepingStatisticsNode","生成收支汇总"),
    ERP_SETTLEMENT_BILL_COMPLETE_NODE("erpSettlementBillCompleteNode", "更新结算账单"),
    ERP_DEL_BOOKKEEPING_DETAIL_DATA_NODE("erpDelBookkeepingDetailDataNode", "删除记账明细"),
    ERP_DEL_BOOKKEEPING_DATA_NODE("erpDelBookkeepingDataNode", "删除记账账单"),
    ERP_DEL_BOOKKEEPING_STATISTICS_DATA_NODE("erpDelBookkeepingStatisticsDataNode","删除收入支出汇总"),
    ;
    private String code;
    private String name;

    SaleOutSettlementNodeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Compares each constant's code to the argument with String.equals, so a null or unmatched
     * code returns null. Matching is case-sensitive, so "ErpBillDateIteratorNode" finds nothing.
     */
    public static SaleOutSettlementNodeEnum getByCode(String code) {
        return Arrays.stream(SaleOutSettlementNodeEnum.values())
                .filter(nodeEnum -> nodeEnum.getCode().equals(code))
                .findFirst()
                .orElse(null);
    }

    public String getCode() {
        return code;
    }

    /**
     * This setter changes the shared constant, so later getByCode calls match only the new code.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
