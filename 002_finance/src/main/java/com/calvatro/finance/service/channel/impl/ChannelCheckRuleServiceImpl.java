/*
 * Manages channel reconciliation rules, each a header row keyed by channel code and store plus a
 * set of detail rows. queryList pages headers with optional filters, and getChannelRuleDetails
 * joins a header with its NORMAL details into one view object. addOrUpdateWithTx is the write
 * path. With no ruleId it inserts a header and its details. With a ruleId it snapshots the current
 * view, updates the header, reconciles details through updateRuleDetail, and records a
 * before/after log through addRuleConfigLog. Because the snapshot comes from
 * getChannelRuleDetails, a rule can only be edited while it still has at least one NORMAL detail.
 */
package com.calvatro.finance.service.channel.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.BatchUpdateParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.common.utils.FinModelUtils;
import com.calvatro.finance.business.mapper.channel.ChannelCheckRuleDetailMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckRuleMapper;
import com.calvatro.finance.model.annotation.MethodLog;
import com.calvatro.finance.model.dto.channel.ChannelCheckRuleDTO;
import com.calvatro.finance.model.enums.SysConfigEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.model.po.channel.ChannelCheckRuleDetailPO;
import com.calvatro.finance.model.po.channel.ChannelCheckRulePO;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDetailsVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckRuleDetailVO;
import com.calvatro.finance.service.channel.ChannelCheckRuleDetailService;
import com.calvatro.finance.service.channel.ChannelCheckRuleService;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.soa.BeanUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service("channelCheckRuleService")
public class ChannelCheckRuleServiceImpl extends OdyEntityService<ChannelCheckRulePO, ChannelCheckRuleDTO, PageQueryArgs, QueryArgs, ChannelCheckRuleMapper> implements ChannelCheckRuleService {
    private static final Logger logger = LoggerFactory.getLogger(ChannelCheckRuleServiceImpl.class);

    @Resource
    private ChannelCheckRuleMapper channelCheckRuleMapper;

    @Resource
    private ChannelCheckRuleDetailMapper channelCheckRuleDetailMapper;

    @Resource
    private ChannelCheckRuleDetailService channelCheckRuleDetailService;

    @Resource
    private SysConfigLogService sysConfigLogService;

    @Override
    protected ChannelCheckRuleMapper getMapper() {
        return channelCheckRuleMapper;
    }

    @Override
    public PageVO<ChannelCheckRuleDTO> queryList(PageQueryArgs args) {
        logger.info("listPage pageRequestDTO:{}",JSON.toJSONString(args));
        // Paging comes from the builder. Each of the three known filter keys becomes an equality
        // condition only when ObjectUtils.isEmpty reports it non-empty, so a null or empty-string
        // filter leaves that column unconstrained.
        QueryParam queryParam = new QueryParamBuilder(args).buildQueryParam();
        Map<String, Object> filters = args.getFilters();
        Object channelCode = filters.get("channelCode");
        Object storeId = filters.get("storeId");
        Object status = filters.get("status");

        if(!ObjectUtils.isEmpty(channelCode)){
            queryParam.eq("channelCode",channelCode);
        }

        if(!ObjectUtils.isEmpty(storeId)){
            queryParam.eq("storeId",storeId);
        }

        if(!ObjectUtils.isEmpty(status)){
            queryParam.eq("status",status);
        }

        // Newest updates come first, and the version column is left out of the selected fields.
        queryParam.desc("updateTime");
        queryParam.excludeSelectFields("version");
        return listPage(queryParam, args.getPage(), args.getLimit());
    }

