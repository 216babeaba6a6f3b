/*
 * Saves and deletes check-channel rows; each belongs to a bookkeeping rule and is identified by
 * rule id, rule type and enum key. Saving without an id inserts a row, and saving with an id
 * updates it. After a successful save or a delete, ChannelBookkeepingRuleService refreshes the
 * parent rule's update time.
 */
package com.calvatro.finance.service.channel.config.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.channel.config.ChannelBookkeepingRuleCheckChannelMapper;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingRuleCheckChannelDTO;
import com.calvatro.finance.model.enums.channel.BaseConfigEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckChannelPO;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleCheckChannelService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ChannelBookkeepingRuleCheckChannelServiceImpl extends OdyEntityService<ChannelBookkeepingRuleCheckChannelPO, ChannelBookkeepingRuleCheckChannelPO, PageQueryArgs, QueryArgs, ChannelBookkeepingRuleCheckChannelMapper> implements ChannelBookkeepingRuleCheckChannelService {

    @Resource
    private ChannelBookkeepingRuleCheckChannelMapper channelBookkeepingRuleCheckChannelMapper;
    /**
     * Used only for updateTime, keyed by the DTO's rule id.
     */
    @Resource
    private ChannelBookkeepingRuleService channelBookkeepingRuleService;

    @Override
    protected ChannelBookkeepingRuleCheckChannelMapper getMapper() {
        return channelBookkeepingRuleCheckChannelMapper;
    }

    /**
     * ruleId, ruleType and enumKey identify a row. Adding requires that key to be new. Updating
     * requires the row with that id to exist, and the key to be new or already held by that row.
     */
    @Override
    public void addOrUpdateWithTx(ChannelBookkeepingRuleCheckChannelDTO dto) {
        // Used only to pick the duplicate error message; a null rule type throws at equals, but
        // only when a duplicate exists.
        Integer ruleType = dto.getRuleType();
        // One PO serves both paths: its id is null for an insert and set from the DTO for an
        // update.
        ChannelBookkeepingRuleCheckChannelPO addPO = new ChannelBookkeepingRuleCheckChannelPO(dto.getId(), dto.getRuleId(), dto.getRuleType(), dto.getEnumKey(), dto.getEnumName(), dto.getCheckCustomerCode(), dto.getCheckCustomerName());
        // Checked once before branching, against every row regardless of id; the update branch
        // refines it.
        boolean exists = this.exists(new Q().eq("ruleId", dto.getRuleId()).eq("ruleType", dto.getRuleType()).eq("enumKey", dto.getEnumKey()));
        if (ObjectUtil.isEmpty(dto.getId())) {
            if (exists) {
                // Business-check rule types report a duplicate business type. Payment-check types
                // report a duplicate payment type. Any other type reports a general configuration
                // error.
                if (ruleType.equals(BaseConfigEnum.ChannelConfig.BUSINESS_CHECK) || ruleType.equals(BaseConfigEnum.ChannelConfig.PLATFORM_BUSINESS_CHECK)) {
                    logger.warn("业务类型不唯一！");
                    throw new VisibleException("业务类型不唯一！");
                } else if (ruleType.equals(BaseConfigEnum.ChannelConfig.BASE_PAYMENT_CHECK) || ruleType.equals(BaseConfigEnum.ChannelConfig.PLATFORM_BASE_PAYMENT_CHECK)) {
                    logger.warn("款项类型不唯一！");
                    throw new VisibleException("款项类型不唯一！");
                } else {
                    logger.warn("该数据配置错误:{}", dto.getId());
                    throw new VisibleException("该数据配置错误");
                }
            }
            this.addWithTx(addPO);
        } else {
            if (!this.exists(new Q().eq("id", dto.getId()))) {
                logger.warn("该数据不存在:{}", dto.getId());
                throw new VisibleException("该数据不存在");
            }
            // The key is in use, but not by the row being updated, so another row holds it. For
            // example, if row 3 has key A and row 4 has key B, updating id 3 to key B is rejected,
            // while updating id 3 with key A passes.
            if (exists && !this.exists(new Q().eq("id", dto.getId()).eq("ruleId", dto.getRuleId()).eq("ruleType", dto.getRuleType()).eq("enumKey", dto.getEnumKey()))) {
                logger.warn("该数据不唯一:{}", dto.getId());
                throw new VisibleException("该数据不唯一");
            }
            this.updateWithTx(addPO);
        }
        //更新时间
        channelBookkeepingRuleService.updateTime(dto.getRuleId());
    }

    @Override
    public void deleteWithTx(ChannelBookkeepingRuleCheckChannelDTO dto) {
        //更新时间
        channelBookkeepingRuleService.updateTime(dto.getRuleId());
        // Calls the base service's delete-by-id, so the row is chosen by id alone.
        this.deleteWithTx(dto.getId());
    }

}
