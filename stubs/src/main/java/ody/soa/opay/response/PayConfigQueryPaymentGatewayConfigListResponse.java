// Stand-in for the vendor's opay response class: a plain bean with the fields this program uses.
package ody.soa.opay.response;

import ody.soa.util.SoaDTO;

public class PayConfigQueryPaymentGatewayConfigListResponse extends SoaDTO {
}
