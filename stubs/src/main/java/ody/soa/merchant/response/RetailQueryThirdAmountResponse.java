// Stand-in for the vendor's merchant response class: a plain bean with the fields this program uses.
package ody.soa.merchant.response;

import java.math.BigDecimal;
import java.util.Date;

import ody.soa.util.SoaDTO;

public class RetailQueryThirdAmountResponse extends SoaDTO {

    private Long id;
    private String orderCode;
    private Integer checkStatus;
    private Date checkTime;
    private BigDecimal freight;
    private BigDecimal prescribeAmount;
    private BigDecimal otherAmount;
    private String remark;
    private String channelCode;
    private String channelName;
    private Long merchantId;
    private String merchantNo;
    private String merchantName;
    private Long storeId;
    private String thirdOrgCode;

    public Long getId() {
        return id;
    }

    public RetailQueryThirdAmountResponse setId(Long id) {
        this.id = id;
        return this;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public RetailQueryThirdAmountResponse setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public RetailQueryThirdAmountResponse setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
        return this;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public RetailQueryThirdAmountResponse setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
        return this;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public RetailQueryThirdAmountResponse setFreight(BigDecimal freight) {
        this.freight = freight;
        return this;
    }

    public BigDecimal getPrescribeAmount() {
        return prescribeAmount;
    }

    public RetailQueryThirdAmountResponse setPrescribeAmount(BigDecimal prescribeAmount) {
        this.prescribeAmount = prescribeAmount;
        return this;
    }

    public BigDecimal getOtherAmount() {
        return otherAmount;
    }

    public RetailQueryThirdAmountResponse setOtherAmount(BigDecimal otherAmount) {
        this.otherAmount = otherAmount;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public RetailQueryThirdAmountResponse setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public RetailQueryThirdAmountResponse setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        return this;
    }

    public String getChannelName() {
        return channelName;
    }

    public RetailQueryThirdAmountResponse setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public RetailQueryThirdAmountResponse setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public RetailQueryThirdAmountResponse setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public RetailQueryThirdAmountResponse setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }

    public Long getStoreId() {
        return storeId;
    }

    public RetailQueryThirdAmountResponse setStoreId(Long storeId) {
        this.storeId = storeId;
        return this;
    }

    public String getThirdOrgCode() {
        return thirdOrgCode;
    }

    public RetailQueryThirdAmountResponse setThirdOrgCode(String thirdOrgCode) {
        this.thirdOrgCode = thirdOrgCode;
        return this;
    }
}
