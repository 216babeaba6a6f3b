// Stand-in for the vendor's product request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with List<CategoryListGrantCategoryByParamResponse> from the product stand-in.
package ody.soa.product.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.product.response.CategoryListGrantCategoryByParamResponse;

public class CategoryListGrantCategoryByParamRequest extends SoaSdkRequest<List<CategoryListGrantCategoryByParamResponse>> {
}
