/*
 * Converts settlement bill rows into spreadsheet rows for the export framework. listExportData
 * takes the query DTO from the export parameter, fetches the matching rows through the mapper, and
 * maps each row to one Excel VO in the mapper's order. getExportType returns the constant key for
 * this export.
 */
package com.calvatro.finance.service.novo.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.novo.NovoSettlementBillMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.novo.NovoBillCommonQueryDTO;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.po.novo.NovoSettlementBillPO;
import com.calvatro.finance.model.vo.novo.NovoSettlementBillExcelVO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class NovoSettlementBillHandler extends IDataExportHandlerCustom<NovoSettlementBillExcelVO> {

    @Resource
    private NovoSettlementBillMapper novoSettlementBillMapper;

    @Override
    public List<NovoSettlementBillExcelVO> listExportData(NovoSettlementBillExcelVO vo, DataExportParamCustom<?> param) {
        // The query data must be a NovoBillCommonQueryDTO, or the cast throws ClassCastException
        // before the mapper is called.
        NovoBillCommonQueryDTO queryData = (NovoBillCommonQueryDTO) param.getQueryData();
        List<NovoSettlementBillPO> vos = novoSettlementBillMapper.exportPage(queryData);
        List<NovoSettlementBillExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v -> {
            NovoSettlementBillExcelVO platformSettlementBillExcelVO = new NovoSettlementBillExcelVO();
            // Properties with matching names are copied first, and the string columns below are
            // filled afterwards with formatted text in place of raw date values.
            BeanUtils.copyProperties(v, platformSettlementBillExcelVO);
            // Each date is formatted only when it is present, so a missing date leaves its string
            // column unset instead of failing. DateFormatUtils uses the JVM default time zone, and
            // the bill month keeps only year and month.
            if (ObjectUtil.isNotEmpty(v.getBillMonth())) {
                platformSettlementBillExcelVO.setBillMonthStr(DateFormatUtils.format(v.getBillMonth(),"yyyy-MM"));
            }
            if (ObjectUtil.isNotEmpty(v.getCreateTime())) {
                platformSettlementBillExcelVO.setCreateTimeStr(DateFormatUtils.format(v.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
            }
            if (ObjectUtil.isNotEmpty(v.getAgainCreateTime())) {
                platformSettlementBillExcelVO.setAgainCreateTimeStr(DateFormatUtils.format(v.getAgainCreateTime(),"yyyy-MM-dd HH:mm:ss"));
            }
            if (ObjectUtil.isNotEmpty(v.getCheckTime())) {
                platformSettlementBillExcelVO.setCheckTimeStr(DateFormatUtils.format(v.getCheckTime(),"yyyy-MM-dd HH:mm:ss"));
            }
            // The stored review status is mapped to a display name by ChannelReviewStatusEnum,
            // which fills the status text column.
            platformSettlementBillExcelVO.setCheckStatusStr(ChannelReviewStatusEnum.getName(v.getCheckStatus()));
            excelVOS.add(platformSettlementBillExcelVO);
        });
        return excelVOS;
    }



    public String getExportType() {
        return "NovoSettlementBillExport";
    }
}
