package com.calvatro.finance.service.retail;

import com.calvatro.finance.model.po.retail.FinOuserOrgInfoPO;
import com.calvatro.finance.model.vo.FinOuserOrgInfoVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 组织信息
 */
public abstract interface FinOuserOrgInfoService
  extends IBaseService<Long, FinOuserOrgInfoPO, IEntity, FinOuserOrgInfoVO, PageQueryArgs, QueryArgs>
{}
