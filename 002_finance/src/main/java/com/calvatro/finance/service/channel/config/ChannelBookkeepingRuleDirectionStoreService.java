/*
 * Declares the service for ChannelBookkeepingRuleDirectionStorePO records, reusing the PO as its
 * view type, with a save and a delete that both take a ChannelBookkeepingRuleDirectionStoreDTO.
 */
package com.calvatro.finance.service.channel.config;

import com.calvatro.finance.model.dto.channel.ChannelBookkeepingRuleDirectionStoreDTO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleDirectionStorePO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * <p>
 * 门店过滤设置 服务类
 * </p>
 *
 */
public interface ChannelBookkeepingRuleDirectionStoreService extends IBaseService<Long, ChannelBookkeepingRuleDirectionStorePO, IEntity, ChannelBookkeepingRuleDirectionStorePO, PageQueryArgs, QueryArgs> {
    void addOrUpdateWithTx(ChannelBookkeepingRuleDirectionStoreDTO dto);

    /**
     * Like the save, deletion returns nothing, so callers get no count of affected rows.
     */
    void deleteWithTx(ChannelBookkeepingRuleDirectionStoreDTO dto);
}
