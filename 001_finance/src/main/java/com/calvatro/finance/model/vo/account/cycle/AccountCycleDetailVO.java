/*
 * Exposes one accounting cycle row for a merchant through the API, with Swagger annotations
 * describing each field to generated documentation. Every getter and setter stores or returns a
 * field with no validation. toString prints only the fields declared in this class.
 */
package com.calvatro.finance.model.vo.account.cycle;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * The Swagger annotations only shape the generated API documentation; they do not validate values
 * or change how the fields are bound.
 */
@ApiModel(value = "VO")
public class AccountCycleDetailVO extends BaseVO {

	@ApiModelProperty(value = "商家ID")
	private Long merchantId;// 商家ID

	@ApiModelProperty(value = "会计周期ID")
	private Long cycleConfigId;// 会计周期ID

	@ApiModelProperty(value = "会计周期 0自然月 1非自然月")
	private Integer cycleType;// 会计周期 0自然月 1非自然月

	@ApiModelProperty(value = "当前年度")
	private Integer year;// 当前年度

	@ApiModelProperty(value = "会计周期")
	private Integer period;// 会计周期

	@ApiModelProperty(value = "开始日期")
	private Date startDate;// 开始日期

	@ApiModelProperty(value = "开始日期")
	private Date endDate;// 结束日期

	@ApiModelProperty(value = "季度")
	private Integer quarter;// 季度

	@ApiModelProperty(value = "版本号 默认0")
	private Integer versionNo;// 版本号 默认0

	/**
	 * Closed flag stored as an Integer with no allowed values enforced here, so null, 0, 1 or any
	 * other number passes through unchanged.
	 */
	@ApiModelProperty(value = "账期是否关闭")
	private Integer isClosed;// 账期是否关闭

	/**
	 * Flag recording whether the monthly weighted batch inventory report has run for this cycle;
	 * like isClosed, it is stored as given and may be null.
	 */
	@ApiModelProperty(value = "月加权批次进销存报表是否执行")
	private Integer isExecute;

	public Integer getIsClosed() {
		return isClosed;
	}

	public void setIsClosed(Integer isClosed) {
		this.isClosed = isClosed;
	}

	public void setMerchantId(Long value) {
		this.merchantId = value;
	}

	public Long getMerchantId() {
		return this.merchantId;
	}

	public void setCycleConfigId(Long value) {
		this.cycleConfigId = value;
	}

	public Long getCycleConfigId() {
		return this.cycleConfigId;
	}

	public void setCycleType(Integer value) {
		this.cycleType = value;
	}

	public Integer getCycleType() {
		return this.cycleType;
	}

	public void setYear(Integer value) {
		this.year = value;
	}

	public Integer getYear() {
		return this.year;
	}

	public void setPeriod(Integer value) {
		this.period = value;
	}

	public Integer getPeriod() {
		return this.period;
	}

	public void setStartDate(Date value) {
		this.startDate = value;
	}

	public Date getStartDate() {
		return this.startDate;
	}

	public void setEndDate(Date value) {
		this.endDate = value;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setQuarter(Integer value) {
		this.quarter = value;
	}

	public Integer getQuarter() {
		return this.quarter;
	}

	public void setVersionNo(Integer value) {
		this.versionNo = value;
	}

	public Integer getVersionNo() {
		return this.versionNo;
	}

	public Integer getIsExecute() {
		return isExecute;
	}

	public void setIsExecute(Integer isExecute) {
		this.isExecute = isExecute;
	}

	/**
	 * Lists only the fields declared in this class, not any inherited from BaseVO. Dates are
	 * printed with Date.toString, which uses the JVM default time zone, and null fields appear as
	 * "null".
	 */
	@Override
	public String toString() {
		return "AccountCycleDetailVO [merchantId=" + merchantId + ", cycleConfigId=" + cycleConfigId + ", cycleType="
				+ cycleType + ", year=" + year + ", period=" + period + ", startDate=" + startDate + ", endDate="
				+ endDate + ", quarter=" + quarter + ", versionNo=" + versionNo + ", isClosed=" + isClosed
				+ ", isExecute=" + isExecute + "]";
	}

}
