package com.calvatro.finance.service.retail;

import com.calvatro.finance.model.po.retail.FinOuserSysChannelPO;
import com.calvatro.finance.model.vo.retail.FinOuserSysChannelVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 用户系统渠道
 */
public abstract interface FinOuserSysChannelService
  extends IBaseService<Long, FinOuserSysChannelPO, IEntity, FinOuserSysChannelVO, PageQueryArgs, QueryArgs>
{}
