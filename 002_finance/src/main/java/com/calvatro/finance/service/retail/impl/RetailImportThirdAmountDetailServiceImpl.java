/*
 * Spring service that exposes the inherited entity-service operations for third-amount detail
 * records. It adds no logic of its own; getMapper hands the injected detail mapper to the base
 * class, which runs its queries and writes through it. Every behaviour comes from OdyEntityService
 * with these types.
 */
package com.calvatro.finance.service.retail.impl;

import com.calvatro.finance.business.mapper.retail.RetailImportThirdAmountDetailMapper;
import com.calvatro.finance.model.po.retail.RetailImportThirdAmountDetailPO;
import com.calvatro.finance.model.vo.RetailImportThirdAmountDetailVO;
import com.calvatro.finance.service.retail.RetailImportThirdAmountDetailService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class RetailImportThirdAmountDetailServiceImpl extends OdyEntityService<RetailImportThirdAmountDetailPO,
		RetailImportThirdAmountDetailVO,
		PageQueryArgs,
		QueryArgs,
		RetailImportThirdAmountDetailMapper> implements RetailImportThirdAmountDetailService {

	@Resource
	private RetailImportThirdAmountDetailMapper mapper;

	@Override
	protected RetailImportThirdAmountDetailMapper getMapper() {
		return mapper;
	}


}
