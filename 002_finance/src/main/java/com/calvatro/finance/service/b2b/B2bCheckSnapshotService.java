/*
 * Declares the B2B check snapshot service. It adds nothing to the base service contract over
 * snapshot records keyed by Long ids.
 */
package com.calvatro.finance.service.b2b;

import com.calvatro.finance.model.po.b2b.B2bCheckSnapshotPO;
import com.calvatro.finance.model.vo.b2b.B2bCheckSnapshotVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface B2bCheckSnapshotService extends IBaseService<Long, B2bCheckSnapshotPO, IEntity, B2bCheckSnapshotVO, PageQueryArgs, QueryArgs> {

}
