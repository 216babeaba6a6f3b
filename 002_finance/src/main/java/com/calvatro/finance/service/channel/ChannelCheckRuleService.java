/*
 * Declares the service for channel check rules, looked up per store. Its view type parameter is
 * ChannelCheckRuleDTO rather than a VO.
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

public interface ChannelCheckRuleService extends IBaseService<Long, ChannelCheckRulePO, IEntity, ChannelCheckRuleDTO, PageQueryArgs, QueryArgs> {
    /**
     * Returns rule details for a single store id.
     */
    ChannelCheckRuleDetailVO getChannelRuleDetails(Long storeId);

    /**
     * Takes the same detail VO that getChannelRuleDetails returns, so details can be read, edited
     * and saved back as one shape.
     */
    void addOrUpdateWithTx(ChannelCheckRuleDetailVO checkRule);

    PageVO<ChannelCheckRuleDTO> queryList(PageQueryArgs query);

    /**
     * A single code-or-name string filters the stores, and the results are keyed by Long store id.
     */
    Map<Long, String> selectStoreList(String codeOrName);

    ChannelCheckRulePO selectStoreInfo(Long storeId);
}
