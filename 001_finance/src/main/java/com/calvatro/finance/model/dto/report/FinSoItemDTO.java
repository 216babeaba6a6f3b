/*
 * Carries one line of a sales order into finance reports as a plain mutable bean that only stores
 * and returns values. Bean Validation annotations on the fields set the null and length limits,
 * but they take effect only when a validator checks an instance, so every setter accepts any
 * value, including null. Swagger annotations describe each field for the API documentation. The
 * key is read and written through the overridden IBaseId methods, and finSo links the line to the
 * order DTO it belongs to.
 */
package com.calvatro.finance.model.dto.report;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Implements IBaseId<Long>, so code written against that interface reads and writes this line's
 * key through getId and setId. Every other field is reached only through its own accessor pair.
 */
@ApiModel("销售订单明细DTO")
public class FinSoItemDTO implements IEntity, IBaseId<Long> {
	/**
	 * ID
	 */
    @ApiModelProperty
    private Long id;
	/**
	 * 订单编码
	 */
	@NotNull
    @Size(min = 1, max = 20, message = "格式：150905nullx2657纯数字6位日期+8位数字+1校验位+3位用户id输入不正确")
    @ApiModelProperty(value = "格式：150905nullx2657纯数字6位日期+8位数字+1校验位+3位用户id", notes = "最大长度：20")
    private String orderCode;
	/**
	 * 用户ID
	 */
    @ApiModelProperty(value = "用户ID", notes = "最大长度：19")
    private Long userId;
	/**
	 * 商家ID
	 */
    @ApiModelProperty(value = "商家ID", notes = "最大长度：19")
    private Long merchantId;
	/**
	 * 产品ID
	 */
    @ApiModelProperty(value = "产品ID", notes = "最大长度：19")
    private Long productId;
	/**
	 * 商品ID
	 */
    @ApiModelProperty(value = "商品ID", notes = "最大长度：19")
    private Long mpId;
	/**
	 * 店铺商品ID
	 */
    @ApiModelProperty(value = "店铺商品ID", notes = "最大长度：19")
    private Long storeMpId;
	/**
	 * 订单行状态,字典ITEM_STATUS
	 */
    @ApiModelProperty(value = "订单行状态,字典ITEM_STATUS", notes = "最大长度：10")
    private Integer itemStatus;
	/**
	 * 仓库ID
	 */
    @ApiModelProperty(value = "仓库ID", notes = "最大长度：19")
    private Long warehouseId;
	/**
	 * 店铺id
	 */
    @ApiModelProperty(value = "店铺id", notes = "最大长度：19")
    private Long storeId;
	/**
	 * 仓库名称
	 */
	@Size(min = 0, max = 50, message = "仓库名称输入不正确")
    @ApiModelProperty(value = "仓库名称", notes = "最大长度：100")
    private String warehouseName;
	/**
	 * 仓库编码
	 */
	@Size(min = 0, max = 50, message = "仓库编码输入不正确")
    @ApiModelProperty(value = "仓库编码", notes = "最大长度：50")
    private String warehouseCode;
	/**
	 * 合同编码
	 */
	@Size(min = 0, max = 20, message = "合同编码输入不正确")
    @ApiModelProperty(value = "合同编码", notes = "最大长度：20")
    private String contractCode;
	/**
	 * 结算方式
	 */
	@Size(min = 0, max = 20, message = "结算方式输入不正确")
    @ApiModelProperty(value = "结算方式", notes = "最大长度：20")
    private String settleMethod;
	/**
	 * 商品总金额
	 */
    @ApiModelProperty(value = "商品总金额", notes = "最大长度：18")
    private BigDecimal productItemAmount;
	/**
	 * 结算币种符号
	 */
	@Size(min = 0, max = 5, message = "结算币种符号输入不正确")
    @ApiModelProperty(value = "结算币种符号", notes = "最大长度：5")
    private String productItemCurrency;
	/**
	 * 结算币种
	 */
	@Size(min = 0, max = 50, message = "结算币种输入不正确")
    @ApiModelProperty(value = "结算币种", notes = "最大长度：100")
    private String productItemCurrencyName;
	/**
	 * 结算币种汇率
	 */
    @ApiModelProperty(value = "结算币种汇率", notes = "最大长度：10")
    private BigDecimal productItemCurrencyRate;
	/**
	 * 商品购买数量
	 */
    @ApiModelProperty(value = "商品购买数量", notes = "最大长度：10")
    private BigDecimal productItemNum;
	/**
	 * 商品中文名称
	 */
	@Size(min = 0, max = 100, message = "商品中文名称输入不正确")
    @ApiModelProperty(value = "商品中文名称", notes = "最大长度：100")
    private String productCname;
	/**
	 * 产品图片URL
	 */
	@Size(min = 0, max = 300, message = "产品图片URL输入不正确")
    @ApiModelProperty(value = "产品图片URL", notes = "最大长度：300")
    private String productPicPath;
	/**
	 * 商品销售类型1普通、2海购、3精品、4赠品
	 */
    @ApiModelProperty(value = "商品销售类型1普通、2海购、3精品、4赠品", notes = "最大长度：10")
    private Integer productSaleType;
	/**
	 * 商品原始价
	 */
    @ApiModelProperty(value = "商品原始价", notes = "最大长度：18")
    private BigDecimal productPriceOriginal;
	/**
	 * 商品市场价
	 */
    @ApiModelProperty(value = "商品市场价", notes = "最大长度：18")
    private BigDecimal productPriceMarket;
	/**
	 * 商品销售价
	 */
    @ApiModelProperty(value = "商品销售价", notes = "最大长度：18")
    private BigDecimal productPriceSale;
	/**
	 * 行费税
	 */
    @ApiModelProperty(value = "行费税", notes = "最大长度：18")
    private BigDecimal productTaxAmount;
	/**
	 * 0,普通2积分兑换3抽奖4满赠
	 */
    @ApiModelProperty(value = "0,普通2积分兑换3抽奖4满赠", notes = "最大长度：10")
    private Integer buyType;
	/**
	 * 产品类型0:普通产品1:主系列产品2:子系列产品3:捆绑产品4:实物礼品卡5:虚拟商品7:电子礼品卡
	 */
    @ApiModelProperty(value = "产品类型0:普通产品1:主系列产品2:子系列产品3:捆绑产品4:实物礼品卡5:虚拟商品7:电子礼品卡", notes = "最大长度：10")
    private Integer productType;
	/**
	 * 商品赠送对应总积分
	 */
    @ApiModelProperty(value = "商品赠送对应总积分", notes = "最大长度：18")
    private BigDecimal pmGivePoints;
	/**
	 * 冻结的虚拟库存数量
	 */
    @ApiModelProperty(value = "冻结的虚拟库存数量", notes = "最大长度：18")
    private BigDecimal frozenVirtalStockNum;
	/**
	 * 冻结的实际库存数量
	 */
    @ApiModelProperty(value = "冻结的实际库存数量", notes = "最大长度：18")
    private BigDecimal frozenRealStockNum;
	/**
	 * 真实冻结msgid
	 */
    @ApiModelProperty(value = "真实冻结msgid", notes = "最大长度：19")
    private Long frozenRealMessageId;
	/**
	 * 产品毛重
	 */
    @ApiModelProperty(value = "产品毛重", notes = "最大长度：18")
    private BigDecimal productGrossWeight;
	/**
	 * 父订单编号
	 */
	@Size(min = 0, max = 20, message = "父订单编号输入不正确")
    @ApiModelProperty(value = "父订单编号", notes = "最大长度：20")
    private String parentOrderCode;
	/**
	 * 改价前商品总金额
	 */
    @ApiModelProperty(value = "改价前商品总金额", notes = "最大长度：18")
    private BigDecimal productItemBeforeAmount;
	/**
	 * 商品编码
	 */
	@Size(min = 0, max = 50, message = "商品编码输入不正确")
    @ApiModelProperty(value = "商品编码", notes = "最大长度：50")
    private String code;
	/**
	 * 第三方商品编码
	 */
	@Size(min = 0, max = 50, message = "第三方商品编码输入不正确")
    @ApiModelProperty(value = "第三方商品编码", notes = "最大长度：50")
    private String thirdMerchantProductCode;
	/**
	 * 计量单位
	 */
	@Size(min = 0, max = 50, message = "计量单位输入不正确")
    @ApiModelProperty(value = "计量单位", notes = "最大长度：50")
    private String unit;
	/**
	 * 产地(国)
	 */
	@Size(min = 0, max = 255, message = "产地(国)输入不正确")
    @ApiModelProperty(value = "产地(国)", notes = "最大长度：255")
    private String placeOfOrigin;
	/**
	 * 扩展信息，以json形式存储
	 */
	@Size(min = 0, max = 4000, message = "扩展信息，以json形式存储输入不正确")
    @ApiModelProperty(value = "扩展信息，以json形式存储", notes = "最大长度：4000")
    private String extInfo;
	/**
	 * 规格
	 */
	@Size(min = 0, max = 255, message = "规格输入不正确")
    @ApiModelProperty(value = "规格", notes = "最大长度：255")
    private String standard;
	/**
	 * 材质
	 */
	@Size(min = 0, max = 255, message = "材质输入不正确")
    @ApiModelProperty(value = "材质", notes = "最大长度：255")
    private String material;
	/**
	 * 改价前商品单价
	 */
    @ApiModelProperty(value = "改价前商品单价", notes = "最大长度：18")
    private BigDecimal productPriceBeforeFinal;
	/**
	 * 评论状态0:未评论1已评论
	 */
    @ApiModelProperty(value = "评论状态0:未评论1已评论", notes = "最大长度：10")
    private Integer commentStatus;
	/**
	 * 促销结算价
	 */
    @ApiModelProperty(value = "促销结算价", notes = "最大长度：18")
    private BigDecimal promotionProductPriceSettle;
	/**
	 * 虚品ID（mpId此时是子品）
	 */
    @ApiModelProperty(value = "虚品ID（mpId此时是子品）", notes = "最大长度：19")
    private Long seriesParentId;
	/**
	 * 品牌id
	 */
    @ApiModelProperty(value = "品牌id", notes = "最大长度：19")
    private Long brandId;
	/**
	 * 品牌名称
	 */
	@Size(min = 0, max = 50, message = "品牌名称输入不正确")
    @ApiModelProperty(value = "品牌名称", notes = "最大长度：100")
    private String brandName;
	/**
	 * 类目id
	 */
    @ApiModelProperty(value = "类目id", notes = "最大长度：19")
    private Long categoryId;
	/**
	 * 类目名称
	 */
	@Size(min = 0, max = 50, message = "类目名称输入不正确")
    @ApiModelProperty(value = "类目名称", notes = "最大长度：100")
    private String categoryName;
	/**
	 * 全局类目名称，使用-分割
	 */
	@Size(min = 0, max = 1000, message = "全局类目名称，使用-分割输入不正确")
    @ApiModelProperty(value = "全局类目名称，使用-分割", notes = "最大长度：1000")
    private String wholeCategoryId;
	/**
	 * 全局类目名称
	 */
	@Size(min = 0, max = 50, message = "全局类目名称输入不正确")
    @ApiModelProperty(value = "全局类目名称", notes = "最大长度：500")
    private String wholeCategoryName;
	/**
	 * 组合商品id
	 */
    @ApiModelProperty(value = "组合商品id", notes = "最大长度：19")
    private Long relationMpId;
	/**
	 * 商品类型(1普通商品、2卡券、5生鲜产品、6增值服务、7其他)
	 */
    @ApiModelProperty(value = "商品类型(1普通商品、2卡券、5生鲜产品、6增值服务、7其他)", notes = "最大长度：10")
    private Integer type;
	/**
	 * 条码
	 */
	@Size(min = 0, max = 50, message = "条码输入不正确")
    @ApiModelProperty(value = "条码", notes = "最大长度：50")
    private String barCode;
	/**
	 * 货号
	 */
	@Size(min = 0, max = 50, message = "货号输入不正确")
    @ApiModelProperty(value = "货号", notes = "最大长度：50")
    private String artNo;
	/**
	 * 未转do数量
	 */
    @ApiModelProperty(value = "未转do数量", notes = "最大长度：10")
    private Integer unDoNum;
	/**
	 * 行号
	 */
    @ApiModelProperty(value = "行号", notes = "最大长度：10")
    private Integer lineNum;
	/**
	 * 虚拟仓库id
	 */
    @ApiModelProperty(value = "虚拟仓库id", notes = "最大长度：19")
    private Long virtalWarehouseId;
	/**
	 * 销售单价
	 */
    @ApiModelProperty(value = "销售单价", notes = "最大长度：18")
    private BigDecimal productPriceFinal;

