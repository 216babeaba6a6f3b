/*
 * Feeds the asynchronous export of doctors' income settlement rows. listExportData receives a row
 * offset and a page size, turns them into a 1-based page over the stored QueryArgs, and reads it
 * through StmDoctorMService.getDoctorIncomeSettlement, the same paged query as the settlement
 * list. The other three methods give the export base class its storage, its export callback and
 * the task type key.
 */
package com.calvatro.finance.practitioner;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.Sort;
import com.calvatro.finance.model.vo.StmDoctorMVO;
import com.calvatro.page.PageResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.impl.DataTaskExportHandler;
import com.calvatro.project.support.data.model.DataExportParam;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 医生收益结算导出: the doctors' income settlement rows that match the page's filters, read page by
 * page through the same query as the settlement list.
 */
@Component
public class SettlementResultsExportHandler extends DataTaskExportHandler<StmDoctorMVO> {

    private static final Logger logger = LogUtils.getLogger(SettlementResultsExportHandler.class);

    @Resource
    private IDataStorage dataStorage;
    @Resource
    private IAsyncDataExportAware dataExportAware;
    @Resource
    private StmDoctorMService stmDoctorMService;

    /**
     * The parameters hold the page's QueryArgs under "args"; start is always a whole number of pages.
     */
    @Override
    public List<StmDoctorMVO> listExportData(int start, int limit, DataExportParam param) {
        QueryArgs args = (QueryArgs) param.getParameters().get("args");
        // The offset and size become a 1-based page number: start 200 with limit 100 gives page 3.
        // A start that is not a multiple of the limit falls to the page that contains it.
        PageQueryArgs pageArgs = new PageQueryArgs(start / limit + 1, limit);
        // The filters are copied into a new map, so changes made to the map during the query do
        // not reach the stored arguments. Missing args or filters mean no filter at all.
        pageArgs.setFilters(args == null || args.getFilters() == null ? new HashMap<>() : new HashMap<>(args.getFilters()));
        // When no sort is given, a single createTime sort is used so that every page call sees the
        // rows in the same order.
        pageArgs.setSorts(args == null || args.getSorts() == null || args.getSorts().isEmpty()
                ? Lists.newArrayList(new Sort("createTime", false)) : args.getSorts());
        PageResult<StmDoctorMVO> page = stmDoctorMService.getDoctorIncomeSettlement(pageArgs);
        // Callers always get a list, never null, even when the query returns no page.
        List<StmDoctorMVO> rows = page == null || page.getListObj() == null ? new ArrayList<>() : page.getListObj();
        logger.info("医生收益结算导出 start:{} size:{}", start, rows.size());
        return rows;
    }

    @Override
    protected IDataStorage getDataStorage() {
        return dataStorage;
    }

    @Override
    public IAsyncDataExportAware getAsyncDataExportAware() {
        return dataExportAware;
    }

    @Override
    public String getExportType() {
        return "settlementResultsExport";
    }
}
