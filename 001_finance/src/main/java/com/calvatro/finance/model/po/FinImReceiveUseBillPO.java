/*
 * Plain bean for the header row of a bill. It holds merchant and warehouse ownership, codes, type,
 * bill and audit status, who audited and completed the bill and when, remarks, and validity and
 * version columns. Every accessor reads or writes its field directly, with no validation, copying
 * or defaulting, so nulls pass through unchanged.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.util.Date;

/**
 * PO: 入库使用通知单表
 *
 */
public class FinImReceiveUseBillPO extends BasePO {
		private Long merchantId;/*所属商家id     * DB type:BIGINT    */
		private Long warehouseId;/*仓库ID     * DB type:BIGINT    */
		private String billCode;/*单据编码     * DB type:VARCHAR    */
		private String sourceBillCode;/*原单据编号     * DB type:VARCHAR    */
		private String billType;/*入库使用通知单类型     * DB type:VARCHAR    */
		/**
		 * Both status fields are boxed Integer codes whose meanings this class does not define;
		 * null means the column was not set and must be checked before unboxing.
		 */
		private Integer billStatus;/*单据状态     * DB type:TINYINT    */
		private Integer billAuditStatus;/*审核状态     * DB type:TINYINT    */
		/**
		 * The audit user, time and remark are three independent fields; setting one does not fill
		 * or clear the others, so callers must keep them consistent.
		 */
		private String auditUsername;/*审核用户     * DB type:VARCHAR    */
		private Date auditTime;/*审核时间     * DB type:TIMESTAMP    */
		private String billAuditRemark;/*审核备注     * DB type:VARCHAR    */
		/**
		 * The completion user and time are likewise independent of each other and of billStatus.
		 */
		private String completeUsername;/*完成用户     * DB type:VARCHAR    */
		private Date completeTime;/*完成时间     * DB type:TIMESTAMP    */
		private String redRushRemark;/*红冲备注     * DB type:VARCHAR    */
		private String remark;/*备注信息     * DB type:VARCHAR    */
		/**
		 * Nothing here restricts this flag to 1 or 0.
		 */
		private Integer isAvailable;/*是否有效(1:是;0:否)     * DB type:TINYINT    */
		private Integer versionNo;/*版本控制号:乐观锁 数据返回前端时需要     * DB type:INT    */
		/**
		 * This is a String while versionNo is an Integer, and the class neither compares nor syncs
		 * the two.
		 */
		private String clientVersionno;/*对外版本号,不要返回前端     * DB type:VARCHAR    */
		private Integer processType;/*操作类型     * DB type:TINYINT    */

		public void setMerchantId(Long merchantId) {
		    this.merchantId = merchantId;
		}
		public Long getMerchantId() {
		    return this.merchantId;
		}

		public void setWarehouseId(Long warehouseId) {
		    this.warehouseId = warehouseId;
		}
		public Long getWarehouseId() {
		    return this.warehouseId;
		}

		public void setBillCode(String billCode) {
		    this.billCode = billCode;
		}
		public String getBillCode() {
		    return this.billCode;
		}

		public void setSourceBillCode(String sourceBillCode) {
		    this.sourceBillCode = sourceBillCode;
		}
		public String getSourceBillCode() {
		    return this.sourceBillCode;
		}

		public void setBillType(String billType) {
		    this.billType = billType;
		}
		public String getBillType() {
		    return this.billType;
		}

		public void setBillStatus(Integer billStatus) {
		    this.billStatus = billStatus;
		}
		public Integer getBillStatus() {
		    return this.billStatus;
		}

		public void setBillAuditStatus(Integer billAuditStatus) {
		    this.billAuditStatus = billAuditStatus;
		}
		public Integer getBillAuditStatus() {
		    return this.billAuditStatus;
		}

		public void setAuditUsername(String auditUsername) {
		    this.auditUsername = auditUsername;
		}
		public String getAuditUsername() {
		    return this.auditUsername;
		}

		/**
		 * The Date is stored by reference and getAuditTime returns that same object, so mutating
		 * it afterwards also changes this bean.
		 */
		public void setAuditTime(Date auditTime) {
		    this.auditTime = auditTime;
		}
		public Date getAuditTime() {
		    return this.auditTime;
		}

		public void setBillAuditRemark(String billAuditRemark) {
		    this.billAuditRemark = billAuditRemark;
		}
		public String getBillAuditRemark() {
		    return this.billAuditRemark;
		}

		public void setCompleteUsername(String completeUsername) {
		    this.completeUsername = completeUsername;
		}
		public String getCompleteUsername() {
		    return this.completeUsername;
		}

		/**
		 * The same reference sharing applies to completeTime.
		 */
		public void setCompleteTime(Date completeTime) {
		    this.completeTime = completeTime;
		}
		public Date getCompleteTime() {
		    return this.completeTime;
		}

		public void setRedRushRemark(String redRushRemark) {
		    this.redRushRemark = redRushRemark;
		}
		public String getRedRushRemark() {
		    return this.redRushRemark;
		}

		public void setRemark(String remark) {
		    this.remark = remark;
		}
		public String getRemark() {
		    return this.remark;
		}

		public void setIsAvailable(Integer isAvailable) {
		    this.isAvailable = isAvailable;
		}
		public Integer getIsAvailable() {
		    return this.isAvailable;
		}

		public void setVersionNo(Integer versionNo) {
		    this.versionNo = versionNo;
		}
		public Integer getVersionNo() {
		    return this.versionNo;
		}

		public void setClientVersionno(String clientVersionno) {
		    this.clientVersionno = clientVersionno;
		}
		public String getClientVersionno() {
		    return this.clientVersionno;
		}

		/**
		 * processType is a boxed operation code, independent of billType, whose values this class
		 * does not define.
		 */
		public void setProcessType(Integer processType) {
		    this.processType = processType;
		}
		public Integer getProcessType() {
		    return this.processType;
		}


}
