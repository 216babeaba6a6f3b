/*
 * Rollback step that copies the unresolved snapshot rows of the month before the start date back
 * through B2bCommonSnapshotCopyProcess, bound to B2bCheckSnapshotMapper. It builds one copy filter
 * from the chain request: the channel, an optional single store setting, the bill date, three
 * mismatch statuses and the not-yet-handled manual status.
 */
package com.calvatro.finance.process.task.b2b.rollback;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.business.mapper.b2b.B2bCheckSnapshotMapper;
import com.calvatro.finance.model.dto.b2b.B2bCheckCopyDTO;
import com.calvatro.finance.model.dto.b2b.ErpOmsChainDTO;
import com.calvatro.finance.model.dto.b2b.StoreCheckProjectSettingDTO;
import com.calvatro.finance.model.enums.b2b.B2bChannelCheckStatusEnum;
import com.calvatro.finance.model.enums.channel.ManualProcessingStatusEnum;
import com.calvatro.finance.process.task.b2b.snapshot.process.B2bCommonSnapshotCopyProcess;
import com.calvatro.finance.utils.DateUtils;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import java.util.Arrays;
import java.util.List;

@LiteflowComponent("b2bCopySnapshotToPoolNode")
public class B2bCopySnapshotToPoolNode extends NodeComponent {
	@Override
	public void process() throws Exception {
		ErpOmsChainDTO erpOmsChainDTO = this.getRequestData();
		B2bCheckCopyDTO checkCopyDTO = new B2bCheckCopyDTO();
		checkCopyDTO.setB2BChannelEnum(erpOmsChainDTO.getB2BChannelEnum());
		List<StoreCheckProjectSettingDTO> storeSettingDTOList = erpOmsChainDTO.getStoreCheckProjectSettingDTOList();
		// With zero or several settings, none is set on the filter.
		if( ObjectUtil.isNotEmpty(storeSettingDTOList) && storeSettingDTOList.size() == 1){
			checkCopyDTO.setStoreCheckProjectSettingDTO(storeSettingDTOList.get(0));
		}
		// The bill date is the first day of the month before the start date, going by the
		// DateUtils method used.
		checkCopyDTO.setBillDate(DateUtils.getPreMonthFistDay(erpOmsChainDTO.getStartDate()));
		// These B2B status keys differ from the ChannelCheckStatusEnum keys that the snapshot pool
		// node writes with.
		checkCopyDTO.setCheckStatus(Arrays.asList(B2bChannelCheckStatusEnum.AMOUNT_NOT_MATCH.getKey()
				, B2bChannelCheckStatusEnum.ERP_UNILATERAL.getKey(), B2bChannelCheckStatusEnum.OMS_UNILATERAL.getKey()));
		// Only rows whose manual processing is still UNDO are selected.
		checkCopyDTO.setManualProcessingStatus(ManualProcessingStatusEnum.UNDO.getKey());

		B2bCommonSnapshotCopyProcess commonB2bBillPoolCopyProcess = new B2bCommonSnapshotCopyProcess(checkCopyDTO,B2bCheckSnapshotMapper.class);
		commonB2bBillPoolCopyProcess.copy();
	}
}
