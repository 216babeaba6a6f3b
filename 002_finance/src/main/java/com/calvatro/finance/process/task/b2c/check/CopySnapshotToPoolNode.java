/*
 * Liteflow node that builds a CheckCopyDTO from the request data and hands it to
 * CommonSnapshotCopyProcess with CheckSnapshotMapper to copy snapshot rows. The selection uses the
 * platform, an optional single store and channel, and the month before the request start date. It
 * also uses three check-status keys and the UNDO manual-processing status.
 */
package com.calvatro.finance.process.task.b2c.check;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2c.CheckSnapshotMapper;
import com.calvatro.finance.model.dto.b2c.CheckCopyDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.dto.b2c.StoreSettingDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.ChannelEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.process.task.b2c.CommonSnapshotCopyProcess;
import com.calvatro.finance.utils.DateUtils;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.Arrays;
import java.util.List;

/**
 * 将数据拷贝待处理池
 */
@LiteflowComponent("copySnapshotToPoolNode")
public class CopySnapshotToPoolNode extends NodeComponent {


    @Override
    public void process() throws Exception {
        ErpPaymentChainDTO erpPaymentChainDTO = this.getRequestData();
        CheckCopyDTO checkCopyDTO = new CheckCopyDTO();
        checkCopyDTO.setPlatformCodeEnum(erpPaymentChainDTO.getPlatformCodeEnum());
        List<StoreSettingDTO> storeSettingDTOList = erpPaymentChainDTO.getStoreSettingDTOList();
        // Store and channel are filled in only when there is exactly one store setting; with none
        // or several, both stay unset in the DTO.
        if (ObjectUtil.isNotEmpty(storeSettingDTOList) && storeSettingDTOList.size() == 1) {
            StoreSettingDTO storeSettingDTO = storeSettingDTOList.get(0);
            checkCopyDTO.setStoreSettingDTO(storeSettingDTO);
            checkCopyDTO.setChannelEnum(ChannelEnum.getByCode(storeSettingDTO.getChannelCode()));
        }
        // The bill date is the first day of the month before the request start date.
        checkCopyDTO.setBillDate(DateUtils.getPreMonthFistDay(erpPaymentChainDTO.getStartDate()));
        // Only rows in one of these three check statuses are selected.
        checkCopyDTO.setCheckStatus(Arrays.asList(ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey(), ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey(), ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey()));
        checkCopyDTO.setManualProcessingStatus(ManualProcessingStatusEnum.UNDO.getKey());
        new CommonSnapshotCopyProcess(checkCopyDTO, CheckSnapshotMapper.class).copy();
    }
}
