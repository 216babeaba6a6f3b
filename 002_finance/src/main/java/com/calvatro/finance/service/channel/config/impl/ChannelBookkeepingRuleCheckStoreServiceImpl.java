/*
 * Keeps the check rows attached to a channel bookkeeping rule. addOrUpdateWithTx inserts or
 * updates one row after a uniqueness check on rule id, rule type and whichever of enum key and
 * enum name are given, and deleteWithTx removes one row by id. Both writes then stamp the parent
 * rule's update time through ChannelBookkeepingRuleService. getStoreDefaultTaxRateMap reads in the
 * other direction: it finds a channel's store-type rules through their own mapper, loads their
 * default-check rows, and groups those rows by each rule's store id.
 */
package com.calvatro.finance.service.channel.config.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.channel.config.ChannelBookkeepingRuleCheckStoreMapper;
import com.calvatro.finance.business.mapper.channel.config.ChannelBookkeepingRuleMapper;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingRuleCheckStoreDTO;
import com.calvatro.finance.model.enums.channel.BaseConfigEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckStorePO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePO;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleCheckStoreService;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ChannelBookkeepingRuleCheckStoreServiceImpl extends OdyEntityService<ChannelBookkeepingRuleCheckStorePO, ChannelBookkeepingRuleCheckStorePO, PageQueryArgs, QueryArgs, ChannelBookkeepingRuleCheckStoreMapper> implements ChannelBookkeepingRuleCheckStoreService {

    @Resource
    private ChannelBookkeepingRuleCheckStoreMapper channelBookkeepingRuleCheckStoreMapper;

    /**
     * Used here only to stamp the parent rule's update time after each write.
     */
    @Resource
    private ChannelBookkeepingRuleService channelBookkeepingRuleService;

    /**
     * Reads the parent rule rows directly, so that getStoreDefaultTaxRateMap can map each rule id
     * to its store id.
     */
    @Resource
    private ChannelBookkeepingRuleMapper channelBookkeepingRuleMapper;

    @Override
    protected ChannelBookkeepingRuleCheckStoreMapper getMapper() {
        return channelBookkeepingRuleCheckStoreMapper;
    }

    @Override
    public void addOrUpdateWithTx(ChannelBookkeepingRuleCheckStoreDTO dto) {
        // The match key is always rule id and rule type. Enum key and enum name narrow it only
        // when they are non-empty, so a DTO without them matches any row of the same rule and
        // type.
        QueryParam param = new Q();
        param.eq("ruleId", dto.getRuleId());
        param.eq("ruleType", dto.getRuleType());
        if (!ObjectUtil.isEmpty(dto.getEnumKey())) {
            param.eq("enumKey", dto.getEnumKey());
        }
        if (!ObjectUtil.isEmpty(dto.getEnumName())) {
            param.eq("enumName", dto.getEnumName());
        }
        // One PO serves both branches; on insert it carries the DTO's empty id.
        ChannelBookkeepingRuleCheckStorePO addPO = new ChannelBookkeepingRuleCheckStorePO(dto.getId(), dto.getRuleId(), dto.getRuleType(), dto.getEnumKey(), dto.getEnumName(), dto.getCheckCode(), dto.getCheckName());
        // On insert a match is a clash.
        boolean exists = this.exists(param);
        // An empty id means insert.
        if (ObjectUtil.isEmpty(dto.getId())) {
            if (exists) {
                // Only the three store config types raise an error here; for any other rule type a
                // match does not stop the insert.
                if (dto.getRuleType().equals(BaseConfigEnum.StoreConfig.NEW_FINANCE_TYPE_CHECK)) {
                    logger.warn("新财务分类不唯一");
                    throw new VisibleException("新财务分类不唯一");
                } else if (dto.getRuleType().equals(BaseConfigEnum.StoreConfig.DEFAULT_CHECK)) {
                    logger.warn("核算项目类型不唯一");
                    throw new VisibleException("核算项目类型不唯一");
                } else if (dto.getRuleType().equals(BaseConfigEnum.StoreConfig.PLATFORM_DEFAULT_CHECK)) {
                    logger.warn("核算项目类型不唯一");
                    throw new VisibleException("核算项目类型不唯一");
                }
            }
            this.addWithTx(addPO);
        } else {
            // The target row is looked up by id; another row matching the rule, the type and the
            // given enum fields is a clash.
            QueryParam idParam = new Q();
            idParam.eq("id", dto.getId());
            if (!this.exists(idParam)) {
                logger.warn("该数据不存在:{}", dto.getId());
                throw new VisibleException("该数据不存在");
            }
            // A clash is any matching row whose id differs from the DTO's, so a row may keep its
            // own key values. For example, editing row 7 with the key held by row 9 fails, while
            // row 7 matching only itself passes.
            boolean clash = channelBookkeepingRuleCheckStoreMapper.list(param).stream().anyMatch(po -> !ObjectUtil.equal(po.getId(), dto.getId()));
            if (clash) {
                if (dto.getRuleType().equals(BaseConfigEnum.StoreConfig.NEW_FINANCE_TYPE_CHECK)) {
                    logger.warn("新财务分类不唯一");
                    throw new VisibleException("新财务分类不唯一");
                } else if (dto.getRuleType().equals(BaseConfigEnum.StoreConfig.DEFAULT_CHECK)
                        || dto.getRuleType().equals(BaseConfigEnum.StoreConfig.PLATFORM_DEFAULT_CHECK)) {
                    logger.warn("核算项目类型不唯一");
                    throw new VisibleException("核算项目类型不唯一");
                }
            }
            this.updateWithTx(addPO);
        }
        // Runs after a successful insert or update; a VisibleException thrown above skips it.
        channelBookkeepingRuleService.updateTime(dto.getRuleId());
    }

    @Override
    public void deleteWithTx(ChannelBookkeepingRuleCheckStoreDTO dto) {
        // The parent rule's time is stamped before the row is deleted, using the DTO's rule id, so
        // the DTO must carry both the rule id and the row id.
        channelBookkeepingRuleService.updateTime(dto.getRuleId());
        this.deleteWithTx(dto.getId());
    }

    @Override
    public Map<Long, List<ChannelBookkeepingRuleCheckStorePO>> getStoreDefaultTaxRateMap(String channelCode) {
        QueryParam param = new Q();
        param.eq("channelCode", channelCode);
        param.eq("ruleType", BaseConfigEnum.RuleListConfig.STORE);
        List<ChannelBookkeepingRulePO> rulePOs = channelBookkeepingRuleMapper.list(param);
        // Keyed by rule id, so each check row below can find its rule's store id.
        Map<Long, ChannelBookkeepingRulePO> rulePOMap = rulePOs.stream().collect(Collectors.toMap(ChannelBookkeepingRulePO::getId, Function.identity()));
        QueryParam storeParam = new Q();
        storeParam.in("ruleId", rulePOs.stream().map(ChannelBookkeepingRulePO::getId).collect(Collectors.toList()));
        // Only the default-check rows of these store rules are loaded.
        storeParam.eq("ruleType", BaseConfigEnum.StoreConfig.DEFAULT_CHECK);
        List<ChannelBookkeepingRuleCheckStorePO> storePOS = channelBookkeepingRuleCheckStoreMapper.list(storeParam);
        Map<Long, List<ChannelBookkeepingRuleCheckStorePO>> result = new HashMap<>();
        // With no rows the result is an empty map, not null.
        if (CollectionUtils.isNotEmpty(storePOS)) {
            for (ChannelBookkeepingRuleCheckStorePO storePO : storePOS) {
                ChannelBookkeepingRulePO bookkeepingRulePO = rulePOMap.get(storePO.getRuleId());
                // Groups rows by store id, not by rule id. Two rules for the same store put their
                // rows into one list: rules 1 and 2, both for store 50, give 50 -> [rows of rule 1
                // and rule 2] in load order.
                if (result.containsKey(bookkeepingRulePO.getStoreId())) {
                    List<ChannelBookkeepingRuleCheckStorePO> businessChannelPOList = result.get(bookkeepingRulePO.getStoreId());
                    businessChannelPOList.add(storePO);
                } else {
                    List<ChannelBookkeepingRuleCheckStorePO> businessChannelPOList = new ArrayList<>();
                    businessChannelPOList.add(storePO);
                    result.put(bookkeepingRulePO.getStoreId(), businessChannelPOList);
                }

            }
        }
        return result;
    }
}
