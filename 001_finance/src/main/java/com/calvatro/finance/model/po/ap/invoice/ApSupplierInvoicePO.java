/*
 * Holds one accounts-payable supplier invoice as a plain mutable bean, adding its own fields to
 * whatever BasePO supplies. Data comes in through setters and goes out through getters with no
 * conversion, validation or derived values, so each field holds exactly what the last caller
 * stored, or null if nothing was stored. The fields fall into a few groups: identity codes, seller
 * and buyer details, amount totals, separate status codes, issuing results, links to another
 * invoice record, and settlement-object details. Each method touches exactly one field, so members
 * share no state and no call order is needed.
 */
package com.calvatro.finance.model.po.ap.invoice;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field has a reference or wrapper type, so a new instance starts with all of them null. No
 * constructor is declared here, so only the implicit no-argument one exists. Neither equals nor
 * hashCode is declared in this class.
 */
public class ApSupplierInvoicePO extends BasePO {
    /**
     * 发票编码
     */
    private String invoiceCode;
    /**
     * 供应商编码
     */
    private String supplierCode;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 供应商门店编码
     */
    private String storeCode;
    /**
     * 供应商门店名称
     */
    private String storeName;
    /**
     * 商家id
     */
    private Long merchantId;
    /**
     * 商家编码
     */
    private String merchantCode;
    /**
     * 商家名称
     */
    private String merchantName;
    /**
     * 发票代码
     */
    private String invoiceLeftCode;
    /**
     * 发票号码
     */
    private String invoiceRightCode;
    /**
     * 发票类型
     */
    private Integer invoiceType;
    /**
     * 发票抬头类型 个人/ 企业
     */
    private Integer invoiceTitleType;
    /**
     * 发票抬头内容
     */
    private String invoiceTitleContent;
    /**
     * 开票时间
     */
    private Date invoiceTime;
    /**
     * 开票不含税金额合计
     */
    private BigDecimal invoiceUnTaxedAmt;
    /**
     * 开票税额合计
     */
    private BigDecimal invoiceTaxAmt;
    /**
     * 开票含税金额合计
     */
    private BigDecimal invoiceTaxedAmt;
    /**
     * 开票税率
     */
    private BigDecimal invoiceTaxRate;
    /**
     * 销售方名称
     */
    private String salerName;
    /**
     * 销售方纳税人识别号
     */
    private String salerTaxCode;
    /**
     * 销售方地址
     */
    private String salerAddress;
    /**
     * 销售方电话
     */
    private String salerTelephone;
    /**
     * 销售方开户银行
     */
    private String salerBankName;
    /**
     * 销售方银行账号
     */
    private String salerAccountNo;
    /**
     * 销售方营业执照等证照
     */
    private String salerCertificatePath;
    /**
     * 购买方名称
     */
    private String purchaserName;
    /**
     * 购买方纳税人识别号
     */
    private String purchaserTaxCode;
    /**
     * 购买方地址
     */
    private String purchaserAddress;
    /**
     * 购买方电话
     */
    private String purchaserTelephone;
    /**
     * 购买方开户银行
     */
    private String purchaserBankName;
    /**
     * 购买方银行账号
     */
    private String purchaserAccountNo;
    /**
     * 购买方营业执照等证照
     */
    private String purchaserCertificatePath;
    /**
     * 审核状态
     */
    private Integer status;
    /**
     * 付款状态
     */
    private Integer paymentStatus;
    /**
     * 结算状态
     */
    private Integer settlementStatus;
    /**
     * 开票状态
     */
    private Integer openStatus;
    /**
     * 开票重试次数
     */
    private Integer openRetryCount;
    /**
     * 开票失败异常消息
     */
    private String openErrorMsg;
    /**
     * 开票成功时间
     */
    private Date openTime;
    /**
     * 发票电子章pdf文件路径
     */
    private String invoicePdfPath;
    /**
     * 发票电子章图片文件路径
     */
    private String invoiceImgPath;
    /**
     * 发票接收邮箱
     */
    private String invoiceReceiverMail;
    /**
     * 三方开票平台交易单号
     */
    private String thirdInvoiceCode;
    /**
     * 审核时间
     */
    private Date auditTime;
    /**
     * 审核人员
     */
    private String auditUsername;
    /**
     * 创建来源类型
     */
    private Integer createSrcType;
    /**
     * 备注
     */
    private String remark;
    /**
     * 版本号
     */
    private Integer versionNo;
    /**
     * 发票编号
     */
    private String invoiceNo;
    /**
     * 校验码
     */
    private String validateNo;
    /**
     * 红冲原发票id
     */
    private Long proInvoiceId;
    /**
     * 红冲原发票编号
     */
    private String proInvoiceCode;
    /**
     * 红冲原发票号码
     */
    private String proInvoiceNo;

