/*
 * Condition node for the snapshot loop: it answers true only when the current loop item's bill
 * date is a month end, as DateUtils.isMonthEnd decides.
 */
package com.calvatro.finance.process.task.b2b.snapshot;

import com.calvatro.finance.model.dto.b2b.B2bCheckIteratorDTO;
import com.calvatro.finance.utils.DateUtils;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeIfComponent;

@LiteflowComponent("b2bAllowSnapshotNode")
public class B2bAllowSnapshotNode extends NodeIfComponent {

	@Override
	public boolean processIf() throws Exception {
		B2bCheckIteratorDTO checkIteratorDTO = this.getCurrLoopObj();
		return DateUtils.isMonthEnd(checkIteratorDTO.getBillDate());
	}

}
