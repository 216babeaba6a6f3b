/*
 * Holds a channel import batch's channel code, store id, bill date and input type on top of what
 * BasePO provides. It is Serializable, and its accessors store and return values unchanged.
 */
package com.calvatro.finance.model.dto;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

public class ChannelImportBatchDTO extends BasePO implements Serializable{
	
	private String channelCode;
	private Long storeId;
	private Date billDate;
	private Integer inputType;
	
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public Long getStoreId() {
		return storeId;
	}
	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}
	
	public Date getBillDate() {
		return billDate;
	}
	
	public void setBillDate(Date billDate) {
		this.billDate = billDate;
	}
	public Integer getInputType() {
		return inputType;
	}
	public void setInputType(Integer inputType) {
		this.inputType = inputType;
	}
}
