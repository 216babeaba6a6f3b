/*
 * Writes and clears channel daily report rows for one channel and bill date. reportByChannelCode
 * has the mapper sum store-detail amounts for that date and channel. It drops empty rows, stamps
 * each remaining row with values from the request, and then batch-inserts them. deleteByParams
 * removes rows matching the same date and channel, so calling it first lets a report be rebuilt
 * without leaving the earlier rows behind.
 */
package com.calvatro.finance.service.channel.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.mapper.channel.ChannelDayReportMapper;
import com.calvatro.finance.model.dto.b2c.ChannelReportParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelCollectionDetailType;
import com.calvatro.finance.model.po.channel.ChannelDayReportPO;
import com.calvatro.finance.model.vo.channel.ChannelDayReportVO;
import com.calvatro.finance.service.channel.ChannelDayReportService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * ClassName:ChannelDayReportServiceImpl
 * Package:com.calvatro.finance.service.channel.impl
 */
@Service
public class ChannelDayReportServiceImpl extends OdyEntityService<ChannelDayReportPO, ChannelDayReportVO, PageQueryArgs, QueryArgs, ChannelDayReportMapper> implements ChannelDayReportService{

    /**
     * Injected mapper; getMapper hands this same instance to the base entity service, so its
     * generic operations and the custom queries below use one mapper.
     */
    @Resource
    private ChannelDayReportMapper channelDayReportMapper;

    @Override
    protected ChannelDayReportMapper getMapper() {
        return channelDayReportMapper;
    }

    @Override
    public int deleteByParams(ChannelReportParamDTO channelReportParamDTO) {

        // Deletion is keyed only on bill date and channel code, the same pair the report query
        // filters on, so the channel name and day code in the request have no effect here.
        Map<String,Object> deleteParam = new HashMap<>();
        deleteParam.put("billDate",channelReportParamDTO.getBillDate());
        deleteParam.put("channelCode",channelReportParamDTO.getChannelCode());

        return channelDayReportMapper.deleteByParams(deleteParam);
    }

    @Override
    public void reportByChannelCode(ChannelReportParamDTO channelReportParamDTO) {
        Map<String,Object> params=new HashMap<>();
        params.put("billDate",channelReportParamDTO.getBillDate());
        params.put("channelCode",channelReportParamDTO.getChannelCode());
        // The type filter limits the summation to store-detail collection records.
        params.put("type",ChannelCollectionDetailType.STORE_DETAIL.getKey());

        List<ChannelDayReportPO> resultList = channelDayReportMapper.sumAmount(params);
        // 移除空数据
        resultList = resultList.stream().filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
        // 设置日报编码
        resultList.stream().forEach(channelDayReportPO -> {
            // Every row gets the request's channel code, channel name, day code and bill date,
            // overwriting whatever the sum query returned for those fields.
            channelDayReportPO.setChannelCode(channelReportParamDTO.getChannelCode());
            channelDayReportPO.setChannelName(channelReportParamDTO.getChannelName());

            channelDayReportPO.setCode(channelReportParamDTO.getDayCode());
            channelDayReportPO.setBillDate(channelReportParamDTO.getBillDate());
        });
        // Skips the insert when nothing remains after filtering, so an empty batch insert is never
        // issued.
        if(ObjectUtil.isNotEmpty(resultList)){
            channelDayReportMapper.batchAdd(new BatchInsertParam(resultList));
        }

    }
}
