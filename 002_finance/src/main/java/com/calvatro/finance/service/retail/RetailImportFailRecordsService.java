/*
 * Declares the service for failed import records: the shared base service typed on the fail record
 * PO and VO, plus one paged query.
 */
package com.calvatro.finance.service.retail;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.retail.RetailImportFailRecordsDTO;
import com.calvatro.finance.model.po.retail.RetailImportFailRecordsPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.RetailImportFailRecordsVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface RetailImportFailRecordsService extends IBaseService<Long, RetailImportFailRecordsPO, IEntity, RetailImportFailRecordsVO, PageQueryArgs, QueryArgs> {

    /**
     * Takes a page request that wraps the fail record DTO as its filter and returns one page of
     * fail record VOs.
     */
    PageVO<RetailImportFailRecordsVO> listPage(PageRequestVO<RetailImportFailRecordsDTO> pageRequestVO);
}
