/*
 * Export columns for settlement records, each pairing a row field key such as settleNo or
 * settleAmount with its Chinese label. Several keys end in Text, such as settleGenTimeText and
 * payStatusText, and name formatted forms of time and status rather than raw values. Constant
 * names differ from their keys, so a key must be read through getEnglishName, not name().
 */
package com.calvatro.finance.model.enums.excel;

public enum SettlementExportColumn {

    SETTLE_NO("settleNo", "结算单号"),
    SETTLEMENT_TIME("settleGenTimeText", "结算时间"),
    MERCHANT_ID("merchantId", "商家ID"),
    MERCHANT_NAME("merchantName", "商家名称"),
    MERCHANT_AREA("merchantArea", "所属区域"),
    ORDER_SETTLEMENT_AMOUNT("orderSettlementAmount", "结算总金额"),
    TRANSFER_ORDER("transferOrderAmount", "调单补贴总金额"),
    ORDER_ALLOWANCE("orderAllowanceAmount", "订单补贴总金额"),
    ORDER_DEDUCT("orderDeductAmount", "订单扣款总金额"),
    SPECIAL_PRODUCT_AMOUNT("specialProductAmount", "特殊商品补贴总金额"),
    MERCHANT_ALLOWANCE("merchantAllowanceAmount", "商家补贴总金额"),
    MERCHANT_DEDUCT("merchantDeductAmount", "商家扣款总金额"),
    SETTLE_AMOUNT("settleAmount", "结算总金额"),
    SETTLEMENT_STATUS("settleStatusText", "结算状态"),
    PAY_STATUS("payStatusText", "支付状态"),
    SHOW_STATUS("showStatusText", "显示状态");;
    private String englishName;
    private String chineseName;

    public String getEnglishName() {
        return englishName;
    }

    /**
     * Like the other setters, this changes the shared constant for all callers.
     */
    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    SettlementExportColumn(String eName, String cName) {
        this.englishName = eName;
        this.chineseName = cName;
    }
}
