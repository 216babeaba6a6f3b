package com.calvatro.finance.model.po.b2c;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Persistence record for one after-sale row. Every field is a boxed or reference type with no
 * initializer. A new instance therefore holds null in all of them until a setter runs, and
 * unboxing any status, flag or id without a null check throws NullPointerException. No setter
 * validates, trims or converts its argument, and no getter copies what it returns.
 */
public class OmsSoReturnPO extends BasePO {
    /**
     * parentOrderCode and orderCode are stored independently. Nothing here checks that the order
     * belongs to that parent, or that either code is non-empty.
     */
    private String parentOrderCode;//父订单code

    private String orderCode;//订单code

    /**
     * merchantId, merchantName, storeId and storeName are plain values set one by one. Changing an
     * id through its setter leaves the matching name as it was, so set both together.
     */
    private Long merchantId;//商户id

    /**
     * returnStatus and refundStatus are written by separate setters, and nothing here keeps them
     * in step. One reaching a final code says nothing about the other, so check refundStatus when
     * the question is whether money was returned.
     */
    private Integer returnStatus;
    private Integer refundStatus;
    /**
     * Amounts are BigDecimal, so compare them with compareTo, not equals. equals also compares
     * scale, which makes 10.0 and 10.00 unequal while compareTo returns 0. This class keeps no
     * relation between actualReturnAmount and applyReturnAmount, so the actual amount can exceed
     * the applied one, or be negative, if a caller sets it so.
     */
    private BigDecimal actualReturnAmount;
    private BigDecimal applyReturnAmount;
    /**
     * Date fields are handed in and out by reference. Calling setTime on a Date obtained from a
     * getter, or on one passed to a setter and still held by the caller, changes this record too.
     */
    private Date applyTime;
    private String returnReason;
    private Date refundTime;
    private Long consigneeWarehouseId;
    /**
     * consigneeCreateTime is not stamped by setting consigneeWarehouseId; either can be present
     * while the other is null.
     */
    private Date consigneeCreateTime;
    private String courierNumber;
    private String logisticsCompanyId;
    private String refundNo;
    private String auditReason;
    /**
     * auditReason, auditUserId, auditUserName and auditTime are set one by one. Setting the
     * auditor does not stamp auditTime, so a record can carry an auditor with a null audit time.
     */
    private Long auditUserId;
    private String auditUserName;
    /**
     * freight and compensatoryAmount are kept outside both return amounts and are never added to
     * them here. Any total is the caller's sum, and each term must be null-checked first:
     * BigDecimal.add throws NullPointerException for a null argument, as in
     * actualReturnAmount.add(freight) with freight unset.
     */
    private BigDecimal freight;
    /**
     * isAvailable is an Integer flag held apart from orderDeleteStatus; neither is derived from
     * the other in this class.
     */
    private Integer isAvailable;
    private Date auditTime;
    /**
     * The accessor notes give 1 for refund only and 2 for return with refund. The setter accepts
     * any Integer, including null and values outside that pair, so a switch on it needs a default
     * branch.
     */
    private Integer type;
    private String returnReasonId;
    private String returnCode;
    private Integer isPickUp;
    private String userCourierNumber;
    private String userLogisticsCompanyId;
    /**
     * isReturnFreight is a String, unlike the Integer flags around it, so an equals check against
     * an Integer constant is always false. Compare its text content, and guard for null before
     * calling equals on it.
     */
    private String isReturnFreight;
    private String source;
    private BigDecimal compensatoryAmount;
    /**
     * goodsReturnType is independent of type; nothing here stops a goods return method from being
     * set on a refund-only record.
     */
    private Integer goodsReturnType;
    /**
     * outOrderCode/outReturnCode and thirdOrderCode/thirdReturnOrderCode are separate pairs. This
     * class never falls back from one pair to the other when a value is null.
     */
    private String outOrderCode;
    private String outReturnCode;
    /**
     * The accessor notes call 1 the default, but the field has no initializer. A new instance
     * holds null until set, so test for null before comparing with 1 or treating a missing value
     * as pending inspection.
     */
    private Integer inspectionResult;
    private Date inspectionDate;
    private Long operatorId;
    private String merchantName;
    private Long storeId;
    private String storeName;
    private String sysSource;
    private Integer sendBackStatus;
    /**
     * completionTime is not stamped by setReturnStatus; a finished status and a null completion
     * time can coexist.
     */
    private Date completionTime;
    /**
     * deadlineTime is stored as given and never compared here with applyTime or the current time.
     * Passing the deadline does not by itself move sendBackStatus to 3.
     */
    private Date deadlineTime;
    private String exchangeOrderCode;
    /**
     * syncFlag knows 0 and 1, while syncFlag2 also uses 2 for already synced. The two are
     * independent, so a check written for one flag's values does not carry over to the other.
     */
    private Integer syncFlag;
    private Integer syncFlag2;
    private Integer orderDeleteStatus;
    /**
     * Documented as defaulting to 0, yet null until set, as with inspectionResult, so unboxing it
     * directly can throw.
     */
    private Integer isAnonymous;
    private String orderRefuseReason;

