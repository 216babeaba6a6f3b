/*
 * Exports reconciliation statistics for the current month's snapshot through the
 * DataTaskExportHandler base. listExportData queries the mapper with the export parameters and
 * turns each PO into a VO, adding a formatted bill month. The storage and async-export beans are
 * injected here and handed to the base class through the two getters, while getExportType names
 * the export.
 */
package com.calvatro.finance.service.channel.export;

import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotStatisticsMapper;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolSnapshotStatisticsPO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotStatisticsVO;
import com.calvatro.finance.utils.BeanCopierUtils;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.impl.DataTaskExportHandler;
import com.calvatro.project.support.data.model.DataExportParam;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.stereotype.Component;

/**
 * 渠道对账 - 当前月份数据对账统计 导出
 *
 */
@Component
public class ChannelCurrentSnapshotStatisticsHandler extends DataTaskExportHandler<ChannelCheckPoolSnapshotStatisticsVO> {

    /**
     * The base class reaches this bean only through getDataStorage below.
     */
    @Resource
    private IDataStorage dataStorage;

    @Resource
    private IAsyncDataExportAware dataExportAware;

    @Resource
    private ChannelCheckPoolSnapshotStatisticsMapper mapper;

    @Override
    public List<ChannelCheckPoolSnapshotStatisticsVO> listExportData(final int start, final int limit, final DataExportParam param) {
        // The whole parameter map from DataExportParam is passed straight to the mapper.
        List<ChannelCheckPoolSnapshotStatisticsPO> channelCheckPoolSnapshotStatisticsList =
                mapper.listCurrentPoolSnapshotStatistics(param.getParameters());

        return channelCheckPoolSnapshotStatisticsList.stream()
                .map(p -> {
                    ChannelCheckPoolSnapshotStatisticsVO vo = new ChannelCheckPoolSnapshotStatisticsVO();
                    // BeanCopierUtils copies the PO fields first. billMonthStr is set afterwards,
                    // so the copy cannot overwrite it.
                    BeanCopierUtils.copy(p, vo);
                    // billMonth is rendered with the pattern yyyy-MM, a four-digit year and a
                    // two-digit month joined by a dash, so the day and time are dropped.
                    String billMonthStr = DateFormatUtils.format(p.getBillMonth(),"yyyy-MM");
                    vo.setBillMonthStr(billMonthStr);
                    return vo;
                })
                .collect(Collectors.toList());

    }

    /**
     * Returns the injected storage bean so the base class can use it.
     */
    @Override
    protected IDataStorage getDataStorage() {
        return this.dataStorage;
    }

    @Override
    public IAsyncDataExportAware getAsyncDataExportAware() {
        // Supplies the injected async-export bean to the base class in the same way.
        return this.dataExportAware;
    }

    @Override
    public String getExportType() {
        return "ChannelCurrentSnapshotStatisticsExport";
    }
}
