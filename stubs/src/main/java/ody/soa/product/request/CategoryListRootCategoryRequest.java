// Stand-in for the vendor's product request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with List<CategoryListRootCategoryResponse> from the product stand-in.
package ody.soa.product.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.product.response.CategoryListRootCategoryResponse;

public class CategoryListRootCategoryRequest extends SoaSdkRequest<List<CategoryListRootCategoryResponse>> {

    private Integer type;

    public Integer getType() {
        return type;
    }

    public CategoryListRootCategoryRequest setType(Integer type) {
        this.type = type;
        return this;
    }
}
