/*
 * Response wrapper with a per-instance code, message and untyped data, plus one Map that every
 * instance shares through a static field.
 */
package com.calvatro.finance.model.common;

import java.io.Serializable;
import java.util.Map;

public class JsonResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;

    private String message;

    private Object data;

    /**
     * Because the field is static, setGitVersion replaces the map seen by all instances, and Java
     * serialization skips it.
     */
    private static Map gitVersion;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * This instance getter reads the static field, so every JsonResult returns the same map, which
     * is null until setGitVersion runs.
     */
    public Map getGitVersion() {
        return gitVersion;
    }

    public static void setGitVersion(Map gitVersionMap) {
        gitVersion = gitVersionMap;
    }
}
