/*
 * Implements the doctor commission rule service over StmDoctorRulesMapper. The configuration
 * report is paged through PractitionerPages. updateRules saves one rule view through the inherited
 * updateWithTx, inside a transaction that rolls back on any exception. The department list is read
 * directly from the mapper.
 */
package com.calvatro.finance.practitioner.impl;

import com.calvatro.finance.business.mapper.fin.practitioner.StmDoctorRulesMapper;
import com.calvatro.finance.model.po.StmDoctorRulesPO;
import com.calvatro.finance.model.vo.StmDoctorRulesVO;
import com.calvatro.finance.practitioner.StmDoctorRulesService;
import com.calvatro.page.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 医生提成规则 服务实现.
 */
@Service
public class StmDoctorRulesServiceImpl extends OdyEntityService<StmDoctorRulesPO, StmDoctorRulesVO, PageQueryArgs, QueryArgs, StmDoctorRulesMapper>
        implements StmDoctorRulesService {

    @Resource
    private StmDoctorRulesMapper stmDoctorRulesMapper;

    @Override
    protected StmDoctorRulesMapper getMapper() {
        return stmDoctorRulesMapper;
    }

    @Override
    public PageResult<StmDoctorRulesVO> getDoctorCommissionRuleConfiguration(PageQueryArgs args) {
        return PractitionerPages.page(args, stmDoctorRulesMapper::getDoctorCommissionRuleConfiguration);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateRules(StmDoctorRulesVO vo) {
        // The whole update runs in the transaction declared on this method.
        this.updateWithTx(vo);
    }

    @Override
    public List<String> queryDoctorDepartment() {
        // There is no paging or filtering here; the result is whatever the mapper selects.
        return stmDoctorRulesMapper.queryDoctorDepartment();
    }
}
