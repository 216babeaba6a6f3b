/*
 * Saves and deletes channel-store check rules, then marks the change on the company bookkeeping
 * rule named by the DTO's companyRuleId. A save builds the PO, looks for a matching rule, inserts
 * when the DTO has no ID and updates otherwise, throwing VisibleException on a duplicate or a
 * missing row.
 */
package com.calvatro.finance.service.platform.config.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.channel.config.PlatformChannelStoreCheckRuleMapper;
import com.calvatro.finance.model.dto.channel.PlatformChannelStoreCheckRuleDTO;
import com.calvatro.finance.model.po.channel.config.PlatformChannelStoreCheckRulePO;
import com.calvatro.finance.service.channel.config.CompanyBookkeepingBaseRuleService;
import com.calvatro.finance.service.platform.config.PlatformChannelStoreCheckRuleService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PlatformChannelStoreCheckRuleServiceImpl extends OdyEntityService<PlatformChannelStoreCheckRulePO, PlatformChannelStoreCheckRulePO,
            PageQueryArgs, QueryArgs, PlatformChannelStoreCheckRuleMapper> implements PlatformChannelStoreCheckRuleService {

    @Resource
    private PlatformChannelStoreCheckRuleMapper platformChannelStoreCheckRuleMapper;

    @Resource
    private CompanyBookkeepingBaseRuleService companyBookkeepingBaseRuleService;

    /**
     * Hands the injected mapper to the inherited OdyEntityService, whose addWithTx, updateWithTx
     * and deleteWithTx this class calls.
     */
    @Override
    protected PlatformChannelStoreCheckRuleMapper getMapper() {
        return platformChannelStoreCheckRuleMapper;
    }

    @Override
    public void addOrUpdateWithTx(PlatformChannelStoreCheckRuleDTO dto) {
        // Built once for both branches; on insert the DTO's ID is null, so the PO carries a null
        // ID.
        PlatformChannelStoreCheckRulePO addPO = new PlatformChannelStoreCheckRulePO(
                dto.getId(),
                dto.getCompanyRuleId(),
                dto.getChannelCode(),
                dto.getChannelName(),
                dto.getStoreId(),
                dto.getStoreCode(),
                dto.getStoreName(),
                dto.getCheckCustomerCode(),
                dto.getCheckCustomerName(),
                dto.getRemark()
        );
        // hutool's isEmpty treats only null as empty for an Integer, so any non-null result,
        // including 0, counts as a match in both branches below.
        Integer exists = platformChannelStoreCheckRuleMapper.queryExist(dto);
        if (ObjectUtil.isEmpty(dto.getId())) {
            if (ObjectUtil.isNotEmpty(exists)) {
                logger.warn("渠道+店铺 必须唯一");
                throw new VisibleException("渠道+店铺 必须唯一");

            }
            addWithTx(addPO);
        } else {
            if (ObjectUtil.isEmpty(exists)) {
                logger.warn("该数据不存在:{}", dto.getId());
                throw new VisibleException("该数据不存在");
            }
            // The company rule time below is touched only when neither branch threw.
            updateWithTx(addPO);
        }
        //更改基础记账规则的更新时间
        companyBookkeepingBaseRuleService.updateTime(dto.getCompanyRuleId());
    }

    @Override
    public void deleteWithTx(PlatformChannelStoreCheckRuleDTO dto) {
        // Unlike the save path, the company rule time is touched before the row is removed.
        companyBookkeepingBaseRuleService.updateTime(dto.getCompanyRuleId());
        // dto.getId() is a Long, so this resolves to the inherited ID overload rather than
        // recursing into this method.
        deleteWithTx(dto.getId());
    }
}
