package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table fin_ouser_sys_channel; the audit columns come from BasePO.
 */
public class FinOuserSysChannelPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
