/*
 * Supplies Pdd-specific daily-settlement rules. Names come from PddFlowBusinessTypeEnum,
 * withdrawal and recharge billing types are excluded from the general listing, and there are no
 * include or business-type exclusion lists. The statistics query runs on the pay-flow mapper
 * twice: first grouped by billing type for withdrawal and recharge only, then grouped by type with
 * those billing types excluded. The non-null rows are combined. Rows are mapped to groups by
 * billing type, and a null row stands for the total.
 */
package com.calvatro.finance.process.task.channel.bean;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.PddBusinessTypeGroupEnum;
import com.calvatro.finance.model.enums.channel.PddFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.PddFlowFinanceTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingBusinessStaticsPO;
import com.calvatro.finance.process.task.channel.ChannelSettlement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 渠道日结拼多多特殊方法
 *
 */
@Service
public class PddChannelSettlement implements ChannelSettlement {

    @Resource
    private ChannelActualPayFlowMapper channelActualPayFlowMapper;

    @Override
    public String getBusinessType(Integer businessType) {
        //拼多多渠道日结取业务类型名称差异化
        return PddFlowBusinessTypeEnum.getName(businessType);
    }

    @Override
    public String getScheduleOneTransBusinessName() {
        // Fixed display name used for this channel's transfer and recharge line.
        return "商户转账充值";
    }

    @Override
    public List<Integer> listNoBillingTypeEnums() {
        //拼多多渠道日结所需排除的计费类型，如充值/提现
        return Arrays.asList(new Integer[]{
                PddFlowFinanceTypeEnum.CASH_WITHDRAWAL.getValue(), //商家转账-提现
                PddFlowFinanceTypeEnum.RECHARGE.getValue() //商家转账-充值
        });
    }

    @Override
    public List<Integer> listInBillingTypeEnums() {
        //拼多多渠道日结仅需取特定计费类型,无则全量
        return null;
    }

    /**
     * Null means no business type is excluded.
     */
    @Override
    public List<Integer> listNoBusinessTypeEnums() {
        //拼多多渠道日结所需排除的业务类型,无
        return null;
    }

    /**
     * 查询渠道经分实体汇总数据
     * @param map dw参数
     * @return list
     */
    @Override
    public List<ChannelBookkeepingProcessDTO> queryBusinessStaticsBookkeepingProcessListByParams(Map<String, Object> map) {
        List<ChannelBookkeepingProcessDTO> list = new ArrayList<>();
            //拼多多渠道日结转账充值特殊取数逻辑
            //按对应计费类型汇总
            map.put("inBillingTypeEnums",Arrays.asList(new Integer[]{
                    PddFlowFinanceTypeEnum.CASH_WITHDRAWAL.getValue(), //商家转账-提现
                    PddFlowFinanceTypeEnum.RECHARGE.getValue() //商家转账-充值
            }));
            // This first query sees only inBillingTypeEnums, so it returns the withdrawal and
            // recharge totals grouped by billing type.
            List<ChannelBookkeepingProcessDTO> billingTypeProcessDTOList = channelActualPayFlowMapper.groupSumAmountByBillingType(map);
            list.addAll(billingTypeProcessDTOList);
            //在排除上述计费类型情况下按业务类型汇总
            map.put("noBillingTypeEnums",Arrays.asList(new Integer[]{
                    PddFlowFinanceTypeEnum.CASH_WITHDRAWAL.getValue(), //商家转账-提现
                    PddFlowFinanceTypeEnum.RECHARGE.getValue() //商家转账-充值
            }));
            // When this runs, the map still holds inBillingTypeEnums from the first query. Both
            // keys remain in the caller's map after return.
            List<ChannelBookkeepingProcessDTO> flowProcessDTOList = channelActualPayFlowMapper.groupSumAmountByType(map);
            list.addAll(flowProcessDTOList);
        // Drops null rows from either query. An empty input gives an empty list, never null.
        return list.stream().filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
    }

    @Override
    public void setDiffStaticsPO(ChannelBookkeepingBusinessStaticsPO channelBookkeepingBusinessStaticsPO, ChannelBookkeepingProcessDTO processDTO){
        if(ObjectUtil.isNotEmpty(processDTO)){
            //渠道日结对不同计费类型需不同业务类型大类映射
            Integer billType = processDTO.getBillingTypeEnum();
            // The group is chosen by billing type, while the name below comes from business type.
            // A recharge row therefore groups by its billing type whatever its business type is.
            PddBusinessTypeGroupEnum pddBusinessTypeGroupEnum = PddBusinessTypeGroupEnum.getByBillingTypeEnum(billType);
            channelBookkeepingBusinessStaticsPO.setBusinessTypeGroupEnum(pddBusinessTypeGroupEnum.getKey());
            channelBookkeepingBusinessStaticsPO.setBusinessTypeGroup(pddBusinessTypeGroupEnum.getValue());
            channelBookkeepingBusinessStaticsPO.setBusinessTypeEnum(processDTO.getBusinessTypeEnum());
            channelBookkeepingBusinessStaticsPO.setBusinessType(PddFlowBusinessTypeEnum.getName(processDTO.getBusinessTypeEnum()));

            channelBookkeepingBusinessStaticsPO.setIncomeAmount(processDTO.getIncomeAmount());
            channelBookkeepingBusinessStaticsPO.setPayAmount(processDTO.getPayAmount());
            channelBookkeepingBusinessStaticsPO.setTotalAmount(processDTO.getTotalAmount());
        }else {
            //无对应经分数据，判定为合计，取相关合并内容
            channelBookkeepingBusinessStaticsPO.setBusinessTypeGroupEnum(PddBusinessTypeGroupEnum.TRANS_TOTAL.getKey());
            // Only the group fields are set for the total line. The type and the amounts are left
            // untouched.
            channelBookkeepingBusinessStaticsPO.setBusinessTypeGroup(PddBusinessTypeGroupEnum.TRANS_TOTAL.getValue());
        }
    }
}
