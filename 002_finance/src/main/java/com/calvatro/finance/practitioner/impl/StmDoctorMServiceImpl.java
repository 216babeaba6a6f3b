/*
 * Implements the doctors' income settlement service over StmDoctorMMapper, except the commission
 * rule management page, which reads through StmDoctorRulesMapper. The source queries pass
 * ParamsPageData straight to the mapper. The two paged reports go through PractitionerPages, and
 * the count reuses that class's filter map without paging. getMapper gives the inherited
 * OdyEntityService its mapper.
 */
package com.calvatro.finance.practitioner.impl;

import com.calvatro.finance.business.mapper.fin.practitioner.StmDoctorMMapper;
import com.calvatro.finance.business.mapper.fin.practitioner.StmDoctorRulesMapper;
import com.calvatro.finance.model.po.StmDoctorMPO;
import com.calvatro.finance.model.po.StmDoctorStaPO;
import com.calvatro.finance.model.vo.StmDoctorMVO;
import com.calvatro.finance.model.vo.StmDoctorRulesVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;
import com.calvatro.finance.practitioner.StmDoctorMService;
import com.calvatro.page.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 医生收益结算 服务实现.
 */
@Service("stmDoctorMService")
public class StmDoctorMServiceImpl extends OdyEntityService<StmDoctorMPO, StmDoctorMVO, PageQueryArgs, QueryArgs, StmDoctorMMapper>
        implements StmDoctorMService {

    @Resource
    private StmDoctorMMapper stmDoctorMMapper;

    @Resource
    private StmDoctorRulesMapper stmDoctorRulesMapper;

    @Override
    protected StmDoctorMMapper getMapper() {
        return stmDoctorMMapper;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchAddStmDoctorMWithTx(List<StmDoctorMPO> list) {
        // A null or empty list returns before any batch insert is attempted.
        if (list == null || list.isEmpty()) {
            return;
        }
        this.batchAddWithTx(list);
    }

    @Override
    public List<StmDoctorStaPO> getStmDoctorList(ParamsPageData params) {
        return stmDoctorMMapper.getStmDoctorList(params);
    }

    @Override
    public List<StmDoctorStaPO> getStmDoctorSta(ParamsPageData params) {
        return stmDoctorMMapper.getStmDoctorSta(params);
    }

    @Override
    public PageResult<StmDoctorMVO> getDoctorIncomeSettlement(PageQueryArgs args) {
        // The mapper method receives only the filter map; paging comes from PractitionerPages.
        return PractitionerPages.page(args, stmDoctorMMapper::getDoctorIncomeSettlement);
    }

    @Override
    public Long getDoctorIncomeSettlementCount(PageQueryArgs args) {
        // Uses the same filter map as the page query. A null from the mapper becomes 0.
        Long count = stmDoctorMMapper.getDoctorIncomeSettlementCount(PractitionerPages.filters(args));
        return count == null ? 0L : count;
    }

    @Override
    public PageResult<StmDoctorRulesVO> getDoctorCommissionRuleManagement(PageQueryArgs args) {
        // This report is paged the same way but reads from the rules mapper.
        return PractitionerPages.page(args, stmDoctorRulesMapper::getDoctorCommissionRuleManagement);
    }
}
