/*
 * Holds one line of a supplier invoice as a bean extending BaseVO: quantity, untaxed, tax and
 * taxed amounts, the invoice and reconciliation codes it belongs to, and a second set of product
 * identity fields. Every field has a plain getter and setter, with nothing computed or validated,
 * so amounts and codes stay exactly as the caller stores them.
 */
package com.calvatro.finance.model.vo.ap.invoice;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Description：供应商发票明细VO
 */
public class ApSupplierInvoiceDetailVO extends BaseVO implements Serializable {

	/**
	 * Java serialization compares this value when reading back, and changing it breaks reading
	 * streams written with the old value.
	 */
	private static final long serialVersionUID = 8615017285724709607L;

	// 发票号
	private String invoiceCode;
	// 发票ID
	private Long invoiceId;
	// 明细项目名称
	private String itemName;
	// 明细-规格型号
	private String itemSpec;
	// 明细-单位
	private String itemUnit;
	// 明细-数量
	private BigDecimal itemNum;
	// 明细-不含税单价
	private BigDecimal itemUnTaxedUnitAmt;
	// 明细-不含税金额
	private BigDecimal itemUnTaxedAmt;
	// 明细-税率(%)
	private BigDecimal itemTaxRate;
	// 明细-税额
	private BigDecimal itemTaxAmt;
	// 明细-含税金额
	private BigDecimal itemTaxedAmt;
	// 备注
	private String remark;
	// 版本号
	private Integer versionNo;
    // 对账单号
	private String refOrderCode;
    // 发票对账单号
    private String chkOrderCode;

    // 商品ID
    private Long itemMpId;
    // 商家编码
    private String itemMpCode;
    // 商品名称：商品的显示名称，又被称为：erp名称
    private String itemMpName;
    // 规格型号
    private String itemMpSpec;
    // 计量单位
    private String itemMpMeasureUnit;
    // 第三方商品编码
    private String itemThirdMpCode;

    /**
     * maxItemNum is the only field here marked with the db Transient annotation. This class never
     * compares itemNum against it, so no limit is enforced inside the bean.
     */
    @Transient
    private BigDecimal maxItemNum;

    /**
     * Nothing derives this from the untaxed unit amount and tax rate. An untaxed unit price of 100
     * at rate 13 does not fill in 113 here.
     */
    private BigDecimal itemTaxedUnitAmt;//明细-含税单价

    /**
     * A free string stored as given, with no format or existence check.
     */
    private String itemCategoryCode;//明细—门店自定义分类编码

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
	 * The quantity is kept as a BigDecimal with its scale untouched, and null is allowed.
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

	public BigDecimal getItemTaxRate() {
		return itemTaxRate;
	}

	/**
	 * The rate is stored exactly as passed, with no conversion between a percentage and a
	 * fraction.
	 */
	public void setItemTaxRate(BigDecimal itemTaxRate) {
		this.itemTaxRate = itemTaxRate;
	}

	public BigDecimal getItemTaxAmt() {
		return itemTaxAmt;
	}

	/**
	 * No check ties the amounts together: itemUnTaxedAmt plus itemTaxAmt need not equal
	 * itemTaxedAmt unless the caller makes it so.
	 */
	public void setItemTaxAmt(BigDecimal itemTaxAmt) {
		this.itemTaxAmt = itemTaxAmt;
	}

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

	/**
	 * A plain Integer that this class never increments or compares.
	 */
	public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
	}

	public String getRefOrderCode() {
		return refOrderCode;
	}

	/**
	 * refOrderCode and chkOrderCode are separate strings that are set independently.
	 */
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

	/**
	 * The itemMp fields are kept apart from itemName, itemSpec and itemUnit, so setting one group
	 * does not fill the other.
	 */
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

    public BigDecimal getMaxItemNum() {
        return maxItemNum;
	}

    public void setMaxItemNum(BigDecimal maxItemNum) {
        this.maxItemNum = maxItemNum;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }

    /**
     * invoiceId and invoiceCode are set independently, so nothing keeps them pointing at the same
     * invoice.
     */
    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public BigDecimal getItemTaxedUnitAmt() {
        return itemTaxedUnitAmt;
    }

    public void setItemTaxedUnitAmt(BigDecimal itemTaxedUnitAmt) {
        this.itemTaxedUnitAmt = itemTaxedUnitAmt;
    }

    public String getItemCategoryCode() {
        return itemCategoryCode;
    }

    public void setItemCategoryCode(String itemCategoryCode) {
        this.itemCategoryCode = itemCategoryCode;
    }


}
