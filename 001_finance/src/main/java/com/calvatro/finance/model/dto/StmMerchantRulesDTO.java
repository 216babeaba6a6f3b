package com.calvatro.finance.model.dto;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Transfer object for merchant settlement rules. When a validator runs, settlementType must be
 * non-null, channelCode allows at most 100 characters, and replaceOperateRatio and
 * replaceOperateRource allow at most 255 each. The notes text is documentation only.
 */
@ApiModel("stm_merchant_rulesDTO")
public class StmMerchantRulesDTO implements IEntity, IBaseId<Long>, ISheetRow {

	@ApiModelProperty() 
	private Long id;

	/**
	 * 结算类型1、付款给商家结算2、向商家收款结算 最大长度：10
	 */
	@NotNull
	@ApiModelProperty(value="结算类型1、付款给商家结算2、向商家收款结算",notes="最大长度：10")
	private Integer settlementType;

	/**
	 * 渠道编码 最大长度：100
	 */
	@Size(min=0,max=100,message = "渠道编码输入不正确") 
	@ApiModelProperty(value="渠道编码",notes="最大长度：100")
	private String channelCode;

	/**
	 * 结算方式1、全额结算法2、净额结算法 最大长度：10
	 */
	@ApiModelProperty(value="结算方式1、全额结算法2、净额结算法",notes="最大长度：10")
	private Integer settlementMethod;

	/**
	 * 结算数据源1、订单金额2、商品原价 最大长度：10
	 */
	@ApiModelProperty(value="结算数据源1、订单金额2、商品原价",notes="最大长度：10")
	private Integer settlementSource;

	/**
	 * 支付通道分摊比例 最大长度：10
	 */
	@ApiModelProperty(value="支付通道分摊比例",notes="最大长度：10")
	private Integer merchantPaymentFreeRatio;

	/**
	 * 商家id 最大长度：19
	 */
	@ApiModelProperty(value="商家id",notes="最大长度：19")
	private Long merchantId;

	/**
	 * 平台服务费比例 最大长度：10
	 */
	@ApiModelProperty(value="平台服务费比例",notes="最大长度：10")
	private Integer platformServiceRatio;

	/**
	 * 平台服务费数据源1、订单金额2、商品原价 最大长度：10
	 */
	@ApiModelProperty(value="平台服务费数据源1、订单金额2、商品原价",notes="最大长度：10")
	private Integer platformServiceSource;

	/**
	 * 代运营费比例 最大长度：255
	 */
	@Size(min=0,max=255,message = "代运营费比例输入不正确") 
	@ApiModelProperty(value="代运营费比例",notes="最大长度：255")
	private String replaceOperateRatio;

	/**
	 * 代运营费计算数据源1、订单金额2、商品原价 最大长度：255
	 */
	@Size(min=0,max=255,message = "代运营费计算数据源1、订单金额2、商品原价输入不正确") 
	@ApiModelProperty(value="代运营费计算数据源1、订单金额2、商品原价",notes="最大长度：255")
	private String replaceOperateRource;

	/**
	 * 归档标志0、未归档（生效中）1、已经归档（失效） 最大长度：10
	 */
	@ApiModelProperty(value="归档标志0、未归档（生效中）1、已经归档（失效）",notes="最大长度：10")
	private Integer placeOnFileFlag;

	/**
	 * Primitive int, so it is 0 when never set.
	 */
	private int row;

	/**
	 * Has no Swagger or validation annotation and stays null until set.
	 */
	private Long companyId;

	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	/**
	 * 设置 值
	 * @param id
	 */
	@Override
	public void setId(Long id){
		this.id = id;
	}

	/**
	 * 获取 值
	 */
	@Override
	public Long getId(){
		return id;
	}
	/**
	 * 设置   * 结算类型1、付款给商家结算2、向商家收款结算 * 最大长度：10
	 * @param settlementType
	 */
	public void setSettlementType(Integer settlementType){
		// Stores any Integer, including values other than the documented 1 and 2. Null is caught
		// only by @NotNull validation.
		this.settlementType = settlementType;
	}

	/**
	 * 获取   * 结算类型1、付款给商家结算2、向商家收款结算 * 最大长度：10
	 */
	public Integer getSettlementType(){
		return this.settlementType;
	}
	/**
	 * 设置   * 渠道编码 * 最大长度：100
	 * @param channelCode
	 */
	public void setChannelCode(String channelCode){
		this.channelCode = channelCode;
	}

