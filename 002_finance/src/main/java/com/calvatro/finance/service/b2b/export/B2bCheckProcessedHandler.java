/*
 * Feeds a paged spreadsheet export of processed check pool records, keeping all state in the
 * parameter's string-keyed map instead of a typed query object. beforeListData parses
 * checkProjectId, storeCheckProjectId and channelCode from the map, looks up matching store check
 * project configs, and puts their ids back under checkStoreProjectList. Each listExportData call
 * reads that list and adds maxId and count to the same map. It then fetches one page through the
 * mapper and fills in text forms of the bill month and manual processing time.
 */
package com.calvatro.finance.service.b2b.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolProcessedMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.b2b.B2bCheckPoolProcessedDTO;
import com.calvatro.finance.model.vo.b2b.B2bStoreCheckProjectConfigVO;
import com.calvatro.finance.service.b2b.B2bStoreCheckProjectConfigService;
import com.calvatro.project.support.data.model.DataExportParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.stereotype.Component;

@Component
public class B2bCheckProcessedHandler extends IDataExportHandlerCustom<B2bCheckPoolProcessedDTO> {

    @Resource
    private B2bCheckPoolProcessedMapper b2bCheckPoolProcessedMapper;

    @Resource
    private B2bStoreCheckProjectConfigService b2bStoreCheckProjectConfigService;

    @Override
    public List<B2bCheckPoolProcessedDTO> listExportData(B2bCheckPoolProcessedDTO dto, DataExportParamCustom<?> param) {
        Map<String, Object> parameters = param.getParameters();

        // Unchecked cast; the value is whatever beforeListData or the caller put under this key.
        List<Long> checkStoreProjectList = (List<Long>)parameters.get("checkStoreProjectList");
        if (CollectionUtils.isEmpty(checkStoreProjectList)){
            return new ArrayList<>();
        }

        // maxId is 0 when dto is null, and otherwise the given dto's id, which may itself be null.
        Long maxId = 0L;
        if (dto != null){
            maxId = dto.getId();
        }
        parameters.put("maxId",maxId);
        // The page size is the parameter's big data threshold; both values overwrite any earlier
        // ones in the shared map on every call.
        parameters.put("count",param.getBigDataThreshold());

        List<B2bCheckPoolProcessedDTO> ExcelDTOS = b2bCheckPoolProcessedMapper.selectPage(parameters);

        for (B2bCheckPoolProcessedDTO excelDTOS : ExcelDTOS) {
            if (ObjectUtil.isNotEmpty(excelDTOS.getBillMonth())){
                excelDTOS.setBillMonthStr(DateFormatUtils.format(excelDTOS.getBillMonth(),"yyyy-MM"));
            }
            if (ObjectUtil.isNotEmpty(excelDTOS.getManualProcessingTime())){
                excelDTOS.setManualProcessingTimeStr(DateFormatUtils.format(excelDTOS.getManualProcessingTime(),"yyyy-MM-dd HH:mm:ss"));
            }
        }

        return ExcelDTOS;
    }

    public void beforeListData(DataExportParam param) {
        // checkProjectId is required: a missing value throws NullPointerException and non-numeric
        // text throws NumberFormatException, while for example "12" gives 12L.
        Long CheckProjectId = Long.valueOf(param.getParameters().get("checkProjectId").toString());
        Long storeCheckProjectId = null;
        String channelCode = "";
        // A null or empty store project id stays null, while a missing channel code becomes an
        // empty string.
        if (ObjectUtil.isNotEmpty(param.getParameters().get("storeCheckProjectId"))){
            storeCheckProjectId = Long.valueOf(param.getParameters().get("storeCheckProjectId").toString());
        }
        if (param.getParameters().get("channelCode") != null){
            channelCode = param.getParameters().get("channelCode").toString();
        }

        List<B2bStoreCheckProjectConfigVO> configVOS = b2bStoreCheckProjectConfigService.queryAllStoreConfig(
                CheckProjectId, storeCheckProjectId, channelCode);
        List<Long> checkStoreProjectList  = configVOS.stream().map(B2bStoreCheckProjectConfigVO::getId).collect(Collectors.toList());
        param.getParameters().put("checkStoreProjectList",checkStoreProjectList);
    }

    public String getExportType() {
        return "B2bCheckPoolProcessedExport";
    }
}
