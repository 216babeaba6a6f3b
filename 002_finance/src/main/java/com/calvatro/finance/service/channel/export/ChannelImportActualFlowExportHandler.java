/*
 * Turns one page of imported actual-flow records into Excel rows. listExportData takes the typed
 * query object from the export parameter, sets an id cursor and a page size on it, and runs the
 * mapper's page query. It then hands the records to a converter that copies the matching fields
 * and adds string forms of the amounts and dates. getExportType gives the key this export is
 * registered under.
 */
package com.calvatro.finance.service.channel.export;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.channel.ChannelImportActualFlowMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.dto.channel.ChannelImportActualFlowDTO;
import com.calvatro.finance.model.po.ChannelImportActualFlowPO;
import com.calvatro.finance.model.vo.channel.ChannelImportActualFlowExcelVO;
import com.calvatro.finance.service.channel.ChannelMonthReportDetailService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class ChannelImportActualFlowExportHandler extends IDataExportHandlerCustom<ChannelImportActualFlowExcelVO> {

    @Resource
    private ChannelMonthReportDetailService channelMonthReportDetailService;
    @Resource
    ChannelImportActualFlowMapper channelImportActualFlowMapper;

    @Override
    public List<ChannelImportActualFlowExcelVO> listExportData(ChannelImportActualFlowExcelVO dto, DataExportParamCustom<?> param) {
        // The query data must be a ChannelImportActualFlowDTO or this cast throws; the object is
        // changed in place, gaining maxId and count before the query runs.
        ChannelImportActualFlowDTO queryData = (ChannelImportActualFlowDTO)param.getQueryData();
        // The cursor is 0 for the first page and otherwise the id of the row passed in.
        Long maxId = 0L;
        if (dto != null) {
            maxId = dto.getId();
        }
        queryData.setMaxId(maxId);
        queryData.setCount(param.getBigDataThreshold());
        List<ChannelImportActualFlowPO> channelImportActualFlowPOS = channelImportActualFlowMapper.selectPage(queryData);
        return getChannelImportActualFlowExcelVOS(channelImportActualFlowPOS);

    }

    private List<ChannelImportActualFlowExcelVO> getChannelImportActualFlowExcelVOS(List<ChannelImportActualFlowPO> list) {
        return list.stream().map(p -> {
            ChannelImportActualFlowExcelVO vo = new ChannelImportActualFlowExcelVO();
            // Only same-named, type-compatible properties are copied; the string columns are
            // filled in by the helper afterwards.
            BeanUtils.copyProperties(p,vo);
            copyAmountAndDateToString(vo,p);
            return vo;
        }).collect(Collectors.toList());
    }

    /**
     * Each string field is set only when its source value is non-null, so a null amount or date
     * leaves the matching column null.
     */
    private void copyAmountAndDateToString(ChannelImportActualFlowExcelVO vo,ChannelImportActualFlowPO p) {

        if (ObjectUtil.isNotEmpty(p.getIncomeAmount())){
            // Trailing zeros are dropped without switching to exponent notation: 12.500 becomes
            // "12.5" and 100.00 becomes "100".
            vo.setIncomeAmountStr(p.getIncomeAmount().stripTrailingZeros().toPlainString());
        }
        if (ObjectUtil.isNotEmpty(p.getPayAmount())){
            vo.setPayAmountStr(p.getPayAmount().stripTrailingZeros().toPlainString());
        }
        if (ObjectUtil.isNotEmpty(p.getImportTime())){
            // Import time keeps hours, minutes and seconds, while the origin date below is
            // formatted to the day only.
            vo.setImportDateStr(DateFormatUtils.format(p.getImportTime(),"yyyy-MM-dd HH:mm:ss"));
        }
        if (ObjectUtil.isNotEmpty(p.getOriginDate())){
            vo.setOriginDateStr(DateFormatUtils.format(p.getOriginDate(),"yyyy-MM-dd"));
        }
    }

    @Override
    public String getExportType() {
        return "channelImportActualFlowExport";
    }

}
