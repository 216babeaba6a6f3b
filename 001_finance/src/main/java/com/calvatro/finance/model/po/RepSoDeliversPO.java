/*
 * Holds one sales order row as plain mutable state. The row carries order identity (order code,
 * original order code, soType, channel, merchant, store), order amounts such as product amount,
 * coupon shares and freight figures, and status and sync-status codes for ERP, MDT and chain ERP.
 * It also carries finish, return, check and reconciliation markers. Every accessor reads or writes
 * one private field without validation, so sum fields are not computed from their parts and status
 * codes are not limited to the values their comments list. Fields start null, and there is no
 * required call order.
 */
package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The class declares no constructor, equals or hashCode, so identity and equality come from BasePO
 * or Object.
 */
public class RepSoDeliversPO extends BasePO {

    /**
     * 渠道商code
     */
    private String channelCode;

    /**
     * 新增来源类型 0 线上订单 1 退货订单 2 客服换货订单
     */
    private Integer soType;

    /**
     * 渠道名称
     */
    private String channelName;
    /**
     * 运营主体ID
     */
    private Long merchantId;
    /**
     * 运营主体名称
     */
    private String orgName;

    /**
     * 门店ID
     */
    private Long storeId;
    /**
     * 订单code
     */
    private String orderCode;
    /**
     * 原订单code
     */
    private String origOrderCode;
    /**
     * 门店名称
     */
    private String storeName;

    /**
     * 订单状态
     */
    private Integer orderStatus;

    /**
     * 下单时间
     */
    private Date orderCreateTime;
    /**
     * 商品总价格(商品原价/商品原价-平台运费项*30%)
     */
    private BigDecimal productAmount;

    /**
     * 平台-均摊优惠金额
     */
    private BigDecimal platformAmountShareCoupon;

    /**
     * 商家-均摊优惠金额
     */
    private BigDecimal sellerAmountShareCoupon;

    /**
     * 总-均摊优惠金额
     */
    private BigDecimal sumAmountShareCoupon;
    /**
     * 原始运费，非营销类型的级差运费
     */
    private BigDecimal originalDeliveryFee;

    /**
     * 折扣运费，营销类型的折扣运费
     */
    private BigDecimal discountDeliveryFee;

    /**
     * 平台运费减免：渠道运费冲减=（营销类型为免运费临时会员/固定会员/有赞系统/天猫系统+级差运费商品）
     */
    private BigDecimal platformFreightReducedAmount;
    /**
     * 总-运费减免金额总和
     */
    private BigDecimal sumFreightReducedAmount;
    /**
     * 应收运费金额=（营销类型为满额赠邮费/免邮券+级差运费商品）+商家承担原始运费-商家承担运费优惠金额
     */
    private BigDecimal applyPayFreightAmount;

    /**
     * erp允库单状态 0-4
     */
    private Integer erpStatus;

    /**
     * erp允库单同步状态  0=待同步；1=同步成功；2=同步失败;3=无需同步
     */
    private Integer erpSyncStatus;

    /**
     * MDT允库单状态
     */
    private Integer mdtStatus;

    /**
     * MDT允库单同步状态 0=待同步；1=同步成功；2=同步失败;3=无需同步
     */
    private Integer mdtSyncStatus;

    /**
     * 连锁erp订单状态
     */
    private Integer chainErpStatus;

    /**
     * 推送连锁erp订单同步状态 0=待同步；1=同步成功；2=同步失败;3=无需同步，4=连锁系统已验单
     */
    private Integer chainErpSyncStatus;

    /**
     * 是否完成订单标志 1-是 2-否
     */
    private Integer finishFlag;

    /**
     * 备注
     */
    private String remark;

    /**
     * 判断订单状态
     */
    private Integer judgeOrderStatus;

    /**
     * 退货数量
     */
    private Integer returnCount;

    /**
     * 退货汇总状态
     */
    private Integer returnTotalStatus;

    /**
     * 是否进行人工核验 0不需要 1需要
     */
    private Integer isCheck;

    /**
     * 订单完成日期
     */
    private Date orderCompleteDate;

    /**
     * 支付对账日期
     */
    private String checkDate;

    /**
     * 一方二方状态对账标识 0无异常 1异常
     */
    private Integer statusDiffFlag;

    /**
     * Returns the stored Date instance itself, so changes made to the result alter this row's
     * completion date.
     */
    public Date getOrderCompleteDate() {
        return orderCompleteDate;
    }

