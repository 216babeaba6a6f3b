// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import java.math.BigDecimal;
import java.util.List;

import ody.soa.util.SoaDTO;

public class ContractQueryContractPriceRequest extends SoaDTO {

    private List<ContractQueryContractPriceRequest.ContractProductDTO> contractProducts;
    private Long merchantId;
    private Long customerId;
    private String customerCode;
    private String contractCode;
    private String currencyCode;

    public List<ContractQueryContractPriceRequest.ContractProductDTO> getContractProducts() {
        return contractProducts;
    }

    public ContractQueryContractPriceRequest setContractProducts(List<ContractQueryContractPriceRequest.ContractProductDTO> contractProducts) {
        this.contractProducts = contractProducts;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public ContractQueryContractPriceRequest setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public ContractQueryContractPriceRequest setCustomerId(Long customerId) {
        this.customerId = customerId;
        return this;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public ContractQueryContractPriceRequest setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
        return this;
    }

    public String getContractCode() {
        return contractCode;
    }

    public ContractQueryContractPriceRequest setContractCode(String contractCode) {
        this.contractCode = contractCode;
        return this;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public ContractQueryContractPriceRequest setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public static class ContractProductDTO extends SoaDTO {

        private Long mpId;
        private String fullIdPath;
        private Long categoryId;
        private Long brandId;
        private BigDecimal saleWithTaxUnitAmt;
        private BigDecimal saleWithoutTaxUnitAmt;

        public Long getMpId() {
            return mpId;
        }

        public ContractProductDTO setMpId(Long mpId) {
            this.mpId = mpId;
            return this;
        }

        public String getFullIdPath() {
            return fullIdPath;
        }

        public ContractProductDTO setFullIdPath(String fullIdPath) {
            this.fullIdPath = fullIdPath;
            return this;
        }

        public Long getCategoryId() {
            return categoryId;
        }

        public ContractProductDTO setCategoryId(Long categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Long getBrandId() {
            return brandId;
        }

        public ContractProductDTO setBrandId(Long brandId) {
            this.brandId = brandId;
            return this;
        }

        public BigDecimal getSaleWithTaxUnitAmt() {
            return saleWithTaxUnitAmt;
        }

        public ContractProductDTO setSaleWithTaxUnitAmt(BigDecimal saleWithTaxUnitAmt) {
            this.saleWithTaxUnitAmt = saleWithTaxUnitAmt;
            return this;
        }

        public BigDecimal getSaleWithoutTaxUnitAmt() {
            return saleWithoutTaxUnitAmt;
        }

        public ContractProductDTO setSaleWithoutTaxUnitAmt(BigDecimal saleWithoutTaxUnitAmt) {
            this.saleWithoutTaxUnitAmt = saleWithoutTaxUnitAmt;
            return this;
        }
    }
}
