/*
 * Builds rows for a spreadsheet export of check snapshot statistics. beforeListData maps the
 * query's project id, store project id and channel code to the ids of matching store check project
 * configs, and sets them on the query object shared through the parameter. listExportData returns
 * an empty list when those ids are absent. Otherwise it loads all matching rows, then adds text
 * for the check bill month and creation time.
 */
package com.calvatro.finance.service.b2b.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2b.B2bCheckSnapshotStatisticsMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.vo.b2b.B2bCheckSnapshotStatisticsVO;
import com.calvatro.finance.model.vo.b2b.B2bStoreCheckProjectConfigVO;
import com.calvatro.finance.service.b2b.B2bStoreCheckProjectConfigService;
import com.calvatro.project.support.data.model.DataExportParam;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.stereotype.Component;

@Component
public class B2bCheckSnapshotStatisticsExportHandler extends IDataExportHandlerCustom<B2bCheckSnapshotStatisticsVO> {

    @Resource
    private B2bCheckSnapshotStatisticsMapper b2bCheckSnapshotStatisticsMapper;

    @Resource
    private B2bStoreCheckProjectConfigService b2bStoreCheckProjectConfigService;

    @Override
    public List<B2bCheckSnapshotStatisticsVO> listExportData(B2bCheckSnapshotStatisticsVO dto, DataExportParamCustom<?> param) {
        // The parameter must carry a B2bCheckCommonQueryDTO, or this cast throws
        // ClassCastException.
        B2bCheckCommonQueryDTO b2bCheckCommonQueryDTO = (B2bCheckCommonQueryDTO) param.getQueryData();

        if (CollectionUtils.isEmpty(b2bCheckCommonQueryDTO.getCheckStoreProjectList())){
            return new ArrayList<>();
        }

        //查询出所有对账结果
        List<B2bCheckSnapshotStatisticsVO> ExcelDTOS = b2bCheckSnapshotStatisticsMapper.selectExportList(b2bCheckCommonQueryDTO);

        for (B2bCheckSnapshotStatisticsVO excelDTOS : ExcelDTOS) {
            // This export formats the check bill month rather than a bill month; a null value
            // leaves the string field unset.
            if (ObjectUtil.isNotEmpty(excelDTOS.getCheckBillMonth())){
                excelDTOS.setCheckBillMonthStr(DateFormatUtils.format(excelDTOS.getCheckBillMonth(),"yyyy-MM"));
            }
            if (ObjectUtil.isNotEmpty(excelDTOS.getCreateTime())){
                // Creation time becomes the date plus 24-hour time to the second, in the default
                // time zone.
                excelDTOS.setCreateTimeStr(DateFormatUtils.format(excelDTOS.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
            }
        }

        return ExcelDTOS;
    }

    public void beforeListData(DataExportParam param) {
        DataExportParamCustom<B2bCheckCommonQueryDTO> dataExportParamCustom = (DataExportParamCustom<B2bCheckCommonQueryDTO>) (Object) param;
        B2bCheckCommonQueryDTO queryData = dataExportParamCustom.getQueryData();

        List<B2bStoreCheckProjectConfigVO> configVOS = b2bStoreCheckProjectConfigService.queryAllStoreConfig(
                queryData.getCheckProjectId(), queryData.getStoreCheckProjectId(), queryData.getChannelCode());
        // Only config ids are kept; no matching config means an empty list and an empty export.
        List<Long> checkStoreProjectList  = configVOS.stream().map(B2bStoreCheckProjectConfigVO::getId).collect(Collectors.toList());
        queryData.setCheckStoreProjectList(checkStoreProjectList);
    }

    public String getExportType() {
        return "B2bCheckSnapshotStatisticsExport";
    }
}
