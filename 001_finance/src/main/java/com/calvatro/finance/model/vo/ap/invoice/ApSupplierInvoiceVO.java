/*
 * Carries one supplier invoice record as a plain bean: invoice identity, seller and buyer details,
 * amounts and tax rate, status codes, red-invoice links, customer and settlement-object fields,
 * plus detail lines and attachments. Each value is reached only through its getter and setter
 * pair, and the Swagger annotations add a description for the API model. Numeric code fields are
 * paired with String label fields marked with the project's Transient annotation. No method here
 * maps a code to its label, so whoever fills the VO must set both. No method validates, derives or
 * cross-checks anything, and no call order is needed: every field starts as null and keeps
 * whatever its setter last received.
 */
package com.calvatro.finance.model.vo.ap.invoice;

import com.calvatro.db.annotation.Transient;
import com.calvatro.finance.model.vo.common.file.BaseFileAttachmentVO;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * 发票信息管理表 VO类
 * </p>
 */
@ApiModel("发票信息管理表VO")
public class ApSupplierInvoiceVO extends BaseVO {

    /**
     * 发票编码
     */
    @ApiModelProperty("发票编码")
    private String invoiceCode;

    /**
     * 供应商编码
     */
    @ApiModelProperty("供应商编码")
    private String supplierCode;

    /**
     * 供应商名称
     */
    @ApiModelProperty("供应商名称")
    private String supplierName;

    /**
     * 门店编码
     */
    @ApiModelProperty("门店编码")
    private String storeCode;

    /**
     * 门店名称
     */
    @ApiModelProperty("门店名称")
    private String storeName;

    /**
     * 商家id
     */
    @ApiModelProperty("商家id")
    private Long merchantId;

    /**
     * 商家编码
     */
    @ApiModelProperty("商家编码")
    private String merchantCode;

    /**
     * 商家名称
     */
    @ApiModelProperty("商家名称")
    private String merchantName;

    /**
     * 发票左编码: 与发票右编码组合唯一
     */
    @ApiModelProperty("发票左编码: 与发票右编码组合唯一")
    private String invoiceLeftCode;

    /**
     * 发票右编码: 与发票左编码组合唯一
     */
    @ApiModelProperty("发票右编码: 与发票左编码组合唯一")
    private String invoiceRightCode;

    /**
     * 发票类型 1普通 2增值税发票
     */
    @ApiModelProperty("发票类型 1普通 2增值税发票")
    private Integer invoiceType;

    /**
     * 发票抬头类型 1个人 2公司
     */
    @ApiModelProperty("发票抬头类型 1个人 2公司")
    private Integer invoiceTitleType;

    /**
     * 发票抬头内容
     */
    @ApiModelProperty("发票抬头内容")
    private String invoiceTitleContent;

    /**
     * 开票日期
     */
    @ApiModelProperty("开票日期")
    private Date invoiceTime;

    /**
     * 发票未税金额
     */
    @ApiModelProperty("发票未税金额")
    private BigDecimal invoiceUnTaxedAmt;

    /**
     * 发票税额
     */
    @ApiModelProperty("发票税额")
    private BigDecimal invoiceTaxAmt;

    /**
     * 发票金额
     */
    @ApiModelProperty("发票金额")
    private BigDecimal invoiceTaxedAmt;

    /**
     * 发票税率
     */
    @ApiModelProperty("发票税率")
    private BigDecimal invoiceTaxRate;

    /**
     * 销售方名称
     */
    @ApiModelProperty("销售方名称")
    private String salerName;

    /**
     * 销售方纳税人识别码
     */
    @ApiModelProperty("销售方纳税人识别码")
    private String salerTaxCode;

    /**
     * 销售方地址
     */
    @ApiModelProperty("销售方地址")
    private String salerAddress;

    /**
     * 销售方电话
     */
    @ApiModelProperty("销售方电话")
    private String salerTelephone;

    /**
     * 销售方开户行
     */
    @ApiModelProperty("销售方开户行")
    private String salerBankName;

    /**
     * 销售方银行账号
     */
    @ApiModelProperty("销售方银行账号")
    private String salerAccountNo;

