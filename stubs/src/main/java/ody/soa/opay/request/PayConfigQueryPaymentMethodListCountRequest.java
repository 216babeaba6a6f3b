// Stand-in for the vendor's opay request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with Long from the opay stand-in.
package ody.soa.opay.request;

import ody.soa.SoaSdkRequest;

public class PayConfigQueryPaymentMethodListCountRequest extends SoaSdkRequest<Long> {
}
