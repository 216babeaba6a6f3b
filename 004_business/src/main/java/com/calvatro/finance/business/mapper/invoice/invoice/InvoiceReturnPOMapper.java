/*
 * Mapper for invoice return records. It covers single-row insert, lookup, update and delete by
 * Long id on InvoiceReturnPO, plus selectByParam, which filters with an InvoiceReturnPO but
 * returns InvoiceDTO rows.
 */
package com.calvatro.finance.business.mapper.invoice.invoice;

import com.calvatro.finance.model.dto.invoice.InvoiceDTO;
import com.calvatro.finance.model.po.invoice.invoice.InvoiceReturnPO;

import java.util.List;

public interface InvoiceReturnPOMapper {

    int deleteByPrimaryKey(Long id);

    int insert(InvoiceReturnPO record);

    int insertSelective(InvoiceReturnPO record);

    InvoiceReturnPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(InvoiceReturnPO record);

    int updateByPrimaryKey(InvoiceReturnPO record);

    List<InvoiceDTO> selectByParam(InvoiceReturnPO invoiceReturnPO);
}
