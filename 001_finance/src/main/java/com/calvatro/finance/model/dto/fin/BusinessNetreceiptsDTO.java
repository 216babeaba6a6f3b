/*
 * Holds one row of net-receipt reconciliation data: a channel code, task id and order code,
 * received and paid totals, a reconciliation type and status, fifteen numbered amount slots, a
 * column description and a row number. Every field is private and is read or written through a
 * plain getter and setter that stores or returns the value with no conversion, check or default,
 * so each object field stays null until set. Length limits exist only as Bean Validation
 * annotations and are enforced only where a caller runs a validator on the object, never in the
 * setters. The Swagger annotations feed API documentation and do not change behaviour.
 */
package com.calvatro.finance.model.dto.fin;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.Size;

/**
 * Implementing IEntity, IBaseId with Long as the id type, and ISheetRow lets instances be used
 * wherever those types are expected; getId and setId use Long to match the IBaseId type argument.
 */
@ApiModel("business_netreceiptsDTO")
public class BusinessNetreceiptsDTO implements IEntity,IBaseId<Long>, ISheetRow {

    @ApiModelProperty
    private Long id;

    /**
     * 渠道code
     */    
    @Size(min = 0,max = 50,message = "渠道code输入不正确")
    @ApiModelProperty(value = "渠道code",notes = "最大长度：50")
    private String channelCode;

    /**
     * 对账任务id
     */    
    @ApiModelProperty(value = "对账任务id",notes = "最大长度：10")
    private Integer taskId;

    /**
     * 订单号
     */    
    @Size(min = 0,max = 100,message = "订单号输入不正确")
    @ApiModelProperty(value = "订单号",notes = "最大长度：100")
    private String orderCode;

    /**
     * 实收款总额
     */    
    @ApiModelProperty(value = "实收款总额",notes = "最大长度：9")
    private BigDecimal netreceiptsAmount;

    /**
     * 实付款总额
     */    
    @ApiModelProperty(value = "实付款总额",notes = "最大长度：9")
    private BigDecimal paidinAmount;

    /**
     * 对账类型
     */    
    @ApiModelProperty(value = "对账类型",notes = "最大长度：10")
    private Integer reconciliationType;

    /**
     * 款项1
     */    
    @ApiModelProperty(value = "款项1",notes = "最大长度：9")
    private BigDecimal amount1;

    /**
     * 款项2
     */    
    @ApiModelProperty(value = "款项2",notes = "最大长度：9")
    private BigDecimal amount2;

    /**
     * 款项3
     */    
    @ApiModelProperty(value = "款项3",notes = "最大长度：9")
    private BigDecimal amount3;

    /**
     * 款项4
     */    
    @ApiModelProperty(value = "款项4",notes = "最大长度：9")
    private BigDecimal amount4;

    /**
     * 款项5
     */    
    @ApiModelProperty(value = "款项5",notes = "最大长度：9")
    private BigDecimal amount5;

    /**
     * 款项6
     */    
    @ApiModelProperty(value = "款项6",notes = "最大长度：9")
    private BigDecimal amount6;

    /**
     * 款项7
     */    
    @ApiModelProperty(value = "款项7",notes = "最大长度：9")
    private BigDecimal amount7;

    /**
     * 款项8
     */    
    @ApiModelProperty(value = "款项8",notes = "最大长度：9")
    private BigDecimal amount8;

    /**
     * 款项9
     */    
    @ApiModelProperty(value = "款项9",notes = "最大长度：9")
    private BigDecimal amount9;

    /**
     * 款项10
     */    
    @ApiModelProperty(value = "款项10",notes = "最大长度：9")
    private BigDecimal amount10;

    /**
     * 款项11
     */    
    @ApiModelProperty(value = "款项11",notes = "最大长度：9")
    private BigDecimal amount11;

    /**
     * 款项12
     */    
    @ApiModelProperty(value = "款项12",notes = "最大长度：9")
    private BigDecimal amount12;

    /**
     * 款项13
     */    
    @ApiModelProperty(value = "款项13",notes = "最大长度：9")
    private BigDecimal amount13;

    /**
     * 款项14
     */    
    @ApiModelProperty(value = "款项14",notes = "最大长度：9")
    private BigDecimal amount14;

    /**
     * 款项15
     */    
    @ApiModelProperty(value = "款项15",notes = "最大长度：9")
    private BigDecimal amount15;

    /**
     * 字段描述
     */    
    @Size(min = 0,max = 65535,message = "字段描述输入不正确")
    @ApiModelProperty(value = "字段描述",notes = "最大长度：65535")
    private String columnsDesc;

    /**
     * 对账状态0、未就绪1、已就绪.2.已经对
     */    
    @ApiModelProperty(value = "对账状态0、未就绪1、已就绪.2.已经对",notes = "最大长度：10")
    private Integer reconciliationStatus;


    /**
     * A primitive int, so unlike every other field it can never be null and reads 0 until setRow
     * is called; it has no Swagger or validation annotation, so it is neither documented nor
     * checked.
     */
    private int row;//放入第几行数据


