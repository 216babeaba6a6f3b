/*
 * Reads and rebuilds a channel's month-report rows. queryListPage and queryListPageCount send the
 * same query DTO to separate mapper page and count queries, and listSum returns the mapper's
 * totals. reportByChannelCode sums the store-level amounts for a channel's bill month, stamps the
 * month code, channel and end date, and batch-inserts the result. deleteByParams removes rows by
 * the same month start and channel. getEndDateByParams passes a raw parameter map straight to the
 * mapper.
 */
package com.calvatro.finance.service.channel.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelMonthReportMapper;
import com.calvatro.finance.model.dto.b2c.ChannelReportParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelCollectionStatisticsQueryDTO;
import com.calvatro.finance.model.enums.channel.ChannelCollectionDetailType;
import com.calvatro.finance.model.po.channel.ChannelMonthReportPO;
import com.calvatro.finance.model.vo.channel.ChannelMonthReportVO;
import com.calvatro.finance.service.channel.ChannelMonthReportService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ChannelMonthReportServiceImpl extends OdyEntityService<ChannelMonthReportPO,ChannelMonthReportVO, PageQueryArgs, QueryArgs, ChannelMonthReportMapper> implements ChannelMonthReportService {

    @Resource
    private ChannelMonthReportMapper channelMonthReportMapper;

    @Override
    protected ChannelMonthReportMapper getMapper() {
        return channelMonthReportMapper;
    }

    @Override
    public List<ChannelMonthReportVO> queryListPage(ChannelCollectionStatisticsQueryDTO channelCollectionStatisticsQueryDTO) {
        logger.info("listPage queryListPage:{}",JSON.toJSONString(channelCollectionStatisticsQueryDTO));
        // No PageHelper call comes before this query, so page bounds come only from what the
        // mapper's selectPage reads out of the DTO.
        return channelMonthReportMapper.selectPage(channelCollectionStatisticsQueryDTO);
    }


    @Override
    public Integer queryListPageCount(ChannelCollectionStatisticsQueryDTO channelCollectionStatisticsQueryDTO) {
        logger.info("listPage queryListPageCount:{}",JSON.toJSONString(channelCollectionStatisticsQueryDTO));
        // The count runs as its own query on the same DTO. Callers pair it with queryListPage to
        // get a total, because the page query returns none.
        return channelMonthReportMapper.selectPageCount(channelCollectionStatisticsQueryDTO);
    }

    @Override
    public Map<String,String> listSum(ChannelCollectionStatisticsQueryDTO channelCollectionStatisticsQueryDTO){
        return channelMonthReportMapper.listSum(channelCollectionStatisticsQueryDTO);
    };

    @Override
    public int deleteByParams(ChannelReportParamDTO channelReportParamDTO) {
        //根据月份渠道删除月报
        Map<String,Object> deleteParam =new HashMap<String,Object>();
        // Any date in a month maps to that month's start, so every bill date in the month deletes
        // the same channel rows. The method returns the number of rows the mapper deleted.
        deleteParam.put("billMonth", FinDateUtils.getStartTimeOfMonth(channelReportParamDTO.getBillDate()));
        deleteParam.put("channelCode",channelReportParamDTO.getChannelCode());
        return   channelMonthReportMapper.deleteByParams(deleteParam);

    }

    @Override
    public void reportByChannelCode(ChannelReportParamDTO channelReportParamDTO) {
        Date billDate=channelReportParamDTO.getBillDate();
        Map<String,Object> params=new  HashMap<String,Object>();
        params.put("billMonth",FinDateUtils.getStartTimeOfMonth(billDate));
        params.put("channelCode",channelReportParamDTO.getChannelCode());
        params.put("type",ChannelCollectionDetailType.STORE_DETAIL.getKey());//使用门店层级数据汇总，不包括业务类型
        List<ChannelMonthReportPO> resultList = channelMonthReportMapper.sumAmount(params);
        // ObjectUtil.isNotEmpty drops null entries from the mapper result before the stamping
        // loop.
        resultList=resultList.stream().filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
        resultList.forEach(e->{
            e.setCode(channelReportParamDTO.getMonthCode());
            e.setChannelCode(channelReportParamDTO.getChannelCode());
            e.setChannelName(channelReportParamDTO.getChannelName());
            // billMonth comes from the same FinDateUtils call that deleteByParams uses as its key.
            // A later delete with any date in this month therefore matches these rows.
            e.setBillMonth(FinDateUtils.getStartTimeOfMonth(billDate));
            e.setEndDate(billDate);
        });
        // An empty sum skips batchAdd, so no insert is issued with an empty list.
        if(ObjectUtil.isNotEmpty(resultList)){
            channelMonthReportMapper.batchAdd(new BatchInsertParam(resultList));
        }
    }

    @Override
    public Date getEndDateByParams(Map<String,Object> params) {
      return  channelMonthReportMapper.getEndDateByParams(params);
    }

}
