/*
 * Lists, adds, edits and deletes range configuration entries. Listing groups the entries by a key
 * joined from configType and subConfigType. Add and edit first run checkUnique, which reuses
 * listConfig and rejects duplicates only for certain keys. It then copies the DTO into a PO and
 * writes it. Edit writes back only a fixed list of columns and matches the row by id.
 */
package com.calvatro.finance.service.erp.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;

import com.google.common.collect.Maps;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.finance.business.mapper.erp.ErpSaleOutRangeConfigMapper;
import com.calvatro.finance.model.dto.erp.ErpSaleOutRangeConfigDTO;
import com.calvatro.finance.model.po.erp.ErpSaleOutRangeConfigPO;
import com.calvatro.finance.model.vo.erp.ErpSaleOutRangeConfigVO;
import com.calvatro.finance.service.erp.ErpSaleOutRangeConfigService;
import com.calvatro.finance.utils.StringUtils;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * esa范围配置 服务实现类
 * </p>
 *
 */
@Service
public class ErpSaleOutRangeConfigServiceImpl extends OdyEntityService<ErpSaleOutRangeConfigPO, ErpSaleOutRangeConfigVO ,PageQueryArgs,QueryArgs,ErpSaleOutRangeConfigMapper> implements ErpSaleOutRangeConfigService {

    @Resource
    private ErpSaleOutRangeConfigMapper erpSaleoutRangeConfigMapper;

    @Override
    protected ErpSaleOutRangeConfigMapper getMapper() {
        return erpSaleoutRangeConfigMapper;
    }

    @Override
    public Map<String, List<ErpSaleOutRangeConfigVO>> listConfig(ErpSaleOutRangeConfigDTO dto) {
        // The mapper filters by the DTO. When checkUnique calls this, the id has been cleared, and
        // on edit neqId is also set.
        List<ErpSaleOutRangeConfigVO> configVOList = erpSaleoutRangeConfigMapper.listConfig(dto);
        Map<String, List<ErpSaleOutRangeConfigVO>> configMap = Maps.newHashMap();
        if (CollectionUtils.isNotEmpty(configVOList)) {
            // Keys are the joined config type and sub type, in the same form as the literals
            // checkUnique compares against, such as "5-1". With no rows the result is an empty map
            // rather than null.
            configMap = configVOList.stream().collect(Collectors.groupingBy(e -> StringUtils.joinWithDefault(e.getConfigType(), e.getSubConfigType())));
        }
        return configMap;
    }

    @Override
    public void addConfig(ErpSaleOutRangeConfigDTO dto) {
        // The uniqueness check runs before the insert, so a duplicate throws VisibleException and
        // nothing is written.
        checkUnique(dto);
        ErpSaleOutRangeConfigPO po = BeanUtil.copyProperties(dto, ErpSaleOutRangeConfigPO.class);
        erpSaleoutRangeConfigMapper.add(new InsertParam<>((IBaseId) po));
    }

    @Override
    public void editConfig(ErpSaleOutRangeConfigDTO dto) {
        // The id is saved first, because checkUnique sets it to null on the DTO. The copied PO
        // would otherwise have no id for the update to match.
        Long id = dto.getId();
        // The edited entry's own id is passed as neqId for the uniqueness lookup.
        dto.setNeqId(id);
        checkUnique(dto);
        ErpSaleOutRangeConfigPO po = BeanUtil.copyProperties(dto, ErpSaleOutRangeConfigPO.class);
        po.setId(id);
        // Only the listed value, relationship and audit columns are updated, and the row is
        // matched on id. Config type, sub type and the company rule id are left unchanged.
        erpSaleoutRangeConfigMapper.update(new UpdateParam<>(po).withUpdateFields("logicalRelationshipType", "projectValue", "projectValueExt",
                "projectValue2", "logicalRelationshipType2",
                "logicalRelationshipType1", "projectValue1", "updateUserid", "updateUsername", "updateTime").eqField("id"));
    }

    @Override
    public void deleteConfig(Long id) {
        erpSaleoutRangeConfigMapper.deleteByPrimaryKey(id);
    }

    private void checkUnique(ErpSaleOutRangeConfigDTO dto) {
        // Clearing the id keeps it from narrowing the listConfig query to one row.
        dto.setId(null);
        Map<String, List<ErpSaleOutRangeConfigVO>> configMap = listConfig(dto);
        String key = StringUtils.joinWithDefault(dto.getConfigType(), dto.getSubConfigType());
        List<ErpSaleOutRangeConfigVO> configVOList = configMap.get(key);
        if (CollectionUtils.isNotEmpty(configVOList)) {
            // For these four keys, an entry is a duplicate if it has the same
            // companyBookkeepingBaseRuleId. ObjectUtil.equal also treats two nulls as equal. The
            // error reads "ESA company duplicated".
            if (Arrays.asList("5-1", "5-3", "6-1", "6-3").contains(key)) {
                List<ErpSaleOutRangeConfigVO> erpSaleOutRangeConfigVOS = configVOList.stream().filter(p -> ObjectUtil.equal(dto.getCompanyBookkeepingBaseRuleId(), p.getCompanyBookkeepingBaseRuleId())).collect(Collectors.toList());
                if (CollectionUtils.isNotEmpty(erpSaleOutRangeConfigVOS))
                    throw new VisibleException("ESA公司重复");
            }
            // For these two keys, an entry is a duplicate if its joined projectValue and
            // projectValue1 match. The error reads "duplicate configuration not allowed". Keys not
            // listed in either check pass with no check.
            if (Arrays.asList("4-2", "6-2").contains(key)) {
                Set<String> erpSaleOutRangeConfigVOSet = configVOList.stream().map(e -> StringUtils.joinWithDefault(e.getProjectValue(), e.getProjectValue1())).collect(Collectors.toSet());
                if (erpSaleOutRangeConfigVOSet.contains(StringUtils.joinWithDefault(dto.getProjectValue(), dto.getProjectValue1())))
                    throw new VisibleException("不允许重复配置");
            }
        }
    }


}
