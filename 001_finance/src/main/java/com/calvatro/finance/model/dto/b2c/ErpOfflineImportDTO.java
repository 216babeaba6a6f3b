/*
 * Holds one imported sheet row with its order code, direction flag, amount and remark kept as raw
 * text, plus the store id and the row number it came from. Nothing here parses or checks these
 * values, so an amount such as "12.50" stays a String until a caller converts it.
 */
package com.calvatro.finance.model.dto.b2c;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

public class ErpOfflineImportDTO implements IEntity, IBaseId<Long>, ISheetRow {

    // 平台订单编码
    private String platformOrderCode;

    // 标志位 0-正向 1-逆向
    private String orderFlag;

    // 金额
    private String amount;

    //备注
    private String remark;

    private Long storeId;

    /**
     * A primitive int, so it reads 0 rather than null before setRow is called.
     */
    private int row;

    public String getPlatformOrderCode() {
        return platformOrderCode;
    }

    public void setPlatformOrderCode(String platformOrderCode) {
        this.platformOrderCode = platformOrderCode;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    /*===========实现get/set========*/
    @Override
    public void setId(Long aLong) {

    }

    /**
     * getId always returns null and setId ignores its argument, so this object carries no id of
     * its own through the IBaseId methods.
     */
    @Override
    public Long getId() {
        return null;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getRow() {
        return row;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
