/*
 * Holds one reconciliation record for display, grouping the bill references, the channel, store
 * and order identity, shipping details, the check status and dates, and the seven amounts numbered
 * ① to ⑦. Four date fields carry a Jackson JsonFormat, so in JSON they appear as day-only strings
 * in the GMT+8 zone, while the other Date fields use whatever default the JSON mapper is
 * configured with. Amounts are BigDecimal values, whereas the export row keeps the same amounts as
 * preformatted text. All behaviour is plain field access; nothing here checks that the amounts
 * satisfy the formulas in their labels, and the base class supplies any further common fields.
 */
package com.calvatro.finance.model.vo.b2c;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @ClassName CheckPoolAgreementVO
 * @Description 展示
 */
public class CheckPoolAgreementVO extends BaseVO {

    /**
     * Has no description; it is an ordinary string copied in and out unchanged, and the export row
     * has no matching column.
     */
    private String poolCode;

    /**
     * 平台实付账单号
     */
    private String actualPayBills;

    /**
     * 物流账单号
     */
    private String freightBills;

    /**
     * erp账单
     */
    private String erpBills;

    /**
     * 平台编码
     */
    private String platformCode;

    /**
     * 平台名称
     */
    private String platformName;

    /**
     * 渠道编码
     */
    private String channelCode;

    /**
     * 渠道
     */
    private String channelName;

    /**
     * 店铺id
     */
    private Long storeId;

    /**
     * 店铺编码
     */
    private String storeCode;

    /**
     * 店铺
     */
    private String storeName;

    /**
     * 账单日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billDate;

    /**
     * 账期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billMonth;

    /**
     * 核对账单日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date checkBillDate;

    /**
     * 核对账期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date checkBillMonth;

    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * 外部订单号
     */
    private String outOrderCode;

    /**
     * 平台订单号
     */
    private String platformOrderNumber;

    /**
     * 支付流水号
     */
    private String payOrderNo;

    /**
     * 订单标识
     */
    private String orderFlag;

    /**
     * 出库日期
     */
    private Date outOfStockTime;

    /**
     * 出库订单号
     */
    private String outOfStockOrderNo;

    /**
     * 发货公司
     */
    private String outCompany;

    /**
     * 物流公司
     */
    private String logisticsCompany;

    /**
     * 运单号
     */
    private String freightNo;

    /**
     * 核对状态
     */
    private Integer checkStatus;

    /**
     * 核对时间
     */
    private Date checkTime;

    /**
     * 核对一致账期
     */
    private Date checkAgreementTime;

    /**
     * ERP销售出库①
     */
    private BigDecimal erpSaleAmount;
    /**
     * ERP销售退回②
     */
    private BigDecimal erpRefundAmount;
    /**
     * ERP应结算金额③=①+②
     */
    private BigDecimal erpSettlementAmount;
    /**
     * 顾客付款回款④
     */
    private BigDecimal actualCustomAmount;
    /**
     * 保险理赔回款金额⑤
     */
    private BigDecimal actualInsuranceAmount;
    /**
     * 回款合计⑥=④+⑤
     */
    private BigDecimal actualTotalAmount;
    /**
     * Erp回款核对差异⑦=③-⑥
     */
    private BigDecimal diffErpActualAmount;
    /**
     * 备注
     */
    private String remark;

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    /**
     * The three bill reference fields are single strings; whether one holds several references and
     * how they would be separated is decided by the code that fills them.
     */
    public String getActualPayBills() {
        return actualPayBills;
    }

    public void setActualPayBills(String actualPayBills) {
        this.actualPayBills = actualPayBills;
    }

    public String getFreightBills() {
        return freightBills;
    }

    public void setFreightBills(String freightBills) {
        this.freightBills = freightBills;
    }

    public String getErpBills() {
        return erpBills;
    }

