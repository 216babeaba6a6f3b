/*
 * Builds batches of diff-classification statistics rows for export. listExportData casts the
 * export query data to CheckDiffClassifyStatisticsQueryDTO and sets a maxId from the passed row (0
 * when there is none) and a row count from the big-data threshold. It then reads PO rows from the
 * mapper and turns them into Excel rows with text forms of amounts and the bill month.
 */
package com.calvatro.finance.service.b2c.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.CheckDiffClassifyStatisticsMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.b2c.CheckDiffClassifyStatisticsQueryDTO;
import com.calvatro.finance.model.po.b2c.CheckDiffClassifyStatisticsPO;
import com.calvatro.finance.model.vo.b2c.CheckDiffClassifyStatisticsExcelVO;
import com.calvatro.finance.utils.BigDecimalUtils;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class CheckDiffClassifyStatisticsExportHandler extends IDataExportHandlerCustom<CheckDiffClassifyStatisticsExcelVO> {

    @Resource
    private CheckDiffClassifyStatisticsMapper checkDiffClassifyStatisticsMapper;

    @Override
    public List<CheckDiffClassifyStatisticsExcelVO> listExportData(CheckDiffClassifyStatisticsExcelVO dto, DataExportParamCustom<?> param) {
        //获取查询条件
        CheckDiffClassifyStatisticsQueryDTO queryData = (CheckDiffClassifyStatisticsQueryDTO) param.getQueryData();
        //第一次maxId为0，其自增id必须大于0
        Long maxId = 0l;
        // A null dto leaves the cursor at 0; otherwise the given row's id is read directly through
        // getId, not by reflection.
        if(dto != null) {
            maxId = dto.getId();
        }

        // Both values are written onto the query object from param, overwriting any left there by
        // an earlier call.
        queryData.setMaxId(maxId);
        queryData.setCount(param.getBigDataThreshold());
        List<CheckDiffClassifyStatisticsPO> channelImportActualFlowPOS = checkDiffClassifyStatisticsMapper.selectPage(queryData);
        return getChannelImportActualFlowExcelVOS(channelImportActualFlowPOS);
    }

    private List<CheckDiffClassifyStatisticsExcelVO> getChannelImportActualFlowExcelVOS(List<CheckDiffClassifyStatisticsPO> list) {
        // The mapper result is streamed without a null check, so it must be non-null; every PO
        // maps to exactly one Excel row.
        return list.stream().map(po -> {
                    CheckDiffClassifyStatisticsExcelVO vo = new CheckDiffClassifyStatisticsExcelVO();
                    BeanUtils.copyProperties(po, vo);
                    copyAmountAndDateToString(vo, po);
                    return vo;
                })
                .collect(Collectors.toList());
    }

    /**
     * After the Spring property copy, BigDecimalUtils receives both objects, and only the bill
     * month gets a text form, as year-month with no day.
     */
    private void copyAmountAndDateToString(CheckDiffClassifyStatisticsExcelVO vo, CheckDiffClassifyStatisticsPO po) {
        BigDecimalUtils.copyAmountToString(po, vo);

        if (ObjectUtil.isNotEmpty(po.getBillMonth())) {
            vo.setBillMonthStr(DateFormatUtils.format(po.getBillMonth(), "yyyy-MM"));
        }
    }

    /**
     * Fixed key for this export, distinct from those of the other handlers shown.
     */
    public String getExportType() {
        return "checkDiffClassifyStatisticsExport";
    }
}
