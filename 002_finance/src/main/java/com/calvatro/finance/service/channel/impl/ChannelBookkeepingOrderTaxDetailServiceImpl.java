/*
 * Backs channel bookkeeping order tax detail records with the inherited OdyEntityService
 * operations and adds a delete that runs in batches, driven by a parameter map.
 */
package com.calvatro.finance.service.channel.impl;

import com.calvatro.finance.business.mapper.channel.ChannelBookkeepingOrderTaxDetailMapper;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingOrderTaxDetailPO;
import com.calvatro.finance.model.vo.channel.ChannelBookkeepingOrderTaxDetailVO;
import com.calvatro.finance.service.channel.ChannelBookkeepingOrderTaxDetailService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ChannelBookkeepingOrderTaxDetailServiceImpl extends OdyEntityService<ChannelBookkeepingOrderTaxDetailPO, ChannelBookkeepingOrderTaxDetailVO, PageQueryArgs, QueryArgs, ChannelBookkeepingOrderTaxDetailMapper> implements ChannelBookkeepingOrderTaxDetailService {

    @Resource
    private ChannelBookkeepingOrderTaxDetailMapper channelBookkeepingOrderTaxDetailMapper;

    @Override
    protected ChannelBookkeepingOrderTaxDetailMapper getMapper() {
        return channelBookkeepingOrderTaxDetailMapper;
    }

    /**
     * Each delByParams call is expected to remove at most 40000 matching rows, and the loop
     * repeats with the same params until a call removes fewer. With 90000 matches the calls return
     * 40000, 40000 and 10000, then stop. With exactly 80000, a third call returns 0. With no
     * matches, one call ends it.
     */
    @Override
    public void deleteByParams(Map<String,Object> params){
        // 分批删除，直到一批未删满为止
        while (true){
            int count=channelBookkeepingOrderTaxDetailMapper.delByParams(params);
            if(count!=40000) break;
        }
    }
}
