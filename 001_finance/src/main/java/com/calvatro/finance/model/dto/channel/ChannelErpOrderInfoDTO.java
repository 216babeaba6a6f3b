/*
 * Holds one ERP order detail row for channel reconciliation: master and detail keys, the platform
 * order number and flag, a date, the express price, goods code and name, the tax-included amount,
 * several kk-prefixed attributes and a per-order sum of tax-included amounts. It is a Serializable
 * holder with getters and setters and no logic. The getter and setter for kOrderMtId keep a
 * lowercase k after get and set, so JavaBeans introspection reports the property as kOrderMtId,
 * which matches the field.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ChannelErpOrderInfoDTO implements Serializable{

    /**
     * Master and detail keys are separate Long values, and neither is checked against the other.
     */
    private Long kOrderMtId;
    private Long erpKOrderdtId;
    private String platformOrderNumber;
    private String orderFlag;
    /**
     * A single java.util.Date held by reference, with no time zone or truncation applied.
     */
    private Date dates;
    /**
     * Stored as given; it is not added into taxamount or orderTaxAmountSum.
     */
    private BigDecimal expressPrice;
    private String goodscode;
    private String goodsname;
    /**
     * Line-level amount; orderTaxAmountSum is the per-order figure, so with lines of 30.00 and
     * 70.00 the total would be 100.00 while each line keeps its own value.
     */
    private BigDecimal taxamount;
    /**
     * 税率
     */
    private BigDecimal kkShlv;
    /**
     *是否赠品
     */
    private String kkIssf;
    /**
     *是否直采
     */
    private String kkZcg;
    /**
     *订单财务分类
     */
    private String kkCwfl;
    /**
     *赠品取主订单财务分类
     */
    private String kkNewcwfl;
    /**
     * 订单业务发生日期商品含税金额之和
     */
    private BigDecimal orderTaxAmountSum;

    public Long getkOrderMtId() {
        return kOrderMtId;
    }

    public void setkOrderMtId(Long kOrderMtId) {
        this.kOrderMtId = kOrderMtId;
    }

    public Long getErpKOrderdtId() {
        return erpKOrderdtId;
    }

    public void setErpKOrderdtId(Long erpKOrderdtId) {
        this.erpKOrderdtId = erpKOrderdtId;
    }

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public Date getDates() {
        return dates;
    }

    public void setDates(Date dates) {
        this.dates = dates;
    }

    public BigDecimal getExpressPrice() {
        return expressPrice;
    }

    public void setExpressPrice(BigDecimal expressPrice) {
        this.expressPrice = expressPrice;
    }

    public String getGoodscode() {
        return goodscode;
    }

    public void setGoodscode(String goodscode) {
        this.goodscode = goodscode;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public BigDecimal getTaxamount() {
        return taxamount;
    }

    public void setTaxamount(BigDecimal taxamount) {
        this.taxamount = taxamount;
    }

    public BigDecimal getKkShlv() {
        return kkShlv;
    }

    /**
     * Stored unchanged, with no check on range or scale.
     */
    public void setKkShlv(BigDecimal kkShlv) {
        this.kkShlv = kkShlv;
    }

    public String getKkIssf() {
        return kkIssf;
    }

    /**
     * The kk flag fields are free strings; no set of allowed values is enforced.
     */
    public void setKkIssf(String kkIssf) {
        this.kkIssf = kkIssf;
    }

    public String getKkZcg() {
        return kkZcg;
    }

    public void setKkZcg(String kkZcg) {
        this.kkZcg = kkZcg;
    }

    public String getKkCwfl() {
        return kkCwfl;
    }

    public void setKkCwfl(String kkCwfl) {
        this.kkCwfl = kkCwfl;
    }

    public String getKkNewcwfl() {
        return kkNewcwfl;
    }

    public void setKkNewcwfl(String kkNewcwfl) {
        this.kkNewcwfl = kkNewcwfl;
    }

    public BigDecimal getOrderTaxAmountSum() {
        return orderTaxAmountSum;
    }

    /**
     * Never computed here; the value is whatever the caller supplies, and null is accepted.
     */
    public void setOrderTaxAmountSum(BigDecimal orderTaxAmountSum) {
        this.orderTaxAmountSum = orderTaxAmountSum;
    }
}
