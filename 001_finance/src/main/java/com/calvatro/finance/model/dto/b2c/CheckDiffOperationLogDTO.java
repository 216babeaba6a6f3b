/*
 * Records one operation on a check difference. It holds the order it concerns (channel code, pool
 * code, outside order code and platform order number), the operating and responsible departments,
 * and the verification flags and opinions from customer service and logistics plus the finance
 * opinion. The fields are independent, so setting a verification flag neither requires nor fills
 * its matching opinion text.
 */
package com.calvatro.finance.model.dto.b2c;

/**
 * The class has no mapping annotations, so its property names follow the getters and setters as
 * spelled. The finance opinion is exposed as fianceOpinion, and any JSON or mapping code must use
 * exactly that name.
 */
public class CheckDiffOperationLogDTO {

    /**
     * 主键id
     */
    private Long id;
    /**
     * 渠道编码
     */
    private String channelCode;

    /**
     * 池子编码
     */
    private String poolCode;

    /**
     * 外部订单号
     */
    private String orderCode;

    /**
     * 平台订单号
     */
    private String platformOrderNumber;

    /**
     * 操作部门
     */
    private Integer operateDept;

    /**
     * 责任部门
     */
    private Integer responsibleDept;

    /**
     * 客服是否核实
     */
    private String customerServiceVerification;

    /**
     * 客服核实意见
     */
    private String customerServiceOpinion;

    /**
     * 物流是否核实
     */
    private String logisticsVerification;

    /**
     * 物流核实意见
     */
    private String logisticsOpinion;

    /**
     * 财务意见
     */
    private String fianceOpinion;

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public Integer getOperateDept() {
        return operateDept;
    }

    /**
     * operateDept and responsibleDept are separate Integer codes. The class does not check whether
     * they are equal, different or null.
     */
    public void setOperateDept(Integer operateDept) {
        this.operateDept = operateDept;
    }

    public Integer getResponsibleDept() {
        return responsibleDept;
    }

    public void setResponsibleDept(Integer responsibleDept) {
        this.responsibleDept = responsibleDept;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getCustomerServiceVerification() {
        return customerServiceVerification;
    }

    /**
     * Both verification fields are Strings rather than Booleans, so whatever text the caller sends
     * is kept as is. This class defines no allowed values for them.
     */
    public void setCustomerServiceVerification(String customerServiceVerification) {
        this.customerServiceVerification = customerServiceVerification;
    }

    public String getCustomerServiceOpinion() {
        return customerServiceOpinion;
    }

    public void setCustomerServiceOpinion(String customerServiceOpinion) {
        this.customerServiceOpinion = customerServiceOpinion;
    }

    public String getLogisticsVerification() {
        return logisticsVerification;
    }

    public void setLogisticsVerification(String logisticsVerification) {
        this.logisticsVerification = logisticsVerification;
    }

    public String getLogisticsOpinion() {
        return logisticsOpinion;
    }

    public void setLogisticsOpinion(String logisticsOpinion) {
        this.logisticsOpinion = logisticsOpinion;
    }

    public String getFianceOpinion() {
        return fianceOpinion;
    }

    /**
     * Stores the finance opinion text as given. An empty string or null is kept without change.
     */
    public void setFianceOpinion(String fianceOpinion) {
        this.fianceOpinion = fianceOpinion;
    }
}
