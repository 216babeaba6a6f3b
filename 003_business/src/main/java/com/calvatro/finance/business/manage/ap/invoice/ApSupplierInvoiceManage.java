/*
 * Declares the supplier invoice service. On top of the generic IBaseService operations keyed by
 * Long, it adds lookup by id, save, update, delete and audit of an invoice, a sum over invoices, a
 * detail-row query, and a list query. Nearly all of them take one ApSupplierInvoiceDTO as both
 * criteria and data.
 */
package com.calvatro.finance.business.manage.ap.invoice;

import com.calvatro.finance.model.dto.ap.invoice.ApSupplierInvoiceDTO;
import com.calvatro.finance.model.po.ap.invoice.ApSupplierInvoicePO;
import com.calvatro.finance.model.vo.ap.invoice.ApSupplierInvoiceDetailVO;
import com.calvatro.finance.model.vo.ap.invoice.ApSupplierInvoiceVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
* 供应商发票
*/
public interface ApSupplierInvoiceManage extends IBaseService<Long, ApSupplierInvoicePO, IEntity, ApSupplierInvoiceVO, PageQueryArgs, QueryArgs> {

    /**
     * 发票查询
     * @param invoiceId
     * @return
     * @throws Exception
     */
    ApSupplierInvoiceVO queryInvoice(Long invoiceId) throws Exception;

    /**
     * 更新发票
     * @param invoiceCriteria
     * @throws Exception
     */
    void updateInvoiceWithTx(ApSupplierInvoiceDTO invoiceCriteria) throws Exception;

    /**
     * 发票执行审核
     * @param invoiceCriteria
     * @throws Exception
     */
    void AuditInvoiceWithTx(ApSupplierInvoiceDTO invoiceCriteria) throws Exception;

    /**
     * Returns a single VO computed from the invoices matching the criteria, not a list.
     */
    ApSupplierInvoiceVO sumInvoiceAmt(ApSupplierInvoiceDTO invoiceCriteria) throws Exception;

    /**
     * Unlike update and delete, save returns a VO to the caller.
     */
    ApSupplierInvoiceVO saveInvoiceWithTx(ApSupplierInvoiceDTO invoiceCriteria) throws Exception;
    
    void deleteInvoiceWithTx(ApSupplierInvoiceDTO invoiceCriteria) throws Exception;

    /**
     * Returns detail VOs, not a number, for the given invoice criteria.
     */
    List<ApSupplierInvoiceDetailVO> loadMaxItemNum(ApSupplierInvoiceDTO invoiceCriteria) throws Exception;

    /**
     * Takes a DTO despite the parameter name invoicePO, and is the only method here that declares
     * no checked exception.
     */
    List<ApSupplierInvoiceDTO> queryInvoiceList(ApSupplierInvoiceDTO invoicePO);
}