    /**
     * Holds the order this line belongs to. It is null until setFinSo is called and is not tied to
     * orderCode, so nothing here keeps the two consistent. The API docs list it as not required.
     */
    @ApiModelProperty(value = "原始订单表", required = false)
    private FinSoDTO finSo;

    /**
     * 行号
     */
    private int row;

	/** Setter Or Getter **/
    @Override
	public void setId(Long id){
		// Stores the key as given. Null is accepted, because id carries no validation constraint.
		this.id = id;
	}

	/**
	 * Fulfils the IBaseId<Long> contract by returning whatever setId last stored, or null on a
	 * fresh instance.
	 */
	@Override
    public Long getId(){
		return this.id;
	}
	public void setOrderCode(String orderCode){
		this.orderCode = orderCode;
	}

    public String getOrderCode(){
		return this.orderCode;
	}
	/**
	 * Long ids such as userId carry no constraint, so null passes validation. The "max length 19"
	 * notes in the docs match the 19 digits of the largest Long value.
	 */
	public void setUserId(Long userId){
		this.userId = userId;
	}

    public Long getUserId(){
		return this.userId;
	}
	public void setMerchantId(Long merchantId){
		this.merchantId = merchantId;
	}

    public Long getMerchantId(){
		return this.merchantId;
	}
	public void setProductId(Long productId){
		this.productId = productId;
	}

