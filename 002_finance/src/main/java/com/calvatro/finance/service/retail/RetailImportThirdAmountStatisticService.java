/*
 * Declares the service for third amount statistics: a paged query over statistic VOs, two import
 * entry points that take and return the same finance request and response types, and a
 * check-and-add step with no arguments.
 */
package com.calvatro.finance.service.retail;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.retail.RetailImportThirdAmountStatisticDTO;
import com.calvatro.finance.model.po.retail.RetailImportThirdAmountStatisticPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.RetailImportThirdAmountStatisticVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import ody.soa.finance.request.RetailImportThirdDataRequest;
import ody.soa.finance.response.RetailImportThirdDataResponse;

public interface RetailImportThirdAmountStatisticService extends IBaseService<Long, RetailImportThirdAmountStatisticPO, IEntity, RetailImportThirdAmountStatisticVO, PageQueryArgs, QueryArgs> {

    PageVO<RetailImportThirdAmountStatisticVO> listPage(PageRequestVO<RetailImportThirdAmountStatisticDTO> pageRequestVO);

    /**
     * The amount import and the return import share one request type and one response type, so the
     * method called is what selects the kind of data imported.
     */
    RetailImportThirdDataResponse importAmountDataWithTx(RetailImportThirdDataRequest retailImportThirdDataRequest);
    RetailImportThirdDataResponse importReturnDataWithTx(RetailImportThirdDataRequest retailImportThirdDataRequest);

    /**
     * Has no parameters and no return value, so all its input and output goes through state that
     * the implementation reads and writes.
     */
    void checkAndAddAmount();
}
