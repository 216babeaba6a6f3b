// Stand-in for the vendor's crm request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with GiftCardGetByCardCodeResponse from the crm stand-in.
package ody.soa.crm.request;

import ody.soa.SoaSdkRequest;
import ody.soa.crm.response.GiftCardGetByCardCodeResponse;

public class GiftCardGetByCardCodeRequest extends SoaSdkRequest<GiftCardGetByCardCodeResponse> {

    private String value;

    public String getValue() {
        return value;
    }

    public GiftCardGetByCardCodeRequest setValue(String value) {
        this.value = value;
        return this;
    }
}
