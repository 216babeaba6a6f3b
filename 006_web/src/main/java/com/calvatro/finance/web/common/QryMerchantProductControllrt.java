/*
 * Returns a page of merchant products from ProductServiceFacade, with cost and stock amounts
 * blanked and two dictionary codes turned into display text. For a logged-in user the query is
 * restricted to the merchant ids held by SessionHelper; otherwise the body's filters are sent as
 * given. A FinanceException becomes a failure with its own code and message, and any other
 * exception becomes a failure with its message.
 */
package com.calvatro.finance.web.common;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.finance.business.common.utils.DictionaryUtil;
import com.calvatro.finance.business.facade.client.product.ProductDTO;
import com.calvatro.finance.business.facade.facade.MerchantServiceFacade;
import com.calvatro.finance.business.facade.facade.MerchantStoreServiceFacade;
import com.calvatro.finance.business.facade.facade.ProductServiceFacade;
import com.calvatro.finance.model.exception.FinanceException;
import com.calvatro.finance.model.vo.PagerRequestVO;
import com.calvatro.finance.web.BaseAction;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.user.client.api.UserContainer;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 商家商品查询
 */
@Controller
@RequestMapping("merchantProductRead")
public class QryMerchantProductControllrt extends BaseAction {
	
	private static final transient Logger log = LogUtils.getLogger(QryMerchantController.class);
	
	@Autowired
	private MerchantServiceFacade merchantServiceFacade;
	
	@Autowired
    private MerchantStoreServiceFacade merchantStoreServiceFacade;
	
	@Autowired
	private ProductServiceFacade productServiceFacade;


	@PostMapping("/getMerchantProductsByParam")
	@ResponseBody
	public Object getMerchantProductsByParam(@RequestBody PagerRequestVO<ProductDTO> pageRequestVO) {
		try {
			// The body's obj is the query, and the envelope's page number and page size are copied
			// onto it.
			ProductDTO queryDTO = pageRequestVO.getObj();
			queryDTO.setCurrentPage(pageRequestVO.getCurrentPage());
			queryDTO.setItemsPerPage(pageRequestVO.getItemsPerPage());

			if (UserContainer.isLogin()) {
				// When a user is logged in, these ids replace any merchantIds sent in the body.
				List<Long> merchantIds = SessionHelper.getMerchantIds();
				queryDTO.setMerchantIds(merchantIds);
			}

			PageResult<ProductDTO> pageResult = productServiceFacade.queryProductPage(queryDTO);
			// Each returned item is changed in place before the page is serialized.
			for (ProductDTO productItem : pageResult.getListObj()) {
				translationProductField(productItem);
			}

			return returnSuccess(pageResult);
		} catch (FinanceException e) {
			OdyExceptionFactory.log(e);
			return returnFail(e.getCode(), e.getMessage());
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			return returnFail(e.getMessage());
		}
	}

	/**
	 * 翻译商品字段
	 * @param productDTO
	 */
	private void translationProductField(ProductDTO productDTO) {
		// Cost and stock fields of every product on the page are set to zero, so this endpoint
		// never returns the values the service supplied.
		productDTO.setCostWithTaxUnitAmt(new BigDecimal("0"));
		productDTO.setCostWithoutTaxUnitAmt(new BigDecimal("0"));
		productDTO.setRealStockNum(new BigDecimal("0"));
		productDTO.setAvailableStockNum(new BigDecimal("0"));
		
		// Fills the display text by looking up the product's mpType code in the commonMpType
		// dictionary. The turnover channel below uses commonMpTurnoverChannel the same way.
		productDTO.setMpTypeText(DictionaryUtil.getDicValue("commonMpType", productDTO.getMpType()));
		
		productDTO.setTurnoverChannelText(DictionaryUtil.getDicValue("commonMpTurnoverChannel", productDTO.getTurnoverChannel()));
	}
}
