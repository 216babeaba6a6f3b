/*
 * Serializable holder of one contract's data: company, merchant and customer ids and names,
 * contract type, status and three flags each stored as a code beside a separate display text,
 * payment and delivery details, validity dates, paging values and several id or code lists. It
 * nests ContractProductDTO, ContractCategoryDTO and ContractContactDTO objects. Each accessor
 * reads or writes one field; nothing is derived, validated or copied, so lists and Dates passed in
 * stay shared with the caller.
 */
package com.calvatro.finance.model.dto.customer;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * equals and hashCode come from Object, so two DTOs with identical fields are unequal and hash
 * separately in sets or maps.
 */
public class ContractDTO implements Serializable {
    /**
     * Pinned so serialized forms stay readable after compatible field additions; changing it makes
     * older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private Long companyId;

    private Long merchantId;

    private Long customerId;

    private String customerCode;

    /**
     * The list reference is kept as passed; adding to the list the getter returns changes this DTO
     * too. Serializing requires the list implementation itself to be serializable.
     */
    private List<ContractProductDTO> contractProducts;

    private String currencyCode;

    private String contractCode;

    /**
     * Paging inputs with no range check; null, zero or negative values are stored as they arrive.
     */
    private Integer currentPage;

    private Integer itemsPerPage;

    /**
     * Display text for contractType below; the code and text are independent, so setting the code
     * does not refresh the text.
     */
    private String contractTypeText;

    /**
     * Compare with equals after a null check, because == on Integer compares identity and only
     * matches reliably within the cached range -128 to 127.
     */
    private Integer contractType;

    /**
     * Null until set; the class does not substitute an empty list.
     */
    private List<ContractCategoryDTO> contractCategoryDTOS;

    private Long id;

    /**
     * The isChange, isPause and isValid pairs each keep an Integer code and a text label in
     * separate fields that are set independently.
     */
    private String isChangeText;

    /**
     * Integer, not int: a check like dto.getIsChange() == 1 throws NullPointerException when the
     * field is unset.
     */
    private Integer isChange;

    private String isPauseText;

    private Integer isPause;

    private String isValidText;

    private Integer isValid;

    private String contractStatusText;

    /**
     * Stored independently of notContractStatus and contractStatusText; nothing here ties the
     * three together.
     */
    private Integer contractStatus;

    /**
     * Text-only field: unlike the other Text fields it has no Integer code beside it in this
     * class.
     */
    private String performStatusText;

    private String merchantCode;

    private String merchantName;

    private String customerName;

    /**
     * Long, not Integer: Long.valueOf(1).equals(Integer.valueOf(1)) is false, so match this code
     * against long values.
     */
    private Long customerType;

    /**
     * String code whose display text lives separately in paymentMethodText; paymentChannel below
     * is a distinct Integer field.
     */
    private String paymentMethod;

    private Integer paymentChannel;

    private String distributionChannel;

    private String tradeMethod;

    private String deliveryMode;

    private String deliveryPort;

    private String receivePort;

    private String createUsername;

    /**
     * Single nested object held by reference; changes made through the getter's result show up
     * here, and null is accepted.
     */
    private ContractContactDTO contractContactDTO;

    /**
     * Date is mutable and stored without copying, so calling setTime on the value getEffectiveTime
     * returns alters this DTO. Either date may be null, and no order between effective and expire
     * time is enforced.
     */
    private Date effectiveTime;

    private Date expireTime;

    /**
     * Also present on ContractProductDTO; the two are separate fields and nothing here copies one
     * into the other.
     */
    private Integer settleType;

    /**
     * Boolean wrapper with three states; unboxing null, as in if (dto.getForeignTradeShow()),
     * throws NullPointerException.
     */
    private Boolean foreignTradeShow;

    private String paymentMethodText;

    /**
     * Kept by reference; duplicates and null elements are stored as given, with no filtering.
     */
    private List<Long> mpIdList;

    /**
     * Separate from contractStatus; setting it leaves contractStatus untouched.
     */
    private Integer notContractStatus;

    /**
     * Plural counterpart to contractCode; both may be set at once and the class does not reconcile
     * them.
     */
    private List<String> contractCodeList;

    private Date createTime;

