/*
 * Deprecated settlement bean that runs merchant order settlement only when the DispatchByZk check
 * lets this instance run. executeTask asks for the StmMerchantSoTask slot in the finance-gruop
 * group and returns early if refused. It then looks up the mechantSoSettle bean and calls
 * merchantSettle with a null argument, logging any exception instead of rethrowing it.
 */
package com.calvatro.finance.process.task.stm;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.dispatch.client.tools.DispatchByZk;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.FinConfig;
import com.calvatro.finance.business.common.utils.FinSpringUtils;
import com.calvatro.finance.business.manage.stm.merchant.MerchantSettle;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 *  结算定时任务
 */
@Component("stmMerchantSoTask")
@Scope("prototype")
@Lazy(value = false)
@Deprecated
public class StmMerchantSoTask {
	private final static transient Logger logger = LogUtils.getLogger(StmMerchantSoTask.class);
    @Resource(name="financeConfig")
    private FinConfig financeConfig;


    public void executeTask() throws Exception {
    	//判断 finance-gruop 集群中 StmMerchantSoTask 只能有一个实例运行
    	boolean can = DispatchByZk.canRun("finance-gruop", "StmMerchantSoTask");
    	// A refused check is logged at error level and ends the run without settling anything.
    	if(!can){
    		logger.error("StmMerchantSoTask is not run");
    		return;
    	}
    	try {
    		// The settle bean is fetched from the Spring context by name on each run rather than
    		// injected.
    		MerchantSettle merchantSettle = (MerchantSettle) FinSpringUtils.getBean("mechantSoSettle");
			merchantSettle.merchantSettle(null);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			logger.error(e.getMessage(), e);
		}
    }

}
