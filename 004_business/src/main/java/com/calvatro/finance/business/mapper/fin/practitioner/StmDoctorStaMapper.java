package com.calvatro.finance.business.mapper.fin.practitioner;

import com.calvatro.finance.model.po.StmDoctorStaPO;
import com.calvatro.finance.model.vo.fin.ParamsPageData;

import java.util.List;

/**
 * 医生收益统计 Mapper
 */
public interface StmDoctorStaMapper {
    List<StmDoctorStaPO> getDoctorprofitAmount(ParamsPageData params);
}
