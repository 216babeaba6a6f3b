// Stand-in for the vendor's finance response class: a plain bean with the fields this program uses.
package ody.soa.finance.response;

import java.math.BigDecimal;

import ody.soa.util.SoaDTO;

public class ContractQueryContractByParamResponse extends SoaDTO {

    private Long mpId;
    private String contractCode;
    private Long merchantId;
    private Long customerId;
    private String customerCode;
    private String currencyCode;
    private Integer settleType;
    private BigDecimal saleTaxRate;
    private BigDecimal saleWithTaxUnitAmt;
    private BigDecimal saleWithoutTaxUnitAmt;

    public Long getMpId() {
        return mpId;
    }

    public ContractQueryContractByParamResponse setMpId(Long mpId) {
        this.mpId = mpId;
        return this;
    }

    public String getContractCode() {
        return contractCode;
    }

    public ContractQueryContractByParamResponse setContractCode(String contractCode) {
        this.contractCode = contractCode;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public ContractQueryContractByParamResponse setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public ContractQueryContractByParamResponse setCustomerId(Long customerId) {
        this.customerId = customerId;
        return this;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public ContractQueryContractByParamResponse setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
        return this;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public ContractQueryContractByParamResponse setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public Integer getSettleType() {
        return settleType;
    }

    public ContractQueryContractByParamResponse setSettleType(Integer settleType) {
        this.settleType = settleType;
        return this;
    }

    public BigDecimal getSaleTaxRate() {
        return saleTaxRate;
    }

    public ContractQueryContractByParamResponse setSaleTaxRate(BigDecimal saleTaxRate) {
        this.saleTaxRate = saleTaxRate;
        return this;
    }

    public BigDecimal getSaleWithTaxUnitAmt() {
        return saleWithTaxUnitAmt;
    }

    public ContractQueryContractByParamResponse setSaleWithTaxUnitAmt(BigDecimal saleWithTaxUnitAmt) {
        this.saleWithTaxUnitAmt = saleWithTaxUnitAmt;
        return this;
    }

    public BigDecimal getSaleWithoutTaxUnitAmt() {
        return saleWithoutTaxUnitAmt;
    }

    public ContractQueryContractByParamResponse setSaleWithoutTaxUnitAmt(BigDecimal saleWithoutTaxUnitAmt) {
        this.saleWithoutTaxUnitAmt = saleWithoutTaxUnitAmt;
        return this;
    }
}
