// Stand-in for the vendor's SOA request base: ties each request class to the type SoaSdk.invoke answers it with.
package ody.soa;

import ody.soa.util.SoaDTO;

public abstract class SoaSdkRequest<R> extends SoaDTO {
}
