/*
 * Declares service operations on CheckWalletImportActualFlowPO records. It adds a list query and a
 * count query that take the same ActualPayFlowDTO type, an amount sum that is returned inside a
 * ChannelSettlementBillPO, and two bill-generation calls driven by an ErpPaymentChainDTO.
 */
package com.calvatro.finance.service.b2c;

import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.channel.ChannelParamDTO;
import com.calvatro.finance.model.dto.merchant.ActualPayFlowDTO;
import com.calvatro.finance.model.enums.channel.ChannelBaseParamDTO;
import com.calvatro.finance.model.po.b2c.CheckWalletImportActualFlowPO;
import com.calvatro.finance.model.po.channel.ChannelSettlementBillPO;
import com.calvatro.finance.model.vo.b2c.CheckWalletImportActualFlowVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * <p>
 * 渠道导入钱包支付实际财务流水 服务类
 * </p>
 */
public interface CheckWalletImportActualFlowService extends IBaseService<Long, CheckWalletImportActualFlowPO, IEntity, CheckWalletImportActualFlowVO, PageQueryArgs, QueryArgs> {
    /**
     * Returns an unpaged List, and shares its ActualPayFlowDTO parameter type with the count
     * method below, so one DTO can serve both calls.
     */
    List<CheckWalletImportActualFlowVO> queryChannelActualPayImportFlowList(ActualPayFlowDTO actualPayFlowDTO);
    /**
     * Returns a boxed Integer, so unboxing a null result into an int would throw a
     * NullPointerException.
     */
    Integer queryChannelActualPayImportFlowCount(ActualPayFlowDTO actualPayFlowDTO);

    /**
     * Needs both a ChannelBaseParamDTO and a ChannelParamDTO, and returns the sum inside a
     * ChannelSettlementBillPO rather than as a bare number.
     */
    ChannelSettlementBillPO sumFlowAmount(ChannelBaseParamDTO channelBaseParamDTO, ChannelParamDTO channelParamDTO);

    /**
     * The import variant here and the online variant below take the same ErpPaymentChainDTO input
     * and return nothing.
     */
    void generateImportWalletBill(ErpPaymentChainDTO erpPaymentChainDTO);
    void generateOnlineWalletBill(ErpPaymentChainDTO erpPaymentChainDTO);
}
