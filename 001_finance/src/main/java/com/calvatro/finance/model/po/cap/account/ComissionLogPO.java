package com.calvatro.finance.model.po.cap.account;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table comission_log; the audit columns come from BasePO.
 */
public class ComissionLogPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
