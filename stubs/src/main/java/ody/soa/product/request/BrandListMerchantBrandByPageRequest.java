// Stand-in for the vendor's product request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with PageResponse<Object> from the product stand-in.
package ody.soa.product.request;

import ody.soa.SoaSdkRequest;
import ody.soa.util.PageResponse;

public class BrandListMerchantBrandByPageRequest extends SoaSdkRequest<PageResponse<Object>> {
}
