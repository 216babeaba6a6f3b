/*
 * Holds one reconciliation record of received and paid amounts for an order or an after-sale item.
 * Each field is private and is reached through its own getter and setter, with nothing computed
 * and no checks across fields. Presence and length rules are Bean Validation annotations, which
 * apply only when a validator is run on the object; the setters themselves accept any value,
 * including null. The Swagger annotations only describe the fields in generated API documentation.
 * The int row field sits beside the data fields with its own accessors.
 */
package com.calvatro.finance.model.dto.fin;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * <p>
 * DTO-实体类
 * </p>
 *
 */
@ApiModel(value = "order_net_receiptsDTO")
public class OrderNetReceiptsDTO implements IEntity, IBaseId<Long>, ISheetRow {

    /**
     * 主键
     */
    @ApiModelProperty
    private Long id;

    /**
     * 渠道code
     */
    @Size(min = 0, max = 50, message = "渠道code输入不正确")
    @ApiModelProperty(value = "渠道code", notes = "最大长度：50")
    private String channelCode;

    /**
     * 商家id
     */
    @NotNull
    @ApiModelProperty(value = "商家id", notes = "最大长度：19")
    private Long merchantId;

    /**
     * 支付宝文件名
     */
    @Size(min = 0, max = 50, message = "支付宝文件名输入不正确")
    @ApiModelProperty(value = "支付宝文件名", notes = "最大长度：50")
    private String zfbFileName;

    /**
     * 任务id
     */
    @NotNull
    @ApiModelProperty(value = "任务id", notes = "最大长度：19")
    private Long taskId;

    /**
     * 对账日期
     */
    @NotNull
    @ApiModelProperty(value = "对账日期", notes = "最大长度：26")
    private Date reconciliationDate;

    /**
     * 订单code
     */
    @Size(min = 0, max = 50, message = "订单code输入不正确")
    @ApiModelProperty(value = "订单code", notes = "最大长度：50")
    private String orderCode;

    /**
     * 实收总金额
     */
    @ApiModelProperty(value = "实收总金额", notes = "最大长度：10")
    private java.math.BigDecimal netReceiptsSumAmount;

    /**
     * 实付总金额
     */
    @ApiModelProperty(value = "实付总金额", notes = "最大长度：10")
    private java.math.BigDecimal paidInSumAmount;

    /**
     * 最后一次审核原因
     */
    @Size(min = 0, max = 255, message = "最后一次审核原因输入不正确")
    @ApiModelProperty(value = "最后一次审核原因", notes = "最大长度：255")
    private String remark;

    /**
     * 中药产地
     */
    @Size(min = 0, max = 100, message = "中药产地输入不正确")
    @ApiModelProperty(value = "中药产地", notes = "最大长度：100")
    private String chineseMedicinalPlaceOfOrigin;

    /**
     * 主要原料
     */
    @Size(min = 0, max = 100, message = "主要原料输入不正确")
    @ApiModelProperty(value = "主要原料", notes = "最大长度：100")
    private String mainRawMaterials;

    /**
     * 包装单位
     */
    @Size(min = 0, max = 255, message = "包装单位输入不正确")
    @ApiModelProperty(value = "包装单位", notes = "最大长度：255")
    private String medicalPackage;

    /**
     * 保质期
     */
    @Size(min = 0, max = 50, message = "保质期输入不正确")
    @ApiModelProperty(value = "保质期", notes = "最大长度：50")
    private String shelfLifeDays;

    /**
     * 来源id
     */
    @ApiModelProperty(value = "来源id", notes = "最大长度：19")
    private Long sourceId;

    /**
     * 1.门店通2.智药云3.好药师
     */
    @Size(min = 0, max = 32, message = "1.门店通2.智药云3.好药师输入不正确")
    @ApiModelProperty(value = "1.门店通2.智药云3.好药师", notes = "最大长度：32")
    private String source;

    /**
     * 订单类型:0-付款订单数据，1-售后数据
     */
    @ApiModelProperty(value = "订单类型:0-付款订单数据，1-售后数据", notes = "最大长度：10")
    private Integer type;

