/*
 * Declares the contract for managing reconciliation channel rules. A rule is a header plus its
 * detail rows. Callers can read a rule as one combined view, create or update it from that view,
 * page through header records and look up a channel's stores. Generic entity operations keyed by
 * Long come from IBaseService.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.channel.ChannelCheckRuleDTO;
import com.calvatro.finance.model.po.channel.ChannelCheckRulePO;
import com.calvatro.finance.model.vo.channel.ChannelCheckRuleDetailVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Map;

/**
 * 对账渠道配置管理(ChannelCheckRule)基础服务接口
 */
public interface ChannelCheckManage extends IBaseService<Long, ChannelCheckRulePO, IEntity, ChannelCheckRuleDTO, PageQueryArgs, QueryArgs> {


    /**
     * 通过主键获取配置详情
     * @param ruleId
     * @return
     */
    ChannelCheckRuleDetailVO getChannelRuleDetails(String ruleId);

    /**
     * 新增或更新配置
     * @param channelCheckRuleDetailVO
     * @return
     */
    Boolean addOrUpdateWithTx(ChannelCheckRuleDetailVO channelCheckRuleDetailVO);

    /**
     * Returns one page of rule records selected by the paging and filter arguments.
     */
    PageVO<ChannelCheckRuleDTO> queryList(PageQueryArgs args);

    /**
     * Returns the stores configured for the given channel, keyed by store id as text, with the
     * store name as the value.
     */
    Map<String, String> selectStroeList(String channelCode);
}
