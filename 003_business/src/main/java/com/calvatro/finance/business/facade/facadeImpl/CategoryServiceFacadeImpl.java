/*
 * Reads the product category tree from the product SOA service and turns the responses into
 * ProductCategoryVO objects for the finance layer. Each public method builds or receives one
 * request, sends it with SoaSdk.invoke and maps the returned list. Root and granted-category
 * results get six fields (id, code, name, tree id, full id path, parent id), while children
 * results get only id, code and name. The class keeps no state, so calls can run in any order.
 */
package com.calvatro.finance.business.facade.facadeImpl;

import com.calvatro.finance.business.facade.facade.CategoryServiceFacade;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.product.ProductCategoryVO;
import com.calvatro.finance.model.vo.product.ProductRequestVO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ody.soa.SoaSdk;
import ody.soa.product.request.CategoryListChildrenCategoryRequest;
import ody.soa.product.request.CategoryListGrantCategoryByParamRequest;
import ody.soa.product.request.CategoryListRootCategoryRequest;
import ody.soa.product.response.CategoryListChildrenCategoryResponse;
import ody.soa.product.response.CategoryListGrantCategoryByParamResponse;
import ody.soa.product.response.CategoryListRootCategoryResponse;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service
public class CategoryServiceFacadeImpl implements CategoryServiceFacade {

    /**
     * Copies the six tree fields from each root-category response, storing the first-category id
     * as the tree id. A null or empty input yields an empty list rather than null, so the caller
     * can always iterate the result.
     */
    private List<ProductCategoryVO> getCategoryByTreeNodeOutputDTO(List<CategoryListRootCategoryResponse> categoryOutList) {
        List<ProductCategoryVO> productCategoryList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(categoryOutList)) {
            for (CategoryListRootCategoryResponse categoryOutDTO : categoryOutList) {
                ProductCategoryVO productCategoryVO = new ProductCategoryVO();
                productCategoryVO.setCategoryId(categoryOutDTO.getId());
                productCategoryVO.setCategoryCode(categoryOutDTO.getCategoryCode());
                productCategoryVO.setCategoryName(categoryOutDTO.getName());
                productCategoryVO.setCategoryTreeId(categoryOutDTO.getFirstCategoryId());
                productCategoryVO.setFullIdPath(categoryOutDTO.getFullIdPath());
                productCategoryVO.setParentId(categoryOutDTO.getParentId());
                productCategoryList.add(productCategoryVO);
            }
        }
        return productCategoryList;
    }

    /**
     * 查询一级品类树
     *
     * @return
     * @throws FinanceException
     */
    @Override
    public List<ProductCategoryVO> queryFirLevelCategoryList() throws FinanceException {
        CategoryListRootCategoryRequest request = new CategoryListRootCategoryRequest();
        //1: 标准通用品类树
        request.setType(1);
        return this.getCategoryByTreeNodeOutputDTO(SoaSdk.invoke(request));
    }

    /**
     * 根据ID 查询品类下一级列表，可用户查询全部一级品类
     * @param queryVO
     * @return
     * @throws FinanceException
     */
    @Override
    public List<ProductCategoryVO> queryNextCategory(ProductRequestVO queryVO)  throws FinanceException{
        CategoryListChildrenCategoryRequest request = new CategoryListChildrenCategoryRequest();
        // Only the parent id from the query object is sent; any other fields of ProductRequestVO
        // are not used here.
        request.setParentId(queryVO.getParentId());
        List<CategoryListChildrenCategoryResponse> response= SoaSdk.invoke(request);
        // Tree id, full id path and parent id stay unset on these VOs, so code that needs them has
        // to go through the other two methods.
        return response.stream().map(c -> {
            ProductCategoryVO vo = new ProductCategoryVO();
            vo.setCategoryId(c.getId());
            vo.setCategoryCode(c.getCategoryCode());
            vo.setCategoryName(c.getName());
            return vo;
        }).collect(Collectors.toList());
    }

    @Override
    public List<ProductCategoryVO> queryFirstCategoryList(CategoryListGrantCategoryByParamRequest categoryInDTO) throws FinanceException {
        List<CategoryListGrantCategoryByParamResponse> response=SoaSdk.invoke(categoryInDTO);
        // Keeps only entries whose level equals 2 and drops every other level, so a response with
        // levels 1, 2, 2 and 3 yields two VOs. The caller supplies the whole request, including
        // any filters it carries.
        return response.stream().filter(c->c.getLevel()==2).map(c->{
            ProductCategoryVO productCategoryVO = new ProductCategoryVO();
            productCategoryVO.setCategoryId(c.getId());
            productCategoryVO.setCategoryCode(c.getCategoryCode());
            productCategoryVO.setCategoryName(c.getName());
            productCategoryVO.setCategoryTreeId(c.getFirstCategoryId());
            productCategoryVO.setFullIdPath(c.getFullIdPath());
            productCategoryVO.setParentId(c.getParentId());
            return productCategoryVO;
        }).collect(Collectors.toList());
    }
}
