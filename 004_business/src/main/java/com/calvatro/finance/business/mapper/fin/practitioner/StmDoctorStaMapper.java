/*
 * Mapper on BaseJdbcMapper typed on StmDoctorStaPO for doctor income statistics. It has a
 * profit-amount query over ParamsPageData and a list-and-count pair over a Map filter.
 */
package com.calvatro.finance.business.mapper.fin.practitioner;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.finance.model.po.StmDoctorStaPO;
import com.calvatro.finance.model.vo.StmDoctorStaVO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;

import java.util.List;
import java.util.Map;

/**
 * 医生收益统计 Mapper
 */
public interface StmDoctorStaMapper extends BaseJdbcMapper<StmDoctorStaPO, Long> {
    List<StmDoctorStaPO> getDoctorprofitAmount(ParamsPageData params);

    List<StmDoctorStaVO> getDoctorIncomeStatistics(Map<String, Object> params);

    /**
     * Shares the Map parameter type with the statistics list, so the same filters can give the
     * total for paging.
     */
    Long getDoctorIncomeStatisticsCount(Map<String, Object> params);
}
