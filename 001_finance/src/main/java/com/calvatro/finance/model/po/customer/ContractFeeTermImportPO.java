package com.calvatro.finance.model.po.customer;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table contract_fee_term_import; the audit columns come from BasePO.
 */
public class ContractFeeTermImportPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
