/*
 * Manages per-store reconciliation rules: paged listing, detail reads, create or edit, and lookups
 * by channel and store. An opening balance travels as initBalance on the DTO and VO but is stored
 * as a small JSON object in the PO's initJson. It is rounded half-up to two decimals both when
 * written and when read back. Each rule carries a ruleType marking it as a platform or channel
 * rule. queryByChannelAndStore picks that type through PlatformCodeEnum, and listByChannelAndStore
 * calls it with fixed status and snapshot values.
 */
package com.calvatro.finance.service.b2c.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.exception.model.OdyBusinessException;
import com.calvatro.finance.business.mapper.b2c.SettingStoreRuleMapper;
import com.calvatro.finance.model.dto.b2c.ChannelSelectDTO;
import com.calvatro.finance.model.dto.b2c.SettingStoreRuleDTO;
import com.calvatro.finance.model.enums.b2c.PlatformCodeEnum;
import com.calvatro.finance.model.enums.b2c.SettingTypeEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.po.b2c.SettingStoreRulePO;
import com.calvatro.finance.model.vo.b2c.SettingStoreRuleVO;
import com.calvatro.finance.service.b2c.SettingStoreRuleService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.soa.BeanUtils;
import com.calvatro.soa.common.util.StringUtils;

import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Component;

@Component
public class SettingStoreRuleServiceImpl extends OdyEntityService<SettingStoreRulePO, SettingStoreRuleVO, PageQueryArgs, QueryArgs, SettingStoreRuleMapper> implements SettingStoreRuleService {

    @Resource
    private SettingStoreRuleMapper settingStoreRuleMapper;

    @Override
    protected SettingStoreRuleMapper getMapper() {
        return settingStoreRuleMapper;
    }

    /**
     * Pages like the check-rule list: filters come from the arguments, the newest created rules
     * come first, and the version column is excluded.
     */
    @Override
    public PageVO<SettingStoreRuleVO> queryList(PageQueryArgs args) {
        QueryParam queryParam = new QueryParamBuilder(args).buildQueryParam();
        queryParam.desc("create_time").excludeSelectFields("version");
        PageVO<SettingStoreRuleVO> pageVO = this.listPage(queryParam, args.getPage(), args.getLimit());
        return pageVO;
    }

    @Override
    public SettingStoreRuleVO getDetail(Long id) {
        QueryParam query = new Q().selectAll().eq("id", id);
        SettingStoreRulePO rulePO = settingStoreRuleMapper.get(query);
        // A missing row throws OdyBusinessException here, whereas the save path uses
        // VisibleException for the same case.
        if (rulePO == null) {
            throw new OdyBusinessException("无效的id参数");
        }
        SettingStoreRuleVO ruleVO = new SettingStoreRuleVO();
        BeanUtils.copyProperties(rulePO, ruleVO);
        String initJson = rulePO.getInitJson();
        // Without initJson, the VO keeps whatever the property copy gave it, and no balance is
        // derived.
        if (StringUtils.isEmpty(initJson)) {
            return ruleVO;
        }
        JSONObject jsonObject = JSONObject.parseObject(initJson);
        // Rounds the stored balance half-up to two decimals; for example, 10.005 becomes 10.01.
        ruleVO.setInitBalance(jsonObject.getBigDecimal("initBalance").setScale(2, RoundingMode.HALF_UP));
        return ruleVO;
    }

    /**
     * A null id creates a rule and any other id edits the stored one. Creation is refused when a
     * rule for the same storeId already exists.
     */
    @Override
    public void saveSettingStoreRule(SettingStoreRuleDTO settingStoreRuleDTO) {
        Long id = settingStoreRuleDTO.getId();
        // 新增
        if (id == null) {
            QueryParam query = new Q().eq("storeId", settingStoreRuleDTO.getStoreId());
            Integer count = settingStoreRuleMapper.count(query);
            if (count > 0) {
                throw new VisibleException("不允许重复创建店铺对账规则！");
            }
            SettingStoreRulePO rulePO = new SettingStoreRulePO();
            BeanUtils.copyProperties(settingStoreRuleDTO, rulePO);
            // The balance is kept only as JSON; an input of 100 is stored as
            // {"initBalance":100.00}. A null balance leaves initJson untouched by this step.
            if (settingStoreRuleDTO.getInitBalance() != null) {
                Map<String, Object> initMap = new HashMap<>();
                initMap.put("initBalance", settingStoreRuleDTO.getInitBalance().setScale(2, RoundingMode.HALF_UP));
                rulePO.setInitJson(JSONObject.toJSONString(initMap));
            }
            settingStoreRuleMapper.add(new InsertParam(rulePO));
        }
        // 修改
        else {
            QueryParam query = new Q().eq("id", id);
            SettingStoreRulePO rulePO = settingStoreRuleMapper.get(query);
            if (rulePO == null) {
                throw new VisibleException("规则配置不存在");
            }
            // The DTO is copied over the loaded row before the balance JSON is rebuilt. A new
            // balance therefore replaces the old initJson, while a null balance leaves initJson as
            // the copy left it.
            BeanUtils.copyProperties(settingStoreRuleDTO, rulePO);
            if (settingStoreRuleDTO.getInitBalance() != null) {
                Map<String, Object> initMap = new HashMap<>();
                initMap.put("initBalance", settingStoreRuleDTO.getInitBalance().setScale(2, RoundingMode.HALF_UP));
                rulePO.setInitJson(JSONObject.toJSONString(initMap));
            }
            // Channel, store and rule type columns are excluded from the update, so a rule stays
            // bound to the store and type it was created with. Every other copied field is
            // written, matched by id.
            settingStoreRuleMapper.update(new UpdateParam(rulePO).excludeFields("channelCode", "channelName", "storeId", "storeCode", "storeName", "ruleType").eqField("id"));
        }
    }

