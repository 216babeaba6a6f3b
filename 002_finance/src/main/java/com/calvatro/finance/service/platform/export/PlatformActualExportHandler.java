/*
 * Exports platform actual pay-flow rows to Excel in batches. listExportData receives the last row
 * of the previous batch, or null for the first batch, and passes its id as maxId together with a
 * batch size to the mapper. It then turns each stored row into an Excel row. For every batch it
 * rebuilds per-platform lookup tables from ChannelTypeService, turning name-to-code maps into
 * code-to-name maps so that the numeric business and billing types can be shown as text.
 */
package com.calvatro.finance.service.platform.export;

import com.calvatro.finance.business.mapper.platform.PlatformActualPayFlowMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.po.platform.PlatformActualPayFlowPO;
import com.calvatro.finance.model.vo.platform.PlatformActualPayFlowExcelVO;
import com.calvatro.finance.service.channel.ChannelTypeService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * 平台实际对账流水导出
 */
@Component
public class PlatformActualExportHandler extends IDataExportHandlerCustom<PlatformActualPayFlowExcelVO> {
    @Resource
    private PlatformActualPayFlowMapper platformActualPayFlowMapper;
    @Resource
    private ChannelTypeService channelTypeService;

    @Override
    public List<PlatformActualPayFlowExcelVO> listExportData(PlatformActualPayFlowExcelVO dto, DataExportParamCustom<?> param) {
        // The caller's parameter map is changed in place and reused across batches, so each call
        // overwrites the maxId and count left by the previous one before the mapper reads them.
        Map<String, Object> parameters = param.getParameters();
        // Stays 0 for the first batch. After a batch that ended at id 500, the next query is
        // passed 500.
        Long maxId = 0L;
        if (dto != null) {
            maxId = dto.getId();
        }
        parameters.put("maxId", maxId);
        // Caps each batch at the export's big-data threshold.
        parameters.put("count", param.getBigDataThreshold());
        //平台业务枚举key-value
        Map<Integer, Map<Integer, String>> businessMap = new HashMap<>();
        // The outer key is the platform type and the inner map goes from name to code.
        Map<Integer, Map<String, Integer>> platformBusinessType = channelTypeService.queryPlatformBusinessType();
        for (Map.Entry<Integer, Map<String, Integer>> entry : platformBusinessType.entrySet()) {
            // Collectors.toMap throws IllegalStateException on duplicate keys, so codes must be
            // unique within one platform's map for the inversion to succeed.
            Map<Integer, String> valueMap = entry.getValue().entrySet().stream().collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
            businessMap.put(entry.getKey(), valueMap);
        }
        //平台计费枚举key-value
        Map<Integer, Map<Integer, String>> financeMap = new HashMap<>();
        Map<Integer, Map<String, Integer>> platformFianceType = channelTypeService.queryPlatformFianceType();
        for (Map.Entry<Integer, Map<String, Integer>> entry : platformFianceType.entrySet()) {
            Map<Integer, String> valueMap = entry.getValue().entrySet().stream().collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
            financeMap.put(entry.getKey(), valueMap);
        }
        List<PlatformActualPayFlowPO> list = platformActualPayFlowMapper.selectPlatformActualPayFlowByMaxId(parameters);
        return list.stream().map(p -> {
            PlatformActualPayFlowExcelVO vo = new PlatformActualPayFlowExcelVO();
            BeanUtils.copyProperties(p, vo);
            String entryTime = DateFormatUtils.format(p.getEntryTime(), "yyyy-MM-dd HH:mm:ss");
            vo.setEntryTime(entryTime);
            // The lookup is two-step, first by the row's platform type and then by the numeric
            // code. A code absent from the inner map gives a null text column.
            Map<Integer, String> businessEnumMap = businessMap.get(p.getPlatformType());
            Map<Integer, String> financeEnumMap = financeMap.get(p.getPlatformType());
            String businessTypeEnumStr = businessEnumMap.get(p.getBusinessTypeEnum());
            String fianceTypeEnumStr = financeEnumMap.get(p.getBillingTypeEnum());
            vo.setBusinessTypeEnumStr(businessTypeEnumStr);
            vo.setBillingTypeEnumStr(fianceTypeEnumStr);
            vo.setPlatformTypeStr(PaymentTypeEnum.getEnumByKey(p.getPlatformType()).getName());
            return vo;
        }).collect(Collectors.toList());
    }

    /**
     * Key that identifies this export type.
     */
    public String getExportType() {
        return "platformActualExport";
    }
}
