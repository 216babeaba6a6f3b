/*
 * Manages store check project configs and their store relations; each config owns
 * B2bStoreRelationPO rows that link it to stores by configId. queryList pages configs through
 * PageHelper and attaches each config's store ids. save checks that no requested store already
 * belongs to another config, then inserts or updates the config and rewrites its relations through
 * saveRelationList. queryAllStoreConfig lists configs for a project and channel, optionally
 * narrowed to one config id.
 */
package com.calvatro.finance.service.b2b.impl;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.BatchInsertParam;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.b2b.B2bStoreCheckProjectConfigMapper;
import com.calvatro.finance.business.mapper.b2b.B2bStoreRelationMapper;
import com.calvatro.finance.model.annotation.DataAuth;
import com.calvatro.finance.model.dto.b2b.B2bCheckCommonQueryDTO;
import com.calvatro.finance.model.dto.b2b.B2bStoreCheckProjectConfigDTO;
import com.calvatro.finance.model.po.b2b.B2bStoreCheckProjectConfigPO;
import com.calvatro.finance.model.po.b2b.B2bStoreRelationPO;
import com.calvatro.finance.model.vo.PageRequestVO;
import com.calvatro.finance.model.vo.b2b.B2bStoreCheckProjectConfigVO;
import com.calvatro.finance.service.b2b.B2bStoreCheckProjectConfigService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class B2bStoreCheckProjectConfigServiceImpl extends OdyEntityService<B2bStoreCheckProjectConfigPO, B2bStoreCheckProjectConfigVO, PageQueryArgs, QueryArgs, B2bStoreCheckProjectConfigMapper> implements B2bStoreCheckProjectConfigService {

    @Resource
    private B2bStoreCheckProjectConfigMapper b2bStoreCheckProjectConfigMapper;


    @Resource
    private B2bStoreRelationMapper b2bStoreRelationMapper;


    @Override
    protected B2bStoreCheckProjectConfigMapper getMapper() {
        return b2bStoreCheckProjectConfigMapper;
    }


    @Override
    public PageVO<B2bStoreCheckProjectConfigVO> queryList(PageRequestVO<B2bCheckCommonQueryDTO> queryParam) {

        PageVO<B2bStoreCheckProjectConfigVO> pageVO = new PageVO<>();
        // PageHelper pages the next query run on this thread, so startPage must come directly
        // before the mapper call. The returned Page also carries the total row count used below.
        PageHelper.startPage(queryParam.getCurrentPage(), queryParam.getItemsPerPage());
        Page<B2bStoreCheckProjectConfigPO> b2bStoreCheckProjectConfigPOS = b2bStoreCheckProjectConfigMapper.queryList(queryParam.getObj());
        if (CollectionUtils.isEmpty(b2bStoreCheckProjectConfigPOS)) {
            // An empty page returns a PageVO with neither total nor list set.
            return pageVO;
        }
        List<Long> ids = b2bStoreCheckProjectConfigPOS.stream().map(B2bStoreCheckProjectConfigPO::getId).collect(Collectors.toList());
        // Relations for all configs on the page are read in one query and grouped into
        // configId-to-storeId lists. For relations (1,5), (1,7) and (2,9) the map is {1:[5,7],
        // 2:[9]}; a config with no relations gets a null storeIdList.
        List<B2bStoreRelationPO> configList = b2bStoreRelationMapper.list(new Q().in("configId", ids));
        Map<Long, List<Long>> ruleStoreMap = configList.stream()
                .collect(Collectors.groupingBy(B2bStoreRelationPO::getConfigId,
                        Collectors.mapping(B2bStoreRelationPO::getStoreId, Collectors.toList())));

        pageVO.setTotal(b2bStoreCheckProjectConfigPOS.getTotal());
        List<B2bStoreCheckProjectConfigVO> resultList = b2bStoreCheckProjectConfigPOS.stream().map(p -> {
            B2bStoreCheckProjectConfigVO vo = new B2bStoreCheckProjectConfigVO();
            BeanUtils.copyProperties(p, vo);
            List<Long> storeIdList = ruleStoreMap.get(p.getId());
            vo.setStoreIdList(storeIdList);
            return vo;
        }).collect(Collectors.toList());
        pageVO.setList(resultList);
        return pageVO;
    }

    @Override
    public void save(B2bStoreCheckProjectConfigDTO dto) {
        B2bStoreCheckProjectConfigPO po = new B2bStoreCheckProjectConfigPO();
        BeanUtils.copyProperties(dto, po);
        // Duplicate store ids in the request collapse into one set entry before the conflict
        // check.
        Set<Long> storeIdSet = dto.getStoreInfoList().stream().map(B2bStoreCheckProjectConfigDTO.StoreInfo::getStoreId)
                .collect(Collectors.toSet());


        // Counts relations that already hold any requested store. On update the config's own
        // relations are excluded, so config 3 may keep store 5, but a new config asking for store
        // 5 while config 3 holds it is rejected.
        QueryParam eq = new Q().in("storeId", storeIdSet);

        if (dto.getId() != null) {
            eq.neq("configId", dto.getId());
        }

        Integer count = b2bStoreRelationMapper.count(eq);
        if (count > 0) {
            logger.warn("该规则已经配置，请勿重复配置！");
            throw new VisibleException("店铺对账规则已配置，请勿重复配置");
        }

        if (dto.getId() == null) {
            // saveRelationList reads po.getId() after the insert, so the relations carry the new
            // config's id only if add writes the generated key back into po.
            b2bStoreCheckProjectConfigMapper.add(new InsertParam(po));
            saveRelationList(dto, po);

        } else {
            b2bStoreCheckProjectConfigMapper.update(new UpdateParam(po).eqField("id"));
            // Relations are replaced wholesale: every row for this config is deleted and the
            // submitted store list is inserted again.
            b2bStoreRelationMapper.delete(new Q().eq("configId", po.getId()));
            saveRelationList(dto, po);
        }
    }

    @Override
    @DataAuth(enableStore = true, tableAliasNames = "r")
    public List<B2bStoreCheckProjectConfigVO> queryAllStoreConfig(Long projectId, Long storeConfig, String channelCode) {
        // A null storeConfig returns every config from the project and channel query. Otherwise
        // only entries whose id equals it are kept, and distinct drops entries that are equal by
        // equals.
        List<B2bStoreCheckProjectConfigVO> b2bStoreCheckProjectConfigVOS = b2bStoreCheckProjectConfigMapper.queryAllStoreConfigByProject(projectId, channelCode);
        if (storeConfig != null) {
            b2bStoreCheckProjectConfigVOS = b2bStoreCheckProjectConfigVOS.stream().filter(p -> storeConfig.equals(p.getId()))
                    .distinct().collect(Collectors.toList());
        }
        return b2bStoreCheckProjectConfigVOS;
    }

    private void saveRelationList(B2bStoreCheckProjectConfigDTO dto, B2bStoreCheckProjectConfigPO po) {
        List<B2bStoreRelationPO> relationPOList = dto.getStoreInfoList().stream().map(p -> {
            B2bStoreRelationPO b2bStoreRelationPO = new B2bStoreRelationPO();
            BeanUtils.copyProperties(dto, b2bStoreRelationPO);
            b2bStoreRelationPO.setStoreId(p.getStoreId());
            // copyProperties also copies the DTO's id, which on update is the config id; clearing
            // it keeps that value out of the relation's own id.
            b2bStoreRelationPO.setId(null);
            b2bStoreRelationPO.setStoreName(p.getStoreName());
            b2bStoreRelationPO.setConfigId(po.getId());
            return b2bStoreRelationPO;
        }).collect(Collectors.toList());

        // An empty store list produces no relations, so the batch insert is skipped.
        if (CollectionUtils.isNotEmpty(relationPOList)) {
            b2bStoreRelationMapper.batchAdd(new BatchInsertParam(relationPOList));
        }
    }
}
