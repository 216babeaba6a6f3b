/*
 * Carries the settings a voucher print request sends in: which amount fields to total, the
 * operation mode, the voucher number, grouping, the source order type, the account-type
 * combinations for retail revenue and cost, header names and keys for distribution, and the detail
 * rows. Arrays and the row list are kept by reference, so a caller that changes an array after
 * setting it changes what this object holds.
 */
package com.calvatro.finance.model.dto.voucher;

import java.util.List;

public class VoucherPrintConfigDTO {


    /**
     * The entries are field names given as strings; nothing here checks them against the rows in
     * dataList.
     */
    private String[] sumKeys;//合计行金额字段（前台传）
    /**
     * Kept as a free-form String; no set of allowed modes is enforced here.
     */
    private String operationMode;//运营模式（前台传）
    private String voucherCode;//凭证号（前台传）
    /**
     * Any Integer is accepted; values other than 1 and 2 are not rejected here.
     */
    private Integer groupbyType;//分组方式 1:品牌 2:商品（前台传）
    /**
     * Nothing here ties the detail-type arrays or the header arrays to this value; each is set on
     * its own.
     */
    private Integer sourceOrderType;//出库凭证 2零售销售单 3 分销销售单（前台传）

    // 零售销售金额借方金额科目组合
    private Integer[] turnoverDetailTypes1;//（前台传）

    // 零售销售金额贷方金额科目组合
    private Integer[] turnoverDetailTypes2;//（前台传）

    // 零售销售成本借方金额科目组合
    private Integer[] saleDetailTypes1;//（前台传）

    // 零售销售成本贷方金额科目组合
    private Integer[] saleDetailTypes2;//（前台传）

    // 分销时用
    private String[] headerNames;//（前台传）

    // 分销时用
    private String[] headKeys;//（前台传）

    /**
     * Detail rows to print; null until setDataList is called, as no field here has a default.
     */
    private List<VoucherDetailDTO> dataList;

    public String[] getSumKeys() {
        return sumKeys;
    }

    public void setSumKeys(String[] sumKeys) {
        this.sumKeys = sumKeys;
    }

    public String getOperationMode() {
        return operationMode;
    }

    public void setOperationMode(String operationMode) {
        this.operationMode = operationMode;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public Integer getGroupbyType() {
        return groupbyType;
    }

    public void setGroupbyType(Integer groupbyType) {
        this.groupbyType = groupbyType;
    }

    public Integer[] getTurnoverDetailTypes1() {
        return turnoverDetailTypes1;
    }

    public void setTurnoverDetailTypes1(Integer[] turnoverDetailTypes1) {
        this.turnoverDetailTypes1 = turnoverDetailTypes1;
    }

    public Integer[] getTurnoverDetailTypes2() {
        return turnoverDetailTypes2;
    }

    public void setTurnoverDetailTypes2(Integer[] turnoverDetailTypes2) {
        this.turnoverDetailTypes2 = turnoverDetailTypes2;
    }

    public Integer[] getSaleDetailTypes1() {
        return saleDetailTypes1;
    }

    public void setSaleDetailTypes1(Integer[] saleDetailTypes1) {
        this.saleDetailTypes1 = saleDetailTypes1;
    }

    public Integer[] getSaleDetailTypes2() {
        return saleDetailTypes2;
    }

    public void setSaleDetailTypes2(Integer[] saleDetailTypes2) {
        this.saleDetailTypes2 = saleDetailTypes2;
    }

    public String[] getHeaderNames() {
        return headerNames;
    }

    public void setHeaderNames(String[] headerNames) {
        this.headerNames = headerNames;
    }

    public List<VoucherDetailDTO> getDataList() {
        return dataList;
    }

    public void setDataList(List<VoucherDetailDTO> dataList) {
        this.dataList = dataList;
    }

    public Integer getSourceOrderType() {
        return sourceOrderType;
    }

    public void setSourceOrderType(Integer sourceOrderType) {
        this.sourceOrderType = sourceOrderType;
    }

    public String[] getHeadKeys() {
        return headKeys;
    }

    public void setHeadKeys(String[] headKeys) {
        this.headKeys = headKeys;
    }

}
