/*
 * Carries a return record header: returnCode and outReturnCode, the outOrderCode it points back
 * to, the store as an id and a name, an Integer returnOrderSource, a BigDecimal
 * actualReturnAmount, and create and update times. It only stores what the setters put in, and the
 * getters return those same objects.
 */
package com.calvatro.finance.model.dto.b2b;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OmsB2bSoReturnDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    // Row id: the batch process pages the source rows by it.
    private Long id;

    private String returnCode;

    private Long storeId;

    private String storeName;

    private String outReturnCode;

    /**
     * Holds an order code string, not a reference to an order object, so matching a return to its
     * order is left to whoever reads this value.
     */
    private String outOrderCode;

    /**
     * An Integer code with no enum or range check here, so any value, including null, is accepted.
     */
    private Integer returnOrderSource;

    /**
     * Stored exactly as set, sign and scale included. A value of 10.5 and a value of 10.50 stay
     * distinct under equals.
     */
    private BigDecimal actualReturnAmount;

    private Date createTime;

    private Date updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Integer getReturnOrderSource() {
        return returnOrderSource;
    }

    public void setReturnOrderSource(Integer returnOrderSource) {
        this.returnOrderSource = returnOrderSource;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
