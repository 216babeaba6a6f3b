package com.calvatro.finance.model.po.sap;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table sap_info; the audit columns come from BasePO.
 */
public class SapInfoPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
