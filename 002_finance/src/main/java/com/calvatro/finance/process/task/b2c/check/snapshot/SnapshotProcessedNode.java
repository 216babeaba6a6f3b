/*
 * Snapshots mismatches that have already been handled manually for the current loop item. It uses
 * the same three mismatch statuses as the pool node, but with manual processing DONE, and passes
 * the DTO with CheckPoolProcessedMapper to CommonSnapshotCopyProcess. With the pool node, it
 * splits mismatched records by whether they were processed.
 */
package com.calvatro.finance.process.task.b2c.check.snapshot;

import cn.hutool.core.bean.BeanUtil;

import com.calvatro.finance.business.mapper.b2c.CheckPoolProcessedMapper;
import com.calvatro.finance.model.dto.b2c.CheckCopyDTO;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.process.task.b2c.CommonSnapshotCopyProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.Arrays;

@LiteflowComponent("snapshotProcessedNode")
public class SnapshotProcessedNode extends NodeComponent {
    @Override
    public void process() throws Exception {

        ErpPaymentChainDTO erpPaymentChainDTO = this.getRequestData();
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();

        // Properties are copied from the loop item first, so the explicit setters below override
        // any same-named copied values.
        CheckCopyDTO checkCopyDTO = BeanUtil.copyProperties(checkIteratorDTO, CheckCopyDTO.class);
        checkCopyDTO.setCheckStatus(Arrays.asList(ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey(),
                ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey(),
                ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey()));
        // DONE is the only difference from the pool node's filter, where UNDO is used.
        checkCopyDTO.setManualProcessingStatus(ManualProcessingStatusEnum.DONE.getKey());
        // The platform code comes from the request data because the loop item supplies the store
        // context but not the platform enum.
        checkCopyDTO.setPlatformCodeEnum(erpPaymentChainDTO.getPlatformCodeEnum());
        new CommonSnapshotCopyProcess(checkCopyDTO, CheckPoolProcessedMapper.class).copy();
    }
}
