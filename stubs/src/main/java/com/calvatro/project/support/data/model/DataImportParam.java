// Stand-in for the vendor's DataImportParam: the uploaded file (stream and name) and the request
// parameters of an import. The parameter map is kept as given, so later puts by the caller and
// by the import awares are seen by the handler.
package com.calvatro.project.support.data.model;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class DataImportParam {

    private InputStream inputStream;

    private String filename;

    private Map<String, Object> parameters;

    public DataImportParam(InputStream inputStream, String filename, Map<String, Object> parameters) {
        this.inputStream = inputStream;
        this.filename = filename;
        this.parameters = parameters == null ? new HashMap<String, Object>() : parameters;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public String getFilename() {
        return filename;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    @Override
    public String toString() {
        return "DataImportParam{filename='" + filename + "', parameters=" + parameters + "}";
    }
}
