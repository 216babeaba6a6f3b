/*
 * Snapshots unresolved mismatches for the current loop item. It copies the item into a
 * CheckCopyDTO, adds the platform code, and selects the three mismatch statuses with manual
 * processing UNDO. It then runs CommonSnapshotCopyProcess with CheckPoolMapper, so these records
 * go to the pool snapshot rather than the processed one.
 */
package com.calvatro.finance.process.task.b2c.check.snapshot;

import cn.hutool.core.bean.BeanUtil;

import com.calvatro.finance.business.mapper.b2c.CheckPoolMapper;
import com.calvatro.finance.model.dto.b2c.CheckCopyDTO;
import com.calvatro.finance.model.dto.b2c.CheckIteratorDTO;
import com.calvatro.finance.model.dto.b2c.ErpPaymentChainDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.process.task.b2c.CommonSnapshotCopyProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.Arrays;

@LiteflowComponent("snapshotPoolNode")
public class SnapshotPoolNode extends NodeComponent {
    @Override
    public void process() throws Exception {

        ErpPaymentChainDTO erpPaymentChainDTO = this.getRequestData();
        CheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();

        CheckCopyDTO checkCopyDTO = BeanUtil.copyProperties(checkIteratorDTO, CheckCopyDTO.class);
        checkCopyDTO.setPlatformCodeEnum(erpPaymentChainDTO.getPlatformCodeEnum());
        // These are the same three statuses the processed snapshot node uses. Only the manual
        // processing status below separates the two nodes' selections.
        checkCopyDTO.setCheckStatus(Arrays.asList(ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey(),
                ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey(),
                ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey()));
        // UNDO keeps records that nobody has handled manually yet, while the processed node takes
        // DONE records.
        checkCopyDTO.setManualProcessingStatus(ManualProcessingStatusEnum.UNDO.getKey());
        // A new copy process is built on every call, so no state carries over between loop
        // iterations.
        new CommonSnapshotCopyProcess(checkCopyDTO, CheckPoolMapper.class).copy();
    }
}
