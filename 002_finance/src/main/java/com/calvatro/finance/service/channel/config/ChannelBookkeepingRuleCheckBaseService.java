/*
 * Declares the service for ChannelBookkeepingRuleCheckBasePO records, reusing the PO as its view
 * type. It adds a save from ChannelBookkeepingRuleCheckBaseDTO and two rule listings that both
 * return ChannelBookkeepingRuleCheckBaseVO rows.
 */
package com.calvatro.finance.service.channel.config;

import com.calvatro.db.query.PageVO;
import com.calvatro.finance.model.dto.b2c.ChannelBookkeepingRuleCheckBaseDTO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckBasePO;
import com.calvatro.finance.model.vo.channel.ChannelBookkeepingRuleCheckBaseVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * <p>
 * 业务渠道-记账科目-基础控制 服务类
 * </p>
 *
 */
public interface ChannelBookkeepingRuleCheckBaseService extends IBaseService<Long, ChannelBookkeepingRuleCheckBasePO, IEntity, ChannelBookkeepingRuleCheckBasePO, PageQueryArgs, QueryArgs> {
    
    void addOrUpdateWithTx(ChannelBookkeepingRuleCheckBaseDTO dto);

    List<ChannelBookkeepingRuleCheckBaseVO> listCheckRule(QueryArgs queryArgs);

    /**
     * The paged variant takes PageQueryArgs and wraps its rows in a PageVO, while listCheckRule
     * takes plain QueryArgs and returns an unwrapped list.
     */
    PageVO<ChannelBookkeepingRuleCheckBaseVO> listPageCheckRule(PageQueryArgs queryArgs);

}
