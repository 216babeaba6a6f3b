/*
 * Manages reconciliation channel rules, each stored as one header record plus detail rows per
 * payment type. Reads load the header and its details and merge them into one view through
 * ChannelCheckRuleAssembler. Writes treat an empty ruleId as a create. A create rejects a second
 * rule for the same channel and store. Every write first records a config log with before and
 * after JSON. An update then rewrites the header and reconciles the detail rows, while a create
 * inserts the header and then batch-inserts details tied to the new id.
 */
package com.calvatro.finance.service.channel.impl;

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
import com.calvatro.finance.model.enums.SystemModuleEnum;
import com.calvatro.finance.model.enums.channel.ConfigRangeEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelCheckRuleDetailPO;
import com.calvatro.finance.model.po.channel.ChannelCheckRulePO;
import com.calvatro.finance.model.po.common.SysConfigLogPO;
import com.calvatro.finance.model.vo.channel.ChannelCheckRuleDetailVO;
import com.calvatro.finance.service.channel.ChannelCheckManage;
import com.calvatro.finance.service.common.SysConfigLogService;
import com.calvatro.project.exception.VisibleException;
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

/**
 *  对账渠道配置管理(ChannelCheckRule)基础服务实现类
 */
@Service("channelCheckManage")
public class ChannelCheckManageImpl extends OdyEntityService<ChannelCheckRulePO, ChannelCheckRuleDTO, PageQueryArgs, QueryArgs, ChannelCheckRuleMapper> implements ChannelCheckManage {
    private static final Logger logger = LoggerFactory.getLogger(com.calvatro.finance.service.channel.impl.ChannelCheckManageImpl.class);

    @Resource
    private ChannelCheckRuleMapper channelCheckRuleMapper;

    @Resource
    private ChannelCheckRuleDetailMapper channelCheckRuleDetailMapper;

    @Resource
    private ChannelCheckDetailManage channelCheckDetailManage;

    @Resource
    private SysConfigLogService sysConfigLogService;

    /**
     * Hands the rule mapper to the OdyEntityService base class, whose inherited helpers (exists,
     * getPO, updateWithTx, listPage) this class calls unqualified.
     */
    @Override
    protected ChannelCheckRuleMapper getMapper() {
        return channelCheckRuleMapper;
    }


    @Override
    public ChannelCheckRuleDetailVO getChannelRuleDetails(String ruleId) {
        logger.info("getChannelRuleDetails ruleId:{}",ruleId);
        // Header and details are both looked up by the same ruleId string, so a header with zero
        // detail rows is treated the same as a missing rule and raises VisibleException.
        ChannelCheckRulePO channelCheckRulePO = channelCheckRuleMapper.get(new QueryParam().eq("id",ruleId));
        List<ChannelCheckRuleDetailPO> channelCheckRuleDetailPOs = channelCheckRuleDetailMapper.list(new QueryParam().eq("ruleId",ruleId));
        if(ObjectUtils.isEmpty(channelCheckRulePO) || CollectionUtils.isEmpty(channelCheckRuleDetailPOs)){
            logger.warn("获取配置详情错误");
            throw new VisibleException("获取配置详情错误");
        }
        ChannelCheckRuleDetailVO channelCheckRuleDetailVO =  ChannelCheckRuleAssembler.poToVo(channelCheckRulePO, channelCheckRuleDetailPOs);
        return channelCheckRuleDetailVO;
    }

