/*
 * Exports check-pool records to Excel rows. listExportData casts the export's query data to the
 * pool query DTO and passes it to the mapper as it is, without setting an id or a batch size. Each
 * returned record is converted by copying matching fields, looking up its check status label, and
 * formatting amounts, dates, times and the manual-processing status as strings.
 */
package com.calvatro.finance.service.b2c.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2c.CheckPoolMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.b2c.CheckPoolQueryDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.model.po.b2c.CheckPoolPO;
import com.calvatro.finance.model.vo.b2c.CheckDetailExcelVO;
import com.calvatro.finance.utils.BigDecimalUtils;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class CheckPoolExportHandler extends IDataExportHandlerCustom<CheckDetailExcelVO> {

    @Resource
    private CheckPoolMapper checkPoolMapper;

    @Override
    public List<CheckDetailExcelVO> listExportData(CheckDetailExcelVO dto, DataExportParamCustom<?> param) {
        // Throws ClassCastException if the query data is not a CheckPoolQueryDTO.
        CheckPoolQueryDTO queryData = (CheckPoolQueryDTO)param.getQueryData();
        List<CheckPoolPO> checkSnapshotPOS = checkPoolMapper.selectPage(queryData);
        return getCheckAgreementExcelVOS(checkSnapshotPOS);
    }

    private List<CheckDetailExcelVO> getCheckAgreementExcelVOS(List<CheckPoolPO> list) {
        return list.stream().map(p ->{
            CheckDetailExcelVO vo = new CheckDetailExcelVO();
            BeanUtils.copyProperties(p, vo);
            // The label comes from looking up the record's check status key in
            // ChannelCheckStatusEnum.
            vo.setCheckStatusStr(ChannelCheckStatusEnum.getByKey(p.getCheckStatus()).getValue());
            copyAmountAndDateToString(vo, p);
            return vo;
        }).collect(Collectors.toList());
    }

    private void copyAmountAndDateToString(CheckDetailExcelVO vo, CheckPoolPO p) {
        // Amount strings are filled by BigDecimalUtils, which receives both the record and the
        // row.
        BigDecimalUtils.copyAmountToString(p, vo);
        if (ObjectUtil.isNotEmpty(p.getBillMonth())) {
            // The bill month is formatted to month precision, while the out-of-stock time below
            // keeps the day.
            vo.setBillMonthStr(DateFormatUtils.format(p.getBillMonth(), "yyyy-MM"));
        }
        if (ObjectUtil.isNotEmpty(p.getOutOfStockTime())) {
            vo.setOutOfStockTimeStr(DateFormatUtils.format(p.getOutOfStockTime(), "yyyy-MM-dd"));
        }
        // DONE.getKey() is the receiver of equals, so a null status on the record does not throw;
        // it takes the else branch and gets the unprocessed label.
        if (ManualProcessingStatusEnum.DONE.getKey().equals(p.getManualProcessingStatus())) {
            vo.setManualProcessingStatusStr("已处理");
        } else {
            vo.setManualProcessingStatusStr("未处理");
        }
        if (ObjectUtil.isNotEmpty(p.getManualProcessingTime())) {
            // Manual-processing and update times keep seconds, and a null time leaves its string
            // unset.
            vo.setManualProcessingTimeStr(DateFormatUtils.format(p.getManualProcessingTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        if (ObjectUtil.isNotEmpty(p.getUpdateTime())) {
            vo.setUpdateTimeStr(DateFormatUtils.format(p.getUpdateTime(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    public String getExportType() {
        return "checkPoolExport";
    }
}