    /**
     * Keeps the caller's Date reference, not a copy; null is accepted and means the value is
     * unset.
     */
    public void setOrderCompleteDate(Date orderCompleteDate) {
        this.orderCompleteDate = orderCompleteDate;
    }

    /**
     * The count is a boxed Integer that is null until set, so arithmetic such as getReturnCount()
     * + 1 throws NullPointerException on a fresh row.
     */
    public Integer getReturnCount() {
        return returnCount;
    }

    public void setReturnCount(Integer returnCount) {
        this.returnCount = returnCount;
    }

    /**
     * No codes are listed for the return summary status, and the value is returned exactly as
     * stored.
     */
    public Integer getReturnTotalStatus() {
        return returnTotalStatus;
    }

    public void setReturnTotalStatus(Integer returnTotalStatus) {
        this.returnTotalStatus = returnTotalStatus;
    }

    public Integer getJudgeOrderStatus() {
        return judgeOrderStatus;
    }

    /**
     * Any Integer, including null, is stored; nothing relates it to orderStatus.
     */
    public void setJudgeOrderStatus(Integer judgeOrderStatus) {
        this.judgeOrderStatus = judgeOrderStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setChannelCode(String channelCode){
        this.channelCode=channelCode;
    }

    public String getChannelCode(){
        return this.channelCode;
    }

    /**
     * The field comment lists 0, 1 and 2, but any Integer is accepted and stored unchanged.
     */
    public void setSoType(Integer soType){
        this.soType=soType;
    }

    public Integer getSoType(){
        return this.soType;
    }
    
    public void setChannelName(String channelName){
        this.channelName=channelName;
    }
    
    public String getChannelName(){
        return this.channelName;
    }
    public void setMerchantId(Long merchantId){
        this.merchantId=merchantId;
    }
    
    public Long getMerchantId(){
        return this.merchantId;
    }
    /**
     * orgName holds the merchant name per its field comment; it is set separately from merchantId
     * and is never looked up from it.
     */
    public void setOrgName(String orgName){
        this.orgName=orgName;
    }
    
    public String getOrgName(){
        return this.orgName;
    }
    public void setStoreId(Long storeId){
        this.storeId=storeId;
    }
    
    public Long getStoreId(){
        return this.storeId;
    }
    
    public void setOrderCode(String orderCode){
        this.orderCode=orderCode;
    }
    
    public String getOrderCode(){
        return this.orderCode;
    }
    
    public void setStoreName(String storeName){
        this.storeName=storeName;
    }
    
    public String getStoreName(){
        return this.storeName;
    }
    
    public void setOrderStatus(Integer orderStatus){
        this.orderStatus=orderStatus;
    }
    
    public Integer getOrderStatus(){
        return this.orderStatus;
    }
    
    /**
     * Stores the Date reference as passed, so a caller reusing one Date object for several rows
     * makes them share it.
     */
    public void setOrderCreateTime(Date orderCreateTime){
        this.orderCreateTime=orderCreateTime;
    }
    
    public Date getOrderCreateTime(){
        return this.orderCreateTime;
    }
    /**
     * The product amount is stored as given; the formula in the field comment is not applied in
     * this class.
     */
    public void setProductAmount(BigDecimal productAmount){
        this.productAmount=productAmount;
    }
    
    public BigDecimal getProductAmount(){
        return this.productAmount;
    }
    public void setPlatformAmountShareCoupon(BigDecimal platformAmountShareCoupon){
        this.platformAmountShareCoupon=platformAmountShareCoupon;
    }
    
    public BigDecimal getPlatformAmountShareCoupon(){
        return this.platformAmountShareCoupon;
    }
    public void setSellerAmountShareCoupon(BigDecimal sellerAmountShareCoupon){
        this.sellerAmountShareCoupon=sellerAmountShareCoupon;
    }
    
    public BigDecimal getSellerAmountShareCoupon(){
        return this.sellerAmountShareCoupon;
    }
    /**
     * The sum is not computed from its parts: with platform 3.00 and seller 2.00, this reads 5.00
     * only if a caller sets it.
     */
    public void setSumAmountShareCoupon(BigDecimal sumAmountShareCoupon){
        this.sumAmountShareCoupon=sumAmountShareCoupon;
    }
    
    public BigDecimal getSumAmountShareCoupon(){
        return this.sumAmountShareCoupon;
    }
    public void setOriginalDeliveryFee(BigDecimal originalDeliveryFee){
        this.originalDeliveryFee=originalDeliveryFee;
    }
    
    public BigDecimal getOriginalDeliveryFee(){
        return this.originalDeliveryFee;
    }
    public void setDiscountDeliveryFee(BigDecimal discountDeliveryFee){
        this.discountDeliveryFee=discountDeliveryFee;
    }
    
    public BigDecimal getDiscountDeliveryFee(){
        return this.discountDeliveryFee;
    }
    public void setPlatformFreightReducedAmount(BigDecimal platformFreightReducedAmount){
        this.platformFreightReducedAmount=platformFreightReducedAmount;
    }
    
    public BigDecimal getPlatformFreightReducedAmount(){
        return this.platformFreightReducedAmount;
    }
    /**
     * Independent of platformFreightReducedAmount; no addition of parts happens here.
     */
    public void setSumFreightReducedAmount(BigDecimal sumFreightReducedAmount){
        this.sumFreightReducedAmount=sumFreightReducedAmount;
    }
    
    public BigDecimal getSumFreightReducedAmount(){
        return this.sumFreightReducedAmount;
    }
    /**
     * The receivable freight formula in the field comment is not evaluated here; the value is
     * whatever the caller computed.
     */
    public void setApplyPayFreightAmount(BigDecimal applyPayFreightAmount){
        this.applyPayFreightAmount=applyPayFreightAmount;
    }

    public String getOrigOrderCode() {
        return origOrderCode;
    }

    public void setOrigOrderCode(String origOrderCode) {
        this.origOrderCode = origOrderCode;
    }

    public BigDecimal getApplyPayFreightAmount(){
        return this.applyPayFreightAmount;
    }
    public void setErpStatus(Integer erpStatus){
        this.erpStatus=erpStatus;
    }
    
    public Integer getErpStatus(){
        return this.erpStatus;
    }
    /**
     * Codes 0 to 3 are documented but not enforced; any Integer, including null, is stored.
     */
    public void setErpSyncStatus(Integer erpSyncStatus){
        this.erpSyncStatus=erpSyncStatus;
    }
    
    public Integer getErpSyncStatus(){
        return this.erpSyncStatus;
    }
    public void setMdtStatus(Integer mdtStatus){
        this.mdtStatus=mdtStatus;
    }
    
    public Integer getMdtStatus(){
        return this.mdtStatus;
    }
    /**
     * Uses the same documented 0 to 3 codes as the ERP sync status, also unenforced.
     */
    public void setMdtSyncStatus(Integer mdtSyncStatus){
        this.mdtSyncStatus=mdtSyncStatus;
    }
    
    public Integer getMdtSyncStatus(){
        return this.mdtSyncStatus;
    }
    public void setChainErpStatus(Integer chainErpStatus){
        this.chainErpStatus=chainErpStatus;
    }
    
    public Integer getChainErpStatus(){
        return this.chainErpStatus;
    }
    /**
     * The documented codes run 0 to 4, one more than the other sync statuses; values outside that
     * set are still accepted.
     */
    public void setChainErpSyncStatus(Integer chainErpSyncStatus){
        this.chainErpSyncStatus=chainErpSyncStatus;
    }
    
    public Integer getChainErpSyncStatus(){
        return this.chainErpSyncStatus;
    }
    /**
     * The comment gives 1 for finished and 2 for not finished, so null means neither, and
     * getFinishFlag() == 1 throws NullPointerException while unset.
     */
    public void setFinishFlag(Integer finishFlag){
        this.finishFlag=finishFlag;
    }
    
    public Integer getFinishFlag(){
        return this.finishFlag;
    }

    /**
     * The check date is held as a String, unlike the Date fields, and is never parsed or
     * format-checked.
     */
    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public Integer getStatusDiffFlag() {
        return statusDiffFlag;
    }

    /**
     * Accepts any Integer; 0 and 1 are the only documented values.
     */
    public void setStatusDiffFlag(Integer statusDiffFlag) {
        this.statusDiffFlag = statusDiffFlag;
    }

    public Integer getIsCheck() {
        return isCheck;
    }

    /**
     * Any Integer is stored; the 0 and 1 meanings exist only in the field comment.
     */
    public void setIsCheck(Integer isCheck) {
        this.isCheck = isCheck;
    }
}
