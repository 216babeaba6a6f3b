// Stand-in for the vendor's RunContext: values one task's run steps hand from the submitting thread to the worker.
package com.calvatro.project.support.async;

import java.util.HashMap;
import java.util.Map;

public class RunContext {

    private final Map<String, Object> values = new HashMap<String, Object>();

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }
}
