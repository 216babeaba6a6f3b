/*
 * Exports channel reconciliation snapshot rows for the difference-statistics detail view, one
 * batch per listExportData call. Each call writes a page bound (maxId) and a size (count) into the
 * export parameters, runs selectPage on the snapshot mapper, and copies each returned VO into a
 * new DTO. getExportType supplies the key this export is registered under.
 */
package com.calvatro.finance.service.channel.export;

import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotDTO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotVO;
import com.calvatro.project.support.session.SessionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * 渠道对账 - 差异统计详情 导出
 *
 */
@Component
public class ChannelCheckDiffStatisticsDetailHandler extends IDataExportHandlerCustom<ChannelCheckPoolSnapshotDTO> {

    @Resource
    private ChannelCheckPoolSnapshotMapper channelCheckPoolSnapshotMapper;

    /**
     * 获取列表
     *
     * @param dto
     * @param param
     */
    @Override
    public List<ChannelCheckPoolSnapshotDTO> listExportData(ChannelCheckPoolSnapshotDTO dto, DataExportParamCustom<?> param) {
        Map<String, Object> parameters = param.getParameters();

        // A null dto leaves maxId at 0. Otherwise the dto's id is used, so the caller chooses
        // where the query starts by which row it passes in.
        Long maxId = 0L;
        if (dto != null) {
            maxId = dto.getId();
        }
        // Both SessionHelper calls run before selectPage, so whatever they switch off is already
        // in effect for this query.
        SessionHelper.disableFilterMerchantIds();
        SessionHelper.disableFilterStoreIds();
        // These puts go into the map returned by getParameters, not into a copy, so each call
        // overwrites the maxId and count left by the previous one.
        parameters.put("maxId", maxId);
        parameters.put("count", param.getBigDataThreshold());

        List<ChannelCheckPoolSnapshotVO> pos = this.channelCheckPoolSnapshotMapper.selectPage(parameters);
        List<ChannelCheckPoolSnapshotDTO> excelVOS = new ArrayList<>();
        pos.forEach(v->{
            ChannelCheckPoolSnapshotDTO excelVOReturn = new ChannelCheckPoolSnapshotDTO();
            // Properties are copied by matching name from VO to DTO. A DTO property with no
            // counterpart keeps its default value.
            BeanUtils.copyProperties(v,excelVOReturn);
            excelVOS.add(excelVOReturn);
        });
        return excelVOS;
    }

    @Override
    public String getExportType() {
        return "ChannelCheckDiffStatisticsDetailExport";
    }

}