    public Long getProductId(){
		return this.productId;
	}
	public void setMpId(Long mpId){
		this.mpId = mpId;
	}

    public Long getMpId(){
		return this.mpId;
	}
	public void setStoreMpId(Long storeMpId){
		this.storeMpId = storeMpId;
	}

    public Long getStoreMpId(){
		return this.storeMpId;
	}
	/**
	 * The value is meant to come from the ITEM_STATUS dictionary, but any Integer, or null, is
	 * stored unchecked.
	 */
	public void setItemStatus(Integer itemStatus){
		this.itemStatus = itemStatus;
	}

    public Integer getItemStatus(){
		return this.itemStatus;
	}
	public void setWarehouseId(Long warehouseId){
		this.warehouseId = warehouseId;
	}

    public Long getWarehouseId(){
		return this.warehouseId;
	}
	public void setStoreId(Long storeId){
		this.storeId = storeId;
	}

    public Long getStoreId(){
		return this.storeId;
	}
	/**
	 * Validation allows null, an empty string (min is 0) or up to 50 characters.
	 */
	public void setWarehouseName(String warehouseName){
		this.warehouseName = warehouseName;
	}

    public String getWarehouseName(){
		return this.warehouseName;
	}
	public void setWarehouseCode(String warehouseCode){
		this.warehouseCode = warehouseCode;
	}

