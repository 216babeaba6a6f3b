package com.calvatro.finance.practitioner;

import com.calvatro.finance.model.po.StmDoctorRulesPO;
import com.calvatro.finance.model.vo.StmDoctorRulesVO;
import com.calvatro.page.PageResult;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * 医生提成规则 服务类.
 */
public interface StmDoctorRulesService extends IBaseService<Long, StmDoctorRulesPO, IEntity, StmDoctorRulesVO, PageQueryArgs, QueryArgs> {

    /**
     * 医生提成规则配置分页
     */
    PageResult<StmDoctorRulesVO> getDoctorCommissionRuleConfiguration(PageQueryArgs args);

    /**
     * 修改一条规则
     */
    void updateRules(StmDoctorRulesVO vo);

    /**
     * 医生所属科室（去重）
     */
    List<String> queryDoctorDepartment();
}
