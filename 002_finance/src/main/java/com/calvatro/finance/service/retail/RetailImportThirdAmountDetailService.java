/*
 * Declares the service for imported third amount detail rows and adds nothing to the shared base
 * service, which is typed on their PO and VO.
 */
package com.calvatro.finance.service.retail;

import com.calvatro.finance.model.po.retail.RetailImportThirdAmountDetailPO;
import com.calvatro.finance.model.vo.RetailImportThirdAmountDetailVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface RetailImportThirdAmountDetailService extends IBaseService<Long, RetailImportThirdAmountDetailPO, IEntity, RetailImportThirdAmountDetailVO, PageQueryArgs, QueryArgs> {
}
