/*
 * Stores and maintains channel reconciliation rules as one master rule row plus detail rows keyed
 * by rule id, payment type and config range. Reads join the master row with its detail rows into a
 * ChannelCheckRuleDetailVO through ChannelCheckRuleAssembler. Writes branch on whether the VO
 * carries a rule id: without one, the master is inserted and its generated id is stamped onto
 * every detail before a batch insert; with one, the master is updated and the details are
 * reconciled per payment type. The list query pages master rows only, filtered by channel code.
 */
package com.calvatro.finance.business.manage.channel;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.object.JsonUtils;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.finance.business.mapper.channel.ChannelCheckRuleDetailMapper;
import com.calvatro.finance.business.mapper.channel.ChannelCheckRuleMapper;
import com.calvatro.finance.model.dto.channel.ChannelCheckRuleDTO;
import com.calvatro.finance.model.enums.channel.ConfigRangeEnum;
import com.calvatro.finance.model.enums.channel.PaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelCheckRuleDetailPO;
import com.calvatro.finance.model.po.channel.ChannelCheckRulePO;
import com.calvatro.finance.model.vo.channel.ChannelCheckRuleDetailVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.query.QueryParamBuilder;
import com.calvatro.project.support.base.service.OdyEntityService;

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
public class ChannelCheckManageImpl extends OdyEntityService<ChannelCheckRulePO, ChannelCheckRuleDTO, PageQueryArgs, QueryArgs, ChannelCheckRuleMapper> implements ChannelCheckManage {

    private static final Logger logger = LoggerFactory.getLogger(ChannelCheckManageImpl.class);

    @Resource
    private ChannelCheckRuleMapper channelCheckRuleMapper;

    @Resource
    private ChannelCheckRuleDetailMapper channelCheckRuleDetailMapper;

    /**
     * Detail-row writes on both the add and update paths go through this service, while the read
     * path lists details through the detail mapper directly.
     */
    @Resource
    private ChannelCheckDetailManage channelCheckDetailManage;


    /**
     * Supplies the rule mapper to the base service, whose inherited getPO, addWithTx, updateWithTx
     * and listPage calls here act on master rule rows.
     */
    @Override
    protected ChannelCheckRuleMapper getMapper() {
        return channelCheckRuleMapper;
    }

    /**
     * 根据id查询 渠道规则配置 详情
     *
     * @param ruleId
     * @return
     */
    @Override
    public Object getChannelRuleDetails(String ruleId) {
        logger.info("getChannelRuleDetails ruleId:{}", ruleId);
        ChannelCheckRulePO channelCheckRulePO = channelCheckRuleMapper.get(new QueryParam().eq("id",ruleId));
        List<ChannelCheckRuleDetailPO> channelCheckRuleDetailPOs = channelCheckRuleDetailMapper.list(new QueryParam().eq("ruleId",ruleId));
        // A master row with no detail rows is reported the same way as a missing master, so the
        // caller gets the "no data" error in both cases.
        if(ObjectUtils.isEmpty(channelCheckRulePO) || CollectionUtils.isEmpty(channelCheckRuleDetailPOs)){
            logger.warn("获取配置详情错误");
            return ObjectResult.error("暂无数据！");
        }
        ChannelCheckRuleDetailVO channelCheckRuleDetailVO = ChannelCheckRuleAssembler.poToVo(channelCheckRulePO,channelCheckRuleDetailPOs);
        return ObjectResult.ok(channelCheckRuleDetailVO);
    }

    /**
     * 新增/修改 渠道规则
     *
     * @param channelCheckRuleDetailVO
     */
    @Override
    public Object addOrUpdateWithTx(ChannelCheckRuleDetailVO channelCheckRuleDetailVO) {
        logger.info("addOrUpdateWithTx channelCheckRuleDetailVO:{}", JsonUtils.objectToJsonString(channelCheckRuleDetailVO));
        // A null or empty rule id selects the insert path. Any other value is treated as the id of
        // an existing master row to update.
        if(StringUtils.isEmpty(channelCheckRuleDetailVO.getRuleId())){
            logger.info("addOrUpdateWithTx 执行新增逻辑");
            addChannelRules(channelCheckRuleDetailVO);
            return ObjectResult.OK;
        }
        logger.info("addOrUpdateWithTx 执行修改逻辑");
        // Looking up the stored row first lets an unknown id return an error before anything is
        // written.
        ChannelCheckRulePO cpo = getPO(new QueryParam().eq("id",channelCheckRuleDetailVO.getRuleId()));
        if(ObjectUtils.isEmpty(cpo)){
            logger.warn("配置主数据不存在");
            return ObjectResult.error("不存在这样的数据！");
        }
        //更新主记录
        ChannelCheckRulePO rule = ChannelCheckRuleAssembler.voToCRPo(channelCheckRuleDetailVO);
        // The id is taken from the stored row, not from the VO string, so the update targets the
        // record that was found.
        rule.setId(cpo.getId());
        updateWithTx(rule);
        // Details are reconciled only after the master update, using the stored master id as their
        // rule id.
        updateChannelDetails(channelCheckRuleDetailVO,cpo);
        return ObjectResult.ok(channelCheckRuleDetailVO);
    }

