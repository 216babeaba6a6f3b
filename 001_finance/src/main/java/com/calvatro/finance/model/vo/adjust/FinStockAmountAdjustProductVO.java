/*
 * Carries one product line of a stock amount adjustment between layers. It holds the product,
 * batch and weighted-average record keys, descriptive brand, category and unit data, and the stock
 * quantity with unit prices and amounts before and after the adjustment. Every field has only a
 * plain getter and setter, so no call order is needed. Nothing is computed, validated or kept in
 * step, and any field not set stays null. The Swagger annotations only shape how the type and its
 * fields appear in generated API documentation.
 */
package com.calvatro.finance.model.vo.adjust;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * This value is the model name Swagger shows, so renaming the class leaves the documented name
 * unchanged unless this string is changed as well.
 */
@ApiModel("FinStockAmountAdjustProductVO")
public class FinStockAmountAdjustProductVO extends BaseVO {

    @ApiModelProperty(value = "调整单号 以TZ开头")
    private String stockAmountAdjustCode;

    @ApiModelProperty(value = "加权表id")
    private Long finInventoryMwaCurrentId;

    @ApiModelProperty(value = "批次号")
    private String batchInventoryNo;

    @ApiModelProperty(value = "商品id")
    private Long mpId;

    @ApiModelProperty(value = "商品名称")
    private String mpName;

    @ApiModelProperty(value = "商品编号")
    private String mpCode;

    @ApiModelProperty(value = "商品规格")
    private String mpSpec;

    @ApiModelProperty(value = "品牌ID")
    private Long brandId;

    @ApiModelProperty(value = "品牌名称")
    private String brandName;

    @ApiModelProperty(value = "类目ID")
    private Long categoryId;

    @ApiModelProperty(value = "类目编码")
    private String categoryCode;

    @ApiModelProperty(value = "类目名称")
    private String categoryName;

    @ApiModelProperty(value = "商品计量单位")
    private String mpMeasureUnit;

    /**
     * BigDecimal keeps exact decimal quantities, and no scale or rounding is applied here. A value
     * set as 10 stays distinct from 10.00 under equals, though compareTo treats the two as equal.
     */
    @ApiModelProperty(value = "当前库存量")
    private BigDecimal currentStockNum;

    @ApiModelProperty(value = "调前单价")
    private BigDecimal unitPriceBeforeAdjust;

    @ApiModelProperty(value = "调前金额")
    private BigDecimal amountBeforeAdjust;

    @ApiModelProperty(value = "调后单价")
    private BigDecimal unitPriceAfterAdjust;

    @ApiModelProperty(value = "调后金额")
    private BigDecimal amountAfterAdjust;

    /**
     * None of the before, after or deviation figures is derived from the others. For example, with
     * currentStockNum 10 and unitPriceAfterAdjust 6.00 set, amountAfterAdjust and amountDeviation
     * stay null until their own setters are called, so whoever fills the object must keep the
     * figures consistent.
     */
    @ApiModelProperty(value = "差异金额")
    private BigDecimal amountDeviation;

    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * 版本号:默认0,每次更新+1
     */
    @ApiModelProperty(value = "版本号:默认0,每次更新+1")
    private String versionNo;

    /**
     * 创建人IP
     */
    @ApiModelProperty(value = "创建人IP")
    private String createUserip;


    /**
     * 创建时间-数据库操作时间
     */
    @ApiModelProperty(value = "创建时间-数据库操作时间")
    private Date createTimeDb;

    /**
     * 服务器IP
     */
    @ApiModelProperty(value = "服务器IP")
    private String serverIp;

    /**
     * 最后修改时间-数据库默认写入时间
     */
    @ApiModelProperty(value = "最后修改时间-数据库默认写入时间")
    private Date updateTimeDb;

    /**
     * The accessors read and write fields directly with no copying. BigDecimal and String values
     * are immutable, so a returned reference cannot alter this object, but the Date fields behave
     * differently.
     */
    public String getStockAmountAdjustCode() {
        return stockAmountAdjustCode;
    }

    public void setStockAmountAdjustCode(String stockAmountAdjustCode) {
        this.stockAmountAdjustCode = stockAmountAdjustCode;
    }

    public Long getFinInventoryMwaCurrentId() {
        return finInventoryMwaCurrentId;
    }

    public void setFinInventoryMwaCurrentId(Long finInventoryMwaCurrentId) {
        this.finInventoryMwaCurrentId = finInventoryMwaCurrentId;
    }

    public String getBatchInventoryNo() {
        return batchInventoryNo;
    }

    public void setBatchInventoryNo(String batchInventoryNo) {
        this.batchInventoryNo = batchInventoryNo;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public String getMpSpec() {
        return mpSpec;
    }

    public void setMpSpec(String mpSpec) {
        this.mpSpec = mpSpec;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMpMeasureUnit() {
        return mpMeasureUnit;
    }

    public void setMpMeasureUnit(String mpMeasureUnit) {
        this.mpMeasureUnit = mpMeasureUnit;
    }

    public BigDecimal getCurrentStockNum() {
        return currentStockNum;
    }

    public void setCurrentStockNum(BigDecimal currentStockNum) {
        this.currentStockNum = currentStockNum;
    }

    public BigDecimal getUnitPriceBeforeAdjust() {
        return unitPriceBeforeAdjust;
    }

    public void setUnitPriceBeforeAdjust(BigDecimal unitPriceBeforeAdjust) {
        this.unitPriceBeforeAdjust = unitPriceBeforeAdjust;
    }

    public BigDecimal getAmountBeforeAdjust() {
        return amountBeforeAdjust;
    }

    public void setAmountBeforeAdjust(BigDecimal amountBeforeAdjust) {
        this.amountBeforeAdjust = amountBeforeAdjust;
    }

    public BigDecimal getUnitPriceAfterAdjust() {
        return unitPriceAfterAdjust;
    }

    public void setUnitPriceAfterAdjust(BigDecimal unitPriceAfterAdjust) {
        this.unitPriceAfterAdjust = unitPriceAfterAdjust;
    }

    public BigDecimal getAmountAfterAdjust() {
        return amountAfterAdjust;
    }

    public void setAmountAfterAdjust(BigDecimal amountAfterAdjust) {
        this.amountAfterAdjust = amountAfterAdjust;
    }

    /**
     * The sign of the deviation is not fixed here; the getter returns exactly what
     * setAmountDeviation last stored.
     */
    public BigDecimal getAmountDeviation() {
        return amountDeviation;
    }

    public void setAmountDeviation(BigDecimal amountDeviation) {
        this.amountDeviation = amountDeviation;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Held as text and never changed by this class. Nothing here increments it, and setVersionNo
     * keeps whatever string it receives, including null.
     */
    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getCreateUserip() {
        return createUserip;
    }

    public void setCreateUserip(String createUserip) {
        this.createUserip = createUserip;
    }

    /**
     * Returns the stored Date instance itself. Because Date is mutable, calling setTime on the
     * result also changes this object's createTimeDb.
     */
    public Date getCreateTimeDb() {
        return createTimeDb;
    }

    /**
     * Keeps the caller's Date instance, so later changes the caller makes to that Date show up
     * here; the same holds for setUpdateTimeDb.
     */
    public void setCreateTimeDb(Date createTimeDb) {
        this.createTimeDb = createTimeDb;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public Date getUpdateTimeDb() {
        return updateTimeDb;
    }

    public void setUpdateTimeDb(Date updateTimeDb) {
        this.updateTimeDb = updateTimeDb;
    }
}
