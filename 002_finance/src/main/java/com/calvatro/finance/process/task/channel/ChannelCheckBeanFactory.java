/*
 * Looks up channel-specific check and settlement beans in the Spring context by building bean
 * names from a channel code. Both lookups use the context that Spring stores through
 * setApplicationContext before the bean is used.
 */
package com.calvatro.finance.process.task.channel;

import cn.hutool.core.util.ObjectUtil;

import com.calvatro.finance.model.enums.channel.ChannelEnum;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class ChannelCheckBeanFactory implements ApplicationContextAware {
	private ApplicationContext applicationContext;

	public ChannelCheck createChannelCheck(String channelCode) {
		// The bean name is the ChannelEnum prefix plus "ChannelCheck". Spring throws if no bean
		// has that name, and the cast throws ClassCastException if the bean is not a ChannelCheck.
		return (ChannelCheck) applicationContext.getBean(ChannelEnum.getCheckBeanNamePreByCode(channelCode) + "ChannelCheck");
	}

	public ChannelSettlement createChannelSettlement(String channelCode) {

		String channelSimpleName = "base";
		String suffix = ChannelEnum.getSuffixByCode(channelCode);
		if (ObjectUtil.isNotEmpty(suffix)) {
			// The first character of the suffix is dropped, so a suffix "Xabc" gives
			// "abcChannelSettlement". A null or empty suffix keeps "baseChannelSettlement".
			channelSimpleName = suffix.substring(1);
		}
		String beanName = channelSimpleName +"ChannelSettlement";
		return (ChannelSettlement) applicationContext.getBean(beanName);
	}



	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;

	}
}
