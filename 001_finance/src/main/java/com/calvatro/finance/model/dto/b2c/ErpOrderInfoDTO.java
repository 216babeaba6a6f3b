/*
 * Holds one ERP order line joined to its header: kOrderMtId points at the header record and
 * erpKOrderdtId at the line, next to the order codes, delivery time, freight, line and order
 * totals, tax rate and product codes. It is a plain mutable bean with no logic, and every field is
 * null until its setter runs. The line total, the order total and the freight are stored side by
 * side, and none of them is computed from the others.
 */
package com.calvatro.finance.model.dto.b2c;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Each field type (Long, String, Date, BigDecimal) is itself Serializable, so the whole object can
 * go through Java serialization without extra handling.
 */
public class ErpOrderInfoDTO implements Serializable {

    //主表id
    private Long kOrderMtId;
    //行表id
    private Long erpKOrderdtId;
    //订单号ecCode
    private String orderCode;
    //平台订单编码
    private String platformOrderNumber;
    //0 客户订单 1供应商订单
    private String orderFlag;
    //平台订单发货时间
    private Date dates;
    //运费
    private BigDecimal expressPrice;
    //行表总金额
    private BigDecimal tradeFreePrice;
    //商品编码
    private String goodscode;
    //商品名称
    private String goodsname;
    //总金额
    private BigDecimal taxamount;
    //税率
    private BigDecimal kkShlv;
    //是否报ERP成功
    private String kkIssf;
    //折扣价
    private String kkZcg;
    //存货编码
    private String kkCwfl;
    //sap编码
    private String kkNewcwfl;
    //erp订单的总金额
    private BigDecimal orderTaxAmountSum;

    /**
     * The lowercase k after get keeps the JavaBeans property name equal to the field name
     * kOrderMtId, because decapitalizing a name that already starts in lowercase leaves it
     * unchanged.
     */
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

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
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

    public void setKkShlv(BigDecimal kkShlv) {
        this.kkShlv = kkShlv;
    }

    public String getKkIssf() {
        return kkIssf;
    }

    public void setKkIssf(String kkIssf) {
        this.kkIssf = kkIssf;
    }

    /**
     * Although described as a price, this value is a String, so no numeric parsing or rounding
     * happens here.
     */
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

    /**
     * Set independently of the line taxamount values; this class never sums lines into it, so it
     * matches their total only if the caller made it so.
     */
    public BigDecimal getOrderTaxAmountSum() {
        return orderTaxAmountSum;
    }

    public void setOrderTaxAmountSum(BigDecimal orderTaxAmountSum) {
        this.orderTaxAmountSum = orderTaxAmountSum;
    }

    /**
     * Declared next to expressPrice but accessed at the end of the class; it is a separate value
     * and is not derived from expressPrice or taxamount.
     */
    public BigDecimal getTradeFreePrice() {
        return tradeFreePrice;
    }

    public void setTradeFreePrice(BigDecimal tradeFreePrice) {
        this.tradeFreePrice = tradeFreePrice;
    }
}
