package com.calvatro.finance.service.b2c;

import com.calvatro.finance.model.po.b2c.OmsSoPO;
import com.calvatro.finance.model.vo.b2c.OmsSoVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * <p>
 * 服务类
 * </p>
 */
public interface IOmsSoService extends IBaseService<Long, OmsSoPO, IEntity, OmsSoVO, PageQueryArgs, QueryArgs> {

}
