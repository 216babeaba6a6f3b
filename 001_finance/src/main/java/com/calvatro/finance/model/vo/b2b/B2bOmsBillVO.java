/*
 * Mutable header-level bill record extending BaseVO that groups order and return codes, one
 * amount, project, channel and store identifiers, a status code, two dates, a delivery center name
 * and a pool code. Each setter stores its argument unchanged and each getter returns it. The
 * object only carries data between callers and neither computes nor validates anything.
 */
package com.calvatro.finance.model.vo.b2b;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;
import java.util.Date;

public class B2bOmsBillVO extends BaseVO {

    /**
     * outOrderCode, outReturnCode and orderCode are independent strings. Any of them may be null,
     * and nothing checks that one of them is present.
     */
    private String outOrderCode;
    private String outReturnCode;
    private String orderCode;
    /**
     * A single amount stored exactly as set. This class holds no items to sum it from, and no sign
     * or scale rule is enforced.
     */
    private BigDecimal amount;
    private Long storeCheckProjectId;
    private String storeCheckProjectName;
    private Long checkProjectId;
    private String checkProjectName;
    private Integer checkProjectType;
    private Integer billType;
    /**
     * channelCode and channelName, like storeId and storeName, are set separately, so nothing
     * keeps a code paired with its matching name.
     */
    private String channelCode;
    private String channelName;
    private Long storeId;
    private String storeName;
    /**
     * Raw Integer status code, null until set. The class defines no allowed values and no range is
     * checked here.
     */
    private Integer checkStatus;
    /**
     * billDate and checkBillDate are shared Date references, so mutating the Date passed to a
     * setter or returned by a getter changes this record's value.
     */
    private Date billDate;
    private Date checkBillDate;
    private String deliverCenterName;
    /**
     * Another raw Integer code held as set. Unboxing it while it is null throws
     * NullPointerException.
     */
    private Integer returnOrderSource;
    private String poolCode;

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Long getStoreCheckProjectId() {
        return storeCheckProjectId;
    }

    public void setStoreCheckProjectId(Long storeCheckProjectId) {
        this.storeCheckProjectId = storeCheckProjectId;
    }

    public String getStoreCheckProjectName() {
        return storeCheckProjectName;
    }

    public void setStoreCheckProjectName(String storeCheckProjectName) {
        this.storeCheckProjectName = storeCheckProjectName;
    }

    public Long getCheckProjectId() {
        return checkProjectId;
    }

    public void setCheckProjectId(Long checkProjectId) {
        this.checkProjectId = checkProjectId;
    }

    public String getCheckProjectName() {
        return checkProjectName;
    }

    public void setCheckProjectName(String checkProjectName) {
        this.checkProjectName = checkProjectName;
    }

    public Integer getCheckProjectType() {
        return checkProjectType;
    }

    public void setCheckProjectType(Integer checkProjectType) {
        this.checkProjectType = checkProjectType;
    }

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Date getCheckBillDate() {
        return checkBillDate;
    }

    public void setCheckBillDate(Date checkBillDate) {
        this.checkBillDate = checkBillDate;
    }

    public String getDeliverCenterName() {
        return deliverCenterName;
    }

    public void setDeliverCenterName(String deliverCenterName) {
        this.deliverCenterName = deliverCenterName;
    }

    public Integer getReturnOrderSource() {
        return returnOrderSource;
    }

    public void setReturnOrderSource(Integer returnOrderSource) {
        this.returnOrderSource = returnOrderSource;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }
}
