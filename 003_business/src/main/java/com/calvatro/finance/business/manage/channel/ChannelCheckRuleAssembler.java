package com.calvatro.finance.business.manage.channel;

import com.calvatro.finance.business.common.utils.FinModelUtils;
import com.calvatro.finance.model.po.channel.ChannelCheckRuleDetailPO;
import com.calvatro.finance.model.po.channel.ChannelCheckRulePO;
import com.calvatro.finance.model.vo.channel.ChannelCheckDetailsVO;
import com.calvatro.finance.model.vo.channel.ChannelCheckRuleDetailVO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Converts between a channel check rule with its detail rows and the one view object the rule
 * page edits (rule fields plus the list of details).
 */
public class ChannelCheckRuleAssembler {

    private ChannelCheckRuleAssembler() {
    }

    /**
     * The rule and its details as one view; ruleId and id both carry the rule's id.
     */
    public static ChannelCheckRuleDetailVO poToVo(ChannelCheckRulePO rule, List<ChannelCheckRuleDetailPO> details) {
        ChannelCheckRuleDetailVO vo = new ChannelCheckRuleDetailVO();
        // The rule fields of the same name (id, channel, store, status, account period, ERP flag).
        BeanUtils.copyProperties(rule, vo);
        vo.setRuleId(rule.getId());
        List<ChannelCheckDetailsVO> list = new ArrayList<>();
        if (details != null) {
            for (ChannelCheckRuleDetailPO detail : details) {
                list.add(FinModelUtils.copy(detail, ChannelCheckDetailsVO.class));
            }
        }
        vo.setRuleDetails(new ArrayList<>(list));
        return vo;
    }

    /**
     * The rule fields of the view as a rule row (no id; the caller sets it for an update).
     */
    public static ChannelCheckRulePO voToCRPo(ChannelCheckRuleDetailVO vo) {
        ChannelCheckRulePO rule = new ChannelCheckRulePO();
        BeanUtils.copyProperties(vo, rule, "id");
        return rule;
    }

    /**
     * The details of the view as detail rows, each linked to the view's rule id (when it has one)
     * and keeping the id it was sent with.
     */
    public static List<ChannelCheckRuleDetailPO> voToCRDPos(ChannelCheckRuleDetailVO vo) {
        List<ChannelCheckRuleDetailPO> pos = FinModelUtils.copyList(vo.getRuleDetails(), ChannelCheckRuleDetailPO.class);
        for (ChannelCheckRuleDetailPO po : pos) {
            if (vo.getRuleId() != null) {
                po.setRuleId(vo.getRuleId());
            }
        }
        return pos;
    }
}
