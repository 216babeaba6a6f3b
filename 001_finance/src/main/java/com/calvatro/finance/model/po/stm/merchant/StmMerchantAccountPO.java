package com.calvatro.finance.model.po.stm.merchant;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table stm_merchant_account; the audit columns come from BasePO.
 */
public class StmMerchantAccountPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
