/*
 * Exports one page of imported actual-flow records as Excel rows and adds a formatted entry time
 * and a billing-type label to each. The label comes from the channel's finance-type map, which is
 * fetched with argument 0, keyed by the request's channelCode and maps labels to numbers. That map
 * is inverted here so each row's numeric billing type can find its label. Page size and maxId are
 * put into the query map before the request parameters, so request entries with those keys take
 * precedence.
 */
package com.calvatro.finance.service.channel.export.store;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.po.channel.ChannelActualFlowImportPO;
import com.calvatro.finance.model.vo.channel.ChannelActualPayFlowExportExcelVO;
import com.calvatro.finance.service.channel.ChannelTypeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * 流水导入详情导出
 */
@Component
public class ChannelActualPayFlowExportHandler extends IDataExportHandlerCustom<ChannelActualPayFlowExportExcelVO> {

    @Resource
    private ChannelActualFlowImportMapper channelActualFlowImportMapper;

    @Resource
    private ChannelTypeService channelTypeService;

    @Override
    public List<ChannelActualPayFlowExportExcelVO> listExportData(ChannelActualPayFlowExportExcelVO vo, DataExportParamCustom<?> param) {
        Long id = 0L;
        if (vo != null) {
            id = vo.getId();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("count", param.getBigDataThreshold());
        map.put("maxId", id);
        map.putAll(param.getParameters());
        // Taken from the request parameters; when the entry is absent, the lookup below runs with
        // a null key.
        String channelCode = (String) map.get("channelCode");
        // A channel code with no entry in the finance type map gives null here, which is treated
        // as an empty map.
        Map<String, Integer> fianceTypeMap = channelTypeService.queryChannelFianceType(0)
                .get(channelCode);
        if (fianceTypeMap == null) {
            fianceTypeMap = new HashMap<>();
        }
        // Swaps keys and values, so a label mapped to 2 becomes 2 mapped to that label. Two labels
        // that share one number make toMap throw IllegalStateException, and a null number throws
        // NullPointerException.
        Map<Integer, String> fianceTypeEnumMap = fianceTypeMap.entrySet().stream()
                .collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
        List<ChannelActualFlowImportPO> vos = channelActualFlowImportMapper.selectPage(map);
        final List<ChannelActualPayFlowExportExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v -> {
            ChannelActualPayFlowExportExcelVO channelSettlementBillExcelVO = new ChannelActualPayFlowExportExcelVO();
            BeanUtils.copyProperties(v, channelSettlementBillExcelVO);
            // The copy above leaves the text entry time unset, because the source holds a date
            // value; it is formatted here down to seconds, and rows with no entry time keep it
            // unset.
            if (ObjectUtil.isNotEmpty(v.getEntryTime())) {
                String entryTime = DateFormatUtils.format(v.getEntryTime(), "yyyy-MM-dd HH:mm:ss");
                channelSettlementBillExcelVO.setEntryTime(entryTime);
            }
            // A billing type that is null, or missing from the inverted map, gets a null label.
            channelSettlementBillExcelVO.setBillingTypeStr(fianceTypeEnumMap.get(v.getBillingTypeEnum()));
            excelVOS.add(channelSettlementBillExcelVO);

        });

        return excelVOS;
    }

    public String getExportType() {
        return "offlineImportFlowDetailExport";
    }

}
