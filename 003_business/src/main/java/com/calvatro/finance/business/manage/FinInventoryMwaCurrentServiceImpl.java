/*
 * Spring service for FinInventoryMwaCurrent records that supplies the generic OdyEntityService
 * with its mapper and adds no operations of its own.
 */
package com.calvatro.finance.business.manage;

import com.calvatro.finance.business.mapper.FinInventoryMwaCurrentMapper;
import com.calvatro.finance.model.po.FinInventoryMwaCurrentPO;
import com.calvatro.finance.model.vo.FinInventoryMwaCurrentVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class FinInventoryMwaCurrentServiceImpl extends OdyEntityService<FinInventoryMwaCurrentPO, FinInventoryMwaCurrentVO, PageQueryArgs, QueryArgs,FinInventoryMwaCurrentMapper>
		implements FinInventoryMwaCurrentService {

	@Resource
	private FinInventoryMwaCurrentMapper mapper;


	/**
	 * Hands the injected mapper to the base class.
	 */
	@Override
	protected FinInventoryMwaCurrentMapper getMapper() {
		return mapper;
	}

}
