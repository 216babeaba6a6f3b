// Stand-in for the vendor's opay request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with Object from the opay stand-in.
package ody.soa.opay.request;

import ody.soa.SoaSdkRequest;

public class PayConfigSavePaymentGatewayConfigRequest extends SoaSdkRequest<Object> {

    private Long gatewayId;
    private String paramKey;
    private Integer paramType;

    public Long getGatewayId() {
        return gatewayId;
    }

    public PayConfigSavePaymentGatewayConfigRequest setGatewayId(Long gatewayId) {
        this.gatewayId = gatewayId;
        return this;
    }

    public String getParamKey() {
        return paramKey;
    }

    public PayConfigSavePaymentGatewayConfigRequest setParamKey(String paramKey) {
        this.paramKey = paramKey;
        return this;
    }

    public Integer getParamType() {
        return paramType;
    }

    public PayConfigSavePaymentGatewayConfigRequest setParamType(Integer paramType) {
        this.paramType = paramType;
        return this;
    }
}
