/*
 * Builds the rows for a spreadsheet export of pool agreement check records. beforeListData looks
 * up the store check project configs that match the query's project id, store project id and
 * channel code, and stores their ids on the query object. listExportData then returns nothing when
 * that id list is empty. Otherwise it loads rows through the mapper and adds text forms of the
 * bill month and agreement date. The query object held by the export parameter is the state both
 * methods share.
 */
package com.calvatro.finance.service.b2b.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolAgreementMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.vo.b2b.B2bCheckPoolAgreementVO;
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
public class B2bCheckPoolAgreementHandler extends IDataExportHandlerCustom<B2bCheckPoolAgreementVO> {

    @Resource
    private B2bCheckPoolAgreementMapper b2bCheckPoolAgreementMapper;

    @Resource
    private B2bStoreCheckProjectConfigService b2bStoreCheckProjectConfigService;

    @Override
    public List<B2bCheckPoolAgreementVO> listExportData(B2bCheckPoolAgreementVO dto, DataExportParamCustom<?> param) {
        // The query data must be a B2bCheckCommonQueryDTO; any other type throws
        // ClassCastException here.
        B2bCheckCommonQueryDTO queryData = (B2bCheckCommonQueryDTO) param.getQueryData();

        // An empty or unset id list means no store project matched, so the mapper is not called at
        // all.
        if (CollectionUtils.isEmpty(queryData.getCheckStoreProjectList())){
            return new ArrayList<>();
        }

        List<B2bCheckPoolAgreementVO> ExcelDTOS = b2bCheckPoolAgreementMapper.selectExportPage(queryData);

        for (B2bCheckPoolAgreementVO excelDTOS : ExcelDTOS) {
            if (ObjectUtil.isNotEmpty(excelDTOS.getBillMonth())){
                // Formats in the JVM default time zone as four-digit year, dash, two-digit month;
                // a null bill month leaves its string field unset.
                excelDTOS.setBillMonthStr(DateFormatUtils.format(excelDTOS.getBillMonth(),"yyyy-MM"));
            }
            if (ObjectUtil.isNotEmpty(excelDTOS.getCheckAgreementDate())){
                excelDTOS.setCheckAgreementDateStr(DateFormatUtils.format(excelDTOS.getCheckAgreementDate(),"yyyy-MM-dd"));
            }
        }

        return ExcelDTOS;
    }

    public void beforeListData(DataExportParam param) {
        // Casting through Object lets the compiler accept a cast between these declared types; it
        // still fails at run time unless param really is a DataExportParamCustom.
        DataExportParamCustom<B2bCheckCommonQueryDTO> dataExportParamCustom = (DataExportParamCustom<B2bCheckCommonQueryDTO>) (Object) param;
        B2bCheckCommonQueryDTO queryData = dataExportParamCustom.getQueryData();

        List<B2bStoreCheckProjectConfigVO> configVOS = b2bStoreCheckProjectConfigService.queryAllStoreConfig(
                queryData.getCheckProjectId(), queryData.getStoreCheckProjectId(), queryData.getChannelCode());
        List<Long> checkStoreProjectList  = configVOS.stream().map(B2bStoreCheckProjectConfigVO::getId).collect(Collectors.toList());
        queryData.setCheckStoreProjectList(checkStoreProjectList);
    }

    public String getExportType() {
        return "B2bCheckPoolAgreementExport";
    }
}
