// Stand-in for the vendor's IAsyncDataExportAware: callbacks around one export. beforeExport runs
// on the caller's thread, the others where the export runs.
package com.calvatro.project.support.data.expt;

public interface IAsyncDataExportAware {

    void beforeExport(ExportContext ctx);

    void onExport(ExportContext ctx);

    void afterExport(ExportContext ctx);

    void onError(ExportContext ctx);
}
