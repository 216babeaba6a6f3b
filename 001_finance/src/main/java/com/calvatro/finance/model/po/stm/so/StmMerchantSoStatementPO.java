package com.calvatro.finance.model.po.stm.so;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table stm_merchant_so_statement; the audit columns come from BasePO.
 */
public class StmMerchantSoStatementPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
