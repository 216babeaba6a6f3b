package com.calvatro.finance.process.task.b2c.rollback;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.finance.business.mapper.b2c.CheckActualBillMapper;
import com.calvatro.finance.business.mapper.b2c.CheckErpBillMapper;
import com.calvatro.finance.business.mapper.b2c.CheckFreightBillMapper;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.po.b2c.BaseBillCheckInfoPO;
import com.calvatro.finance.model.po.b2c.CheckActualBillPO;
import com.calvatro.finance.model.po.b2c.CheckErpBillPO;
import com.calvatro.finance.model.po.b2c.CheckFreightBillPO;
import com.calvatro.finance.utils.DateUtils;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.List;

import javax.annotation.Resource;

/**
 * 重置账单核对状态: after a re-check or a rollback has deleted the month's check results, the month's ERP, actual
 * and freight bills go back to TO_CHECK, so the into-pool steps load them again. Rows are chosen as
 * the delete nodes choose them (platform, channel unless a platform, the one store, the start date's
 * month).
 */
@LiteflowComponent("resetBillCheckStatusNode")
public class ResetBillCheckStatusNode extends NodeComponent {

    @Resource
    private CheckErpBillMapper checkErpBillMapper;

    @Resource
    private CheckActualBillMapper checkActualBillMapper;

    @Resource
    private CheckFreightBillMapper checkFreightBillMapper;

    @Override
    public void process() throws Exception {
        reset(checkErpBillMapper, new CheckErpBillPO());
        reset(checkActualBillMapper, new CheckActualBillPO());
        reset(checkFreightBillMapper, new CheckFreightBillPO());
    }

    private void reset(BaseJdbcMapper<?, Long> mapper, BaseBillCheckInfoPO billPO) {
        ErpPaymentChainDTO erpPaymentChainDTO = this.getRequestData();
        // The platform code on the PO picks the platform's copy of the bill table.
        billPO.setPlatformCode(erpPaymentChainDTO.getPlatformCodeEnum().getCode());
        billPO.setCheckStatus(ChannelCheckStatusEnum.TO_CHECK.getKey());
        UpdateParam updateParam = new UpdateParam(billPO)
                .withUpdateFields("checkStatus", "updateUserid", "updateUsername", "updateTime");
        updateParam.eq("platformCode", billPO.getPlatformCode());
        if (!erpPaymentChainDTO.getPlatformCodeEnum().getIsPlatform()) {
            updateParam.eq("channelCode", erpPaymentChainDTO.getChannelCode());
        }
        List<StoreSettingDTO> storeSettingDTOList = erpPaymentChainDTO.getStoreSettingDTOList();
        if (ObjectUtil.isNotEmpty(storeSettingDTOList) && storeSettingDTOList.size() == 1) {
            updateParam.eq("storeId", storeSettingDTOList.get(0).getStoreId());
        }
        updateParam.eq("billMonth", DateUtils.getFirstDayOfMonth(erpPaymentChainDTO.getStartDate()));
        mapper.update(updateParam);
    }
}
