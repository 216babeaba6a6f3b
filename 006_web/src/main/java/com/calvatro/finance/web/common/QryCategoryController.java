/*
 * Serves product category lookups through CategoryServiceFacade: the first-level list, a
 * first-level list filtered by a grant request, and the children of a given parent. The two list
 * endpoints turn a FinanceException into a failure that carries its code and message, and other
 * exceptions propagate. The child lookup validates its input before calling the facade and has no
 * catch.
 */
package com.calvatro.finance.web.common;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.facade.facade.CategoryServiceFacade;
import com.calvatro.finance.model.enums.FinExceptionEnum;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.product.ProductCategoryVO;
import com.calvatro.finance.model.vo.product.ProductRequestVO;
import com.calvatro.finance.web.BaseAction;

import java.util.List;

import ody.soa.product.request.CategoryListGrantCategoryByParamRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("productCategory")
public class QryCategoryController extends BaseAction {

    @Autowired
    private CategoryServiceFacade categoryServiceFacade;

    @PostMapping("/queryFirLevelCategoryList")
    @ResponseBody
    public Object queryFirLevelCategoryList(@RequestBody ProductRequestVO vo) {

        try {
            List<ProductCategoryVO> allFirstLevelCategory = categoryServiceFacade.queryFirLevelCategoryList();
            return returnSuccess(allFirstLevelCategory);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getCode(), e.getMessage());
        }
    }

    @PostMapping("/queryFirstCategoryList")
    @ResponseBody
    public Object queryFirstCategoryList(@RequestBody CategoryListGrantCategoryByParamRequest categoryInDTO) {
        try {
            // The grant request is passed through unchanged, and all filtering is left to the
            // facade.
            List<ProductCategoryVO> allFirstLevelCategory = categoryServiceFacade.queryFirstCategoryList(categoryInDTO);
            return returnSuccess(allFirstLevelCategory);
        } catch (FinanceException e) {
            OdyExceptionFactory.log(e);
            return returnFail(e.getCode(), e.getMessage());
        }
    }


    @PostMapping("/getNextCategory")
    @ResponseBody
    public Object getNextCategory(@RequestBody ProductRequestVO queryVO) {

        // A missing body and a body without parentId both fail with INPUTDTO_DATA_ERROR before the
        // facade is called. For example, {} is rejected here.
        if (queryVO == null || queryVO.getParentId() == null) {
            return returnFail(FinExceptionEnum.INPUTDTO_DATA_ERROR);
        }

        // The whole VO, not just parentId, is handed to the facade.
        List<ProductCategoryVO> subCategoryList = categoryServiceFacade.queryNextCategory(queryVO);

        return returnSuccess(subCategoryList);
    }


}
