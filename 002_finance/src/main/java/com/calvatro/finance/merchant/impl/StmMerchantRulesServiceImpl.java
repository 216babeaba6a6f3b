/*
 * Exposes the generic entity operations of OdyEntityService for StmMerchantRulesPO as a Spring
 * service. It adds no methods of its own and only supplies the mapper those operations run on.
 */
package com.calvatro.finance.merchant.impl;

import com.calvatro.finance.business.mapper.fin.merchant.StmMerchantRulesMapper;
import com.calvatro.finance.merchant.StmMerchantRulesService;
import com.calvatro.finance.model.po.StmMerchantRulesPO;
import com.calvatro.finance.model.vo.StmMerchantRulesVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 商户规则--物流结算 服务实现 (the generic entity operations over StmMerchantRulesPO).
 */
@Service
public class StmMerchantRulesServiceImpl extends OdyEntityService<StmMerchantRulesPO, StmMerchantRulesVO, PageQueryArgs, QueryArgs,
        StmMerchantRulesMapper> implements StmMerchantRulesService {

    @Resource
    private StmMerchantRulesMapper stmMerchantRulesMapper;

    @Override
    protected StmMerchantRulesMapper getMapper() {
        return stmMerchantRulesMapper;
    }
}