	/**
	 * 获取   * 渠道编码 * 最大长度：100
	 */
	public String getChannelCode(){
		return this.channelCode;
	}
	/**
	 * 设置   * 结算方式1、全额结算法2、净额结算法 * 最大长度：10
	 * @param settlementMethod
	 */
	public void setSettlementMethod(Integer settlementMethod){
		this.settlementMethod = settlementMethod;
	}

	/**
	 * 获取   * 结算方式1、全额结算法2、净额结算法 * 最大长度：10
	 */
	public Integer getSettlementMethod(){
		return this.settlementMethod;
	}
	/**
	 * 设置   * 结算数据源1、订单金额2、商品原价 * 最大长度：10
	 * @param settlementSource
	 */
	public void setSettlementSource(Integer settlementSource){
		this.settlementSource = settlementSource;
	}

	/**
	 * 获取   * 结算数据源1、订单金额2、商品原价 * 最大长度：10
	 */
	public Integer getSettlementSource(){
		return this.settlementSource;
	}
	/**
	 * 设置   * 支付通道分摊比例 * 最大长度：10
	 * @param merchantPaymentFreeRatio
	 */
	public void setMerchantPaymentFreeRatio(Integer merchantPaymentFreeRatio){
		// Integer, so only whole-number ratios can be held. This class does not fix the unit of
		// the ratio.
		this.merchantPaymentFreeRatio = merchantPaymentFreeRatio;
	}

	/**
	 * 获取   * 支付通道分摊比例 * 最大长度：10
	 */
	public Integer getMerchantPaymentFreeRatio(){
		return this.merchantPaymentFreeRatio;
	}
	/**
	 * 设置   * 商家id * 最大长度：19
	 * @param merchantId
	 */
	public void setMerchantId(Long merchantId){
		this.merchantId = merchantId;
	}

	/**
	 * 获取   * 商家id * 最大长度：19
	 */
	public Long getMerchantId(){
		return this.merchantId;
	}
	/**
	 * 设置   * 平台服务费比例 * 最大长度：10
	 * @param platformServiceRatio
	 */
	public void setPlatformServiceRatio(Integer platformServiceRatio){
		this.platformServiceRatio = platformServiceRatio;
	}

	/**
	 * 获取   * 平台服务费比例 * 最大长度：10
	 */
	public Integer getPlatformServiceRatio(){
		return this.platformServiceRatio;
	}
	/**
	 * 设置   * 平台服务费数据源1、订单金额2、商品原价 * 最大长度：10
	 * @param platformServiceSource
	 */
	public void setPlatformServiceSource(Integer platformServiceSource){
		this.platformServiceSource = platformServiceSource;
	}

	/**
	 * 获取   * 平台服务费数据源1、订单金额2、商品原价 * 最大长度：10
	 */
	public Integer getPlatformServiceSource(){
		return this.platformServiceSource;
	}
	/**
	 * 设置   * 代运营费比例 * 最大长度：255
	 * @param replaceOperateRatio
	 */
	public void setReplaceOperateRatio(String replaceOperateRatio){
		// Held as a String, so any text passes. There is no numeric parse or range check, only the
		// 255-character bound.
		this.replaceOperateRatio = replaceOperateRatio;
	}

	/**
	 * 获取   * 代运营费比例 * 最大长度：255
	 */
	public String getReplaceOperateRatio(){
		return this.replaceOperateRatio;
	}
	/**
	 * 设置   * 代运营费计算数据源1、订单金额2、商品原价 * 最大长度：255
	 * @param replaceOperateRource
	 */
	public void setReplaceOperateRource(String replaceOperateRource){
		// The documented codes 1 and 2 are kept as text here, unlike the Integer
		// platformServiceSource, so they must be compared as strings.
		this.replaceOperateRource = replaceOperateRource;
	}

	/**
	 * 获取   * 代运营费计算数据源1、订单金额2、商品原价 * 最大长度：255
	 */
	public String getReplaceOperateRource(){
		return this.replaceOperateRource;
	}
	/**
	 * 设置   * 归档标志0、未归档（生效中）1、已经归档（失效） * 最大长度：10
	 * @param placeOnFileFlag
	 */
	public void setPlaceOnFileFlag(Integer placeOnFileFlag){
		// Documented as 0 for active and 1 for archived. Nothing here restricts the value to those
		// two.
		this.placeOnFileFlag = placeOnFileFlag;
	}

	/**
	 * 获取   * 归档标志0、未归档（生效中）1、已经归档（失效） * 最大长度：10
	 */
	public Integer getPlaceOnFileFlag(){
		return this.placeOnFileFlag;
	}

	public int getRow() {
		return row;
	}
	
	public void setRow(int row) {
		this.row=row;
	}
}
