package com.calvatro.finance.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table contract_category_brand_relation; the audit columns come from BasePO.
 */
public class ContractCategoryBrandRelationPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
