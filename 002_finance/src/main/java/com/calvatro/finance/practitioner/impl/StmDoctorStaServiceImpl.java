/*
 * Implements the doctors' income statistics service over StmDoctorStaMapper. The two batch writes
 * skip empty input and otherwise hand the rows to inherited batch methods, inside transactions
 * that roll back on any exception. The statistics report is paged through PractitionerPages, and
 * its count reuses the same filter map without paging.
 */
package com.calvatro.finance.practitioner.impl;

import com.calvatro.finance.business.mapper.fin.practitioner.StmDoctorStaMapper;
import com.calvatro.finance.model.po.StmDoctorStaPO;
import com.calvatro.finance.model.vo.StmDoctorStaVO;
import com.calvatro.finance.practitioner.StmDoctorStaService;
import com.calvatro.page.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 医生收益统计 服务实现.
 */
@Service("stmDoctorStaService")
public class StmDoctorStaServiceImpl extends OdyEntityService<StmDoctorStaPO, StmDoctorStaVO, PageQueryArgs, QueryArgs, StmDoctorStaMapper>
        implements StmDoctorStaService {

    @Resource
    private StmDoctorStaMapper stmDoctorStaMapper;

    @Override
    protected StmDoctorStaMapper getMapper() {
        return stmDoctorStaMapper;
    }

    /**
     * Updates the given fields of each row, matched by id.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchUpdateStmDoctorStaPOWithTx(List<StmDoctorStaPO> list, String[] fields) {
        // There is nothing to update without rows or fields. This check also keeps fields[0] below
        // from failing on an empty array.
        if (list == null || list.isEmpty() || fields == null || fields.length == 0) {
            return;
        }
        // The base method takes the first field apart from the rest. For example, {"a","b","c"}
        // becomes "a" plus {"b","c"}, and a single field gives an empty rest array.
        String[] rest = new String[fields.length - 1];
        System.arraycopy(fields, 1, rest, 0, rest.length);
        this.batchUpdateFieldsByIdWithTx(list, fields[0], rest);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchAddStmDoctorStaPOWithTx(List<StmDoctorStaPO> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        this.batchAddWithTx(list);
    }

    @Override
    public PageResult<StmDoctorStaVO> getDoctorIncomeStatistics(PageQueryArgs args) {
        return PractitionerPages.page(args, stmDoctorStaMapper::getDoctorIncomeStatistics);
    }

    @Override
    public long getDoctorIncomeStatisticsCount(PageQueryArgs args) {
        Long count = stmDoctorStaMapper.getDoctorIncomeStatisticsCount(PractitionerPages.filters(args));
        // A null count from the mapper becomes 0, so the primitive return never throws on
        // unboxing.
        return count == null ? 0L : count;
    }
}
