/*
 * Describes one bookkeeping voucher line produced for sale-out settlement. It holds the same
 * identifying and grouping fields as the statistics row, plus the payment method, a final business
 * type name, the amount with its debit or credit direction, check-item data in both JSON and text
 * form, the main item code, the cash flow class and the line summary. All fields are plain stored
 * values behind getter and setter pairs. The class does not derive the debit or credit amount from
 * amount and direction, and does not build the text from the JSON, so the code that fills it must
 * keep each pair in agreement.
 */
package com.calvatro.finance.model.vo.erp;

import com.calvatro.project.support.base.model.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Each field may be null; no constructor or default fills any of them.
 */
public class ErpSaleOutBookkeepingVO extends BaseVO {
    /**
     * 结算单号
     */
    private String settlementCode;
    /**
     * 记账类型（1-销售结算-蓝单，2-销售结算-蓝冲单，3-销售结算-红单，4-销售结算-红冲单，5-采购结算-蓝单，6-采购结算-蓝冲单，7-采购结算-红单，8-采购结算-红冲单，9-取消关联（红字发票取消关联）'
     */
    private Integer bookkeepingType;
    /**
     * 记账业务（1-结算，2-取消关联（销售出库关联结算取消关联），3-开票（销售），4-开票（采购），5-应付月核
     */
    private Integer bookkeepingBusiness;
    /**
     * 业务月份
     */
    private Date billMonth;
    /**
     * 数据类型（1-期初，2-发生）
     */
    private Integer dataType;
    /**
     * 组类型（1-主体，2-渠道，3-直营客户）
     */
    private Integer groupType;
    /**
     * 组类型名称
     */
    private String groupTypeName;
    /**
     * 主体名称
     */
    private String orgName;
    /**
     * 客户编码
     */
    private String customCode;
    /**
     * 客户名称
     */
    private String customName;
    /**
     * 订单标识（1-前台订单，2-次月返利订单，3-不调价订单）'
     */
    private String orderFlag;
    /**
     * 店铺名称
     */
    private String storeName;
    /**
     * 计税类型（Z-正常税率，0-零税率，P-减按征税，F-免抵退税，D-差额征收）
     */
    private String erpBillingType;
    /**
     * 税率
     */
    private BigDecimal taxRate;
    /**
     * 记账税率
     */
    private BigDecimal bookkeepingTaxRate;
    /**
     * 基础支付方式（1-白条支付，2-货到付款，3-混合支付-白条余额，4-混合支付-现金，11-大客户第三方，12-大客户白条，21-供应商按账期结算，22-供应商采购全款
     */
    private Integer basePaymentType;
    /**
     * 基础支付方式名称
     */
    private String basePaymentName;
    /**
     * 业务类型最终名称
     */
    private String businessTypeFinalName;
    /**
     * 金额类型（1-主要项目，2-核对项目 3-自营费用）
     */
    private Integer amountType;
    /**
     * 金额
     */
    private BigDecimal amount;
    /**
     * 记账方向（1-借方，2-贷方）
     */
    private Integer bookkeepingDirection;
    /**
     * 借方金额
     */
    private BigDecimal debitAmount;
    /**
     * 贷方金额
     */
    private BigDecimal creditAmount;
    /**
     * 核对项目json
     */
    private String checkProjectJson;
    /**
     * 核对项目
     */
    private String checkProjectText;
    /**
     * 主要项目code
     */
    private String mainProjectCode;
    /**
     * 现金流量类型（1-经营活动，2-投资活动，3-筹资活动）
     */
    private Integer cashType;
    /**
     * 分录摘要
     */
    private String voucherAbstract;


    public String getSettlementCode() {
        return settlementCode;
    }

    /**
     * The settlement number is the only document reference on a voucher line; there is no numeric
     * id field.
     */
    public void setSettlementCode(String settlementCode) {
        this.settlementCode = settlementCode;
    }

    public Integer getBookkeepingType() {
        return bookkeepingType;
    }

    public void setBookkeepingType(Integer bookkeepingType) {
        this.bookkeepingType = bookkeepingType;
    }

    public Integer getBookkeepingBusiness() {
        return bookkeepingBusiness;
    }

    /**
     * Follows the numbering documented on this field, shared with the statistics VO but not with
     * the detail VO.
     */
    public void setBookkeepingBusiness(Integer bookkeepingBusiness) {
        this.bookkeepingBusiness = bookkeepingBusiness;
    }