    /**
     * 门店id
     */
    private Long storeId;

    /**
     * 开票方式
     */
    private Integer invoiceBillingType;


    /**
     * 发票样式
     */
    private Integer invoiceStyle;

    /**
     * 企业id
     */
    private Long customerId;
    /**
     * 企业类型
     */
    private Long customerType;
    /**
     * 企业code
     */
    private String customerCode;
    /**
     * 企业名称
     */
    private String customerName;

    /**
     * 发票红冲说明
     */
    private String redReason;

    /**
     * 发票红冲标记
     */
    private Integer redFlag;

    /**
     * 税务处理类型
     */
    private Integer taxTreatment;
    /**
     * 扣除额
     */
    private BigDecimal deduction;
    /**
     * 销售方电子发票开票信息-复核人
     */
    private String salerChecker;
    /**
     * 销售方电子发票开票信息-开票人
     */
    private String salerDrawer;
    /**
     * 销售方电子发票开票信息-收款人
     */
    private String salerPayee;

    /**
     * 购买方电子发票开票信息-收货人电话
     */
    private String purchaserReceiverTel;
    /**
     * 购买方电子发票开票信息-收货Email
     */
    private String purchaserEmail;
    /**
     * 购买方类型
     */
    private Integer purchaserType;
    /**
     * 结算对象类型
     */
    private Integer settleObjType;
    /**
     * 结算对象ID
     */
    private Long settleObjId;
    /**
     * 结算对象编码
     */
    private String settleObjCode;
    /**
     * 结算对象名称
     */
    private String settleObjName;

    /**
     * 设置 发票编码
     */
    public void setInvoiceCode(String invoiceCode){
        // The code is stored as given. Setting it leaves invoiceLeftCode, invoiceRightCode,
        // invoiceNo and thirdInvoiceCode untouched, because they are separate fields and nothing
        // here keeps them consistent.
        this.invoiceCode = invoiceCode;
    }

    /**
     * 获取 发票编码
     */
    public String getInvoiceCode(){
        return this.invoiceCode;
    }

    /**
     * 设置 供应商编码
     */
    public void setSupplierCode(String supplierCode){
        this.supplierCode = supplierCode;
    }

    /**
     * 获取 供应商编码
     */
    public String getSupplierCode(){
        return this.supplierCode;
    }

    /**
     * 设置 供应商名称
     */
    public void setSupplierName(String supplierName){
        this.supplierName = supplierName;
    }

    /**
     * 获取 供应商名称
     */
    public String getSupplierName(){
        return this.supplierName;
    }

    /**
     * 设置 供应商门店编码
     */
    public void setStoreCode(String storeCode){
        this.storeCode = storeCode;
    }

    /**
     * 获取 供应商门店编码
     */
    public String getStoreCode(){
        return this.storeCode;
    }

    /**
     * 设置 供应商门店名称
     */
    public void setStoreName(String storeName){
        this.storeName = storeName;
    }

    /**
     * 获取 供应商门店名称
     */
    public String getStoreName(){
        return this.storeName;
    }

    /**
     * 设置 商家id
     */
    public void setMerchantId(Long merchantId){
        // The Long id, merchantCode and merchantName are three independent fields. Replacing one
        // leaves the other two as they were, even if they now describe a different merchant.
        this.merchantId = merchantId;
    }

    /**
     * 获取 商家id
     */
    public Long getMerchantId(){
        return this.merchantId;
    }

    /**
     * 设置 商家编码
     */
    public void setMerchantCode(String merchantCode){
        this.merchantCode = merchantCode;
    }

    /**
     * 获取 商家编码
     */
    public String getMerchantCode(){
        return this.merchantCode;
    }

    /**
     * 设置 商家名称
     */
    public void setMerchantName(String merchantName){
        this.merchantName = merchantName;
    }

    /**
     * 获取 商家名称
     */
    public String getMerchantName(){
        return this.merchantName;
    }

