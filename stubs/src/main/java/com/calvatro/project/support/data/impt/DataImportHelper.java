// Stand-in for the vendor's DataImportHelper: turns an uploaded file and the request parameters
// into the DataImportParam of an import.
package com.calvatro.project.support.data.impt;

import com.calvatro.project.support.data.model.DataImportParam;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

public final class DataImportHelper {

    private DataImportHelper() {
    }

    public static DataImportParam createDataImportParam(MultipartFile file, Map<String, Object> parameters) {
        try {
            return new DataImportParam(file.getInputStream(), file.getOriginalFilename(), parameters);
        } catch (IOException e) {
            throw new UncheckedIOException("reading the uploaded file failed", e);
        }
    }
}
