package com.calvatro.finance.model.po.common;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table com_merchant_receipt_subject; the audit columns come from BasePO.
 */
public class ComMerchantReceiptSubjectPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