    private String thirdOrderCode;
    private String thirdReturnOrderCode;
    /**
     * userMobile is kept exactly as set; this class neither masks nor normalises it.
     */
    private String userMobile;
    private String serBizNo;
    private String serBizType;
    /**
     * isLockOrder is a Short, so Integer.valueOf(1).equals(getIsLockOrder()) is false even when
     * the stored value is 1. Compare with shortValue() after a null check, or against a Short
     * constant.
     */
    private Short isLockOrder;
    private String lockOrderErrorMeg;
    /**
     * inspectionRefuseReason is kept whatever inspectionResult holds; clearing it when the result
     * changes is left to the caller.
     */
    private String inspectionRefuseReason;
    private String customerReturnReason;
    /**
     * refundType and serBizType are free Strings. Nothing here limits them to values such as those
     * in the accessor notes, and String.equals is case-sensitive.
     */
    private String refundType;

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * 获取
     *
     * @return com.calvatro.oms.so.return.return_status.商家售后状态
     * @mbggenerated
     */
    public Integer getReturnStatus() {
        return returnStatus;

    }

    /**
     * 设置
     *
     * @param returnStatus com.calvatro.oms.so.return.return_status.商家售后状态
     * @mbggenerated
     */
    public void setReturnStatus(Integer returnStatus) {
        // Stores the code as given with no transition check, so any status can replace any other,
        // including an earlier one.
        this.returnStatus = returnStatus;
    }

    /**
     * 获取 售后单的退款状态,当售后单完成时退款状态来源于售后单，当售后单退货给商家，退货完成时，退款状态为已退款
     *
     * @return com.calvatro.oms.so.return.refund_status.退款状态
     * @mbggenerated
     */
    public Integer getRefundStatus() {
        return refundStatus;
    }

    /**
     * 设置 售后单的退款状态,当售后单完成时退款状态来源于售后单，当售后单退货给商家，退货完成时，退款状态为已退款
     *
     * @param refundStatus com.calvatro.oms.so.return.refund_status.退款状态
     * @mbggenerated
     */
    public void setRefundStatus(Integer refundStatus) {
        // No check ties this to refundTime: a refunded status may be set while refundTime is still
        // null, and the reverse.
        this.refundStatus = refundStatus;
    }

    /**
     * 获取 售后实际退款金额
     *
     * @return com.calvatro.oms.so.return.actual_return_amount.售后实际退款金额
     * @mbggenerated
     */
    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    /**
     * 设置 售后实际退款金额
     *
     * @param actualReturnAmount com.calvatro.oms.so.return.actual_return_amount.售后实际退款金额
     * @mbggenerated
     */
    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    /**
     * 获取 申请退款金额
     *
     * @return com.calvatro.oms.so.return.apply_return_amount.申请退款金额
     * @mbggenerated
     */
    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    /**
     * 设置 申请退款金额
     *
     * @param applyReturnAmount com.calvatro.oms.so.return.apply_return_amount.申请退款金额
     * @mbggenerated
     */
    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    /**
     * 获取 申请售后时间
     *
     * @return com.calvatro.oms.so.return.apply_time.申请售后时间
     * @mbggenerated
     */
    public Date getApplyTime() {
        return applyTime;
    }

    /**
     * 设置 申请售后时间
     *
     * @param applyTime com.calvatro.oms.so.return.apply_time.申请售后时间
     * @mbggenerated
     */
    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * 获取 售后原因
     *
     * @return com.calvatro.oms.so.return.return_reason.售后原因
     * @mbggenerated
     */
    public String getReturnReason() {
        return returnReason;
    }

    /**
     * 设置 售后原因
     *
     * @param returnReason com.calvatro.oms.so.return.return_reason.售后原因
     * @mbggenerated
     */
    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    /**
     * 获取 退款时间
     *
     * @return com.calvatro.oms.so.return.refund_time.退款时间
     * @mbggenerated
     */
    public Date getRefundTime() {
        return refundTime;
    }

