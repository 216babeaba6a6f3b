/*
 * Supplies Jd-specific daily-settlement rules. Business-type names come from
 * JdFlowBusinessTypeEnum, and the transfer and cash-withdrawal billing types are taken from
 * imported flows. The business-transfer and cash-withdrawal business types are excluded.
 * Statistics rows are read from both the pay-flow mapper and the imported-flow mapper and
 * concatenated. Each row is then mapped onto a statistics entity through its business-type group,
 * and a null row marks the total line.
 */
package com.calvatro.finance.process.task.channel.bean;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.business.mapper.channel.ChannelActualPayFlowMapper;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.JdBusinessTypeGroupEnum;
import com.calvatro.finance.model.enums.channel.JdFlowBusinessTypeEnum;
import com.calvatro.finance.model.enums.channel.JdFlowFinanceTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingBusinessStaticsPO;
import com.calvatro.finance.process.task.channel.ChannelSettlement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 渠道日结京东特殊方法
 *
 */
@Service
public class JdChannelSettlement implements ChannelSettlement {

    //京东日结需要导入渠道的计费类型
    private static final Integer[] IMPORT_BOOKKEEPING_BILLING_TYPE = {
            JdFlowFinanceTypeEnum.TRANSFER.getValue(),//转账
            JdFlowFinanceTypeEnum.CASH_WITHDRAWAL.getValue()//提现
    };

    @Resource
    private ChannelActualPayFlowMapper channelActualPayFlowMapper;
    @Resource
    private ChannelActualFlowImportMapper channelActualFlowImportMapper;

    @Override
    public String getBusinessType(Integer businessType) {
        //京东渠道日结取业务类型名称差异化
        return JdFlowBusinessTypeEnum.getName(businessType);
    }

    @Override
    public String getScheduleOneTransBusinessName() {
        // Fixed display name used for the single transfer line of this channel.
        return "商户内转账";
    }

    /**
     * Null means no billing type is excluded, so callers must handle null rather than an empty
     * list.
     */
    @Override
    public List<Integer> listNoBillingTypeEnums() {
        //京东渠道日结无排除计费类型
        return null;
    }

    @Override
    public List<Integer> listInBillingTypeEnums() {
        // Arrays.asList gives a fixed-size view backed by the shared static array. Add or remove
        // throws, and set would change the array for every later caller.
        return Arrays.asList(IMPORT_BOOKKEEPING_BILLING_TYPE);
    }

    @Override
    public List<Integer> listNoBusinessTypeEnums() {
        return Arrays.asList(
                JdFlowBusinessTypeEnum.BUSINESS_TRANSFER.getValue(),
                JdFlowBusinessTypeEnum.CASH_WITHDRAWAL.getValue()
        );
    }

    /**
     * 查询渠道经分实体汇总数据
     *
     * @param map dw参数
     * @return list
     */
    @Override
    public List<ChannelBookkeepingProcessDTO> queryBusinessStaticsBookkeepingProcessListByParams(Map<String, Object> map) {
        // This key is written into the caller's map and stays there after return. Both mapper
        // queries below receive the same map.
        map.put("billingTypeList", Arrays.asList(IMPORT_BOOKKEEPING_BILLING_TYPE));
        List<ChannelBookkeepingProcessDTO> flowProcessDTOList = channelActualPayFlowMapper.groupSumAmountByType(map);
        List<ChannelBookkeepingProcessDTO> importFlowProcessDTOList = channelActualFlowImportMapper.groupSumAmountByBillingType(map);

        //合并数据
        List<ChannelBookkeepingProcessDTO> processDTOList = new ArrayList<>(flowProcessDTOList);
        // A plain concatenation with no merging by type. A type returned by both queries appears
        // as two rows.
        processDTOList.addAll(importFlowProcessDTOList);
        return processDTOList;
    }

    @Override
    public void setDiffStaticsPO(ChannelBookkeepingBusinessStaticsPO channelBookkeepingBusinessStaticsPO, ChannelBookkeepingProcessDTO processDTO){
        // Hutool treats a non-string object as empty only when it is null, so a null row takes the
        // total branch.
        if(ObjectUtil.isNotEmpty(processDTO)){
            //将渠道经分查询到的数据设置到实体内
            Integer businessType = processDTO.getBusinessTypeEnum();
            // The group is looked up by business type. PddChannelSettlement groups by billing type
            // instead.
            JdBusinessTypeGroupEnum jdBusinessTypeGroupEnum = JdBusinessTypeGroupEnum.getByBusinessTypeEnum(businessType);
            channelBookkeepingBusinessStaticsPO.setBusinessTypeGroupEnum(jdBusinessTypeGroupEnum.getKey());
            channelBookkeepingBusinessStaticsPO.setBusinessTypeGroup(jdBusinessTypeGroupEnum.getValue());
            channelBookkeepingBusinessStaticsPO.setBusinessTypeEnum(businessType);
            channelBookkeepingBusinessStaticsPO.setBusinessType(JdFlowBusinessTypeEnum.getName(businessType));

            channelBookkeepingBusinessStaticsPO.setIncomeAmount(processDTO.getIncomeAmount());
            channelBookkeepingBusinessStaticsPO.setPayAmount(processDTO.getPayAmount());
            channelBookkeepingBusinessStaticsPO.setTotalAmount(processDTO.getTotalAmount());
        }else {
            //无对应经分数据，判定为合计，取相关合并内容
            channelBookkeepingBusinessStaticsPO.setBusinessTypeGroupEnum(JdBusinessTypeGroupEnum.TRANS_TOTAL.getKey());
            // The total branch sets only the group fields. The type and the amounts stay as they
            // already were on the entity.
            channelBookkeepingBusinessStaticsPO.setBusinessTypeGroup(JdBusinessTypeGroupEnum.TRANS_TOTAL.getValue());
        }
    }
}