    @Override
    public ChannelCheckRuleDetailVO getChannelRuleDetails(Long ruleId) {
        logger.info("getChannelRuleDetails ruleId:{}",ruleId);
        // Both lookups run before the check, and only details with the NORMAL status are read, so
        // details left ABNORMAL by updateRuleDetail never appear here.
        ChannelCheckRulePO channelCheckRulePO = channelCheckRuleMapper.get(new QueryParam().eq("id",ruleId));
        List<ChannelCheckRuleDetailPO> channelCheckRuleDetailPOs = channelCheckRuleDetailMapper.list(new QueryParam().eq("ruleId",ruleId).eq("status",FinCommonEnum.NORMAL.getKey()));
        // A missing header and a header without any NORMAL detail raise the same user-visible
        // error.
        if(ObjectUtils.isEmpty(channelCheckRulePO) || CollectionUtils.isEmpty(channelCheckRuleDetailPOs)){
            logger.warn("获取配置详情错误");
            throw new VisibleException("获取配置详情错误");
        }
        ChannelCheckRuleDetailVO channelCheckRuleDetailVO = new ChannelCheckRuleDetailVO();
        channelCheckRuleDetailVO.setId(channelCheckRulePO.getId());
        channelCheckRuleDetailVO.setChannelCode(channelCheckRulePO.getChannelCode());
        channelCheckRuleDetailVO.setStoreId(channelCheckRulePO.getStoreId());
        channelCheckRuleDetailVO.setStatus(channelCheckRulePO.getStatus());
        channelCheckRuleDetailVO.setAccountPeriod(channelCheckRulePO.getAccountPeriod());
        channelCheckRuleDetailVO.setErpFlag(channelCheckRulePO.getErpFlag());
        // ruleId and id carry the same header id, so a view built here and sent back to
        // addOrUpdateWithTx takes the edit path.
        channelCheckRuleDetailVO.setRuleId(channelCheckRulePO.getId());
        List<ChannelCheckDetailsVO> list = new ArrayList<>();
        for (ChannelCheckRuleDetailPO ch : channelCheckRuleDetailPOs) {
            ChannelCheckDetailsVO channelCheckDetailsVO = new ChannelCheckDetailsVO();
            channelCheckDetailsVO.setId(ch.getId());
            channelCheckDetailsVO.setRuleId(ch.getRuleId());
            channelCheckDetailsVO.setStatus(ch.getStatus());
            channelCheckDetailsVO.setBusinessType(ch.getBusinessType());
            channelCheckDetailsVO.setFinanceType(ch.getFinanceType());
            channelCheckDetailsVO.setOfflineBusinessTypes(ch.getOfflineBusinessTypes());
            channelCheckDetailsVO.setMerchantNo(ch.getMerchantNo());
            channelCheckDetailsVO.setAppId(ch.getAppId());
            channelCheckDetailsVO.setCollectionOfPaymentType(ch.getCollectionOfPaymentType());
            list.add(channelCheckDetailsVO);
        }
        channelCheckRuleDetailVO.setRuleDetails(list);


        return channelCheckRuleDetailVO;
    }

    @Override
    public Map<Long, String> selectStoreList(String channelCode) {
        List<ChannelCheckRuleDTO> list = channelCheckRuleMapper.getChannelStoreList(channelCode);
        //去重
        Map<Long, String> collect = list.stream().collect(LinkedHashMap::new, (map, item) -> map.put(item.getStoreId(), item.getStoreName()), Map::putAll);

        return collect;
    }

    @Override
    public ChannelCheckRulePO selectStoreInfo(Long storeId) {
        // The lookup is narrowed by storeId only, not by channel code.
        ChannelCheckRulePO channelCheckRulePO = getPO(new Q().eq("storeId", storeId));
        return channelCheckRulePO;
    }

    @Override
    @MethodLog
    public void addOrUpdateWithTx(ChannelCheckRuleDetailVO channelCheckRuleDetailVO) {
        // An empty ruleId selects the create path; any other value is treated as an edit of that
        // header id.
        if (ObjectUtils.isEmpty(channelCheckRuleDetailVO.getRuleId())) {
            // One rule is allowed per channel code and store pair, and this is checked before
            // anything is written.
            Boolean exists = exists(new QueryParam().eq("channelCode", channelCheckRuleDetailVO.getChannelCode()).eq("storeId",channelCheckRuleDetailVO.getStoreId()));
            if (exists) {
                logger.warn("一个店铺最多只能配置一条规则");
                throw new VisibleException("一个店铺最多只能配置一条规则");
            } else {
                logger.info("addOrUpdateWithTx 执行新增逻辑");
                ChannelCheckRulePO channelCheckRulePO = new ChannelCheckRulePO();
                BeanUtils.copyProperties(channelCheckRuleDetailVO,channelCheckRulePO);
                addWithTx(channelCheckRulePO);
                // The header id is read back after addWithTx and written into the request, so the
                // detail rows and the log call see it.
                channelCheckRuleDetailVO.setRuleId(channelCheckRulePO.getId());
                //add
                List<ChannelCheckRuleDetailPO> detailPOList = FinModelUtils.copyList(channelCheckRuleDetailVO.getRuleDetails(), ChannelCheckRuleDetailPO.class);
                // Every copied detail is tied to the new header before the batch insert.
                detailPOList.forEach(p->{
                    p.setRuleId(channelCheckRulePO.getId());
                });
                channelCheckRuleDetailService.batchAddWithTx(detailPOList);
                //添加日志
                addRuleConfigLog(channelCheckRuleDetailVO,true,null);
                return;
            }
        }
        //edit
        ChannelCheckRulePO channelCheckRulePO = getPO(new QueryParam().eq("id", channelCheckRuleDetailVO.getRuleId()));
        if (ObjectUtils.isEmpty(channelCheckRulePO)) {
            logger.warn("配置主数据不存在");
            throw new VisibleException("配置主数据不存在,不存在这样的数据");
        }
        // The before snapshot is taken ahead of any update so the log shows the prior state. It
        // also throws when the rule has no NORMAL details, which aborts the edit before any write.
        ChannelCheckRuleDetailVO channelRuleDetails = getChannelRuleDetails(channelCheckRuleDetailVO.getRuleId());
        String beforeJson = JSONObject.toJSONString(channelRuleDetails);

        //修改主表数据
        ChannelCheckRulePO rulePO = new ChannelCheckRulePO();
        rulePO.setStatus(channelCheckRuleDetailVO.getStatus());
        rulePO.setErpFlag(channelCheckRuleDetailVO.getErpFlag());
        rulePO.setAccountPeriod(channelCheckRuleDetailVO.getAccountPeriod());
        rulePO.setId(channelCheckRulePO.getId());

        updateWithTx(rulePO);
        // Detail reconciliation runs after the header update and uses rulePO only for its id.
        updateRuleDetail(channelCheckRuleDetailVO,rulePO);
        //添加操作日志
        addRuleConfigLog(channelCheckRuleDetailVO,false,beforeJson);
    }