    /**
     * 设置 退款时间
     *
     * @param refundTime com.calvatro.oms.so.return.refund_time.退款时间
     * @mbggenerated
     */
    public void setRefundTime(Date refundTime) {
        this.refundTime = refundTime;
    }

    /**
     * 获取 收货仓库id
     *
     * @return com.calvatro.oms.so.return.consignee_warehouse_id.收货仓库id
     * @mbggenerated
     */
    public Long getConsigneeWarehouseId() {
        return consigneeWarehouseId;
    }

    /**
     * 设置 收货仓库id
     *
     * @param consigneeWarehouseId com.calvatro.oms.so.return.consignee_warehouse_id.收货仓库id
     * @mbggenerated
     */
    public void setConsigneeWarehouseId(Long consigneeWarehouseId) {
        this.consigneeWarehouseId = consigneeWarehouseId;
    }

    /**
     * 获取 收货时间
     *
     * @return com.calvatro.oms.so.return.consignee_create_time.收货时间
     * @mbggenerated
     */
    public Date getConsigneeCreateTime() {
        return consigneeCreateTime;
    }

    /**
     * 设置 收货时间
     *
     * @param consigneeCreateTime com.calvatro.oms.so.return.consignee_create_time.收货时间
     * @mbggenerated
     */
    public void setConsigneeCreateTime(Date consigneeCreateTime) {
        this.consigneeCreateTime = consigneeCreateTime;
    }

    /**
     * 获取 商家退货运单号
     *
     * @return com.calvatro.oms.so.return.courier_number.商家退货运单号
     * @mbggenerated
     */
    public String getCourierNumber() {
        return courierNumber;
    }

    /**
     * 设置 商家退货运单号
     *
     * @param courierNumber com.calvatro.oms.so.return.courier_number.商家退货运单号
     * @mbggenerated
     */
    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    /**
     * 获取 快递公司
     *
     * @return com.calvatro.oms.so.return.logistics_company_id.快递公司
     * @mbggenerated
     */
    public String getLogisticsCompanyId() {
        return logisticsCompanyId;
    }

    /**
     * 设置 快递公司
     *
     * @param logisticsCompanyId com.calvatro.oms.so.return.logistics_company_id.快递公司
     * @mbggenerated
     */
    public void setLogisticsCompanyId(String logisticsCompanyId) {
        this.logisticsCompanyId = logisticsCompanyId;
    }

    /**
     * 获取 商家退款编号
     *
     * @return com.calvatro.oms.so.return.refund_no.商家退款编号
     * @mbggenerated
     */
    public String getRefundNo() {
        return refundNo;
    }

    /**
     * 设置 商家退款编号
     *
     * @param refundNo com.calvatro.oms.so.return.refund_no.商家退款编号
     * @mbggenerated
     */
    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    /**
     * 获取 审核理由
     *
     * @return com.calvatro.oms.so.return.audit_reason.审核理由
     * @mbggenerated
     */
    public String getAuditReason() {
        return auditReason;
    }

    /**
     * 设置 审核理由
     *
     * @param auditReason com.calvatro.oms.so.return.audit_reason.审核理由
     * @mbggenerated
     */
    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    /**
     * 获取 审核人id
     *
     * @return com.calvatro.oms.so.return.audit_user_id.审核人id
     * @mbggenerated
     */
    public Long getAuditUserId() {
        return auditUserId;
    }

    /**
     * 设置 审核人id
     *
     * @param auditUserId com.calvatro.oms.so.return.audit_user_id.审核人id
     * @mbggenerated
     */
    public void setAuditUserId(Long auditUserId) {
        this.auditUserId = auditUserId;
    }

    /**
     * 获取 审核人名称
     *
     * @return com.calvatro.oms.so.return.audit_user_name.审核人名称
     * @mbggenerated
     */
    public String getAuditUserName() {
        return auditUserName;
    }

    /**
     * 设置 审核人名称
     *
     * @param auditUserName com.calvatro.oms.so.return.audit_user_name.审核人名称
     * @mbggenerated
     */
    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    /**
     * 获取 退货邮费
     *
     * @return com.calvatro.oms.so.return.freight.退货邮费
     * @mbggenerated
     */
    public BigDecimal getFreight() {
        return freight;
    }

