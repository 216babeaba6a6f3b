package com.calvatro.finance.model.dto.erp;

import java.math.BigDecimal;

/**
 * 销售出库记账
 */
public class ErpSaleoutBookkeepingDTO {
    /**机构名称*/
    private String orgName;
    /**客商编码*/
    private String customCode;
    /**客商名称*/
    private String customName;
    /**订单标记*/
    private String orderFlag;
    /**店铺名称*/
    private String storeName;
    /**店铺检查项客商编码*/
    private String storeCheckCustomCode;
    /**店铺检查项客商名称*/
    private String storeCheckCustomName;
    /**金额(含税)*/
    private BigDecimal includeTaxAmount;
    /**金额(不含税)*/
    private BigDecimal notIncludeTaxAmount;
    /**税额*/
    private BigDecimal taxAmount;
    /**税率* */
    private String taxRate;
    /**eas计费类型* */
    private String erpBillingType;
    
}
