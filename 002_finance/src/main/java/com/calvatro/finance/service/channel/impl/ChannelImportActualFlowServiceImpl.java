/*
 * Pages through imported actual-flow records. queryListPage logs the request and arms PageHelper
 * paging for the next query, newest import first. It then passes the request's filter object to
 * the mapper's selectPage. getMapper hands the injected mapper to the inherited base service so
 * its generic operations run on the same mapper.
 */
package com.calvatro.finance.service.channel.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.calvatro.finance.business.mapper.channel.ChannelImportActualFlowMapper;
import com.calvatro.finance.model.dto.channel.ChannelImportActualFlowDTO;
import com.calvatro.finance.model.po.ChannelImportActualFlowPO;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.service.channel.ChannelImportActualFlowService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ChannelImportActualFlowServiceImpl extends OdyEntityService<ChannelImportActualFlowPO,ChannelImportActualFlowPO, PageQueryArgs, QueryArgs, ChannelImportActualFlowMapper> implements ChannelImportActualFlowService {


    @Resource
    private ChannelImportActualFlowMapper channelImportActualFlowMapper;

    @Override
    protected ChannelImportActualFlowMapper getMapper() {
        return channelImportActualFlowMapper;
    }

    @Override
    public List<ChannelImportActualFlowPO> queryListPage(PagerRequestVO<ChannelImportActualFlowDTO> dto) {
        logger.info("listPage queryListPage:{}",JSON.toJSONString(dto));
        // The false argument turns off PageHelper's count query, so the returned list carries no
        // total. startPage and orderBy must come directly before the mapper call, because
        // PageHelper applies them to the thread's next query.
        PageHelper.startPage(dto.getCurrentPage(), dto.getItemsPerPage(), false);
        PageHelper.orderBy("importTime desc");
        return channelImportActualFlowMapper.selectPage(dto.getObj());
    }
}