    public String getWarehouseCode(){
		return this.warehouseCode;
	}
	/**
	 * Like settleMethod, contractCode passes validation whether it is null, empty or up to 20
	 * characters.
	 */
	public void setContractCode(String contractCode){
		this.contractCode = contractCode;
	}

    public String getContractCode(){
		return this.contractCode;
	}
	public void setSettleMethod(String settleMethod){
		this.settleMethod = settleMethod;
	}

    public String getSettleMethod(){
		return this.settleMethod;
	}
	/**
	 * Stores the line total as given; it is not computed from productPriceSale or productItemNum.
	 * For example, setting a quantity of 2 and a price of 10 leaves this amount unchanged until it
	 * is set separately.
	 */
	public void setProductItemAmount(BigDecimal productItemAmount){
		this.productItemAmount = productItemAmount;
	}

    public BigDecimal getProductItemAmount(){
		return this.productItemAmount;
	}
	/**
	 * The currency symbol is capped at 5 characters when validated. The rate set alongside it is a
	 * BigDecimal with no scale or sign limit.
	 */
	public void setProductItemCurrency(String productItemCurrency){
		this.productItemCurrency = productItemCurrency;
	}

    public String getProductItemCurrency(){
		return this.productItemCurrency;
	}
	public void setProductItemCurrencyName(String productItemCurrencyName){
		this.productItemCurrencyName = productItemCurrencyName;
	}

