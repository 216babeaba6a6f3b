/*
 * Mutable bean that gathers, for one order, its identifiers, channel and merchant data, BigDecimal
 * money figures grouped into goods, claims, user, commission and freight parts, the receipt
 * differences, status codes and some product text, alongside time-range, paging and flag fields.
 * It holds no logic: each value declared here is stored and returned unchanged through plain
 * accessors, so nothing is derived, totalled or cross-checked when a field changes. Every object
 * field declared here starts as null, while the primitive row and diffFlag start at 0. It extends
 * BaseVO and implements ISheetRow, whose row index is kept in its own field. Most Date fields
 * carry a yyyy-MM-dd HH:mm:ss pattern in GMT+8 that Jackson uses for both reading and writing.
 */
package com.calvatro.finance.model.vo.bill;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * ISheetRow is satisfied by setRow and getRow, which keep a sheet row index in the row field;
 * every other accessor here is a plain read or write of one field.
 */
public class ReconciliationVueVO extends BaseVO implements ISheetRow {

    private String orderCode;

    /**
     * Boxed Long; null means no task id was supplied.
     */
    private Long taskId;

    /**
     * Text order type, separate from the Integer soOrderType further down; the two are stored
     * independently.
     */
    private String orderType;

    /**
     * Boxed Long, so null means no merchant was given; two ids must be compared with equals, since
     * == compares references and only matches reliably for values in the range Long caches, -128
     * to 127.
     */
    private Long  merchantId;

    /**
     * The channel code and channelName are independent fields; nothing here derives one from the
     * other, so both must be set when both are needed.
     */
    private String channelCode;

    private String channelName;

    /**
     * The difference figures are BigDecimal, whose equals also compares scale: 0.0 and 0.00 are
     * not equal, so a zero test needs compareTo(BigDecimal.ZERO) == 0 or signum() == 0. Any of
     * them may be null if never set.
     */
    private BigDecimal gatheringDifferences; //总收金额差异

    private BigDecimal userGatheringDifferences;//“用户部分”收款差异

    private BigDecimal claimsGatheringDifferences;//理赔收款差异

    private BigDecimal platformGatheringDifferences;//平台收款差额

    /**
     * Its counterpart in ReconciliationVueExportVO is called commissionGatheringDifferences, so a
     * copy that matches properties by name does not carry this value across.
     */
    private BigDecimal commissionGathe;//佣金差额

    /**
     * Unlike the export bean, the creation time here carries a pattern, so Jackson writes and
     * reads it as yyyy-MM-dd HH:mm:ss in GMT+8; text in another layout fails to deserialize.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date orderCreateDate; //下单时间

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date orderCompleteDate;//送达时间

    //商品总部分：

    //商品原总金额
    private BigDecimal goodsSumAmount;

    //单品优惠总金额
    private BigDecimal goodsDiscountAmount;

    //平台商品承担优惠金额
    private BigDecimal jztMerchantDiscountAmount;

    //商品换购抵扣金额
    private BigDecimal jztGoodsChangeDiscountAmount;

    //商品优惠后总金额
    private BigDecimal goodsDiscountSumAmount;

    //百分比 平台佣金比例
    private Integer platformCommissionProportion;

    //订单运费金额
    private BigDecimal orderFreightAmount;

    /**
     * These two discount amounts have no descriptions; like the rest they are only stored and
     * returned, and no link to goodsDiscountAmount or goodsDiscountSumAmount is enforced here.
     */
    private BigDecimal platformGoodsDiscountAmount;

    private BigDecimal jztGoodsDiscountAmount;

    //理赔部分：

    //理赔金额
    private BigDecimal claims;

    //平台理赔金额
    private BigDecimal platformClaimsAmount;

    //用户部分：
    private BigDecimal userPayAmount;

    /**
     * Kept apart from the claims field above it; the two are read and written independently, and
     * nothing here keeps them in step.
     */
    private BigDecimal claimsAmount;

