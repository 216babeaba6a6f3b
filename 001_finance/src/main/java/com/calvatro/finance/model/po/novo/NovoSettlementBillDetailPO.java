/*
 * Holds one detail record as private fields with public getter and setter pairs, and adds no
 * behaviour beyond storing and returning each value. Setters accept null and keep the given
 * reference, and getters hand back that same reference, so the three Date fields are shared with
 * whoever passed them in. No amount is derived from another: price, num, saleTotalAmount,
 * productSettlementFee and the two fee fields are each set on their own. The settlementCode and
 * mergeId fields hold plain values; nothing in this class looks up the records they might point
 * to.
 */
package com.calvatro.finance.model.po.novo;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table novo_settlement_bill_detail; the audit columns come from BasePO.
 */
public class NovoSettlementBillDetailPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Holds an id value only; this class never resolves it to another record, and it may be null.
     */
    private Long mergeId;

    private Date billMonth;

    private Date billDate;

    private String channelCode;

    private String channelName;

    private Long storeId;

    private String storeName;

    private String orderCode;

    private String hysOrderCode;

    private String outOrderCode;

    /**
     * A raw Integer code with no enumeration or range check here, so any value, including null, is
     * accepted.
     */
    private Integer billType;

    private Date orderCreateTime;

    private String outOfStockOrderNo;

    /**
     * Stored as the caller's Date instance, not a copy; later changes to that instance show up
     * here.
     */
    private Date saleOutTime;

    private String storeMpCode;

    private String storeMpName;

    private Long storeMpId;

    /**
     * May be null; unboxing a null num into an int throws NullPointerException, so check it before
     * arithmetic.
     */
    private Integer num;

    private String waybill;

    private String logisticsCompany;

    private String province;

    /**
     * Kept per record alongside packageFee; this class does not add the two fees or the product
     * fee together.
     */
    private BigDecimal logisticsFee;

    private BigDecimal packageFee;

    /**
     * Set independently of markRemarks; this class does not require a remark when a status is
     * present, or the reverse.
     */
    private Integer markStatus;

    /**
     * Not tied to saleTotalAmount: with price 10.00 and num 3, saleTotalAmount keeps whatever its
     * setter received rather than 30.00.
     */
    private BigDecimal price;

    private BigDecimal saleTotalAmount;

    /**
     * Stored as given with its own scale; compare with compareTo rather than equals, since equals
     * treats 5.0 and 5.00 as unequal.
     */
    private BigDecimal productSettlementFee;

    private String markRemarks;

    /**
     * Has the same name and type as the settlementCode fields in NovoSettlementBillPO and
     * NovoSettlementOperationLogPO; none of these classes checks that the values match.
     */
    private String settlementCode;

    public Long getMergeId() {
        return mergeId;
    }

    public void setMergeId(Long mergeId) {
        this.mergeId = mergeId;
    }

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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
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
     * Returns the stored Date reference itself, so mutating the result also alters this object.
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

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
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

    public Integer getMarkStatus() {
        return markStatus;
    }

    public void setMarkStatus(Integer markStatus) {
        this.markStatus = markStatus;
    }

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

    public String getMarkRemarks() {
        return markRemarks;
    }

    public void setMarkRemarks(String markRemarks) {
        this.markRemarks = markRemarks;
    }

    public String getSettlementCode() {
        return settlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }
}
