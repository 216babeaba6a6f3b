package com.calvatro.finance.business.manage.bill;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.business.mapper.ar.bill.ReconciliationVueMapper;
import com.calvatro.finance.model.po.bill.ReconciliationVueExportPO;
import com.calvatro.finance.model.vo.bill.ReconciliationVueVO;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.impl.DataTaskExportHandler;
import com.calvatro.project.support.data.model.DataExportParam;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * 订单对账统计信息导出: the orders of the reconciliation view that match the query's filters, one
 * line per order.
 */
@Component
public class ReconciliationVueExportHandler extends DataTaskExportHandler<ReconciliationVueExportPO> {

    private static final Logger logger = LogUtils.getLogger(ReconciliationVueExportHandler.class);

    @Resource
    private ReconciliationVueMapper reconciliationVueMapper;

    @Resource
    private IDataStorage dataStorage;

    @Resource
    private IAsyncDataExportAware dataExportAware;

    /**
     * The parameters hold the page's QueryArgs under "args"; its filters are the fields of the
     * view query (the end date already moved to the following day by the caller).
     */
    @Override
    public List<ReconciliationVueExportPO> listExportData(int start, int limit, DataExportParam param) {
        QueryArgs args = (QueryArgs) param.getParameters().get("args");
        ReconciliationVueVO query = args == null || args.getFilters() == null ? new ReconciliationVueVO()
                : JSON.parseObject(JSON.toJSONString(args.getFilters()), ReconciliationVueVO.class);
        // The view query pages by page number; start is always a whole number of pages.
        query.setCurrentPage(start / limit + 1);
        query.setItemsPerPage(limit);
        List<ReconciliationVueVO> rows = reconciliationVueMapper.getVuePO(query);
        logger.info("订单对账统计信息导出 start:{} size:{}", start, rows.size());
        List<ReconciliationVueExportPO> result = new ArrayList<>(rows.size());
        for (ReconciliationVueVO row : rows) {
            ReconciliationVueExportPO exportPO = new ReconciliationVueExportPO();
            BeanUtils.copyProperties(row, exportPO);
            result.add(exportPO);
        }
        return result;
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
        return "reconciliationVueExport";
    }
}
