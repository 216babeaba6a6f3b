/*
 * Declares the service for import batch records on the shared base service, typed on the batch PO
 * and VO, and adds two paged queries that both return batch VOs.
 */
package com.calvatro.finance.service.retail;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.retail.RetailImportBatchDTO;
import com.calvatro.finance.model.dto.retail.RetailImportThirdAmountStatisticDTO;
import com.calvatro.finance.model.po.retail.RetailImportBatchPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.RetailImportBatchVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface RetailImportBatchService extends IBaseService<Long, RetailImportBatchPO, IEntity, RetailImportBatchVO, PageQueryArgs, QueryArgs> {

    PageVO<RetailImportBatchVO> listPage(PageRequestVO<RetailImportBatchDTO> pageRequestVO);
    /**
     * Pages batch VOs, but its filter is the third amount statistic DTO, not the batch DTO that
     * listPage takes.
     */
    PageVO<RetailImportBatchVO> listPageRecord(PageRequestVO<RetailImportThirdAmountStatisticDTO> pageRequestVO);
}
