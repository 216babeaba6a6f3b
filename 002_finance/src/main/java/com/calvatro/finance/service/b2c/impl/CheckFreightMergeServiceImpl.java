/*
 * Spring service for merged freight entities; its operations come from OdyEntityService, using the
 * mapper supplied here.
 */
package com.calvatro.finance.service.b2c.impl;

import com.calvatro.finance.business.mapper.b2c.CheckFreightMergeMapper;
import com.calvatro.finance.model.po.b2c.CheckFreightMergePO;
import com.calvatro.finance.model.vo.b2c.CheckFreightMergeVO;
import com.calvatro.finance.service.b2c.ICheckFreightMergeService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

 @Service
 public class CheckFreightMergeServiceImpl extends OdyEntityService<CheckFreightMergePO, CheckFreightMergeVO, PageQueryArgs, QueryArgs, CheckFreightMergeMapper> implements ICheckFreightMergeService {

     /**
      * The injected mapper, returned by getMapper for the inherited operations.
      */
     @Resource
     private CheckFreightMergeMapper checkFreightMergeMapper;

     /**
      * Hands the freight merge mapper to the base class.
      */
     @Override
     protected CheckFreightMergeMapper getMapper() {
          return checkFreightMergeMapper;
     }
}
