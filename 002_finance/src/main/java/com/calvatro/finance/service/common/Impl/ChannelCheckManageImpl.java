/*
 * Maintains channel reconciliation rules, each stored as one rule row plus detail rows keyed by
 * payment type or config range. The inherited base-service methods (getPO, addWithTx,
 * updateWithTx, listPage) run against the rule table through getMapper, while detail rows are
 * written through channelCheckDetailManage. addOrUpdateWithTx first logs a before/after snapshot
 * through sysConfigLogService. It then either updates an existing rule and syncs its details type
 * by type, or inserts a new rule and batch-inserts its details under the generated id. The read
 * methods return a rule with its details, a filtered page of rules, or a store id to name map.
 */
package com.calvatro.finance.service.common.Impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.manage.channel.ChannelCheckDetailManage;
import com.calvatro.finance.business.manage.channel.ChannelCheckRuleAssembler;
import com.calvatro.finance.business.mapper.channel.ChannelCheckRuleDetailMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckRuleMapper;
import com.calvatro.finance.model.dto.channel.ChannelCheckRuleDTO;
import com.calvatro.finance.model.enums.channel.ConfigRangeEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelCheckRuleDetailPO;
import com.calvatro.finance.model.po.channel.ChannelCheckRulePO;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.model.vo.channel.ChannelCheckRuleDetailVO;
import com.calvatro.finance.service.common.ChannelCheckManage;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service("channelCheckManage")
public class ChannelCheckManageImpl extends OdyEntityService<ChannelCheckRulePO, ChannelCheckRuleDTO, PageQueryArgs, QueryArgs,ChannelCheckRuleMapper> implements ChannelCheckManage {

    private static final Logger logger = LoggerFactory.getLogger(ChannelCheckManageImpl.class);

    /**
     * Rule-table mapper, used directly for reads and handed to the base class through getMapper.
     */
    @Resource
    private ChannelCheckRuleMapper channelCheckRuleMapper;
    @Resource
    private ChannelCheckRuleDetailMapper channelCheckRuleDetailMapper;
    /**
     * Writes and looks up detail rows, separately from the rule table.
     */
    @Resource
    private ChannelCheckDetailManage channelCheckDetailManage;
    @Resource
    private SysConfigLogService     sysConfigLogService;

    /**
     * The base class calls this to reach the rule table, so every inherited CRUD and paging call
     * depends on it.
     */
    @Override
    protected  ChannelCheckRuleMapper getMapper(){
        return channelCheckRuleMapper;
    }



    @Override
    public ObjectResult getChannelRuleDetails(String ruleId) {
        logger.info("getChannelRuleDetails ruleId:{}", ruleId);
        // The rule is matched on its id and the details on ruleId, both using the same string.
        ChannelCheckRulePO channelCheckRulePO = (ChannelCheckRulePO) channelCheckRuleMapper.get((AbstractQueryFilterParam) new QueryParam().eq("id", ruleId));
        List<ChannelCheckRuleDetailPO> channelCheckRuleDetailPOs = channelCheckRuleDetailMapper.list((AbstractQueryFilterParam) new QueryParam().eq("ruleId",ruleId));
        // A rule with no details counts as missing. Either case returns a success result whose
        // data is a message string, not a VO, so callers must not assume the data is a
        // ChannelCheckRuleDetailVO.
        if(ObjectUtils.isEmpty(channelCheckRulePO)||CollectionUtils.isEmpty(channelCheckRuleDetailPOs)){
            logger.warn("获取配置详情错误");
            return ObjectResult.ok("暂无数据！");
        }
        ChannelCheckRuleDetailVO channelCheckRuleDetailVO = ChannelCheckRuleAssembler.poToVo(channelCheckRulePO,channelCheckRuleDetailPOs);
        return ObjectResult.ok(channelCheckRuleDetailVO);
    }