    /**
     * 销售方资质证书url地址
     */
    @ApiModelProperty("销售方资质证书url地址")
    private String salerCertificatePath;

    /**
     * 购买方名称
     */
    @ApiModelProperty("购买方名称")
    private String purchaserName;

    /**
     * 购买方纳税人识别码
     */
    @ApiModelProperty("购买方纳税人识别码")
    private String purchaserTaxCode;

    /**
     * 购买方地址
     */
    @ApiModelProperty("购买方地址")
    private String purchaserAddress;

    /**
     * 购买方电话
     */
    @ApiModelProperty("购买方电话")
    private String purchaserTelephone;

    /**
     * 购买方开户行
     */
    @ApiModelProperty("购买方开户行")
    private String purchaserBankName;

    /**
     * 购买方银行账号
     */
    @ApiModelProperty("购买方银行账号")
    private String purchaserAccountNo;

    /**
     * 购买方资质证书url地址
     */
    @ApiModelProperty("购买方资质证书url地址")
    private String purchaserCertificatePath;

    /**
     * 状态 1未审核 2已审核 3审核拒绝 4已作废
     */
    @ApiModelProperty("状态 1未审核 2已审核 3审核拒绝 4已作废")
    private Integer status;

    /**
     * 付款状态 1未付款 2已付款
     */
    @ApiModelProperty("付款状态 1未付款 2已付款")
    private Integer paymentStatus;

    /**
     * 结算状态 1未结算 2已结算
     */
    @ApiModelProperty("结算状态 1未结算 2已结算")
    private Integer settlementStatus;

    /**
     * 开票状态 0无需开票 1待开票 2已开票 3开票中 4开票失败
     */
    @ApiModelProperty("开票状态 0无需开票 1待开票 2已开票 3开票中 4开票失败")
    private Integer openStatus;

    /**
     * 开票重试次数
     */
    @ApiModelProperty("开票重试次数")
    private Integer openRetryCount;

    /**
     * 开票错误信息
     */
    @ApiModelProperty("开票错误信息")
    private String openErrorMsg;

    /**
     * 开票成功时间
     */
    @ApiModelProperty("开票成功时间")
    private Date openTime;

    /**
     * 发票pdf地址
     */
    @ApiModelProperty("发票pdf地址")
    private String invoicePdfPath;

    /**
     * 发票img地址
     */
    @ApiModelProperty("发票img地址")
    private String invoiceImgPath;

    /**
     * 发票邮箱地址
     */
    @ApiModelProperty("发票邮箱地址")
    private String invoiceReceiverMail;

    /**
     * 第三方发票编码
     */
    @ApiModelProperty("第三方发票编码")
    private String thirdInvoiceCode;

    /**
     * 审核时间
     */
    @ApiModelProperty("审核时间")
    private Date auditTime;

    /**
     * 复核人
     */
    @ApiModelProperty("复核人")
    private String auditUsername;

    /**
     * 来源创建类型:1平台销售,2平台采购,3商家采购
     */
    @ApiModelProperty("来源创建类型:1平台销售,2平台采购,3商家采购")
    private Integer createSrcType;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String remark;

    /**
     * 版本号 默认0
     */
    @ApiModelProperty("版本号 默认0")
    private Integer versionNo;

    /**
     * 发票号码
     */
    @ApiModelProperty("发票号码")
    private String invoiceNo;

    /**
     * 校验码
     */
    @ApiModelProperty("校验码")
    private String validateNo;

    /**
     * 原发票id 红票必传
     */
    @ApiModelProperty("原发票id 红票必传")
    private Long proInvoiceId;

    /**
     * 原发票编码 红票必传
     */
    @ApiModelProperty("原发票编码 红票必传")
    private String proInvoiceCode;

    /**
     * 原发票号码 红票必传
     */
    @ApiModelProperty("原发票号码 红票必传")
    private String proInvoiceNo;

    /**
     * 店铺id
     */
    @ApiModelProperty("店铺id")
    private Long storeId;

