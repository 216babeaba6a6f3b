/*
 * Rollback node that reuses the base delete step, pointing it at B2bCheckPoolMapper for the
 * channel and month filter.
 */
package com.calvatro.finance.process.task.b2b.rollback;

import com.calvatro.finance.business.mapper.b2b.B2bCheckPoolMapper;
import com.calvatro.finance.business.mapper.b2c.BaseCheckDelDataMapper;
import com.yomahub.liteflow.annotation.LiteflowComponent;

@LiteflowComponent("b2bDelPoolDataNode")
public class B2bDelPoolDataNode extends B2bBaseDelDataNode {


	@Override
	public Class<? extends BaseCheckDelDataMapper> getDelMapperClass() {
		return B2bCheckPoolMapper.class;
	}

}
