package com.calvatro.finance.web.config;

import org.apache.commons.dbcp2.BasicDataSource;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The program's connection pool: a dbcp2 pool named "dataSourceWrite", the name and type DBAspect
 * reads its pool figures from, over the spring.datasource settings.
 */
@Configuration
public class DataSourceConfig {

    @Bean(name = {"dataSourceWrite", "dataSource"})
    @ConfigurationProperties("spring.datasource.dbcp2")
    public BasicDataSource dataSourceWrite(DataSourceProperties properties) {
        return properties.initializeDataSourceBuilder().type(BasicDataSource.class).build();
    }
}
