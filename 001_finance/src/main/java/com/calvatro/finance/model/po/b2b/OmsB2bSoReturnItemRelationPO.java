/*
 * Holds one row linking a B2B return to a product. It carries channel, return and order codes,
 * product ids and codes, the external SKU and name, a barcode, a return price and a relationship
 * code. Setters store and getters return the fields with no validation or derived values. It
 * declares no id of its own, so its id accessors are those of BasePO.
 */
package com.calvatro.finance.model.po.b2b;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**
 * b2b中台商品退货单关联关系表
 */
public class OmsB2bSoReturnItemRelationPO extends BasePO {
	/** 渠道 **/
	private String channelCode;
	/**	中台退货单号 **/
	private String returnCode;
	/** 外部退货单号 **/
	private String outReturnCode;
	/** 中台订单号 **/
	private String orderCode;
	/** 外部订单号 **/
	private String outOrderCode;
	/** 商品id **/
	private Long mpId;
	/** 门店商品id **/
	private Long storeMpId;
	/** 商品名称 **/
	private String productCname;
	/** 商品编码 **/
	private String code;
	/** 外部商品编码 **/
	private String outSkuCode;
	/** 外部商品名称 **/
	private String outProductName;
	/** 商品条形码（jd中用于校验商品唯一） **/
	private String upcCode;
	/** 退货价格 **/
	private BigDecimal returnPrice;
	/**
	 * 关联关系
	 */
	private String relationship;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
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

	public String getOutOrderCode() {
		return outOrderCode;
	}

	public void setOutOrderCode(String outOrderCode) {
		this.outOrderCode = outOrderCode;
	}

	public Long getMpId() {
		return mpId;
	}

	public void setMpId(Long mpId) {
		this.mpId = mpId;
	}

	public Long getStoreMpId() {
		return storeMpId;
	}

	public void setStoreMpId(Long storeMpId) {
		this.storeMpId = storeMpId;
	}

	public String getProductCname() {
		return productCname;
	}

	public void setProductCname(String productCname) {
		this.productCname = productCname;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getOutSkuCode() {
		return outSkuCode;
	}

	public void setOutSkuCode(String outSkuCode) {
		this.outSkuCode = outSkuCode;
	}

	public String getOutProductName() {
		return outProductName;
	}

	public void setOutProductName(String outProductName) {
		this.outProductName = outProductName;
	}

	public String getUpcCode() {
		return upcCode;
	}

	public void setUpcCode(String upcCode) {
		this.upcCode = upcCode;
	}

	/**
	 * BigDecimal keeps the return price exact, and nothing here ties it to any purchase price or
	 * applied return price. Under equals, 8.0 and 8.00 differ because of scale, while compareTo
	 * treats them as equal.
	 */
	public BigDecimal getReturnPrice() {
		return returnPrice;
	}

	public void setReturnPrice(BigDecimal returnPrice) {
		this.returnPrice = returnPrice;
	}

	/**
	 * No codes are listed for this field, and the setter accepts any string, including null. Any
	 * match against expected values is done by callers comparing text.
	 */
	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}
}