    public String getProductItemCurrencyName(){
		return this.productItemCurrencyName;
	}
	public void setProductItemCurrencyRate(BigDecimal productItemCurrencyRate){
		this.productItemCurrencyRate = productItemCurrencyRate;
	}

    public BigDecimal getProductItemCurrencyRate(){
		return this.productItemCurrencyRate;
	}
	/**
	 * The quantity is a BigDecimal, so fractional amounts such as 1.5 are stored exactly as given.
	 */
	public void setProductItemNum(BigDecimal productItemNum){
		this.productItemNum = productItemNum;
	}

    public BigDecimal getProductItemNum(){
		return this.productItemNum;
	}
	public void setProductCname(String productCname){
		this.productCname = productCname;
	}

    public String getProductCname(){
		return this.productCname;
	}
	public void setProductPicPath(String productPicPath){
		this.productPicPath = productPicPath;
	}

    public String getProductPicPath(){
		return this.productPicPath;
	}
	/**
	 * Codes 1 to 4 are listed on the field, but the setter does not restrict the value.
	 */
	public void setProductSaleType(Integer productSaleType){
		this.productSaleType = productSaleType;
	}

    public Integer getProductSaleType(){
		return this.productSaleType;
	}
	/**
	 * The original, market and sale prices are three independent fields, and none is derived from
	 * another here.
	 */
	public void setProductPriceOriginal(BigDecimal productPriceOriginal){
		this.productPriceOriginal = productPriceOriginal;
	}

    public BigDecimal getProductPriceOriginal(){
		return this.productPriceOriginal;
	}
	public void setProductPriceMarket(BigDecimal productPriceMarket){
		this.productPriceMarket = productPriceMarket;
	}

    public BigDecimal getProductPriceMarket(){
		return this.productPriceMarket;
	}
	public void setProductPriceSale(BigDecimal productPriceSale){
		this.productPriceSale = productPriceSale;
	}

    public BigDecimal getProductPriceSale(){
		return this.productPriceSale;
	}
	public void setProductTaxAmount(BigDecimal productTaxAmount){
		this.productTaxAmount = productTaxAmount;
	}

    public BigDecimal getProductTaxAmount(){
		return this.productTaxAmount;
	}
	/**
	 * The field lists the buy-type codes, but any Integer or null is stored as is.
	 */
	public void setBuyType(Integer buyType){
		this.buyType = buyType;
	}

    public Integer getBuyType(){
		return this.buyType;
	}
	public void setProductType(Integer productType){
		this.productType = productType;
	}

    public Integer getProductType(){
		return this.productType;
	}
	/**
	 * Points are held as a BigDecimal, so fractional values are kept as given.
	 */
	public void setPmGivePoints(BigDecimal pmGivePoints){
		this.pmGivePoints = pmGivePoints;
	}

