/*
 * Decides, as a LiteFlow if-node, whether the snapshot branch runs for the current loop item,
 * applying three gates in order. First, a store configured for manual reconciliation is refused,
 * except in snapshot chains or history runs. Second, the bill date must be a month end. Third, a
 * non-platform channel needs a settlement bill with normal check status for that store and month.
 */
package com.calvatro.finance.process.task.b2c.check.snapshot;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.finance.business.mapper.channel.ChannelSettlementBillMapper;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.enums.b2c.ChainEnum;
import com.calvatro.finance.model.enums.fin.merchant.FinCommonEnum;
import com.calvatro.finance.utils.DateUtils;
import com.calvatro.project.support.base.db.Q;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeIfComponent;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@LiteflowComponent("allowSnapshotNode")
public class AllowSnapshotNode extends NodeIfComponent {
    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Resource
    private ChannelSettlementBillMapper channelSettlementBillMapper;

    @Override
    public boolean processIf() throws Exception {
        ErpPaymentChainDTO erpPaymentChainDTO = this.getRequestData();
        ChainEnum chainEnum = erpPaymentChainDTO.getChainEnum();
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
        // The manual-reconciliation gate applies only when the chain is not the snapshot chain and
        // the history flag is null or false, so a null flag counts as false.
        if (!ChainEnum.SNPASHOT.equals(chainEnum) && (ObjectUtil.isEmpty(erpPaymentChainDTO.getDoHistoryFlag()) || !erpPaymentChainDTO.getDoHistoryFlag())) {
            StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();

            // A snapshot type equal to ABNORMAL marks the store as manually reconciled, so the
            // node logs a warning and returns false.
            if (FinCommonEnum.ABNORMAL.getKey().equals(storeSettingDTO.getSnapshotType())) {
                logger.warn("店铺【{}，（{}）】配置了手动对账", storeSettingDTO.getStoreName(), storeSettingDTO.getStoreId());
                return false;
            }
        }

        //是否月末
        Boolean monthCheck = DateUtils.isMonthEnd(checkIteratorDTO.getBillDate());
        // Any date that DateUtils.isMonthEnd rejects ends the check here, before any database
        // query.
        if (!monthCheck) {
            return false;
        }

        //控制结算单不存在的时候不快照
        boolean settlementCheck = true;
        // Platform channels skip the query, so settlementCheck keeps its initial true.
        if (!erpPaymentChainDTO.getPlatformCodeEnum().getIsPlatform()) {

            StoreSettingDTO storeSettingDTO = checkIteratorDTO.getStoreSettingDTO();
            Date billDate = checkIteratorDTO.getBillDate();

            QueryParam queryParam = new Q();
            queryParam.eq("channelCode", storeSettingDTO.getChannelCode());
            queryParam.eq("storeId", storeSettingDTO.getStoreId());
            // Bills are keyed by month through the first day of the bill date's month, so a
            // mid-month date would look up that same month.
            queryParam.eq("billMonth", DateUtils.getFirstDayOfMonth(billDate));
            queryParam.eq("hasCheckStatus", FinCommonEnum.NORMAL.getKey());
            int count = channelSettlementBillMapper.count(queryParam);
            // At least one matching settlement bill allows the snapshot, and zero blocks it.
            settlementCheck = count > 0 ? true : false;
        }

        return settlementCheck;
    }
}
