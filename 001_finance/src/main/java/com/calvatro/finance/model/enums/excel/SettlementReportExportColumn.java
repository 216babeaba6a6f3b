/*
 * Export columns for a store-by-supplier settlement report: store and supplier identity, then four
 * amounts in yuan covering the tax-inclusive total, settled and approved, settled and under
 * review, and unsettled. Each constant's key equals its constant name.
 */
package com.calvatro.finance.model.enums.excel;

public enum SettlementReportExportColumn {

    merchantCode("merchantCode", "门店编码"),
    merchantName("merchantName", "门店名称"),
    supplierCode("supplierCode", "供应商编码"),
    supplierName("supplierName", "供应商名称"),
    taxAmount("taxAmount","含税总金额（元）"),
    authMoney("authMoney","已结算已审核总金额（元）"),
    waitAuthMoney("waitAuthMoney","已结算审核中总金额（元）"),
    notAuthMoney("notAuthMoney","未结算总金额（元）"),
    ;
    private String englishName;
    private String chineseName;

    public String getEnglishName() {
        return englishName;
    }

    /**
     * Setters change the shared constant for every caller.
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

    SettlementReportExportColumn(String eName, String cName) {
        this.englishName = eName;
        this.chineseName = cName;
    }
}
