// Stand-in for the vendor's product response class: a plain bean with the fields this program uses.
package ody.soa.product.response;

import ody.soa.util.SoaDTO;

public class CategoryListChildrenCategoryResponse extends SoaDTO {

    private String categoryCode;
    private Long id;
    private String name;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
