package com.calvatro.finance.web.config;

import com.calvatro.common.utils.log.LogUtils;
import com.xxl.job.core.executor.impl.XxlJobSpringExecutor;

import org.slf4j.Logger;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Starts the xxl-job executor that runs the project's job handlers (the {@code @JobHandler} beans).
 * No admin address is set by default, so the executor registers nowhere and a job runs when the
 * scheduler's trigger call reaches the executor's port.
 */
@Configuration
public class XxlJobExecutorConfig {

    private final Logger logger = LogUtils.getLogger(this.getClass());

    @Value("${finance.job.admin.addresses:}")
    private String adminAddresses;

    @Value("${finance.job.executor.appname:finance}")
    private String appName;

    @Value("${finance.job.executor.ip:127.0.0.1}")
    private String ip;

    @Value("${finance.job.executor.port:9999}")
    private int port;

    @Value("${finance.job.access-token:}")
    private String accessToken;

    @Value("${finance.job.executor.logpath:${java.io.tmpdir}/finance-job-logs}")
    private String logPath;

    @Value("${finance.job.executor.log-retention-days:-1}")
    private int logRetentionDays;

    @Bean
    public XxlJobSpringExecutor xxlJobExecutor() {
        logger.info("xxl-job executor {} on {}:{}, admin addresses: [{}]", appName, ip, port, adminAddresses);
        XxlJobSpringExecutor executor = new StartAfterSingletonsExecutor();
        executor.setAdminAddresses(adminAddresses);
        executor.setAppName(appName);
        executor.setIp(ip);
        executor.setPort(port);
        executor.setAccessToken(accessToken);
        executor.setLogPath(logPath);
        executor.setLogRetentionDays(logRetentionDays);
        return executor;
    }

    /**
     * In 2.1.2 the executor collects its handlers and starts in afterPropertiesSet, where it looks
     * up every bean of the context, itself included, which fails while it is still being created
     * (circular references are off). It is started once all singletons exist instead.
     */
    static class StartAfterSingletonsExecutor extends XxlJobSpringExecutor implements SmartInitializingSingleton {

        @Override
        public void afterPropertiesSet() {
            // started in afterSingletonsInstantiated
        }

        @Override
        public void afterSingletonsInstantiated() {
            try {
                super.afterPropertiesSet();
            } catch (Exception e) {
                throw new IllegalStateException("xxl-job executor failed to start", e);
            }
        }
    }
}
