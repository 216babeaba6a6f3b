// Stand-in wiring of the vendor's import task callbacks: the default IAsyncDataImportAware bean,
// under the names the handlers inject it by (asyncDataImportAware, dataImportAware).
package com.calvatro.project.support.data.impl;

import com.calvatro.project.support.data.task.DataTaskManager;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

@Configuration
public class DataTaskBeans {

    @Bean(name = {"asyncDataImportAware", "dataImportAware"})
    @Primary
    @SuppressWarnings("rawtypes")
    public DataTaskImportAware asyncDataImportAware(DataTaskManager dataTaskManager) {
        return new DataTaskImportAware(dataTaskManager);
    }
}
