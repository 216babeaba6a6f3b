/*
 * Declares the service for ChannelBookkeepingRulePaymentBasePO records, reusing the PO as its view
 * type. Beyond the CRUD from IBaseService it adds one save that takes a
 * ChannelBookkeepingRulePaymentBaseDTO.
 */
package com.calvatro.finance.service.channel.config;

import com.calvatro.finance.model.dto.channel.ChannelBookkeepingRulePaymentBaseDTO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePaymentBasePO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * <p>
 * 业务渠道-支付入账科目-基础设置 服务类
 * </p>
 *
 */
public interface ChannelBookkeepingRulePaymentBaseService extends IBaseService<Long, ChannelBookkeepingRulePaymentBasePO, IEntity, ChannelBookkeepingRulePaymentBasePO, PageQueryArgs, QueryArgs> {

    /**
     * Returns nothing, so callers learn of a failure only through an exception.
     */
    void addOrUpdateWithTx(ChannelBookkeepingRulePaymentBaseDTO dto);

}
