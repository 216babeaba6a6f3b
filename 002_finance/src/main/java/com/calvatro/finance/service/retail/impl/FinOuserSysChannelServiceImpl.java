/*
 * Gives FinOuserSysChannelPO records the generic entity service operations of OdyEntityService,
 * with FinOuserSysChannelMapper as the data access object handed to the base class.
 */
package com.calvatro.finance.service.retail.impl;

import com.calvatro.finance.business.mapper.retail.FinOuserSysChannelMapper;
import com.calvatro.finance.model.po.retail.FinOuserSysChannelPO;
import com.calvatro.finance.model.vo.retail.FinOuserSysChannelVO;
import com.calvatro.finance.service.retail.FinOuserSysChannelService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class FinOuserSysChannelServiceImpl extends OdyEntityService<FinOuserSysChannelPO, FinOuserSysChannelVO, PageQueryArgs, QueryArgs, FinOuserSysChannelMapper> implements FinOuserSysChannelService {

 /**
  * Injected by Spring and returned unchanged by getMapper. Without a matching bean, the service
  * cannot be created.
  */
 @Resource
 private FinOuserSysChannelMapper finOuserSysChannelMapper;

 @Override
 protected FinOuserSysChannelMapper getMapper() {
  return finOuserSysChannelMapper;
 }

}