    /**
     * 开票类型，0:蓝票 1:红票
     */
    @ApiModelProperty("开票类型，0:蓝票 1:红票")
    private Integer invoiceBillingType;

    /**
     * 开票样式，0:纸质，1：电子
     */
    @ApiModelProperty("开票样式，0:纸质，1：电子")
    private Integer invoiceStyle;

    
    
    
    /**
     * Label for invoiceType. Nothing here converts the code into this text, so a VO with
     * invoiceType 2 still returns null from getInvoiceTypeText until the label is set separately.
     */
    @Transient
    private String invoiceTypeText;
    
    /**
     * Label for invoiceTitleType. It stays null unless its own setter is called, even when the
     * code field already holds 1 or 2.
     */
    @Transient
    private String invoiceTitleTypeText;

    /**
     * Label for status. Because setStatus accepts any Integer, this text may describe a code
     * outside the four listed ones if a caller stores one.
     */
    @Transient
    private String statusText;

    /**
     * Label for paymentStatus. It is an independent field, so changing paymentStatus later leaves
     * the old label in place until this text is set again.
     */
    @Transient
    private String paymentStatusText;

    /**
     * Label for settlementStatus. Like the other labels, it is never refreshed when its code
     * changes.
     */
    @Transient
    private String settlementStatusText;

    /**
     * Label for openStatus, whose codes start at 0. A caller must treat 0 as a real code needing a
     * label; only null means the code is unset.
     */
    @Transient
    private String openStatusText;

    /**
     * Label for createSrcType. It is filled only by its setter and is not checked against the
     * three listed source codes.
     */
    @Transient
    private String createSrcTypeText;

    /**
     * Label for invoiceBillingType. When that code is 1, the field comments mark the proInvoice
     * fields as required, but nothing in this class checks that they are filled.
     */
    @Transient
    private String invoiceBillingTypeText;

    /**
     * Label for invoiceStyle, whose codes are 0 and 1. A null invoiceStyle and a 0 are different
     * states here, and this text does not tell them apart.
     */
    @Transient
    private String invoiceStyleText;

    /**
     * 客商Id
     */
    private Long customerId;

    /**
     * 客商类型
     */
    private Long customerType;

    /**
     * Label for customerType, which is a Long rather than an Integer like the other codes. For
     * example, Long.valueOf(1).equals(Integer.valueOf(1)) is false, so a lookup keyed on Integer
     * codes will miss unless the value is converted first.
     */
    @Transient
    private String customerTypeText;

    /**
     * 客商编码
     */
    private String customerCode;

    /**
     * 客商名称
     */
    private String customerName;

    /** 红冲理由 */
    private String redReason;

    /** 红冲标识 */
    private Integer redFlag;

    /**
     * Label for redFlag. It is a separate field from redFlushText further down, and setting one
     * leaves the other unchanged.
     */
    @Transient
    private String redFlagText;

    /**
     * 销项发票 明细数据
     */
    @Transient
    private List<ApSupplierInvoiceDetailVO> supplierInvoiceDetail;


    /**
     * Integer code with no listed values. Its label is kept in taxTreatmentText, and neither field
     * is checked here.
     */
    private Integer taxTreatment;

    /**
     * Label for taxTreatment. It stays null until set, whatever taxTreatment holds.
     */
    @Transient
    private String taxTreatmentText;


    /**
     * 扣除额
     */
    private BigDecimal deduction;

    /**
     * 复核人
     */
    private String salerChecker;

    /**
     * 开票人
     */
    private String salerDrawer;

    /**
     * 收款人
     */
    private String salerPayee;

    /**
     * 取票人电话
     */
    private String purchaserReceiverTel;

    /**
     * 收票人邮箱
     */
    private String purchaserEmail;

    /**
     * 购买方类型
     */
    private Integer purchaserType;

    /**
     * Label for purchaserType. It is set only through its setter, and the class never compares it
     * with the code.
     */
    @Transient
    private String purchaserTypeText;

    // 业务对象类型
    private Integer settleObjType;
    
    /**
     * Label for settleObjType. The id, code and name fields below describe the same settlement
     * object, but nothing keeps the four values in step.
     */
    @Transient
    private String settleObjTypeText;
    
