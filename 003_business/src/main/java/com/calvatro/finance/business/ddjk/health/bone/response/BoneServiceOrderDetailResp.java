/*
 * Carries the detail of one orthopedic rehabilitation service order back to API callers as a plain
 * bean with a getter and setter per field. Swagger annotations describe each field for the
 * generated API docs. Jackson's @JsonFormat fixes how the four Date fields are written: dates as
 * yyyy-MM-dd and timestamps as yyyy-MM-dd HH:mm:ss, both in GMT+8 rather than the server's default
 * zone. Nested advice records and the after-sales detail are held by reference and serialized
 * along with the order.
 */
package com.calvatro.finance.business.ddjk.health.bone.response;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@ApiModel(value = "骨科康复医嘱服务订单详情查询返回对象", description = "骨科康复医嘱服务订单详情查询返回对象")
public class BoneServiceOrderDetailResp {

    @ApiModelProperty(value = "服务单号")
    private String serviceOrderNo;

    /**
     * Only the day part is written, and it is the day in GMT+8, so an instant at 23:30 UTC
     * serializes as the following calendar day (07:30 GMT+8).
     */
    @ApiModelProperty(value = "服务开始日期")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date beginDate;

    @ApiModelProperty(value = "服务结束日期")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date endDate;

    /**
     * Serialized to the second, so any milliseconds in the Date are dropped from the JSON.
     */
    @ApiModelProperty(value = "支付时间")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date payTime;

    @ApiModelProperty(value = "患者id")
    private Long patientId;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "医生id")
    private Long doctorId;

    @ApiModelProperty(value = "设备SN码")
    private String sn;

    /**
     * BigDecimal keeps amounts exact; nothing here relates payAmount to totalAmount or checks that
     * one does not exceed the other.
     */
    @ApiModelProperty(value = "实付金额")
    private BigDecimal payAmount;

    @ApiModelProperty(value = "订单金额")
    private BigDecimal totalAmount;

    /**
     * The codes do not follow the order of the lifecycle: 1 is in service, 0 is ended, 2 is not
     * started and 3 is cancelled. As an Integer the field may also be null.
     */
    @ApiModelProperty(value = "服务单状态：1服务中 0已结束 2未开始 3已取消(V1_1_0新增)")
    private Integer status;

    /**
     * This class never compares the two counts. Both are boxed, so arithmetic such as
     * doctorAdviceCount - usedDoctorAdviceCount unboxes them and throws NullPointerException if
     * either is unset.
     */
    @ApiModelProperty(value = "医嘱次数")
    private Integer doctorAdviceCount;

    @ApiModelProperty(value = "已用医嘱次数")
    private Integer usedDoctorAdviceCount;

    @ApiModelProperty(value = "用户设备关联ID")
    private Long assoId;

    @ApiModelProperty(value = "课件ID")
    private Long coursewareId;

    @ApiModelProperty(value = "创建时间")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    @ApiModelProperty(value = "手术类型")
    private String operationType;

    /**
     * Held as free text, so no numeric range or format is enforced.
     */
    @ApiModelProperty(value = "患者年龄")
    private String patientAge;

    /**
     * Per the annotation 0 means male and 1 means female; null means the value was never set.
     */
    @ApiModelProperty(value = "患者性别,0-男；1-女")
    private Integer patientGender;

    @ApiModelProperty(value = "患者疾病")
    private String patientDisease;

    /**
     * The annotation gives the unit as seconds. Being a Long, it is written as a plain number with
     * no date formatting.
     */
    @ApiModelProperty(value = "支付倒计时S")
    private Long paymentCountdown;

    /**
     * Each entry is a nested response object serialized inline; the list may be null when no
     * advice records were attached.
     */
    @ApiModelProperty(value = "医嘱记录")
    private List<BoneServiceOrderAdviceResp> adviceList;

    /**
     * The numeric status and its text form are separate fields, and nothing here keeps them
     * consistent, so callers setting one should set the other.
     */
    @ApiModelProperty(value = "售后状态:0-处理中;1-已完成;")
    private Integer afterSalesStatus;

    @ApiModelProperty(value = "售后状态 （0-处理中；1-已完成）")
    private String afterSalesStatusStr;

    /**
     * A Boolean wrapper has three states: true, false and null when unset. Callers testing it with
     * a plain if will throw on null.
     */
    @ApiModelProperty(value = "是否可以申请售后")
    private Boolean canApplyReturnFlag;

    /**
     * Null unless an after-sales record was set on this order.
     */
    @ApiModelProperty(value = "售后详情")
    private BoneServiceOrderReturnResp boneServiceOrderReturnResp;

    public String getServiceOrderNo() {
        return serviceOrderNo;
    }

    public void setServiceOrderNo(String serviceOrderNo) {
        this.serviceOrderNo = serviceOrderNo;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Long getPatientId() {
        return patientId;
    }

    public void setPatientId(Long patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getDoctorAdviceCount() {
        return doctorAdviceCount;
    }

    public void setDoctorAdviceCount(Integer doctorAdviceCount) {
        this.doctorAdviceCount = doctorAdviceCount;
    }

    public Integer getUsedDoctorAdviceCount() {
        return usedDoctorAdviceCount;
    }

    public void setUsedDoctorAdviceCount(Integer usedDoctorAdviceCount) {
        this.usedDoctorAdviceCount = usedDoctorAdviceCount;
    }

    public Long getAssoId() {
        return assoId;
    }

    public void setAssoId(Long assoId) {
        this.assoId = assoId;
    }

    public Long getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(Long coursewareId) {
        this.coursewareId = coursewareId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public Integer getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(Integer patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientDisease() {
        return patientDisease;
    }

    public void setPatientDisease(String patientDisease) {
        this.patientDisease = patientDisease;
    }

    public Long getPaymentCountdown() {
        return paymentCountdown;
    }

    public void setPaymentCountdown(Long paymentCountdown) {
        this.paymentCountdown = paymentCountdown;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller are visible
     * in this object.
     */
    public List<BoneServiceOrderAdviceResp> getAdviceList() {
        return adviceList;
    }

    /**
     * Keeps the caller's reference, so later changes to that list also change this response.
     */
    public void setAdviceList(List<BoneServiceOrderAdviceResp> adviceList) {
        this.adviceList = adviceList;
    }

    public Integer getAfterSalesStatus() {
        return afterSalesStatus;
    }

    public void setAfterSalesStatus(Integer afterSalesStatus) {
        this.afterSalesStatus = afterSalesStatus;
    }

    public String getAfterSalesStatusStr() {
        return afterSalesStatusStr;
    }

    public void setAfterSalesStatusStr(String afterSalesStatusStr) {
        this.afterSalesStatusStr = afterSalesStatusStr;
    }

    public Boolean getCanApplyReturnFlag() {
        return canApplyReturnFlag;
    }

    public void setCanApplyReturnFlag(Boolean canApplyReturnFlag) {
        this.canApplyReturnFlag = canApplyReturnFlag;
    }

    public BoneServiceOrderReturnResp getBoneServiceOrderReturnResp() {
        return boneServiceOrderReturnResp;
    }

    public void setBoneServiceOrderReturnResp(BoneServiceOrderReturnResp boneServiceOrderReturnResp) {
        this.boneServiceOrderReturnResp = boneServiceOrderReturnResp;
    }
}
