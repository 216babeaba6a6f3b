/*
 * Inserts or updates payment-base bookkeeping rules, keeping the pair of company rule id and base
 * payment type unique across rows. One query built from that pair serves both branches. On insert
 * any match is rejected; on update a match is allowed only when it is the row being edited. The
 * row's check project types are joined into one comma-separated string before saving.
 */
package com.calvatro.finance.service.channel.config.impl;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.channel.config.ChannelBookkeepingRulePaymentBaseMapper;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingRulePaymentBaseDTO;
import com.calvatro.finance.model.po.channel.config.ChannelBookkeepingRulePaymentBasePO;
import com.calvatro.finance.service.channel.config.ChannelBookkeepingRulePaymentBaseService;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class ChannelBookkeepingRulePaymentBaseServiceImpl extends OdyEntityService<ChannelBookkeepingRulePaymentBasePO, ChannelBookkeepingRulePaymentBasePO, PageQueryArgs, QueryArgs, ChannelBookkeepingRulePaymentBaseMapper> implements ChannelBookkeepingRulePaymentBaseService {

    @Resource
    private ChannelBookkeepingRulePaymentBaseMapper channelBookkeepingRulePaymentBaseMapper;


    @Override
    protected ChannelBookkeepingRulePaymentBaseMapper getMapper() {
        return channelBookkeepingRulePaymentBaseMapper;
    }

    @Override
    public void addOrUpdateWithTx(ChannelBookkeepingRulePaymentBaseDTO dto) {
        // Check project types become one comma-joined string; a null list gives null.
        ChannelBookkeepingRulePaymentBasePO addPO = new ChannelBookkeepingRulePaymentBasePO(dto.getId(), dto.getCompanyRuleId(), dto.getBasePaymentType(), dto.getBasePaymentTypeName(),
                dto.getBookkeepingSubjectCode(), dto.getSubjectName(), dto.getBookkeepingDirection(),
                StringUtils.join(dto.getCheckProjectType(), ","), dto.getCheckProjectName(), dto.getMainProjectCode());

        // Each part of the key is added only when non-empty, so a DTO missing one part is checked
        // on the other part alone.
        QueryParam param = new Q();
        if (!ObjectUtil.isEmpty(dto.getCompanyRuleId())) {
            param.eq("companyRuleId", dto.getCompanyRuleId());
        }
        if (!ObjectUtil.isEmpty(dto.getBasePaymentType())) {
            param.eq("basePaymentType", dto.getBasePaymentType());
        }

        boolean exists = this.exists(param);
        // An empty id means insert; the existence check above runs in both branches.
        if (ObjectUtil.isEmpty(dto.getId())) {
            if (exists) {
                logger.warn("该记账规则已存在！");
                throw new VisibleException("该记账规则已存在！");
            }
            this.addWithTx(addPO);
        } else {
            // The row must exist by id, and the company rule and payment type may not belong to
            // another row.
            QueryParam idParam = new Q();
            idParam.eq("id", dto.getId());
            if (!this.exists(idParam)) {
                logger.warn("该数据不存在:{}", dto.getId());
                throw new VisibleException("该数据不存在");
            }
            // When some row holds the pair, the id is added to the same query. If no row has both
            // this pair and this id, the pair belongs to another row. For example, moving row 3
            // onto the pair held by row 5 fails, while row 3 keeping its own pair passes.
            if (exists) {
                param.eq("id", dto.getId());
                if (!this.exists(param)) {
                    logger.warn("该记账规则已存在！");
                    throw new VisibleException("该记账规则已存在！");
                }
            }
            this.updateWithTx(addPO);
        }

    }
}
