/*
 * Mapper for invoice headers. It offers a DTO-filtered query, a parameter-driven update, and
 * single-row insert, lookup, update and delete by id. sumInvoiceAmt returns totals in an
 * InvoicePO, and a separate lookup fetches invoices for one order code.
 */
package com.calvatro.finance.business.mapper.invoice.invoice;

import com.calvatro.finance.model.dto.invoice.InvoiceDTO;
import com.calvatro.finance.model.po.invoice.invoice.InvoicePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface InvoicePOMapper {

    List<InvoiceDTO> queryInvoiceByParam(InvoiceDTO dto);

    int updateInvoiceByParam(InvoicePO param);

    int deleteByPrimaryKey(Long id);

    int insert(InvoicePO record);

    int insertSelective(InvoicePO record);

    InvoicePO selectByPrimaryKey(Long id);

    int updateByPrimaryKey(InvoicePO record);

    InvoicePO sumInvoiceAmt(InvoiceDTO dto);

    /**
     * The order code is bound as orderCode for the mapped statement.
     */
    List<InvoiceDTO> queryWaitingRedInvoiceByOrderCode(@Param("orderCode") String orderCode);
}