    /**
     * 设置 发票代码
     */
    public void setInvoiceLeftCode(String invoiceLeftCode){
        // The left and right codes are kept in separate fields and are never joined here. A caller
        // that needs a combined value must build it from both getters.
        this.invoiceLeftCode = invoiceLeftCode;
    }

    /**
     * 获取 发票代码
     */
    public String getInvoiceLeftCode(){
        return this.invoiceLeftCode;
    }

    /**
     * 设置 发票号码
     */
    public void setInvoiceRightCode(String invoiceRightCode){
        this.invoiceRightCode = invoiceRightCode;
    }

    /**
     * 获取 发票号码
     */
    public String getInvoiceRightCode(){
        return this.invoiceRightCode;
    }

    /**
     * 设置 发票类型
     */
    public void setInvoiceType(Integer invoiceType){
        // The meaning of each integer value is not defined in this class. Null means the field was
        // never set, and unboxing null into an int in a caller throws NullPointerException.
        this.invoiceType = invoiceType;
    }

    /**
     * 获取 发票类型
     */
    public Integer getInvoiceType(){
        return this.invoiceType;
    }

    /**
     * 设置 发票抬头类型 个人 / 企业
     */
    public void setInvoiceTitleType(Integer invoiceTitleType){
        this.invoiceTitleType = invoiceTitleType;
    }

    /**
     * 获取 发票抬头类型 个人 / 企业
     */
    public Integer getInvoiceTitleType(){
        return this.invoiceTitleType;
    }

    /**
     * 设置 发票抬头内容
     */
    public void setInvoiceTitleContent(String invoiceTitleContent){
        this.invoiceTitleContent = invoiceTitleContent;
    }

    /**
     * 获取 发票抬头内容
     */
    public String getInvoiceTitleContent(){
        return this.invoiceTitleContent;
    }

    /**
     * 设置 开票时间
     */
    public void setInvoiceTime(Date invoiceTime){
        // The Date is kept by reference, not copied. If a caller later changes that same Date
        // instance, getInvoiceTime returns the changed time.
        this.invoiceTime = invoiceTime;
    }

    /**
     * 获取 开票时间
     */
    public Date getInvoiceTime(){
        // Returns the stored instance itself, so a change made to the returned Date changes this
        // record's invoice time too.
        return this.invoiceTime;
    }

    /**
     * 设置 开票不含税金额合计
     */
    public void setInvoiceUnTaxedAmt(BigDecimal invoiceUnTaxedAmt){
        // The three totals are independent, and storing the untaxed amount does not recompute the
        // others. For example, setting untaxed 100.00 and tax 13.00 leaves invoiceTaxedAmt null
        // until a caller sets 113.00 itself.
        this.invoiceUnTaxedAmt = invoiceUnTaxedAmt;
    }

    /**
     * 获取 开票不含税金额合计
     */
    public BigDecimal getInvoiceUnTaxedAmt(){
        return this.invoiceUnTaxedAmt;
    }

    /**
     * 设置  开票税额合计
     */
    public void setInvoiceTaxAmt(BigDecimal invoiceTaxAmt){
        // No check ties the tax amount to invoiceTaxRate or to the untaxed total. A rate of 0.13
        // with untaxed 100.00 and tax 12.00 is stored without complaint.
        this.invoiceTaxAmt = invoiceTaxAmt;
    }

    /**
     * 获取  开票税额合计
     */
    public BigDecimal getInvoiceTaxAmt(){
        return this.invoiceTaxAmt;
    }

    /**
     * 设置 开票含税金额合计
     */
    public void setInvoiceTaxedAmt(BigDecimal invoiceTaxedAmt){
        this.invoiceTaxedAmt = invoiceTaxedAmt;
    }

    /**
     * 获取 开票含税金额合计
     */
    public BigDecimal getInvoiceTaxedAmt(){
        return this.invoiceTaxedAmt;
    }

    /**
     * 设置 开票税率
     */
    public void setInvoiceTaxRate(BigDecimal invoiceTaxRate){
        // The rate keeps the scale it was given. BigDecimal.equals treats 0.13 and 0.130 as
        // different, while compareTo returns 0 for them, so comparisons against this value need
        // compareTo.
        this.invoiceTaxRate = invoiceTaxRate;
    }

    /**
     * 获取 开票税率
     */
    public BigDecimal getInvoiceTaxRate(){
        return this.invoiceTaxRate;
    }

    /**
     * 设置 销售方名称
     */
    public void setSalerName(String salerName){
        this.salerName = salerName;
    }

