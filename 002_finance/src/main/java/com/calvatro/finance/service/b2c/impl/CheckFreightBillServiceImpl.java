/*
 * Spring service for freight bill entities; its operations come from OdyEntityService, using the
 * mapper supplied here.
 */
package com.calvatro.finance.service.b2c.impl;

import com.calvatro.finance.business.mapper.b2c.CheckFreightBillMapper;
import com.calvatro.finance.model.po.b2c.CheckFreightBillPO;
import com.calvatro.finance.model.vo.b2c.CheckFreightBillVO;
import com.calvatro.finance.service.b2c.ICheckFreightBillService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

 @Service
 public class CheckFreightBillServiceImpl extends OdyEntityService<CheckFreightBillPO, CheckFreightBillVO, PageQueryArgs, QueryArgs, CheckFreightBillMapper> implements ICheckFreightBillService {

     /**
      * The injected mapper, returned by getMapper for the inherited operations.
      */
     @Resource
     private CheckFreightBillMapper checkFreightBillMapper;

     /**
      * Hands the freight bill mapper to the base class.
      */
     @Override
     protected CheckFreightBillMapper getMapper() {
          return checkFreightBillMapper;
     }
}
