/*
 * Builds batches of diff statistics rows for export. listExportData casts the export query data to
 * CheckCommonQueryDTO and sets a maxId from the passed row (0 when there is none) and a row count
 * from the big-data threshold. It then reads CheckDiffStatisticsPO rows from the mapper and
 * converts each into an Excel row with text amounts, check month and update time.
 */
package com.calvatro.finance.service.b2c.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2c.CheckDiffStatisticsMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.b2c.CheckCommonQueryDTO;
import com.calvatro.finance.model.po.b2c.CheckDiffStatisticsPO;
import com.calvatro.finance.model.vo.b2c.CheckDiffStatisticsExcelVO;
import com.calvatro.finance.utils.BigDecimalUtils;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class CheckDiffStatisticsExportHandler extends IDataExportHandlerCustom<CheckDiffStatisticsExcelVO> {

    @Resource
    private CheckDiffStatisticsMapper checkDiffStatisticsMapper;

    @Override
    public List<CheckDiffStatisticsExcelVO> listExportData(CheckDiffStatisticsExcelVO dto, DataExportParamCustom<?> param) {
        //获取查询条件
        CheckCommonQueryDTO queryData = (CheckCommonQueryDTO) param.getQueryData();
        //第一次maxId为0，其自增id必须大于0
        Long maxId = 0l;
        // A null dto means the cursor stays at 0; otherwise the passed row's id is the lower bound
        // handed to the mapper.
        if(dto != null) {
            maxId = dto.getId();
        }
        // The shared query object from param is changed in place, so a prior call's maxId and
        // count do not survive.
        queryData.setMaxId(maxId);
        queryData.setCount(param.getBigDataThreshold());
        List<CheckDiffStatisticsPO> channelImportActualFlowPOS = checkDiffStatisticsMapper.selectPage(queryData);
        return getChannelImportActualFlowExcelVOS(channelImportActualFlowPOS);
    }

    private List<CheckDiffStatisticsExcelVO> getChannelImportActualFlowExcelVOS(List<CheckDiffStatisticsPO> list) {
        // The mapper must not return null here, since the list is streamed directly; each PO
        // becomes one Excel row.
        return list.stream().map(po -> {
                    CheckDiffStatisticsExcelVO vo = new CheckDiffStatisticsExcelVO();
                    BeanUtils.copyProperties(po, vo);
                    copyAmountAndDateToString(vo, po);
                    return vo;
                })
                .collect(Collectors.toList());
    }

    private void copyAmountAndDateToString(CheckDiffStatisticsExcelVO vo, CheckDiffStatisticsPO po) {
        BigDecimalUtils.copyAmountToString(po, vo);

        if (ObjectUtil.isNotEmpty(po.getCheckBillMonth())) {
            vo.setCheckBillMonthStr(DateFormatUtils.format(po.getCheckBillMonth(), "yyyy-MM"));
        }
        // The update time keeps full precision to the second, unlike the check month, which drops
        // the day and time.
        if (ObjectUtil.isNotEmpty(po.getUpdateTime())) {
            vo.setUpdateTimeStr(DateFormatUtils.format(po.getUpdateTime(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    public String getExportType() {
        return "checkDiffStatisticsExport";
    }
}
