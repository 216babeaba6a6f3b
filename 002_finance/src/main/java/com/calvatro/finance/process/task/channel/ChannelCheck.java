/*
 * Per-channel contract for checking, resolved by ChannelBeanFactory.createChannelCheck from a bean
 * name ending in "ChannelCheck". Implementations supply how records are put into and compared in
 * the check pool.
 */
package com.calvatro.finance.process.task.channel;

import com.calvatro.finance.model.po.ChannelOfflineActualBillPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayBillPO;
import com.calvatro.finance.model.po.channel.ChannelActualPayFlowPO;
import com.calvatro.finance.model.po.channel.ChannelCheckPoolPO;
import com.calvatro.finance.model.po.channel.ChannelErpBillPO;
import com.calvatro.finance.model.po.channel.CheckPoolQueryParam;

import java.util.List;

/**
 * @description: 渠道对账，待定方法
 */
public interface ChannelCheck {

    /**
     * 同步核对码到核对池
     *
     * @param paramDTO
     */
    void syncOrderCodeToPool(ChannelCheckParamDTO paramDTO);

    /**
     * 是否是外部单号
     *
     * @return
     */
    Boolean getOutOrderFlag();

    /**
     * Each of these five methods takes a record of a different persisted type and returns a
     * String. The implementation decides which of the record's values is returned.
     */
    String getActualBillCheckFieldValue(ChannelActualPayBillPO actualPayBillPO);

    String getActualFlowCheckFieldValue(ChannelActualPayFlowPO actualPayFlowPO);

    String getErpBillCheckFieldValue(ChannelErpBillPO erpBillPO);

    String getOfflineActualBillCheckFieldValue(ChannelOfflineActualBillPO offlineActualBillPO);

    String getCheckPoolCheckFieldValue(ChannelCheckPoolPO checkPoolPO);

    /**
     * Returns void, so its effect can reach the caller only through changes to queryParam or other
     * side effects.
     */
    void checkPoolCheckFieldQryParam(CheckPoolQueryParam queryParam, List<String> statusList);

    /**
     * erp账单合并到对账池
     */
    void erpMergePool(List<ChannelErpBillPO> noJoinCheckErpBills, ChannelCheckPoolPO noJoinCheckPool);

    /**
     * Also void. Any amount change has to be written into the given actualBill or poolPO objects.
     */
    void actualIntoPoolAmountProcess(ChannelActualPayBillPO actualBill, ChannelCheckPoolPO poolPO);

    /**
     * 对账：定位差异原因
     */
    void locateDiffReason(ChannelCheckParamDTO checkParamDTO);
}
