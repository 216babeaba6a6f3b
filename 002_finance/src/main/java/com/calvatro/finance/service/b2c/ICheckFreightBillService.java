package com.calvatro.finance.service.b2c;

import com.calvatro.finance.model.po.b2c.CheckFreightBillPO;
import com.calvatro.finance.model.vo.b2c.CheckFreightBillVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * <p>
 *  溯源对账表 服务类
 * </p>
 */
public interface ICheckFreightBillService extends IBaseService<Long, CheckFreightBillPO, IEntity, CheckFreightBillVO, PageQueryArgs, QueryArgs> {

}
