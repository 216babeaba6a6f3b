// Stand-in for the vendor's ItemResult: where one stored file can be read (a file: URL here).
package com.calvatro.architecture.odfs.upload.client.domain;

public class ItemResult {

    private final String url;

    public ItemResult(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getInner_url() {
        return url;
    }
}
