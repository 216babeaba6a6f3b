/*
 * Carries one ERP order line: order code and flag, a date, goods code and name, an express price,
 * tax figures, several kk-prefixed values and a detail id. It is a Serializable bean with no
 * logic. With no declared serialVersionUID, the JVM derives one from the class shape, so adding or
 * removing a field changes it and makes older serialized forms unreadable.
 */
package com.calvatro.finance.model.dto.platform;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PlatformErpOrderInfoDTO implements Serializable {

    /**
     * 订单编码对应ERP订单号
     */
    private String orderCode;

    private String orderFlag;

    /**
     * The getter hands back the stored Date object itself, so a caller that mutates it also
     * changes the value held here.
     */
    private Date dates;

    private BigDecimal expressPrice;

    private String goodscode;

    private String goodsname;

    /**
     * 税额
     */
    private BigDecimal taxamount;

    /**
     * The kk-prefixed fields are held as given. kkShlv is the only numeric one, and none of them
     * is parsed or checked here.
     */
    private BigDecimal kkShlv;

    private String kkIssf;

    private String kkZcg;

    private String kkCwfl;

    private String kkNewcwfl;

    /**
     * A Long wrapper, so null means no detail id was set.
     */
    private Long erpKOrderdtId;

    /**
     * Held apart from the per-line taxamount. The bean never sums lines into it, so whoever builds
     * the object must fill it.
     */
    private BigDecimal orderTaxAmountSum;

    public Long getErpKOrderdtId() {
        return erpKOrderdtId;
    }

    public void setErpKOrderdtId(Long erpKOrderdtId) {
        this.erpKOrderdtId = erpKOrderdtId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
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

    public void setKkShlv(BigDecimal kkShlv) {
        this.kkShlv = kkShlv;
    }

    public String getKkIssf() {
        return kkIssf;
    }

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

    public void setOrderTaxAmountSum(BigDecimal orderTaxAmountSum) {
        this.orderTaxAmountSum = orderTaxAmountSum;
    }

}
