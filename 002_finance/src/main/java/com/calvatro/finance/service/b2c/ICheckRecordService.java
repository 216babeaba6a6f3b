package com.calvatro.finance.service.b2c;

import com.calvatro.finance.model.po.b2c.CheckRecordPO;
import com.calvatro.finance.model.vo.b2c.CheckRecordVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * <p>
 *  服务类
 * </p>
 */
public interface ICheckRecordService extends IBaseService<Long, CheckRecordPO, IEntity, CheckRecordVO, PageQueryArgs, QueryArgs> {

}
