/*
 * Spring service for freight entities; its operations come from OdyEntityService, using the mapper
 * supplied here.
 */
package com.calvatro.finance.service.b2c.impl;

import com.calvatro.finance.business.mapper.b2c.CheckFreightMapper;
import com.calvatro.finance.model.po.b2c.CheckFreightPO;
import com.calvatro.finance.model.vo.b2c.CheckFreightVO;
import com.calvatro.finance.service.b2c.ICheckFreightService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 运费 服务实现类
 * </p>
 *
 */
@Service
 public class CheckFreightServiceImpl extends OdyEntityService<CheckFreightPO, CheckFreightVO, PageQueryArgs, QueryArgs, CheckFreightMapper> implements ICheckFreightService {

     /**
      * The injected mapper, returned by getMapper for the inherited operations.
      */
     @Resource
     private CheckFreightMapper checkFreightMapper;

     /**
      * Hands the freight mapper to the base class.
      */
     @Override
     protected CheckFreightMapper getMapper() {
          return checkFreightMapper;
     }
}
