// Stand-in for the vendor's PageInfo: one page setting (key and value).
package com.calvatro.project.support.config.page;

public class PageInfo {

    private final String key;

    private final String value;

    public PageInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