    /**
     * Stored independently of the single merchantId field.
     */
    private List<Long> merchantIds;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public List<ContractProductDTO> getContractProducts() {
        return contractProducts;
    }

    public void setContractProducts(List<ContractProductDTO> contractProducts) {
        this.contractProducts = contractProducts;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public String getContractTypeText() {
        return contractTypeText;
    }

    public void setContractTypeText(String contractTypeText) {
        this.contractTypeText = contractTypeText;
    }

    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    public List<ContractCategoryDTO> getContractCategoryDTOS() {
        return contractCategoryDTOS;
    }

    public void setContractCategoryDTOS(List<ContractCategoryDTO> contractCategoryDTOS) {
        this.contractCategoryDTOS = contractCategoryDTOS;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIsChangeText() {
        return isChangeText;
    }

    public void setIsChangeText(String isChangeText) {
        this.isChangeText = isChangeText;
    }

    public Integer getIsChange() {
        return isChange;
    }

    public void setIsChange(Integer isChange) {
        this.isChange = isChange;
    }

    public String getIsPauseText() {
        return isPauseText;
    }

    public void setIsPauseText(String isPauseText) {
        this.isPauseText = isPauseText;
    }

    public Integer getIsPause() {
        return isPause;
    }

    public void setIsPause(Integer isPause) {
        this.isPause = isPause;
    }

    public String getIsValidText() {
        return isValidText;
    }

    public void setIsValidText(String isValidText) {
        this.isValidText = isValidText;
    }

    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    public String getContractStatusText() {
        return contractStatusText;
    }

    public void setContractStatusText(String contractStatusText) {
        this.contractStatusText = contractStatusText;
    }

    public Integer getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(Integer contractStatus) {
        this.contractStatus = contractStatus;
    }

    public String getPerformStatusText() {
        return performStatusText;
    }

    public void setPerformStatusText(String performStatusText) {
        this.performStatusText = performStatusText;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Long getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Long customerType) {
        this.customerType = customerType;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getDistributionChannel() {
        return distributionChannel;
    }

    public void setDistributionChannel(String distributionChannel) {
        this.distributionChannel = distributionChannel;
    }

    public String getTradeMethod() {
        return tradeMethod;
    }

    public void setTradeMethod(String tradeMethod) {
        this.tradeMethod = tradeMethod;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getDeliveryPort() {
        return deliveryPort;
    }

    public void setDeliveryPort(String deliveryPort) {
        this.deliveryPort = deliveryPort;
    }

    public String getReceivePort() {
        return receivePort;
    }

    public void setReceivePort(String receivePort) {
        this.receivePort = receivePort;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public ContractContactDTO getContractContactDTO() {
        return contractContactDTO;
    }

    public void setContractContactDTO(ContractContactDTO contractContactDTO) {
        this.contractContactDTO = contractContactDTO;
    }

    public Date getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(Date effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public Date getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Date expireTime) {
        this.expireTime = expireTime;
    }

    public Integer getSettleType() {
        return settleType;
    }

    public void setSettleType(Integer settleType) {
        this.settleType = settleType;
    }

    public Boolean getForeignTradeShow() {
        return foreignTradeShow;
    }

    public void setForeignTradeShow(Boolean foreignTradeShow) {
        this.foreignTradeShow = foreignTradeShow;
    }

    public String getPaymentMethodText() {
        return paymentMethodText;
    }

    public void setPaymentMethodText(String paymentMethodText) {
        this.paymentMethodText = paymentMethodText;
    }

    /**
     * Returns the stored list itself, possibly null, not a copy.
     */
    public List<Long> getMpIdList() {
        return mpIdList;
    }

    public void setMpIdList(List<Long> mpIdList) {
        this.mpIdList = mpIdList;
    }

    public Integer getNotContractStatus() {
        return notContractStatus;
    }

    public void setNotContractStatus(Integer notContractStatus) {
        this.notContractStatus = notContractStatus;
    }

    public List<String> getContractCodeList() {
        return contractCodeList;
    }

    public void setContractCodeList(List<String> contractCodeList) {
        this.contractCodeList = contractCodeList;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    /**
     * Stores the reference, so later edits to the caller's list show through getMerchantIds.
     */
    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }
}
