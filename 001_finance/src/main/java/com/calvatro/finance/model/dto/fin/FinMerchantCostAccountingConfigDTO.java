/*
 * Holds one merchant's cost accounting setting: merchant id, code and name, a cost accounting
 * method value, a remark and a version number. Each field is private and passes unchanged through
 * its getter and setter. The @Size rules on code, name and remark bind only when a Bean Validation
 * validator runs. Unlike the reconciliation row DTOs, it implements IEntity alone.
 */
package com.calvatro.finance.model.dto.fin;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Size;

/**
 * Carries no IBaseId or ISheetRow, so it has no row number and its id type is not bound by a
 * generic interface.
 */
@ApiModel("商户成本核算方式配置DTO")
public class FinMerchantCostAccountingConfigDTO implements IEntity {

    /**
     * id is a nullable Long that this class neither assigns nor checks.
     */
    @ApiModelProperty
    private Long id;

    /**
     * 商家ID
     */
    @ApiModelProperty(value = "商家ID",notes = "最大长度：19")
    private Long merchantId;

    /**
     * 商家编码
     */
    @Size(min = 0,max = 255)
    @ApiModelProperty(value = "商家编码",notes = "最大长度：255")
    private String merchantCode;

    /**
     * 商家名称
     */
    @Size(min = 0,max = 50)
    @ApiModelProperty(value = "商家名称",notes = "最大长度：255")
    private String merchantName;

    /**
     * 成本核算方式见字典表 COST_ACCOUNTING_METHOD
     */
    @ApiModelProperty(value = "成本核算方式见字典表 COST_ACCOUNTING_METHOD",notes = "最大长度：3")
    private Integer costAccountingMethod;

    /**
     * 备注
     */
    @Size(min = 0,max = 1000)
    @ApiModelProperty(value = "备注",notes = "最大长度：1000")
    private String remark;

    /**
     * 版本号 默认0
     */
    @ApiModelProperty(value = "版本号 默认0",notes = "最大长度：10")
    private Integer versionNo;


    public void setId(Long id){
        this.id=id;
    }

    public Long  getId(){
        return this.id;
    }

    public void setMerchantId(Long merchantId){
        this.merchantId=merchantId;
    }

    public Long  getMerchantId(){
        return this.merchantId;
    }

    public void setMerchantCode(String merchantCode){
        this.merchantCode=merchantCode;
    }

    public String  getMerchantCode(){
        return this.merchantCode;
    }

    public void setMerchantName(String merchantName){
        this.merchantName=merchantName;
    }

    public String  getMerchantName(){
        return this.merchantName;
    }

    /**
     * Any Integer or null is stored; nothing here checks the value against the
     * COST_ACCOUNTING_METHOD dictionary.
     */
    public void setCostAccountingMethod(Integer costAccountingMethod){
        this.costAccountingMethod=costAccountingMethod;
    }

    public Integer  getCostAccountingMethod(){
        return this.costAccountingMethod;
    }

    public void setRemark(String remark){
        this.remark=remark;
    }

    public String  getRemark(){
        return this.remark;
    }

    /**
     * Stores the value unchanged; the field has no initializer, so versionNo reads null until set.
     */
    public void setVersionNo(Integer versionNo){
        this.versionNo=versionNo;
    }

    public Integer  getVersionNo(){
        return this.versionNo;
    }

}
