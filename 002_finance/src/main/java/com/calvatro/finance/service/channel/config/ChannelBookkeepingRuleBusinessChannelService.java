/*
 * Declares the service for ChannelBookkeepingRuleBusinessChannelPO records, using that PO as its
 * view type too. Saving and deleting take a ChannelBookkeepingRuleBusinessChannelDTO, and the two
 * lookups are keyed by a String finBusinessId.
 */
package com.calvatro.finance.service.channel.config;

import com.calvatro.finance.model.dto.channel.ChannelBookkeepingRuleBusinessChannelDTO;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleBusinessChannelPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 业务渠道 服务类
 * </p>
 *
 */
public interface ChannelBookkeepingRuleBusinessChannelService extends IBaseService<Long, ChannelBookkeepingRuleBusinessChannelPO, IEntity, ChannelBookkeepingRuleBusinessChannelPO, PageQueryArgs, QueryArgs> {

    void addOrUpdateWithTx(ChannelBookkeepingRuleBusinessChannelDTO dto);

    void deleteWithTx(ChannelBookkeepingRuleBusinessChannelDTO dto);

    /**
     * Groups the configurations under Integer keys that each map to a list, so one key can hold
     * several rows.
     */
    Map<Integer, List<ChannelBookkeepingRuleBusinessChannelPO>> getChannelPaymentTypeCfgs(String finBusinessId);

    Date getChannelPaymentTypeCfgsUpdateTime(String finBusinessId, ChannelPaymentTypeEnum type);
}
