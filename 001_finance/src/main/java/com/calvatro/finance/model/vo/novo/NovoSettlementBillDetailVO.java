/*
 * Carries one settlement bill detail line to JSON clients, on top of whatever BaseVO adds. Jackson
 * reads the private fields through the plain getters, and the field annotations shape the output:
 * mergeId becomes a string, billMonth and billDate print as year-month, and the two event times
 * print to the second, all in GMT+8. Bill type and mark status stay numeric codes here. The
 * spreadsheet row for the same data carries text labels and a Long store product ID, so copying
 * between them needs conversion rather than a by-name copy.
 */
package com.calvatro.finance.model.vo.novo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Accessors are written out by hand and only store or return the field; none checks for null or
 * range.
 */
public class NovoSettlementBillDetailVO extends BaseVO {

    /**
     * Has no Jackson annotation, so it is written as the raw string.
     */
    private String settlementCode;
    /**
     * 账期批次
     */

    @JsonSerialize(using = ToStringSerializer.class)
    private Long mergeId;
    /**
     * 账单月份
     */
    @JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
    private Date billMonth;

    /**
     * Shares billMonth's year-month pattern, so any day or time part is dropped in JSON. Because
     * formatting uses GMT+8, an instant at 20:00 UTC on a month's last day prints as the following
     * month.
     */
    @JsonFormat(pattern = "yyyy-MM", timezone = "GMT+8")
    private Date billDate;
    /**
     * 渠道Code
     */
    private String channelCode;
    /**
     * 渠道名称
     */
    private String channelName;
    /**
     * 店铺ID
     */
    private Long storeId;
    /**
     * 店铺名称
     */
    private String storeName;

    /**
     * 订单号
     */
    private String hysOrderCode;

    /**
     * 外部订单号
     */
    private String outOrderCode;

    /**
     * 单据类型
     */
    private Integer billType;

    /**
     * 下单时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date orderCreateTime;

    /**
     * 出库订单号
     */
    private String outOfStockOrderNo;

    /**
     * 出/入时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date saleOutTime;

    /**
     * 店铺商品编码
     */
    private String storeMpCode;


    /**
     * 商品名称
     */
    private String storeMpName;
    /**
     * 店铺商品ID
     */
    private String storeMpId;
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
     * 包装费
     */
    private BigDecimal packageFee;

    /**
     * 物流费
     */
    private BigDecimal logisticsFee;

    /**
     * 备注
     */
    private String remark;

    /**
     * 标记
     */
    private Integer markStatus;

    /**
     * 标记备注
     */
    private String markRemarks;


    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    /**
     * Java callers still get a Long; only the JSON form is a string, which keeps IDs above 2^53
     * exact for JavaScript clients that parse numbers as doubles.
     */
    public Long getMergeId() {
        return mergeId;
    }

    public void setMergeId(Long mergeId) {
        this.mergeId = mergeId;
    }

    /**
     * Returns the full Date; the cut to year and month happens only when Jackson formats it.
     */
    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public String getHysOrderCode() {
        return hysOrderCode;
    }

    public void setHysOrderCode(String hysOrderCode) {
        this.hysOrderCode = hysOrderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    /**
     * Raw code, possibly null; nothing here turns it into the label the spreadsheet row shows.
     */
    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    /**
     * Serialized as yyyy-MM-dd HH:mm:ss in GMT+8, so a Date holding 16:00 UTC prints with hour 00
     * of the next day.
     */
    public Date getSaleOutTime() {
        return saleOutTime;
    }

    public void setSaleOutTime(Date saleOutTime) {
        this.saleOutTime = saleOutTime;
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

    /**
     * A String here, while the spreadsheet row and the detail DTO hold this ID as Long, so moving
     * values between them needs a parse or toString.
     */
    public String getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(String storeMpId) {
        this.storeMpId = storeMpId;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * Returned as stored; no code here checks it against price times num.
     */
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

    public BigDecimal getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(BigDecimal packageFee) {
        this.packageFee = packageFee;
    }

    public BigDecimal getLogisticsFee() {
        return logisticsFee;
    }

    public void setLogisticsFee(BigDecimal logisticsFee) {
        this.logisticsFee = logisticsFee;
    }

    /**
     * remark and markRemarks are separate fields with separate accessors; setting one leaves the
     * other untouched.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Integer code like billType, null until set.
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
}
