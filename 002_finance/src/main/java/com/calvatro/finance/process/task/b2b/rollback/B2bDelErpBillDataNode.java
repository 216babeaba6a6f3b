/*
 * Rollback node that reuses the base delete step, pointing it at B2bErpBillMapper for the channel
 * and month filter.
 */
package com.calvatro.finance.process.task.b2b.rollback;

import com.calvatro.finance.business.mapper.b2b.B2bErpBillMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.yomahub.liteflow.annotation.LiteflowComponent;

@LiteflowComponent("b2bDelErpBillDataNode")
public class B2bDelErpBillDataNode extends B2bBaseDelDataNode {


	@Override
	public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
		return B2bErpBillMapper.class;
	}

}
