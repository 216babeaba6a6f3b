/*
 * Builds the per-day detail rows of a channel report. reportByStoreAndBusinessType sums the
 * channel's data for one bill date twice, once grouped by business type and once grouped by store.
 * It tags each summed row with the day report code, channel and a detail type. It then pads both
 * lists with zero rows, made by the two buildChannelDayReportDetailPO overloads, so each business
 * type the channel reports on and each configured store appears even without data. It only
 * inserts; deleteByParams removes earlier rows for the same bill date and channel.
 */
package com.calvatro.finance.service.channel.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.mapper.channel.ChannelDayReportDetailMapper;
import com.calvatro.finance.model.dto.b2c.ChannelReportParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelCollectionDetailType;
import com.calvatro.finance.model.po.channel.ChannelDayReportDetailPO;
import com.calvatro.finance.model.vo.channel.ChannelDayReportDetailVO;
import com.calvatro.finance.process.task.channel.ChannelBaseHandler;
import com.calvatro.finance.process.task.channel.ChannelBeanFactory;
import com.calvatro.finance.process.task.channel.ChannelReport;
import com.calvatro.finance.service.channel.ChannelDayReportDetailService;
import com.calvatro.finance.utils.BigDecimalUtils;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ChannelDayReportDetailServiceImpl extends OdyEntityService<ChannelDayReportDetailPO, ChannelDayReportDetailVO, PageQueryArgs, QueryArgs, ChannelDayReportDetailMapper> implements ChannelDayReportDetailService {

    @Resource
    private ChannelDayReportDetailMapper channelDayReportDetailMapper;

    @Resource
    private ChannelBeanFactory channelBeanFactory;

    @Resource
    private ChannelBaseHandler channelBaseHandler;

    @Override
    protected ChannelDayReportDetailMapper getMapper() {
        return channelDayReportDetailMapper;
    }

    @Override
    public int deleteByParams(ChannelReportParamDTO channelReportParamDTO) {
        // Deletion is scoped by bill date and channel code only, and the return value is the
        // mapper's affected-row count.
        Map<String, Object> deleteParam = new HashMap<>();
        deleteParam.put("billDate", channelReportParamDTO.getBillDate());
        deleteParam.put("channelCode", channelReportParamDTO.getChannelCode());
        return channelDayReportDetailMapper.deleteByParams(deleteParam);
    }

    @Override
    public void reportByStoreAndBusinessType(ChannelReportParamDTO channelReportParamDTO) {
        //按业务类型汇总统计各个渠道支持的业务类型
        //按店铺汇总渠道所属店铺
        Map<String, Object> params = new HashMap<>();
        // The query window runs from billDate to the end time FinDateUtils derives from it.
        params.put("startDate",channelReportParamDTO.getBillDate());
        params.put("endDate",FinDateUtils.getEndTime(channelReportParamDTO.getBillDate()));
        params.put("channelCode",channelReportParamDTO.getChannelCode());

        //获取当前渠道的业务类型
        ChannelReport channelReport = channelBeanFactory.createChannelReport(channelReportParamDTO.getChannelCode());
        Map<Integer, String> businessTypeMap = channelReport.getChannelBusinessType();

        //查询当前上报日期，并发起上报当前渠道所有存在支持的业务类型的数据进行数据插入
        //按照渠道业务类型汇总的清单
        List<ChannelDayReportDetailPO> businessTypeList = channelDayReportDetailMapper.sumAmountGroupByBusinessType(params);
        // Null rows from the grouped query are dropped before any field is set on them.
        businessTypeList = businessTypeList.stream()
                .filter(Objects::nonNull).collect(Collectors.toList());

        //汇总所有的渠道业务类型
        List<Integer> sumBusinessType = businessTypeList.stream().map(ChannelDayReportDetailPO::getBusinessTypeEnum).collect(Collectors.toList());

        //填充当前数据，默认是业务类型清单
        businessTypeList.forEach(channelDayReportDetailPO -> {
            //设置当前渠道日报编码
            channelDayReportDetailPO.setRefCode(channelReportParamDTO.getDayCode());
            //设置当前渠道编码
            channelDayReportDetailPO.setChannelCode(channelReportParamDTO.getChannelCode());
            //设置当前渠道名称
            channelDayReportDetailPO.setChannelName(channelReportParamDTO.getChannelName());
            //设置清单类型
            channelDayReportDetailPO.setType(ChannelCollectionDetailType.COST_DETAIL.getKey());
            //设置业务类型名称
            channelDayReportDetailPO.setBusinessType(businessTypeMap.get(channelDayReportDetailPO.getBusinessTypeEnum()));
            channelDayReportDetailPO.setBillDate(channelReportParamDTO.getBillDate());
        });

        //检查有无不完整的清单，并将缺失的信息进行补填0
        for (Map.Entry<Integer, String> entry : businessTypeMap.entrySet()) {
            // A type is padded only if no summed row carries its code; e.g. map {1,2,3} with sums
            // for 1 and 3 adds one zero COST_DETAIL row for 2. Summed codes absent from the map
            // are kept, not removed.
            if (sumBusinessType.contains(entry.getKey())) {
                continue;
            }
            //如果不包括则需要自动补填数据
            businessTypeList.add(buildChannelDayReportDetailPO(channelReportParamDTO, entry));
        }

        //查询出来这一天所有渠道店铺支持的店铺
        List<ChannelDayReportDetailPO> storeList = channelDayReportDetailMapper.sumAmountGroupByStore(params);
        // Null store rows are dropped the same way before tagging.
        storeList = storeList
                .stream().filter(Objects::nonNull).collect(Collectors.toList());

        //汇总所有店铺ID
        List<Long> sumStoreIdList = storeList.stream().map(ChannelDayReportDetailPO::getStoreId).collect(Collectors.toList());

        //按店铺汇总清单
        storeList.forEach(channelDayReportDetailPO -> {
            channelDayReportDetailPO.setRefCode(channelReportParamDTO.getDayCode());
            channelDayReportDetailPO.setChannelCode(channelReportParamDTO.getChannelCode());
            channelDayReportDetailPO.setChannelName(channelReportParamDTO.getChannelName());
            // Store sums are tagged STORE_DETAIL, so they share the table with the COST_DETAIL
            // rows but stay distinguishable by type.
            channelDayReportDetailPO.setType(ChannelCollectionDetailType.STORE_DETAIL.getKey());
            channelDayReportDetailPO.setBillDate(channelReportParamDTO.getBillDate());
        });

        //当前渠道配置的店铺如果不包含在查询出来的数据中则需要补填0
        List<ChannelParamDTO> channelParamDTOS = channelBaseHandler.buildChannelParam(channelReportParamDTO.getChannelCode(),null);
        for (ChannelParamDTO channelParamDTO : channelParamDTOS) {
            if (sumStoreIdList.contains(channelParamDTO.getStoreId())) {
                continue;
            }
            storeList.add(buildChannelDayReportDetailPO(channelReportParamDTO,channelParamDTO));
        }

        // Each batch insert is skipped when its list is empty, so a channel with no types and no
        // configured stores writes nothing.
        if (ObjectUtil.isNotEmpty(businessTypeList)) {
            channelDayReportDetailMapper.batchAdd(new BatchInsertParam(businessTypeList));
        }

        if (ObjectUtil.isNotEmpty(storeList)) {
            channelDayReportDetailMapper.batchAdd(new BatchInsertParam(storeList));
        }
    }

    /**
     * Builds the zero row for a configured store with no data. Store identity comes from the
     * channel parameter, no business type is set, and bigDecimalNullToZero fills the still-null
     * BigDecimal fields with zero.
     */
    private ChannelDayReportDetailPO buildChannelDayReportDetailPO(ChannelReportParamDTO channelReportParamDTO, ChannelParamDTO channelParamDTO) {
        ChannelDayReportDetailPO channelDayReportDetailPO = new ChannelDayReportDetailPO();
        channelDayReportDetailPO.setRefCode(channelReportParamDTO.getDayCode());
        channelDayReportDetailPO.setBillDate(channelReportParamDTO.getBillDate());
        channelDayReportDetailPO.setChannelCode(channelReportParamDTO.getChannelCode());
        channelDayReportDetailPO.setChannelName(channelReportParamDTO.getChannelName());
        channelDayReportDetailPO.setType(ChannelCollectionDetailType.STORE_DETAIL.getKey());
        channelDayReportDetailPO.setStoreId(channelParamDTO.getStoreId());
        channelDayReportDetailPO.setStoreCode(channelParamDTO.getStoreCode());
        channelDayReportDetailPO.setStoreName(channelParamDTO.getStoreName());
        BigDecimalUtils.bigDecimalNullToZero(channelDayReportDetailPO);
        return channelDayReportDetailPO;
    }

    /**
     * Builds the zero row for a business type with no data. The code and name come straight from
     * the map entry, and no store fields are set.
     */
    private ChannelDayReportDetailPO buildChannelDayReportDetailPO(ChannelReportParamDTO channelReportParamDTO, Map.Entry<Integer, String> entry) {
        ChannelDayReportDetailPO channelDayReportDetailPO = new ChannelDayReportDetailPO();
        channelDayReportDetailPO.setRefCode(channelReportParamDTO.getDayCode());
        channelDayReportDetailPO.setBillDate(channelReportParamDTO.getBillDate());
        channelDayReportDetailPO.setChannelCode(channelReportParamDTO.getChannelCode());
        channelDayReportDetailPO.setChannelName(channelReportParamDTO.getChannelName());
        channelDayReportDetailPO.setType(ChannelCollectionDetailType.COST_DETAIL.getKey());
        channelDayReportDetailPO.setBusinessTypeEnum(entry.getKey());
        channelDayReportDetailPO.setBusinessType(entry.getValue());
        BigDecimalUtils.bigDecimalNullToZero(channelDayReportDetailPO);
        return channelDayReportDetailPO;
    }
}
