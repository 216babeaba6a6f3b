/*
 * Describes one row of an EasyExcel bill-detail sheet. Each field with @ExcelProperty becomes a
 * column headed by its label, and the columns follow the order the fields are declared in, since
 * no index is given. Timestamps and the bill month are held as ready-made strings and amounts as
 * BigDecimal. None of the setters converts, rounds or checks what it receives, so the sheet shows
 * exactly what the caller put in.
 */
package com.calvatro.finance.model.vo.novo;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import com.alibaba.excel.enums.poi.FillPatternTypeEnum;

import java.math.BigDecimal;

/**
 * Applies to every column: each is width 20, and header cells are filled solid with palette colour
 * index 40.
 */
@ColumnWidth(20)
@HeadStyle(fillForegroundColor = 40,fillPatternType = FillPatternTypeEnum.SOLID_FOREGROUND)
public class NovoThirdSettlementBillDetailExcelVO {
    /**
     * This is a String rather than a date, so the caller chooses how the month is written.
     */
    @ExcelProperty("账单月份")
    private String billDateStr;

    @ExcelProperty("中台订单号")
    private String orderCode;

    @ExcelProperty("出库订单号")
    private String outOfStockOrderNo;

    @ExcelProperty("外部订单号")
    private String outOrderCode;

    /**
     * Store and product ids are Long, so they go to the sheet as numeric cells rather than text.
     */
    @ExcelProperty("店铺id")
    private Long storeId;

    @ExcelProperty("店铺名称")
    private String storeName;

    @ExcelProperty("店铺商品id")
    private Long storeMpId;

    @ExcelProperty("店铺商品名称")
    private String storeMpName;

    /**
     * The type is written as the bare integer and the header text carries the legend, so a value
     * of 2 appears as 2 and is read through the header as a sales return.
     */
    @ExcelProperty("单据类型 1:销售出库 2:销售退回 3:补发出库 4:补发退回")
    private Integer billType;

    /**
     * The pattern in the header is not enforced here; the caller must format the time as
     * yyyy-MM-dd HH:mm:ss before setting it.
     */
    @ExcelProperty("下单时间（yyyy-MM-dd HH:mm:ss）")
    private String orderCreateTimeStr;

    /**
     * Same rule as the order time: the string is written as given.
     */
    @ExcelProperty("ERP出/入库时间（yyyy-MM-dd HH:mm:ss）")
    private String saleOutTimeStr;

    @ExcelProperty("商品数量")
    private Integer num;

    /**
     * This class does no rounding, so the amount reaches the sheet unchanged.
     */
    @ExcelProperty("商品结算金额")
    private BigDecimal productSettlementFee;

    @ExcelProperty("物流单号")
    private String waybill;

    @ExcelProperty("物流公司")
    private String logisticsCompany;

    @ExcelProperty("销往省份")
    private String province;

    /**
     * The logistics and packing fees follow the same rule as the settlement amount: they have no
     * default and are not rounded.
     */
    @ExcelProperty("物流费用")
    private BigDecimal logisticsFee;

    @ExcelProperty("打包费用")
    private BigDecimal packageFee;

    public String getBillDateStr() {
        return billDateStr;
    }

    public void setBillDateStr(String billDateStr) {
        this.billDateStr = billDateStr;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public String getStoreMpName() {
        return storeMpName;
    }

    public void setStoreMpName(String storeMpName) {
        this.storeMpName = storeMpName;
    }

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

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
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
}
