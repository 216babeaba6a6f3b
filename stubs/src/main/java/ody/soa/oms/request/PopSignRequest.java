// Stand-in for the vendor's oms request class: a plain bean with the fields this program uses.
package ody.soa.oms.request;

import ody.soa.util.SoaDTO;

public class PopSignRequest extends SoaDTO {

    private String platform;
    private Long source;
    private String operator;
    private String body;
    private String cmd;
    private String sign;
    private Long timestamp;
    private String merchantCode;
    private String merchantShopId;

    public String getPlatform() {
        return platform;
    }

    public PopSignRequest setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public Long getSource() {
        return source;
    }

    public PopSignRequest setSource(Long source) {
        this.source = source;
        return this;
    }

    public String getOperator() {
        return operator;
    }

    public PopSignRequest setOperator(String operator) {
        this.operator = operator;
        return this;
    }

    public String getBody() {
        return body;
    }

    public PopSignRequest setBody(String body) {
        this.body = body;
        return this;
    }

    public String getCmd() {
        return cmd;
    }

    public PopSignRequest setCmd(String cmd) {
        this.cmd = cmd;
        return this;
    }

    public String getSign() {
        return sign;
    }

    public PopSignRequest setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public PopSignRequest setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public PopSignRequest setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public String getMerchantShopId() {
        return merchantShopId;
    }

    public PopSignRequest setMerchantShopId(String merchantShopId) {
        this.merchantShopId = merchantShopId;
        return this;
    }
}
