/*
 * Declares the operations callers use on InvoiceDTO and InvoiceItemDTO records. They cover
 * filtered list lookups that take a DTO as the filter, and paged lookups that take a
 * PagerRequestVO and return a PageResult. There are also creation calls returning a Long, update,
 * remove and audit calls, and amount sums returned as a DTO. Every method declares a checked
 * Exception, so callers must catch it or pass it on.
 */
package com.calvatro.finance.business.manage.invoice;

import com.calvatro.finance.model.dto.invoice.InvoiceDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceItemDTO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.page.PageResult;

import java.util.List;

public interface InvoiceManage {

	List<InvoiceDTO> selectInvoiceListByParam(InvoiceDTO dto) throws Exception;

	PageResult<InvoiceDTO> queryInvoiceListPage(PagerRequestVO<InvoiceDTO> pagerRequestVO) throws Exception;

	List<InvoiceItemDTO> selectInvoiceItemListByParam(InvoiceItemDTO dto) throws Exception;

	PageResult<InvoiceItemDTO> queryInvoiceItemListPage(PagerRequestVO<InvoiceItemDTO> pagerRequestVO) throws Exception;

	Long createRedInvoice(InvoiceDTO invoiceDTO) throws Exception;

	Long createBlueInvoice(InvoiceDTO invoiceDTO) throws Exception;

	void updateInvoiceAndItemWithTx(InvoiceDTO invoiceDTO) throws Exception;

	void updateInvoiceItemWithTx(InvoiceItemDTO invoiceItemDTO) throws Exception;

	Long addInvoiceWithTx(InvoiceDTO dto) throws Exception;

	void removeInvoiceWithTx(InvoiceDTO dto) throws Exception;

	void auditInvoiceWithTx(InvoiceDTO dto) throws Exception;

	InvoiceDTO sumInvoiceAmt(InvoiceDTO dto) throws Exception;

	InvoiceItemDTO sumInvoiceDetailAmt(InvoiceItemDTO dto) throws Exception;

	/**
	 * Unlike the rest, this takes a bare Integer id and channel rather than a DTO.
	 */
	void invokeThirdInvoiceWithTx(Integer invoiceId, Integer channel) throws Exception;

}