    public BigDecimal getPmGivePoints(){
		return this.pmGivePoints;
	}
	/**
	 * The frozen virtual and frozen real stock counts are separate values. Nothing here checks one
	 * against the other or against productItemNum.
	 */
	public void setFrozenVirtalStockNum(BigDecimal frozenVirtalStockNum){
		this.frozenVirtalStockNum = frozenVirtalStockNum;
	}

    public BigDecimal getFrozenVirtalStockNum(){
		return this.frozenVirtalStockNum;
	}
	public void setFrozenRealStockNum(BigDecimal frozenRealStockNum){
		this.frozenRealStockNum = frozenRealStockNum;
	}

    public BigDecimal getFrozenRealStockNum(){
		return this.frozenRealStockNum;
	}
	public void setFrozenRealMessageId(Long frozenRealMessageId){
		this.frozenRealMessageId = frozenRealMessageId;
	}

    public Long getFrozenRealMessageId(){
		return this.frozenRealMessageId;
	}
	public void setProductGrossWeight(BigDecimal productGrossWeight){
		this.productGrossWeight = productGrossWeight;
	}

    public BigDecimal getProductGrossWeight(){
		return this.productGrossWeight;
	}
	/**
	 * Only a length of up to 20 is enforced when validated. Unlike orderCode, this value may be
	 * null or empty.
	 */
	public void setParentOrderCode(String parentOrderCode){
		this.parentOrderCode = parentOrderCode;
	}

    public String getParentOrderCode(){
		return this.parentOrderCode;
	}
	/**
	 * Holds the total before a price change and stays independent of productItemAmount, so both
	 * must be set for a before-and-after comparison to be meaningful.
	 */
	public void setProductItemBeforeAmount(BigDecimal productItemBeforeAmount){
		this.productItemBeforeAmount = productItemBeforeAmount;
	}

    public BigDecimal getProductItemBeforeAmount(){
		return this.productItemBeforeAmount;
	}
	public void setCode(String code){
		this.code = code;
	}

    public String getCode(){
		return this.code;
	}
	public void setThirdMerchantProductCode(String thirdMerchantProductCode){
		this.thirdMerchantProductCode = thirdMerchantProductCode;
	}

    public String getThirdMerchantProductCode(){
		return this.thirdMerchantProductCode;
	}
	public void setUnit(String unit){
		this.unit = unit;
	}

    public String getUnit(){
		return this.unit;
	}
	public void setPlaceOfOrigin(String placeOfOrigin){
		this.placeOfOrigin = placeOfOrigin;
	}

    public String getPlaceOfOrigin(){
		return this.placeOfOrigin;
	}
	/**
	 * Kept as raw text of up to 4000 characters when validated. It is not parsed as JSON here, so
	 * malformed content is stored unchanged.
	 */
	public void setExtInfo(String extInfo){
		this.extInfo = extInfo;
	}

    public String getExtInfo(){
		return this.extInfo;
	}
	public void setStandard(String standard){
		this.standard = standard;
	}

    public String getStandard(){
		return this.standard;
	}
	public void setMaterial(String material){
		this.material = material;
	}

    public String getMaterial(){
		return this.material;
	}
	/**
	 * Holds the unit price before a change, kept apart from productPriceFinal, which is set on its
	 * own.
	 */
	public void setProductPriceBeforeFinal(BigDecimal productPriceBeforeFinal){
		this.productPriceBeforeFinal = productPriceBeforeFinal;
	}

    public BigDecimal getProductPriceBeforeFinal(){
		return this.productPriceBeforeFinal;
	}
	/**
	 * Only 0 and 1 are described, but the setter stores any Integer or null.
	 */
	public void setCommentStatus(Integer commentStatus){
		this.commentStatus = commentStatus;
	}

    public Integer getCommentStatus(){
		return this.commentStatus;
	}
	public void setPromotionProductPriceSettle(BigDecimal promotionProductPriceSettle){
		this.promotionProductPriceSettle = promotionProductPriceSettle;
	}

