// Stand-in for the vendor's product request: a plain bean with the fields this program uses;
// SoaSdk.invoke answers it with List<CategoryListChildrenCategoryResponse> from the product stand-in.
package ody.soa.product.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.product.response.CategoryListChildrenCategoryResponse;

public class CategoryListChildrenCategoryRequest extends SoaSdkRequest<List<CategoryListChildrenCategoryResponse>> {

    private Long parentId;

    public Long getParentId() {
        return parentId;
    }

    public CategoryListChildrenCategoryRequest setParentId(Long parentId) {
        this.parentId = parentId;
        return this;
    }
}
