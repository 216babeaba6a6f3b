package com.calvatro.finance.model.po.ap.fee;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table fee_type_import; the audit columns come from BasePO.
 */
public class FeeTypeImportPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
