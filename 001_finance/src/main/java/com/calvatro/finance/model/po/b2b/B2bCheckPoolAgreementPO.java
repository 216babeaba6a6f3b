package com.calvatro.finance.model.po.b2b;

import java.io.Serializable;

/**
 * Row of table b2b_check_pool_agreement: the pool rows that agree are moved here, so it has the columns
 * of b2b_check_pool (and the audit columns of BasePO).
 */
public class B2bCheckPoolAgreementPO extends B2bCheckPoolPO implements Serializable {

    private static final long serialVersionUID = 1L;
}
