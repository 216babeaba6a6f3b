/*
 * Builds and reads channel month-report detail rows of two kinds, per-store totals and
 * per-business-type cost totals, told apart by the type column. reportByStoreAndBusinessType
 * aggregates the month-to-date range for a channel and stamps each group with the month code,
 * channel and dates. It then batch-inserts the cost rows first and the store rows second.
 * deleteByParams removes a channel's rows for the month that holds the bill date. queryList and
 * count read rows back by refCode and type: queryList picks columns and order per type, and count
 * sums the amounts into strings.
 */
package com.calvatro.finance.service.channel.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelMonthReportDetailMapper;
import com.calvatro.finance.model.dto.b2c.ChannelReportParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelCollectionStatisticsQueryDTO;
import com.calvatro.finance.model.enums.channel.ChannelCollectionDetailType;
import com.calvatro.finance.model.po.channel.ChannelMonthReportDetailPO;
import com.calvatro.finance.model.vo.channel.ChannelMonthReportDetailVO;
import com.calvatro.finance.service.channel.ChannelMonthReportDetailService;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ChannelMonthReportDetailServiceImpl extends OdyEntityService<ChannelMonthReportDetailPO,ChannelMonthReportDetailVO, PageQueryArgs, QueryArgs, ChannelMonthReportDetailMapper> implements ChannelMonthReportDetailService {


    @Resource
    private ChannelMonthReportDetailMapper  channelMonthReportDetailMapper;

    @Override
    protected ChannelMonthReportDetailMapper getMapper() {
        return channelMonthReportDetailMapper;
    }

    @Override
    public List<ChannelMonthReportDetailVO> queryList(ChannelCollectionStatisticsQueryDTO channelCollectionStatisticsQueryDTO) {
        Integer type=channelCollectionStatisticsQueryDTO.getType();
        QueryParam param =new QueryParam();
        // STORE_DETAIL selects store columns sorted by store name, and COST_DETAIL selects
        // business-type columns with the newest id first. Any other type, or a null one, keeps the
        // plain QueryParam built above with no added order.
        if(ChannelCollectionDetailType.STORE_DETAIL.getKey().equals(type)){
            param =new QueryParam("channelName","storeName","startDate","endDate","incomeAmount","payAmount","totalAmount");
            param.asc("storeName");
        }else if(ChannelCollectionDetailType.COST_DETAIL.getKey().equals(type)){
            param =new QueryParam("businessType","incomeAmount","payAmount","totalAmount");
            param.desc("id");
        }

        param.eq("refCode",channelCollectionStatisticsQueryDTO.getRefCode())
        .eq("type",type);
        List<ChannelMonthReportDetailVO> list=this.list(param);

        if(ChannelCollectionDetailType.COST_DETAIL.getKey().equals(type)){
            // Cost rows whose income and pay amounts are both zero are dropped; income 0 with pay
            // 5 stays, while 0 and 0 is removed. The single | evaluates both comparisons, so a
            // null amount on either side throws NullPointerException.
            list =list.stream().filter(student ->
             student.getIncomeAmount().compareTo(BigDecimal.ZERO)!=0
             |student.getPayAmount().compareTo(BigDecimal.ZERO)!=0 ).collect(Collectors.toList());
        }
        return list;
    }

    @Override
    public Map<String,String> count(ChannelCollectionStatisticsQueryDTO channelCollectionStatisticsQueryDTO){
        Integer type=channelCollectionStatisticsQueryDTO.getType();
        // count filters by the same refCode and type as queryList but keeps all-zero cost rows.
        // Those rows add nothing, so the totals match the rows queryList shows.
        QueryParam param =new Q("incomeAmount","payAmount","totalAmount");
        param.eq("refCode",channelCollectionStatisticsQueryDTO.getRefCode())
                .eq("type",type);
        List<ChannelMonthReportDetailVO> list=this.list(param);
        BigDecimal incomeAmountCount=  BigDecimal.ZERO;;
        BigDecimal payAmountCount=BigDecimal.ZERO ;
        BigDecimal totalAmountCount = BigDecimal.ZERO;
        // An empty result leaves each total at "0". Incomes of 10.50 and 2 give "12.50", and any
        // null amount makes add throw.
        for(ChannelMonthReportDetailVO detail:list){
            incomeAmountCount =incomeAmountCount.add(detail.getIncomeAmount());
            payAmountCount =payAmountCount.add(detail.getPayAmount());
            totalAmountCount=totalAmountCount.add( detail.getTotalAmount());

        }
        HashMap map =new HashMap<String,String>();
        // toPlainString keeps the output free of exponent notation; a total of 1E+3 is written as
        // "1000".
        map.put("incomeAmountCount",incomeAmountCount.toPlainString());
        map.put("payAmountCount",payAmountCount.toPlainString());
        map.put("totalAmountCount",totalAmountCount.toPlainString());
        return map;
    }

    @Override
    public int deleteByParams(ChannelReportParamDTO channelReportParamDTO) {
        //根据月份渠道删除明细
        Map<String,Object> deleteParam =new HashMap<String,Object>();
        // Any bill date in a month maps to that month's start, so dates on the 3rd and the 28th
        // delete the same rows. The method returns the mapper's count of deleted rows.
        deleteParam.put("billMonth", FinDateUtils.getStartTimeOfMonth(channelReportParamDTO.getBillDate()));
        deleteParam.put("channelCode",channelReportParamDTO.getChannelCode());
       return  channelMonthReportDetailMapper.deleteByParams(deleteParam);

    }

    @Override
    public void reportByStoreAndBusinessType(ChannelReportParamDTO channelReportParamDTO) {
        //数据根据业务类型及门店汇总插入
        Date billDate=channelReportParamDTO.getBillDate();

        Map<String,Object> params =new  HashMap<String,Object>();
        // The range is month-to-date: a bill date on the 20th aggregates from the 1st through the
        // 20th.
        params.put("startBillDate",DateUtils.getFirstDayOfMonth(billDate));
        params.put("endBillDate", billDate);
        params.put("channelCode",  channelReportParamDTO.getChannelCode());
        params.put("type",ChannelCollectionDetailType.COST_DETAIL.getKey());

        List<ChannelMonthReportDetailPO> businessTypeList = channelMonthReportDetailMapper.sumAmountGroupByBusinessType(params);
        // Null entries in the mapper result are removed before the stamping loop, which would
        // otherwise throw on them.
        businessTypeList=businessTypeList.stream().filter(Objects::nonNull).collect(Collectors.toList());
        businessTypeList.forEach(e->{
            e.setRefCode(channelReportParamDTO.getMonthCode());
            e.setChannelCode(channelReportParamDTO.getChannelCode());
            e.setChannelName(channelReportParamDTO.getChannelName());
            e.setType(ChannelCollectionDetailType.COST_DETAIL.getKey());//type=cost ,详细渠道费用分解
            e.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));
            e.setEndDate(billDate);
        });
        // An empty aggregation skips batchAdd, so no insert is issued with an empty list.
        if(ObjectUtil.isNotEmpty(businessTypeList)){
            channelMonthReportDetailMapper.batchAdd(new BatchInsertParam(businessTypeList));
        }

        // The second pass repeats the same date range and channel but groups by store. Its rows
        // are stored under the STORE_DETAIL type, so queryList and count can separate them from
        // the cost rows.
        Map<String,Object> params0 =new  HashMap<String,Object>();
        params0.put("startBillDate",DateUtils.getFirstDayOfMonth(billDate));
        params0.put("endBillDate", billDate);
        params0.put("channelCode",  channelReportParamDTO.getChannelCode());
        params0.put("type",ChannelCollectionDetailType.STORE_DETAIL.getKey());
        List<ChannelMonthReportDetailPO> businessStoreList =channelMonthReportDetailMapper.sumAmountGroupByStore(params0);
        businessStoreList=businessStoreList.stream().filter(Objects::nonNull).collect(Collectors.toList());
        businessStoreList.forEach(e->{
            e.setRefCode(channelReportParamDTO.getMonthCode());
            e.setChannelCode(channelReportParamDTO.getChannelCode());
            e.setChannelName(channelReportParamDTO.getChannelName());
            e.setType(ChannelCollectionDetailType.STORE_DETAIL.getKey());//type=store ,门店费用汇总
            e.setBillMonth(DateUtils.getFirstDayOfMonth(billDate));
            e.setEndDate(billDate);
        });
        if(ObjectUtil.isNotEmpty(businessStoreList)){
            channelMonthReportDetailMapper.batchAdd(new BatchInsertParam(businessStoreList));
        }
    }
}
