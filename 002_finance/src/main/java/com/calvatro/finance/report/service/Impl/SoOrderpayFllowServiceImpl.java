/*
 * Spring service for order pay flow records that declares no operations of its own. It only hands
 * its injected mapper to the inherited entity-service base through getMapper, so all behaviour
 * comes from that base class.
 */
package com.calvatro.finance.report.service.Impl;

import com.calvatro.finance.business.mapper.fin.SoOrderpayFllowMapper;
import com.calvatro.finance.model.po.fin.SoOrderpayFllowPO;
import com.calvatro.finance.model.vo.fin.SoOrderpayFllowVO;
import com.calvatro.finance.report.service.SoOrderpayFllowService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("soOrderpayFllowService")
public class SoOrderpayFllowServiceImpl extends OdyEntityService<SoOrderpayFllowPO, SoOrderpayFllowVO, PageQueryArgs, QueryArgs, SoOrderpayFllowMapper> implements SoOrderpayFllowService {

	@Resource
	private SoOrderpayFllowMapper mapper;
	@Override
	protected SoOrderpayFllowMapper getMapper() {
		return mapper;
	}
}
