package com.calvatro.finance.service.merchant;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.po.bill.ActualPayFlowPO;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.impl.DataTaskExportHandler;
import com.calvatro.project.support.data.model.DataExportParam;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 收款流水明细(商家)导出: the merchant pay flow rows that match the page's filters, read through
 * the same query as the list (actualPayFlow/queryList).
 */
@Component
public class ActualPayFlowExportHandler extends DataTaskExportHandler<ActualPayFlowPO> {

    private static final Logger logger = LogUtils.getLogger(ActualPayFlowExportHandler.class);

    @Resource
    private IDataStorage dataStorage;
    @Resource
    private IAsyncDataExportAware dataExportAware;
    @Resource
    private ActualPayFlowService actualPayFlowService;

    /**
     * The parameters are the page's filters, the fields of ActualPayFlowDTO.
     */
    @Override
    public List<ActualPayFlowPO> listExportData(int start, int limit, DataExportParam param) {
        ActualPayFlowDTO query = param.getParameters() == null ? new ActualPayFlowDTO()
                : JSON.parseObject(JSON.toJSONString(param.getParameters()), ActualPayFlowDTO.class);
        // PageHelper pages only the next query run on this thread, so nothing may go between this
        // call and the query. Passing false skips the extra count query.
        PageHelper.offsetPage(start, limit, false);
        List<ActualPayFlowPO> rows = actualPayFlowService.queryReconciliationFileList(query);
        logger.info("收款流水明细(商家)导出 start:{} size:{}", start, rows == null ? 0 : rows.size());
        return rows == null ? new ArrayList<>() : rows;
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
        return "actualPayFlowExport";
    }
}
