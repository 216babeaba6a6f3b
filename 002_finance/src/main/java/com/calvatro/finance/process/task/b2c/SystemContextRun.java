/*
 * Moves the SystemContext map captured in init into the thread that executes run. init stores the
 * current map in the RunContext under systemContextMap; run installs that stored map, enables the
 * session filter cache and continues the chain, so run expects init to have been called on the
 * same RunContext first.
 */
package com.calvatro.finance.process.task.b2c;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.project.support.async.CompanyIdRun;
import com.calvatro.project.support.async.IRun;
import com.calvatro.project.support.async.IRunChain;
import com.calvatro.project.support.async.RunContext;
import com.calvatro.project.support.session.SessionHelper;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemContextRun implements IRun {

	private static final Logger logger = LoggerFactory.getLogger(SystemContextRun.class);

	@Override
	public void init(RunContext runContext) {
		runContext.set("systemContextMap", SystemContext.getContextMap());
		if (logger.isDebugEnabled()) {
			logger.info("Init SystemContextRun: " + SystemContext.getContextMap());
		}
	}

	@Override
	public void run(IRunChain iRunChain, RunContext runContext) {
		Map<String, String> previousContextMap = SystemContext.getContextMap();
		try {
			Map<String, String> systemContextMap = (Map<String, String>) runContext.get("systemContextMap");
			SystemContext.setContextMap(systemContextMap);
			SessionHelper.enableFilterCache();
			if (logger.isDebugEnabled()) {
				logger.info("On SystemContextRun: " + systemContextMap);
			}
			iRunChain.next();
		} finally {
			// Clearing the entry and restoring the thread's prior map in finally keeps a pooled
			// thread from holding the captured context after the chain, even when it throws.
			runContext.set("systemContextMap", null);
			SystemContext.setContextMap(previousContextMap);
		}
	}
}
