// Stand-in for the vendor's finance request class: a plain bean with the fields this program uses.
package ody.soa.finance.request;

import java.util.List;
import ody.soa.util.SoaDTO;

public class ContractQueryContractByParamRequest extends SoaDTO {

    private List<ContractQueryContractByParamRequest.ContractProductDTO> contractProducts;
    private String customerCode;
    private Long customerId;
    private Long merchantId;
    private Long companyId;

    public List<ContractQueryContractByParamRequest.ContractProductDTO> getContractProducts() {
        return contractProducts;
    }

    public ContractQueryContractByParamRequest setContractProducts(List<ContractQueryContractByParamRequest.ContractProductDTO> contractProducts) {
        this.contractProducts = contractProducts;
        return this;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public ContractQueryContractByParamRequest setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
        return this;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public ContractQueryContractByParamRequest setCustomerId(Long customerId) {
        this.customerId = customerId;
        return this;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public ContractQueryContractByParamRequest setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public ContractQueryContractByParamRequest setCompanyId(Long companyId) {
        this.companyId = companyId;
        return this;
    }

    public static class ContractProductDTO extends SoaDTO {

        private Long mpId;

        public Long getMpId() {
            return mpId;
        }

        public ContractProductDTO setMpId(Long mpId) {
            this.mpId = mpId;
            return this;
        }
    }
}
