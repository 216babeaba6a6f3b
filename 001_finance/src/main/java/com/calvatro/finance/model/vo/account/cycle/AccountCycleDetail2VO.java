/*
 * Carries one accounting cycle row for a merchant as a plain bean: cycle type, year, period,
 * quarter, start and end dates, version number and a textual end day. Every accessor stores or
 * returns a field with no conversion or validation.
 */
package com.calvatro.finance.model.vo.account.cycle;

import com.calvatro.project.support.base.model.BasePO;

import java.util.Date;

/**
 * Extends BasePO, so any identity or audit fields come from that base class rather than being
 * declared here.
 */
public class AccountCycleDetail2VO extends BasePO {

	private Long merchantId;// 商家ID

	private Long cycleConfigId;// 会计周期ID

	private Integer cycleType;// 会计周期 0自然月 1非自然月
	private Integer year;// 当前年度
	private Integer period;// 会计周期
	private Date startDate;// 开始日期
	private Date endDate;// 结束日期

	private Integer quarter;// 季度

	private Integer versionNo;// 版本号 默认0

	/**
	 * Free-text end day held separately from endDate; nothing in this class derives one from the
	 * other, so callers must keep both consistent themselves.
	 */
	private String endDay;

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

	public String getEndDay() {
		return endDay;
	}

	public void setEndDay(String endDay) {
		this.endDay = endDay;
	}

}
