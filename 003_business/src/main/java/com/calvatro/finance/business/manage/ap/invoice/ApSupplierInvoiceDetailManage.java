/*
 * Declares the supplier invoice detail service. It inherits the generic IBaseService operations,
 * keyed by Long over the detail PO and VO types, and adds one query that lists the detail rows of
 * a single invoice.
 */
package com.calvatro.finance.business.manage.ap.invoice;

import com.calvatro.finance.model.dto.ap.invoice.ApSupplierInvoiceDetailDTO;
import com.calvatro.finance.model.po.ap.invoice.ApSupplierInvoiceDetailPO;
import com.calvatro.finance.model.vo.ap.invoice.ApSupplierInvoiceDetailVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
* 供应商发票详情表
*/
public interface ApSupplierInvoiceDetailManage extends IBaseService<Long, ApSupplierInvoiceDetailPO, IEntity, ApSupplierInvoiceDetailVO, PageQueryArgs, QueryArgs> {

    /**
     * The implementation requires a non-null criteria object with an invoiceId set, and returns
     * each matching detail row as a VO.
     */
    List<ApSupplierInvoiceDetailVO> queryInvoiceItemList(ApSupplierInvoiceDetailDTO apSupplierInvoiceItemCriteria) throws Exception;

}
