/*
 * Mapper on BaseJdbcMapper typed on StmDoctorMPO, serving doctor income settlement. Two queries
 * take ParamsPageData and return StmDoctorStaPO rows; the other two form a list-and-count pair
 * over a Map filter.
 */
package com.calvatro.finance.business.mapper.fin.practitioner;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.StmDoctorMPO;
import com.calvatro.finance.model.po.StmDoctorStaPO;
import com.calvatro.finance.model.vo.StmDoctorMVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;

import java.util.List;
import java.util.Map;

/**
 * 医生收益结算 Mapper
 */
public interface StmDoctorMMapper extends BaseJdbcMapper<StmDoctorMPO, Long> {
    List<StmDoctorStaPO> getStmDoctorList(ParamsPageData params);

    List<StmDoctorStaPO> getStmDoctorSta(ParamsPageData params);

    List<StmDoctorMVO> getDoctorIncomeSettlement(Map<String, Object> params);

    /**
     * Takes the same Map type as the list above, so one filter map can drive both the page and its
     * total.
     */
    Long getDoctorIncomeSettlementCount(Map<String, Object> params);
}