    /**
     * 获取 销售方名称
     */
    public String getSalerName(){
        return this.salerName;
    }

    /**
     * 设置 销售方纳税人识别号
     */
    public void setSalerTaxCode(String salerTaxCode){
        // The identifier string is stored without any format or length check. An empty string and
        // null are both accepted and kept as distinct values.
        this.salerTaxCode = salerTaxCode;
    }

    /**
     * 获取 销售方纳税人识别号
     */
    public String getSalerTaxCode(){
        return this.salerTaxCode;
    }

    /**
     * 设置 销售方地址
     */
    public void setSalerAddress(String salerAddress){
        this.salerAddress = salerAddress;
    }

    /**
     * 获取 销售方地址
     */
    public String getSalerAddress(){
        return this.salerAddress;
    }

    /**
     * 设置 销售方电话
     */
    public void setSalerTelephone(String salerTelephone){
        this.salerTelephone = salerTelephone;
    }

    /**
     * 获取 销售方电话
     */
    public String getSalerTelephone(){
        return this.salerTelephone;
    }

    /**
     * 设置 销售方开户银行
     */
    public void setSalerBankName(String salerBankName){
        this.salerBankName = salerBankName;
    }

    /**
     * 获取 销售方开户银行
     */
    public String getSalerBankName(){
        return this.salerBankName;
    }

    /**
     * 设置 销售方银行账号
     */
    public void setSalerAccountNo(String salerAccountNo){
        this.salerAccountNo = salerAccountNo;
    }

    /**
     * 获取 销售方银行账号
     */
    public String getSalerAccountNo(){
        return this.salerAccountNo;
    }

    /**
     * 设置 销售方营业执照等证照
     */
    public void setSalerCertificatePath(String salerCertificatePath){
        // Only the path text is kept. This class never opens, reads or checks the existence of the
        // file, and the same holds for the purchaser certificate, PDF and image paths.
        this.salerCertificatePath = salerCertificatePath;
    }

    /**
     * 获取 销售方营业执照等证照
     */
    public String getSalerCertificatePath(){
        return this.salerCertificatePath;
    }

    /**
     * 设置 购买方名称
     */
    public void setPurchaserName(String purchaserName){
        this.purchaserName = purchaserName;
    }

    /**
     * 获取 购买方名称
     */
    public String getPurchaserName(){
        return this.purchaserName;
    }

    /**
     * 设置 购买方纳税人识别号
     */
    public void setPurchaserTaxCode(String purchaserTaxCode){
        this.purchaserTaxCode = purchaserTaxCode;
    }

    /**
     * 获取 购买方纳税人识别号
     */
    public String getPurchaserTaxCode(){
        return this.purchaserTaxCode;
    }

    /**
     * 设置 购买方地址
     */
    public void setPurchaserAddress(String purchaserAddress){
        this.purchaserAddress = purchaserAddress;
    }

    /**
     * 获取 购买方地址
     */
    public String getPurchaserAddress(){
        return this.purchaserAddress;
    }

    /**
     * 设置 购买方电话
     */
    public void setPurchaserTelephone(String purchaserTelephone){
        this.purchaserTelephone = purchaserTelephone;
    }

    /**
     * 获取 购买方电话
     */
    public String getPurchaserTelephone(){
        return this.purchaserTelephone;
    }

    /**
     * 设置 购买方开户银行
     */
    public void setPurchaserBankName(String purchaserBankName){
        this.purchaserBankName = purchaserBankName;
    }

    /**
     * 获取 购买方开户银行
     */
    public String getPurchaserBankName(){
        return this.purchaserBankName;
    }

    /**
     * 设置 购买方银行账号
     */
    public void setPurchaserAccountNo(String purchaserAccountNo){
        this.purchaserAccountNo = purchaserAccountNo;
    }

    /**
     * 获取 购买方银行账号
     */
    public String getPurchaserAccountNo(){
        return this.purchaserAccountNo;
    }

    /**
     * 设置 购买方营业执照等证照
     */
    public void setPurchaserCertificatePath(String purchaserCertificatePath){
        this.purchaserCertificatePath = purchaserCertificatePath;
    }

    /**
     * 获取 购买方营业执照等证照
     */
    public String getPurchaserCertificatePath(){
        return this.purchaserCertificatePath;
    }