    @Override
    public Object addOrUpdateWithTx(ChannelCheckRuleDetailVO channelCheckRuleDetailVO) {
        logger.info("addOrUpdateWithTx channelCheckRuleDetailVO:{}", JsonUtils.objectToJsonString(channelCheckRuleDetailVO));

        //添加修改日志
        SysConfigLogPO sysConfigLogPO = new SysConfigLogPO();
        sysConfigLogPO.setModel("channel_check_rule_config");
        // The current config is read before any write so the log holds the prior state. When
        // nothing matches, for example on insert, the before content is the serialized placeholder
        // message.
        sysConfigLogPO.setBeforeContent(JSONObject.toJSONString(getChannelRuleDetails(channelCheckRuleDetailVO.getRuleId()).getData()));
        sysConfigLogPO.setAfterContent(JSONObject.toJSONString(channelCheckRuleDetailVO));
        // The log is written before the branch below, so it is also recorded when the update path
        // then returns an error.
        sysConfigLogService.addWithTx(sysConfigLogPO);

        // A non-empty ruleId selects update; a null or empty one selects insert.
        if(!StringUtils.isEmpty(channelCheckRuleDetailVO.getRuleId())){
            logger.info("addOrUpdateWithTx 执行修改逻辑");
            ChannelCheckRulePO cpo = (ChannelCheckRulePO) getPO((AbstractQueryFilterParam) new QueryParam().eq("id",channelCheckRuleDetailVO.getRuleId()));
            if(ObjectUtils.isEmpty(cpo)){
                logger.warn("配置主数据不存在");
                return ObjectResult.error("不存在这样的数据！");
            }
            // The rule is rebuilt from the VO and given the stored id so updateWithTx overwrites
            // that row rather than relying on the VO's string id.
            ChannelCheckRulePO rule = ChannelCheckRuleAssembler.voToCRPo(channelCheckRuleDetailVO);
            rule.setId(cpo.getId());
            updateWithTx(rule);
            //修改各支付方式及ERP配置详情
            updateChannelDetails(channelCheckRuleDetailVO,cpo);
            return ObjectResult.ok(channelCheckRuleDetailVO);

        }
        logger.info("addOrUpdateWithTx 执行新增逻辑");
        addChannelRules(channelCheckRuleDetailVO);
        // The insert path returns the constant OK rather than the VO, although addChannelRules has
        // written the new id into the VO.
        return ObjectResult.OK;
    }

    @Override
    public PageVO<ChannelCheckRuleDTO> queryList(PageQueryArgs pageRequestDTO) {
        logger.info("listPage pageRequestDTO:{}", JSON.toJSONString(pageRequestDTO));
        // The builder supplies the base query. Only non-empty channelCode and storeId filters add
        // equality conditions, and getFilters must return a map for the lookups below.
        QueryParam queryParam = new QueryParamBuilder(pageRequestDTO).buildQueryParam();
        Map<String, Object> filters = pageRequestDTO.getFilters();

        Object channelCode = filters.get("channelCode");
        Object storeId = filters.get("storeId");

        if(!ObjectUtils.isEmpty(channelCode)){
            queryParam.eq("channelCode",channelCode);
        }
        if(!ObjectUtils.isEmpty(storeId)){
            queryParam.eq("storeId",storeId);
        }
        // Newest changes come first, and the version column is left out of the selected fields.
        queryParam.desc("updateTime");

        queryParam.excludeSelectFields("version");

        return this.listPage(queryParam, pageRequestDTO.getPage(), pageRequestDTO.getLimit());
    }

