/*
 * Gives FinOuserOrgInfoPO records the generic entity service operations of OdyEntityService, which
 * reaches the database through the mapper returned by getMapper.
 */
package com.calvatro.finance.service.retail.impl;

import com.calvatro.finance.business.mapper.retail.FinOuserOrgInfoMapper;
import com.calvatro.finance.model.po.retail.FinOuserOrgInfoPO;
import com.calvatro.finance.model.vo.FinOuserOrgInfoVO;
import com.calvatro.finance.service.retail.FinOuserOrgInfoService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class FinOuserOrgInfoServiceImpl extends OdyEntityService<FinOuserOrgInfoPO, FinOuserOrgInfoVO, PageQueryArgs, QueryArgs, FinOuserOrgInfoMapper> implements FinOuserOrgInfoService {

 /**
  * Injected by Spring, and getMapper returns this same instance to the base class on each call.
  */
 @Resource
 private FinOuserOrgInfoMapper mapper;

 @Override
 protected FinOuserOrgInfoMapper getMapper() {
  return mapper;
 }

}
