/*
 * Declares the base service contract, with no extra methods, for store check project detail
 * records in the B2B area, keyed by Long ids.
 */
package com.calvatro.finance.service.b2b;

import com.calvatro.finance.model.po.b2b.B2bStoreCheckProjectDetailPO;
import com.calvatro.finance.model.vo.b2b.B2bStoreCheckProjectDetailVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface B2bStoreCheckProjectDetailService extends IBaseService<Long, B2bStoreCheckProjectDetailPO, IEntity, B2bStoreCheckProjectDetailVO, PageQueryArgs, QueryArgs> {

}
