/*
 * Carries one payee channel for a user: channel type, default flag, account number and holder, the
 * bank name and reserved mobile number for bank cards, a remark and an encoded account number. The
 * annotations mark which fields the add and set-default endpoints require, but nothing in this
 * class enforces them. Every accessor stores or returns its field unchanged, so missing or
 * malformed values reach whatever reads the VO.
 */
package com.calvatro.finance.model.vo;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "收款渠道")
public class DistributorReceiptChannelVO extends BaseVO {

    @ApiModelProperty(value="用户id")
    private Long userId;
    /**
     * Type is required both for adding a channel and for setting the default one, while the
     * account fields below are required only when adding.
     */
    @ApiModelProperty(value = "收款渠道1-支付宝2-微信3-银行卡, 设置默认渠道以及添加接口需填此项（必填）", required = true)
    private Integer type;
    /**
     * Flag coded 1 or 0 per the annotation, kept as an Integer, so it can also be null when not
     * supplied.
     */
    @ApiModelProperty(value="默认收款渠道1-是0-否")
    private Integer isDefault;
    @ApiModelProperty(value="支付宝收款账户/微信open_id（添加接口必填）", required = true)
    private String accountNo;
    @ApiModelProperty(value="支付宝收款人（添加接口必填）", required = true)
    private String accountName;
    @ApiModelProperty(value="银行名称（添加接口必填）", notes = "银行卡收款渠道时必填")
    private String bankName;
    @ApiModelProperty(value="银行预留手机号（添加接口必填）", notes = "银行卡收款渠道时必填")
    private String bankMobile;
    @ApiModelProperty(value="备注")
    private String remark;
    /**
     * Carries the Transient annotation and is separate from accountNo; nothing here derives it
     * from accountNo, so a caller has to fill it.
     */
    @ApiModelProperty("加密后银行卡号")
    @Transient
    private String accountNoEncoded;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankMobile() {
        return bankMobile;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
    }

    public String getAccountNoEncoded() {
        return accountNoEncoded;
    }

    public void setAccountNoEncoded(String accountNoEncoded) {
        this.accountNoEncoded = accountNoEncoded;
    }
}
