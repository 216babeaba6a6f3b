package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.enums.ImportBatchFlowTypeEnum;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.po.ChannelOfflineActualBillPO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 线下渠道实际支付
 */
public interface OfflineActualBillService extends IBaseService<Long, ChannelOfflineActualBillPO, IEntity, ChannelOfflineActualBillPO, PageQueryArgs, QueryArgs> {

    /**
     * 从实际支付拉取
     */
    void sync(ChannelBaseParamDTO baseParamDTO);

    /**
     * 从原始积木单生成线下渠道积木单
     */
    void syncOfflineDataToBill(ChannelBaseParamDTO baseParamDTO,ChannelParamDTO channelParamDTO,ImportBatchFlowTypeEnum flowTypeEnum);
}
