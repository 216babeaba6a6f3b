/*
 * Task decorator whose run chain holds only a SystemContextRun; decorate first wraps the runnable
 * with SkyWalking's RunnableWrapper so trace context also crosses threads, then lets the parent
 * apply the chain.
 */
package com.calvatro.finance.process.task.b2c;

import com.google.common.collect.Lists;
import com.calvatro.project.support.async.IRun;
import com.calvatro.project.support.async.ProjectTaskDecorator;

import org.apache.skywalking.apm.toolkit.trace.RunnableWrapper;

public class SystemContextTaskDecorator extends ProjectTaskDecorator {

	public SystemContextTaskDecorator() {
		super(Lists.<IRun>newArrayList(
				new SystemContextRun()
		));
	}

	@Override
	public Runnable decorate(Runnable runnable) {
		return super.decorate(RunnableWrapper.of(runnable));
	}
}
