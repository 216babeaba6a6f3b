// Stand-in for the vendor's UploadResult: how many files succeeded and the result of each.
package com.calvatro.architecture.odfs.upload.client.domain;

import java.util.ArrayList;
import java.util.List;

public class UploadResult {

    private final List<ItemResult> resultDetail = new ArrayList<ItemResult>();

    public int getSuccessCount() {
        return resultDetail.size();
    }

    public List<ItemResult> getResultDetail() {
        return resultDetail;
    }
}