    //平台佣金
    private BigDecimal platformCommission;

    //平台佣金对账收款金额
    private BigDecimal platformCommissionAmount;

    //用户应支付金额
    private BigDecimal userPayPrice;

    //运费部分

    //商家承担运费优惠
    private BigDecimal merchantFreightDiscountAmount;

    //运费原总金额
    private BigDecimal freightSumAmount;

    //平台承担运费优惠
    private BigDecimal platformFreightDiscountAmount;

    //用户应付运费
    private BigDecimal userFreight;

    //平台应付运费
    private BigDecimal platformFreight;

    //版本号
    private Integer versionNo;

    // 备注
    private String remark;

    // 原产地
    private String chineseMedicinalPlaceOfOrigin;

    // 主要原料
    private String mainRawMaterials;

    // 药材包装
    private String medicalPackage;

    // 保质期天数
    private String shelfLifeDays;

    /**
     * The source is carried both as an Integer id and as a String in the next field; neither is
     * derived from the other.
     */
    private Integer sourceId;

    private String source;

    /**
     * Primitive int, so it reads as 0 until setRow is called and cannot signal that no row was
     * assigned.
     */
    private int row;

    /**
     * Start and end bounds of the creation-time range; with the pattern applied, Jackson parses
     * input text as GMT+8, so 00:00:00 entered here is 16:00:00 UTC of the previous day. Nothing
     * here checks that the start comes before the end.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createStartTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createEndTime;

    /**
     * The same pattern and time zone apply to the delivery-time range bounds; either bound may be
     * null when absent.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createAccomplishStartTime;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createAccomplishEndTime;
    /**
     * outOrderNo is kept apart from orderCode and businessJournalNumber; the three are independent
     * fields, and nothing here ties them together.
     */
    private String outOrderNo;

    /**
     * Integer, unlike the BigDecimal difference amounts above, so it cannot hold a fractional sum.
     */
    private Integer proceedsDifferences;

    private String operatorDesc;

    /**
     * operatorType and operatorDesc are independent; setting the type does not fill the
     * description.
     */
    private Integer operatorType;
    //应收合计金额
    private BigDecimal accountReceivable ;
    //实际付款
    private BigDecimal actualPayment;

    private Integer orderCheckStatus;
    //商户名称
    private String merchantName;

    // 渠道类型
    private Integer platformType;

    // 渠道订单号
    private String businessJournalNumber;
    //订单类型
    private Integer soOrderType;
    //订单类型（共配单）
    private Integer soOrderSource;

    private String extField5;
    //订单状态
    private Integer orderStatus;
    //对账状态
    private Integer checkFlag;
    //对账时间
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date checkTime;

    //对账时间起止
    private String checkTimeStartTime;
    /**
     * Unlike the other range bounds, the check-time bounds are plain Strings with no JSON pattern,
     * so any text is accepted and no format is enforced here.
     */
    private String checkTimeEndTime;

    /**
     * The paging values are boxed Integers, so null means none was sent; no default page or page
     * size is applied in this class.
     */
    @ApiModelProperty(value = "当前页码")
    private Integer currentPage;

    @ApiModelProperty(value = "页面pageSize")
    private Integer itemsPerPage;


    /**
     * Primitive int defaulting to 0, so a flag that was never set cannot be told apart from one
     * explicitly set to 0, unlike the Integer fields that stay null.
     */
    private int diffFlag;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Integer getSoOrderSource() {
        return soOrderSource;
    }

    public void setSoOrderSource(Integer soOrderSource) {
        this.soOrderSource = soOrderSource;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }

    public String getBusinessJournalNumber() {
        return businessJournalNumber;
    }

    public void setBusinessJournalNumber(String businessJournalNumber) {
        this.businessJournalNumber = businessJournalNumber;
    }

    public Integer getSoOrderType() {
        return soOrderType;
    }

    public void setSoOrderType(Integer soOrderType) {
        this.soOrderType = soOrderType;
    }

