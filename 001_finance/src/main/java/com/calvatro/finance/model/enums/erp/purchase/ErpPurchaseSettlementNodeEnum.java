/*
 * Names the nodes of the ERP purchase bookkeeping flow, each with a string code and a display
 * name. The nodes cover iterating company businesses and bill dates; generating details, bills,
 * statistics and bookkeeping records; filling subject info; completing the settlement bill;
 * fetching a prior settlement number; and deleting details, records and statistics. getByCode maps
 * a code to its constant, and getNameByCode maps it to the display name.
 */
package com.calvatro.finance.model.enums.erp.purchase;

import java.util.Arrays;

/**
 * @Description: erp采购记账节点枚举
 */
public enum ErpPurchaseSettlementNodeEnum {

    /**
     * The code here is "erpPurchaseCompanyBusinessIteratorNode", which does not follow the
     * constant name, so lookups must use that exact string.
     */
    ERP_PURCHASE_BOOKKEEPING_BUSINESS_ITERATOR_NODE("erpPurchaseCompanyBusinessIteratorNode", "erpPurchase记账业务迭代"),
    ERP_PURCHASE_BILL_DATE_ITERATOR_NODE("erpPurchaseBillDateIteratorNode", "erpPurchase账期迭代"),
    ERP_PURCHASE_GENERATE_BOOKKEEPING_DETAIL_NODE("generatePurchaseBookkeepingDetailNode", "生成erpPurchase记账明细"),
    ERP_PURCHASE_SETTLEMENT_BILL_GENERATE_NODE("erpPurchaseSettlementBillGenerateNode","erp购进账单生成"),
    ERP_PURCHASE_GENERATE_BOOKKEEPING_STATISTICS_NODE("generatePurchaseBookkeepingStatisticsNode","生成erpPurchase收支汇总附表"),
    ERP_PURCHASE_GENERATE_BOOKKEEPING_NODE("generatePurchaseBookkeepingNode","生成erpPurchase记账单"),
    ERP_PURCHASE_FILL_BOOKKEEPING_INFO_NODE("fillPurchaseBookkeepingInfoNode","填充erpPurchase记账科目相关信息"),
    ERP_PURCHASE_SETTLEMENT_BILL_COMPLETE_NODE("erpPurchaseSettlementBillCompleteNode", "更新erpPurchase结算账单状态"),
    ERP_PURCHASE_GET_SETTLEMENT_CODE_NODE("erpPurchaseGetSettlementCodeNode", "获取之前的erpPurchase结算单号"),
    ERP_PURCHASE_DEL_BOOKKEEPING_DETAIL_DATA_NODE("erpPurchaseDelBookkeepingDetailDataNode", "删除erpPurchase记账明细"),
    ERP_PURCHASE_DEL_BOOKKEEPING_DATA_NODE("erpPurchaseDelBookkeepingDataNode", "删除erpPurchase记账账单"),
    ERP_PURCHASE_DEL_BOOKKEEPING_STATISTICS_DATA_NODE("erpPurchaseDelBookkeepingStatisticsDataNode","删除erpPurchase收入支出汇总"),
    ;
    private String code;
    private String name;

    ErpPurchaseSettlementNodeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Matches with exact String.equals; a null or unmatched code returns null.
     */
    public static ErpPurchaseSettlementNodeEnum getByCode(String code) {
        return Arrays.stream(ErpPurchaseSettlementNodeEnum.values())
                .filter(nodeEnum -> nodeEnum.getCode().equals(code))
                .findFirst()
                .orElse(null);
    }

    /**
     * Wraps getByCode so that an unknown code gives null instead of a NullPointerException from
     * calling getName on null.
     */
    public static String getNameByCode(String code){
        ErpPurchaseSettlementNodeEnum erpPurchaseSettlementNodeEnum = getByCode(code);
        if (erpPurchaseSettlementNodeEnum == null) {
            return null;
        }
        return erpPurchaseSettlementNodeEnum.getName();
    }

    public String getCode() {
        return code;
    }

    /**
     * Enum constants are shared instances, so a new code here is what every later getByCode call
     * must match.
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