    /**
     * 设置 审核状态
     */
    public void setStatus(Integer status){
        // status, paymentStatus, settlementStatus and openStatus are four separate Integer codes.
        // Changing one never advances or resets another, so any rule linking them must be enforced
        // outside this class.
        this.status = status;
    }

    /**
     * 获取 审核状态
     */
    public Integer getStatus(){
        return this.status;
    }

    /**
     * 设置 付款状态
     */
    public void setPaymentStatus(Integer paymentStatus){
        this.paymentStatus = paymentStatus;
    }

    /**
     * 获取 付款状态
     */
    public Integer getPaymentStatus(){
        return this.paymentStatus;
    }

    /**
     * 设置 结算状态
     */
    public void setSettlementStatus(Integer settlementStatus){
        this.settlementStatus = settlementStatus;
    }

    /**
     * 获取 结算状态
     */
    public Integer getSettlementStatus(){
        return this.settlementStatus;
    }

    /**
     * 设置 开票状态
     */
    public void setOpenStatus(Integer openStatus){
        this.openStatus = openStatus;
    }

    /**
     * 获取 开票状态
     */
    public Integer getOpenStatus(){
        return this.openStatus;
    }

    /**
     * 设置 开票重试次数
     */
    public void setOpenRetryCount(Integer openRetryCount){
        // The count is never incremented here. A caller that counts attempts must read it, add one
        // and set it back, and must handle null first, because unboxing null for the addition
        // throws NullPointerException.
        this.openRetryCount = openRetryCount;
    }

    /**
     * 获取 开票重试次数
     */
    public Integer getOpenRetryCount(){
        return this.openRetryCount;
    }

    /**
     * 设置 开票失败异常消息
     */
    public void setOpenErrorMsg(String openErrorMsg){
        // The message stays until it is overwritten. A successful later attempt does not clear it
        // unless a caller passes null explicitly.
        this.openErrorMsg = openErrorMsg;
    }

    /**
     * 获取 开票失败异常消息
     */
    public String getOpenErrorMsg(){
        return this.openErrorMsg;
    }

    /**
     * 设置 开票成功时间
     */
    public void setOpenTime(Date openTime){
        // openTime is separate from invoiceTime, and neither is derived from the other. Like
        // invoiceTime, the Date is held by reference, so later changes made by the caller to that
        // instance show through here.
        this.openTime = openTime;
    }

    /**
     * 获取 开票成功时间
     */
    public Date getOpenTime(){
        return this.openTime;
    }

    /**
     * 设置 发票电子章pdf文件路径
     */
    public void setInvoicePdfPath(String invoicePdfPath){
        this.invoicePdfPath = invoicePdfPath;
    }

    /**
     * 获取 发票电子章pdf文件路径
     */
    public String getInvoicePdfPath(){
        return this.invoicePdfPath;
    }

    /**
     * 设置 发票电子章图片文件路径
     */
    public void setInvoiceImgPath(String invoiceImgPath){
        this.invoiceImgPath = invoiceImgPath;
    }

    /**
     * 获取 发票电子章图片文件路径
     */
    public String getInvoiceImgPath(){
        return this.invoiceImgPath;
    }

    /**
     * 设置 发票接收邮箱
     */
    public void setInvoiceReceiverMail(String invoiceReceiverMail){
        this.invoiceReceiverMail = invoiceReceiverMail;
    }

    /**
     * 获取 发票接收邮箱
     */
    public String getInvoiceReceiverMail(){
        return this.invoiceReceiverMail;
    }

    /**
     * 设置 三方开票平台交易单号
     */
    public void setThirdInvoiceCode(String thirdInvoiceCode){
        // The external number is independent of invoiceCode and invoiceNo. Setting it does not
        // update either of them.
        this.thirdInvoiceCode = thirdInvoiceCode;
    }

    /**
     * 获取 三方开票平台交易单号
     */
    public String getThirdInvoiceCode(){
        return this.thirdInvoiceCode;
    }

    /**
     * 设置 审核时间
     */
    public void setAuditTime(Date auditTime){
        // The audit time is whatever the caller passes, not the current clock. Setting it does not
        // set auditUsername, and setting auditUsername does not set it.
        this.auditTime = auditTime;
    }

    /**
     * 获取 审核时间
     */
    public Date getAuditTime(){
        return this.auditTime;
    }

    /**
     * 设置 审核人员
     */
    public void setAuditUsername(String auditUsername){
        this.auditUsername = auditUsername;
    }

    /**
     * 获取 审核人员
     */
    public String getAuditUsername(){
        return this.auditUsername;
    }

