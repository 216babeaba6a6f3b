/*
 * Mapper on BaseJdbcMapper typed on StmDoctorRulesPO for doctor commission rules. Two rule queries
 * take a Map filter and return StmDoctorRulesVO rows.
 */
package com.calvatro.finance.business.mapper.fin.practitioner;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.StmDoctorRulesPO;
import com.calvatro.finance.model.vo.StmDoctorRulesVO;

import java.util.List;
import java.util.Map;

/**
 * 医生提成规则 Mapper
 */
public interface StmDoctorRulesMapper extends BaseJdbcMapper<StmDoctorRulesPO, Long> {
    List<StmDoctorRulesVO> getDoctorCommissionRuleManagement(Map<String, Object> params);

    List<StmDoctorRulesVO> getDoctorCommissionRuleConfiguration(Map<String, Object> params);

    /**
     * Takes no filter and returns plain strings rather than rows.
     */
    List<String> queryDoctorDepartment();
}
