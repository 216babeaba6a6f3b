/*
 * Declares the SO type service by binding IBaseService to a Long key, SoTypePO storage, SoTypeVO
 * view and the standard page and query argument types.
 */
package com.calvatro.finance.business.manage.report.so;

import com.calvatro.finance.model.po.report.SoTypePO;
import com.calvatro.finance.model.vo.report.so.SoTypeVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

public interface SoTypeService extends IBaseService<Long, SoTypePO, IEntity, SoTypeVO, PageQueryArgs, QueryArgs> {
}
