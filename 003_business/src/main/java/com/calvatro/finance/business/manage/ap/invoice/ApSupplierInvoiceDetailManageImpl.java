/*
 * Implements the invoice detail service on top of OdyEntityService, which reaches the database
 * through the mapper returned by getMapper. The one custom query checks its criteria, loads every
 * detail row whose invoiceId matches, and copies each persistence object into a new VO.
 */
package com.calvatro.finance.business.manage.ap.invoice;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.mapper.ap.ApSupplierInvoiceItemMapper;
import com.calvatro.finance.model.dto.ap.invoice.ApSupplierInvoiceDetailDTO;
import com.calvatro.finance.model.po.ap.invoice.ApSupplierInvoiceDetailPO;
import com.calvatro.finance.model.vo.ap.invoice.ApSupplierInvoiceDetailVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;

import org.apache.curator.shaded.com.google.common.collect.Lists;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("apSupplierInvoiceDetailManage")
public class ApSupplierInvoiceDetailManageImpl extends OdyEntityService<ApSupplierInvoiceDetailPO, ApSupplierInvoiceDetailVO, PageQueryArgs, QueryArgs, ApSupplierInvoiceItemMapper> implements ApSupplierInvoiceDetailManage {

    /**
     * This same mapper serves both the inherited generic operations, through getMapper, and the
     * custom list query.
     */
    @Autowired
    private ApSupplierInvoiceItemMapper apSupplierInvoiceDetailMapper;


    @Override
    public ApSupplierInvoiceItemMapper getMapper() {
        return apSupplierInvoiceDetailMapper;
    }


    @Override
    public List<ApSupplierInvoiceDetailVO> queryInvoiceItemList(ApSupplierInvoiceDetailDTO apSupplierInvoiceItemCriteria) throws Exception {
        // A null criteria object or a missing invoiceId is rejected with business error 060045
        // before the database is touched, so the query never runs without an invoice filter.
        if (apSupplierInvoiceItemCriteria == null || apSupplierInvoiceItemCriteria.getInvoiceId() == null) {
            throw OdyExceptionFactory.businessException("060045");
        }
        // selectAll with a single equality condition on the property invoiceId, so every column of
        // every detail row of that invoice is returned.
        List<ApSupplierInvoiceDetailPO> invoiceInfoPoList = apSupplierInvoiceDetailMapper.list(new Q().selectAll().eq("invoiceId", apSupplierInvoiceItemCriteria.getInvoiceId()));
        List<ApSupplierInvoiceDetailVO> result = Lists.newArrayListWithCapacity(invoiceInfoPoList.size());
        for (ApSupplierInvoiceDetailPO apSupplierInvoiceDetailPo : invoiceInfoPoList) {
            ApSupplierInvoiceDetailVO item = new ApSupplierInvoiceDetailVO();
            // Spring's copyProperties copies each readable PO property into the VO property of the
            // same name and an assignable type; PO properties that the VO lacks are dropped.
            BeanUtils.copyProperties(apSupplierInvoiceDetailPo, item);
            result.add(item);
        }
        return result;
    }

}
