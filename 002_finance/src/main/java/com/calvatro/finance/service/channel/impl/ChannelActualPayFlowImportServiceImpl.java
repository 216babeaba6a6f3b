/*
 * Reads and sums a channel's imported actual payment flow rows. The list query turns each row's
 * numeric billing type into its name using the channel finance types fetched with argument 0 and
 * keyed by channel code. The count query delegates straight to the mapper. sumFlowAmount builds a
 * time-range query for one channel and store, adds a channel-specific type filter for JD and
 * Kuaishou, and returns the mapper's sum as a settlement bill row.
 */
package com.calvatro.finance.service.channel.impl;

import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.business.manage.pop.KuaishouEnumParseServiceImpl;
import com.calvatro.finance.business.mapper.channel.ChannelActualFlowImportMapper;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.enums.channel.JdFlowFinanceTypeEnum;
import com.calvatro.finance.model.enums.channel.KuaishouFlowBusinessTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelActualFlowImportPO;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;
import com.calvatro.finance.model.vo.channel.ChannelActualPayFlowImportVO;
import com.calvatro.finance.service.channel.ChannelActualPayImportFlowService;
import com.calvatro.finance.service.channel.ChannelTypeService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class ChannelActualPayFlowImportServiceImpl extends OdyEntityService<ChannelActualFlowImportPO, ChannelActualPayFlowImportVO, PageQueryArgs, QueryArgs, ChannelActualFlowImportMapper> implements ChannelActualPayImportFlowService {
    @Resource
    private ChannelActualFlowImportMapper channelActualFlowImportMapper;
    @Resource
    private KuaishouEnumParseServiceImpl kuaishouEnumParseService;
    @Resource
    private ChannelTypeService channelTypeService;
    @Override
    protected ChannelActualFlowImportMapper getMapper() {
        return channelActualFlowImportMapper;
    }

    @Override
    public List<ChannelActualPayFlowImportVO> queryChannelActualPayImportFlowList(ActualPayFlowDTO baseParam) {
        List<ChannelActualFlowImportPO> channelActualPayFlowPOS = channelActualFlowImportMapper.selectActualPayFlowFileList(baseParam);
        // Picks this channel's name-to-number map from the finance types fetched with argument 0.
        Map<String, Integer> fianceTypeMap = channelTypeService.queryChannelFianceType(0).get(baseParam.getChannelCode());
        // Inverts the map to number-to-name. If two names share one number, toMap throws
        // IllegalStateException.
        Map<Integer, String> fianceTypeEnumMap = fianceTypeMap.entrySet().stream().collect(Collectors.toMap(Map.Entry::getValue, Map.Entry::getKey));
        return channelActualPayFlowPOS.stream().map(p -> {
            ChannelActualPayFlowImportVO vo = new ChannelActualPayFlowImportVO();
            BeanUtils.copyProperties(p, vo);
            // A billing type number with no entry in the inverted map leaves billingTypeStr null.
            String billingTypeStr = fianceTypeEnumMap.get(p.getBillingTypeEnum());
            vo.setBillingTypeStr(billingTypeStr);
            return vo;
        }).collect(Collectors.toList());
    }

    @Override
    public Integer queryChannelActualPayImportFlowCount(ActualPayFlowDTO baseParam) {
        return channelActualFlowImportMapper.queryChannelActualPayImportFlowCount(baseParam);
    }

    @Override
    public ChannelSettlementBillPO sumFlowAmount(ChannelBaseParamDTO dto, ChannelParamDTO channelParamDTO) {
        ActualPayFlowDTO actualPayFlowDTO = new ActualPayFlowDTO();
        String channelCode = channelParamDTO.getChannelCode();
        actualPayFlowDTO.setChannelCode(channelCode);
        actualPayFlowDTO.setStoreId(channelParamDTO.getStoreId());
        // The range starts at the start date passed through FinDateUtils.getStartTime and ends at
        // the end date exactly as given.
        actualPayFlowDTO.setStartTime(FinDateUtils.getStartTime(dto.getStartDate()));
        Date date = dto.getEndDate();
        actualPayFlowDTO.setEndTime(date);
        // 京东按转账和提现设置账户类型
        if(ChannelEnum.JD.getCode().equals(channelCode)){
            List<Integer> accountTypeList = Arrays.asList(JdFlowFinanceTypeEnum.TRANSFER.getValue(),JdFlowFinanceTypeEnum.CASH_WITHDRAWAL.getValue());
            actualPayFlowDTO.setAccountTypeList(accountTypeList);
        }
        if(ChannelEnum.KUAISHOU.getCode().equals(channelCode)){
            List<Integer> filterBusinessEnums = Collections.singletonList(KuaishouFlowBusinessTypeEnum.PAYMENT_SETTLEMENT.getValue());//快手按回款结算过滤业务类型
            // For Kuaishou, the business types to sum are the wallet types that
            // kuaishouEnumParseService derives from argument 0 and the payment settlement value.
            List<Integer> businessTypes = kuaishouEnumParseService.getFilterWalletBusinessTypes(0, filterBusinessEnums);
            actualPayFlowDTO.setBusinessTypeList(businessTypes);
        }
        // The mapper applies whichever filters were set and returns the totals as a
        // ChannelSettlementBillPO.
        return channelActualFlowImportMapper.sumImportActual(actualPayFlowDTO);
    }
}
