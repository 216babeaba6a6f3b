/*
 * Exports check-pool snapshot rows in batches for the roll view. listExportData writes a starting
 * id and a batch size into the export parameters and calls selectPage on
 * ChannelCheckPoolSnapshotMapper. It then turns each VO into an export DTO by a property copy plus
 * two derived fields. The payment type label map is loaded once per batch, and the previous DTO's
 * id sets the next starting point.
 */
package com.calvatro.finance.service.channel.export.snapshot.roll;

import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolSnapshotMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotDTO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolSnapshotVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class ChannelRollSnapshotStatisticsDetailHandler extends IDataExportHandlerCustom<ChannelCheckPoolSnapshotDTO> {

    @Resource
    private ChannelCheckPoolSnapshotMapper channelCheckPoolSnapshotMapper;

    public String getExportType() {
        return "ChannelCheckDiffStatisticsDetailExport";
    }

    @Override
    public List<ChannelCheckPoolSnapshotDTO> listExportData(ChannelCheckPoolSnapshotDTO dto, DataExportParamCustom<?> param) {
        Map<String, Object> parameters = param.getParameters();
        // A null previous DTO starts the query at id 0; otherwise the query starts from that DTO's
        // id. count is taken from the big-data threshold.
        Long maxId = 0L;
        if (dto != null) {
            maxId = dto.getId();
        }
        parameters.put("maxId", maxId);
        parameters.put("count", param.getBigDataThreshold());
        List<ChannelCheckPoolSnapshotVO> pos = channelCheckPoolSnapshotMapper.selectPage(parameters);
        List<ChannelCheckPoolSnapshotDTO> excelVOS = new ArrayList<>();
        Map<Integer,String > payChannelMap = PaymentTypeEnum.getAllTypesMap();
        pos.forEach(v -> {
            ChannelCheckPoolSnapshotDTO excelVOReturn = new ChannelCheckPoolSnapshotDTO();
            // Spring's BeanUtils copies readable properties whose names match and whose types are
            // assignable. The platform label and the formatted sale-out date are filled in
            // afterwards because they need conversion.
            BeanUtils.copyProperties(v, excelVOReturn);
            //accessPlatform 需要进行类型转换
            excelVOReturn.setAccessPlatformStr(payChannelMap.get(v.getAccessPlatform()));
            // When the VO has no earliest sale-out date, the DTO field stays null. Otherwise it is
            // written as year-month-day text.
            if (v.getMinSaleOutDate() != null) {
                String minSaleOutDate = DateFormatUtils.format(v.getMinSaleOutDate(), "yyyy-MM-dd");
                excelVOReturn.setMinSaleOutDate(minSaleOutDate);
            }
            excelVOS.add(excelVOReturn);
        });
        return excelVOS;
    }

}