    // 业务对象id
    private Long settleObjId;
    
    // 业务对象编码
    private String settleObjCode;
    
    // 业务对象名称
    private String settleObjName;

    /**
     * File attachments, held by reference. The field is null until set, and null and an empty list
     * remain distinct to a reader of getAttachments.
     */
    @Transient
    private List<BaseFileAttachmentVO> attachments;
    
    
    /**
     * Stores the value exactly as given, including null or blank text. There is no trimming and no
     * format check.
     */
    public void setInvoiceCode(String invoiceCode){
        this.invoiceCode=invoiceCode;
    }
    
    public String getInvoiceCode(){
        return this.invoiceCode;
    }

    public void setSupplierCode(String supplierCode){
        this.supplierCode=supplierCode;
    }
    
    public String getSupplierCode(){
        return this.supplierCode;
    }

    public void setSupplierName(String supplierName){
        this.supplierName=supplierName;
    }
    
    public String getSupplierName(){
        return this.supplierName;
    }

    public void setStoreCode(String storeCode){
        this.storeCode=storeCode;
    }
    
    public String getStoreCode(){
        return this.storeCode;
    }

    public void setStoreName(String storeName){
        this.storeName=storeName;
    }
    
    public String getStoreName(){
        return this.storeName;
    }

    public void setMerchantId(Long merchantId){
        this.merchantId=merchantId;
    }
    
    public Long getMerchantId(){
        return this.merchantId;
    }

    public void setMerchantCode(String merchantCode){
        this.merchantCode=merchantCode;
    }
    
    public String getMerchantCode(){
        return this.merchantCode;
    }

    public void setMerchantName(String merchantName){
        this.merchantName=merchantName;
    }
    
    public String getMerchantName(){
        return this.merchantName;
    }

    /**
     * The left and right codes are set separately. A caller changing the pair must call both
     * setters, and the uniqueness named in the field comment is not enforced here.
     */
    public void setInvoiceLeftCode(String invoiceLeftCode){
        this.invoiceLeftCode=invoiceLeftCode;
    }
    
    public String getInvoiceLeftCode(){
        return this.invoiceLeftCode;
    }

    public void setInvoiceRightCode(String invoiceRightCode){
        this.invoiceRightCode=invoiceRightCode;
    }
    
    public String getInvoiceRightCode(){
        return this.invoiceRightCode;
    }

    /**
     * Accepts any Integer, including null and values other than 1 and 2, and does not update
     * invoiceTypeText.
     */
    public void setInvoiceType(Integer invoiceType){
        this.invoiceType=invoiceType;
    }
    
    public Integer getInvoiceType(){
        return this.invoiceType;
    }

    public void setInvoiceTitleType(Integer invoiceTitleType){
        this.invoiceTitleType=invoiceTitleType;
    }
    
    public Integer getInvoiceTitleType(){
        return this.invoiceTitleType;
    }

    public void setInvoiceTitleContent(String invoiceTitleContent){
        this.invoiceTitleContent=invoiceTitleContent;
    }
    
    public String getInvoiceTitleContent(){
        return this.invoiceTitleContent;
    }

    /**
     * Stores the caller's Date object itself. Date is mutable, so a later setTime on that object
     * also changes the value this VO returns.
     */
    public void setInvoiceTime(Date invoiceTime){
        this.invoiceTime=invoiceTime;
    }
    
    /**
     * Returns the stored Date object, not a copy. Changes made by the receiver show up in this VO.
     */
    public Date getInvoiceTime(){
        return this.invoiceTime;
    }

    /**
     * The three amounts are set independently. No method here adds the untaxed amount and the tax
     * amount or applies invoiceTaxRate, so keeping them consistent rests with the caller.
     * BigDecimal is immutable, so sharing the reference cannot alter the stored amount.
     */
    public void setInvoiceUnTaxedAmt(BigDecimal invoiceUnTaxedAmt){
        this.invoiceUnTaxedAmt=invoiceUnTaxedAmt;
    }
    
