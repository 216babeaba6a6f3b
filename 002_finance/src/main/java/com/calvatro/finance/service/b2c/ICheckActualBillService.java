package com.calvatro.finance.service.b2c;

import com.calvatro.finance.model.po.b2c.CheckActualBillPO;
import com.calvatro.finance.model.vo.b2c.CheckActualBillVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * <p>
 *  渠道导入账单 服务类
 * </p>
 */
public interface ICheckActualBillService extends IBaseService<Long, CheckActualBillPO, IEntity, CheckActualBillVO, PageQueryArgs, QueryArgs> {

}
