/*
 * Serves the monthly accumulated-difference statistics. queryListPage returns one page of rows for
 * the request's filter object, latest bill month first. amountCount runs the mapper's totals query
 * on the same filter object without paging and always returns a map.
 */
package com.calvatro.finance.service.channel.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.calvatro.finance.business.mapper.channel.ChannelMonthAccumulateDiffStaticsMapper;
import com.calvatro.finance.model.dto.channel.ChannelMonthAccumulateDiffStaticsDTO;
import com.calvatro.finance.model.po.channel.ChannelMonthAccumulateDiffStaticsPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.model.vo.channel.ChannelMonthAccumulateDiffStaticsVO;
import com.calvatro.finance.service.channel.ChannelMonthAccumulateDiffStaticsService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ChannelMonthAccumulateDiffStaticsServiceImpl extends OdyEntityService<ChannelMonthAccumulateDiffStaticsPO,ChannelMonthAccumulateDiffStaticsVO, PageQueryArgs, QueryArgs, ChannelMonthAccumulateDiffStaticsMapper> implements ChannelMonthAccumulateDiffStaticsService {
    @Resource
    private ChannelMonthAccumulateDiffStaticsMapper channelMonthAccumulateDiffStaticsMapper;

    @Override
    protected ChannelMonthAccumulateDiffStaticsMapper getMapper() {
        return channelMonthAccumulateDiffStaticsMapper;
    }

    @Override
    public List<ChannelMonthAccumulateDiffStaticsPO> queryListPage(PagerRequestVO<ChannelMonthAccumulateDiffStaticsDTO> dto) {
        logger.info("ChannelMonthAccumulateDiffStatics queryListPage:{}",JSON.toJSONString(dto));
        // Paging runs without a count query, so callers get no total from this list. The order
        // clause names the bill_month column directly, and PageHelper attaches it to the
        // selectPage call that follows.
        PageHelper.startPage(dto.getCurrentPage(), dto.getItemsPerPage(), false);
        PageHelper.orderBy("bill_month desc");
        return channelMonthAccumulateDiffStaticsMapper.selectPage(dto.getObj());
    }

    @Override
    public Object amountCount(PagerRequestVO<ChannelMonthAccumulateDiffStaticsDTO> dto) {
        logger.info("ChannelMonthAccumulateDiffStatics amountCount:{}",JSON.toJSONString(dto));
        Map<String, String> map = channelMonthAccumulateDiffStaticsMapper.amountCount(dto.getObj());
        // ObjectUtil.isNotEmpty is false for both null and an empty map. Either case returns a new
        // empty HashMap, so callers never receive null.
        if(ObjectUtil.isNotEmpty(map)){
            return map;
        }else{
            return new HashMap<>();
        }
    }
}
