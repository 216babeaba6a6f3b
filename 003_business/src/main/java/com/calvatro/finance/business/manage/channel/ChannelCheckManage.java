package com.calvatro.finance.business.manage.channel;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.channel.ChannelCheckRuleDTO;
import com.calvatro.finance.model.po.channel.ChannelCheckRulePO;
import com.calvatro.finance.model.vo.channel.ChannelCheckRuleDetailVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * @Description 渠道对帐规则设置接口类
 */
public interface ChannelCheckManage extends IBaseService<Long, ChannelCheckRulePO, IEntity, ChannelCheckRuleDTO, PageQueryArgs, QueryArgs> {

    /**
     * 根据id查询 渠道规则配置 详情
     * @param ruleId
     * @return
     */
    Object getChannelRuleDetails(String ruleId);

    /**
     * 新增/修改 渠道规则
     * @param channelCheckRuleDetailVO
     * @return
     */
    Object addOrUpdateWithTx(ChannelCheckRuleDetailVO channelCheckRuleDetailVO);

    /**
     *  查询 渠道规则配置列表
     * @param args
     * @return
     */
    PageVO<ChannelCheckRuleDTO> queryList(PageQueryArgs args);
}
