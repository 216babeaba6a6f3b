package com.calvatro.finance.service.channel.config;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingParamDTO;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingResultDTO;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingRuleDTO;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Map;

/**
 * 渠道-记账规则表 相关方法
 */
public interface ChannelBookkeepingRuleService extends IBaseService<Long, ChannelBookkeepingRulePO, IEntity, ChannelBookkeepingRulePO, PageQueryArgs, QueryArgs> {

    /**
     * 分页列表
     *
     * @param queryArgs 参数
     * @return 分页结果
     */
    PageVO<ChannelBookkeepingRulePO> queryList(PageQueryArgs queryArgs);

    /**
     * 复制门店配置
     *
     * @param data 参数
     * @return id
     */
    Long copyStoreConfigWithTx(ChannelBookkeepingRuleDTO data);

    /**
     * 新增规则配置功能
     *
     * @param data 参数
     * @return id
     */
    Long addRuleListConfigWithTx(ChannelBookkeepingRuleDTO data);

    /**
     * 更新时间
     */
    void updateTime(Long id);

    /**
     * 记账规则计算
     */
    Map<Long, ChannelBookkeepingResultDTO> queryBookkeepingRuleResult(Map<Long, ChannelBookkeepingParamDTO> map,
                                                                      ChannelSettlementBillPO channelSettlementBillPO);

}