    public BigDecimal getInvoiceUnTaxedAmt(){
        return this.invoiceUnTaxedAmt;
    }

    public void setInvoiceTaxAmt(BigDecimal invoiceTaxAmt){
        this.invoiceTaxAmt=invoiceTaxAmt;
    }
    
    public BigDecimal getInvoiceTaxAmt(){
        return this.invoiceTaxAmt;
    }

    public void setInvoiceTaxedAmt(BigDecimal invoiceTaxedAmt){
        this.invoiceTaxedAmt=invoiceTaxedAmt;
    }
    
    public BigDecimal getInvoiceTaxedAmt(){
        return this.invoiceTaxedAmt;
    }

    /**
     * Stored as given. This class fixes neither the scale of the rate nor whether it is held as a
     * fraction or a percentage.
     */
    public void setInvoiceTaxRate(BigDecimal invoiceTaxRate){
        this.invoiceTaxRate=invoiceTaxRate;
    }
    
    public BigDecimal getInvoiceTaxRate(){
        return this.invoiceTaxRate;
    }

    public void setSalerName(String salerName){
        this.salerName=salerName;
    }
    
    public String getSalerName(){
        return this.salerName;
    }

    public void setSalerTaxCode(String salerTaxCode){
        this.salerTaxCode=salerTaxCode;
    }
    
    public String getSalerTaxCode(){
        return this.salerTaxCode;
    }

    public void setSalerAddress(String salerAddress){
        this.salerAddress=salerAddress;
    }
    
    public String getSalerAddress(){
        return this.salerAddress;
    }

    public void setSalerTelephone(String salerTelephone){
        this.salerTelephone=salerTelephone;
    }
    
    public String getSalerTelephone(){
        return this.salerTelephone;
    }

    public void setSalerBankName(String salerBankName){
        this.salerBankName=salerBankName;
    }
    
    public String getSalerBankName(){
        return this.salerBankName;
    }

    public void setSalerAccountNo(String salerAccountNo){
        this.salerAccountNo=salerAccountNo;
    }
    
    public String getSalerAccountNo(){
        return this.salerAccountNo;
    }

    /**
     * Kept as a plain String. It is not parsed or checked as a URL.
     */
    public void setSalerCertificatePath(String salerCertificatePath){
        this.salerCertificatePath=salerCertificatePath;
    }
    
    public String getSalerCertificatePath(){
        return this.salerCertificatePath;
    }

    public void setPurchaserName(String purchaserName){
        this.purchaserName=purchaserName;
    }
    
    public String getPurchaserName(){
        return this.purchaserName;
    }

    public void setPurchaserTaxCode(String purchaserTaxCode){
        this.purchaserTaxCode=purchaserTaxCode;
    }
    
    public String getPurchaserTaxCode(){
        return this.purchaserTaxCode;
    }

    public void setPurchaserAddress(String purchaserAddress){
        this.purchaserAddress=purchaserAddress;
    }
    
    public String getPurchaserAddress(){
        return this.purchaserAddress;
    }

    public void setPurchaserTelephone(String purchaserTelephone){
        this.purchaserTelephone=purchaserTelephone;
    }
    
    public String getPurchaserTelephone(){
        return this.purchaserTelephone;
    }

    public void setPurchaserBankName(String purchaserBankName){
        this.purchaserBankName=purchaserBankName;
    }
    
    public String getPurchaserBankName(){
        return this.purchaserBankName;
    }

    public void setPurchaserAccountNo(String purchaserAccountNo){
        this.purchaserAccountNo=purchaserAccountNo;
    }
    
    public String getPurchaserAccountNo(){
        return this.purchaserAccountNo;
    }

    public void setPurchaserCertificatePath(String purchaserCertificatePath){
        this.purchaserCertificatePath=purchaserCertificatePath;
    }
    
    public String getPurchaserCertificatePath(){
        return this.purchaserCertificatePath;
    }

    /**
     * No transition rule is applied, so a status can be moved from any code to any other,
     * including back from 4 to 1, and statusText is left as it was.
     */
    public void setStatus(Integer status){
        this.status=status;
    }
    
    public Integer getStatus(){
        return this.status;
    }