    /**
     * Returns the stored reference; BigDecimal is immutable, so unlike with the Date getters a
     * caller cannot alter the value held here.
     */
    public BigDecimal getGatheringDifferences() {
        return gatheringDifferences;
    }

    public void setGatheringDifferences(BigDecimal gatheringDifferences) {
        this.gatheringDifferences = gatheringDifferences;
    }

    public BigDecimal getUserGatheringDifferences() {
        return userGatheringDifferences;
    }

    public void setUserGatheringDifferences(BigDecimal userGatheringDifferences) {
        this.userGatheringDifferences = userGatheringDifferences;
    }

    public BigDecimal getClaimsGatheringDifferences() {
        return claimsGatheringDifferences;
    }

    public void setClaimsGatheringDifferences(BigDecimal claimsGatheringDifferences) {
        this.claimsGatheringDifferences = claimsGatheringDifferences;
    }

    public BigDecimal getPlatformGatheringDifferences() {
        return platformGatheringDifferences;
    }

    public void setPlatformGatheringDifferences(BigDecimal platformGatheringDifferences) {
        this.platformGatheringDifferences = platformGatheringDifferences;
    }

    public BigDecimal getCommissionGathe() {
        return commissionGathe;
    }

    public void setCommissionGathe(BigDecimal commissionGathe) {
        this.commissionGathe = commissionGathe;
    }

    public Integer getOrderCheckStatus() {
        return orderCheckStatus;
    }

    public void setOrderCheckStatus(Integer orderCheckStatus) {
        this.orderCheckStatus = orderCheckStatus;
    }
    public String getOperatorDesc() {
        return operatorDesc;
    }

    public void setOperatorDesc(String operatorDesc) {
        this.operatorDesc = operatorDesc;
    }

    public Integer getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(Integer operatorType) {
        this.operatorType = operatorType;
    }

    public Integer getProceedsDifferences() {
        return proceedsDifferences;
    }

