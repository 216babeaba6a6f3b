// Stand-in for the vendor's IDataExportHandler: names the export type a handler serves and the
// task type its data tasks are recorded under (the export type unless a handler says otherwise).
package com.calvatro.project.support.data.expt;

import com.calvatro.project.support.data.model.DataExportParam;

public interface IDataExportHandler<T> {

    default String getExportType() {
        return null;
    }

    default String getTaskType(DataExportParam param) {
        return getExportType();
    }
}
