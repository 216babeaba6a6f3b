/*
 * Turns imported actual-flow records into Excel rows in batches. listExportData takes the query
 * DTO from the export parameter and sets a starting id and a batch size on it. It fetches the
 * records through the mapper and maps each one to a view object, adding string forms of the amount
 * and date fields. getExportType supplies the key string for this export.
 */
package com.calvatro.finance.service.b2c.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2c.CheckImportActualFlowMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.channel.ChannelImportActualFlowDTO;
import com.calvatro.finance.model.po.b2c.CheckImportActualFlowPO;
import com.calvatro.finance.model.vo.channel.ChannelImportActualFlowExcelVO;
import com.calvatro.finance.service.channel.ChannelMonthReportDetailService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class CheckImportActualFlowExportHandler extends IDataExportHandlerCustom<ChannelImportActualFlowExcelVO> {

    @Resource
    private ChannelMonthReportDetailService channelMonthReportDetailService;

    @Resource
    CheckImportActualFlowMapper checkImportActualFlowMapper;

    @Override
    public List<ChannelImportActualFlowExcelVO> listExportData(ChannelImportActualFlowExcelVO dto, DataExportParamCustom<?> param) {
        // The cast requires the export's query data to be a ChannelImportActualFlowDTO; any other
        // type throws ClassCastException. The values set below go onto the object returned by
        // getQueryData.
        ChannelImportActualFlowDTO queryData = (ChannelImportActualFlowDTO)param.getQueryData();
        // maxId stays 0 when no row is passed in; otherwise it takes that row's id.
        Long maxId = 0L;
        if (dto != null) {
            maxId = dto.getId();
        }
        queryData.setMaxId(maxId);
        // count is the big-data threshold of the export parameter, and it is sent to the mapper
        // together with maxId.
        queryData.setCount(param.getBigDataThreshold());
        List<CheckImportActualFlowPO> channelImportActualFlowPOS = checkImportActualFlowMapper.selectPage(queryData);
        return getChannelImportActualFlowExcelVOS(channelImportActualFlowPOS);
    }

    private List<ChannelImportActualFlowExcelVO> getChannelImportActualFlowExcelVOS(List<CheckImportActualFlowPO> list) {
        return list.stream().map(p ->{
            ChannelImportActualFlowExcelVO vo = new ChannelImportActualFlowExcelVO();
            // Same-named fields are copied first; the string fields are then derived from the
            // record.
            BeanUtils.copyProperties(p, vo);
            copyAmountAndDateToString(vo, p);
            return vo;
        }).collect(Collectors.toList());
    }

    private void copyAmountAndDateToString(ChannelImportActualFlowExcelVO vo, CheckImportActualFlowPO p) {
        if(ObjectUtil.isNotEmpty(p.getIncomeAmount())){
            // stripTrailingZeros plus toPlainString drops padding zeros without using scientific
            // notation. For example, 12.500 becomes "12.5", and 100.00 becomes "100" rather than
            // "1E+2". A null amount leaves its string unset.
            vo.setIncomeAmountStr(p.getIncomeAmount().stripTrailingZeros().toPlainString());
        }
        if(ObjectUtil.isNotEmpty(p.getPayAmount())){
            vo.setPayAmountStr(p.getPayAmount().stripTrailingZeros().toPlainString());
        }
        if(ObjectUtil.isNotEmpty(p.getImportTime())){
            // Import time keeps seconds, while the origin date below keeps only the day; both are
            // formatted in the JVM default time zone.
            vo.setImportDateStr(DateFormatUtils.format(p.getImportTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        if(ObjectUtil.isNotEmpty(p.getOriginDate())){
            vo.setOriginDateStr(DateFormatUtils.format(p.getOriginDate(), "yyyy-MM-dd"));
        }
    }

    public String getExportType() {
        return "checkImportActualFlowExport";
    }
}