    /**
     * 修改渠道配置详情
     *
     * @param channelCheckRuleDetailVO
     * @param cpo
     */
    private void updateChannelDetails(ChannelCheckRuleDetailVO channelCheckRuleDetailVO,ChannelCheckRulePO cpo) {
        // For each of WX, Alipay online and JD payment, a submitted detail is upserted by ruleId
        // plus payment type: it is inserted with the rule id if no row exists, otherwise it takes
        // the stored row's id and is updated. A type missing from the submission has its rows set
        // to status 0 rather than deleted. Example: stored WX and JD rows with only WX submitted
        // gives WX updated, no Alipay rows changed, and JD disabled.
        List<ChannelCheckRuleDetailPO> pos = ChannelCheckRuleAssembler.voToCRDPos(channelCheckRuleDetailVO);

        // Only the first submitted detail of each payment type is used; later duplicates are
        // ignored.
        Optional<ChannelCheckRuleDetailPO> wxOps = pos.stream().filter(p->PaymentTypeEnum.WX_PAYMENT.getValue().equals(p.getCollectionOfPaymentType())).findFirst();
        if(wxOps.isPresent()){
            ChannelCheckRuleDetailPO wxPo = (ChannelCheckRuleDetailPO) channelCheckDetailManage.getPO((AbstractQueryFilterParam) ((QueryParam) new QueryParam().eq("ruleId",cpo.getId())).eq("collectionOfPaymentType",PaymentTypeEnum.WX_PAYMENT.getValue()));
            if(ObjectUtils.isEmpty(wxPo)){
                wxOps.get().setRuleId(cpo.getId());
                channelCheckDetailManage.addWithTx(wxOps.get());
            } else {
                wxOps.get().setId(wxPo.getId());
                channelCheckDetailManage.updateWithTx(wxOps.get());
            }
        } else {
            channelCheckDetailManage.updateFieldsByParamWithTx((UpdateFieldParam) ((UpdateFieldParam) new UpdateFieldParam("status", 0).eq("collectionOfPaymentType",PaymentTypeEnum.WX_PAYMENT.getValue())).eq("ruleId",cpo.getId()) );
        }
        Optional<ChannelCheckRuleDetailPO> zfbOps = pos.stream().filter(p->PaymentTypeEnum.ALIPAY_ONLINE.getValue().equals(p.getCollectionOfPaymentType())).findFirst();
        if(zfbOps.isPresent()){
            ChannelCheckRuleDetailPO zfb = (ChannelCheckRuleDetailPO) channelCheckDetailManage.getPO((AbstractQueryFilterParam) ((QueryParam) new QueryParam().eq("ruleId",cpo.getId())).eq("collectionOfPaymentType",PaymentTypeEnum.ALIPAY_ONLINE.getValue()));
            if(ObjectUtils.isEmpty(zfb)){
                zfbOps.get().setRuleId(cpo.getId());
                channelCheckDetailManage.addWithTx(zfbOps.get());
            } else {
                zfbOps.get().setId(zfb.getId());
                channelCheckDetailManage.updateWithTx(zfbOps.get());
            }
        } else {
            channelCheckDetailManage.updateFieldsByParamWithTx((UpdateFieldParam) ((UpdateFieldParam) new UpdateFieldParam("status", 0).eq("collectionOfPaymentType",PaymentTypeEnum.ALIPAY_ONLINE.getValue())).eq("ruleId",cpo.getId()) );
        }

        Optional<ChannelCheckRuleDetailPO> jdOps = pos.stream().filter(p->PaymentTypeEnum.JD_PAYMENT.getValue().equals(p.getCollectionOfPaymentType())).findFirst();
        if(jdOps.isPresent()){
            ChannelCheckRuleDetailPO jdPo = (ChannelCheckRuleDetailPO) channelCheckDetailManage.getPO((AbstractQueryFilterParam) ((QueryParam) new QueryParam().eq("ruleId",cpo.getId())).eq("collectionOfPaymentType",PaymentTypeEnum.JD_PAYMENT.getValue()));
            if(ObjectUtils.isEmpty(jdPo)){
                jdOps.get().setRuleId(cpo.getId());
                channelCheckDetailManage.addWithTx(jdOps.get());
            } else {
                jdOps.get().setId(jdPo.getId());
                channelCheckDetailManage.updateWithTx(jdOps.get());
            }
        } else {
            channelCheckDetailManage.updateFieldsByParamWithTx((UpdateFieldParam) ((UpdateFieldParam) new UpdateFieldParam("status", 0).eq("collectionOfPaymentType",PaymentTypeEnum.JD_PAYMENT.getValue())).eq("ruleId",cpo.getId()) );
        }

        // The ERP detail is updated with whatever id the assembler gave it. There is no lookup or
        // insert for it, and no disabling when it is absent.
        Optional<ChannelCheckRuleDetailPO> erpOps = pos.stream().filter(d->ConfigRangeEnum.ERP_TYPE.getValue().equals(d.getConfigRangeType())).findFirst();
        if(erpOps.isPresent()){
            channelCheckDetailManage.updateWithTx(erpOps.get());
        }
    }

    /**
     * 配置新增
     *
     */
    private void addChannelRules(ChannelCheckRuleDetailVO channelCheckRuleDetailVO) {

        // The rule must be inserted first, because the code reads its id back after addWithTx and
        // relies on that call to populate it.
        ChannelCheckRulePO rule = ChannelCheckRuleAssembler.voToCRPo(channelCheckRuleDetailVO);
        addWithTx(rule);
        // The id is written into the VO before converting details, and it is also set explicitly
        // on each detail PO.
        channelCheckRuleDetailVO.setRuleId(String.valueOf(rule.getId()));
        List<ChannelCheckRuleDetailPO> pos = ChannelCheckRuleAssembler.voToCRDPos(channelCheckRuleDetailVO);
        pos.stream().forEach(p-> p.setRuleId(rule.getId()));
        // Every converted detail is inserted in one batch, with none of the per-type existence
        // checks used on update.
        channelCheckDetailManage.batchAddWithTx(pos);
    }

    @Override
    public Map<String, String> selectStroeList(String channelCode) {
        // A LinkedHashMap keeps the mapper's row order, and a repeated store id keeps the last
        // store name. Map::putAll only merges partial maps when the stream runs in parallel.
        List<ChannelCheckRuleDTO> list = channelCheckRuleMapper.getChannelStoreList(channelCode);
        return list.stream().collect(LinkedHashMap::new,
                (map, item) -> map.put(item.getStoreId(), item.getStoreName()),
                Map::putAll);
    }
}