    public void setId(Long id){
        this.id=id;
    }

    public Long  getId(){
        return this.id;
    }

    public void setChannelCode(String channelCode){
        this.channelCode=channelCode;
    }

    public String  getChannelCode(){
        return this.channelCode;
    }

    public void setTaskId(Integer taskId){
        this.taskId=taskId;
    }

    public Integer  getTaskId(){
        return this.taskId;
    }

    /**
     * A 100-character order code passes validation and a 101-character one fails with the field's
     * message, but only under a validator; this setter accepts either.
     */
    public void setOrderCode(String orderCode){
        this.orderCode=orderCode;
    }

    public String  getOrderCode(){
        return this.orderCode;
    }

    /**
     * Keeps the caller's BigDecimal reference with no rounding or scale change; the length in the
     * Swagger notes is documentation only, since no constraint limits digits.
     */
    public void setNetreceiptsAmount(BigDecimal netreceiptsAmount){
        this.netreceiptsAmount=netreceiptsAmount;
    }

    public BigDecimal  getNetreceiptsAmount(){
        return this.netreceiptsAmount;
    }

    public void setPaidinAmount(BigDecimal paidinAmount){
        this.paidinAmount=paidinAmount;
    }

    public BigDecimal  getPaidinAmount(){
        return this.paidinAmount;
    }

    /**
     * Any Integer, including null, is accepted; no allowed-value check exists for the type.
     */
    public void setReconciliationType(Integer reconciliationType){
        this.reconciliationType=reconciliationType;
    }

    public Integer  getReconciliationType(){
        return this.reconciliationType;
    }

    /**
     * amount1 to amount15 all work this way: fifteen independent nullable BigDecimals with no
     * validation and no link to each other or to the totals, so nothing keeps their sum equal to
     * netreceiptsAmount or paidinAmount.
     */
    public void setAmount1(BigDecimal amount1){
        this.amount1=amount1;
    }

    public BigDecimal  getAmount1(){
        return this.amount1;
    }

    public void setAmount2(BigDecimal amount2){
        this.amount2=amount2;
    }

    public BigDecimal  getAmount2(){
        return this.amount2;
    }

    public void setAmount3(BigDecimal amount3){
        this.amount3=amount3;
    }

    public BigDecimal  getAmount3(){
        return this.amount3;
    }

    public void setAmount4(BigDecimal amount4){
        this.amount4=amount4;
    }

    public BigDecimal  getAmount4(){
        return this.amount4;
    }

    public void setAmount5(BigDecimal amount5){
        this.amount5=amount5;
    }

    public BigDecimal  getAmount5(){
        return this.amount5;
    }

    public void setAmount6(BigDecimal amount6){
        this.amount6=amount6;
    }

    public BigDecimal  getAmount6(){
        return this.amount6;
    }

    public void setAmount7(BigDecimal amount7){
        this.amount7=amount7;
    }

    public BigDecimal  getAmount7(){
        return this.amount7;
    }

    public void setAmount8(BigDecimal amount8){
        this.amount8=amount8;
    }

    public BigDecimal  getAmount8(){
        return this.amount8;
    }

    public void setAmount9(BigDecimal amount9){
        this.amount9=amount9;
    }

    public BigDecimal  getAmount9(){
        return this.amount9;
    }

    public void setAmount10(BigDecimal amount10){
        this.amount10=amount10;
    }

    public BigDecimal  getAmount10(){
        return this.amount10;
    }

    public void setAmount11(BigDecimal amount11){
        this.amount11=amount11;
    }

    public BigDecimal  getAmount11(){
        return this.amount11;
    }

    public void setAmount12(BigDecimal amount12){
        this.amount12=amount12;
    }

    public BigDecimal  getAmount12(){
        return this.amount12;
    }

    public void setAmount13(BigDecimal amount13){
        this.amount13=amount13;
    }

    public BigDecimal  getAmount13(){
        return this.amount13;
    }

    public void setAmount14(BigDecimal amount14){
        this.amount14=amount14;
    }

    public BigDecimal  getAmount14(){
        return this.amount14;
    }

    public void setAmount15(BigDecimal amount15){
        this.amount15=amount15;
    }

    public BigDecimal  getAmount15(){
        return this.amount15;
    }

    public void setColumnsDesc(String columnsDesc){
        this.columnsDesc=columnsDesc;
    }

    public String  getColumnsDesc(){
        return this.columnsDesc;
    }

    /**
     * Stores any Integer as is; the three statuses listed on the field are not enforced, so 3 or
     * null would be kept unchanged.
     */
    public void setReconciliationStatus(Integer reconciliationStatus){
        this.reconciliationStatus=reconciliationStatus;
    }

    public Integer  getReconciliationStatus(){
        return this.reconciliationStatus;
    }

    /**
     * Returns the stored row number, 0 if never set.
     */
    public int getRow() {
        return this.row;
    }

    /**
     * No bounds check: negative or zero row numbers are stored as given.
     */
    public void setRow(int row) {
        this.row = row;
    }

}