    @Override
    public List<ChannelSelectDTO> queryB2cAllowChannels() {
        // 查询已配置的渠道
        List<SettingStoreRulePO> settingStoreRulePOS = settingStoreRuleMapper.selectAllChannelCode();
        // Each row from selectAllChannelCode becomes one option. platform is true only when
        // ruleType equals the PLATFORM value, so a null ruleType gives false.
        return settingStoreRulePOS.stream().map(p -> {
            ChannelSelectDTO dto = new ChannelSelectDTO();
            dto.setChannelCode(p.getChannelCode());
            dto.setChannelName(p.getChannelName());
            dto.setPlatform(SettingTypeEnum.PLATFORM.getValue().equals(p.getRuleType()));
            return dto;
        }).collect(Collectors.toList());
    }

    @Override
    public Map<Long, String> selectStoreList(String channelCode) {
        List<SettingStoreRulePO> settingStoreList = settingStoreRuleMapper.queryAllStoreByCode(channelCode);
        // Keyed by storeId; when several rows share a storeId, the first name wins. A null
        // storeName makes Collectors.toMap throw a NullPointerException.
        return settingStoreList.stream()
                .collect(Collectors.toMap(SettingStoreRulePO::getStoreId, SettingStoreRulePO::getStoreName, (o1, o2) -> o1));
    }

    @Override
    public List<SettingStoreRulePO> listByChannelAndStore(String channelCode, List<Long> storeIds) {
        // Fixes status to the FinCommonEnum.NORMAL key and snapshotType to the
        // FinCommonEnum.ABNORMAL key, so both filters are always applied.
        return queryByChannelAndStore(channelCode, storeIds, FinCommonEnum.NORMAL.getKey(), FinCommonEnum.ABNORMAL.getKey());
    }

    @Override
    public List<SettingStoreRulePO> queryByChannelAndStore(String channelCode, List<Long> storeIds, Integer status, Integer snapshotType) {
        // Parameters are logged as JSON strings, so a null channelCode or storeIds list shows as
        // null.
        this.logger.info("SettingStoreRuleServiceImpl queryByChannelAndStore params channelCode:{}, storeIds:{}, status:{}, snapshotType:{}",
                JSONObject.toJSONString(channelCode), JSONObject.toJSONString(storeIds), status, snapshotType);
        PlatformCodeEnum platformCodeEnum = PlatformCodeEnum.getTableFlagByChannelCode(channelCode);
        SettingTypeEnum settingType = SettingTypeEnum.PLATFORM;
        // Non-platform channels are matched as CHANNEL rules and searched under the enum's code
        // instead of the code passed in. Platform channels keep the given code and the PLATFORM
        // type.
        if (!platformCodeEnum.getIsPlatform()) {
            settingType = SettingTypeEnum.CHANNEL;
            channelCode = platformCodeEnum.getCode();
        }
        QueryParam queryParam = new Q().eq("ruleType", settingType.getValue());
        // Each optional filter is dropped when its input is missing: a null status or
        // snapshotType, an empty channelCode, or a null or empty storeIds list. An empty list
        // therefore matches every store rather than none.
        if (status != null) {
            queryParam.eq("status", status);
        }
        if (snapshotType != null) {
            queryParam.eq("snapshotType", snapshotType);
        }
        if (StringUtils.isNotEmpty(channelCode)) {
            queryParam.eq("channelCode", channelCode);
        }
        if (CollectionUtils.isNotEmpty(storeIds)) {
            queryParam.in("storeId", storeIds);
        }
        // Newest rules come first, ordered by id.
        queryParam.desc("id");
        return settingStoreRuleMapper.list(queryParam);
    }
}