    /**
     * 添加操作日志
     * @param channelCheckRuleDetailVO
     */
    void addRuleConfigLog(ChannelCheckRuleDetailVO channelCheckRuleDetailVO, Boolean addFlag, String beforeJson){
        logger.info("addOrUpdateWithTx channelCheckRuleDetailVO:{}",JSON.toJSONString(channelCheckRuleDetailVO));
        if (!addFlag) {
            SysConfigLogPO sysConfigLogPO = new SysConfigLogPO();
            sysConfigLogPO.setRefId(channelCheckRuleDetailVO.getRuleId());
            sysConfigLogPO.setModel(SysConfigEnum.CHANNEL_CHECK_RULE_CONFIG.getName());
            sysConfigLogPO.setBeforeContent(beforeJson);
            sysConfigLogPO.setAfterContent(JSON.toJSONString(channelCheckRuleDetailVO));
            sysConfigLogService.addWithTx(sysConfigLogPO);
        }

    }

    /**
     * 修改清单中的非主清单
     * @param detailListVO
     * @param rulePO
     */
    void updateRuleDetail(ChannelCheckRuleDetailVO detailListVO,ChannelCheckRulePO rulePO){
        List<ChannelCheckRuleDetailPO> detailListPO = FinModelUtils.copyList(detailListVO.getRuleDetails(), ChannelCheckRuleDetailPO.class);
        List<ChannelCheckDetailsVO> detailsVOList = channelCheckRuleDetailService.list(new QueryParam().eq("ruleId", rulePO.getId()));
        // When two stored details share a payment type, the first one listed keeps the slot, so
        // only that one can be reused by id.
        Map<Integer, ChannelCheckDetailsVO> collectMap = detailsVOList.stream().collect(Collectors.toMap(p -> p.getCollectionOfPaymentType(), Function.identity(), (o1, o2) -> o1));
        //先都改为异常
        detailsVOList.forEach(item->item.setStatus(FinCommonEnum.ABNORMAL.getKey()));
        // This must come before the batch updates below; run afterwards, it would overwrite the
        // statuses just written for re-sent details.
        channelCheckRuleDetailMapper.batchUpdate(new BatchUpdateParam(detailsVOList).withUpdateFields("status","updateUserid","updateUsername","updateTime").eqField("ruleId"));
        //转化为需要修改的集合
        List<ChannelCheckRuleDetailPO> addList = new ArrayList<>();
        List<ChannelCheckRuleDetailPO> updateList = new ArrayList<>();
        for (ChannelCheckRuleDetailPO channelCheckRuleDetailPO : detailListPO) {
            // The header id overrides any ruleId in the request, so details cannot attach to
            // another rule.
            channelCheckRuleDetailPO.setRuleId(rulePO.getId());
            ChannelCheckDetailsVO channelCheckDetailsVO = collectMap.get(channelCheckRuleDetailPO.getCollectionOfPaymentType());
            if (channelCheckDetailsVO != null) {
                channelCheckRuleDetailPO.setId(channelCheckDetailsVO.getId());
                updateList.add(channelCheckRuleDetailPO);
            }else{
                addList.add(channelCheckRuleDetailPO);
            }
        }

        channelCheckRuleDetailService.batchAddWithTx(addList);
        channelCheckRuleDetailService.batchUpdateWithTx(updateList);
    }
}
