/*
 * One row of a spreadsheet import of manually processed orders. Each row holds a purchase or
 * return order number, a processing status code, a remark and amount-type text, plus the sheet row
 * position recorded through setRow. The class satisfies IEntity and IBaseId, but it carries no
 * identity of its own.
 */
package com.calvatro.finance.model.dto.b2b;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

public class ProcessedOrderImportDTO implements IEntity, IBaseId<Long>, ISheetRow {

    //采购单号
    private String purchaseOrderNumber;

    //退货单号
    private String returnOrderNumber;

    //处理状态
    private Integer manualProcessingStatus;

    //备注
    private String remark;

    //金额类型
    private String amountText;

    /**
     * Primitive int, so it reads 0 until setRow is called, unlike the other fields, which stay
     * null.
     */
    private int row;

    /**
     * Ignores its argument: no id is kept.
     */
    @Override
    public void setId(Long id) {

    }

    @Override
    public Long getId() {
        // Always null, whatever was passed to setId.
        return null;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getRow() {
        return this.row;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getManualProcessingStatus() {
        return manualProcessingStatus;
    }

    /**
     * Integer, so null is accepted. No range check is made on the status code.
     */
    public void setManualProcessingStatus(Integer manualProcessingStatus) {
        this.manualProcessingStatus = manualProcessingStatus;
    }

    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    public void setPurchaseOrderNumber(String purchaseOrderNumber) {
        this.purchaseOrderNumber = purchaseOrderNumber;
    }

    public String getReturnOrderNumber() {
        return returnOrderNumber;
    }

    public void setReturnOrderNumber(String returnOrderNumber) {
        this.returnOrderNumber = returnOrderNumber;
    }

    public String getAmountText() {
        return amountText;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }
}