    /**
     * 设置 退货邮费
     *
     * @param freight com.calvatro.oms.so.return.freight.退货邮费
     * @mbggenerated
     */
    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    /**
     * 获取 是否可用
     *
     * @return com.calvatro.oms.so.return.is_available.是否可用
     * @mbggenerated
     */
    public Integer getIsAvailable() {
        return isAvailable;
    }

    /**
     * 设置 是否可用
     *
     * @param isAvailable com.calvatro.oms.so.return.is_available.是否可用
     * @mbggenerated
     */
    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * 获取 审核时间
     *
     * @return com.calvatro.oms.so.return.audit_time.审核时间
     * @mbggenerated
     */
    public Date getAuditTime() {
        return auditTime;
    }

    /**
     * 设置 审核时间
     *
     * @param auditTime com.calvatro.oms.so.return.audit_time.审核时间
     * @mbggenerated
     */
    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    /**
     * 获取 售后类型 1：仅退款，2：退货退款
     *
     * @return com.calvatro.oms.so.return.type.售后类型 1：仅退款，2：退货退款
     * @mbggenerated
     */
    public Integer getType() {
        return type;
    }

    /**
     * 设置 售后类型 1：仅退款，2：退货退款
     *
     * @param type com.calvatro.oms.so.return.type.售后类型 1：仅退款，2：退货退款
     * @mbggenerated
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * 获取 退货原因id
     *
     * @return com.calvatro.oms.so.return.return_reason_id.退货原因id
     * @mbggenerated
     */
    public String getReturnReasonId() {
        return returnReasonId;
    }

    /**
     * 设置 退货原因id
     *
     * @param returnReasonId com.calvatro.oms.so.return.return_reason_id.退货原因id
     * @mbggenerated
     */
    public void setReturnReasonId(String returnReasonId) {
        this.returnReasonId = returnReasonId;
    }

    /**
     * 获取 售后Id
     *
     * @return com.calvatro.oms.so.return.return_id.售后Id
     * @mbggenerated
     */
    public String getReturnCode() {
        return returnCode;
    }

    /**
     * 设置 售后Id
     *
     * @param returnCode com.calvatro.oms.so.return.return_id.售后Id
     * @mbggenerated
     */
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * 获取 是否自提帮卖家送货
     *
     * @return com.calvatro.oms.so.return.is_pick_up.是否自提帮卖家送货
     * @mbggenerated
     */
    public Integer getIsPickUp() {
        return isPickUp;
    }

    /**
     * 设置 是否自提帮卖家送货
     *
     * @param isPickUp com.calvatro.oms.so.return.is_pick_up.是否自提帮卖家送货
     * @mbggenerated
     */
    public void setIsPickUp(Integer isPickUp) {
        this.isPickUp = isPickUp;
    }

    /**
     * 获取 消费者退货运单号
     *
     * @return com.calvatro.oms.so.return.user_courier_number.消费者退货运单号
     * @mbggenerated
     */
    public String getUserCourierNumber() {
        return userCourierNumber;
    }

    /**
     * 设置 消费者退货运单号
     *
     * @param userCourierNumber com.calvatro.oms.so.return.user_courier_number.消费者退货运单号
     * @mbggenerated
     */
    public void setUserCourierNumber(String userCourierNumber) {
        this.userCourierNumber = userCourierNumber;
    }

    /**
     * 获取 消费者自提点物流公司
     *
     * @return com.calvatro.oms.so.return.user_logistics_company_id.消费者自提点物流公司
     * @mbggenerated
     */
    public String getUserLogisticsCompanyId() {
        return userLogisticsCompanyId;
    }

    /**
     * 设置 消费者自提点物流公司
     *
     * @param userLogisticsCompanyId com.calvatro.oms.so.return.user_logistics_company_id.消费者自提点物流公司
     * @mbggenerated
     */
    public void setUserLogisticsCompanyId(String userLogisticsCompanyId) {
        this.userLogisticsCompanyId = userLogisticsCompanyId;
    }

    /**
     * 获取 是否退运费
     *
     * @return com.calvatro.oms.so.return.is_return_freight.是否退运费
     * @mbggenerated
     */
    public String getIsReturnFreight() {
        return isReturnFreight;
    }

    /**
     * 设置 是否退运费
     *
     * @param isReturnFreight com.calvatro.oms.so.return.is_return_freight.是否退运费
     * @mbggenerated
     */
    public void setIsReturnFreight(String isReturnFreight) {
        this.isReturnFreight = isReturnFreight;
    }

