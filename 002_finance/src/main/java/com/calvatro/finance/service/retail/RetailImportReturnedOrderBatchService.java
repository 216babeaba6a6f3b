/*
 * Declares the service for retail returned-order import batches. It inherits the generic entity
 * service contract keyed by Long and adds one filtered, paged listing.
 */
package com.calvatro.finance.service.retail;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.RetailImportReturnedOrderBatchDTO;
import com.calvatro.finance.model.po.retail.RetailImportReturnedOrderBatchPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.RetailImportReturnedOrderBatchVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface RetailImportReturnedOrderBatchService extends IBaseService<Long, RetailImportReturnedOrderBatchPO, IEntity, RetailImportReturnedOrderBatchVO, PageQueryArgs, QueryArgs> {
    /**
     * Takes a filter object plus page number and size, and returns one page of batch rows with the
     * total match count.
     */
    PageVO<RetailImportReturnedOrderBatchVO> listPage(PageRequestVO<RetailImportReturnedOrderBatchDTO> pageRequestDTO);
}