    /**
     * 售后单号
     */
    @NotNull
    @Size(min = 1, max = 50, message = "售后单号输入不正确")
    @ApiModelProperty(value = "售后单号", notes = "最大长度：50")
    private String returnCode;

    /**
     * 0不一致1一致
     */
    @ApiModelProperty(value = "0不一致1一致", notes = "最大长度：3")
    private Integer checkFlag;

    /**
     * 检查一致时间
     */
    @ApiModelProperty(value = "检查一致时间", notes = "最大长度：26")
    private Date checkTime;

    /**
     * 用户付款实收
     */
    @ApiModelProperty(value = "用户付款实收", notes = "最大长度：10")
    private java.math.BigDecimal userPayPrice;

    /**
     * 保险理赔实收
     */
    @ApiModelProperty(value = "保险理赔实收", notes = "最大长度：10")
    private java.math.BigDecimal platformClaimsAmount;

    /**
     * 平台运费实收
     */
    @ApiModelProperty(value = "平台运费实收", notes = "最大长度：10")
    private java.math.BigDecimal platformFreight;

    /**
     * 平台佣金实付
     */
    @ApiModelProperty(value = "平台佣金实付", notes = "最大长度：10")
    private java.math.BigDecimal platformCommissionAmount;

    /**
     * 手续费(微信)
     */
    @ApiModelProperty(value = "手续费(微信)", notes = "最大长度：10")
    private java.math.BigDecimal serviceChargeWx;

    /**
     * 0未对账1已对账
     */
    @ApiModelProperty(value = "0未对账1已对账", notes = "最大长度：3")
    private Integer reconciliationStatus;

    /**
     * 错误信息行
     */
    private int row;

    @Override
    public void setId (Long id){
        this.id = id;
    }

    /**
     * Returns null until setId is called, because id is a Long with no initial value.
     */
    @Override
    public Long getId () {
        return id;
    }

    public void setChannelCode(String channelCode){
        this.channelCode = channelCode;
    }

    public String getChannelCode(){
        return this.channelCode;
    }

    public void setMerchantId(Long merchantId){
        this.merchantId = merchantId;
    }

    public Long getMerchantId(){
        return this.merchantId;
    }

    public void setZfbFileName(String zfbFileName){
        this.zfbFileName = zfbFileName;
    }

    public String getZfbFileName(){
        return this.zfbFileName;
    }

    public void setTaskId(Long taskId){
        this.taskId = taskId;
    }

    public Long getTaskId(){
        return this.taskId;
    }

    /**
     * The Date is stored by reference, not copied, so a caller that later changes the same Date
     * object also changes this record's reconciliation date. The getter hands out that same
     * object.
     */
    public void setReconciliationDate(Date reconciliationDate){
        this.reconciliationDate = reconciliationDate;
    }

    public Date getReconciliationDate(){
        return this.reconciliationDate;
    }

    public void setOrderCode(String orderCode){
        this.orderCode = orderCode;
    }

    public String getOrderCode(){
        return this.orderCode;
    }

    /**
     * Amount fields are BigDecimal with no constraint, so null is allowed and the scale is kept
     * exactly as given. BigDecimal.equals treats 1.0 and 1.00 as different values, so compare
     * amounts with compareTo.
     */
    public void setNetReceiptsSumAmount(java.math.BigDecimal netReceiptsSumAmount){
        this.netReceiptsSumAmount = netReceiptsSumAmount;
    }

    public java.math.BigDecimal getNetReceiptsSumAmount(){
        return this.netReceiptsSumAmount;
    }

    public void setPaidInSumAmount(java.math.BigDecimal paidInSumAmount){
        this.paidInSumAmount = paidInSumAmount;
    }

    public java.math.BigDecimal getPaidInSumAmount(){
        return this.paidInSumAmount;
    }

    /**
     * Under validation, the remark may be up to 255 characters.
     */
    public void setRemark(String remark){
        this.remark = remark;
    }

    public String getRemark(){
        return this.remark;
    }

    public void setChineseMedicinalPlaceOfOrigin(String chineseMedicinalPlaceOfOrigin){
        this.chineseMedicinalPlaceOfOrigin = chineseMedicinalPlaceOfOrigin;
    }

