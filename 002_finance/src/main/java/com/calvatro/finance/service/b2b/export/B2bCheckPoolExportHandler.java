/*
 * Produces the rows for a spreadsheet export of check pool records. beforeListData turns the
 * query's project id, store project id and channel code into the ids of matching store check
 * project configs, and writes them back onto the query object held by the parameter.
 * listExportData reads that same object and returns an empty list when the ids are missing.
 * Otherwise it loads the full list through the mapper and fills in the text form of each bill
 * month.
 */
package com.calvatro.finance.service.b2b.export;

import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.vo.b2b.B2bCheckPoolVO;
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
public class B2bCheckPoolExportHandler extends IDataExportHandlerCustom<B2bCheckPoolVO> {

    @Resource
    private B2bCheckPoolMapper b2bCheckPoolMapper;

    @Resource
    private B2bStoreCheckProjectConfigService b2bStoreCheckProjectConfigService;

    @Override
    public List<B2bCheckPoolVO> listExportData(B2bCheckPoolVO dto, DataExportParamCustom<?> param) {
        B2bCheckCommonQueryDTO b2bCheckCommonQueryDTO = (B2bCheckCommonQueryDTO) param.getQueryData();

        // Returns a new empty list, not null, when no store project matched, and skips the mapper
        // call.
        if (CollectionUtils.isEmpty(b2bCheckCommonQueryDTO.getCheckStoreProjectList())){
            return new ArrayList<>();
        }

        //查询出所有对账结果
        List<B2bCheckPoolVO> ExcelDTOS = b2bCheckPoolMapper.selectExportList(b2bCheckCommonQueryDTO);

        for (B2bCheckPoolVO excelDTOS : ExcelDTOS) {
            // This is only a null check: a null bill month leaves its string unset, and any other
            // value becomes year-dash-month text in the default time zone.
            if (excelDTOS.getBillMonth() != null){
                excelDTOS.setBillMonthStr(DateFormatUtils.format(excelDTOS.getBillMonth(),"yyyy-MM"));
            }
        }

        return ExcelDTOS;
    }

    public void beforeListData(DataExportParam param) {
        DataExportParamCustom<B2bCheckCommonQueryDTO> dataExportParamCustom = (DataExportParamCustom<B2bCheckCommonQueryDTO>) (Object) param;
        B2bCheckCommonQueryDTO queryData = dataExportParamCustom.getQueryData();

        List<B2bStoreCheckProjectConfigVO> configVOS = b2bStoreCheckProjectConfigService.queryAllStoreConfig(
                queryData.getCheckProjectId(), queryData.getStoreCheckProjectId(), queryData.getChannelCode());
        // Only the config ids are kept; an empty config list yields an empty id list, which makes
        // listExportData return nothing.
        List<Long> checkStoreProjectList  = configVOS.stream().map(B2bStoreCheckProjectConfigVO::getId).collect(Collectors.toList());
        queryData.setCheckStoreProjectList(checkStoreProjectList);
    }

    public String getExportType() {
        return "B2bCheckPoolExport";
    }
}
