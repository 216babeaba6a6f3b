/*
 * An invoice channel registered as the Spring bean "piaoYiTong"; the same string is what
 * channelCode returns, so the bean name and the channel code match.
 */
package com.calvatro.finance.business.manage.invoice.channel.piaoYiTong;

import com.calvatro.finance.business.manage.invoice.channel.InvoiceChannel;
import com.calvatro.finance.model.dto.invoice.InvoiceDTO;
import com.calvatro.finance.model.dto.invoice.InvoiceReturnDTO;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service("piaoYiTong")
public class PiaoYiTong implements InvoiceChannel {

    @Override
    public Object applyInvoice(InvoiceDTO invoiceDTO, Map<String, Object> channelConfig) throws Exception {
        return null;
    }

    @Override
    public Object invoiceQuery(InvoiceDTO invoiceDTO, Map<String, Object> channelConfig) throws Exception {
        return null;
    }

    @Override
    public InvoiceReturnDTO getNotifyValue(InvoiceDTO invoiceDTO) {
        return null;
    }

    @Override
    public Map<String, String> parseNotifyValue(InvoiceDTO invoiceDTO) {
        return null;
    }

    @Override
    public String channelCode() {
        // This value and the bean name in the @Service annotation are the same string, so any
        // change must be made in both places.
        return "piaoYiTong";
    }
}