    public void setPaymentStatus(Integer paymentStatus){
        this.paymentStatus=paymentStatus;
    }
    
    public Integer getPaymentStatus(){
        return this.paymentStatus;
    }

    public void setSettlementStatus(Integer settlementStatus){
        this.settlementStatus=settlementStatus;
    }
    
    public Integer getSettlementStatus(){
        return this.settlementStatus;
    }

    /**
     * Any Integer is accepted. Code 0 is a valid stored value and is not the same as null.
     */
    public void setOpenStatus(Integer openStatus){
        this.openStatus=openStatus;
    }
    
    public Integer getOpenStatus(){
        return this.openStatus;
    }

    /**
     * Nothing here increments the count or caps it. It is null until set, and unboxing it into an
     * int without a null check throws NullPointerException.
     */
    public void setOpenRetryCount(Integer openRetryCount){
        this.openRetryCount=openRetryCount;
    }
    
    public Integer getOpenRetryCount(){
        return this.openRetryCount;
    }

    public void setOpenErrorMsg(String openErrorMsg){
        this.openErrorMsg=openErrorMsg;
    }
    
    public String getOpenErrorMsg(){
        return this.openErrorMsg;
    }

    /**
     * Stores the Date reference as given. Nothing ties it to openStatus, so a success time can sit
     * beside any status code.
     */
    public void setOpenTime(Date openTime){
        this.openTime=openTime;
    }
    
    public Date getOpenTime(){
        return this.openTime;
    }

    public void setInvoicePdfPath(String invoicePdfPath){
        this.invoicePdfPath=invoicePdfPath;
    }
    
    public String getInvoicePdfPath(){
        return this.invoicePdfPath;
    }

    public void setInvoiceImgPath(String invoiceImgPath){
        this.invoiceImgPath=invoiceImgPath;
    }
    
    public String getInvoiceImgPath(){
        return this.invoiceImgPath;
    }

    public void setInvoiceReceiverMail(String invoiceReceiverMail){
        this.invoiceReceiverMail=invoiceReceiverMail;
    }
    
    public String getInvoiceReceiverMail(){
        return this.invoiceReceiverMail;
    }

    public void setThirdInvoiceCode(String thirdInvoiceCode){
        this.thirdInvoiceCode=thirdInvoiceCode;
    }
    
    public String getThirdInvoiceCode(){
        return this.thirdInvoiceCode;
    }

    /**
     * Stores the Date reference as given. It is not set automatically when status changes.
     */
    public void setAuditTime(Date auditTime){
        this.auditTime=auditTime;
    }
    
    public Date getAuditTime(){
        return this.auditTime;
    }

    public void setAuditUsername(String auditUsername){
        this.auditUsername=auditUsername;
    }
    
    public String getAuditUsername(){
        return this.auditUsername;
    }

    public void setCreateSrcType(Integer createSrcType){
        this.createSrcType=createSrcType;
    }
    
    public Integer getCreateSrcType(){
        return this.createSrcType;
    }

    public void setRemark(String remark){
        this.remark=remark;
    }
    
    public String getRemark(){
        return this.remark;
    }

    /**
     * The field has no initializer, so a new instance returns null from getVersionNo despite the
     * default named in its comment. Unboxing that null to an int throws NullPointerException.
     */
    public void setVersionNo(Integer versionNo){
        this.versionNo=versionNo;
    }
    
    public Integer getVersionNo(){
        return this.versionNo;
    }

    /**
     * Returns whatever text was last set, with no fallback derived from invoiceType.
     */
    public String getInvoiceTypeText() {
        return invoiceTypeText;
    }

    public void setInvoiceTypeText(String invoiceTypeText) {
        this.invoiceTypeText = invoiceTypeText;
    }

    public String getInvoiceTitleTypeText() {
        return invoiceTitleTypeText;
    }

