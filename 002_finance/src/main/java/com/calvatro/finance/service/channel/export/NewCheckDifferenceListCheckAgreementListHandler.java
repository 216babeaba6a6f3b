/*
 * Exports channel pool rows whose check status is the consistent code from the merchant check
 * status enum, as Excel rows. listExportData copies the caller's parameters, adds count from the
 * big-data threshold, maxId from the given row's id and the fixed status, and runs the pool
 * mapper's page query. It sets no checkType, so a caller-supplied checkType passes through
 * unchanged. Each pool view is copied into a new agreement Excel row.
 */
package com.calvatro.finance.service.channel.export;

import com.calvatro.finance.business.mapper.channel.ChannelCheckPoolMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.merchant.MerchantCheckStatusEnum;
import com.calvatro.finance.model.vo.channel.ChannelCheckAgreementExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckPoolVO;
import com.calvatro.project.support.data.model.DataExportParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class NewCheckDifferenceListCheckAgreementListHandler extends IDataExportHandlerCustom<ChannelCheckAgreementExcelVO> {

    @Resource
    private ChannelCheckPoolMapper mapper;
    @Override
    protected List<ChannelCheckAgreementExcelVO> listExportData(ChannelCheckAgreementExcelVO ExcelVO, DataExportParamCustom param) {
        // No row means maxId 0. A row whose id is null means maxId null.
        Long id = 0L;
        if (ExcelVO != null) {
            id = ExcelVO.getId();
        }
        Map<String, Object> map = new HashMap<>();
        map.putAll(param.getParameters());
        map.put("count", param.getBigDataThreshold());
        map.put("maxId", id);
        // This is set after putAll, so it overrides any checkStatus the caller sent.
        map.put("checkStatus", MerchantCheckStatusEnum.CHECK_CONSISTENT.getKey());
        List<ChannelCheckPoolVO> vos = mapper.selectPage(map);
        List<ChannelCheckAgreementExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v -> {
            ChannelCheckAgreementExcelVO ExcelVOReturn = new ChannelCheckAgreementExcelVO();
            // Same-named compatible properties are copied into the row. An empty query result
            // returns an empty list.
            BeanUtils.copyProperties(v, ExcelVOReturn);
            excelVOS.add(ExcelVOReturn);
        });
        return excelVOS;
    }

    @Override
    public String getExportType() {
        return "newCheckDifferenceListCheckAgreementListExport";
    }

    @Override
    public String getTaskType(DataExportParam param) {
        String taskType = (String)param.getParameters().get("taskType");
        // A null or "" taskType yields "newCheckDifferenceListCheckAgreementListExport"; a
        // non-String value fails the cast.
        return StringUtils.isEmpty(taskType) ? this.getExportType() : taskType;
    }
}
