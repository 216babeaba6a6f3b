/*
 * Extends BaseJdbcMapper for supplier invoice headers. It adds a DTO list, a DTO lookup and a PO
 * lookup by id, and an amount sum returned as an ApSupplierInvoicePO. Its save, update and delete
 * methods all take the PO, including the delete by id.
 */
package com.calvatro.finance.business.mapper.ap;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.ap.invoice.ApSupplierInvoiceDTO;
import com.calvatro.finance.model.po.ap.invoice.ApSupplierInvoicePO;

import java.util.List;

public interface ApSupplierInvoiceMapper extends BaseJdbcMapper<ApSupplierInvoicePO, Long> {

    List<ApSupplierInvoiceDTO> queryInvoiceList(ApSupplierInvoiceDTO param);

    ApSupplierInvoiceDTO queryInvoice(Long id);

    ApSupplierInvoicePO sumInvoiceAmt(ApSupplierInvoiceDTO param);

    int updateInvoiceById(ApSupplierInvoicePO apSupplierInvoice);

    int saveInvoice(ApSupplierInvoicePO apSupplierInvoice);

    int deleteInvoiceById(ApSupplierInvoicePO apSupplierInvoice);

    ApSupplierInvoicePO queryInvoiceById(Long id);

    int updateByPrimaryKey(ApSupplierInvoicePO apSupplierInvoice);
}
