// Stand-in for the vendor's PageInfoManager: page settings from the settings. A value is read from
// finance.page-info.<key>; a selection list (id -> text) from finance.page-info-lists.<pool>.<key>.
package com.calvatro.project.support.config.page;

import com.calvatro.util.spring.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class PageInfoManager {

    public String getStringByKey(String key) {
        return key == null ? null : Settings.get("finance.page-info." + key, null);
    }

    /**
     * The setting, or null when it is not set.
     */
    public PageInfo getByKey(String key) {
        String value = getStringByKey(key);
        return value == null ? null : new PageInfo(key, value);
    }

    /**
     * The list as maps with "id" and "text", in file order; null when the list is not set.
     */
    public List<Map<String, Object>> getListMapByKey(String pool, String key) {
        Map<String, String> entries = Settings.stringMap("finance.page-info-lists." + pool + "." + key);
        if (entries.isEmpty()) {
            return null;
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Map.Entry<String, String> e : entries.entrySet()) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("id", e.getKey());
            item.put("text", e.getValue());
            list.add(item);
        }
        return list;
    }
}
