/*
 * Holds one row linking a B2B order to a product. The row carries channel, internal and external
 * order codes, product ids and codes, the external SKU and name, a barcode, a purchase price and a
 * relationship code. It is a plain bean with no logic: each setter stores its argument and each
 * getter returns it. It declares no id field and no id override, so its id accessors are whatever
 * BasePO provides.
 */
package com.calvatro.finance.model.po.b2b;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**
 *  b2b中台商品关联关系表
 */
public class OmsB2bSoItemRelationPO extends BasePO {

	/** 渠道编码 **/
	private String channelCode;
	/** 中台订单号 **/
	private String orderCode;
	/** 订单号 **/
	private String outOrderCode;
	/** 商品id **/
	private Long mpId;
	/** 门店商品id **/
	private Long storeMpId;
	/** 商品名称 **/
	private String productCname;
	/** 商品编码 **/
	private String code;
	/** 外部编号 **/
	private String outSkuCode;
	/** 外部商品名称 **/
	private String outProductName;
	/** 商品条形码（jd中用于校验商品唯一性） **/
	private String upcCode;
	/** 采购价格 **/
	private BigDecimal purchasePrice;
	/**
	 * 关联关系
	 *0-平台专享赠品（Jd使用）
	 *1-直接订单行
	 *2-附属订单行（如杂废）
	 *3-搭售商品
	 *4-附件商品
	 */
	private String relationship;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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
	 * BigDecimal keeps the price exact. Under equals, 5.0 and 5.00 differ because scale is
	 * compared, while compareTo treats them as equal.
	 */
	public BigDecimal getPurchasePrice() {
		return purchasePrice;
	}

	public void setPurchasePrice(BigDecimal purchasePrice) {
		this.purchasePrice = purchasePrice;
	}

	/**
	 * The listed codes are digits but the field is a String. Matching therefore compares text such
	 * as "1"; Integer.valueOf(1).equals on this value returns false. The setter accepts any
	 * string, including null or text outside the listed codes.
	 */
	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}
}
