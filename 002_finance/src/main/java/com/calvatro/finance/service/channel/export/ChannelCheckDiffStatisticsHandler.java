/*
 * Produces one batch of difference-statistics rows for the channel reconciliation export on each
 * listExportData call. The call sets maxId and count in the shared parameter map, queries
 * selectPage on the statistics mapper, and converts each PO into a new DTO by copying properties.
 * getExportType returns the key this handler answers to.
 */
package com.calvatro.finance.service.channel.export;

import com.calvatro.finance.business.mapper.channel.ChannelCheckDiffStatisticsMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.po.channel.ChannelCheckDiffStatisticsPO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDiffStatisticsDTO;
import com.calvatro.project.support.session.SessionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * 渠道对账导出 - - 差异统计导出
 *
 */
@Component
public class ChannelCheckDiffStatisticsHandler extends IDataExportHandlerCustom<ChannelCheckDiffStatisticsDTO> {

    @Resource
    private ChannelCheckDiffStatisticsMapper channelCheckDiffStatisticsMapper;

    /**
     * 获取导出的数据
     *
     * @param dto
     * @param param
     */
    @Override
    public List<ChannelCheckDiffStatisticsDTO> listExportData(ChannelCheckDiffStatisticsDTO dto, DataExportParamCustom<?> param) {

        Map<String, Object> parameters = param.getParameters();

        // maxId falls back to 0 when no dto is supplied. When a dto is supplied, its id becomes
        // the bound handed to the mapper.
        Long maxId = 0L;
        if (dto != null) { maxId = dto.getId(); }
        // The session switches are flipped before the mapper runs, so they apply to the selectPage
        // query below.
        SessionHelper.disableFilterMerchantIds();
        SessionHelper.disableFilterStoreIds();
        // The caller's own parameter map is changed in place. A second call replaces maxId and
        // count rather than adding to them.
        parameters.put("maxId", maxId);
        parameters.put("count", param.getBigDataThreshold());

        List<ChannelCheckDiffStatisticsPO> pos = this.channelCheckDiffStatisticsMapper.selectPage(parameters);
        List<ChannelCheckDiffStatisticsDTO> excelVOS = new ArrayList<>();
        pos.forEach(v->{
            ChannelCheckDiffStatisticsDTO excelVOReturn = new ChannelCheckDiffStatisticsDTO();
            // Only PO properties whose names match a DTO property are carried over. Any other DTO
            // property stays unset.
            BeanUtils.copyProperties(v,excelVOReturn);
            excelVOS.add(excelVOReturn);
        });
        return excelVOS;
    }

    @Override
    public String getExportType() {
        return "ChannelCheckDiffStatisticsExport";
    }
}
