package com.calvatro.finance.model.po.stm;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table base_notify; the audit columns come from BasePO.
 */
public class BaseNotifyPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
