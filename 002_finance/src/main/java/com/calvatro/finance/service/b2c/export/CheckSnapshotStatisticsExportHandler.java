/*
 * Exports check-snapshot statistics in batches. listExportData sets a starting id and a batch size
 * on the common check query DTO taken from the export parameter. It fetches statistics records
 * through the mapper and maps each one to an Excel row, adding string forms of the amounts, the
 * check bill month and the creation time.
 */
package com.calvatro.finance.service.b2c.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2c.CheckSnapshotStatisticsMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.b2c.CheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2c.CheckSnapshotStatisticsPO;
import com.calvatro.finance.model.vo.b2c.CheckSnapshotStatisticsExcelVO;
import com.calvatro.finance.utils.BigDecimalUtils;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class CheckSnapshotStatisticsExportHandler extends IDataExportHandlerCustom<CheckSnapshotStatisticsExcelVO> {

    @Resource
    private CheckSnapshotStatisticsMapper checkSnapshotStatisticsMapper;

    @Override
    public List<CheckSnapshotStatisticsExcelVO> listExportData(CheckSnapshotStatisticsExcelVO dto, DataExportParamCustom<?> param) {
        // Throws ClassCastException if the query data is not a CheckCommonQueryDTO; the DTO is
        // changed in place.
        CheckCommonQueryDTO queryData = (CheckCommonQueryDTO)param.getQueryData();
        // maxId is 0 when no row is passed in, otherwise the passed row's id; count is the
        // export's big-data threshold.
        Long maxId = 0L;
        if (dto != null) {
            maxId = dto.getId();
        }
        queryData.setMaxId(maxId);
        queryData.setCount(param.getBigDataThreshold());
        List<CheckSnapshotStatisticsPO> channelImportActualFlowPOS = checkSnapshotStatisticsMapper.selectPage(queryData);
        return getChannelImportActualFlowExcelVOS(channelImportActualFlowPOS);
    }

    private List<CheckSnapshotStatisticsExcelVO> getChannelImportActualFlowExcelVOS(List<CheckSnapshotStatisticsPO> list) {
        return list.stream().map(p ->{
            CheckSnapshotStatisticsExcelVO vo = new CheckSnapshotStatisticsExcelVO();
            // Matching fields are copied before the string fields are derived from the record.
            BeanUtils.copyProperties(p, vo);
            copyAmountAndDateToString(vo, p);
            return vo;
        }).collect(Collectors.toList());
    }

    private void copyAmountAndDateToString(CheckSnapshotStatisticsExcelVO vo, CheckSnapshotStatisticsPO p) {
        // BigDecimalUtils fills the amount strings from the record into the row.
        BigDecimalUtils.copyAmountToString(p, vo);
        if(ObjectUtil.isNotEmpty(p.getCheckBillMonth())){
            // The check bill month is formatted to year and month, and the creation time keeps
            // seconds; a null value leaves its string unset.
            vo.setCheckBillMonthStr(DateFormatUtils.format(p.getCheckBillMonth(),"yyyy-MM"));
        }
        if(ObjectUtil.isNotEmpty(p.getCreateTime())){
            vo.setCreateTimeStr(DateFormatUtils.format(p.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    public String getExportType() {
        return "checkSnapshotStatisticsExport";
    }
}