    public void setInvoiceTitleTypeText(String invoiceTitleTypeText) {
        this.invoiceTitleTypeText = invoiceTitleTypeText;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getPaymentStatusText() {
        return paymentStatusText;
    }

    public void setPaymentStatusText(String paymentStatusText) {
        this.paymentStatusText = paymentStatusText;
    }

    public String getSettlementStatusText() {
        return settlementStatusText;
    }

    public void setSettlementStatusText(String settlementStatusText) {
        this.settlementStatusText = settlementStatusText;
    }

    public String getOpenStatusText() {
        return openStatusText;
    }

    public void setOpenStatusText(String openStatusText) {
        this.openStatusText = openStatusText;
    }

    public String getCreateSrcTypeText() {
        return createSrcTypeText;
    }

    public void setCreateSrcTypeText(String createSrcTypeText) {
        this.createSrcTypeText = createSrcTypeText;
    }

    /**
     * The invoice number is kept separately from invoiceCode and the left/right codes. Setting one
     * does not fill the others.
     */
    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getValidateNo() {
        return validateNo;
    }

    public void setValidateNo(String validateNo) {
        this.validateNo = validateNo;
    }

    /**
     * Returns the linked original invoice code as stored. Nothing here checks that it matches
     * proInvoiceId or proInvoiceNo.
     */
    public String getProInvoiceCode() {
        return proInvoiceCode;
    }

    public void setProInvoiceCode(String proInvoiceCode) {
        this.proInvoiceCode = proInvoiceCode;
    }

    public String getProInvoiceNo() {
        return proInvoiceNo;
    }

    public void setProInvoiceNo(String proInvoiceNo) {
        this.proInvoiceNo = proInvoiceNo;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Integer getInvoiceBillingType() {
        return invoiceBillingType;
    }

    public void setInvoiceBillingType(Integer invoiceBillingType) {
        this.invoiceBillingType = invoiceBillingType;
    }

    public Integer getInvoiceStyle() {
        return invoiceStyle;
    }

    public void setInvoiceStyle(Integer invoiceStyle) {
        this.invoiceStyle = invoiceStyle;
    }

    public String getInvoiceBillingTypeText() {
        return invoiceBillingTypeText;
    }

    public void setInvoiceBillingTypeText(String invoiceBillingTypeText) {
        this.invoiceBillingTypeText = invoiceBillingTypeText;
    }

    public String getInvoiceStyleText() {
        return invoiceStyleText;
    }

    public void setInvoiceStyleText(String invoiceStyleText) {
        this.invoiceStyleText = invoiceStyleText;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * Returns a Long, unlike the Integer codes elsewhere. Callers comparing it with int constants
     * must unbox it and handle null.
     */
    public Long getCustomerType() {
        return customerType;
    }

    /**
     * Takes a Long, so an Integer argument does not compile without conversion. No check is made
     * against customerTypeText.
     */
    public void setCustomerType(Long customerType) {
        this.customerType = customerType;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerTypeText() {
        return customerTypeText;
    }

    public void setCustomerTypeText(String customerTypeText) {
        this.customerTypeText = customerTypeText;
    }

    public String getRedReason() {
        return redReason;
    }

    public void setRedReason(String redReason) {
        this.redReason = redReason;
    }

    /**
     * Returns the red flag code as stored. It is separate from invoiceBillingType and is not
     * compared with it.
     */
    public Integer getRedFlag() {
        return redFlag;
    }

    public void setRedFlag(Integer redFlag) {
        this.redFlag = redFlag;
    }

    public String getRedFlagText() {
        return redFlagText;
    }

    public void setRedFlagText(String redFlagText) {
        this.redFlagText = redFlagText;
    }

    /**
     * Returns the stored list itself, so items the caller adds or removes change this VO. A null
     * result means the list was never set, which is different from an empty list.
     */
    public List<ApSupplierInvoiceDetailVO> getSupplierInvoiceDetail() {
        return supplierInvoiceDetail;
    }

    /**
     * Keeps the caller's list reference without copying. Later changes to that list are seen here,
     * and the lines are not checked against the header amounts.
     */
    public void setSupplierInvoiceDetail(List<ApSupplierInvoiceDetailVO> supplierInvoiceDetail) {
        this.supplierInvoiceDetail = supplierInvoiceDetail;
    }

    public Integer getTaxTreatment() {
        return taxTreatment;
    }

    public void setTaxTreatment(Integer taxTreatment) {
        this.taxTreatment = taxTreatment;
    }

    public String getTaxTreatmentText() {
        return taxTreatmentText;
    }

    public void setTaxTreatmentText(String taxTreatmentText) {
        this.taxTreatmentText = taxTreatmentText;
    }

    /**
     * Returns the original invoice id as stored. It may be null even when invoiceBillingType marks
     * a red invoice, because nothing enforces the link.
     */
    public Long getProInvoiceId() {
        return proInvoiceId;
    }

    public void setProInvoiceId(Long proInvoiceId) {
        this.proInvoiceId = proInvoiceId;
    }

    /**
     * The deduction is held on its own and is not subtracted from any amount within this class.
     */
    public BigDecimal getDeduction() {
        return deduction;
    }

    public void setDeduction(BigDecimal deduction) {
        this.deduction = deduction;
    }

    public String getSalerChecker() {
        return salerChecker;
    }

    public void setSalerChecker(String salerChecker) {
        this.salerChecker = salerChecker;
    }

    public String getSalerDrawer() {
        return salerDrawer;
    }

    public void setSalerDrawer(String salerDrawer) {
        this.salerDrawer = salerDrawer;
    }

    public String getSalerPayee() {
        return salerPayee;
    }

    public void setSalerPayee(String salerPayee) {
        this.salerPayee = salerPayee;
    }

    public String getPurchaserReceiverTel() {
        return purchaserReceiverTel;
    }

    public void setPurchaserReceiverTel(String purchaserReceiverTel) {
        this.purchaserReceiverTel = purchaserReceiverTel;
    }

    public String getPurchaserEmail() {
        return purchaserEmail;
    }

    public void setPurchaserEmail(String purchaserEmail) {
        this.purchaserEmail = purchaserEmail;
    }

    /**
     * Returns the purchaser type code as stored. Its label is kept in purchaserTypeText and is
     * never derived from it.
     */
    public Integer getPurchaserType() {
        return purchaserType;
    }

    public void setPurchaserType(Integer purchaserType) {
        this.purchaserType = purchaserType;
    }

    public String getPurchaserTypeText() {
        return purchaserTypeText;
    }

    public void setPurchaserTypeText(String purchaserTypeText) {
        this.purchaserTypeText = purchaserTypeText;
    }

    /**
     * Returns the settlement object type code. The matching id, code and name are read through
     * their own getters.
     */
    public Integer getSettleObjType() {
        return settleObjType;
    }

    public void setSettleObjType(Integer settleObjType) {
        this.settleObjType = settleObjType;
    }

    public String getSettleObjTypeText() {
        return settleObjTypeText;
    }

    public void setSettleObjTypeText(String settleObjTypeText) {
        this.settleObjTypeText = settleObjTypeText;
    }

    public Long getSettleObjId() {
        return settleObjId;
    }

    public void setSettleObjId(Long settleObjId) {
        this.settleObjId = settleObjId;
    }

    public String getSettleObjCode() {
        return settleObjCode;
    }

    public void setSettleObjCode(String settleObjCode) {
        this.settleObjCode = settleObjCode;
    }

    public String getSettleObjName() {
        return settleObjName;
    }

    public void setSettleObjName(String settleObjName) {
        this.settleObjName = settleObjName;
    }

    /**
     * Returns the stored attachment list itself. Changes made through it affect this VO.
     */
    public List<BaseFileAttachmentVO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<BaseFileAttachmentVO> attachments) {
        this.attachments = attachments;
    }

    /**
     * Transient label kept apart from redFlagText. Each has its own getter and setter, and setting
     * one does not copy its value into the other.
     */
    @Transient
    private String redFlushText;

    /**
     * Returns only redFlushText. It does not read redFlagText or redFlag.
     */
    public String getRedFlushText() {
        return redFlushText;
    }

    /**
     * Stores the text as given, and redFlagText keeps its own value.
     */
    public void setRedFlushText(String redFlushText) {
        this.redFlushText = redFlushText;
    }
}
