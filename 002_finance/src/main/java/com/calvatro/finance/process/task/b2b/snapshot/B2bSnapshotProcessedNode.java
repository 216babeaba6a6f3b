/*
 * Snapshot step for records already handled by hand. For the current B2bCheckIteratorDTO loop
 * item, it builds a copy filter with the channel, the same three mismatch statuses as the pool
 * node and the DONE manual status. It then runs B2bCommonSnapshotCopyProcess bound to
 * B2bCheckPoolProcessedMapper.
 */
package com.calvatro.finance.process.task.b2b.snapshot;

import cn.hutool.core.bean.BeanUtil;

import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolProcessedMapper;
import com.calvatro.finance.model.dto.b2b.B2bCheckCopyDTO;
import com.calvatro.finance.model.dto.b2b.B2bCheckIteratorDTO;
import com.calvatro.finance.model.dto.b2b.ErpOmsChainDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.process.task.b2b.snapshot.process.B2bCommonSnapshotCopyProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.Arrays;

@LiteflowComponent("b2bSnapshotProcessedNode")
public class B2bSnapshotProcessedNode extends NodeComponent {

	@Override
	public void process() throws Exception {
		ErpOmsChainDTO erpOmsChainDTO = this.getRequestData();
		B2bCheckIteratorDTO b2bCheckIteratorDTO  = this.getCurrLoopObj();
		// The loop object must be a B2bCheckIteratorDTO, so this node only works inside such a
		// loop.
		B2bCheckCopyDTO checkCopyDTO = BeanUtil.copyProperties(b2bCheckIteratorDTO , B2bCheckCopyDTO.class);
		checkCopyDTO.setB2BChannelEnum(erpOmsChainDTO.getB2BChannelEnum());
		checkCopyDTO.setCheckStatus(Arrays.asList(ChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey()
				,ChannelCheckStatusEnum.RECEIVABLE_UNILATERAL.getKey(), ChannelCheckStatusEnum.ACTUAL_UNILATERAL.getKey()));
		// DONE here is the only filter value that sets this node apart from the pool snapshot
		// node.
		checkCopyDTO.setManualProcessingStatus(ManualProcessingStatusEnum.DONE.getKey());
		B2bCommonSnapshotCopyProcess commonB2bBillPoolCopyProcess = new B2bCommonSnapshotCopyProcess(checkCopyDTO, B2bCheckPoolProcessedMapper.class);
		commonB2bBillPoolCopyProcess.copy();
	}

}
