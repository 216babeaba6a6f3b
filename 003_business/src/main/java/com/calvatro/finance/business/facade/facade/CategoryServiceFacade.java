/*
 * Contract for reading product categories in the finance layer. It returns the top-level
 * categories, the children of the category named in a ProductRequestVO, and the first-level list
 * for a category request's parameters. Every method returns a list of ProductCategoryVO and
 * declares FinanceException.
 */
package com.calvatro.finance.business.facade.facade;

import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.product.ProductCategoryVO;
import com.calvatro.finance.model.vo.product.ProductRequestVO;

import java.util.List;

import ody.soa.product.request.CategoryListGrantCategoryByParamRequest;

public interface CategoryServiceFacade {
    /**
     * 查询一级分类
     *
     * @return
     * @throws FinanceException
     */
    List<ProductCategoryVO> queryFirLevelCategoryList() throws FinanceException;

    /**
     * 查询下级分类
     *
     * @param productRequestVO
     * @return
     * @throws FinanceException
     */
    List<ProductCategoryVO> queryNextCategory(ProductRequestVO productRequestVO) throws FinanceException;

    /**
     * 查询商产工 分类列表
     *
     * @throws FinanceException
     */
    List<ProductCategoryVO> queryFirstCategoryList(CategoryListGrantCategoryByParamRequest categoryRequest) throws FinanceException;
}