    public Date getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(Date billMonth) {
        this.billMonth = billMonth;
    }

    public Integer getDataType() {
        return dataType;
    }

    /**
     * Opening balance and period rows use the same type, so callers must filter on this code
     * before totalling amounts.
     */
    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public String getGroupTypeName() {
        return groupTypeName;
    }

    public void setGroupTypeName(String groupTypeName) {
        this.groupTypeName = groupTypeName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCustomCode() {
        return customCode;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getErpBillingType() {
        return erpBillingType;
    }

    public void setErpBillingType(String erpBillingType) {
        this.erpBillingType = erpBillingType;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        // Holds the bill's rate; bookkeepingTaxRate is a separate field, and setting one never
        // changes the other, so the two may differ on a line.
        this.taxRate = taxRate;
    }

    public BigDecimal getBookkeepingTaxRate() {
        return bookkeepingTaxRate;
    }

    public void setBookkeepingTaxRate(BigDecimal bookkeepingTaxRate) {
        // Compare with compareTo rather than equals, since BigDecimal.equals also compares scale.
        this.bookkeepingTaxRate = bookkeepingTaxRate;
    }

    public Integer getBasePaymentType() {
        return basePaymentType;
    }

    public void setBasePaymentType(Integer basePaymentType) {
        // The documented codes are not contiguous (1 to 4, 11 and 12, 21 and 22), so a check such
        // as code <= 4 covers only part of them.
        this.basePaymentType = basePaymentType;
    }

    public String getBasePaymentName() {
        return basePaymentName;
    }

    public void setBasePaymentName(String basePaymentName) {
        // Not looked up from basePaymentType; it keeps whatever name was last set.
        this.basePaymentName = basePaymentName;
    }

    public String getBusinessTypeFinalName() {
        return businessTypeFinalName;
    }

    public void setBusinessTypeFinalName(String businessTypeFinalName) {
        this.businessTypeFinalName = businessTypeFinalName;
    }

    public Integer getAmountType() {
        return amountType;
    }

    public void setAmountType(Integer amountType) {
        // Raw Integer: 1, 2 and 3 are the documented values, and any other number is stored
        // unchecked.
        this.amountType = amountType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        // A single signed value that carries no side; the side comes only from
        // bookkeepingDirection.
        this.amount = amount;
    }

    public Integer getBookkeepingDirection() {
        return bookkeepingDirection;
    }

    public void setBookkeepingDirection(Integer bookkeepingDirection) {
        // Setting amount to 100 and direction to 1 leaves debitAmount and creditAmount null; both
        // split fields must be set explicitly.
        this.bookkeepingDirection = bookkeepingDirection;
    }

    public BigDecimal getDebitAmount() {
        return debitAmount;
    }

    public void setDebitAmount(BigDecimal debitAmount) {
        // Independent of amount and direction, so a line can hold a debit that disagrees with them
        // if a caller sets it so.
        this.debitAmount = debitAmount;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        // Same rule as debitAmount: stored as given, never derived or checked.
        this.creditAmount = creditAmount;
    }

    public String getCheckProjectJson() {
        return checkProjectJson;
    }

    public void setCheckProjectJson(String checkProjectJson) {
        // Kept as an unparsed String; this class neither reads nor validates the JSON.
        this.checkProjectJson = checkProjectJson;
    }

    public String getCheckProjectText() {
        return checkProjectText;
    }

    public void setCheckProjectText(String checkProjectText) {
        // Not generated from checkProjectJson; updating the JSON leaves the old text here until it
        // is set again.
        this.checkProjectText = checkProjectText;
    }

    public String getMainProjectCode() {
        return mainProjectCode;
    }

    public void setMainProjectCode(String mainProjectCode) {
        // Stored as a code String only; nothing here resolves it to a name.
        this.mainProjectCode = mainProjectCode;
    }

    public Integer getCashType() {
        return cashType;
    }

    public void setCashType(Integer cashType) {
        // Integer code with no range check; null means no cash flow class has been set.
        this.cashType = cashType;
    }

    public String getVoucherAbstract() {
        return voucherAbstract;
    }

    public void setVoucherAbstract(String voucherAbstract) {
        // Free text for the voucher line, stored without trimming or a length limit.
        this.voucherAbstract = voucherAbstract;
    }
}
