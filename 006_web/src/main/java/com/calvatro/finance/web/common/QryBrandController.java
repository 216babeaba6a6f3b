/*
 * Forwards a merchant brand page query to SoaSdk and returns the response converted to a page
 * result of list objects. The handler does no login check and no error wrapping.
 */
package com.calvatro.finance.web.common;

import com.calvatro.finance.web.BaseAction;

import ody.soa.SoaSdk;
import ody.soa.product.request.BrandListMerchantBrandByPageRequest;
import ody.soa.util.PageResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("brand")
public class QryBrandController extends BaseAction {

    @PostMapping("/queryMerchantBrandList")
    @ResponseBody
    public Object queryFirLevelCategoryList(@RequestBody BrandListMerchantBrandByPageRequest brandInDTO) {
        // Any exception from invoke or from the conversion propagates out of the handler.
        return SoaSdk.invoke(brandInDTO).toPageResult(PageResponse.PageResultWithListObj.class);
    }
}
