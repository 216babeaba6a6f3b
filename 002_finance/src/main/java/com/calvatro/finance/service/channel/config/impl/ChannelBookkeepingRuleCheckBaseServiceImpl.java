/*
 * Stores check-rule base records, unique by rule type and rule key, and lists them for display.
 * addOrUpdateWithTx copies the DTO into a PO and rejects a key already held by another record. It
 * then inserts when the DTO has no id, or updates the existing row with that id. Both list methods
 * turn records into VOs by property copy; the paged one also fills readable names for the platform
 * and the three business-line levels from enum maps.
 */
package com.calvatro.finance.service.channel.config.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.channel.config.ChannelBookkeepingRuleCheckBaseMapper;
import com.calvatro.finance.model.dto.b2c.ChannelBookkeepingRuleCheckBaseDTO;
import com.calvatro.finance.model.enums.erp.LineLevelDepartment;
import com.calvatro.finance.model.enums.erp.LineThreeDepartment;
import com.calvatro.finance.model.enums.erp.LineTwoDepartment;
import com.calvatro.finance.model.enums.erp.PlatformEnum;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRuleCheckBasePO;
import com.calvatro.finance.model.vo.channel.ChannelBookkeepingRuleCheckBaseVO;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRuleCheckBaseService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.soa.BeanUtils;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ChannelBookkeepingRuleCheckBaseServiceImpl extends OdyEntityService<ChannelBookkeepingRuleCheckBasePO, ChannelBookkeepingRuleCheckBasePO, PageQueryArgs, QueryArgs, ChannelBookkeepingRuleCheckBaseMapper> implements ChannelBookkeepingRuleCheckBaseService {

    @Resource
    private ChannelBookkeepingRuleCheckBaseMapper channelBookkeepingRuleCheckBaseMapper;

    @Override
    protected ChannelBookkeepingRuleCheckBaseMapper getMapper() {
        return channelBookkeepingRuleCheckBaseMapper;
    }

    @Override
    public void addOrUpdateWithTx(ChannelBookkeepingRuleCheckBaseDTO dto) {
        ChannelBookkeepingRuleCheckBasePO param = new ChannelBookkeepingRuleCheckBasePO();
        // The same copied object is used for both the insert and the update below.
        BeanUtils.copyProperties(dto, param);
        // 校验是否重复配置
        QueryParam eq = new Q().eq("ruleType", dto.getRuleType()).eq("ruleKey", dto.getRuleKey());
        if (dto.getId() != null) {
            eq.neq("id", dto.getId());
        }
        boolean exists = this.exists(eq);
        if (exists) {
            logger.warn("该规则已经配置，请勿重复配置！");
            // The error names the rule key through the DTO's display name.
            throw new VisibleException("该" + dto.getRuleKeyName() + "已配置");
        }
        // ObjectUtil.isEmpty is true for a null id, which takes the insert path.
        if (ObjectUtil.isEmpty(dto.getId())) {
            this.addWithTx(param);
        } else {
            // The row is checked to exist before the update, so an unknown id gets a visible error
            // instead of an update that matches nothing.
            ChannelBookkeepingRuleCheckBasePO channelBookkeepingRuleCheckBasePO = channelBookkeepingRuleCheckBaseMapper.get(new Q().eq("id", dto.getId()));
            if (channelBookkeepingRuleCheckBasePO == null) {
                logger.warn("规则配置不存在:{}", dto.getId());
                throw new VisibleException("规则配置不存在");
            }
            // Matches on the copied id field and writes the other copied fields to that row.
            channelBookkeepingRuleCheckBaseMapper.update(new UpdateParam(param).eqField("id"));
        }
    }

    /**
     * 获取列表
     */
    @Override
    public List<ChannelBookkeepingRuleCheckBaseVO> listCheckRule(QueryArgs args) {
        // Filters with the base service's query args; unlike the paged method, no display names
        // are filled in.
        List<ChannelBookkeepingRuleCheckBasePO> list = this.list(args);
        return list.stream().map(p -> {
            ChannelBookkeepingRuleCheckBaseVO vo = new ChannelBookkeepingRuleCheckBaseVO();
            BeanUtils.copyProperties(p, vo);
            return vo;
        }).collect(Collectors.toList());
    }

    /**
     * 分页查询
     */
    @Override
    public PageVO<ChannelBookkeepingRuleCheckBaseVO> listPageCheckRule(PageQueryArgs args) {
        PageVO<ChannelBookkeepingRuleCheckBasePO> list = this.listPage(args);
        PageVO<ChannelBookkeepingRuleCheckBaseVO> result = new PageVO<>();
        // Each enum map is built once per page call, not once per row.
        Map<Integer, String> map = PlatformEnum.queryAllEnums();
        Map<Integer, String> map1 = LineLevelDepartment.queryAllEnums();
        Map<Integer, String> map2 = LineTwoDepartment.queryAllEnums();
        Map<Integer, String> map3 = LineThreeDepartment.queryAllEnums();
        List<ChannelBookkeepingRuleCheckBaseVO> voList = list.getList().stream().map(po -> {
            ChannelBookkeepingRuleCheckBaseVO vo = new ChannelBookkeepingRuleCheckBaseVO();
            BeanUtils.copyProperties(po, vo);
            // Each code is looked up in its enum map; a code missing from the map leaves the label
            // null.
            vo.setPlatformNameTypeStr(map.get(vo.getPlatformNameType()));
            vo.setBusinessLineOneTypeStr(map1.get(vo.getBusinessLineOneType()));
            vo.setBusinessLineTwoTypeStr(map2.get(vo.getBusinessLineTwoType()));
            vo.setBusinessLineThreeTypeStr(map3.get(vo.getBusinessLineThreeType()));
            return vo;
        }).collect(Collectors.toList());
        result.setList(voList);
        // The total comes from the underlying page, so paging counts match the query and not just
        // this page's list size.
        result.setTotal(list.getTotal());
        return result;

    }
}
