/*
 * Holds one product line of a B2B pick-up order return. It carries internal and external return,
 * pick-up and order codes, product ids and codes, the id of a relation row, and applied and actual
 * return quantities, price and amounts. Every accessor stores or returns its field unchanged.
 * Nothing here computes applyReturnAmount from applyReturnPrice and applyReturnNum, or relates
 * actual figures to applied ones. It declares no id of its own, so identity handling comes from
 * BasePO.
 */
package com.calvatro.finance.model.po.b2b;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**
 * b2b提货订单退货单明细
 */
public class OmsB2bSoReturnItemPO extends BasePO {

   
	/** 中台退货单号 **/
	private String returnCode;
	/** 外部退货单号 **/
	private String outReturnCode;
	/** 中台提货单号 **/
	private String asnCode;
	/** 外部提货单号 **/
	private String outAsnCode;
	/** 商品类型 **/
	private Integer productType;
	/** 中台提货订单号 **/
	private String orderCode;
	/** 外部提货订单号 **/
	private String outOrderCode;
	/** 退货单商品关联关系ID **/
	private Long b2bSoReturnItemRelationId;
	/** 商品ID **/
	private Long mpId;
	/** 门店商品ID **/
	private Long storeMpId;
	/** 关联的退货数量 **/
	private BigDecimal relationReturnNum;
	/** 商品名称 **/
	private String productCname;
	/** 商品编码 **/
	private String code;
	/** 平台商品编码 **/
	private String thirdMerchantProductCode;
	/** 外部商品编码 **/
	private String outSkuCode;
	/** 外部商品名称 **/
	private String outProductName;
	/** 申请退货数量 **/
	private BigDecimal applyReturnNum;
	/** 实际退货数量 **/
	private BigDecimal actualReturnNum;
	/** 申请退货价格 **/
	private BigDecimal applyReturnPrice;
	/** 申请退货金额 **/
	private BigDecimal applyReturnAmount;
	/** 实际退货金额 **/
	private BigDecimal actualReturnAmount;
	//关联组合商品的ID
	private Long refId;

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

	public String getAsnCode() {
		return asnCode;
	}

	public void setAsnCode(String asnCode) {
		this.asnCode = asnCode;
	}

	public String getOutAsnCode() {
		return outAsnCode;
	}

	public void setOutAsnCode(String outAsnCode) {
		this.outAsnCode = outAsnCode;
	}

	/**
	 * Boxed Integer, so null is possible, and unboxing it into an int throws NullPointerException.
	 */
	public Integer getProductType() {
		return productType;
	}

	public void setProductType(Integer productType) {
		this.productType = productType;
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

	/**
	 * Holds only a Long id, not an object reference. Nothing in this class loads or checks the
	 * related row, so a stale or null id is stored without complaint.
	 */
	public Long getB2bSoReturnItemRelationId() {
		return b2bSoReturnItemRelationId;
	}

	public void setB2bSoReturnItemRelationId(Long b2bSoReturnItemRelationId) {
		this.b2bSoReturnItemRelationId = b2bSoReturnItemRelationId;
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

	/**
	 * Stored apart from applyReturnNum and actualReturnNum, and no setter adjusts the other
	 * quantities. A change to one is not reflected in the others.
	 */
	public BigDecimal getRelationReturnNum() {
		return relationReturnNum;
	}

	public void setRelationReturnNum(BigDecimal relationReturnNum) {
		this.relationReturnNum = relationReturnNum;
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

	public String getThirdMerchantProductCode() {
		return thirdMerchantProductCode;
	}

	public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
		this.thirdMerchantProductCode = thirdMerchantProductCode;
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

	public BigDecimal getApplyReturnNum() {
		return applyReturnNum;
	}

	public void setApplyReturnNum(BigDecimal applyReturnNum) {
		this.applyReturnNum = applyReturnNum;
	}

	/**
	 * No check relates the actual quantity to the applied one, so the actual value may be larger,
	 * smaller or null.
	 */
	public BigDecimal getActualReturnNum() {
		return actualReturnNum;
	}

	public void setActualReturnNum(BigDecimal actualReturnNum) {
		this.actualReturnNum = actualReturnNum;
	}

	public BigDecimal getApplyReturnPrice() {
		return applyReturnPrice;
	}

	public void setApplyReturnPrice(BigDecimal applyReturnPrice) {
		this.applyReturnPrice = applyReturnPrice;
	}

	/**
	 * The applied amount is set directly. With a price of 12.50 and a quantity of 3, it reads
	 * 37.50 only if the caller stores that value, because setApplyReturnPrice and
	 * setApplyReturnNum leave it untouched.
	 */
	public BigDecimal getApplyReturnAmount() {
		return applyReturnAmount;
	}

	public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
		this.applyReturnAmount = applyReturnAmount;
	}

	/**
	 * Held apart from applyReturnAmount and from actualReturnNum. Amounts are BigDecimal, so
	 * compareTo, not equals, treats 37.5 and 37.50 as equal.
	 */
	public BigDecimal getActualReturnAmount() {
		return actualReturnAmount;
	}

	public void setActualReturnAmount(BigDecimal actualReturnAmount) {
		this.actualReturnAmount = actualReturnAmount;
	}

	/**
	 * Nullable Long. Compare values with equals, since == on two Long objects compares references.
	 */
	public Long getRefId() {
		return refId;
	}

	public void setRefId(Long refId) {
		this.refId = refId;
	}
}
