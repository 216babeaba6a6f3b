package com.calvatro.finance.model.po.retail;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table retail_import_returned_order_batch; the audit columns come from BasePO.
 */
public class RetailImportReturnedOrderBatchPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
