/*
 * Prepares rows for a spreadsheet export of check snapshot records. beforeListData finds the ids
 * of store check project configs that match the query's project id, store project id and channel
 * code, and stores them on the query object. listExportData reads that object and returns an empty
 * list when no ids are set. Otherwise it loads the rows and adds text for the bill month, manual
 * processing time, agreement date and manual processing status.
 */
package com.calvatro.finance.service.b2b.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2b.B2bCheckSnapshotMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.model.vo.b2b.B2bCheckSnapshotVO;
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
public class B2bCheckSnapshotExportHandler extends IDataExportHandlerCustom<B2bCheckSnapshotVO> {

    @Resource
    private B2bCheckSnapshotMapper b2bCheckSnapshotMapper;

    @Resource
    private B2bStoreCheckProjectConfigService b2bStoreCheckProjectConfigService;

    @Override
    public List<B2bCheckSnapshotVO> listExportData(B2bCheckSnapshotVO dto, DataExportParamCustom<?> param) {
        B2bCheckCommonQueryDTO b2bCheckCommonQueryDTO = (B2bCheckCommonQueryDTO) param.getQueryData();

        // An unset or empty id list ends the export early with a new empty list.
        if (CollectionUtils.isEmpty(b2bCheckCommonQueryDTO.getCheckStoreProjectList())){
            return new ArrayList<>();
        }

        //查询出所有对账结果
        List<B2bCheckSnapshotVO> excelList = b2bCheckSnapshotMapper.selectExportPage(b2bCheckCommonQueryDTO);

        // The status-to-text map is fetched once and reused for every row.
        Map<Integer, String> manualProcessingStatusEnumMap = ManualProcessingStatusEnum.getManualProcessingStatusEnumMap();

        excelList.forEach(excelDTOS -> {
            if (ObjectUtil.isNotEmpty(excelDTOS.getBillMonth())){
                excelDTOS.setBillMonthStr(DateFormatUtils.format(excelDTOS.getBillMonth(),"yyyy-MM"));
            }
            if (ObjectUtil.isNotEmpty(excelDTOS.getManualProcessingTime())){
                // The time text includes hour, minute and second in 24-hour form, in the JVM
                // default time zone.
                excelDTOS.setManualProcessingTimeStr(DateFormatUtils.format(excelDTOS.getManualProcessingTime(),"yyyy-MM-dd HH:mm:ss"));
            }
            if (ObjectUtil.isNotEmpty(excelDTOS.getCheckAgreementDate())){
                excelDTOS.setCheckAgreementDateStr(DateFormatUtils.format(excelDTOS.getCheckAgreementDate(),"yyyy-MM-dd"));
            }
            // A status code with no entry in the map sets the text to null rather than failing.
            String manualProcessingStatusStr = manualProcessingStatusEnumMap.get(excelDTOS.getManualProcessingStatus());
            excelDTOS.setManualProcessingStatusStr(manualProcessingStatusStr);
        });

        return excelList;
    }

    public void beforeListData(DataExportParam param) {
        // Casting through Object compiles despite the declared parameter type, but throws
        // ClassCastException at run time if param is not a DataExportParamCustom.
        DataExportParamCustom<B2bCheckCommonQueryDTO> dataExportParamCustom = (DataExportParamCustom<B2bCheckCommonQueryDTO>) (Object) param;
        B2bCheckCommonQueryDTO queryData = dataExportParamCustom.getQueryData();

        List<B2bStoreCheckProjectConfigVO> configVOS = b2bStoreCheckProjectConfigService.queryAllStoreConfig(
                queryData.getCheckProjectId(), queryData.getStoreCheckProjectId(), queryData.getChannelCode());
        // An empty config result gives an empty id list, so listExportData will export nothing.
        List<Long> checkStoreProjectList  = configVOS.stream().map(B2bStoreCheckProjectConfigVO::getId).collect(Collectors.toList());
        queryData.setCheckStoreProjectList(checkStoreProjectList);
    }

    public String getExportType() {
        return "B2bCheckSnapshotExport";
    }
}