    public void setProceedsDifferences(Integer proceedsDifferences) {
        this.proceedsDifferences = proceedsDifferences;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    /**
     * Returns the stored Date instance itself; Date is mutable, so changing the returned object
     * also changes this bean, and the same holds for every Date getter here.
     */
    public Date getOrderCreateDate() {
        return orderCreateDate;
    }

    public void setOrderCreateDate(Date orderCreateDate) {
        this.orderCreateDate = orderCreateDate;
    }

    public Date getOrderCompleteDate() {
        return orderCompleteDate;
    }

    public void setOrderCompleteDate(Date orderCompleteDate) {
        this.orderCompleteDate = orderCompleteDate;
    }

    /**
     * The goods figures are stored one by one; no total is derived or checked here, so
     * inconsistent values set by a caller are kept as they are.
     */
    public BigDecimal getGoodsSumAmount() {
        return goodsSumAmount;
    }

    public void setGoodsSumAmount(BigDecimal goodsSumAmount) {
        this.goodsSumAmount = goodsSumAmount;
    }

    public BigDecimal getGoodsDiscountAmount() {
        return goodsDiscountAmount;
    }

    public void setGoodsDiscountAmount(BigDecimal goodsDiscountAmount) {
        this.goodsDiscountAmount = goodsDiscountAmount;
    }

    public BigDecimal getJztMerchantDiscountAmount() {
        return jztMerchantDiscountAmount;
    }

    public void setJztMerchantDiscountAmount(BigDecimal jztMerchantDiscountAmount) {
        this.jztMerchantDiscountAmount = jztMerchantDiscountAmount;
    }

    public BigDecimal getJztGoodsChangeDiscountAmount() {
        return jztGoodsChangeDiscountAmount;
    }

    public void setJztGoodsChangeDiscountAmount(BigDecimal jztGoodsChangeDiscountAmount) {
        this.jztGoodsChangeDiscountAmount = jztGoodsChangeDiscountAmount;
    }

    public BigDecimal getGoodsDiscountSumAmount() {
        return goodsDiscountSumAmount;
    }

    public void setGoodsDiscountSumAmount(BigDecimal goodsDiscountSumAmount) {
        this.goodsDiscountSumAmount = goodsDiscountSumAmount;
    }

    /**
     * The field is marked as a percentage and stored as an Integer, so only whole percents fit: 5
     * stands for 5 percent, and a rate of 2.5 percent cannot be held.
     */
    public Integer getPlatformCommissionProportion() {
        return platformCommissionProportion;
    }

    public void setPlatformCommissionProportion(Integer platformCommissionProportion) {
        this.platformCommissionProportion = platformCommissionProportion;
    }

    public BigDecimal getOrderFreightAmount() {
        return orderFreightAmount;
    }

    public void setOrderFreightAmount(BigDecimal orderFreightAmount) {
        this.orderFreightAmount = orderFreightAmount;
    }

    public BigDecimal getPlatformGoodsDiscountAmount() {
        return platformGoodsDiscountAmount;
    }

    public void setPlatformGoodsDiscountAmount(BigDecimal platformGoodsDiscountAmount) {
        this.platformGoodsDiscountAmount = platformGoodsDiscountAmount;
    }

    public BigDecimal getJztGoodsDiscountAmount() {
        return jztGoodsDiscountAmount;
    }

    public void setJztGoodsDiscountAmount(BigDecimal jztGoodsDiscountAmount) {
        this.jztGoodsDiscountAmount = jztGoodsDiscountAmount;
    }

    public BigDecimal getClaims() {
        return claims;
    }

    public void setClaims(BigDecimal claims) {
        this.claims = claims;
    }

    public BigDecimal getPlatformClaimsAmount() {
        return platformClaimsAmount;
    }

    public void setPlatformClaimsAmount(BigDecimal platformClaimsAmount) {
        this.platformClaimsAmount = platformClaimsAmount;
    }

    public BigDecimal getUserPayAmount() {
        return userPayAmount;
    }

    public void setUserPayAmount(BigDecimal userPayAmount) {
        this.userPayAmount = userPayAmount;
    }

    public BigDecimal getClaimsAmount() {
        return claimsAmount;
    }

    public void setClaimsAmount(BigDecimal claimsAmount) {
        this.claimsAmount = claimsAmount;
    }

    public BigDecimal getPlatformCommission() {
        return platformCommission;
    }

    public void setPlatformCommission(BigDecimal platformCommission) {
        this.platformCommission = platformCommission;
    }

    public BigDecimal getPlatformCommissionAmount() {
        return platformCommissionAmount;
    }

    public void setPlatformCommissionAmount(BigDecimal platformCommissionAmount) {
        this.platformCommissionAmount = platformCommissionAmount;
    }

    public BigDecimal getUserPayPrice() {
        return userPayPrice;
    }

    public void setUserPayPrice(BigDecimal userPayPrice) {
        this.userPayPrice = userPayPrice;
    }

    public BigDecimal getMerchantFreightDiscountAmount() {
        return merchantFreightDiscountAmount;
    }

    public void setMerchantFreightDiscountAmount(BigDecimal merchantFreightDiscountAmount) {
        this.merchantFreightDiscountAmount = merchantFreightDiscountAmount;
    }

    /**
     * The freight figures follow the same rule as the goods ones: each is stored on its own, and
     * no total or payable share is recomputed when another changes.
     */
    public BigDecimal getFreightSumAmount() {
        return freightSumAmount;
    }

    public void setFreightSumAmount(BigDecimal freightSumAmount) {
        this.freightSumAmount = freightSumAmount;
    }

    public BigDecimal getPlatformFreightDiscountAmount() {
        return platformFreightDiscountAmount;
    }

    public void setPlatformFreightDiscountAmount(BigDecimal platformFreightDiscountAmount) {
        this.platformFreightDiscountAmount = platformFreightDiscountAmount;
    }

    public BigDecimal getUserFreight() {
        return userFreight;
    }

    public void setUserFreight(BigDecimal userFreight) {
        this.userFreight = userFreight;
    }

    public BigDecimal getPlatformFreight() {
        return platformFreight;
    }

    public void setPlatformFreight(BigDecimal platformFreight) {
        this.platformFreight = platformFreight;
    }

    /**
     * Integer, so it can be null; this class neither increments nor compares it.
     */
    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChineseMedicinalPlaceOfOrigin() {
        return chineseMedicinalPlaceOfOrigin;
    }

    public void setChineseMedicinalPlaceOfOrigin(String chineseMedicinalPlaceOfOrigin) {
        this.chineseMedicinalPlaceOfOrigin = chineseMedicinalPlaceOfOrigin;
    }

    public String getMainRawMaterials() {
        return mainRawMaterials;
    }

    public void setMainRawMaterials(String mainRawMaterials) {
        this.mainRawMaterials = mainRawMaterials;
    }

    public String getMedicalPackage() {
        return medicalPackage;
    }

    public void setMedicalPackage(String medicalPackage) {
        this.medicalPackage = medicalPackage;
    }

    public String getShelfLifeDays() {
        return shelfLifeDays;
    }

    public void setShelfLifeDays(String shelfLifeDays) {
        this.shelfLifeDays = shelfLifeDays;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Date getCreateStartTime() {
        return createStartTime;
    }

    public void setCreateStartTime(Date createStartTime) {
        this.createStartTime = createStartTime;
    }

    public Date getCreateEndTime() {
        return createEndTime;
    }

    public void setCreateEndTime(Date createEndTime) {
        this.createEndTime = createEndTime;
    }

    public Date getCreateAccomplishStartTime() {
        return createAccomplishStartTime;
    }

    public void setCreateAccomplishStartTime(Date createAccomplishStartTime) {
        this.createAccomplishStartTime = createAccomplishStartTime;
    }

    public Date getCreateAccomplishEndTime() {
        return createAccomplishEndTime;
    }

    public void setCreateAccomplishEndTime(Date createAccomplishEndTime) {
        this.createAccomplishEndTime = createAccomplishEndTime;
    }

    /**
     * The receivable total and the actual payment are stored apart from gatheringDifferences;
     * nothing here recomputes the difference when either changes.
     */
    public BigDecimal getAccountReceivable() {
        return accountReceivable;
    }

    public void setAccountReceivable(BigDecimal accountReceivable) {
        this.accountReceivable = accountReceivable;
    }

    public BigDecimal getActualPayment() {
        return actualPayment;
    }

    public void setActualPayment(BigDecimal actualPayment) {
        this.actualPayment = actualPayment;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getExtField5() {
        return extField5;
    }

    public void setExtField5(String extField5) {
        this.extField5 = extField5;
    }

    /**
     * Part of ISheetRow: stores whatever index the caller passes, with no range check, so negative
     * values are kept as given.
     */
    @Override
    public void setRow(int row) {
        this.row = row;
    }

    @Override
    public int getRow() {
        return row;
    }

    public Integer getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(Integer checkFlag) {
        this.checkFlag = checkFlag;
    }

    /**
     * Returns a Date, while setCheckTimeStartTime and setCheckTimeEndTime take Strings, so
     * comparing this time against those bounds needs a parse step.
     */
    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Returns the text exactly as set; it is neither parsed nor validated here.
     */
    public String getCheckTimeStartTime() {
        return checkTimeStartTime;
    }

    public void setCheckTimeStartTime(String checkTimeStartTime) {
        this.checkTimeStartTime = checkTimeStartTime;
    }

    public String getCheckTimeEndTime() {
        return checkTimeEndTime;
    }

    public void setCheckTimeEndTime(String checkTimeEndTime) {
        this.checkTimeEndTime = checkTimeEndTime;
    }

    public int getDiffFlag() {
        return diffFlag;
    }

    public void setDiffFlag(int diffFlag) {
        this.diffFlag = diffFlag;
    }

}
