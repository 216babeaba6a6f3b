/*
 * Fixed list of export columns for pre-generated fee records, each pairing a camelCase field key
 * with its Chinese label: supplier, fee type, billing period, contract, fee amounts before and
 * after modification, status and bill number. values() yields them in the declaration order shown,
 * ending with id.
 */
package com.calvatro.finance.model.enums.excel;

public enum PrepareFeeExportColumn {

    supplierCode("supplierCode", "供应商编号"),
    supplierName("supplierName", "供应商名称"),
    feeTypeCode("feeTypeCode", "费用类型编码"),
    feeTypeName("feeTypeName", "费用类型名称"),
    feePeriod("feePeriod", "费用周期"),
    countPeriodText("countPeriodText", "计费周期"),
    contractCode("contractCode", "合同编码"),
    contractTypeText("contractTypeText", "合同类型"),
    countTypeText("countTypeText", "计费方式"),
    countStandardText("countStandardText", "计费基准"),
    isGuaranteeText("isGuaranteeText", "是否设置保底金额"),
    feeAmount("feeAmount", "预生成费用金额"),
    modifyAmount("modifyAmount", "修改后费用金额"),
    remark("remark", "备注"),
    statusText("statusText", "生成费用单状态"),
    id("id", "费用单号");
    private String englishName;
    private String chineseName;

    public String getEnglishName() {
        return englishName;
    }

    /**
     * The setters rewrite the single shared constant, so a change is seen by every caller for the
     * rest of the run.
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

    PrepareFeeExportColumn(String eName, String cName) {
        this.englishName = eName;
        this.chineseName = cName;
    }
}
