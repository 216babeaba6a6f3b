/*
 * Exports the per-month snapshot statistics of the check pool in batches. listExportData writes a
 * starting id and a batch size into the export parameters and queries
 * ChannelCheckPoolSnapshotStatisticsMapper. It then copies each statistics row into an Excel VO
 * and adds the bill month as year-month text. The id of a VO passed back as the first argument
 * sets where the next query begins. The getter exposes the injected async export aware bean.
 */
package com.calvatro.finance.service.channel.export.snapshot.current;

import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotStatisticsMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolSnapshotStatisticsPO;
import com.calvatro.finance.model.vo.channel.ChannelCurrentCheckPoolSnapshotStatisticsExcelVO;
import com.calvatro.finance.utils.BeanCopierUtils;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.stereotype.Component;

/**
 * 渠道当月账单-当月全部账单的分期核账流水池快照-根据对账月份获取本月渠道核账流水池快照统计信息数据导出
 *
 */
@Component
public class ChannelCurrentSnapshotStatisticsHandler extends IDataExportHandlerCustom<ChannelCurrentCheckPoolSnapshotStatisticsExcelVO> {

    @Resource
    private IDataStorage dataStorage;
    @Resource
    private IAsyncDataExportAware dataExportAware;

    @Resource
    private ChannelCheckPoolSnapshotStatisticsMapper mapper;

    public String getExportType() {
        return "ChannelCurrentSnapshotStatisticsExport";
    }

    @Override
    protected List<ChannelCurrentCheckPoolSnapshotStatisticsExcelVO> listExportData(ChannelCurrentCheckPoolSnapshotStatisticsExcelVO channelCurrentCheckPoolSnapshotStatisticsExcelVO, DataExportParamCustom<?> param) {
        Map<String, Object> parameters = param.getParameters();
        // With no previous VO the query starts from id 0; otherwise it starts from that VO's id.
        Long maxId = 0L;
        if (channelCurrentCheckPoolSnapshotStatisticsExcelVO != null) {
            maxId = channelCurrentCheckPoolSnapshotStatisticsExcelVO.getId();
        }
        parameters.put("maxId", maxId);
        // count carries the big-data threshold from the export parameters as the batch size for
        // the mapper query.
        parameters.put("count", param.getBigDataThreshold());
        List<ChannelCheckPoolSnapshotStatisticsPO> channelCheckPoolSnapshotStatisticsList = mapper.listCurrentPoolSnapshotStatisticsExport(parameters);
        return channelCheckPoolSnapshotStatisticsList
                .stream()
                .map(p -> {
                    ChannelCurrentCheckPoolSnapshotStatisticsExcelVO vo = new ChannelCurrentCheckPoolSnapshotStatisticsExcelVO();
                    // The bill month string is set after the property copy. It is formatted from
                    // the PO's bill month date to year-month text, so it does not depend on what
                    // the copy fills in.
                    BeanCopierUtils.copy(p, vo);
                    String billMonthStr = DateFormatUtils.format(p.getBillMonth(), "yyyy-MM");
                    vo.setBillMonthStr(billMonthStr);
                    return vo;
                })
                .collect(Collectors.toList());
    }


    /**
     * Returns the injected IAsyncDataExportAware bean unchanged.
     */
    public IAsyncDataExportAware getAsyncDataExportAware() {
        return dataExportAware;
    }

}
