package com.calvatro.finance.service.common;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.channel.ChannelCheckRuleDTO;
import com.calvatro.finance.model.po.channel.ChannelCheckRulePO;
import com.calvatro.finance.model.vo.channel.ChannelCheckRuleDetailVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Map;

/**
 * 渠道对账服务
 */
public interface ChannelCheckManage extends IBaseService<Long, ChannelCheckRulePO, IEntity, ChannelCheckRuleDTO, PageQueryArgs, QueryArgs> {

    /**
     * 根据ID获取对应的配置详情
     * @param ruleId
     * @return
     */
    ObjectResult getChannelRuleDetails(String ruleId);


    /**
     * 新增或修改渠道配置
     *
     * @param channelCheckRuleDetailVO
     * @return
     */
    Object addOrUpdateWithTx(ChannelCheckRuleDetailVO channelCheckRuleDetailVO);


    /**
     * 根据渠道编码、门店分页查询渠道配置列表
     *
     * @param pageQueryArgs
     * @return
     */

    PageVO<ChannelCheckRuleDTO> queryList(PageQueryArgs pageQueryArgs);

    /**
     * 查询渠道下的门店
     *
     * @param channelCode
     * @return
     */
    Map<String, String> selectStroeList(String channelCode);
}
