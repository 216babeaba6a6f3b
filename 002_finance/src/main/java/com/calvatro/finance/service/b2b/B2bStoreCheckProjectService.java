/*
 * Declares the base service contract, with no extra methods, for store check project records in
 * the B2B area, keyed by Long ids.
 */
package com.calvatro.finance.service.b2b;

import com.calvatro.finance.model.po.b2b.B2bStoreCheckProjectPO;
import com.calvatro.finance.model.vo.b2b.B2bStoreCheckProjectVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface B2bStoreCheckProjectService extends IBaseService<Long, B2bStoreCheckProjectPO, IEntity, B2bStoreCheckProjectVO, PageQueryArgs, QueryArgs> {

}