    public String getChineseMedicinalPlaceOfOrigin(){
        return this.chineseMedicinalPlaceOfOrigin;
    }

    public void setMainRawMaterials(String mainRawMaterials){
        this.mainRawMaterials = mainRawMaterials;
    }

    public String getMainRawMaterials(){
        return this.mainRawMaterials;
    }

    public void setMedicalPackage(String medicalPackage){
        this.medicalPackage = medicalPackage;
    }

    public String getMedicalPackage(){
        return this.medicalPackage;
    }

    /**
     * Shelf life is kept as a String of up to 50 characters, not as a number, so any arithmetic on
     * it needs parsing first.
     */
    public void setShelfLifeDays(String shelfLifeDays){
        this.shelfLifeDays = shelfLifeDays;
    }

    public String getShelfLifeDays(){
        return this.shelfLifeDays;
    }

    public void setSourceId(Long sourceId){
        this.sourceId = sourceId;
    }

    public Long getSourceId(){
        return this.sourceId;
    }

    /**
     * source is a String even though its field comment lists the codes 1, 2 and 3. Comparisons
     * must use the string form, such as "1", and nothing here rejects other text up to 32
     * characters.
     */
    public void setSource(String source){
        this.source = source;
    }

    public String getSource(){
        return this.source;
    }

    public void setType(Integer type){
        this.type = type;
    }

    public Integer getType(){
        return this.type;
    }

    public void setReturnCode(String returnCode){
        this.returnCode = returnCode;
    }

    public String getReturnCode(){
        return this.returnCode;
    }

    /**
     * checkFlag and checkTime have separate setters, and nothing here ties a checkTime to
     * checkFlag being 1.
     */
    public void setCheckFlag(Integer checkFlag){
        this.checkFlag = checkFlag;
    }

    public Integer getCheckFlag(){
        return this.checkFlag;
    }

    public void setCheckTime(Date checkTime){
        this.checkTime = checkTime;
    }

    public Date getCheckTime(){
        return this.checkTime;
    }

    /**
     * The component amounts from here through serviceChargeWx sit beside netReceiptsSumAmount and
     * paidInSumAmount, but no method adds them up. The totals hold only what their setters were
     * given.
     */
    public void setUserPayPrice(java.math.BigDecimal userPayPrice){
        this.userPayPrice = userPayPrice;
    }

    public java.math.BigDecimal getUserPayPrice(){
        return this.userPayPrice;
    }

    public void setPlatformClaimsAmount(java.math.BigDecimal platformClaimsAmount){
        this.platformClaimsAmount = platformClaimsAmount;
    }

    public java.math.BigDecimal getPlatformClaimsAmount(){
        return this.platformClaimsAmount;
    }

    public void setPlatformFreight(java.math.BigDecimal platformFreight){
        this.platformFreight = platformFreight;
    }

    public java.math.BigDecimal getPlatformFreight(){
        return this.platformFreight;
    }

    public void setPlatformCommissionAmount(java.math.BigDecimal platformCommissionAmount){
        this.platformCommissionAmount = platformCommissionAmount;
    }

    public java.math.BigDecimal getPlatformCommissionAmount(){
        return this.platformCommissionAmount;
    }

    public void setServiceChargeWx(java.math.BigDecimal serviceChargeWx){
        this.serviceChargeWx = serviceChargeWx;
    }

    public java.math.BigDecimal getServiceChargeWx(){
        return this.serviceChargeWx;
    }

    /**
     * Per its field comment, 0 means not reconciled and 1 means reconciled. An unset Integer reads
     * as null, which is neither code, and unboxing it to int throws NullPointerException.
     */
    public void setReconciliationStatus(Integer reconciliationStatus){
        this.reconciliationStatus = reconciliationStatus;
    }

    public Integer getReconciliationStatus(){
        return this.reconciliationStatus;
    }

    /**
     * row is a primitive int, so it reads 0 until setRow is called, unlike the other fields, which
     * read null. A caller cannot tell an unset row from row 0.
     */
    public int getRow() {
        return row;
    }

    public void setRow(int row) {
     this.row=row;
    }
}
