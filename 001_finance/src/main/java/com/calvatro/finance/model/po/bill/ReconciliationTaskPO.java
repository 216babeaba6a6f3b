/*
 * Holds the settings and progress of one reconciliation run: its type, merchant, channel code and
 * execution date, plus an execute status and two data-ready status and count pairs. It is a plain
 * bean with no logic and no Swagger or Jackson annotations, unlike ReconciliationFilePO.
 */
package com.calvatro.finance.model.po.bill;

import com.calvatro.project.support.base.model.BasePO;

import java.util.Date;

public class ReconciliationTaskPO extends BasePO {
	private Integer reconciliationType;
	/**
	 * Long here, while ReconciliationFilePO.merchantId is an Integer. Moving ids from this class
	 * to that one needs an explicit narrowing conversion.
	 */
	private Long merchantId;
	private String channelCode;
	/**
	 * The setter keeps the caller's Date reference as-is, so mutating that object afterwards
	 * changes this task's execution date too.
	 */
	private Date executeDate;
	/**
	 * Null until set. Unboxing it into an int comparison throws NullPointerException, so compare
	 * it through equals.
	 */
	private Integer executeStatus;
	/**
	 * The two ready-status fields and the two task-number fields are set independently. No setter
	 * updates any other field, so keeping each pair consistent is up to the caller.
	 */
	private Integer dataReadyStatus1;
	private Integer dataReadyStatus2;
	private String remark;
	private String chineseMedicinalPlaceOfOrigin;
	private String mainRawMaterials;
	private String medicalPackage;
	private String shelfLifeDays;
	private Long sourceId;
	private String source;
	private Integer dataStatus1TaskNumber;
	private Integer dataStatus2TaskNumber;

	public void setReconciliationType(Integer reconciliationType) {
		this.reconciliationType = reconciliationType;
	}

	public Integer getReconciliationType() {
		return reconciliationType;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setExecuteDate(Date executeDate) {
		this.executeDate = executeDate;
	}

	public Date getExecuteDate() {
		return executeDate;
	}

	public void setExecuteStatus(Integer executeStatus) {
		this.executeStatus = executeStatus;
	}

	public Integer getExecuteStatus() {
		return executeStatus;
	}

	public void setDataReadyStatus1(Integer dataReadyStatus1) {
		this.dataReadyStatus1 = dataReadyStatus1;
	}

	public Integer getDataReadyStatus1() {
		return dataReadyStatus1;
	}

	public void setDataReadyStatus2(Integer dataReadyStatus2) {
		this.dataReadyStatus2 = dataReadyStatus2;
	}

	public Integer getDataReadyStatus2() {
		return dataReadyStatus2;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setChineseMedicinalPlaceOfOrigin(String chineseMedicinalPlaceOfOrigin) {
		this.chineseMedicinalPlaceOfOrigin = chineseMedicinalPlaceOfOrigin;
	}

	public String getChineseMedicinalPlaceOfOrigin() {
		return chineseMedicinalPlaceOfOrigin;
	}

	public void setMainRawMaterials(String mainRawMaterials) {
		this.mainRawMaterials = mainRawMaterials;
	}

	public String getMainRawMaterials() {
		return mainRawMaterials;
	}

	public void setMedicalPackage(String medicalPackage) {
		this.medicalPackage = medicalPackage;
	}

	public String getMedicalPackage() {
		return medicalPackage;
	}

	public void setShelfLifeDays(String shelfLifeDays) {
		this.shelfLifeDays = shelfLifeDays;
	}

	public String getShelfLifeDays() {
		return shelfLifeDays;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getSource() {
		return source;
	}

	public void setDataStatus1TaskNumber(Integer dataStatus1TaskNumber) {
		this.dataStatus1TaskNumber = dataStatus1TaskNumber;
	}

	public Integer getDataStatus1TaskNumber() {
		return dataStatus1TaskNumber;
	}

	public void setDataStatus2TaskNumber(Integer dataStatus2TaskNumber) {
		this.dataStatus2TaskNumber = dataStatus2TaskNumber;
	}

	public Integer getDataStatus2TaskNumber() {
		return dataStatus2TaskNumber;
	}
}
