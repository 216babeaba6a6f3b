/*
 * Turns channel settlement bill rows into Excel rows for a data export, one batch per call. The
 * framework calls listExportData with the previous batch's row and the export parameters; the
 * row's id drives an id-based query through ChannelSettlementBillMapper.selectPage. Each row is
 * then copied and given formatted date and status text. getExportType names the export this
 * handler serves.
 */
package com.calvatro.finance.service.channel.export.store;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.channel.ChannelSettlementBillMapper;
import com.calvatro.finance.interfaces.DataExportParamCustom;
import com.calvatro.finance.interfaces.IDataExportHandlerCustom;
import com.calvatro.finance.model.enums.channel.ChannelReviewStatusEnum;
import com.calvatro.finance.model.vo.channel.ChannelSettlementBillExcelVO;
import com.calvatro.finance.model.vo.channel.ChannelSettlementBillVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class ChannelSettlementBillHandler extends IDataExportHandlerCustom<ChannelSettlementBillExcelVO> {

    @Resource
    private ChannelSettlementBillMapper channelSettlementBillMapper;


    @Override
    public List<ChannelSettlementBillExcelVO> listExportData(ChannelSettlementBillExcelVO vo, DataExportParamCustom<?> param) {
        // With no row passed in, maxId stays 0, so the query starts from the beginning; a row
        // whose id is null passes null instead.
        Long id = 0L;
        if (vo != null) {
            id = vo.getId();
        }
        Map<String,Object> map = new HashMap<>();
        map.put("count", param.getBigDataThreshold());
        map.put("maxId",id);
        // Caller parameters are copied after count and maxId, so a parameter named "count" or
        // "maxId" replaces the batch size or the starting id.
        param.getParameters().forEach((key,value)->{
            map.put(key,value);
        });
        List<ChannelSettlementBillVO> vos = channelSettlementBillMapper.selectPage(map);
        List<ChannelSettlementBillExcelVO> excelVOS = new ArrayList<>();
        vos.forEach(v->{
            ChannelSettlementBillExcelVO channelSettlementBillExcelVO = new ChannelSettlementBillExcelVO();
            // Properties with matching names are copied first; the string fields below are only
            // filled when the source value is present, so absent dates leave them as copied.
            BeanUtils.copyProperties(v,channelSettlementBillExcelVO);
            if(ObjectUtil.isNotEmpty(v.getBillMonth())){
                channelSettlementBillExcelVO.setBillMonthStr(DateFormatUtils.format(v.getBillMonth(),"yyyy-MM"));
            }
            if(ObjectUtil.isNotEmpty(v.getCreateTime())){
                channelSettlementBillExcelVO.setCreateTimeStr(DateFormatUtils.format(v.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
            }
            if(ObjectUtil.isNotEmpty(v.getAgainCreateTime())){
                channelSettlementBillExcelVO.setAgainCreateTimeStr(DateFormatUtils.format(v.getAgainCreateTime(),"yyyy-MM-dd HH:mm:ss"));
            }
            if(ObjectUtil.isNotEmpty(v.getCheckTime())){
                channelSettlementBillExcelVO.setCheckTimeStr(DateFormatUtils.format(v.getCheckTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            // The numeric review status is turned into display text through
            // ChannelReviewStatusEnum, for every row, whether or not a status is set.
            channelSettlementBillExcelVO.setCheckStatusStr(ChannelReviewStatusEnum.getName(v.getCheckStatus()));
            excelVOS.add(channelSettlementBillExcelVO);
        });
        return excelVOS;
    }

    public String getExportType() {
        return "channelSettlementBillExport";
    }
}
