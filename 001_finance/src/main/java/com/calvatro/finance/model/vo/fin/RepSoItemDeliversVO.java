/*
 * Holds one order line for a sales order or an after-sales return, keyed by orderCode, returnCode
 * and soItemId, and serves as an ISheetRow. Fields are reached only through plain getters and
 * setters. Price and amount are kept as Strings, so any arithmetic needs parsing first.
 */
package com.calvatro.finance.model.vo.fin;

import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel("rep_so_item_delivers")
public class RepSoItemDeliversVO extends BaseVO implements ISheetRow  {
    @ApiModelProperty("中台订单号")
    private String orderCode;
    /**
     * returnCode is its own field next to orderCode, so an after-sales line can hold both the
     * order it comes from and its own return number.
     */
    private String returnCode;  // 售后单号
    private String productCname;
    private String productUnit;
    /**
     * The sale price and the amount are Strings, not BigDecimal, so what they hold is exactly what
     * was set, with no numeric check or scale.
     */
    private String productPriceSale;
    /**
     * Boxed, so an item count that was never set reads as null rather than 0.
     */
    private Integer productItemNum;

    public Integer getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(Integer productItemNum) {
        this.productItemNum = productItemNum;
    }

    /**
     * This accessor is declared above its soItemId field, which Java allows.
     */
    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    private String productAmount;
    private Date createTimeDb;
    /**
     * versionNo and soType are primitives, so unset values read as 0, unlike the boxed fields
     * around them.
     */
    private int versionNo;
    private String serverIp;
    private int soType;

    private Long soItemId;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(String productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public Date getCreateTimeDb() {
        return createTimeDb;
    }

    public void setCreateTimeDb(Date createTimeDb) {
        this.createTimeDb = createTimeDb;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public int getSoType() {
        return soType;
    }

    public void setSoType(int soType) {
        this.soType = soType;
    }

    /**
     * setRow discards its argument and getRow always returns 0, so this type keeps no row number
     * for ISheetRow.
     */
    @Override
    public void setRow(int row) {

    }

    @Override
    public int getRow() {
        return 0;
    }


}