    @Override
    public Boolean addOrUpdateWithTx(ChannelCheckRuleDetailVO channelCheckRuleDetailVO) {
        //新增时  是否存在这个门店的配置了
        if(ObjectUtils.isEmpty(channelCheckRuleDetailVO.getRuleId())){
            boolean existsFlag = exists(new QueryParam().eq("channelCode",channelCheckRuleDetailVO.getChannelCode()).eq("storeId", channelCheckRuleDetailVO.getStoreId()));
            if(existsFlag){
                logger.warn("一个店铺最多只能配置一条规则");
                throw new VisibleException("一个店铺最多只能配置一条规则");
            }
        }
        logger.info("addOrUpdateWithTx channelCheckRuleDetailVO:{}", JsonUtils.objectToJsonString(channelCheckRuleDetailVO));
        SysConfigLogPO sysConfigLogPO = new SysConfigLogPO();
        sysConfigLogPO.setModel(SystemModuleEnum.CHANNEL_CHECK_RULE.getValue());
        // For a create the before-content is an empty string serialized to JSON. For an update the
        // current rule is read through getChannelRuleDetails. That call throws if the header or
        // all details are missing, so an unknown ruleId fails here, before the log is saved.
        sysConfigLogPO.setBeforeContent(JSONObject.toJSONString(StringUtils.isEmpty(channelCheckRuleDetailVO.getRuleId())?"":this.getChannelRuleDetails(String.valueOf(channelCheckRuleDetailVO.getRuleId()))));
        sysConfigLogPO.setAfterContent(JSONObject.toJSONString(channelCheckRuleDetailVO));
        // The log is saved before any rule data changes. The before snapshot must be taken while
        // the old rows are still intact.
        sysConfigLogService.addWithTx(sysConfigLogPO);
        // 判断是否更新
        if(!StringUtils.isEmpty(channelCheckRuleDetailVO.getRuleId())){
            logger.info("addOrUpdateWithTx 执行修改逻辑");
            // The stored header is fetched so that its id is used both for the rewritten header
            // and to scope the detail reconciliation below.
            ChannelCheckRulePO cpo = getPO(new QueryParam().eq("id",channelCheckRuleDetailVO.getRuleId()));
            if(ObjectUtils.isEmpty(cpo)){
               logger.warn("配置主数据不存在");
               throw new VisibleException("配置主数据不存在,不存在这样的数据");
            }
            // The assembler builds a fresh header from the view. Only the id is copied from the
            // stored record, so all other header fields come from the submitted view.
            ChannelCheckRulePO rule = ChannelCheckRuleAssembler.voToCRPo(channelCheckRuleDetailVO);
            rule.setId(cpo.getId());
            updateWithTx(rule);
            //更新对账配置
            updateChannelDetails(channelCheckRuleDetailVO,cpo);
            return true;
        }
        logger.info("addOrUpdateWithTx 执行新增逻辑");
        //新增逻辑
        addChannelRules(channelCheckRuleDetailVO);
        return true;
    }

    @Override
    public PageVO<ChannelCheckRuleDTO> queryList(PageQueryArgs args) {
        logger.info("listPage pageRequestDTO:{}",JSON.toJSONString(args));
        // Paging and any standard query criteria come from QueryParamBuilder. channelCode and
        // storeId are then added as equality filters only when non-empty, so blank filters select
        // all rules.
        QueryParam queryParam = new QueryParamBuilder(args).buildQueryParam();
        Map<String, Object> filters = args.getFilters();
        Object channelCode = filters.get("channelCode");
        Object storeId = filters.get("storeId");
        if (!ObjectUtils.isEmpty(channelCode)) {
            queryParam.eq("channelCode", channelCode);
        }
        if (!ObjectUtils.isEmpty(storeId)) {
            queryParam.eq("storeId", storeId);
        }
        // Newest changes come first, and the version column is left out of the selected fields.
        queryParam.desc("updateTime");
        queryParam.excludeSelectFields("version");
        return listPage(queryParam, args.getPage(), args.getLimit());
    }

