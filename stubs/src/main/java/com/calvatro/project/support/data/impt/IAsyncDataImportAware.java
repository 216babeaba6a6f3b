// Stand-in for the vendor's IAsyncDataImportAware: callbacks around one import. beforeImport runs
// on the caller's thread; onImport (before the handler gets the rows), afterImport and onError
// run where the import runs.
package com.calvatro.project.support.data.impt;

import java.util.List;
import java.util.Optional;

public interface IAsyncDataImportAware<T> {

    void beforeImport(ImportContext ctx) throws Exception;

    void onImport(ImportContext ctx, Optional<List<T>> data) throws Exception;

    void afterImport(ImportContext ctx, Optional<List<T>> data);

    void onError(ImportContext ctx, Optional<List<T>> data) throws Exception;
}
