// Stand-in for the vendor's opay request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with List<PayConfigGetPayConfigResponse> from the opay stand-in.
package ody.soa.opay.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.opay.response.PayConfigGetPayConfigResponse;

public class PayConfigGetPayConfigRequest extends SoaSdkRequest<List<PayConfigGetPayConfigResponse>> {

    private String sourcePlatform;

    public String getSourcePlatform() {
        return sourcePlatform;
    }

    public PayConfigGetPayConfigRequest setSourcePlatform(String sourcePlatform) {
        this.sourcePlatform = sourcePlatform;
        return this;
    }
}
