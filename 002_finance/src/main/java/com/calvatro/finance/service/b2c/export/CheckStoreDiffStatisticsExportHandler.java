/*
 * Exports store-difference statistics in batches. listExportData sets a starting id and a batch
 * size on the common check query DTO and reads statistics records through the mapper. It maps each
 * record to an Excel row with amount strings from BigDecimalUtils and a year-month bill month.
 */
package com.calvatro.finance.service.b2c.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2c.CheckStoreDiffStatisticsMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.b2c.CheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2c.CheckStoreDiffStatisticsPO;
import com.calvatro.finance.model.vo.b2c.CheckStoreDiffStatisticsExcelVO;
import com.calvatro.finance.utils.BigDecimalUtils;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class CheckStoreDiffStatisticsExportHandler extends IDataExportHandlerCustom<CheckStoreDiffStatisticsExcelVO> {

    @Resource
    private CheckStoreDiffStatisticsMapper checkStoreDiffStatisticsMapper;

    @Override
    public List<CheckStoreDiffStatisticsExcelVO> listExportData(CheckStoreDiffStatisticsExcelVO dto, DataExportParamCustom<?> param) {
        // Throws ClassCastException if the query data is not a CheckCommonQueryDTO; the object
        // returned by getQueryData is updated in place.
        CheckCommonQueryDTO queryData = (CheckCommonQueryDTO)param.getQueryData();
        // maxId stays 0 when no row is passed in; otherwise it is that row's id.
        Long maxId = 0L;
        if (dto != null) {
            maxId = dto.getId();
        }
        queryData.setMaxId(maxId);
        // count is the export's big-data threshold, sent to the mapper with maxId.
        queryData.setCount(param.getBigDataThreshold());
        List<CheckStoreDiffStatisticsPO> channelImportActualFlowPOS = checkStoreDiffStatisticsMapper.selectPage(queryData);
        return getChannelImportActualFlowExcelVOS(channelImportActualFlowPOS);
    }

    private List<CheckStoreDiffStatisticsExcelVO> getChannelImportActualFlowExcelVOS(List<CheckStoreDiffStatisticsPO> list) {
        return list.stream().map(p ->{
            CheckStoreDiffStatisticsExcelVO vo = new CheckStoreDiffStatisticsExcelVO();
            // Same-named fields are copied first; the string fields are then derived from the
            // record.
            BeanUtils.copyProperties(p, vo);
            copyAmountAndDateToString(vo, p);
            return vo;
        }).collect(Collectors.toList());
    }

    private void copyAmountAndDateToString(CheckStoreDiffStatisticsExcelVO vo, CheckStoreDiffStatisticsPO p) {
        BigDecimalUtils.copyAmountToString(p, vo);
        // Only the bill month gets a date string, at month precision; a null month leaves it
        // unset.
        if(ObjectUtil.isNotEmpty(p.getBillMonth())){
            vo.setBillMonthStr(DateFormatUtils.format(p.getBillMonth(),"yyyy-MM"));
        }
    }

    public String getExportType() {
        return "checkSnapshotStatisticsExport";
    }
}
