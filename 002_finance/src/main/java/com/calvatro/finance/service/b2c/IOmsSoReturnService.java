package com.calvatro.finance.service.b2c;

import com.calvatro.finance.model.po.b2c.OmsSoReturnPO;
import com.calvatro.finance.model.vo.b2c.OmsSoReturnVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 售后单服务类
 */
public interface IOmsSoReturnService extends IBaseService<Long, OmsSoReturnPO, IEntity, OmsSoReturnVO, PageQueryArgs, QueryArgs> {

}
