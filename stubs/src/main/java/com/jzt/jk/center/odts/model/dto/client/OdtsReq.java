// Stand-in for the POP gateway client's OdtsReq: one gateway request.
package com.jzt.jk.center.odts.model.dto.client;

public class OdtsReq {

    private SystemParams systemParams;

    private String merchantShopId;

    private String body;

    public SystemParams getSystemParams() {
        return systemParams;
    }

    public void setSystemParams(SystemParams systemParams) {
        this.systemParams = systemParams;
    }

    public String getMerchantShopId() {
        return merchantShopId;
    }

    public void setMerchantShopId(String merchantShopId) {
        this.merchantShopId = merchantShopId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
