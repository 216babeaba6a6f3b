/*
 * Extends BaseJdbcMapper for supplier invoice detail records. It adds a DTO list query, a lookup
 * and a delete by id, batch save, update and delete over lists, and a count driven by a PO
 * condition. The batch delete takes only ids.
 */
package com.calvatro.finance.business.mapper.ap;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.dto.ap.invoice.ApSupplierInvoiceDetailDTO;
import com.calvatro.finance.model.po.ap.invoice.ApSupplierInvoiceDetailPO;

import java.util.List;

public interface ApSupplierInvoiceItemMapper extends BaseJdbcMapper<ApSupplierInvoiceDetailPO,Long> {

    List<ApSupplierInvoiceDetailDTO> queryInvoiceDetailList(ApSupplierInvoiceDetailDTO param);

    int deleteByPrimaryKey(Long id);

    int batchSaveInvoiceDetail(List<ApSupplierInvoiceDetailPO> list);

    ApSupplierInvoiceDetailPO queryInvoiceById(Long id);

    int batchDeleteInvoiceDetail(List<Long> ids);

    int batchUpdateInvoiceDetail(List<ApSupplierInvoiceDetailPO> list);

    int countInvoiceDetail(ApSupplierInvoiceDetailPO apSupplierInvoicePO);
}
