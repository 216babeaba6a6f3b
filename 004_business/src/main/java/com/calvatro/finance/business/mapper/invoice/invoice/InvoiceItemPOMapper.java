/*
 * Mapper for invoice line items. It offers a DTO-filtered query, list-based batch save, update and
 * delete, and removal by invoice id. sumInvoiceDetailAmt returns its aggregate packed into a
 * single InvoiceItemPO, and single-row operations work by primary key.
 */
package com.calvatro.finance.business.mapper.invoice.invoice;

import com.calvatro.finance.model.dto.invoice.InvoiceItemDTO;
import com.calvatro.finance.model.po.invoice.invoice.InvoiceItemPO;

import java.util.List;

public interface InvoiceItemPOMapper {

    List<InvoiceItemDTO> queryInvoiceItemByParam(InvoiceItemDTO dto);

    int batchDeleteInvoiceItem(List<Long> ids);

    int batchUpdateInvoiceItem(List<InvoiceItemPO> list);

    int batchSaveInvoiceItem(List<InvoiceItemPO> list);

    int deleteByInvoiceId(Long id);

    InvoiceItemPO sumInvoiceDetailAmt(InvoiceItemDTO dto);

    int deleteByPrimaryKey(Long id);

    int insert(InvoiceItemPO record);

    int insertSelective(InvoiceItemPO record);

    InvoiceItemPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(InvoiceItemPO record);

    int updateByPrimaryKey(InvoiceItemPO record);

}
