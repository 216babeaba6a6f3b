/*
 * Generic response wrapper holding a code, a message, a trace string, a raw Map and a payload
 * typed by T, each set and read as given.
 */
package com.calvatro.finance.model.ajax;

import java.io.Serializable;
import java.util.Map;

public class ResultVO<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;

    private String message;

    private String trace;

    /**
     * Raw Map with no key or value types, so readers must cast whatever they take out.
     */
    private Map gitVersion;

    /**
     * Java serialization of the wrapper also writes data, so the runtime value of T must be
     * Serializable or writing fails with NotSerializableException.
     */
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTrace() {
        return trace;
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }

    public Map getGitVersion() {
        return gitVersion;
    }

    public void setGitVersion(Map gitVersion) {
        this.gitVersion = gitVersion;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
