/*
 * Stores and pages through reconciliation-difference operation log rows through the mapper that
 * the base entity service reaches via getMapper. queryList turns the generic page arguments into a
 * query filter and returns the requested page, newest first. saveCheckDiffOperationLog inserts one
 * record straight through the mapper, without going through the base service.
 */
package com.calvatro.finance.service.b2c.impl;

import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.b2c.CheckDiffOperationLogMapper;
import com.calvatro.finance.model.po.b2c.CheckDiffOperationLogPO;
import com.calvatro.finance.model.vo.b2c.CheckDiffOperationLogVO;
import com.calvatro.finance.service.b2c.CheckDiffOperationLogService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <p>
 * 对账差异操作记录 服务实现类
 * </p>
 */
@Component
public class CheckDiffOperationLogServiceImpl extends OdyEntityService<CheckDiffOperationLogPO, CheckDiffOperationLogVO, PageQueryArgs, QueryArgs, CheckDiffOperationLogMapper> implements CheckDiffOperationLogService {

    @Resource
    private CheckDiffOperationLogMapper checkDiffOperationLogMapper;

    /**
     * The base entity service calls this to reach the mapper behind its generic listPage and get
     * helpers, so both methods here act on the same table.
     */
    @Override
    protected CheckDiffOperationLogMapper getMapper() {
        return checkDiffOperationLogMapper;
    }

    @Override
    public PageVO<CheckDiffOperationLogVO> queryList(PageQueryArgs checkDiffOperationLogPageQueryArgs) {
        QueryParam queryParams = new QueryParamBuilder(checkDiffOperationLogPageQueryArgs).buildQueryParam();
        // Sorting on create_time makes the newest operations come first, and the version column is
        // dropped from the selected fields. Both are chained onto the filter built from the page
        // arguments, so they must run before listPage.
        queryParams.desc("create_time").excludeSelectFields("version");
        return listPage(queryParams, checkDiffOperationLogPageQueryArgs.getPage(), checkDiffOperationLogPageQueryArgs.getLimit());
    }

    @Override
    public void saveCheckDiffOperationLog(CheckDiffOperationLogPO checkDiffOperationLogPO){
        // The given record is wrapped in an InsertParam as is, so whatever fields the caller set
        // are the values written.
        checkDiffOperationLogMapper.add(new InsertParam(checkDiffOperationLogPO));
    }

}
