/*
 * Spring configuration that assembles a DataExporterCustom through its builder from four beans,
 * each found by type. It hands the exporter the task executor's pool so that asynchronous exports
 * run there.
 */
package com.calvatro.finance.interfaces;

import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.expt.IDataExportConfig;
import com.calvatro.project.support.data.task.DataTaskExecutor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Registers the {@link DataExporterCustom} that services and controllers inject, built from the
 * export config, task executor, export callback and storage beans.
 */
@Configuration
public class DataExporterCustomConfig {

    /**
     * Spring injects each parameter by type. If any of the four beans is absent or ambiguous, the
     * context fails to start.
     */
    @Bean
    public DataExporterCustom dataExporterCustom(IDataExportConfig dataExportConfig, DataTaskExecutor dataTaskExecutor,
                                                 IAsyncDataExportAware dataExportAware, IDataStorage dataStorage) {
        // asyncExecutor receives the pool held inside DataTaskExecutor, so asynchronous exports
        // share that pool with the other work submitted to it.
        return DataExporterCustom.Builder.create()
                .dataExportConfig(dataExportConfig)
                .asyncExecutor(dataTaskExecutor.getExecutor())
                .asyncDataExportAware(dataExportAware)
                .asyncDataStorage(dataStorage)
                .build();
    }
}
