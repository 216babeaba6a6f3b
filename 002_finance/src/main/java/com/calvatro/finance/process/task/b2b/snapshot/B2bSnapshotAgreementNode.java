/*
 * Snapshot step for agreed records. Within a loop over B2bCheckIteratorDTO items, it copies the
 * current item into a copy filter, adds the channel from the chain request and limits the status
 * to CHECK_CONSISTENT. It then runs B2bCommonSnapshotCopyProcess bound to
 * B2bCheckPoolAgreementMapper.
 */
package com.calvatro.finance.process.task.b2b.snapshot;

import cn.hutool.core.bean.BeanUtil;

import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolAgreementMapper;
import com.calvatro.finance.model.dto.b2b.B2bCheckCopyDTO;
import com.calvatro.finance.model.dto.b2b.B2bCheckIteratorDTO;
import com.calvatro.finance.model.dto.b2b.ErpOmsChainDTO;
import com.calvatro.finance.model.enums.channel.ChannelCheckStatusEnum;
import com.calvatro.finance.process.task.b2b.snapshot.process.B2bCommonSnapshotCopyProcess;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.Collections;

@LiteflowComponent("b2bSnapshotAgreementNode")
public class B2bSnapshotAgreementNode extends NodeComponent {

	@Override
	public void process() throws Exception {
		ErpOmsChainDTO erpOmsChainDTO = this.getRequestData();
		B2bCheckIteratorDTO b2bCheckIteratorDTO  = this.getCurrLoopObj();
		// BeanUtil fills the filter from same-named properties of the loop item; no manual
		// processing status is set here, so only a copied one would apply.
		B2bCheckCopyDTO checkCopyDTO = BeanUtil.copyProperties(b2bCheckIteratorDTO , B2bCheckCopyDTO.class);
		checkCopyDTO.setB2BChannelEnum(erpOmsChainDTO.getB2BChannelEnum());
		checkCopyDTO.setCheckStatus(Collections.singletonList(ChannelCheckStatusEnum.CHECK_CONSISTENT.getKey()));
		B2bCommonSnapshotCopyProcess commonB2bBillPoolCopyProcess = new B2bCommonSnapshotCopyProcess(checkCopyDTO, B2bCheckPoolAgreementMapper.class);
		commonB2bBillPoolCopyProcess.copy();
	}

}
