/*
 * Exports channel actual pay-flow records one page per call for the "ChannelActualExport" export
 * type. Each call passes a paging id (maxId) and a page size (count) to the mapper through the
 * shared parameter map. It then turns each stored row into an Excel row with a formatted entry
 * time and readable business and billing type labels. The labels come from the channel's type
 * tables.
 */
package com.calvatro.finance.service.channel.export;

import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.vo.channel.ChannelActualPayFlowExcelVO;
import com.calvatro.finance.service.channel.ChannelTypeService;
import com.calvatro.util.value.ValueUtils;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class ChannelActualExportHandler extends IDataExportHandlerCustom<ChannelActualPayFlowExcelVO> {

    @Resource
    private ChannelActualPayFlowMapper channelActualPayFlowMapper;

    @Resource
    private ChannelTypeService channelTypeService;


    @Override
    public List<ChannelActualPayFlowExcelVO> listExportData(ChannelActualPayFlowExcelVO dto, DataExportParamCustom<?> param) {
        Map<String, Object> parameters = param.getParameters();
        // The paging start id defaults to 0 when no row is passed in, and otherwise is the id of
        // the passed row. It is written into the caller's parameter map, so the map carries it
        // into the mapper query.
        Long maxId = 0L;
        if (dto != null) {
            maxId = dto.getId();
        }
        parameters.put("maxId", maxId);
        String channelCode = ValueUtils.convert(parameters.get("channelCode"), String.class);
        // The export's big-data threshold becomes the page size the mapper reads as "count".
        parameters.put("count", param.getBigDataThreshold());
        Map<String, Integer> businessMap = channelTypeService.queryChannelBusinessType(1).get(channelCode);
        // The type table maps label to code. Inverting it gives code to label for the lookups
        // below, and Collectors.toMap throws IllegalStateException if two labels share one code.
        Map<Integer, String> businessEnumMap = businessMap.entrySet().stream().collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
        Map<String, Integer> fianceTypeMap = channelTypeService.queryChannelFianceType(1).get(channelCode);
        Map<Integer, String> fianceTypeEnumMap = fianceTypeMap.entrySet().stream().collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
        List<ChannelActualPayFlowPO> list = channelActualPayFlowMapper.selectChannelActualPayFlowByMaxId(parameters);
        return list.stream().map(p -> {
            ChannelActualPayFlowExcelVO vo = new ChannelActualPayFlowExcelVO();
            BeanUtils.copyProperties(p, vo);
            // Entry time is rendered as text such as 2024-01-31 09:05:00 because the Excel row
            // holds it as a String.
            String entryTime = DateFormatUtils.format(p.getEntryTime(), "yyyy-MM-dd HH:mm:ss");
            vo.setEntryTime(entryTime);
            // A code missing from the inverted map yields a null label rather than an error.
            String businessTypeEnumStr = businessEnumMap.get(p.getBusinessTypeEnum());
            String fianceTypeEnumStr = fianceTypeEnumMap.get(p.getBillingTypeEnum());
            vo.setBusinessTypeEnumStr(businessTypeEnumStr);
            vo.setBillingTypeEnumStr(fianceTypeEnumStr);
            return vo;
        }).collect(Collectors.toList());
    }

    @Override
    public String getExportType() {
        return "ChannelActualExport";
    }
}
