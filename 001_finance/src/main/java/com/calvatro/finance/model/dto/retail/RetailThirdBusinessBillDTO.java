/*
 * Carries lookup keys for retail third-party bills, pairing single codes such as outOrderCode and
 * channelCode with list forms such as outOrderCodes and channelCodes. Every field is public and
 * also has a getter and setter over that same field, so a direct field write and a setter call are
 * interchangeable.
 */
package com.calvatro.finance.model.dto.retail;

import com.calvatro.project.base.IEntity;

import java.util.List;

public class RetailThirdBusinessBillDTO implements IEntity {

	/**
	 * 退货订单id
	 */
	public String outOrderCode;
	/**
	 * 本地三方单id
	 */
    public String orderCode;

	/**
	 * List form of channelCode; the class keeps no link between the two, so setting one leaves the
	 * other as it was.
	 */
	public List<String> channelCodes;

	public List<String> thirdOrgCodeList;

	public String channelCode;

    public Long refOriginId;

    public String platformOrderNumber;

	/**
	 * Reads a field declared further down, which Java allows for instance methods; the list is
	 * returned by reference, so a caller's changes to it show in this object.
	 */
	public List<String> getOutOrderCodes() {
		return outOrderCodes;
	}

	public void setOutOrderCodes(List<String> outOrderCodes) {
		this.outOrderCodes = outOrderCodes;
	}

	/**
	 * 池客单ID
	 */
	public List<String> outOrderCodes;

	public String getOutOrderCode() {
		return outOrderCode;
	}

	public void setOutOrderCode(String outOrderCode) {
		this.outOrderCode = outOrderCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Long getRefOriginId() {
		return refOriginId;
	}

	public void setRefOriginId(Long refOriginId) {
		this.refOriginId = refOriginId;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public List<String> getThirdOrgCodeList() {
		return thirdOrgCodeList;
	}

	public void setThirdOrgCodeList(List<String> thirdOrgCodeList) {
		this.thirdOrgCodeList = thirdOrgCodeList;
	}

	public String getPlatformOrderNumber() {
		return platformOrderNumber;
	}

	public void setPlatformOrderNumber(String platformOrderNumber) {
		this.platformOrderNumber = platformOrderNumber;
	}

	public List<String> getChannelCodes() {
		return channelCodes;
	}

	public void setChannelCodes(List<String> channelCodes) {
		this.channelCodes = channelCodes;
	}

	
}
