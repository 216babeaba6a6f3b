package com.calvatro.finance.model.po.invoice.config;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * Row of table invoice_channel_config; the audit columns come from BasePO.
 */
public class InvoiceChannelConfigPO extends BasePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
