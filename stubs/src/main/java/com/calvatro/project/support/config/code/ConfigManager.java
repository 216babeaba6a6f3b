// Stand-in for the vendor's ConfigManager: lists the codes of a code-table category (finance.codes.<category>).
package com.calvatro.project.support.config.code;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ConfigManager {

    public List<Code> list(String category) {
        List<Code> codes = new ArrayList<Code>();
        for (Map.Entry<String, String> e : CodeTable.category(category).entrySet()) {
            codes.add(new Code(e.getKey(), e.getValue()));
        }
        return codes;
    }

    /**
     * The pool names the owning system; all pools share the one code table here.
     */
    public List<Code> list(String pool, String category) {
        return list(category);
    }
}
