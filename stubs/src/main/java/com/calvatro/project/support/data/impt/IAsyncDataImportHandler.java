// Stand-in for the vendor's IAsyncDataImportHandler: an import handler. DataImporter reads the
// uploaded sheet into rows of the handler's type T and passes them to importData, which returns
// the rows it rejected.
package com.calvatro.project.support.data.impt;

import com.calvatro.project.support.data.model.DataImportParam;
import com.calvatro.project.support.data.model.ExcelMsg;

import java.util.List;

public interface IAsyncDataImportHandler<T> {

    List<ExcelMsg> importData(List<T> data, DataImportParam param) throws Exception;

    /**
     * The callbacks for this handler's imports; null means the importer's own (data task) ones.
     */
    IAsyncDataImportAware<T> getAsyncDataImportAware();

    String getImportType();

    default String getTaskType(DataImportParam param) {
        return getImportType();
    }
}
