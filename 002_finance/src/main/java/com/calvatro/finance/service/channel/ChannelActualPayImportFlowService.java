/*
 * Declares the service for imported actual pay flow records stored as ChannelActualFlowImportPO.
 * It adds a list query and a matching count over ActualPayFlowDTO, plus an amount summation whose
 * result comes back as a settlement bill.
 */
package com.calvatro.finance.service.channel;

import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.po.channel.ChannelActualFlowImportPO;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;
import com.calvatro.finance.model.vo.channel.ChannelActualPayFlowImportVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

public interface ChannelActualPayImportFlowService extends IBaseService<Long, ChannelActualFlowImportPO, IEntity, ChannelActualPayFlowImportVO, PageQueryArgs, QueryArgs> {

    /**
     * Shares ActualPayFlowDTO with the count query below, so paged rows and their total use one
     * filter.
     */
    List<ChannelActualPayFlowImportVO> queryChannelActualPayImportFlowList(ActualPayFlowDTO actualPayFlow);

    Integer queryChannelActualPayImportFlowCount(ActualPayFlowDTO actualPayFlow);

    /**
     * Takes both a base parameter and a channel parameter. It returns the result as a
     * ChannelSettlementBillPO rather than a bare number, so the summed amounts arrive in
     * settlement-bill form.
     */
    ChannelSettlementBillPO sumFlowAmount(ChannelBaseParamDTO paramDTO, ChannelParamDTO channelParamDTO);
}
