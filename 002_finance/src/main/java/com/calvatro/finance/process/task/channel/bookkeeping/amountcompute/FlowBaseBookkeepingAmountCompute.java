/*
 * Shared base for computations driven by the channel's actual pay flow. initSelfField builds a
 * per-instance query map from the inherited bill date, channel, store and business-type settings.
 * innerCompute then fetches rows through getProcessDTOList, drops null rows, stamps each row with
 * the channel payment type and hands the rows to the subclass's getBookkeepingPOs. initSelfField
 * must run before innerCompute, because params is null until then.
 */
package com.calvatro.finance.process.task.channel.bookkeeping.amountcompute;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.common.utils.DateUtils;
import com.calvatro.finance.business.common.utils.FinDateUtils;
import com.calvatro.finance.model.dto.channel.ChannelBookkeepingProcessDTO;
import com.calvatro.finance.model.enums.channel.ChannelPaymentTypeEnum;
import com.calvatro.finance.model.po.channel.ChannelBookkeepingPO;
import com.calvatro.finance.process.task.channel.ChannelSettlementParamDTO;
import com.calvatro.finance.process.task.channel.bookkeeping.BaseBookkeepingAmountCompute;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 渠道支付平台流水金额计算基类
 */
public abstract class FlowBaseBookkeepingAmountCompute extends BaseBookkeepingAmountCompute {

    /**
     * Mutable query map shared by this class and its subclasses, which add further keys before
     * running their own queries.
     */
    protected Map<String, Object> params;

    public FlowBaseBookkeepingAmountCompute(ChannelPaymentTypeEnum channelPaymentTypeEnum) {
        super(channelPaymentTypeEnum);
    }

    @Override
    public void initSelfField(ChannelSettlementParamDTO dto) {
        // Superclass initialisation runs first so that billDate, channelCode, storeId and
        // inBusinessTypeEnums are set before they are read below.
        super.initSelfField(dto);
        //初始化流水查询参数
        Map<String, Object> params = new HashMap<>();
        params.put("channelPaymentType", channelPaymentTypeEnum.getKey());
        params.put("billMonth", DateUtils.getFirstDayOfMonth(billDate));
        params.put("startTime", FinDateUtils.getStartTime(DateUtils.getFirstDayOfMonth(billDate)));
        params.put("endTime", FinDateUtils.getEndTime(billDate));
        params.put("channelCode", channelCode);
        params.put("storeId", storeId);
        params.put("inBusinessTypeEnums", inBusinessTypeEnums);
        this.params = params;
    }


    @Override
    public List<ChannelBookkeepingPO> innerCompute() {
        List<ChannelBookkeepingProcessDTO> deductProcessDTOList = getProcessDTOList();
        deductProcessDTOList =  deductProcessDTOList.stream().filter(ObjectUtil::isNotEmpty).collect(Collectors.toList());
        deductProcessDTOList.stream().forEach(o -> {
            o.setChannelPaymentType(channelPaymentTypeEnum.getKey());
        });
        return getBookkeepingPOs(deductProcessDTOList);
    }

    /**
     * Default row source, grouped by business type. Subclasses may override it to change the
     * query.
     */
    public List<ChannelBookkeepingProcessDTO> getProcessDTOList() {
        return channelActualPayFlowMapper.groupSumAmountByType(params);
    }

    public abstract List<ChannelBookkeepingPO> getBookkeepingPOs(List<ChannelBookkeepingProcessDTO> processDTOList);

}