    /**
     * Reconciles detail rows for WX_PAYMENT, ALIPAY_ONLINE and JD_PAYMENT in the same way. If the
     * submitted rows hold that type, the first match is kept. It is inserted with the rule id when
     * no stored row exists, otherwise it takes the stored row's id and is updated. A type absent
     * from the submission has its stored rows set to status 0 rather than deleted. Example: rule 7
     * submitted with WX and JD only ends with WX and JD inserted or updated and rule 7's Alipay
     * rows at status 0.
     */
    private void updateChannelDetails(ChannelCheckRuleDetailVO channelCheckRuleDetailVO, ChannelCheckRulePO cpo) {
        //更新对账配置
        List<ChannelCheckRuleDetailPO> pos = ChannelCheckRuleAssembler.voToCRDPos(channelCheckRuleDetailVO);
        // findFirst means that if several submitted rows share a payment type, only the first is
        // saved.
        Optional<ChannelCheckRuleDetailPO> wxOps = pos.stream().filter(p -> PaymentTypeEnum.WX_PAYMENT.getValue().equals(p.getCollectionOfPaymentType())).findFirst();
        //微信支付配置了
        if (wxOps.isPresent()) {
            ChannelCheckRuleDetailPO wxPo = channelCheckDetailManage.getPO(new QueryParam().eq("ruleId",cpo.getId()).eq("collectionOfPaymentType",PaymentTypeEnum.WX_PAYMENT.getValue()));
            //之前没有这种支付方式记录执行新增
            if (ObjectUtils.isEmpty(wxPo)) {
                wxOps.get().setRuleId(cpo.getId());
                channelCheckDetailManage.addWithTx(wxOps.get());
            } else {//执行修改
                wxOps.get().setId(wxPo.getId());
                channelCheckDetailManage.updateWithTx(wxOps.get());
            }
        }else{ //配置这种支付方式不存在 执行隐藏
            // Existing rows of this type for the rule are marked status 0. If none exist, no rows
            // are affected.
            channelCheckDetailManage.updateFieldsByParamWithTx(new UpdateFieldParam("status",0).eq("collectionOfPaymentType",PaymentTypeEnum.WX_PAYMENT.getValue()).eq("ruleId",cpo.getId()));
        }
        //支付宝是否存在
        Optional<ChannelCheckRuleDetailPO> zfbOps = pos.stream().filter(p -> PaymentTypeEnum.ALIPAY_ONLINE.getValue().equals(p.getCollectionOfPaymentType())).findFirst();
        if (zfbOps.isPresent()) {
            ChannelCheckRuleDetailPO zfb = channelCheckDetailManage.getPO(new QueryParam().eq("ruleId",cpo.getId()).eq("collectionOfPaymentType",PaymentTypeEnum.ALIPAY_ONLINE.getValue()));
            if (ObjectUtils.isEmpty(zfb)) {
                zfbOps.get().setRuleId(cpo.getId());
                channelCheckDetailManage.addWithTx(zfbOps.get());
            } else {
                zfbOps.get().setId(zfb.getId());
                channelCheckDetailManage.updateWithTx(zfbOps.get());
            }
        }else{
            channelCheckDetailManage.updateFieldsByParamWithTx(new UpdateFieldParam("status",0).eq("collectionOfPaymentType",PaymentTypeEnum.ALIPAY_ONLINE.getValue()).eq("ruleId",cpo.getId()));
        }
        Optional<ChannelCheckRuleDetailPO> jdOps = pos.stream().filter(p -> PaymentTypeEnum.JD_PAYMENT.getValue().equals(p.getCollectionOfPaymentType())).findFirst();
        //京东是否存在
        if(jdOps.isPresent()){
            ChannelCheckRuleDetailPO jdPo = channelCheckDetailManage.getPO(new QueryParam().eq("ruleId",cpo.getId()).eq("collectionOfPaymentType",PaymentTypeEnum.JD_PAYMENT.getValue()));
            if (ObjectUtils.isEmpty(jdPo)) {
                jdOps.get().setRuleId(cpo.getId());
                channelCheckDetailManage.addWithTx(jdOps.get());
            } else {
                jdOps.get().setId(jdPo.getId());
                channelCheckDetailManage.updateWithTx(jdOps.get());
            }
        }else{
            channelCheckDetailManage.updateFieldsByParamWithTx(new UpdateFieldParam("status",0).eq("collectionOfPaymentType",PaymentTypeEnum.JD_PAYMENT.getValue()).eq("ruleId",cpo.getId()));
        }
        // The ERP-range row is handled unlike the payment types. It is updated as the assembler
        // built it, with no lookup, no id copied from stored rows and no insert.
        Optional<ChannelCheckRuleDetailPO> erpOps = pos.stream().filter(d -> ConfigRangeEnum.ERP_TYPE.getValue().equals(d.getConfigRangeType())).findFirst();
        //erp配置存在时更新
        if (erpOps.isPresent()) {
            channelCheckDetailManage.updateWithTx(erpOps.get());
        }
    }

    private void addChannelRules(ChannelCheckRuleDetailVO channelCheckRuleDetailVO) {
        // The header must be inserted first. Its generated id is read back from the PO after
        // addWithTx and is needed by every detail row.
        ChannelCheckRulePO rule = ChannelCheckRuleAssembler.voToCRPo(channelCheckRuleDetailVO);
        this.addWithTx(rule);
        // The new id is put on the view before the details are assembled. It is also set
        // explicitly on each detail PO before the batch insert.
        channelCheckRuleDetailVO.setRuleId(rule.getId());
        List<ChannelCheckRuleDetailPO> pos = ChannelCheckRuleAssembler.voToCRDPos(channelCheckRuleDetailVO);
        pos.stream().forEach(p -> p.setRuleId(rule.getId()));
        channelCheckDetailManage.batchAddWithTx(pos);
    }

    @Override
    public Map<String, String> selectStroeList(String channelCode) {
        List<ChannelCheckRuleDTO> list = channelCheckRuleMapper.getChannelStoreList(channelCode);
        // A LinkedHashMap keeps the order the mapper returns. A null storeId becomes a null key.
        // When a storeId repeats, the later store name replaces the earlier one. Map::putAll only
        // merges partial maps if the stream runs in parallel.
        return  list.stream().collect(LinkedHashMap::new,(map,item)->{
                    map.put(item.getStoreId() == null ? null : String.valueOf(item.getStoreId()),item.getStoreName());
                },Map::putAll);

    }
}