    /**
     * 查询 渠道规则配置列表
     *
     * @param args
     * @return
     */
    @Override
    public PageVO<ChannelCheckRuleDTO> queryList(PageQueryArgs args) {
        logger.info("listPage pageRequestDTO:{}", JSON.toJSONString(args));
        QueryParam queryParam = new QueryParamBuilder(args).buildQueryParam();
        Map<String, Object> filters = args.getFilters();
        // Only the channelCode filter is applied here. A null or empty value adds no condition.
        Object channelCode = filters.get("channelCode");
        if(!ObjectUtils.isEmpty(channelCode)){
            queryParam.eq("channelCode",channelCode);
        }
        // Newest updates are listed first, and the version column is left out of the selected
        // fields.
        queryParam.desc("updateTime");
        queryParam.excludeSelectFields("version");
        return listPage(queryParam, args.getPage(), args.getLimit());
    }

    /**
     * 更新渠道规则明细
     * @param channelCheckRuleDetailVO
     * @param cpo
     */
    private void updateChannelDetails(ChannelCheckRuleDetailVO channelCheckRuleDetailVO, ChannelCheckRulePO cpo) {
        // Each payment type is reconciled on its own. If the VO has a detail for that type, the
        // existing row for (ruleId, type) is updated, or a new row is inserted when none exists.
        // If the VO has no detail for that type, existing rows get status 0 instead of being
        // deleted. Example: rule 7 has WX and Alipay rows, and a request carries only WX. The WX
        // row is updated and the Alipay row's status becomes 0.
        List<ChannelCheckRuleDetailPO> pos = ChannelCheckRuleAssembler.voToCRDPos(channelCheckRuleDetailVO);
        //更新其他配置
        Optional<ChannelCheckRuleDetailPO> wxOps = pos.stream().filter(p-> PaymentTypeEnum.WX_PAYMENT.getValue().equals(p.getCollectionOfPaymentType())).findFirst();
        if(wxOps.isPresent()){
            ChannelCheckRuleDetailPO wxPo = channelCheckDetailManage.getPO(new QueryParam().eq("ruleId",cpo.getId()).eq("collectionOfPaymentType",PaymentTypeEnum.WX_PAYMENT.getValue()));
            if(ObjectUtils.isEmpty(wxPo)){
                wxOps.get().setRuleId(cpo.getId());
                channelCheckDetailManage.addWithTx(wxOps.get());
            }else {
                // Copying the stored id makes the update hit the existing row rather than relying
                // on any id in the request.
                wxOps.get().setId(wxPo.getId());
                channelCheckDetailManage.updateWithTx(wxOps.get());
            }
        }else {
            channelCheckDetailManage.updateFieldsByParamWithTx(
                    new UpdateFieldParam("status",0)
                    .eq("collectionOfPaymentType",PaymentTypeEnum.WX_PAYMENT.getValue())
                    .eq("ruleId",cpo.getId())
            );
        }
        // Same reconciliation as the WX block, applied to online Alipay details.
        Optional<ChannelCheckRuleDetailPO> zfbOps = pos.stream().filter(p-> PaymentTypeEnum.ALIPAY_ONLINE.getValue().equals(p.getCollectionOfPaymentType())).findFirst();
        if(zfbOps.isPresent()){
            ChannelCheckRuleDetailPO zfb = channelCheckDetailManage.getPO(new QueryParam().eq("ruleId",cpo.getId()).eq("collectionOfPaymentType",PaymentTypeEnum.ALIPAY_ONLINE.getValue()));
            if(ObjectUtils.isEmpty(zfb)){
                zfbOps.get().setRuleId(cpo.getId());
                channelCheckDetailManage.addWithTx(zfbOps.get());
            }else {
                zfbOps.get().setId(zfb.getId());
                channelCheckDetailManage.updateWithTx(zfbOps.get());
            }
        }else {
            channelCheckDetailManage.updateFieldsByParamWithTx(
                    new UpdateFieldParam("status",0)
                    .eq("collectionOfPaymentType",PaymentTypeEnum.ALIPAY_ONLINE.getValue())
                    .eq("ruleId",cpo.getId())
            );
        }
        // Only the first ERP-range detail is used. It is updated with whatever id the assembler
        // gave it, with no lookup and no rule id set here.
        Optional<ChannelCheckRuleDetailPO> erpOps = pos.stream().filter(d-> ConfigRangeEnum.ERP_TYPE.getValue().equals(d.getConfigRangeType())).findFirst();
        if(erpOps.isPresent()){
            channelCheckDetailManage.updateWithTx(erpOps.get());
        }
    }

    /**
     * 新增渠道规则
     *
     * @param channelCheckRuleDetailVO
     */
    private void addChannelRules(ChannelCheckRuleDetailVO channelCheckRuleDetailVO) {
        //保存主记录
        ChannelCheckRulePO rule = ChannelCheckRuleAssembler.voToCRPo(channelCheckRuleDetailVO);
        // The insert must come first because the code then reads the generated id from rule to
        // link the detail rows.
        addWithTx(rule);

        // The new id is written back into the VO before the details are assembled. Each detail is
        // also given the numeric rule id explicitly.
        channelCheckRuleDetailVO.setRuleId(String.valueOf(rule.getId()));
        List<ChannelCheckRuleDetailPO> pos = ChannelCheckRuleAssembler.voToCRDPos(channelCheckRuleDetailVO);
        pos.stream().forEach(p->p.setRuleId(rule.getId()));
        channelCheckDetailManage.batchAddWithTx(pos);
    }

}