    public BigDecimal getPromotionProductPriceSettle(){
		return this.promotionProductPriceSettle;
	}
	/**
	 * The field description ties this id to a case where mpId names a child product. Nothing here
	 * checks that the two ids relate.
	 */
	public void setSeriesParentId(Long seriesParentId){
		this.seriesParentId = seriesParentId;
	}

    public Long getSeriesParentId(){
		return this.seriesParentId;
	}
	public void setBrandId(Long brandId){
		this.brandId = brandId;
	}

    public Long getBrandId(){
		return this.brandId;
	}
	public void setBrandName(String brandName){
		this.brandName = brandName;
	}

    public String getBrandName(){
		return this.brandName;
	}
	public void setCategoryId(Long categoryId){
		this.categoryId = categoryId;
	}

    public Long getCategoryId(){
		return this.categoryId;
	}
	public void setCategoryName(String categoryName){
		this.categoryName = categoryName;
	}

    public String getCategoryName(){
		return this.categoryName;
	}
	/**
	 * The '-'-joined segments are kept as one string of up to 1000 characters when validated, and
	 * splitting them is left to callers.
	 */
	public void setWholeCategoryId(String wholeCategoryId){
		this.wholeCategoryId = wholeCategoryId;
	}

    public String getWholeCategoryId(){
		return this.wholeCategoryId;
	}
	/**
	 * Validation caps wholeCategoryName at 50 characters, and null or empty also passes.
	 */
	public void setWholeCategoryName(String wholeCategoryName){
		this.wholeCategoryName = wholeCategoryName;
	}

    public String getWholeCategoryName(){
		return this.wholeCategoryName;
	}
	public void setRelationMpId(Long relationMpId){
		this.relationMpId = relationMpId;
	}

    public Long getRelationMpId(){
		return this.relationMpId;
	}
	/**
	 * The field lists the type codes, but the setter accepts any Integer, including values outside
	 * that list.
	 */
	public void setType(Integer type){
		this.type = type;
	}

    public Integer getType(){
		return this.type;
	}
	public void setBarCode(String barCode){
		this.barCode = barCode;
	}

    public String getBarCode(){
		return this.barCode;
	}
	public void setArtNo(String artNo){
		this.artNo = artNo;
	}

    public String getArtNo(){
		return this.artNo;
	}
	/**
	 * unDoNum is an Integer, so it holds whole counts only, and null is allowed.
	 */
	public void setUnDoNum(Integer unDoNum){
		this.unDoNum = unDoNum;
	}

    public Integer getUnDoNum(){
		return this.unDoNum;
	}
	/**
	 * lineNum is a nullable Integer supplied by callers. Nothing here assigns or orders line
	 * numbers.
	 */
	public void setLineNum(Integer lineNum){
		this.lineNum = lineNum;
	}

    public Integer getLineNum(){
		return this.lineNum;
	}
	/**
	 * The virtual warehouse id is stored separately from warehouseId, and neither is checked
	 * against the other.
	 */
	public void setVirtalWarehouseId(Long virtalWarehouseId){
		this.virtalWarehouseId = virtalWarehouseId;
	}

    public Long getVirtalWarehouseId(){
		return this.virtalWarehouseId;
	}
	/**
	 * productPriceFinal is stored as given. It is not derived from productPriceSale or
	 * promotionProductPriceSettle, so changing those leaves it untouched.
	 */
	public void setProductPriceFinal(BigDecimal productPriceFinal){
		this.productPriceFinal = productPriceFinal;
	}

    public BigDecimal getProductPriceFinal(){
		return this.productPriceFinal;
	}

    /**
     * Stores the reference itself, so the order and this line share one FinSoDTO object. Passing
     * null detaches the line from its order.
     */
    public void setFinSo(FinSoDTO finSo) {
        this.finSo = finSo;
    }

    /**
     * Returns that same shared object, so changes made through it are seen by every holder of the
     * reference.
     */
    public FinSoDTO getFinSo() {
        return finSo;
    }

}
