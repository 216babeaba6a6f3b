// Stand-in for the vendor's IDataStorage: keeps a file (export result, downloaded bill) and
// returns the path it can be fetched from.
package com.calvatro.project.support.data;

import java.io.InputStream;

public interface IDataStorage {

    String write(String fileName, InputStream in);
}
