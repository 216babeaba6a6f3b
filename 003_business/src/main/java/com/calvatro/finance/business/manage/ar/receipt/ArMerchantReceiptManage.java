/*
 * Declares receipt operations on merchant receivables: save and add, paged listing, amount update,
 * delete, audit and receiptArMerchantReceiptWithTx, plus three paged reports. Each method takes an
 * ArMerchantReceiptDTO, serving as record or filter, and declares Exception.
 */
package com.calvatro.finance.business.manage.ar.receipt;

import com.calvatro.finance.model.dto.ar.receipt.ArMerchantReceiptDTO;
import com.calvatro.finance.model.po.ar.receipt.ArMerchantReceiptPO;
import com.calvatro.page.PageResult;

public interface ArMerchantReceiptManage {

	void saveReceiptWithTx(ArMerchantReceiptDTO arMerchantReceipt) throws Exception;
	/**
	 * Unlike saveReceiptWithTx, hands back an ArMerchantReceiptDTO, so callers that need a result
	 * use this one.
	 */
	ArMerchantReceiptDTO addReceiptWithTx(ArMerchantReceiptDTO arMerchantReceipt) throws Exception;
	/**
	 * Returns persistence objects, while the report queries below return DTOs.
	 */
	PageResult<ArMerchantReceiptPO> queryReceiptList(ArMerchantReceiptDTO arMerchantReceipt) throws Exception;
	void updateArMerchantReceiptAmountWithTx(ArMerchantReceiptDTO receipt) throws Exception;
	void deleteArMerchantReceiptWithTx(ArMerchantReceiptDTO arMerchantReceipt) throws Exception;
    /**
     * Shares its parameter type and name with the method below.
     */
    void auditArMerchantReceiptWithTx(ArMerchantReceiptDTO receiptAudit) throws Exception;
    void receiptArMerchantReceiptWithTx(ArMerchantReceiptDTO receiptAudit) throws Exception;
    /**
     * 客户收款报表：应收单及其收款明细
     */
    PageResult<ArMerchantReceiptDTO> queryCustomerReceiptList(ArMerchantReceiptDTO query) throws Exception;
    /**
     * 客户收款汇总报表：每张应收单的收款合计
     */
    PageResult<ArMerchantReceiptDTO> queryCustomerReceiptSumList(ArMerchantReceiptDTO query) throws Exception;
    /**
     * 应收账款报表：按客户汇总的应收余额及账龄
     */
    PageResult<ArMerchantReceiptDTO> queryArCustomerReport(ArMerchantReceiptDTO query) throws Exception;
}
