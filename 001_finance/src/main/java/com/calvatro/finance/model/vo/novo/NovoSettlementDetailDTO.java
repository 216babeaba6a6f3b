/*
 * Holds one settlement detail line in flat, display-ready form: dates are strings, and the bill
 * type and mark status appear both as Integer codes and as their label strings. Its property names
 * and types match every column of NovoSettlementBillDetailExcelVO, including storeMpId as Long, so
 * a by-name property copy fills that row. orderCode, billDateStr, storeId, storeMpCode, billType
 * and markStatus have no column there and are dropped. Copying from NovoSettlementBillDetailVO by
 * name does not line up the same way, since that class keeps Date fields and a String storeMpId.
 */
package com.calvatro.finance.model.vo.novo;

import com.alibaba.excel.annotation.ExcelIgnoreUnannotated;

import java.math.BigDecimal;

@ExcelIgnoreUnannotated
public class NovoSettlementDetailDTO {
    /**
     * 账单主键
     */
    private Long id;
    /**
     * 账单月份
     */
    private String billMonthStr;
    /**
     * 订单号
     */
    private String orderCode;
    /**
     * 账单日期
     */
    private String billDateStr;
    /**
     * 订单号
     */
    private String hysOrderCode;
    /**
     * 出库单据号
     */
    private String outOfStockOrderNo;
    /**
     * 外部订单号
     */
    private String outOrderCode;

    /**
     * 商品ID
     */
    private Long storeMpId;
    /**
     * 店铺
     */
    private String storeName;
    /**
     * 店铺ID
     */
    private Long storeId;
    /**
     * 单据类型名称
     */
    private String billTypeStr;
    /**
     * 单据类型
     */
    private Integer billType;
    /**
     * 下单时间
     */
    private String orderCreateTimeStr;
    /**
     * 出入时间
     */
    private String saleOutTimeStr;
    /**
     * 商品标识符(店铺商品编码)
     */
    private String storeMpCode;
    /**
     * 商品名称
     */
    private String storeMpName;
    /**
     * 数量
     */
    private Integer num;
    /**
     * 商品单价
     */
    private BigDecimal price;
    /**
     * 销售总额
     */
    private BigDecimal saleTotalAmount;
    /**
     * 商品结算金额
     */
    private BigDecimal productSettlementFee;
    /**
     * 物流单号
     */
    private String waybill;
    /**
     * 物流公司
     */
    private String logisticsCompany;
    /**
     * 销往省份
     */
    private String province;
    /**
     * 物流费
     */
    private BigDecimal logisticsFee;
    /**
     * 包装费
     */
    private BigDecimal packageFee;
    /**
     * 标记状态
     */
    private Integer markStatus;
    /**
     * 标记理由
     */
    private String markRemarks;

    /**
     * 标记状态名称
     */
    private String markStatusStr;

    /**
     * Accessors only store or return the field, with no null or range checks, and none keeps a
     * code and its label in step.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillMonthStr() {
        return billMonthStr;
    }

    public void setBillMonthStr(String billMonthStr) {
        this.billMonthStr = billMonthStr;
    }

    public String getBillDateStr() {
        return billDateStr;
    }

    public void setBillDateStr(String billDateStr) {
        this.billDateStr = billDateStr;
    }

    public String getHysOrderCode() {
        return hysOrderCode;
    }

    public void setHysOrderCode(String hysOrderCode) {
        this.hysOrderCode = hysOrderCode;
    }

    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getBillTypeStr() {
        return billTypeStr;
    }

    public void setBillTypeStr(String billTypeStr) {
        this.billTypeStr = billTypeStr;
    }

    /**
     * Setting the code leaves billTypeStr unchanged; whoever fills this object must set both, or
     * the exported label and the code can disagree.
     */
    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public String getOrderCreateTimeStr() {
        return orderCreateTimeStr;
    }

    public void setOrderCreateTimeStr(String orderCreateTimeStr) {
        this.orderCreateTimeStr = orderCreateTimeStr;
    }

    public String getSaleOutTimeStr() {
        return saleOutTimeStr;
    }

    public void setSaleOutTimeStr(String saleOutTimeStr) {
        this.saleOutTimeStr = saleOutTimeStr;
    }

    public String getStoreMpCode() {
        return storeMpCode;
    }

    public void setStoreMpCode(String storeMpCode) {
        this.storeMpCode = storeMpCode;
    }

    public String getStoreMpName() {
        return storeMpName;
    }

    public void setStoreMpName(String storeMpName) {
        this.storeMpName = storeMpName;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    /**
     * Unit price and saleTotalAmount are stored independently; nothing here computes one from the
     * other or from num.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getSaleTotalAmount() {
        return saleTotalAmount;
    }

    public void setSaleTotalAmount(BigDecimal saleTotalAmount) {
        this.saleTotalAmount = saleTotalAmount;
    }

    public BigDecimal getProductSettlementFee() {
        return productSettlementFee;
    }

    public void setProductSettlementFee(BigDecimal productSettlementFee) {
        this.productSettlementFee = productSettlementFee;
    }

    public String getWaybill() {
        return waybill;
    }

    public void setWaybill(String waybill) {
        this.waybill = waybill;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public BigDecimal getLogisticsFee() {
        return logisticsFee;
    }

    public void setLogisticsFee(BigDecimal logisticsFee) {
        this.logisticsFee = logisticsFee;
    }

    public BigDecimal getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(BigDecimal packageFee) {
        this.packageFee = packageFee;
    }

    /**
     * orderCode and hysOrderCode are documented alike but are independent fields; only
     * hysOrderCode has a column in the spreadsheet row.
     */
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Long here matches the spreadsheet row, which writes it as text; the JSON detail view holds
     * the same ID as a String.
     */
    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * As with billType, the code and markStatusStr are set separately, and nothing here derives
     * one from the other.
     */
    public Integer getMarkStatus() {
        return markStatus;
    }

    public void setMarkStatus(Integer markStatus) {
        this.markStatus = markStatus;
    }

    public String getMarkRemarks() {
        return markRemarks;
    }

    public void setMarkRemarks(String markRemarks) {
        this.markRemarks = markRemarks;
    }

    public String getMarkStatusStr() {
        return markStatusStr;
    }

    public void setMarkStatusStr(String markStatusStr) {
        this.markStatusStr = markStatusStr;
    }
}
