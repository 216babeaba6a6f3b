/*
 * Exports check-snapshot detail rows in batches. listExportData sets a starting id and a batch
 * size on the snapshot statistics query DTO and fetches snapshot records through the mapper. Each
 * record is mapped to the shared check-detail Excel row. The row gets amount strings, month and
 * day dates, a processed or unprocessed label, the manual-processing time and the check status
 * label. The row mapping mirrors the pool export, but it reads snapshot records and sets no update
 * time.
 */
package com.calvatro.finance.service.b2c.export;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;

import com.calvatro.finance.business.mapper.b2c.CheckSnapshotMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.b2c.SnapshotStatisticsExportDetailVO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckSnapshotPO;
import com.calvatro.finance.model.vo.b2c.CheckDetailExcelVO;
import com.calvatro.finance.utils.BigDecimalUtils;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class CheckSnapshotStatisticsExportDetailHandler extends IDataExportHandlerCustom<CheckDetailExcelVO> {

    @Resource
    private CheckSnapshotMapper checkSnapshotMapper;

    @Override
    public List<CheckDetailExcelVO> listExportData(CheckDetailExcelVO dto, DataExportParamCustom<?> param) {
        // Throws ClassCastException unless the query data is a SnapshotStatisticsExportDetailVO;
        // the values set below go onto that same object.
        SnapshotStatisticsExportDetailVO queryData = (SnapshotStatisticsExportDetailVO)param.getQueryData();
        Long maxId = 0L;
        if (dto != null) {
            // getId is called by reflection and its result is cast to Long; maxId stays 0 when no
            // row is passed in.
            maxId = (Long) ReflectUtil.invoke(dto,"getId");
        }
        queryData.setMaxId(maxId);
        // count is the export's big-data threshold, sent alongside maxId.
        queryData.setCount(param.getBigDataThreshold());
        List<CheckSnapshotPO> checkSnapshotPOS = checkSnapshotMapper.selectPage(queryData);
        return getCheckAgreementExcelVOS(checkSnapshotPOS);
    }

    private List<CheckDetailExcelVO> getCheckAgreementExcelVOS(List<CheckSnapshotPO> list) {
        return list.stream().map(p ->{
            CheckDetailExcelVO vo = new CheckDetailExcelVO();
            // Same-named fields are copied first; the string fields are then derived from the
            // record.
            BeanUtils.copyProperties(p, vo);
            copyAmountAndDateToString(vo, p);
            return vo;
        }).collect(Collectors.toList());
    }

    private void copyAmountAndDateToString(CheckDetailExcelVO vo, CheckSnapshotPO p) {
        // BigDecimalUtils fills the amount strings from the record into the row.
        BigDecimalUtils.copyAmountToString(p, vo);
        if(ObjectUtil.isNotEmpty(p.getBillMonth())){
            // The bill month is formatted to month precision, whereas the out-of-stock time below
            // keeps the day.
            vo.setBillMonthStr(DateFormatUtils.format(p.getBillMonth(),"yyyy-MM"));
        }
        if(ObjectUtil.isNotEmpty(p.getOutOfStockTime())){
            vo.setOutOfStockTimeStr(DateFormatUtils.format(p.getOutOfStockTime(), "yyyy-MM-dd"));
        }
        // Because equals is called on the enum key, a null status gives the unprocessed label
        // instead of throwing.
        if(ManualProcessingStatusEnum.DONE.getKey().equals(p.getManualProcessingStatus())){
            vo.setManualProcessingStatusStr("已处理");
        }else {
            vo.setManualProcessingStatusStr("未处理");
        }
        if(ObjectUtil.isNotEmpty(p.getManualProcessingTime())){
            vo.setManualProcessingTimeStr(DateFormatUtils.format(p.getManualProcessingTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        // The check status label is looked up by the record's key in ChannelCheckStatusEnum, after
        // the other derived fields are set.
        vo.setCheckStatusStr(ChannelCheckStatusEnum.getByKey(p.getCheckStatus()).getValue());
    }

    public String getExportType() {
        return "checkSnapshotStatisticsExportDetail";
    }
}