    public void setErpBills(String erpBills) {
        this.erpBills = erpBills;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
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

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * With pattern yyyy-MM-dd in GMT+8, serialization drops the time of day and first shifts the
     * instant to that zone. An instant at 16:30 UTC therefore appears as the following calendar
     * day, and the same zone is used when a date string is read back in.
     */
    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    /**
     * Although it names a billing period, the value is serialized with the same day-level pattern,
     * so a period stored as its first day shows that full date.
     */
    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Date getCheckBillDate() {
        return checkBillDate;
    }

    public void setCheckBillDate(Date checkBillDate) {
        this.checkBillDate = checkBillDate;
    }

    /**
     * Uses the same GMT+8 day pattern as billDate, so comparing it with billMonth in JSON compares
     * only the calendar dates.
     */
    public Date getCheckBillMonth() {
        return checkBillMonth;
    }

    public void setCheckBillMonth(Date checkBillMonth) {
        this.checkBillMonth = checkBillMonth;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    /**
     * Unlike the bill dates, this Date has no JsonFormat, so its JSON form depends on the mapper's
     * global settings; the export row instead receives it as the text field outOfStockTimeStr.
     */
    public Date getOutOfStockTime() {
        return outOfStockTime;
    }

    public void setOutOfStockTime(Date outOfStockTime) {
        this.outOfStockTime = outOfStockTime;
    }

    public String getOutOfStockOrderNo() {
        return outOfStockOrderNo;
    }

    public void setOutOfStockOrderNo(String outOfStockOrderNo) {
        this.outOfStockOrderNo = outOfStockOrderNo;
    }

    public String getOutCompany() {
        return outCompany;
    }

    public void setOutCompany(String outCompany) {
        this.outCompany = outCompany;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getFreightNo() {
        return freightNo;
    }

    public void setFreightNo(String freightNo) {
        this.freightNo = freightNo;
    }

    /**
     * A boxed Integer, so it can be null when no status has been set; the meaning of each code is
     * not defined in this class.
     */
    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    /**
     * Holds the reconciled period as a Date with no JsonFormat; the export row carries the same
     * label in checkBillMonthStr as text.
     */
    public Date getCheckAgreementTime() {
        return checkAgreementTime;
    }

    public void setCheckAgreementTime(Date checkAgreementTime) {
        this.checkAgreementTime = checkAgreementTime;
    }

    /**
     * Amounts are BigDecimal, so comparisons between them should use compareTo: 1.0 and 1.00
     * compare as equal but equals returns false because the scales differ. Any of these fields may
     * be null.
     */
    public BigDecimal getErpSaleAmount() {
        return erpSaleAmount;
    }

    public void setErpSaleAmount(BigDecimal erpSaleAmount) {
        this.erpSaleAmount = erpSaleAmount;
    }

    public BigDecimal getErpRefundAmount() {
        return erpRefundAmount;
    }

    public void setErpRefundAmount(BigDecimal erpRefundAmount) {
        this.erpRefundAmount = erpRefundAmount;
    }

    /**
     * Setters store whatever is passed, so a caller must set ③ as ① plus ② itself; for example
     * 100.00 and -20.00 should give 80.00.
     */
    public BigDecimal getErpSettlementAmount() {
        return erpSettlementAmount;
    }

    public void setErpSettlementAmount(BigDecimal erpSettlementAmount) {
        this.erpSettlementAmount = erpSettlementAmount;
    }

    public BigDecimal getActualCustomAmount() {
        return actualCustomAmount;
    }

    public void setActualCustomAmount(BigDecimal actualCustomAmount) {
        this.actualCustomAmount = actualCustomAmount;
    }

    public BigDecimal getActualInsuranceAmount() {
        return actualInsuranceAmount;
    }

    public void setActualInsuranceAmount(BigDecimal actualInsuranceAmount) {
        this.actualInsuranceAmount = actualInsuranceAmount;
    }

    public BigDecimal getActualTotalAmount() {
        return actualTotalAmount;
    }

    public void setActualTotalAmount(BigDecimal actualTotalAmount) {
        this.actualTotalAmount = actualTotalAmount;
    }

    /**
     * Expected to equal ③ minus ⑥, such as 80.00 minus 75.00 giving 5.00, but the value is only
     * stored, never derived, so an inconsistent value is kept as given.
     */
    public BigDecimal getDiffErpActualAmount() {
        return diffErpActualAmount;
    }

    public void setDiffErpActualAmount(BigDecimal diffErpActualAmount) {
        this.diffErpActualAmount = diffErpActualAmount;
    }

    /**
     * The remark has no counterpart in the export row, so it is lost when records are turned into
     * sheet rows.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
