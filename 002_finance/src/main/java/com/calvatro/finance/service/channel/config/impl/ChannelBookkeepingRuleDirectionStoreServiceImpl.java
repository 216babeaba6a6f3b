/*
 * Saves and deletes the direction rows of a channel bookkeeping rule, and after either write
 * stamps the parent rule's update time through ChannelBookkeepingRuleService. Unlike the check
 * service, no uniqueness check is made: an empty id inserts, and otherwise a field-limited update
 * by id is run.
 */
package com.calvatro.finance.service.channel.config.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.mapper.channel.config.ChannelBookkeepingRuleDirectionStoreMapper;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingRuleDirectionStoreDTO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleDirectionStorePO;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleDirectionStoreService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class ChannelBookkeepingRuleDirectionStoreServiceImpl extends OdyEntityService<ChannelBookkeepingRuleDirectionStorePO, ChannelBookkeepingRuleDirectionStorePO, PageQueryArgs, QueryArgs, ChannelBookkeepingRuleDirectionStoreMapper> implements ChannelBookkeepingRuleDirectionStoreService {
    @Resource
    private ChannelBookkeepingRuleDirectionStoreMapper channelBookkeepingRuleDirectionStoreMapper;

    @Resource
    ChannelBookkeepingRuleService channelBookkeepingRuleService;

    @Override
    protected ChannelBookkeepingRuleDirectionStoreMapper getMapper() {
        return channelBookkeepingRuleDirectionStoreMapper;
    }

    @Override
    public void addOrUpdateWithTx(ChannelBookkeepingRuleDirectionStoreDTO dto) {
        // The check project types are stored as one comma-joined string, so ["A", "B"] becomes
        // "A,B"; a null list gives null under StringUtils.join.
        ChannelBookkeepingRuleDirectionStorePO addPO = new ChannelBookkeepingRuleDirectionStorePO(dto.getId(), dto.getRuleId(), dto.getRuleType(),
                dto.getBookkeepingBusinessType(), dto.getBookkeepingBusinessName(),
                dto.getBookkeepingSubjectCode(), dto.getSubjectName(), dto.getBookkeepingDirection(),
                StringUtils.join(dto.getCheckProjectType(), ","), dto.getCheckProjectName(), dto.getCashType());
        if (ObjectUtil.isEmpty(dto.getId())) {
            this.addWithTx(addPO);
        } else {
            // Only these seven fields are written, matched on id. Rule id, rule type and business
            // type therefore keep their stored values when an existing row is edited.
            UpdateParam eq = new UpdateParam(addPO).withUpdateFields("bookkeepingBusinessName",
                    "bookkeepingSubjectCode", "subjectName", "bookkeepingDirection", "checkProjectType", "checkProjectName", "cashType").eqField("id");
            channelBookkeepingRuleDirectionStoreMapper.update(eq);
        }
        // Stamped after both insert and update.
        channelBookkeepingRuleService.updateTime(dto.getRuleId());
    }

    @Override
    public void deleteWithTx(ChannelBookkeepingRuleDirectionStoreDTO dto) {
        // As in the check service, the rule time is stamped before the delete, so the DTO needs
        // its rule id as well as its row id.
        channelBookkeepingRuleService.updateTime(dto.getRuleId());
        this.deleteWithTx(dto.getId());
    }
}
