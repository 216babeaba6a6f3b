package com.calvatro.finance.business.manage.invoice;

import com.calvatro.finance.model.dto.invoice.InvoiceDTO;
import com.calvatro.finance.model.po.invoice.invoice.InvoiceReturnPO;

import java.util.List;
import java.util.Map;

import javax.servlet.ServletInputStream;

/**
 * Invoice operations: red reversal and blue applications, submission to a third-party invoice
 * platform, platform callbacks, notifying other systems, and queries. Methods ending in WithTx are
 * the ones that create or update invoice data.
 */
public interface InvoiceBusinessManage {
	/**
	 * 
	 * 发票红冲申请
	 * 
	 * @param redInvoice
	 * @return
	 * @throws Exception
	 */
	public Object createRedInvoiceWithTx(InvoiceDTO redInvoice) throws Exception;

	/**
	 * 蓝字申请
	 * 
	 * @param blueInvoice
	 * @return
	 * @throws Exception
	 */
	public Object createBlueInvoiceWithTx(InvoiceDTO blueInvoice) throws Exception;

	/**
	 * 申请第三方发票平台
	 * 
	 * @param blueInvoice
	 * @return
	 * @throws Exception
	 */
	public InvoiceDTO applyThirdInvoiceWithTx(InvoiceDTO blueInvoice) throws Exception;

	/**
	 * 
	 * @param param
	 * @param inputStream
	 * @param notifyContent
	 * @return
	 */
	public Object invoiceNotify(Map param, ServletInputStream inputStream, String notifyContent) throws Exception;

	public Object notifyOtherSystem() throws Exception;

	/**
	 * 发票查询
	 * 
	 * @param queryInvoice
	 * @return
	 * @throws Exception
	 */
	public Object invoicesQuery(InvoiceDTO queryInvoice) throws Exception;

	/**
	 * 根据条件查询发票列表
	 * 
	 * @param invoiceDto
	 * @return
	 * @throws Exception
	 */
	public List<InvoiceDTO> getInvoiceByParam(InvoiceDTO invoiceDto) throws Exception;
	
	public int updateInvoiceReturnWithTx(InvoiceReturnPO invoiceReturnPO) throws Exception;
}
