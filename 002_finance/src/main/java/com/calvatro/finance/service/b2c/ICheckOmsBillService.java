package com.calvatro.finance.service.b2c;

import com.calvatro.finance.model.po.b2c.CheckOmsBillPO;
import com.calvatro.finance.model.vo.b2c.CheckOmsBillVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * <p>
 *   平台渠道导入账单 服务类
 * </p>
 */
public interface ICheckOmsBillService extends IBaseService<Long, CheckOmsBillPO, IEntity, CheckOmsBillVO, PageQueryArgs, QueryArgs> {

}
