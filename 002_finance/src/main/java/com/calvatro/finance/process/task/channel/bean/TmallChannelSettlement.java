/*
 * Supplies the Tmall-specific rules used in channel settlement. Business-type names come from the
 * Tmall flow enum, and recharge and withdrawal are listed as excluded business types. Grouped flow
 * sums are read through the actual-pay-flow mapper. setDiffStaticsPO fills a statistics row from
 * one grouped sum, or builds the transaction-total group row when no sum is given.
 */
package com.calvatro.finance.process.task.channel.bean;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.BusinessTypeGroupEnum;
import com.calvatro.finance.model.enums.channel.TmallBusinessTypeGroupEnum;
import com.calvatro.finance.model.enums.channel.TmallFlowBusinessTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingBusinessStaticsPO;
import com.calvatro.finance.process.task.channel.ChannelSettlement;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class TmallChannelSettlement implements ChannelSettlement {

    @Resource
    private ChannelActualPayFlowMapper channelActualPayFlowMapper;

    @Override
    public String getBusinessType(Integer businessTypeEnum) {
        return TmallFlowBusinessTypeEnum.getName(businessTypeEnum);
    }

    @Override
    public String getScheduleOneTransBusinessName() {
        return "商户转账充值";
    }

    @Override
    public List<Integer> listNoBillingTypeEnums() {
        // Both billing-type lists are null for Tmall, so any caller that stores them as query
        // parameters stores null, not an empty list.
        return null;
    }

    @Override
    public List<Integer> listInBillingTypeEnums() {
        return null;
    }

    @Override
    public List<Integer> listNoBusinessTypeEnums() {
        // Recharge and withdrawal values form the excluded business-type list. The total
        // computation passes this list as noBusinessTypeEnums to its flow sum query.
        return Arrays.asList(TmallFlowBusinessTypeEnum.RECHARGE.getValue(), TmallFlowBusinessTypeEnum.WITHDRAWAL.getValue());
    }

    @Override
    public List<ChannelBookkeepingProcessDTO> queryBusinessStaticsBookkeepingProcessListByParams(Map<String, Object> params){
        // The mapper query groups sums by business type and uses the caller's params map
        // unchanged.
        List<ChannelBookkeepingProcessDTO> flowProcessDTOList =  channelActualPayFlowMapper.groupSumAmountByType(params) ;
        return flowProcessDTOList;
    }

    /**
     * 设置汇总的业务总额
     */
    @Override
    public void setDiffStaticsPO(ChannelBookkeepingBusinessStaticsPO staticsPO, ChannelBookkeepingProcessDTO processDTO){
        // ObjectUtil.isNotEmpty is false for a null DTO, which selects the transaction-total
        // branch below.
        if (ObjectUtil.isNotEmpty(processDTO)) {
            Integer businessTypeEnum = processDTO.getBusinessTypeEnum();
            // The group is looked up from the row's business type, so each type gets its Tmall
            // group key and label.
            TmallBusinessTypeGroupEnum tmallBusinessTypeGroupEnum = TmallBusinessTypeGroupEnum.getByBusinessTypeEnum(businessTypeEnum);
            staticsPO.setBusinessTypeGroupEnum(tmallBusinessTypeGroupEnum.getKey());
            staticsPO.setBusinessTypeGroup(tmallBusinessTypeGroupEnum.getValue());

            staticsPO.setBusinessTypeEnum(businessTypeEnum);
            staticsPO.setBusinessType(TmallFlowBusinessTypeEnum.getName(businessTypeEnum));
            staticsPO.setIncomeAmount(processDTO.getIncomeAmount());
            staticsPO.setPayAmount(processDTO.getPayAmount());
            staticsPO.setTotalAmount(processDTO.getTotalAmount());
        } else {
            // A null DTO yields a row that carries only the TRANS_TOTAL group; the type and
            // amounts keep whatever the PO already held.
            staticsPO.setBusinessTypeGroupEnum(BusinessTypeGroupEnum.TRANS_TOTAL.getKey());
            staticsPO.setBusinessTypeGroup(BusinessTypeGroupEnum.TRANS_TOTAL.getValue());
        }
    }
}
