/*
 * Describes one invoicing channel, identified by channelCode(). applyInvoice sends an invoice with
 * extra parameters, and invoiceQuery checks the request's outcome. The two notify methods read and
 * parse a webhook result carried in an InvoiceDTO.
 */
package com.calvatro.finance.business.manage.invoice.channel;

import com.calvatro.finance.model.dto.invoice.InvoiceDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceReturnDTO;

import java.util.Map;

public interface InvoiceChannel {
    //开票渠道码
    String channelCode();

    //发起开票
    Object applyInvoice(final InvoiceDTO invoiceDTO, Map<String, Object> extParams) throws Exception;

    //查询开票请求结果
    Object invoiceQuery(InvoiceDTO updateInvoiceDTO, Map<String, Object> returnMap) throws Exception;

    //获取webhook结果集
    InvoiceReturnDTO getNotifyValue(InvoiceDTO dto);

    //解析webhook
    Map<String,String> parseNotifyValue(InvoiceDTO dto);
}