    /**
     * 获取 售后单来源
     *
     * @return com.calvatro.oms.so.return.source.售后单来源
     * @mbggenerated
     */
    public String getSource() {
        return source;
    }

    /**
     * 设置 售后单来源
     *
     * @param source com.calvatro.oms.so.return.source.售后单来源
     * @mbggenerated
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * 获取 赔偿金额
     *
     * @return om.calvatro.oms.so.return.compensatory_amount.赔偿金额
     * @mbggenerated
     */
    public BigDecimal getCompensatoryAmount() {
        return compensatoryAmount;
    }

    /**
     * 设置 赔偿金额
     *
     * @param compensatoryAmount om.calvatro.oms.so.return.compensatory_amount.赔偿金额
     * @mbggenerated
     */
    public void setCompensatoryAmount(BigDecimal compensatoryAmount) {
        this.compensatoryAmount = compensatoryAmount;
    }

    /**
     * 获取 商品退货方式:1客户自行将商品退回，2商家上门取件，3商家已收货
     *
     * @return om.calvatro.oms.so.return.goods_return_type.商品退货方式:1客户自行将商品退回，2商家上门取件，3商家已收货
     * @mbggenerated
     */
    public Integer getGoodsReturnType() {
        return goodsReturnType;
    }

    /**
     * 设置 商品退货方式:1客户自行将商品退回，2商家上门取件，3商家已收货
     *
     * @param goodsReturnType om.calvatro.oms.so.return.goods_return_type.商品退货方式:1客户自行将商品退回，2商家上门取件，3商家已收货
     * @mbggenerated
     */
    public void setGoodsReturnType(Integer goodsReturnType) {
        this.goodsReturnType = goodsReturnType;
    }

    /**
     * 获取 外部生成订单编码
     *
     * @return om.calvatro.oms.so.return.out_order_code.外部生成订单编码
     * @mbggenerated
     */
    public String getOutOrderCode() {
        return outOrderCode;
    }

    /**
     * 设置 外部生成订单编码
     *
     * @param outOrderCode om.calvatro.oms.so.return.out_order_code.外部生成订单编码
     * @mbggenerated
     */
    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    /**
     * 获取 外部生成售后单编码
     *
     * @return om.calvatro.oms.so.return.out_return_code.外部生成售后单编码
     * @mbggenerated
     */
    public String getOutReturnCode() {
        return outReturnCode;
    }

    /**
     * 设置 外部生成售后单编码
     *
     * @param outReturnCode om.calvatro.oms.so.return.out_return_code.外部生成售后单编码
     * @mbggenerated
     */
    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    /**
     * 获取 质检结果 1-待质检；2-退货入库；3-拒绝入库。默认是1待质检.
     *
     * @return om.calvatro.oms.so.return.inspection_result.质检结果 1-待质检；2-退货入库；3-拒绝入库。默认是1待质检.
     * @mbggenerated
     */
    public Integer getInspectionResult() {
        return inspectionResult;
    }

    /**
     * 设置 质检结果 1-待质检；2-退货入库；3-拒绝入库。默认是1待质检.
     *
     * @param inspectionResult om.calvatro.oms.so.return.inspection_result.质检结果 1-待质检；2-退货入库；3-拒绝入库。默认是1待质检.
     * @mbggenerated
     */
    public void setInspectionResult(Integer inspectionResult) {
        this.inspectionResult = inspectionResult;
    }

    /**
     * 获取 质检时间
     *
     * @return om.calvatro.oms.so.return.inspection_date.质检时间
     * @mbggenerated
     */
    public Date getInspectionDate() {
        return inspectionDate;
    }

