/*
 * Declares the doctors' income statistics service: batch update of chosen fields, batch insert of
 * StmDoctorStaPO rows, and a paged statistics report with a separate count over the same filters.
 */
package com.calvatro.finance.practitioner;

import com.calvatro.finance.model.po.StmDoctorStaPO;
import com.calvatro.finance.model.vo.StmDoctorStaVO;
import com.calvatro.page.PageResult;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * 医生收益统计 服务类.
 */
public interface StmDoctorStaService extends IBaseService<Long, StmDoctorStaPO, IEntity, StmDoctorStaVO, PageQueryArgs, QueryArgs> {

    /**
     * 按 id 批量更新给定字段
     */
    void batchUpdateStmDoctorStaPOWithTx(List<StmDoctorStaPO> list, String[] fields);

    void batchAddStmDoctorStaPOWithTx(List<StmDoctorStaPO> list);

    /**
     * 医生收益统计分页
     */
    PageResult<StmDoctorStaVO> getDoctorIncomeStatistics(PageQueryArgs args);

    /**
     * Returns a primitive long; the implementation turns a missing count into 0.
     */
    long getDoctorIncomeStatisticsCount(PageQueryArgs args);
}
