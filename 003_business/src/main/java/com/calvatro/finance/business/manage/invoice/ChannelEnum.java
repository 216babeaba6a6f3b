/*
 * Builds a static lookup from channel code to every InvoiceChannel bean in the Spring context, so
 * that static code can find a channel without injection. Spring calls setApplicationContext first,
 * and afterPropertiesSet then reads every InvoiceChannel bean into the shared map.
 * getInvoiceChannel only reads that map.
 */
package com.calvatro.finance.business.manage.invoice;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.manage.invoice.channel.InvoiceChannel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Registry of invoice channel beans, keyed by channel code.
 */
@Component
public class ChannelEnum implements ApplicationContextAware, InitializingBean {
    private static final Logger LOGGER = LoggerFactory.getLogger(ChannelEnum.class);
    /**
     * Static, so it is shared by every instance. A later bean with the same channel code replaces
     * an earlier one. Nothing is registered until afterPropertiesSet runs.
     */
    private static final Map<String, InvoiceChannel> CHANNELS = new ConcurrentHashMap<>();

    @Override
    public void afterPropertiesSet() throws Exception {
        applicationContext.getBeansOfType(InvoiceChannel.class)
                .forEach((beanName, invoiceChannel) -> {
                    String channelCode = invoiceChannel.channelCode();
                    CHANNELS.put(channelCode, invoiceChannel);
                    LOGGER.info(String.format("added invoce channel '%s' of bean '%s'",
                            channelCode,
                            beanName));
                });
    }


    volatile ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    public static InvoiceChannel getInvoiceChannel(String channelCode) throws Exception {
        if(StringUtils.isBlank(channelCode)) {
            throw OdyExceptionFactory.businessException("060397");
        }
        // A non-blank code with no registered channel returns null, while a blank or null code
        // raises business error 060397.
        return CHANNELS.get(channelCode);
    }
}