    /**
     * 设置 质检时间
     *
     * @param inspectionDate om.calvatro.oms.so.return.inspection_date.质检时间
     * @mbggenerated
     */
    public void setInspectionDate(Date inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    /**
     * 获取 操作人
     *
     * @return om.calvatro.oms.so.return.operator_id.操作人
     * @mbggenerated
     */
    public Long getOperatorId() {
        return operatorId;
    }

    /**
     * 设置 操作人
     *
     * @param operatorId om.calvatro.oms.so.return.operator_id.操作人
     * @mbggenerated
     */
    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * 获取 商户级别的名称
     *
     * @return com.calvatro.oms.so.return.merchant_name.商户级别的名称
     * @mbggenerated
     */
    public String getMerchantName() {
        return merchantName;
    }

    /**
     * 设置 商户级别的名称
     *
     * @param merchantName com.calvatro.oms.so.return.merchant_name.商户级别的名称
     * @mbggenerated
     */
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * 获取 店铺id
     *
     * @return com.calvatro.oms.so.return.store_id.店铺id
     * @mbggenerated
     */
    public Long getStoreId() {
        return storeId;
    }

    /**
     * 设置 店铺id
     *
     * @param storeId com.calvatro.oms.so.return.store_id.店铺id
     * @mbggenerated
     */
    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * 获取 店铺名称
     *
     * @return com.calvatro.oms.so.return.store_name.店铺名称
     * @mbggenerated
     */
    public String getStoreName() {
        return storeName;
    }

    /**
     * 设置 店铺名称
     *
     * @param storeName com.calvatro.oms.so.return.store_name.店铺名称
     * @mbggenerated
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * 获取 系统来源
     *
     * @return om.calvatro.oms.so.return.sys_source.系统来源
     * @mbggenerated
     */
    public String getSysSource() {
        return sysSource;
    }

    /**
     * 设置 系统来源
     *
     * @param sysSource om.calvatro.oms.so.return.sys_source.系统来源
     * @mbggenerated
     */
    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    /**
     * 获取 寄回状态，1待寄回，2已寄回,3未寄回 超时
     *
     * @return com.calvatro.oms.so.return.send_back_status.寄回状态，1待寄回，2已寄回,3未寄回 超时
     * @mbggenerated
     */
    public Integer getSendBackStatus() {
        return sendBackStatus;
    }

    /**
     * 设置 寄回状态，1待寄回，2已寄回,3未寄回 超时
     *
     * @param sendBackStatus com.calvatro.oms.so.return.send_back_status.寄回状态，1待寄回，2已寄回,3未寄回 超时
     * @mbggenerated
     */
    public void setSendBackStatus(Integer sendBackStatus) {
        this.sendBackStatus = sendBackStatus;
    }

    /**
     * 获取 售后完成时间
     *
     * @return com.calvatro.oms.so.return.completion_time.售后完成时间
     * @mbggenerated
     */
    public Date getCompletionTime() {
        return completionTime;
    }

    /**
     * 设置 售后完成时间
     *
     * @param completionTime com.calvatro.oms.so.return.completion_time.售后完成时间
     * @mbggenerated
     */
    public void setCompletionTime(Date completionTime) {
        this.completionTime = completionTime;
    }

    /**
     * 获取 消费者商品寄回截止时间
     *
     * @return com.calvatro.oms.so.return.deadline_time.消费者商品寄回截止时间
     * @mbggenerated
     */
    public Date getDeadlineTime() {
        return deadlineTime;
    }

    /**
     * 设置 消费者商品寄回截止时间
     *
     * @param deadlineTime com.calvatro.oms.so.return.deadline_time.消费者商品寄回截止时间
     * @mbggenerated
     */
    public void setDeadlineTime(Date deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    /**
     * 获取 关联换货订单code,并不是换货才有，有可能是微信退货地址跳转到退款申请，
     * 产生售后实体，消费者会，在这里填写退货信息，等待to-b商家填写退货信息
     *
     * @return com.calvatro.oms.so.return.exchange_order_code.关联换货订单code, 并不是换货才有，有可能是微信退货地址跳转到退款申请， 产生售后实体，消费者会，在这里填写退货信息，等待to-b商家填写退货信息
     * @mbggenerated
     */
    public String getExchangeOrderCode() {
        return exchangeOrderCode;
    }

    /**
     * 设置 关联换货订单code,并不是换货才有，有可能是微信退货地址跳转到退款申请，
     * 产生售后实体，消费者会，在这里填写退货信息，等待to-b商家填写退货信息
     *
     * @param exchangeOrderCode com.calvatro.oms.so.return.exchange_order_code.关联换货订单code, 并不是换货才有，有可能是微信退货地址跳转到退款申请， 产生售后实体，消费者会，在这里填写退货信息，等待to-b商家填写退货信息
     * @mbggenerated
     */
    public void setExchangeOrderCode(String exchangeOrderCode) {
        this.exchangeOrderCode = exchangeOrderCode;
    }

    /**
     * 获取 订单是否需要异步同步, 0:不需要；1：需要；
     *
     * @return com.calvatro.oms.so.return.sync_flag.订单是否需要异步同步, 0:不需要；1：需要；
     * @mbggenerated
     */
    public Integer getSyncFlag() {
        return syncFlag;
    }

    /**
     * 设置 订单是否需要异步同步, 0:不需要；1：需要；
     *
     * @param syncFlag com.calvatro.oms.so.return.sync_flag.订单是否需要异步同步, 0:不需要；1：需要；
     * @mbggenerated
     */
    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }

    /**
     * 获取 入库单是否需要异步同步, 0:不需要同步；1：订单获取接口同步; 2代表已经同；
     *
     * @return com.calvatro.oms.so.return.sync_flag2.入库单是否需要异步同步, 0:不需要同步；1：订单获取接口同步; 2代表已经同；
     * @mbggenerated
     */
    public Integer getSyncFlag2() {
        return syncFlag2;
    }

    /**
     * 设置 入库单是否需要异步同步, 0:不需要同步；1：订单获取接口同步; 2代表已经同；
     *
     * @param syncFlag2 com.calvatro.oms.so.return.sync_flag2.入库单是否需要异步同步, 0:不需要同步；1：订单获取接口同步; 2代表已经同；
     * @mbggenerated
     */
    public void setSyncFlag2(Integer syncFlag2) {
        this.syncFlag2 = syncFlag2;
    }

    /**
     * 获取 下单时状态: 0 正常, 1 订单已删除时下单, 2 订单未支付时下单, 3 逻辑删除
     *
     * @return com.calvatro.oms.so.return.order_delete_status.下单时状态: 0 正常, 1 订单已删除时下单, 2 订单未支付时下单, 3 逻辑删除
     * @mbggenerated
     */
    public Integer getOrderDeleteStatus() {
        return orderDeleteStatus;
    }

    /**
     * 设置 下单时状态: 0 正常, 1 订单已删除时下单, 2 订单未支付时下单, 3 逻辑删除
     *
     * @param orderDeleteStatus com.calvatro.oms.so.return.order_delete_status.下单时状态: 0 正常, 1 订单已删除时下单, 2 订单未支付时下单, 3 逻辑删除
     * @mbggenerated
     */
    public void setOrderDeleteStatus(Integer orderDeleteStatus) {
        this.orderDeleteStatus = orderDeleteStatus;
    }

    /**
     * 获取 是否匿名：1-匿名，0-不匿名（默认为0不匿名）
     *
     * @return com.calvatro.oms.so.return.is_anonymous.是否匿名：1-匿名，0-不匿名（默认为0不匿名）
     * @mbggenerated
     */
    public Integer getIsAnonymous() {
        return isAnonymous;
    }

    /**
     * 设置 是否匿名：1-匿名，0-不匿名（默认为0不匿名）
     *
     * @param isAnonymous com.calvatro.oms.so.return.is_anonymous.是否匿名：1-匿名，0-不匿名（默认为0不匿名）
     * @mbggenerated
     */
    public void setIsAnonymous(Integer isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    /**
     * 获取 OrderRefuseReason.
     *
     * @return com.calvatro.oms.so.return.order_refuse_reason.OrderRefuseReason.
     * @mbggenerated
     */
    public String getOrderRefuseReason() {
        return orderRefuseReason;
    }

    /**
     * 设置 OrderRefuseReason.
     *
     * @param orderRefuseReason com.calvatro.oms.so.return.order_refuse_reason.OrderRefuseReason.
     * @mbggenerated
     */
    public void setOrderRefuseReason(String orderRefuseReason) {
        this.orderRefuseReason = orderRefuseReason;
    }

    public String getThirdOrderCode() {
        return thirdOrderCode;
    }

    public void setThirdOrderCode(String thirdOrderCode) {
        this.thirdOrderCode = thirdOrderCode;
    }

    /**
     * 获取 第三方售后单号
     *
     * @return com.calvatro.oms.so.return.third_return_order_code.第三方售后单号
     * @mbggenerated
     */
    public String getThirdReturnOrderCode() {
        return thirdReturnOrderCode;
    }

    /**
     * 设置 第三方售后单号
     *
     * @param thirdReturnOrderCode com.calvatro.oms.so.return.third_return_order_code.第三方售后单号
     * @mbggenerated
     */
    public void setThirdReturnOrderCode(String thirdReturnOrderCode) {
        this.thirdReturnOrderCode = thirdReturnOrderCode;
    }

    /**
     * 获取 用户手机号
     *
     * @return com.calvatro.oms.so.return.user_mobile.用户手机号
     * @mbggenerated
     */
    public String getUserMobile() {
        return userMobile;
    }

    /**
     * 设置 用户手机号
     *
     * @param userMobile com.calvatro.oms.so.return.user_mobile.用户手机号
     * @mbggenerated
     */
    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    /**
     * 获取 业务主键
     *
     * @return com.calvatro.oms.so.return.ser_biz_no.业务主键
     * @mbggenerated
     */
    public String getSerBizNo() {
        return serBizNo;
    }

    /**
     * 设置 业务主键
     *
     * @param serBizNo com.calvatro.oms.so.return.ser_biz_no.业务主键
     * @mbggenerated
     */
    public void setSerBizNo(String serBizNo) {
        this.serBizNo = serBizNo;
    }

    /**
     * 获取 售后单退款类型
     *
     * @return com.calvatro.oms.so.return.ser_biz_type.售后单退款类型
     * @mbggenerated
     */
    public String getSerBizType() {
        return serBizType;
    }

    /**
     * 设置 售后单退款类型
     *
     * @param serBizType com.calvatro.oms.so.return.ser_biz_type.售后单退款类型
     * @mbggenerated
     */
    public void setSerBizType(String serBizType) {
        this.serBizType = serBizType;
    }

    /**
     * 获取 参照订单‘是否锁定’字段
     *
     * @return com.calvatro.oms.so.return.is_lock_order.参照订单‘是否锁定’字段
     * @mbggenerated
     */
    public Short getIsLockOrder() {
        return isLockOrder;
    }

    /**
     * 设置 参照订单‘是否锁定’字段
     *
     * @param isLockOrder com.calvatro.oms.so.return.is_lock_order.参照订单‘是否锁定’字段
     * @mbggenerated
     */
    public void setIsLockOrder(Short isLockOrder) {
        this.isLockOrder = isLockOrder;
    }

    /**
     * 获取 参照订单‘锁定失败原因’字段
     *
     * @return com.calvatro.oms.so.return.lock_order_error_meg.参照订单‘锁定失败原因’字段
     * @mbggenerated
     */
    public String getLockOrderErrorMeg() {
        return lockOrderErrorMeg;
    }

    /**
     * 设置 参照订单‘锁定失败原因’字段
     *
     * @param lockOrderErrorMeg com.calvatro.oms.so.return.lock_order_error_meg.参照订单‘锁定失败原因’字段
     * @mbggenerated
     */
    public void setLockOrderErrorMeg(String lockOrderErrorMeg) {
        this.lockOrderErrorMeg = lockOrderErrorMeg;
    }

    /**
     * 获取 质检拒绝原因
     *
     * @return com.calvatro.oms.so.return.inspection_refuse_reason.质检拒绝原因
     * @mbggenerated
     */
    public String getInspectionRefuseReason() {
        return inspectionRefuseReason;
    }

    /**
     * 设置 质检拒绝原因
     *
     * @param inspectionRefuseReason com.calvatro.oms.so.return.inspection_refuse_reason.质检拒绝原因
     * @mbggenerated
     */
    public void setInspectionRefuseReason(String inspectionRefuseReason) {
        this.inspectionRefuseReason = inspectionRefuseReason;
    }

    /**
     * 获取 由于客户原因拒绝后_消费者拒绝原因
     *
     * @return com.calvatro.oms.so.return.customer_return_reason.由于客户原因拒绝后_消费者拒绝原因
     * @mbggenerated
     */
    public String getCustomerReturnReason() {
        return customerReturnReason;
    }

    /**
     * 设置 由于客户原因拒绝后_消费者拒绝原因
     *
     * @param customerReturnReason com.calvatro.oms.so.return.customer_return_reason.由于客户原因拒绝后_消费者拒绝原因
     * @mbggenerated
     */
    public void setCustomerReturnReason(String customerReturnReason) {
        this.customerReturnReason = customerReturnReason;
    }

    /**
     * 获取 退款类型（HUOBI-货币退款，FENQI-分期退款）
     *
     * @return com.calvatro.oms.so.return.refund_type.退款类型（HUOBI-货币退款，FENQI-分期退款）
     * @mbggenerated
     */
    public String getRefundType() {
        return refundType;
    }

    /**
     * 设置 退款类型（HUOBI-货币退款，FENQI-分期退款）
     *
     * @param refundType com.calvatro.oms.so.return.refund_type.退款类型（HUOBI-货币退款，FENQI-分期退款）
     * @mbggenerated
     */
    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }
}
