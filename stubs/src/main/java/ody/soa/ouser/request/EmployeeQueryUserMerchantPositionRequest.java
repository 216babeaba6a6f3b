// Stand-in for the vendor's ouser request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with EmployeeQueryUserMerchantPositionResponse from the ouser stand-in.
package ody.soa.ouser.request;

import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.EmployeeQueryUserMerchantPositionResponse;

public class EmployeeQueryUserMerchantPositionRequest extends SoaSdkRequest<EmployeeQueryUserMerchantPositionResponse> {
}
