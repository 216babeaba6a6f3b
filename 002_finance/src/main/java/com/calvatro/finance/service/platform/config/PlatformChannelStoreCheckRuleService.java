/*
 * Declares writes for platform channel-store check rules, each taking a
 * PlatformChannelStoreCheckRuleDTO rather than a bare ID.
 */
package com.calvatro.finance.service.platform.config;

import com.calvatro.finance.model.dto.channel.PlatformChannelStoreCheckRuleDTO;
import com.calvatro.finance.model.po.channel.config.PlatformChannelStoreCheckRulePO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * As with the account rules, the PO doubles as the view type, so reads through the base service
 * return rule POs directly.
 */
public interface PlatformChannelStoreCheckRuleService extends IBaseService<Long, PlatformChannelStoreCheckRulePO, IEntity, PlatformChannelStoreCheckRulePO,PageQueryArgs,QueryArgs> {

    /**
     * 新增或者更改
     * @param dto
     */
    void addOrUpdateWithTx(PlatformChannelStoreCheckRuleDTO dto);

    /**
     * 删除
     * @param dto
     */
    void deleteWithTx(PlatformChannelStoreCheckRuleDTO dto);
}
