/*
 * Holds one line of a supplier invoice: the invoice code and the id of the owning invoice,
 * free-text item name, spec and unit, and a second item identity with id, code, name, spec, unit
 * and a third-party code. It also carries quantity, untaxed and taxed unit prices and amounts, tax
 * rate, tax amount, a tax category code, linked and reconciliation order codes, a remark and a
 * version number. Every accessor stores and returns values as given, and the class does no
 * arithmetic. The agreement between quantity, unit prices, rate, tax amount and totals must
 * therefore be kept by whoever fills it.
 */
package com.calvatro.finance.model.po.ap.invoice;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

public class ApSupplierInvoiceDetailPO extends BasePO{


    //发票代码
    private String invoiceCode;
    //商品名称
    private String itemName;
    //商品规格
    private String itemSpec;
    //商品单位
    private String itemUnit;
    //商品数量
    private BigDecimal itemNum;
    //商品未税单价
    private BigDecimal itemUnTaxedUnitAmt;
    //商品未税金额
    private BigDecimal itemUnTaxedAmt;
    //商品税率
    private BigDecimal itemTaxRate;
    //商品税额
    private BigDecimal itemTaxAmt;
    //商品含税金额
    private BigDecimal itemTaxedAmt;
    //备注
    private String remark;
    //版本号
    private Integer versionNo;
    //关联单号
    private String refOrderCode;
    //对账单号
    private String chkOrderCode;

    //商品ID
    private Long itemMpId;
    //商品编码
    private String itemMpCode;
    //商品名称
    private String itemMpName;
    //商品规格
    private String itemMpSpec;
    //商品单位
    private String itemMpMeasureUnit;
    //ERPcode
    private String itemThirdMpCode;
    //商品含税单价
    private BigDecimal itemTaxedUnitAmt;
    //税种编码
    private String itemCategoryCode;


    /**
     * Plain accessors with no trimming or checks; the two sets of item descriptions are
     * independent and nothing keeps one in step with the other.
     */
    public String getInvoiceCode() {
        return invoiceCode;
    }
    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }
    public String getItemName() {
        return itemName;
    }
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
    public String getItemSpec() {
        return itemSpec;
    }
    public void setItemSpec(String itemSpec) {
        this.itemSpec = itemSpec;
    }
    public String getItemUnit() {
        return itemUnit;
    }
    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }
    /**
     * Quantity is a BigDecimal kept with whatever scale the caller gives; it is null until set,
     * and no rounding is applied here.
     */
    public BigDecimal getItemNum() {
        return itemNum;
    }
    public void setItemNum(BigDecimal itemNum) {
        this.itemNum = itemNum;
    }
    public BigDecimal getItemUnTaxedUnitAmt() {
        return itemUnTaxedUnitAmt;
    }
    public void setItemUnTaxedUnitAmt(BigDecimal itemUnTaxedUnitAmt) {
        this.itemUnTaxedUnitAmt = itemUnTaxedUnitAmt;
    }
    public BigDecimal getItemUnTaxedAmt() {
        return itemUnTaxedAmt;
    }
    public void setItemUnTaxedAmt(BigDecimal itemUnTaxedAmt) {
        this.itemUnTaxedAmt = itemUnTaxedAmt;
    }
    /**
     * The rate is stored as given, so this class does not fix whether it is a fraction or a
     * percentage.
     */
    public BigDecimal getItemTaxRate() {
        return itemTaxRate;
    }
    public void setItemTaxRate(BigDecimal itemTaxRate) {
        this.itemTaxRate = itemTaxRate;
    }
    public BigDecimal getItemTaxAmt() {
        return itemTaxAmt;
    }
    public void setItemTaxAmt(BigDecimal itemTaxAmt) {
        this.itemTaxAmt = itemTaxAmt;
    }
    /**
     * The taxed amount is not computed from the untaxed amount and the tax amount, so a mismatch
     * between them is not detected here.
     */
    public BigDecimal getItemTaxedAmt() {
        return itemTaxedAmt;
    }
    public void setItemTaxedAmt(BigDecimal itemTaxedAmt) {
        this.itemTaxedAmt = itemTaxedAmt;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public Integer getVersionNo() {
        return versionNo;
    }
    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }
    public String getRefOrderCode() {
        return refOrderCode;
    }
    public void setRefOrderCode(String refOrderCode) {
        this.refOrderCode = refOrderCode;
    }
    public String getChkOrderCode() {
        return chkOrderCode;
    }
    public void setChkOrderCode(String chkOrderCode) {
        this.chkOrderCode = chkOrderCode;
    }
    public Long getItemMpId() {
        return itemMpId;
    }
    public void setItemMpId(Long itemMpId) {
        this.itemMpId = itemMpId;
    }
    public String getItemMpCode() {
        return itemMpCode;
    }
    public void setItemMpCode(String itemMpCode) {
        this.itemMpCode = itemMpCode;
    }
    public String getItemMpName() {
        return itemMpName;
    }
    public void setItemMpName(String itemMpName) {
        this.itemMpName = itemMpName;
    }
    public String getItemMpSpec() {
        return itemMpSpec;
    }
    public void setItemMpSpec(String itemMpSpec) {
        this.itemMpSpec = itemMpSpec;
    }
    public String getItemMpMeasureUnit() {
        return itemMpMeasureUnit;
    }
    public void setItemMpMeasureUnit(String itemMpMeasureUnit) {
        this.itemMpMeasureUnit = itemMpMeasureUnit;
    }
    public String getItemThirdMpCode() {
        return itemThirdMpCode;
    }
    public void setItemThirdMpCode(String itemThirdMpCode) {
        this.itemThirdMpCode = itemThirdMpCode;
    }
    /**
     * invoiceId is declared at the bottom of the class; Java fields are visible throughout the
     * class body, so these accessors compile against it.
     */
    public Long getInvoiceId() {
        return invoiceId;
    }
    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }
    /**
     * The taxed unit price is stored independently of the untaxed unit price and the rate; setting
     * one never updates the other.
     */
    public BigDecimal getItemTaxedUnitAmt() {
        return itemTaxedUnitAmt;
    }
    public void setItemTaxedUnitAmt(BigDecimal itemTaxedUnitAmt) {
        this.itemTaxedUnitAmt = itemTaxedUnitAmt;
    }

    /**
     * Plain accessors for the tax category code, with no validation of its format.
     */
    public String getItemCategoryCode() {
        return itemCategoryCode;
    }

    public void setItemCategoryCode(String itemCategoryCode) {
        this.itemCategoryCode = itemCategoryCode;
    }

    //关联发票id
    private Long invoiceId;
}