    /**
     * 设置 创建来源类型
     */
    public void setCreateSrcType(Integer createSrcType){
        this.createSrcType = createSrcType;
    }

    /**
     * 获取 创建来源类型
     */
    public Integer getCreateSrcType(){
        return this.createSrcType;
    }

    /**
     * 设置 备注
     */
    public void setRemark(String remark){
        this.remark = remark;
    }

    /**
     * 获取 备注
     */
    public String getRemark(){
        return this.remark;
    }

    /**
     * 设置 版本号
     */
    public void setVersionNo(Integer versionNo){
        // The version number is only stored and returned. No method here increments, compares or
        // checks it.
        this.versionNo = versionNo;
    }

    /**
     * 获取 版本号
     */
    public Integer getVersionNo(){
        return this.versionNo;
    }

    /**
     * invoiceNo is a field of its own, separate from invoiceRightCode and invoiceCode. Reading it
     * returns null when only those other fields were set.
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

    /**
     * The check value is kept verbatim, with no length or character validation.
     */
    public void setValidateNo(String validateNo) {
        this.validateNo = validateNo;
    }

    /**
     * proInvoiceId, proInvoiceCode and proInvoiceNo each point at another invoice record, but they
     * are set one by one. Setting any of them neither fills the others nor loads the record they
     * refer to.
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

    /**
     * The Long storeId and the storeCode and storeName strings are independent. Changing storeId
     * leaves the code and name describing whatever store they were last set to.
     */
    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * invoiceBillingType and invoiceStyle are Integer codes whose values are not defined here.
     * Null means the field was never set.
     */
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


    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * customerType is a Long, unlike the other type codes, which are Integer.
     * Long.valueOf(1).equals(Integer.valueOf(1)) is false, so a caller comparing it must use a
     * Long value such as 1L.
     */
    public Long getCustomerType() {
        return customerType;
    }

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

    /**
     * redReason is free text and redFlag is a separate Integer. Setting the reason does not set
     * the flag, and setting the flag does not require a reason.
     */
    public String getRedReason() {
        return redReason;
    }

    public void setRedReason(String redReason) {
        this.redReason = redReason;
    }

    public Integer getRedFlag() {
        return redFlag;
    }

    public void setRedFlag(Integer redFlag) {
        this.redFlag = redFlag;
    }

    /**
     * The treatment code is not linked to deduction. Neither setter reads or changes the other
     * field.
     */
    public Integer getTaxTreatment() {
        return taxTreatment;
    }

    public void setTaxTreatment(Integer taxTreatment) {
        this.taxTreatment = taxTreatment;
    }

    public Long getProInvoiceId() {
        return proInvoiceId;
    }

    public void setProInvoiceId(Long proInvoiceId) {
        this.proInvoiceId = proInvoiceId;
    }


    /**
     * The deduction is only stored and is never subtracted from any total here. For example,
     * setting 10.00 leaves invoiceUnTaxedAmt and invoiceTaxedAmt exactly as they were.
     */
    public BigDecimal getDeduction() {
        return deduction;
    }

    public void setDeduction(BigDecimal deduction) {
        this.deduction = deduction;
    }

    /**
     * Checker, drawer and payee are three separate name strings. Any of them may be null while the
     * others are set.
     */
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

    /**
     * This phone number and purchaserEmail are separate from purchaserTelephone and
     * invoiceReceiverMail. Setting one pair never copies a value into the other.
     */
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
     * purchaserType is independent of invoiceTitleType and customerType. Setting it does not
     * change either of them.
     */
    public Integer getPurchaserType() {
        return purchaserType;
    }

    public void setPurchaserType(Integer purchaserType) {
        this.purchaserType = purchaserType;
    }

    /**
     * The four settlement-object fields (type, id, code and name) stand apart from the supplier,
     * merchant and customer fields. Setting them fills none of those in.
     */
    public Integer getSettleObjType() {
        return settleObjType;
    }

    public void setSettleObjType(Integer settleObjType) {
        this.settleObjType = settleObjType;
    }

    /**
     * The id is a Long wrapper, so a null id is kept as null. Nothing here checks that it agrees
     * with settleObjCode.
     */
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

    /**
     * The name is stored without any check that it matches settleObjCode or settleObjId, which
     * must each be set on their own.
     */
    public void setSettleObjName(String settleObjName) {
        this.settleObjName = settleObjName;
    }
}
